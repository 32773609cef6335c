/*
 * Describes one order placed against a rent listing: its own id, the rentId it points to, a time,
 * and the rent's title, photo, price, community and tags, plus the publisher's user id and photo.
 * UserRentOrderPageData carries a list of these, and the class is a plain bean with no checks in
 * its setters.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserRentOrder {
    /**
     * id belongs to the order itself while rentId names the rent it refers to; the two are
     * independent longs that default to 0.
     */
    private long id;
    private long rentId;
    private long time;
    private String rentTitle;
    private String rentPhoto;
    private long price;
    private String communityName;
    /**
     * The publisher fields are set separately from rentId, and nothing here keeps them consistent
     * with that rent.
     */
    private long publisherUserId;
    private String publisherUserPhoto;
    /**
     * This list is stored and returned by reference and stays null until setTags is called.
     */
    private List<String> tags;

    public void setId(long id) {
        this.id = id;
    }

    public void setRentId(long rentId) {
        this.rentId = rentId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRentTitle(String rentTitle) {
        this.rentTitle = rentTitle;
    }

    public void setRentPhoto(String rentPhoto) {
        this.rentPhoto = rentPhoto;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setPublisherUserId(long publisherUserId) {
        this.publisherUserId = publisherUserId;
    }

    public void setPublisherUserPhoto(String publisherUserPhoto) {
        this.publisherUserPhoto = publisherUserPhoto;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getId() {
        return id;
    }

    public long getRentId() {
        return rentId;
    }

    public long getTime() {
        return time;
    }

    public String getRentTitle() {
        return rentTitle;
    }

    public String getRentPhoto() {
        return rentPhoto;
    }

    public long getPrice() {
        return price;
    }

    public String getCommunityName() {
        return communityName;
    }

    public long getPublisherUserId() {
        return publisherUserId;
    }

    public String getPublisherUserPhoto() {
        return publisherUserPhoto;
    }


    public List<String> getTags() {
        return tags;
    }
}
