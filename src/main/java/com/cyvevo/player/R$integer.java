/*
 * Holds the identifiers of integer resources, with type byte 0x09 under package 0x7f, and entries
 * rising by exactly one from 0x0000 to 0x000e down the list. Every field has a literal value, so
 * callers compiled against them keep their own copies of these numbers.
 */
package com.cyvevo.player;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f090000;
  public static final int abc_config_activityShortDur = 0x7f090001;
  public static final int app_bar_elevation_anim_duration = 0x7f090002;
  public static final int bottom_sheet_slide_duration = 0x7f090003;
  public static final int cancel_button_image_alpha = 0x7f090004;
  public static final int config_tooltipAnimTime = 0x7f090005;
  public static final int design_snackbar_text_max_lines = 0x7f090006;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f090007;
  public static final int hide_password_duration = 0x7f090008;
  public static final int mtrl_btn_anim_delay_ms = 0x7f090009;
  public static final int mtrl_btn_anim_duration_ms = 0x7f09000a;
  public static final int mtrl_chip_anim_duration = 0x7f09000b;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f09000c;
  public static final int show_password_duration = 0x7f09000d;
  public static final int status_bar_notification_info_maxnum = 0x7f09000e;
  public static final int ucrop_progress_loading_anim_time = 0x7f09000f;

  /**
   * Private, so the class cannot be instantiated from outside.
   */
  private R$integer() {}
}
