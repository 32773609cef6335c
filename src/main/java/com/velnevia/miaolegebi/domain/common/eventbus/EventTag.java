/*
 * Holds int constants that tag kinds of events passed over the event bus; a receiver compares a
 * tag against these values to tell events apart, so every value must stay distinct.
 */
package com.velnevia.miaolegebi.domain.common.eventbus;

public class EventTag {

    public static final int WETCHAT_LOGIN_RESULT = 16;

    public static final int LOGIN_USER_INFO = 21;

    /**
     * Declared before USER_TOKEN_OUTTIME although its value is larger, so the declaration order
     * here says nothing about value order.
     */
    public static final int USER_COMMENT_NUM = 23;

    /** 登录令牌过期 */
    public static final int USER_TOKEN_OUTTIME = 22;

    /** 出租评论发布刷新界面 */
    public static final int COMMIT_RENT_COMMENT = 32;
    /** 切换城市 **/
    public static final int CITY_CHANGED = 48;
    /** 房源点赞成功后更新列表点赞数 */
    public static final int HOUSE_PRAISE_CHANGED = 65;
    /** 房源收藏成功后更新收藏状态 */
    public static final int HOUSE_FAVORITE_CHANGED = 66;

    public static final int HOUSE_SHELVES_SUCCEED = 81;

    public static final int USER_HINT_STATUS_CHANGE = 129;

    public static final int USER_INFO_CHANGE = 130;

    public static final int USER_LOGIN_SUCCESS = 131;

    public static final int USER_LOG_OUT = 132;

    public static final int LIST_FIRST_TIME_LOAD_COMPLETED = 133;

    public static final int USER_LOCATION_UPDATED = 134;

    /**
     * Far above the other tags, so it cannot collide with the small values used elsewhere in this
     * class.
     */
    public static final int THROUGH_USERREPOSITORY = 36865;


}
