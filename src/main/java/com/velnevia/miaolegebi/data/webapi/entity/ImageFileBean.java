package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Result of UImageUtil.compressBitmap: the file to upload and whether it is a compressed copy,
 * which the caller deletes after the upload.
 */
public class ImageFileBean {
    private String path;
    private boolean hasCompressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean hasCompressed() {
        return hasCompressed;
    }

    public void setHasCompressed(boolean hasCompressed) {
        this.hasCompressed = hasCompressed;
    }
}
