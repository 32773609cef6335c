package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * One item of UserFavoritePagedData. No caller reads its fields yet.
 */
public class UserFavorite {
}
