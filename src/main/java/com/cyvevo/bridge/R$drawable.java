/*
 * Defines 199 int constants, one for each drawable name, so that a drawable is identified by the
 * value of its field and not by its name string. The class has no methods, no mutable state and
 * nothing to initialise, so its fields can be read in any order. Values run one apart from
 * 0x7f080006 to 0x7f0800cc, following the ascending character order of the names, so every value
 * is distinct. Each field is a constant expression, so javac copies its number into any class that
 * reads it, and editing a value here reaches such a class only when that class is recompiled too.
 */
package com.cyvevo.bridge;

/**
 * 资源文件
 */
public final class R$drawable {
    /**
     * The lowest value in the class, 0x7f080006, which is 2131230726 in decimal, the form a
     * printed int shows. The field at zero-based position n holds 0x7f080006 + n. For example,
     * abc_vector_test sits 83 places below this one, so its value is 0x06 + 0x53 = 0x59.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * Numeric suffixes such as _000 and _015 are part of the names only and play no part in the
     * values. These two fields get 0x7f08000a and 0x7f08000b purely from their alphabetical
     * positions, one directly after the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The value ends in 11 for the suffix 00001 and in 12 for the suffix 00012, so a matching pair
     * of digits here is a matter of position, not a rule to rely on.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    /**
     * The dark and light variants differ only in their last word, and "dark" sorts before "light",
     * so they take the consecutive values 0x34 and 0x35. Passing one where the other is meant
     * still compiles, because both are plain ints.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    /**
     * This field sorts ahead of the abc_textfield_* group because '_' (0x5F) comes before 'f'
     * (0x66). Any name added inside this list would force every later value to move up by one to
     * keep the values consecutive and distinct.
     */
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    public static final int avd_hide_password = 0x7f08005a;
    public static final int avd_show_password = 0x7f08005b;
    public static final int back_live_icon = 0x7f08005c;
    public static final int background_white_3dp_corner = 0x7f08005d;
    public static final int brightnss_tag = 0x7f08005e;
    public static final int button_bg = 0x7f08005f;
    public static final int channel_out_icon = 0x7f080060;
    public static final int class_add_picture_normal = 0x7f080061;
    public static final int class_btn_down_normal = 0x7f080062;
    public static final int class_btn_hands_up_selected = 0x7f080063;
    public static final int class_btn_time_normal = 0x7f080064;
    public static final int class_btn_time_selected = 0x7f080065;
    public static final int class_btn_up_normal = 0x7f080066;
    public static final int class_card_bg_shape = 0x7f080067;
    public static final int class_item_ahes_shape = 0x7f080068;
    public static final int class_launcher_round_shape = 0x7f080069;
    public static final int delete_tag_icon = 0x7f08006a;
    public static final int design_bottom_navigation_item_background = 0x7f08006b;
    public static final int design_fab_background = 0x7f08006c;
    /**
     * A name that is a prefix of a longer name sorts first, so design_ic_visibility takes 0x6d and
     * design_ic_visibility_off takes 0x6e. These are two independent constants, and neither value
     * can be derived from the other.
     */
    public static final int design_ic_visibility = 0x7f08006d;
    public static final int design_ic_visibility_off = 0x7f08006e;
    public static final int design_password_eye = 0x7f08006f;
    public static final int design_snackbar_background = 0x7f080070;
    /**
     * The one-word name full falls between design_snackbar_background and home_default_avatar in
     * character order, which gives it 0x71. Its short name carries no special meaning in the
     * numbering.
     */
    public static final int full = 0x7f080071;
    public static final int home_default_avatar = 0x7f080072;
    /**
     * ic_launcher (0x73) and ic_launcher_background (0x74) are separate entries. Reading the first
     * never yields the second, even though one name is a prefix of the other.
     */
    public static final int ic_launcher = 0x7f080073;
    public static final int ic_launcher_background = 0x7f080074;
    public static final int ic_mtrl_chip_checked_black = 0x7f080075;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080076;
    public static final int ic_mtrl_chip_close_circle = 0x7f080077;
    public static final int iqb_ic_launcher = 0x7f080078;
    public static final int line_imaginary_round_gray_shape = 0x7f080079;
    public static final int line_imaginary_round_shape = 0x7f08007a;
    public static final int line_imaginary_shape = 0x7f08007b;
    public static final int listen_to_the_teachericon = 0x7f08007c;
    public static final int live_content_faild = 0x7f08007d;
    public static final int live_content_succeed = 0x7f08007e;
    public static final int live_loudspeaker_close_icon = 0x7f08007f;
    public static final int live_un_hand_up = 0x7f080080;
    public static final int login_btn_disable_shape = 0x7f080081;
    public static final int login_btn_prepare_shape = 0x7f080082;
    public static final int login_btn_select = 0x7f080083;
    public static final int login_btn_select_shape = 0x7f080084;
    public static final int loudspeaker_open_icon = 0x7f080085;
    public static final int microphone_close_icon = 0x7f080086;
    public static final int microphone_open_icon = 0x7f080087;
    public static final int mtrl_snackbar_background = 0x7f080088;
    public static final int mtrl_tabs_default_indicator = 0x7f080089;
    public static final int navigation_empty_icon = 0x7f08008a;
    public static final int notification_action_background = 0x7f08008b;
    public static final int notification_bg = 0x7f08008c;
    public static final int notification_bg_low = 0x7f08008d;
    public static final int notification_bg_low_normal = 0x7f08008e;
    public static final int notification_bg_low_pressed = 0x7f08008f;
    public static final int notification_bg_normal = 0x7f080090;
    public static final int notification_bg_normal_pressed = 0x7f080091;
    public static final int notification_icon_background = 0x7f080092;
    public static final int notification_template_icon_bg = 0x7f080093;
    public static final int notification_template_icon_low_bg = 0x7f080094;
    public static final int notification_tile_bg = 0x7f080095;
    public static final int notify_panel_notification_icon_bg = 0x7f080096;
    public static final int pause = 0x7f080097;
    public static final int pre_img_background = 0x7f080098;
    public static final int read_btn_select_shape = 0x7f080099;
    public static final int report_bg_white_bt = 0x7f08009a;
    public static final int report_bg_white_top = 0x7f08009b;
    /**
     * select_hand_up (0x9c) comes before selected_background (0x9d) because '_' (0x5F) sorts below
     * 'e' (0x65). The order is by character code, not by whole words.
     */
    public static final int select_hand_up = 0x7f08009c;
    public static final int selected_background = 0x7f08009d;
    public static final int selected_background_custom = 0x7f08009e;
    public static final int shape_class_img_default = 0x7f08009f;
    public static final int shape_class_img_selected = 0x7f0800a0;
    public static final int shape_dialog_add_class = 0x7f0800a1;
    public static final int shape_dialog_ios = 0x7f0800a2;
    public static final int shape_dialog_ios_black = 0x7f0800a3;
    public static final int shape_loading_dialog_ios = 0x7f0800a4;
    public static final int shape_msg_bg = 0x7f0800a5;
    public static final int shape_semicircle_label_tag_grey = 0x7f0800a6;
    public static final int shape_semicircle_label_tag_red = 0x7f0800a7;
    public static final int shape_senate_label_tag_red = 0x7f0800a8;
    public static final int shape_tag_round_tv_bg = 0x7f0800a9;
    public static final int shape_tag_round_tv_select = 0x7f0800aa;
    public static final int staff_icon = 0x7f0800ab;
    public static final int toast_bg = 0x7f0800ac;
    public static final int today_background = 0x7f0800ad;
    public static final int tooltip_frame_dark = 0x7f0800ae;
    public static final int tooltip_frame_light = 0x7f0800af;
    /**
     * The ucrop_ names form a run from 0x7f0800b0 to 0x7f0800c2, which is 0x13 = 19 constants, all
     * inside the single ascending sequence shared with the other prefixes.
     */
    public static final int ucrop_crop = 0x7f0800b0;
    public static final int ucrop_ic_angle = 0x7f0800b1;
    public static final int ucrop_ic_crop = 0x7f0800b2;
    public static final int ucrop_ic_crop_unselected = 0x7f0800b3;
    public static final int ucrop_ic_cross = 0x7f0800b4;
    public static final int ucrop_ic_done = 0x7f0800b5;
    public static final int ucrop_ic_next = 0x7f0800b6;
    public static final int ucrop_ic_reset = 0x7f0800b7;
    public static final int ucrop_ic_rotate = 0x7f0800b8;
    public static final int ucrop_ic_rotate_unselected = 0x7f0800b9;
    public static final int ucrop_ic_scale = 0x7f0800ba;
    public static final int ucrop_ic_scale_unselected = 0x7f0800bb;
    public static final int ucrop_rotate = 0x7f0800bc;
    public static final int ucrop_scale = 0x7f0800bd;
    public static final int ucrop_shadow_upside = 0x7f0800be;
    public static final int ucrop_vector_ic_crop = 0x7f0800bf;
    public static final int ucrop_vector_loader = 0x7f0800c0;
    public static final int ucrop_vector_loader_animated = 0x7f0800c1;
    public static final int ucrop_wrapper_controls_shape = 0x7f0800c2;
    public static final int user_bg_shape = 0x7f0800c3;
    public static final int user_card_shape = 0x7f0800c4;
    public static final int user_default_avatar = 0x7f0800c5;
    public static final int user_imaginary_bt_shape = 0x7f0800c6;
    public static final int user_imaginary_select_bt_shape = 0x7f0800c7;
    public static final int verification_code_tv_shape = 0x7f0800c8;
    public static final int view_syllabus_active_mark_background = 0x7f0800c9;
    public static final int view_syllabus_mark_background = 0x7f0800ca;
    public static final int view_syllabus_unactive_mark_background = 0x7f0800cb;
    /**
     * The highest value in the class, 0x7f0800cc, which is 2131230924 in decimal. It is 198 steps
     * above the first value, 0xcc - 0x06 = 0xc6, which gives 199 fields in all. The top byte 0x7f
     * leaves the int sign bit clear, so every value is positive, and all of them differ only in
     * their lowest byte.
     */
    public static final int volume_tag = 0x7f0800cc;
}
