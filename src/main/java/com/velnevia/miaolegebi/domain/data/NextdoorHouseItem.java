/*
 * Carries one neighbouring room shown on a rental detail page: its id, cover image address, name,
 * price text and title. DataMapper fills it from the API's next-room entries, and the UI reads it
 * through the getters. The price is kept as display text with its currency suffix already
 * attached, not as a number.
 */
package com.velnevia.miaolegebi.domain.data;

public class NextdoorHouseItem {

    /**
     * The fields have package-private access, so classes in the same package can read or write
     * them without the setters.
     */
    long houseId;
    String houseImageUrl;
    String houseName;
    String housePrice;
    String houseTitle;

    public void setHouseTitle(String houseTitle) {
        this.houseTitle = houseTitle;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setHouseImageUrl(String houseImageUrl) {
        this.houseImageUrl = houseImageUrl;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getHouseImageUrl() {
        return houseImageUrl;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public String getHouseTitle() {
        return houseTitle;
    }
}
