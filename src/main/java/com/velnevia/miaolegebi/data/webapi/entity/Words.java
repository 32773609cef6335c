package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * One comment of RentWords.comments. No caller reads its fields yet.
 */
public class Words {
}
