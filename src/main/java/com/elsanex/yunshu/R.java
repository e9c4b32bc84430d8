package com.elsanex.yunshu;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}

		public static int anim_none = 0x7f010010;
		public static int anim_readbook_bottom_in = 0x7f010011;
		public static int anim_readbook_bottom_out = 0x7f010012;
		public static int anim_readbook_top_in = 0x7f010013;
		public static int anim_readbook_top_out = 0x7f010014;
		public static int common_slide_in_bottom = 0x7f010021;
		public static int common_slide_out_bottom = 0x7f010022;
		public static int slide_in_left = 0x7f01004f;
		public static int slide_in_right = 0x7f010050;
		public static int slide_out_left = 0x7f010051;
		public static int slide_out_right = 0x7f010052;
		public static int xd_dialog_enter = 0x7f010058;
		public static int xd_dialog_exit = 0x7f010059;
	}

	public static final class array {
		private array() {}

		public static int NavBarColors = 0x7f030000;
		public static int book_sort = 0x7f030001;
		public static int book_type = 0x7f030002;
		public static int chinese_mode = 0x7f030003;
		public static int double_page_title = 0x7f030005;
		public static int double_page_value = 0x7f030006;
		public static int group_style = 0x7f030007;
		public static int icon_names = 0x7f030008;
		public static int icons = 0x7f030009;
		public static int indent = 0x7f03000a;
		public static int language = 0x7f03000b;
		public static int language_value = 0x7f03000c;
		public static int progress_bar_behavior_title = 0x7f03000d;
		public static int progress_bar_behavior_value = 0x7f03000e;
		public static int read_tip = 0x7f03000f;
		public static int rule_type = 0x7f030010;
		public static int screen_direction_title = 0x7f030011;
		public static int screen_direction_value = 0x7f030012;
		public static int screen_time_out = 0x7f030013;
		public static int screen_time_out_value = 0x7f030014;
		public static int server_type = 0x7f030015;
		public static int system_typefaces = 0x7f030016;
		public static int text_font_weight = 0x7f030017;
		public static int text_suffix = 0x7f030018;
		public static int theme_mode = 0x7f030019;
		public static int theme_mode_v = 0x7f03001a;
		public static int tip_color = 0x7f03001b;
		public static int tip_divider_color = 0x7f03001c;
	}

	public static final class attr {
		private attr() {}

		public static int MaxValue = 0x7f040000;
		public static int MinValue = 0x7f040001;
		public static int arcDirectionTop = 0x7f040044;
		public static int arcHeight = 0x7f040045;
		public static int attachToActivity = 0x7f04004b;
		public static int batteryColor = 0x7f040078;
		public static int batteryOrientation = 0x7f040079;
		public static int batteryPower = 0x7f04007a;
		public static int bgColor = 0x7f040087;
		public static int bg_color = 0x7f040088;
		public static int bubbleColor = 0x7f0400a0;
		public static int bubbleTextColor = 0x7f0400a1;
		public static int civ_border_color = 0x7f0400f2;
		public static int civ_border_overlay = 0x7f0400f3;
		public static int civ_border_width = 0x7f0400f4;
		public static int civ_circle_background_color = 0x7f0400f5;
		public static int clickableTextColor = 0x7f0400f9;
		public static int color_checked = 0x7f040154;
		public static int color_tick = 0x7f040155;
		public static int color_unchecked = 0x7f040156;
		public static int color_unchecked_stroke = 0x7f040157;
		public static int contentInsetEnd = 0x7f040163;
		public static int contentInsetEndWithActions = 0x7f040164;
		public static int contentInsetLeft = 0x7f040165;
		public static int contentInsetRight = 0x7f040166;
		public static int contentInsetStart = 0x7f040167;
		public static int contentInsetStartWithNavigation = 0x7f040168;
		public static int contentLayout = 0x7f040169;
		public static int displayHomeAsUp = 0x7f0401c0;
		public static int dur_progress = 0x7f0401e1;
		public static int duration = 0x7f0401e2;
		public static int emptyActionDescription = 0x7f0401ed;
		public static int emptyDescription = 0x7f0401ee;
		public static int emptySrc = 0x7f0401ef;
		public static int errorActionDescription = 0x7f040203;
		public static int errorSrc = 0x7f04020a;
		public static int fadeScrollbar = 0x7f04022a;
		public static int fitNavigationBar = 0x7f040235;
		public static int fitStatusBar = 0x7f040236;
		public static int font_color = 0x7f040268;
		public static int formatPattern = 0x7f04026c;
		public static int handleColor = 0x7f040289;
		public static int icons = 0x7f0402a8;
		public static int isBottomBackground = 0x7f0402bc;
		public static int label_bg_color = 0x7f0402e9;
		public static int label_corner = 0x7f0402ea;
		public static int label_length = 0x7f0402eb;
		public static int label_mode = 0x7f0402ec;
		public static int label_text = 0x7f0402ed;
		public static int label_text_color = 0x7f0402ee;
		public static int label_text_size = 0x7f0402ef;
		public static int layout_refresh_empty = 0x7f040342;
		public static int layout_refresh_error = 0x7f040343;
		public static int layout_refresh_loading = 0x7f040344;
		public static int left_bottom_radius = 0x7f04034c;
		public static int left_top_radius = 0x7f04034d;
		public static int loading_color = 0x7f040364;
		public static int loading_speed = 0x7f040365;
		public static int loading_width = 0x7f040366;
		public static int lvCirclePadding = 0x7f040380;
		public static int lvColor = 0x7f040381;
		public static int lvCount = 0x7f040382;
		public static int lvCounterclockwise = 0x7f040383;
		public static int lvMaxSpeed = 0x7f040384;
		public static int lvMinSpeed = 0x7f040385;
		public static int lvRefreshInterval = 0x7f040386;
		public static int lvStartAngle = 0x7f040387;
		public static int lvStrokeWidth = 0x7f040388;
		public static int lvSweepAngle = 0x7f040389;
		public static int max = 0x7f0403bd;
		public static int max_progress = 0x7f0403c9;
		public static int navigationContentDescription = 0x7f040412;
		public static int navigationIcon = 0x7f040413;
		public static int navigationIconTint = 0x7f040414;
		public static int navigationIconTintMode = 0x7f040415;
		public static int radius = 0x7f040477;
		public static int right_bottom_radius = 0x7f040488;
		public static int right_top_radius = 0x7f040489;
		public static int second_color = 0x7f0404a3;
		public static int second_dur_progress = 0x7f0404a4;
		public static int second_max_progress = 0x7f0404a5;
		public static int seekBarRotation = 0x7f0404aa;
		public static int shadowColor = 0x7f0404b2;
		public static int shadowDx = 0x7f0404b3;
		public static int shadowDy = 0x7f0404b4;
		public static int shadowRadius = 0x7f0404b5;
		public static int shadowShape = 0x7f0404b6;
		public static int shadowSide = 0x7f0404b7;
		public static int shadow_position = 0x7f0404b8;
		public static int showBubble = 0x7f0404c9;
		public static int showTrack = 0x7f0404d5;
		public static int showUnderline = 0x7f0404d6;
		public static int speed = 0x7f0404e8;
		public static int stroke_width = 0x7f04054e;
		public static int subtitle = 0x7f040555;
		public static int subtitleTextAppearance = 0x7f040557;
		public static int subtitleTextColor = 0x7f040558;
		public static int text = 0x7f04058e;
		public static int textColor = 0x7f0405ba;
		public static int themeMode = 0x7f0405d2;
		public static int title = 0x7f0405f0;
		public static int titleBarStyle = 0x7f0405f1;
		public static int titleTextAppearance = 0x7f0405fc;
		public static int titleTextColor = 0x7f0405fd;
		public static int trackColor = 0x7f04060e;
		public static int up_flat_angle = 0x7f040636;
	}
}
