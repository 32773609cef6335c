package uoko.android.img.lib;

public final class R {
	public static final class anim {
		public static final int pb_default = 2131034128;
		public static final int translate_down = 2131034133;
		public static final int translate_down_current = 2131034134;
		public static final int translate_up_current = 2131034135;
		public static final int uoko_lib__anim_fade_in = 2131034136;
		public static final int uoko_lib__anim_fade_out = 2131034137;
		public static final int uoko_lib__anim_progress_bar = 2131034138;
	}
	public static final class attr {
		public static final int cropImageStyle = 2130771970;
		public static final int highlightColor = 2130772176;
		public static final int showThirds = 2130772177;
		public static final int uipp_error = 2130772356;
		public static final int uipp_placeHolder = 2130772355;
		public static final int uiv_error = 2130772366;
		public static final int uiv_placeHolder = 2130772365;
	}
	public static final class color {
		public static final int crop__button_bar = 2131492905;
		public static final int crop__button_text = 2131492906;
		public static final int crop__selector_focused = 2131492907;
		public static final int crop__selector_pressed = 2131492908;
		public static final int selector__color_mask_half_transparent = 2131492998;
		public static final int selector__top_bar_txt = 2131492999;
	}
	public static final class dimen {
		public static final int collection_photo_toolbar_height = 2131230797;
		public static final int layout_title_content_heigh = 2131230860;
		public static final int layout_title_heigh = 2131230861;
		public static final int layout_title_mini_textsize = 2131230862;
		public static final int photo_dir_check_height = 2131230871;
		public static final int photo_dir_height = 2131230872;
		public static final int photo_dir_item_height = 2131230873;
		public static final int photo_dir_item_padding = 2131230874;
	}
	public static final class drawable {
		public static final int bg_album_border = 2130837584;
		public static final int bg_back_arrow_black_selector = 2130837585;
		public static final int bg_back_arrow_white_selector = 2130837586;
		public static final int bg_dark = 2130837590;
		public static final int bg_dark_selector = 2130837591;
		public static final int bg_dark_translucent = 2130837592;
		public static final int bg_grey_dark = 2130837594;
		public static final int bg_title = 2130837611;
		public static final int bg_title_normal = 2130837613;
		public static final int bg_title_pressed = 2130837614;
		public static final int btn_back_selector = 2130837619;
		public static final int btn_black_textcolor_selector = 2130837620;
		public static final int btn_camera_bg_def = 2130837621;
		public static final int btn_camera_bg_pre = 2130837622;
		public static final int btn_camera_bg_selector = 2130837623;
		public static final int btn_checkbox_selector = 2130837624;
		public static final int btn_green_selector_rectangle = 2130837625;
		public static final int crop__divider = 2130837633;
		public static final int crop__ic_cancel = 2130837634;
		public static final int crop__ic_done = 2130837635;
		public static final int crop__selectable_background = 2130837636;
		public static final int crop__texture = 2130837637;
		public static final int crop__tile = 2130837638;
		public static final int ic_action_bnt_back_2_def = 2130837641;
		public static final int ic_action_bnt_back_2_pre = 2130837642;
		public static final int ic_back_arrow_white_normal = 2130837646;
		public static final int ic_back_arrow_white_pressed = 2130837647;
		public static final int ic_camera_def = 2130837649;
		public static final int ic_checkbox_normal = 2130837650;
		public static final int ic_checkbox_pressed = 2130837651;
		public static final int ic_choice_green = 2130837652;
		public static final int ic_img_selector_number = 2130837668;
		public static final int ic_launcher = 2130837670;
		public static final int ic_loading_white = 2130837671;
		public static final int ic_spinner_black = 2130837678;
		public static final int ic_title_btn_back = 2130837679;
		public static final int uoko_lib__bg_bottom_bar_selector = 2130838003;
		public static final int uoko_lib__bg_top_bar_selector = 2130838004;
		public static final int uoko_lib__ic_image_load_failed = 2130838005;
		public static final int uoko_lib__ic_image_loading = 2130838006;
		public static final int uoko_lib__ic_progress_bar_loading_white = 2130838007;
	}
	public static final class id {
		public static final int ac_photo_preview_cb = 2131559023;
		public static final int ac_photo_preview_count = 2131559022;
		public static final int ac_photo_selector_confirm = 2131559025;
		public static final int ac_preview_bottom_layout = 2131559021;
		public static final int ac_preview_pager = 2131559020;
		public static final int btn_back_app = 2131559018;
		public static final int btn_cancel = 2131558768;
		public static final int btn_done = 2131558769;
		public static final int crop_image = 2131558766;
		public static final int done_cancel_bar = 2131558767;
		public static final int item_photo_item_recycler_view = 2131559026;
		public static final int iv_album_la = 2131559038;
		public static final int iv_index_la = 2131559041;
		public static final int label = 2131559028;
		public static final int layout_album_ar = 2131559027;
		public static final int layout_left_la = 2131559037;
		public static final int lv_ablum_ar = 2131559029;
		public static final int tv_album_ar = 2131559031;
		public static final int tv_count_la = 2131559040;
		public static final int tv_name_la = 2131559039;
		public static final int tv_percent_app = 2131559019;
		public static final int tv_preview_ar = 2131559032;
		public static final int tv_title_lh = 2131559024;
		public static final int uoko_lib__image_previewer__photo_view = 2131559035;
		public static final int uoko_lib__image_previewer__progress_bar = 2131559034;
		public static final int uoko_lib__image_previewer__root_layout = 2131559033;
		public static final int uoko_lib__photo_dir_camera_text = 2131559042;
		public static final int uoko_lib__photo_dir_item_ck_box = 2131559046;
		public static final int uoko_lib__photo_dir_item_mask = 2131559045;
		public static final int uoko_lib__photo_dir_item_root_layout = 2131559043;
		public static final int uoko_lib__photo_dir_item_ultra_img = 2131559044;
		public static final int uoko_lib__selector_bottom_layout = 2131559030;
		public static final int uoko_lib_item_photo_dir_root_layout = 2131559036;
	}
	public static final class layout {
		public static final int crop__activity_crop = 2130968634;
		public static final int crop__layout_done_cancel = 2130968635;
		public static final int uoko_lib__activity_photo_preview = 2130968774;
		public static final int uoko_lib__activity_photo_selector = 2130968775;
		public static final int uoko_lib__item_image_previewer = 2130968776;
		public static final int uoko_lib__item_photo_dir = 2130968777;
		public static final int uoko_lib__item_photo_dir_camera = 2130968778;
		public static final int uoko_lib__item_photo_dir_item = 2130968779;
	}
	public static final class styleable {
		public static final int CropImageView_highlightColor = 0;
		public static final int CropImageView_showThirds = 1;
		public static final int UImagePreviewPager_uipp_error = 1;
		public static final int UImagePreviewPager_uipp_placeHolder = 0;
		public static final int UltraImageView_uiv_error = 1;
		public static final int UltraImageView_uiv_placeHolder = 0;
		public static final int[] CropImageView = {2130772176, 2130772177};
		public static final int[] UImagePreviewPager = {2130772355, 2130772356};
		public static final int[] UltraImageView = {2130772365, 2130772366};
	}
	public static final class string {
		public static final int action_settings = 2131099814;
		public static final int app_name = 2131099817;
		public static final int crop__cancel = 2131099854;
		public static final int crop__pick_error = 2131099855;
		public static final int crop__saving = 2131099856;
		public static final int crop__wait = 2131099857;
		public static final int hello_world = 2131099879;
		public static final int uoko_lib__camera = 2131099976;
		public static final int uoko_lib__confirm = 2131099977;
		public static final int uoko_lib__hint_select_photo = 2131099978;
		public static final int uoko_lib__preview = 2131099979;
		public static final int uoko_lib__preview_confirm_selected_size = 2131099980;
		public static final int uoko_lib__preview_number_indicator = 2131099981;
		public static final int uoko_lib__recently_photo = 2131099982;
	}
	public static final class style {
		public static final int AppBaseTheme = 2131296401;
		public static final int AppTheme = 2131296311;
		public static final int Crop = 2131296451;
		public static final int Crop_ActionButton = 2131296452;
		public static final int Crop_ActionButtonText = 2131296453;
		public static final int Crop_ActionButtonText_Cancel = 2131296454;
		public static final int Crop_ActionButtonText_Done = 2131296455;
		public static final int Crop_DoneCancelBar = 2131296456;
	}
}
