/*
 * Maps names to int identifiers for string resources through public static final fields, one
 * constant per name, with a private constructor so the class is only read statically. Callers pass
 * these ints wherever a string resource id is expected instead of literal text. Field names run in
 * alphabetical order and their values rise with them, from 2131755008 to 2131755138, though not
 * every int in that range is used.
 */
package com.cyvevo.login;

/**
 * Each field is a compile-time constant, so Java copies its value into any class that reads it
 * when that class is compiled; changing a number here reaches those classes only after they are
 * recompiled, and two fields sharing a value would make their callers indistinguishable.
 */
public final class R$string {
    /**
     * The first thirty-nine fields, all with the abc_ prefix, take the unbroken run 2131755008
     * through 2131755046, so here, and only here, a value equals 2131755008 plus the field's
     * position counted from zero (position 38 gives 2131755046).
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_menu_alt_shortcut_label = 2131755028;
    public static final int abc_menu_ctrl_shortcut_label = 2131755029;
    public static final int abc_menu_delete_shortcut_label = 2131755030;
    public static final int abc_menu_enter_shortcut_label = 2131755031;
    public static final int abc_menu_function_shortcut_label = 2131755032;
    public static final int abc_menu_meta_shortcut_label = 2131755033;
    public static final int abc_menu_shift_shortcut_label = 2131755034;
    public static final int abc_menu_space_shortcut_label = 2131755035;
    public static final int abc_menu_sym_shortcut_label = 2131755036;
    public static final int abc_prepend_shortcut_label = 2131755037;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * app_name continues directly after the abc_ run at 2131755047, one above
     * abc_toolbar_collapse_description.
     */
    public static final int app_name = 2131755047;
    public static final int appbar_scrolling_view_behavior = 2131755048;
    /**
     * The two birthday_ fields hold 2131755049 and 2131755050, still consecutive with app_name and
     * appbar_scrolling_view_behavior.
     */
    public static final int birthday_not_null_content = 2131755049;
    public static final int birthday_select_title = 2131755050;
    public static final int bottom_sheet_behavior = 2131755051;
    /**
     * The run breaks here: bottom_sheet_behavior holds 2131755051 and cancel_tv holds 2131755053,
     * so no field in this class holds 2131755052 and ids cannot be derived by counting fields.
     */
    public static final int cancel_tv = 2131755053;
    public static final int character_counter_content_description = 2131755054;
    public static final int character_counter_pattern = 2131755055;
    /**
     * Another one-value gap: character_counter_pattern ends at 2131755055 and
     * code_not_null_content starts at 2131755057.
     */
    public static final int code_not_null_content = 2131755057;
    public static final int code_sent_content = 2131755058;
    public static final int code_verify_failure = 2131755059;
    public static final int fab_transformation_scrim_behavior = 2131755061;
    public static final int fab_transformation_sheet_behavior = 2131755062;
    public static final int forget_password_content_tv = 2131755063;
    public static final int forget_password_tv = 2131755064;
    public static final int get_code_fail_content = 2131755065;
    public static final int get_verification_code_tv = 2131755066;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755067;
    public static final int icon_content_tv = 2131755068;
    public static final int improve_personal_data = 2131755070;
    public static final int improve_personal_data_one = 2131755071;
    public static final int improve_personal_data_two = 2131755072;
    public static final int input_phone_num_edit = 2131755073;
    public static final int input_verification_code_edit = 2131755075;
    public static final int login_content = 2131755077;
    public static final int login_content_tv = 2131755078;
    public static final int login_failure = 2131755079;
    public static final int mtrl_chip_close_icon_content_description = 2131755080;
    public static final int name_not_null_content = 2131755082;
    /**
     * The widest jump between neighbouring fields so far is here, from name_not_null_content at
     * 2131755082 to next_bt at 2131755087, leaving four ints unused.
     */
    public static final int next_bt = 2131755087;
    public static final int num_not_null_content = 2131755089;
    public static final int password_toggle_content_description = 2131755091;
    public static final int password_tv = 2131755092;
    public static final int path_password_eye = 2131755093;
    public static final int path_password_eye_mask_strike_through = 2131755094;
    public static final int path_password_eye_mask_visible = 2131755095;
    public static final int path_password_strike_through = 2131755096;
    public static final int permissions_error_hint = 2131755097;
    public static final int phone_num_tv = 2131755098;
    public static final int photo_select_tv = 2131755099;
    public static final int photograph_select_tv = 2131755100;
    public static final int rationale_ask = 2131755101;
    public static final int rationale_ask_again = 2131755102;
    public static final int register_bt = 2131755103;
    public static final int register_content_tv = 2131755104;
    public static final int register_tv = 2131755105;
    public static final int search_menu_title = 2131755106;
    public static final int set_user_birthday_tv = 2131755107;
    public static final int set_user_name_tv = 2131755108;
    public static final int status_bar_notification_info_overflow = 2131755109;
    public static final int title_settings_dialog = 2131755111;
    /**
     * The eight ucrop_ fields take the consecutive values 2131755112 through 2131755119, directly
     * after title_settings_dialog at 2131755111.
     */
    public static final int ucrop_crop = 2131755112;
    public static final int ucrop_error_input_data_is_absent = 2131755113;
    public static final int ucrop_label_edit_photo = 2131755114;
    public static final int ucrop_label_original = 2131755115;
    public static final int ucrop_menu_crop = 2131755116;
    public static final int ucrop_mutate_exception_hint = 2131755117;
    public static final int ucrop_rotate = 2131755118;
    public static final int ucrop_scale = 2131755119;
    public static final int up_data_fail_content = 2131755120;
    public static final int up_icon_content = 2131755121;
    public static final int up_icon_fail = 2131755122;
    /**
     * Values jump from up_icon_fail at 2131755122 to user_name_content_tv at 2131755127, and again
     * from here to 2131755134 on the next line, so the tail of the list is sparse.
     */
    public static final int user_name_content_tv = 2131755127;
    public static final int verification_num_title_tv = 2131755134;
    /**
     * The last four fields, with the zxing_ prefix, are consecutive from 2131755135 to 2131755138,
     * the highest value in this class.
     */
    public static final int zxing_app_name = 2131755135;
    public static final int zxing_button_ok = 2131755136;
    public static final int zxing_msg_camera_framework_bug = 2131755137;
    public static final int zxing_msg_default_status = 2131755138;

    /**
     * Private and empty, so no instance of this class can be created; with the class final, every
     * use goes through the static fields.
     */
    private R$string() {
    }
}
