/*
 * Groups the BookPeople entries for one rent, identified by rentId and rentTitle, and
 * UserBookPeoplePagedData carries a list of these.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserBookPeople {
    private long rentId;
    private String rentTitle;
    /**
     * This list is held and returned by reference and stays null until setBookList is called.
     */
    private List<BookPeople> bookList;

    public void setRentId(long rentId) {
        this.rentId = rentId;
    }

    public void setRentTitle(String rentTitle) {
        this.rentTitle = rentTitle;
    }

    public void setBookList(List<BookPeople> bookList) {
        this.bookList = bookList;
    }

    public long getRentId() {
        return rentId;
    }

    public String getRentTitle() {
        return rentTitle;
    }

    public List<BookPeople> getBookList() {
        return bookList;
    }

}
