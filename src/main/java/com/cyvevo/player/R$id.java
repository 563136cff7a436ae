/*
 * Holds the int identifiers that the Android resource system gives to each named ID, the kind of
 * value passed to findViewById or set as a view's ID, one public static final field per name.
 * Values use the 0xPPTTEEEE layout, with package byte 0x7f, type byte 0x08 for every field here,
 * and the entry index in the low 16 bits. Most fields carry a literal. The rest are blank finals
 * that the static initializer assigns when the class is first initialized, so only the literal
 * ones are compile-time constants. No instances can be created, and all access goes through the
 * class name.
 */
package com.cyvevo.player;

/**
 * Final with only a private constructor, so it is neither subclassed nor instantiated from
 * outside, and its fields are read as R$id.name.
 */
public final class R$id {
  /**
   * Worked split: 0x7f080006 gives package 0x7f, type 0x08 and entry 0x0006. As a constant
   * initializer, the value is copied into every class compiled against it, and those copies change
   * only when they are recompiled.
   */
  public static final int action0 = 0x7f080006;
  public static final int action_bar = 0x7f080007;
  public static final int action_bar_activity_content = 0x7f080008;
  public static final int action_bar_container = 0x7f080009;
  public static final int action_bar_root = 0x7f08000a;
  public static final int action_bar_spinner = 0x7f08000b;
  public static final int action_bar_subtitle = 0x7f08000c;
  public static final int action_bar_title = 0x7f08000d;
  public static final int action_container = 0x7f08000e;
  public static final int action_context_bar = 0x7f08000f;
  public static final int action_divider = 0x7f080010;
  public static final int action_image = 0x7f080011;
  public static final int action_menu_divider = 0x7f080012;
  public static final int action_menu_presenter = 0x7f080013;
  public static final int action_mode_bar = 0x7f080014;
  public static final int action_mode_bar_stub = 0x7f080015;
  public static final int action_mode_close_button = 0x7f080016;
  public static final int action_text = 0x7f080017;
  public static final int actions = 0x7f080018;
  public static final int activity_chooser_view_content = 0x7f080019;
  /**
   * Entries do not have to be consecutive. add has 0x001a and the next field, alertTitle, has
   * 0x0021. Going down the list, every value, including those set in the static block, is larger
   * than the one before it, so no two IDs collide.
   */
  public static final int add = 0x7f08001a;
  public static final int alertTitle = 0x7f080021;
  public static final int async = 0x7f080024;
  public static final int auto = 0x7f080025;
  public static final int avi = 0x7f080026;
  /**
   * Blank final set to 0x7f080029 in the static block. It is not a constant expression, so it
   * cannot be a switch case label. Code that uses it reads the value at run time after class
   * initialization.
   */
  public static final int back_live_img;
  public static final int blocking = 0x7f08002c;
  public static final int bottom = 0x7f08002d;
  public static final int buttonPanel = 0x7f08002e;
  public static final int cancel_action = 0x7f080031;
  public static final int cancel_tv = 0x7f080032;
  public static final int center = 0x7f080033;
  public static final int centerCrop = 0x7f080034;
  public static final int checkbox = 0x7f080038;
  public static final int chronometer = 0x7f08003a;
  /**
   * class_content_list, class_prepare_item_img and class_time_img are all blank finals. The static
   * block gives them 0x7f08003f, 0x7f08004f and 0x7f080052, each between its literal neighbours
   * chronometer (0x003a) and container (0x0057).
   */
  public static final int class_content_list;
  public static final int class_prepare_item_img;
  public static final int class_time_img;
  public static final int container = 0x7f080057;
  public static final int content = 0x7f080058;
  public static final int contentPanel = 0x7f080059;
  public static final int controls_shadow = 0x7f08005a;
  public static final int controls_wrapper = 0x7f08005b;
  public static final int coordinator = 0x7f08005c;
  public static final int countersign_tv = 0x7f08005d;
  public static final int custom = 0x7f08005e;
  public static final int customPanel = 0x7f08005f;
  public static final int decor_content_parent = 0x7f080066;
  public static final int default_activity_button = 0x7f080067;
  public static final int design_bottom_sheet = 0x7f080069;
  public static final int design_menu_item_action_area = 0x7f08006a;
  public static final int design_menu_item_action_area_stub = 0x7f08006b;
  public static final int design_menu_item_text = 0x7f08006c;
  public static final int design_navigation_view = 0x7f08006d;
  public static final int dialog_first_open_consent_tv = 0x7f08006e;
  public static final int dialog_first_open_disagree_tv = 0x7f08006f;
  public static final int dialog_first_open_one_tv = 0x7f080070;
  public static final int dialog_first_open_three_tv = 0x7f080071;
  public static final int dialog_first_open_two_tv = 0x7f080072;
  /**
   * Assigned 0x7f080078 in the static block, which fits below edit_query at 0x7f080079.
   */
  public static final int down_up_img;
  public static final int edit_query = 0x7f080079;
  public static final int end = 0x7f08007b;
  public static final int end_padder = 0x7f08007c;
  public static final int expand_activities_button = 0x7f080080;
  public static final int expanded_menu = 0x7f080081;
  public static final int fill = 0x7f080082;
  public static final int filled = 0x7f080085;
  public static final int fitCenter = 0x7f080086;
  public static final int fitXY = 0x7f080087;
  public static final int fixed = 0x7f080088;
  public static final int forever = 0x7f080089;
  public static final int ghost_view = 0x7f08008d;
  public static final int glide_custom_view_target_tag = 0x7f08008e;
  public static final int group_divider = 0x7f080091;
  public static final int home = 0x7f080093;
  public static final int icon = 0x7f080095;
  public static final int icon_group = 0x7f080096;
  public static final int image = 0x7f08009a;
  public static final int image_tag = 0x7f08009b;
  public static final int image_view_crop = 0x7f08009c;
  public static final int image_view_logo = 0x7f08009d;
  public static final int image_view_state_aspect_ratio = 0x7f08009e;
  public static final int image_view_state_rotate = 0x7f08009f;
  public static final int image_view_state_scale = 0x7f0800a0;
  /**
   * Set to 0x7f0800a1 in the static block, directly after image_view_state_scale at 0x7f0800a0 and
   * before info at 0x7f0800a2.
   */
  public static final int img_select_tv;
  public static final int info = 0x7f0800a2;
  public static final int italic = 0x7f0800a6;
  public static final int item_touch_helper_previous_elevation = 0x7f0800a7;
  public static final int labeled = 0x7f0800a8;
  public static final int largeLabel = 0x7f0800a9;
  public static final int layout_aspect_ratio = 0x7f0800aa;
  public static final int layout_rotate_wheel = 0x7f0800ab;
  public static final int layout_scale_wheel = 0x7f0800ac;
  /**
   * Blank final given 0x7f0800ad, one below left at 0x7f0800ae.
   */
  public static final int leave_channel_img;
  public static final int left = 0x7f0800ae;
  public static final int line1 = 0x7f0800b0;
  public static final int line3 = 0x7f0800b1;
  public static final int listMode = 0x7f0800b2;
  public static final int list_item = 0x7f0800b3;
  /**
   * live_msg_icon and live_msg_tv get 0x7f0800bd and 0x7f0800be from the static block, and
   * loudspeaker_img gets 0x7f0800c8. All three lie above list_item (0x00b3) and below masked
   * (0x00ca).
   */
  public static final int live_msg_icon;
  public static final int live_msg_tv;
  public static final int loudspeaker_img;
  public static final int masked = 0x7f0800ca;
  public static final int media_actions = 0x7f0800cb;
  public static final int menu_crop = 0x7f0800cc;
  public static final int menu_loader = 0x7f0800cd;
  public static final int message = 0x7f0800ce;
  /**
   * Set to 0x7f0800cf, one below mini at 0x7f0800d1.
   */
  public static final int microphone_img;
  public static final int mini = 0x7f0800d1;
  public static final int mtrl_child_content_container = 0x7f0800d2;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0800d3;
  public static final int multiply = 0x7f0800d4;
  public static final int navigation_header_container = 0x7f0800da;
  public static final int none = 0x7f0800e0;
  public static final int normal = 0x7f0800e1;
  public static final int notification_background = 0x7f0800e2;
  public static final int notification_main_column = 0x7f0800e3;
  public static final int notification_main_column_container = 0x7f0800e4;
  public static final int outline = 0x7f0800e6;
  public static final int parallax = 0x7f0800e8;
  public static final int parentPanel = 0x7f0800ea;
  public static final int parent_matrix = 0x7f0800eb;
  public static final int pick_value_view = 0x7f0800fa;
  public static final int pin = 0x7f0800fb;
  /**
   * player_full and player_pause take 0x7f0800fc and 0x7f0800fd, right after pin at 0x7f0800fb.
   */
  public static final int player_full;
  public static final int player_pause;
  /**
   * pro_brightness is set to 0x7f080100, whose entry 0x0100 is 256. That needs more than one byte,
   * which works because the entry uses the full low 16 bits, allowing up to 0xffff (65535) entries
   * for one type.
   */
  public static final int pro_brightness;
  public static final int pro_volume;
  /**
   * Entry 0x0102 continues straight on from pro_volume's 0x0101, which is assigned in the static
   * block.
   */
  public static final int progress_circular = 0x7f080102;
  public static final int progress_horizontal = 0x7f080103;
  public static final int radio = 0x7f080104;
  public static final int right = 0x7f08010d;
  public static final int right_icon = 0x7f08010e;
  public static final int right_side = 0x7f08010f;
  public static final int rotate_scroll_wheel = 0x7f080110;
  public static final int save_image_matrix = 0x7f080111;
  public static final int save_non_transition_alpha = 0x7f080112;
  public static final int save_scale_type = 0x7f080113;
  public static final int scale_scroll_wheel = 0x7f080114;
  public static final int screen = 0x7f080115;
  public static final int scrollIndicatorDown = 0x7f080117;
  public static final int scrollIndicatorUp = 0x7f080118;
  public static final int scrollView = 0x7f080119;
  public static final int scrollable = 0x7f08011a;
  public static final int search_badge = 0x7f08011b;
  public static final int search_bar = 0x7f08011c;
  public static final int search_button = 0x7f08011d;
  public static final int search_close_btn = 0x7f08011e;
  public static final int search_edit_frame = 0x7f08011f;
  public static final int search_go_btn = 0x7f080120;
  public static final int search_mag_icon = 0x7f080121;
  public static final int search_plate = 0x7f080122;
  public static final int search_src_text = 0x7f080123;
  public static final int search_voice_btn = 0x7f080124;
  public static final int select_dialog_listview = 0x7f080125;
  public static final int selected = 0x7f080126;
  public static final int shortcut = 0x7f080129;
  public static final int smallLabel = 0x7f080131;
  public static final int snackbar_action = 0x7f080132;
  public static final int snackbar_text = 0x7f080133;
  public static final int spacer = 0x7f080136;
  public static final int split_action_bar = 0x7f080137;
  public static final int src_atop = 0x7f08013a;
  public static final int src_in = 0x7f08013b;
  public static final int src_over = 0x7f08013c;
  /**
   * staff_icon_img and stand_up_img get 0x7f08013d and 0x7f08013e. They follow src_over at 0x013c
   * and come before start at 0x0141.
   */
  public static final int staff_icon_img;
  public static final int stand_up_img;
  /**
   * Like the other fields with literals, this can be used in switch case labels and annotations,
   * unlike the blank finals.
   */
  public static final int start = 0x7f080141;
  public static final int state_aspect_ratio = 0x7f080142;
  public static final int state_rotate = 0x7f080143;
  public static final int state_scale = 0x7f080144;
  public static final int status_bar_latest_event_content = 0x7f080145;
  public static final int statusbarutil_fake_status_bar_view = 0x7f080146;
  public static final int statusbarutil_translucent_view = 0x7f080147;
  public static final int stretch = 0x7f080148;
  public static final int submenuarrow = 0x7f08014c;
  public static final int submit_area = 0x7f08014d;
  public static final int tabMode = 0x7f08014e;
  public static final int tag_glide = 0x7f08014f;
  public static final int tag_transition_group = 0x7f080150;
  public static final int tag_unhandled_key_event_manager = 0x7f080151;
  public static final int tag_unhandled_key_listeners = 0x7f080152;
  public static final int text = 0x7f080155;
  public static final int text2 = 0x7f080156;
  public static final int textSpacerNoButtons = 0x7f080157;
  public static final int textSpacerNoTitle = 0x7f080158;
  public static final int text_input_password_toggle = 0x7f08015a;
  public static final int text_view_crop = 0x7f08015c;
  public static final int text_view_rotate = 0x7f08015d;
  public static final int text_view_scale = 0x7f08015e;
  public static final int textinput_counter = 0x7f08015f;
  public static final int textinput_error = 0x7f080160;
  public static final int textinput_helper_text = 0x7f080161;
  public static final int time = 0x7f080162;
  public static final int title = 0x7f080163;
  public static final int titleDividerNoCustom = 0x7f080164;
  public static final int title_template = 0x7f08016a;
  public static final int toolbar = 0x7f08016c;
  public static final int toolbar_title = 0x7f08016d;
  public static final int top = 0x7f08016e;
  public static final int topPanel = 0x7f08016f;
  public static final int touch_outside = 0x7f080170;
  public static final int transition_current_scene = 0x7f080171;
  public static final int transition_layout_save = 0x7f080172;
  public static final int transition_position = 0x7f080173;
  public static final int transition_scene_layoutid_cache = 0x7f080174;
  public static final int transition_transform = 0x7f080175;
  public static final int tv_button_one = 0x7f080176;
  public static final int tv_button_two = 0x7f080177;
  public static final int tv_cancel = 0x7f080178;
  public static final int tv_dialog_title = 0x7f08017a;
  public static final int tv_toast = 0x7f08017b;
  public static final int ucrop = 0x7f08017f;
  public static final int ucrop_frame = 0x7f080180;
  public static final int ucrop_photobox = 0x7f080181;
  public static final int uniform = 0x7f080182;
  public static final int unlabeled = 0x7f080183;
  public static final int up = 0x7f080184;
  public static final int view_offset_helper = 0x7f0801a1;
  public static final int view_overlay = 0x7f0801a2;
  public static final int visible = 0x7f0801a3;
  public static final int wrap_content = 0x7f0801a6;
  public static final int wrapper_controls = 0x7f0801a7;
  public static final int wrapper_reset_rotate = 0x7f0801a8;
  public static final int wrapper_rotate_by_angle = 0x7f0801a9;
  public static final int wrapper_states = 0x7f0801aa;
  /**
   * The zxing_ fields run from 0x01ab to 0x01b8, rising by one per field except for a jump from
   * zxing_decode_succeeded (0x01b2) to zxing_possible_result_points (0x01b4).
   */
  public static final int zxing_back_button = 0x7f0801ab;
  public static final int zxing_barcode_scanner = 0x7f0801ac;
  public static final int zxing_barcode_surface = 0x7f0801ad;
  public static final int zxing_camera_closed = 0x7f0801ae;
  public static final int zxing_camera_error = 0x7f0801af;
  public static final int zxing_decode = 0x7f0801b0;
  public static final int zxing_decode_failed = 0x7f0801b1;
  public static final int zxing_decode_succeeded = 0x7f0801b2;
  public static final int zxing_possible_result_points = 0x7f0801b4;
  public static final int zxing_preview_failed = 0x7f0801b5;
  public static final int zxing_prewiew_size_ready = 0x7f0801b6;
  public static final int zxing_status_view = 0x7f0801b7;
  /**
   * Last field and, at 0x7f0801b8, the highest identifier in the class.
   */
  public static final int zxing_viewfinder_view = 0x7f0801b8;

  static {
    back_live_img = 0x7f080029;
    class_content_list = 0x7f08003f;
    class_prepare_item_img = 0x7f08004f;
    class_time_img = 0x7f080052;
    down_up_img = 0x7f080078;
    img_select_tv = 0x7f0800a1;
    leave_channel_img = 0x7f0800ad;
    live_msg_icon = 0x7f0800bd;
    live_msg_tv = 0x7f0800be;
    loudspeaker_img = 0x7f0800c8;
    microphone_img = 0x7f0800cf;
    // These two values sit just above pin's 0x7f0800fb in the declared list.
    player_full = 0x7f0800fc;
    player_pause = 0x7f0800fd;
    pro_brightness = 0x7f080100;
    pro_volume = 0x7f080101;
    staff_icon_img = 0x7f08013d;
    // The last assignment, entry 0x013e, placing stand_up_img just before start at 0x0141.
    stand_up_img = 0x7f08013e;
  }

  /**
   * Private and empty, since every member is static.
   */
  private R$id() {}
}
