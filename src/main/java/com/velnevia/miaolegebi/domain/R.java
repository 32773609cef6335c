package com.velnevia.miaolegebi.domain;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class color {
        /**  WeiboSDK Color Definition of the whole settings. 
         */
        public static final int com_sina_weibo_sdk_blue=0x7f0c0027;
        public static final int com_sina_weibo_sdk_loginview_text_color=0x7f0c0028;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080019;
        public static final int activity_vertical_margin=0x7f08004c;
        public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f08004e;
        public static final int com_sina_weibo_sdk_loginview_padding=0x7f08004f;
        public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f080050;
        public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f080051;
        public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f080052;
        public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f080053;
        public static final int com_sina_weibo_sdk_loginview_text_size=0x7f080054;
    }
    public static final class drawable {
        public static final int com_sina_weibo_sdk_button_blue=0x7f02007c;
        public static final int com_sina_weibo_sdk_button_grey=0x7f02007d;
        public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f02007e;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f02007f;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f020080;
        public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f020095;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f020096;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f020097;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f020098;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f020099;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f02009a;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f02009b;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f02009c;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f02009d;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f02009e;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f02009f;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f0200a0;
        public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f0200a1;
        public static final int ic_com_sina_weibo_sdk_logo=0x7f0200a2;
    }
    public static final class id {
        public static final int share_cancel=0x7f0d01e7;
        public static final int share_wechat_friend=0x7f0d01e5;
        public static final int share_wechat_moments=0x7f0d01e6;
    }
    public static final class layout {
        public static final int layout_share=0x7f04006d;
    }
    public static final class mipmap {
        public static final int icon_share_wechat_friend=0x7f03007f;
        public static final int icon_share_wechat_moments=0x7f030080;
    }
    public static final class string {
        public static final int app_name=0x7f0600a9;
        public static final int com_sina_weibo_sdk_login=0x7f060014;
        public static final int com_sina_weibo_sdk_login_with_weibo_account=0x7f060015;
        public static final int com_sina_weibo_sdk_logout=0x7f060016;
    }
    public static final class style {
        public static final int AnimFade=0x7f09008b;
        public static final int AppBaseTheme=0x7f090091;
        public static final int AppTheme=0x7f090037;
        public static final int FadeBottomDialog=0x7f0900c9;
        /**  WeiboSDK LoginView style definition. 
         */
        public static final int com_sina_weibo_sdk_loginview_default_style=0x7f0901a7;
        public static final int com_sina_weibo_sdk_loginview_silver_style=0x7f0901a8;
    }
}
