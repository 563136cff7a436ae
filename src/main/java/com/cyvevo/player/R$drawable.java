/*
 * Holds the int identifiers that the Android resource system uses for each drawable, one public
 * static final field per drawable name, of the kind that calls such as setImageResource take. Each
 * value follows the 0xPPTTEEEE resource ID layout: package byte 0x7f, type byte 0x07 for every
 * field here, and an entry index in the low 16 bits. Most fields get their value in the
 * declaration. A few are blank finals that the static initializer fills in once, when the JVM
 * first initializes the class. The private constructor leaves the class as a holder of static
 * values with no instances.
 */
package com.cyvevo.player;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so callers read each field through the class name, as in
 * R$drawable.abc_vector_test.
 */
public final class R$drawable {
  /**
   * Worked split of the layout: 0x7f070006 gives package byte 0x7f, type byte 0x07 and entry
   * 0x0006. With a constant initializer this field is a compile-time constant, so any class
   * compiled against it copies 0x7f070006 into its own code. That copy stays until that class is
   * recompiled, even if this line changes.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
  public static final int abc_btn_colored_material = 0x7f07000c;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
  public static final int abc_btn_radio_material = 0x7f07000e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
  public static final int abc_cab_background_internal_bg = 0x7f070013;
  public static final int abc_cab_background_top_material = 0x7f070014;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
  public static final int abc_control_background_material = 0x7f070016;
  public static final int abc_dialog_material_background = 0x7f070017;
  public static final int abc_edit_text_material = 0x7f070018;
  public static final int abc_ic_ab_back_material = 0x7f070019;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
  public static final int abc_ic_clear_material = 0x7f07001b;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
  public static final int abc_ic_go_search_api_material = 0x7f07001d;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
  public static final int abc_ic_menu_overflow_material = 0x7f070020;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
  public static final int abc_ic_search_api_material = 0x7f070024;
  public static final int abc_ic_star_black_16dp = 0x7f070025;
  public static final int abc_ic_star_black_36dp = 0x7f070026;
  public static final int abc_ic_star_black_48dp = 0x7f070027;
  public static final int abc_ic_star_half_black_16dp = 0x7f070028;
  public static final int abc_ic_star_half_black_36dp = 0x7f070029;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
  public static final int abc_ic_voice_search_api_material = 0x7f07002b;
  public static final int abc_item_background_holo_dark = 0x7f07002c;
  public static final int abc_item_background_holo_light = 0x7f07002d;
  public static final int abc_list_divider_material = 0x7f07002e;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
  public static final int abc_list_focused_holo = 0x7f070030;
  public static final int abc_list_longpressed_holo = 0x7f070031;
  public static final int abc_list_pressed_holo_dark = 0x7f070032;
  public static final int abc_list_pressed_holo_light = 0x7f070033;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
  public static final int abc_list_selector_holo_dark = 0x7f070038;
  public static final int abc_list_selector_holo_light = 0x7f070039;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
  public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
  public static final int abc_ratingbar_indicator_material = 0x7f07003c;
  public static final int abc_ratingbar_material = 0x7f07003d;
  public static final int abc_ratingbar_small_material = 0x7f07003e;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
  public static final int abc_seekbar_thumb_material = 0x7f070044;
  public static final int abc_seekbar_tick_mark_material = 0x7f070045;
  public static final int abc_seekbar_track_material = 0x7f070046;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
  public static final int abc_spinner_textfield_background_material = 0x7f070048;
  public static final int abc_switch_thumb_material = 0x7f070049;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
  public static final int abc_tab_indicator_material = 0x7f07004b;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
  public static final int abc_text_cursor_material = 0x7f07004d;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
  public static final int abc_textfield_search_material = 0x7f070058;
  /**
   * Like every other field with a literal value, this one can appear in a switch case label or an
   * annotation, because its value is a constant expression.
   */
  public static final int abc_vector_test = 0x7f070059;
  /**
   * Reading down the whole list, and counting the values set in the static block, each identifier
   * is larger than the one before it, so no two drawables share a value. An edit that gave two
   * fields the same number would make them indistinguishable to any code that compares or switches
   * on these ints.
   */
  public static final int avd_hide_password = 0x7f07005a;
  public static final int avd_show_password = 0x7f07005b;
  /**
   * First of the blank finals, declared with no value, so it is not a constant expression. It
   * cannot be a switch case label or an annotation value. Code that uses it reads it at run time
   * from this class, after the static block has set it to 0x7f07005c, entry 0x005c.
   */
  public static final int back_live_icon;
  public static final int brightnss_tag;
  public static final int channel_out_icon;
  public static final int class_add_picture_normal;
  public static final int class_btn_down_normal;
  /**
   * Entry 0x0063 falls between class_btn_down_normal (0x0062) and class_btn_time_normal (0x0064),
   * both of which are set in the static block, so literal and block-assigned fields share one
   * ascending sequence.
   */
  public static final int class_btn_hands_up_selected = 0x7f070063;
  public static final int class_btn_time_normal;
  public static final int class_btn_time_selected;
  public static final int class_btn_up_normal;
  public static final int class_card_bg_shape = 0x7f070067;
  public static final int class_item_ahes_shape = 0x7f070068;
  public static final int class_launcher_round_shape = 0x7f070069;
  public static final int delete_tag_icon = 0x7f07006a;
  public static final int design_bottom_navigation_item_background = 0x7f07006b;
  public static final int design_fab_background = 0x7f07006c;
  public static final int design_ic_visibility = 0x7f07006d;
  public static final int design_ic_visibility_off = 0x7f07006e;
  public static final int design_password_eye = 0x7f07006f;
  public static final int design_snackbar_background = 0x7f070070;
  /**
   * Blank final whose value, 0x7f070071, lies between design_snackbar_background at 0x0070 and
   * ic_launcher_background at 0x0074, so the ascending order holds across the split between
   * declaration and static block.
   */
  public static final int full;
  public static final int ic_launcher_background = 0x7f070074;
  public static final int ic_mtrl_chip_checked_black = 0x7f070075;
  public static final int ic_mtrl_chip_checked_circle = 0x7f070076;
  public static final int ic_mtrl_chip_close_circle = 0x7f070077;
  public static final int line_imaginary_round_gray_shape = 0x7f070079;
  public static final int line_imaginary_round_shape = 0x7f07007a;
  public static final int line_imaginary_shape = 0x7f07007b;
  /**
   * Java's definite-assignment rule requires that a blank static final be assigned exactly once in
   * a static initializer. Dropping its line from the static block, or assigning it twice, stops
   * the class from compiling.
   */
  public static final int listen_to_the_teachericon;
  public static final int live_content_faild;
  public static final int live_content_succeed;
  public static final int live_loudspeaker_close_icon;
  public static final int live_un_hand_up = 0x7f070080;
  public static final int login_btn_disable_shape = 0x7f070081;
  public static final int login_btn_prepare_shape = 0x7f070082;
  public static final int login_btn_select = 0x7f070083;
  public static final int login_btn_select_shape = 0x7f070084;
  /**
   * The static block sets this to 0x7f070085, right after login_btn_select_shape at 0x7f070084.
   * microphone_close_icon and microphone_open_icon take 0x86 and 0x87, just before
   * mtrl_snackbar_background at 0x88.
   */
  public static final int loudspeaker_open_icon;
  public static final int microphone_close_icon;
  public static final int microphone_open_icon;
  public static final int mtrl_snackbar_background = 0x7f070088;
  public static final int mtrl_tabs_default_indicator = 0x7f070089;
  public static final int navigation_empty_icon = 0x7f07008a;
  public static final int notification_action_background = 0x7f07008b;
  public static final int notification_bg = 0x7f07008c;
  public static final int notification_bg_low = 0x7f07008d;
  public static final int notification_bg_low_normal = 0x7f07008e;
  public static final int notification_bg_low_pressed = 0x7f07008f;
  public static final int notification_bg_normal = 0x7f070090;
  public static final int notification_bg_normal_pressed = 0x7f070091;
  public static final int notification_icon_background = 0x7f070092;
  public static final int notification_template_icon_bg = 0x7f070093;
  public static final int notification_template_icon_low_bg = 0x7f070094;
  public static final int notification_tile_bg = 0x7f070095;
  public static final int notify_panel_notification_icon_bg = 0x7f070096;
  /**
   * Set to 0x7f070097 in the static block, entry 0x0097. That is one step past
   * notify_panel_notification_icon_bg at 0x0096 and below read_btn_select_shape at 0x0099.
   */
  public static final int pause;
  public static final int read_btn_select_shape = 0x7f070099;
  /**
   * Assigned 0x7f07009c in the static block, which keeps it below shape_dialog_add_class at
   * 0x7f0700a1.
   */
  public static final int select_hand_up;
  public static final int shape_dialog_add_class = 0x7f0700a1;
  public static final int shape_dialog_ios = 0x7f0700a2;
  public static final int shape_dialog_ios_black = 0x7f0700a3;
  public static final int shape_loading_dialog_ios = 0x7f0700a4;
  public static final int shape_msg_bg = 0x7f0700a5;
  public static final int shape_tag_round_tv_bg = 0x7f0700a9;
  public static final int shape_tag_round_tv_select = 0x7f0700aa;
  /**
   * Given 0x7f0700ab by the static block, one below toast_bg at 0x7f0700ac.
   */
  public static final int staff_icon;
  public static final int toast_bg = 0x7f0700ac;
  public static final int tooltip_frame_dark = 0x7f0700ae;
  public static final int tooltip_frame_light = 0x7f0700af;
  /**
   * The ucrop_ fields run without a break from entry 0x00b0 to 0x00c2, one step per field in
   * listing order. For example, ucrop_ic_done is 0x00b5, five steps after ucrop_crop.
   */
  public static final int ucrop_crop = 0x7f0700b0;
  public static final int ucrop_ic_angle = 0x7f0700b1;
  public static final int ucrop_ic_crop = 0x7f0700b2;
  public static final int ucrop_ic_crop_unselected = 0x7f0700b3;
  public static final int ucrop_ic_cross = 0x7f0700b4;
  public static final int ucrop_ic_done = 0x7f0700b5;
  public static final int ucrop_ic_next = 0x7f0700b6;
  public static final int ucrop_ic_reset = 0x7f0700b7;
  public static final int ucrop_ic_rotate = 0x7f0700b8;
  public static final int ucrop_ic_rotate_unselected = 0x7f0700b9;
  public static final int ucrop_ic_scale = 0x7f0700ba;
  public static final int ucrop_ic_scale_unselected = 0x7f0700bb;
  public static final int ucrop_rotate = 0x7f0700bc;
  public static final int ucrop_scale = 0x7f0700bd;
  public static final int ucrop_shadow_upside = 0x7f0700be;
  public static final int ucrop_vector_ic_crop = 0x7f0700bf;
  public static final int ucrop_vector_loader = 0x7f0700c0;
  public static final int ucrop_vector_loader_animated = 0x7f0700c1;
  public static final int ucrop_wrapper_controls_shape = 0x7f0700c2;
  public static final int user_bg_shape = 0x7f0700c3;
  public static final int user_card_shape = 0x7f0700c4;
  public static final int user_imaginary_bt_shape = 0x7f0700c6;
  public static final int user_imaginary_select_bt_shape = 0x7f0700c7;
  public static final int verification_code_tv_shape = 0x7f0700c8;
  /**
   * Last field and, at 0x7f0700cc from the static block, the highest identifier in the class.
   */
  public static final int volume_tag;

  static {
    back_live_icon = 0x7f07005c;
    brightnss_tag = 0x7f07005e;
    channel_out_icon = 0x7f070060;
    class_add_picture_normal = 0x7f070061;
    class_btn_down_normal = 0x7f070062;
    class_btn_time_normal = 0x7f070064;
    class_btn_time_selected = 0x7f070065;
    class_btn_up_normal = 0x7f070066;
    // Entry 0x0071 for full, placed between the 0x0070 and 0x0074 literals in the declarations.
    full = 0x7f070071;
    listen_to_the_teachericon = 0x7f07007c;
    live_content_faild = 0x7f07007d;
    live_content_succeed = 0x7f07007e;
    live_loudspeaker_close_icon = 0x7f07007f;
    loudspeaker_open_icon = 0x7f070085;
    microphone_close_icon = 0x7f070086;
    microphone_open_icon = 0x7f070087;
    pause = 0x7f070097;
    select_hand_up = 0x7f07009c;
    staff_icon = 0x7f0700ab;
    // The last assignment, giving entry 0x00cc, the largest in the class.
    volume_tag = 0x7f0700cc;
  }

  /**
   * Empty and private, because every member is static and no instance is ever needed.
   */
  private R$drawable() {}
}
