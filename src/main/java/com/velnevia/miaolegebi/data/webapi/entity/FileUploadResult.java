package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Reply of MiaolgbService.uploadFile; only NetResult's code and msg are read.
 */
public class FileUploadResult extends NetResult {
}
