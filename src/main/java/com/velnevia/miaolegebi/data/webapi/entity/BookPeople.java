package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * One person who booked a viewing, listed in UserBookPeople.bookList. No caller reads its fields
 * yet.
 */
public class BookPeople {
}
