package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Reply of the banner request; only NetResult's code and msg are read.
 */
public class BannerResult extends NetResult {
}
