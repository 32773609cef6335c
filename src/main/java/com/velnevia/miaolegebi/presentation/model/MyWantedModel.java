/*
 * Plain mutable holder for one roommate-wanted ad, made of getter and setter pairs only, with no
 * checks or conversion.
 */
package com.velnevia.miaolegebi.presentation.model;

/**
 * One roommate-wanted ad in the user's own list. active is true while the ad is on offer.
 */
public class MyWantedModel {
    private long id;
    /**
     * Starts false, so an ad whose state was never set reads as not on offer.
     */
    private boolean active;
    /**
     * A long that starts at 0; nothing here adds to it, so it shows whatever count was last set.
     */
    private long praiseCount;
    private String manifesto;
    private String imageUrl;
    private String shareUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getManifesto() {
        return manifesto;
    }

    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
