package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Profile returned in UserInfoResult.data. No caller reads its fields yet.
 */
public class UserInfo {
}
