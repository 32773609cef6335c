package com.velnevia.miaolegebi.api;

/**
 * Result codes are carried in TransferObject to task callbacks. They run in sequence from 0xF000,
 * and each must stay unique so a result can be told apart by its code.
 */
public interface GeBiDefine {

    int MSG_NETWORK_INVALID = 0xF000;   //网络无效
    int MSG_TOKEN_TIMEOUT = 0xF001;         //Token失效
    int MSG_ERROR_RESPONSE = 0xF002;    //返回失败
    int MSG_ERROR_RESPONSE_500 = 0xF003;    //服务器内部错误
    int MSG_QUERY_DATA_SUCCESS = 0xF004;    //查询数据成功
    int MSG_ERROR_RESPONSE_600 = 0xF005;    //服务器返回消息，并区分是错误消息还是正确消息。

    /**
     * uploadImageFile returns this with the whole ImageBean list. On a compression failure it
     * returns MSG_UP_FILE_ERROR with no data.
     */
    int MSG_UPLOAD_FILE_FINISH = 0xF006;    //完成上传文件的所有图片 - ImageBean 表示上传结果
    int MSG_UP_FILE_FINISH = 0xF007;    //完成上传文件图片 - ImageBean 表示上传结果
    int MSG_UP_FILE_ERROR = 0xF008;    //上传文件图片失败 - ImageBean ...


    int MSG_SEARCH_BAIDU_POI_SUCCEED = 0xF009;          //搜索百度地图成功

    int MSG_PUBLISH_RENT_SUCCEED = 0xF00A;               //房源发布成功
    int MSG_QUERY_USER_RESERVE_SUCCEED = 0xF00B;   //用户预约列表
    int MSG_QUERY_USER_COMMENT_SUCCEED = 0xF00C;    //用户评论列表
    int MSG_PUB_DEMAND_SUCCESS = 0xF00D;      //发布需求成功
    int MSG_PUB_HOUSE_SUCCESS = 0xF00E;      //发布房源成功
    int MSG_QUERY_DEMAND_LIST = 0xF00F;      //查询需求列表
    int MSG_QUERY_DEMAND_DETAIL = 0xF010;      //需求详情
    int MSG_QUERY_COMMENT_LIST = 0xF011;      //查询评论列表
    int MSG_ADD_COMMENT_SUCCESS = 0xF012;      //添加评论成功

    int MSG_PRAISE_COLLECT_SUCCESS = 0xF013;      //点赞、收藏成功
    int MSG_QUERY_BANNER = 0xF014;        //查询站内广告
    int MSG_QUERY_MY_FAVORITE = 0xF015;      //查询我的收藏
    int MSG_QUERY_MY_APPLY = 0xF016;      //查询我的申请

    int MSG_IMPORT_UOKO_HOUSE = 0xF017;      //导入优账房源
    int MSG_QUERY_UOKO_HOUSE = 0xF018;      //查询优账房源

    int MSG_USER_HINT_STATUS = 0xF019;          //用户提示状态
    int MSG_QUERY_HOUSE_LIST = 0xF01A;          //查询房源列表
}
