/*
 * Holds 793 int constants, each an Android string-resource identifier in the form 0xPPTTEEEE. The
 * high byte 0x7f is the package, the next byte 0x10 is the resource type, and both are shared by
 * every entry here; the low 16 bits are an entry index. The int holds no text: the text is reached
 * by handing the id to Android's resource lookup, for example Context.getString(int). Names run in
 * character order, and the indices rise with them from 0 (a_m) to 800 (your_sounds). There is no
 * state and no call order to keep.
 */
package com.dralalix.library;

/**
 * Being final, the class cannot be subclassed, and every member is static. Fields are read as
 * R$string.name with no instance.
 */
public final class R$string {

  /**
   * This is the only constructor. Being private, it stops other classes from creating instances,
   * which would carry nothing since every field is static.
   */
  private R$string() {}

  /**
   * Entry index 0, because 0x7f100000 minus the base 0x7f100000 is 0, so this is the lowest id
   * here. In decimal the value is 2131755008. It is positive because the top byte 0x7f leaves the
   * sign bit clear, and the same holds for every field here.
   */
  public static final int a_m = 0x7f100000;

  /**
   * Each field is static final and set by a constant expression, so Java treats it as a
   * compile-time constant. Other classes compiled against it embed the literal 0x7f100001 instead
   * of reading the field. A changed value here reaches them only once they are recompiled.
   */
  public static final int abc_action_bar_home_description = 0x7f100001;

  /**
   * To read an index, subtract the base: 0x7f100002 - 0x7f100000 = 2. Masking with 0xffff gives
   * the same result, because the upper half is fixed at 0x7f10 throughout this class.
   */
  public static final int abc_action_bar_up_description = 0x7f100002;

  public static final int abc_action_menu_overflow_description = 0x7f100003;

  public static final int abc_action_mode_done = 0x7f100004;

  public static final int abc_activity_chooser_view_see_all = 0x7f100005;

  public static final int abc_activitychooserview_choose_application = 0x7f100006;

  public static final int abc_capital_off = 0x7f100007;

  public static final int abc_capital_on = 0x7f100008;

  /**
   * The abc_menu_*_shortcut_label run takes consecutive indices 9 through 17 (0x09 to 0x11). Its
   * inner order (alt, ctrl, delete, enter, function, meta, shift, space, sym) comes from the
   * names' character order, not from any grouping of the values.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f100009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f10000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f10000c;

  public static final int abc_menu_function_shortcut_label = 0x7f10000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f10000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f10000f;

  public static final int abc_menu_space_shortcut_label = 0x7f100010;

  public static final int abc_menu_sym_shortcut_label = 0x7f100011;

  public static final int abc_prepend_shortcut_label = 0x7f100012;

  /**
   * abc_search_hint (0x13 = 19) sorts ahead of the abc_searchview_* names because '_' (0x5F) ranks
   * below 'v'. Ids follow full name order, so an underscore can split names that look related.
   */
  public static final int abc_search_hint = 0x7f100013;

  public static final int abc_searchview_description_clear = 0x7f100014;

  public static final int abc_searchview_description_query = 0x7f100015;

  public static final int abc_searchview_description_search = 0x7f100016;

  public static final int abc_searchview_description_submit = 0x7f100017;

  public static final int abc_searchview_description_voice = 0x7f100018;

  public static final int abc_shareactionprovider_share_with = 0x7f100019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;

  /**
   * The abc_ prefixed entries fill indices 1 to 27 (0x01 to 0x1b) without a break. about follows
   * directly at 0x1c = 28.
   */
  public static final int abc_toolbar_collapse_description = 0x7f10001b;

  public static final int about = 0x7f10001c;

  public static final int add_a_blocked_number = 0x7f10001d;

  public static final int add_favorites = 0x7f10001e;

  public static final int add_fingerprint = 0x7f10001f;

  public static final int add_new_sound = 0x7f100020;

  public static final int add_to_favorites = 0x7f100021;

  public static final int additional_info = 0x7f100022;

  public static final int alarm = 0x7f100023;

  public static final int alarm_goes_off_in = 0x7f100024;

  public static final int alarm_warning = 0x7f100025;

  public static final int album = 0x7f100026;

  public static final int altitude = 0x7f100027;

  public static final int always = 0x7f100028;

  public static final int an_error_occurred = 0x7f100029;

  public static final int app_icon_color = 0x7f10002a;

  public static final int app_icon_color_warning = 0x7f10002b;

  /**
   * Index 0x2c = 44. Like any entry, this value is an id and not text. Concatenating it into a
   * string would print the decimal 2131755052, so the text must be resolved through the resource
   * lookup.
   */
  public static final int app_name = 0x7f10002c;

  public static final int app_on_sd_card = 0x7f10002d;

  public static final int app_version = 0x7f10002e;

  public static final int appbar_scrolling_view_behavior = 0x7f10002f;

  public static final int append = 0x7f100030;

  public static final int append_filenames = 0x7f100031;

  public static final int apply_to_all = 0x7f100032;

  public static final int apply_to_all_apps = 0x7f100033;

  public static final int april = 0x7f100034;

  public static final int are_you_sure_delete = 0x7f100035;

  public static final int are_you_sure_recycle_bin = 0x7f100036;

  public static final int artist = 0x7f100037;

  public static final int ascending = 0x7f100038;

  public static final int at_start = 0x7f100039;

  public static final int attachments_num = 0x7f10003a;

  public static final int attachments_title_text = 0x7f10003b;

  /**
   * This is the first of a _text, _title, _url triple. "te" sorts below "ti" and both sort below
   * "u", so the triple takes three adjacent indices in that order: 0x3c, 0x3d and 0x3e, that is
   * 60, 61 and 62. The same layout repeats for the other text/title/url triples below.
   */
  public static final int audio_record_view_text = 0x7f10003c;

  public static final int audio_record_view_title = 0x7f10003d;

  public static final int audio_record_view_url = 0x7f10003e;

  public static final int august = 0x7f10003f;

  public static final int authentication_blocked = 0x7f100040;

  public static final int authentication_failed = 0x7f100041;

  public static final int autofittextview_text = 0x7f100042;

  public static final int autofittextview_title = 0x7f100043;

  public static final int autofittextview_url = 0x7f100044;

  public static final int background_color = 0x7f100045;

  public static final int before_asking_question = 0x7f100046;

  public static final int before_asking_question_read_faq = 0x7f100047;

  public static final int before_rate_read_faq = 0x7f100048;

  public static final int black_white = 0x7f100049;

  public static final int block_confirmation = 0x7f10004a;

  public static final int block_number = 0x7f10004b;

  public static final int block_numbers = 0x7f10004c;

  public static final int blocked_numbers = 0x7f10004d;

  public static final int bottom_navigation_bar_color = 0x7f10004e;

  public static final int bottom_sheet_behavior = 0x7f10004f;

  /**
   * brvah_load_complete, _end and _failed (80 to 82) come before brvah_loading (0x53 = 83). After
   * the shared "brvah_load", '_' ranks below 'i'.
   */
  public static final int brvah_load_complete = 0x7f100050;

  public static final int brvah_load_end = 0x7f100051;

  public static final int brvah_load_failed = 0x7f100052;

  public static final int brvah_loading = 0x7f100053;

  public static final int camera = 0x7f100054;

  /**
   * These fields are constant expressions, so they can serve as case labels in a switch. A switch
   * over cancel (0x55 = 85) and its neighbours compiles. Two labels with the same value in one
   * switch would be rejected, which is one reason every id here must stay distinct.
   */
  public static final int cancel = 0x7f100055;

  public static final int change_color = 0x7f100056;

  public static final int change_date_and_time_format = 0x7f100057;

  public static final int change_filter = 0x7f100058;

  public static final int changing_color_description = 0x7f100059;

  public static final int character_counter_content_description = 0x7f10005a;

  public static final int character_counter_overflowed_content_description = 0x7f10005b;

  public static final int character_counter_pattern = 0x7f10005c;

  public static final int chip_text = 0x7f10005d;

  public static final int clear_text_end_icon_content_description = 0x7f10005e;

  /**
   * This is index 0x5f = 95. The next constant, confirm_selection, is 0x61 = 97, so no field here
   * holds 0x7f100060. An id therefore cannot be computed by adding a field's position in this list
   * to the base.
   */
  public static final int click_select_destination = 0x7f10005f;

  /**
   * The values skip here but stay strictly increasing, so no two fields share an id. A new
   * constant that repeated an existing value would make two names resolve to one string.
   */
  public static final int confirm_selection = 0x7f100061;

  public static final int confirm_storage_access_text = 0x7f100062;

  public static final int confirm_storage_access_text_sd = 0x7f100063;

  public static final int confirm_storage_access_title = 0x7f100064;

  public static final int confirm_usb_storage_access_text = 0x7f100065;

  public static final int copy = 0x7f100066;

  public static final int copy_failed = 0x7f100067;

  public static final int copy_move = 0x7f100068;

  public static final int copy_move_failed = 0x7f100069;

  public static final int copy_to = 0x7f10006a;

  public static final int copy_to_clipboard = 0x7f10006b;

  public static final int copying = 0x7f10006c;

  public static final int copying_success = 0x7f10006d;

  public static final int copying_success_partial = 0x7f10006e;

  public static final int copyright = 0x7f10006f;

  public static final int could_not_create_file = 0x7f100070;

  public static final int could_not_create_folder = 0x7f100071;

  public static final int create_new = 0x7f100072;

  public static final int create_new_folder = 0x7f100073;

  public static final int create_shortcut = 0x7f100074;

  public static final int cropper_text = 0x7f100075;

  public static final int cropper_title = 0x7f100076;

  public static final int cropper_url = 0x7f100077;

  public static final int custom = 0x7f100078;

  public static final int customize_colors = 0x7f100079;

  public static final int customize_widget_colors = 0x7f10007a;

  public static final int dark_red = 0x7f10007b;

  public static final int dark_theme = 0x7f10007c;

  public static final int date_taken = 0x7f10007d;

  /**
   * days_raw (0x7e = 126) sits far from hours_raw (0x12d = 301), minutes_raw (0x172 = 370) and
   * seconds_raw (0x244 = 580). The shared _raw suffix does not group them, because ids follow the
   * full name from its first character.
   */
  public static final int days_raw = 0x7f10007e;

  public static final int december = 0x7f10007f;

  /**
   * 0x80 = 128 is the first index that needs the top bit of the low byte. The value 0x7f100080
   * stays well inside the 16-bit entry field, which reaches up to 0xffff = 65535 before touching
   * the type byte.
   */
  public static final int default_color = 0x7f100080;

  public static final int delete = 0x7f100081;

  public static final int deleting_folder = 0x7f100082;

  public static final int deletion_confirmation = 0x7f100083;

  public static final int deprecated_app = 0x7f100084;

  public static final int descending = 0x7f100085;

  public static final int destination = 0x7f100086;

  public static final int details = 0x7f100087;

  public static final int developer_description = 0x7f100088;

  public static final int device_os = 0x7f100089;

  public static final int direct_children_count = 0x7f10008a;

  public static final int discard = 0x7f10008b;

  public static final int dismiss = 0x7f10008c;

  public static final int do_not_ask_again = 0x7f10008d;

  public static final int donate = 0x7f10008e;

  public static final int donate_please = 0x7f10008f;

  public static final int donate_underlined = 0x7f100090;

  public static final int donate_url = 0x7f100091;

  public static final int download = 0x7f100092;

  public static final int duration = 0x7f100093;

  public static final int edit_with = 0x7f100094;

  public static final int email = 0x7f100095;

  public static final int email_label = 0x7f100096;

  public static final int empty_and_disable_recycle_bin = 0x7f100097;

  public static final int empty_name = 0x7f100098;

  public static final int empty_recycle_bin = 0x7f100099;

  public static final int empty_recycle_bin_confirmation = 0x7f10009a;

  public static final int enable_pull_to_refresh = 0x7f10009b;

  public static final int enter_pin = 0x7f10009c;

  public static final int error_icon_content_description = 0x7f10009d;

  public static final int espresso_text = 0x7f10009e;

  public static final int espresso_title = 0x7f10009f;

  public static final int espresso_url = 0x7f1000a0;

  public static final int event_bus_text = 0x7f1000a1;

  public static final int event_bus_title = 0x7f1000a2;

  public static final int event_bus_url = 0x7f1000a3;

  public static final int exif = 0x7f1000a4;

  /**
   * The exo_ block starts here and fills 165 to 204 (0xa5 to 0xcc), 40 entries. exoplayer_*
   * follows at 0xcd = 205 because, after "exo", '_' ranks below 'p'.
   */
  public static final int exo_controls_fastforward_description = 0x7f1000a5;

  public static final int exo_controls_fullscreen_description = 0x7f1000a6;

  public static final int exo_controls_hide = 0x7f1000a7;

  public static final int exo_controls_next_description = 0x7f1000a8;

  public static final int exo_controls_pause_description = 0x7f1000a9;

  public static final int exo_controls_play_description = 0x7f1000aa;

  public static final int exo_controls_previous_description = 0x7f1000ab;

  public static final int exo_controls_repeat_all_description = 0x7f1000ac;

  public static final int exo_controls_repeat_off_description = 0x7f1000ad;

  public static final int exo_controls_repeat_one_description = 0x7f1000ae;

  public static final int exo_controls_rewind_description = 0x7f1000af;

  public static final int exo_controls_show = 0x7f1000b0;

  public static final int exo_controls_shuffle_off_description = 0x7f1000b1;

  public static final int exo_controls_shuffle_on_description = 0x7f1000b2;

  public static final int exo_controls_stop_description = 0x7f1000b3;

  public static final int exo_controls_vr_description = 0x7f1000b4;

  public static final int exo_download_completed = 0x7f1000b5;

  public static final int exo_download_description = 0x7f1000b6;

  public static final int exo_download_downloading = 0x7f1000b7;

  public static final int exo_download_failed = 0x7f1000b8;

  public static final int exo_download_notification_channel_name = 0x7f1000b9;

  public static final int exo_download_removing = 0x7f1000ba;

  public static final int exo_item_list = 0x7f1000bb;

  public static final int exo_track_bitrate = 0x7f1000bc;

  public static final int exo_track_mono = 0x7f1000bd;

  public static final int exo_track_resolution = 0x7f1000be;

  public static final int exo_track_role_alternate = 0x7f1000bf;

  public static final int exo_track_role_closed_captions = 0x7f1000c0;

  public static final int exo_track_role_commentary = 0x7f1000c1;

  public static final int exo_track_role_supplementary = 0x7f1000c2;

  public static final int exo_track_selection_auto = 0x7f1000c3;

  public static final int exo_track_selection_none = 0x7f1000c4;

  public static final int exo_track_selection_title_audio = 0x7f1000c5;

  public static final int exo_track_selection_title_text = 0x7f1000c6;

  public static final int exo_track_selection_title_video = 0x7f1000c7;

  public static final int exo_track_stereo = 0x7f1000c8;

  public static final int exo_track_surround = 0x7f1000c9;

  public static final int exo_track_surround_5_point_1 = 0x7f1000ca;

  public static final int exo_track_surround_7_point_1 = 0x7f1000cb;

  public static final int exo_track_unknown = 0x7f1000cc;

  public static final int exoplayer_text = 0x7f1000cd;

  public static final int exoplayer_title = 0x7f1000ce;

  public static final int exoplayer_url = 0x7f1000cf;

  public static final int export_settings = 0x7f1000d0;

  public static final int exporting = 0x7f1000d1;

  public static final int exporting_failed = 0x7f1000d2;

  public static final int exporting_some_entries_failed = 0x7f1000d3;

  public static final int exporting_successful = 0x7f1000d4;

  public static final int exposed_dropdown_menu_content_description = 0x7f1000d5;

  public static final int exposure_time = 0x7f1000d6;

  public static final int extension = 0x7f1000d7;

  public static final int extension_cannot_be_empty = 0x7f1000d8;

  public static final int extra_large = 0x7f1000d9;

  /**
   * f_number (0xda = 218) sorts before every fab_* name because '_' (0x5F) is below 'a' (0x61).
   * The same rule puts a_m first in the class.
   */
  public static final int f_number = 0x7f1000da;

  public static final int fab_transformation_scrim_behavior = 0x7f1000db;

  public static final int fab_transformation_sheet_behavior = 0x7f1000dc;

  /**
   * The faq entries pair text and title for each number 1 through 8, filling indices 221 to 236
   * (0xdd to 0xec). Each title is its text id plus one: faq_3 text is 0xe1 = 225 and its title is
   * 0xe2 = 226.
   */
  public static final int faq_1_text_commons = 0x7f1000dd;

  public static final int faq_1_title_commons = 0x7f1000de;

  public static final int faq_2_text_commons = 0x7f1000df;

  public static final int faq_2_title_commons = 0x7f1000e0;

  public static final int faq_3_text_commons = 0x7f1000e1;

  public static final int faq_3_title_commons = 0x7f1000e2;

  public static final int faq_4_text_commons = 0x7f1000e3;

  public static final int faq_4_title_commons = 0x7f1000e4;

  public static final int faq_5_text_commons = 0x7f1000e5;

  public static final int faq_5_title_commons = 0x7f1000e6;

  public static final int faq_6_text_commons = 0x7f1000e7;

  public static final int faq_6_title_commons = 0x7f1000e8;

  public static final int faq_7_text_commons = 0x7f1000e9;

  public static final int faq_7_title_commons = 0x7f1000ea;

  public static final int faq_8_text_commons = 0x7f1000eb;

  public static final int faq_8_title_commons = 0x7f1000ec;

  public static final int favorites = 0x7f1000ed;

  public static final int february = 0x7f1000ee;

  public static final int file = 0x7f1000ef;

  public static final int file_already_exists = 0x7f1000f0;

  public static final int file_already_exists_overwrite = 0x7f1000f1;

  public static final int file_operations = 0x7f1000f2;

  public static final int file_saved = 0x7f1000f3;

  /**
   * filename and its three variants (244 to 247) sit between file_* and files_*. After "file", the
   * next characters '_', 'n' and 's' rise in that order.
   */
  public static final int filename = 0x7f1000f4;

  public static final int filename_cannot_be_empty = 0x7f1000f5;

  public static final int filename_invalid_characters = 0x7f1000f6;

  public static final int filename_invalid_characters_placeholder = 0x7f1000f7;

  public static final int files_count = 0x7f1000f8;

  public static final int files_default_empty_text = 0x7f1000f9;

  public static final int files_new_folder = 0x7f1000fa;

  public static final int files_new_folder_hint = 0x7f1000fb;

  public static final int files_restored_successfully = 0x7f1000fc;

  public static final int filter = 0x7f1000fd;

  public static final int filters_text = 0x7f1000fe;

  public static final int filters_title = 0x7f1000ff;

  /**
   * The index crosses from 0xff = 255 (filters_title) to 0x100 = 256. The carry moves 0x7f1000ff
   * to 0x7f100100, touching only the entry field's upper byte and leaving the 0x10 type byte as it
   * was.
   */
  public static final int filters_url = 0x7f100100;

  /**
   * fingerprint (0x101 = 257) is followed by the fingerprint_acquired_*, fingerprint_error_*,
   * _not_recognized and _setup_successfully names, up to 0x10e = 270. Only then does fingerprints
   * come, at 271, because '_' sorts below 's'.
   */
  public static final int fingerprint = 0x7f100101;

  public static final int fingerprint_acquired_imager_dirty = 0x7f100102;

  public static final int fingerprint_acquired_insufficient = 0x7f100103;

  public static final int fingerprint_acquired_partial = 0x7f100104;

  public static final int fingerprint_acquired_too_fast = 0x7f100105;

  public static final int fingerprint_acquired_too_slow = 0x7f100106;

  public static final int fingerprint_error_canceled = 0x7f100107;

  public static final int fingerprint_error_hw_not_available = 0x7f100108;

  public static final int fingerprint_error_lockout = 0x7f100109;

  public static final int fingerprint_error_no_space = 0x7f10010a;

  public static final int fingerprint_error_timeout = 0x7f10010b;

  public static final int fingerprint_error_unable_to_process = 0x7f10010c;

  public static final int fingerprint_not_recognized = 0x7f10010d;

  public static final int fingerprint_setup_successfully = 0x7f10010e;

  public static final int fingerprints = 0x7f10010f;

  public static final int focal_length = 0x7f100110;

  public static final int folder = 0x7f100111;

  public static final int folder_already_exists = 0x7f100112;

  public static final int follow_us = 0x7f100113;

  public static final int font_size = 0x7f100114;

  public static final int force_portrait_mode = 0x7f100115;

  public static final int foreground_color = 0x7f100116;

  public static final int frequently_asked_questions = 0x7f100117;

  /**
   * Each weekday except sunday takes three adjacent ids: the bare name, then _letter, then _short.
   * Here that is friday 280, friday_letter 281 and friday_short 282. The weekday groups are spread
   * through the class by name, not placed in calendar order.
   */
  public static final int friday = 0x7f100118;

  public static final int friday_letter = 0x7f100119;

  public static final int friday_short = 0x7f10011a;

  public static final int gesture_views_text = 0x7f10011b;

  public static final int gesture_views_title = 0x7f10011c;

  public static final int gesture_views_url = 0x7f10011d;

  public static final int gif_drawable_text = 0x7f10011e;

  public static final int gif_drawable_title = 0x7f10011f;

  public static final int gif_drawable_url = 0x7f100120;

  public static final int glide_text = 0x7f100121;

  public static final int glide_title = 0x7f100122;

  public static final int glide_url = 0x7f100123;

  public static final int go_to_settings = 0x7f100124;

  public static final int gps_coordinates = 0x7f100125;

  public static final int gson_text = 0x7f100126;

  public static final int gson_title = 0x7f100127;

  public static final int gson_url = 0x7f100128;

  public static final int hide = 0x7f100129;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f10012a;

  public static final int hide_folder = 0x7f10012b;

  public static final int hide_the_recycle_bin = 0x7f10012c;

  public static final int hours_raw = 0x7f10012d;

  public static final int icon_content_description = 0x7f10012e;

  public static final int ijkplayer_dummy = 0x7f10012f;

  public static final int import_settings = 0x7f100130;

  public static final int importing = 0x7f100131;

  public static final int importing_failed = 0x7f100132;

  public static final int importing_some_entries_failed = 0x7f100133;

  public static final int importing_successful = 0x7f100134;

  /**
   * The in_ month names take 309 to 320 (0x135 to 0x140) in alphabetical order, not calendar
   * order. in_april comes first and in_september last, so offsetting from in_january by a month
   * number gives the wrong id.
   */
  public static final int in_april = 0x7f100135;

  public static final int in_august = 0x7f100136;

  public static final int in_december = 0x7f100137;

  public static final int in_february = 0x7f100138;

  public static final int in_january = 0x7f100139;

  public static final int in_july = 0x7f10013a;

  public static final int in_june = 0x7f10013b;

  public static final int in_march = 0x7f10013c;

  public static final int in_may = 0x7f10013d;

  public static final int in_november = 0x7f10013e;

  public static final int in_october = 0x7f10013f;

  public static final int in_september = 0x7f100140;

  public static final int indicator_fast_scroll_text = 0x7f100141;

  public static final int indicator_fast_scroll_title = 0x7f100142;

  public static final int indicator_fast_scroll_url = 0x7f100143;

  public static final int insert_pattern = 0x7f100144;

  public static final int insert_text_here = 0x7f100145;

  public static final int internal = 0x7f100146;

  public static final int invalid_destination = 0x7f100147;

  public static final int invalid_file_format = 0x7f100148;

  public static final int invalid_name = 0x7f100149;

  public static final int invite_friends_underlined = 0x7f10014a;

  public static final int invite_via = 0x7f10014b;

  public static final int iso_speed = 0x7f10014c;

  public static final int it_is_free = 0x7f10014d;

  public static final int items_selected = 0x7f10014e;

  /**
   * january (0x14f = 335) is far from february (0xee = 238) and december (0x7f = 127). The plain
   * month names are also placed by name order, so no month's id can be derived from another's.
   */
  public static final int january = 0x7f10014f;

  public static final int joda_text = 0x7f100150;

  public static final int joda_title = 0x7f100151;

  public static final int joda_url = 0x7f100152;

  public static final int july = 0x7f100153;

  public static final int jump_ad = 0x7f100154;

  public static final int june = 0x7f100155;

  public static final int keep_both = 0x7f100156;

  public static final int keep_last_modified = 0x7f100157;

  public static final int kotlin_text = 0x7f100158;

  public static final int kotlin_title = 0x7f100159;

  public static final int kotlin_url = 0x7f10015a;

  public static final int label = 0x7f10015b;

  public static final int large = 0x7f10015c;

  public static final int last_modified = 0x7f10015d;

  /**
   * leak_canary_title (0x15e = 350) sorts before leakcanary_text (351) and leakcanary_url (352),
   * because its '_' after "leak" ranks below 'c'. Unlike the other triples, the title comes first
   * here. A lookup by the prefix leakcanary_ finds only two of the three.
   */
  public static final int leak_canary_title = 0x7f10015e;

  public static final int leakcanary_text = 0x7f10015f;

  public static final int leakcanary_url = 0x7f100160;

  public static final int lib_name = 0x7f100161;

  public static final int light_theme = 0x7f100162;

  public static final int lock_folder = 0x7f100163;

  public static final int lock_folder_notice = 0x7f100164;

  public static final int make_sure_latest = 0x7f100165;

  public static final int manage_blocked_numbers = 0x7f100166;

  public static final int march = 0x7f100167;

  public static final int maximum_share_reached = 0x7f100168;

  public static final int may = 0x7f100169;

  public static final int maybe = 0x7f10016a;

  public static final int medium = 0x7f10016b;

  public static final int merge = 0x7f10016c;

  public static final int message_pattern_cleared = 0x7f10016d;

  public static final int message_pattern_detected = 0x7f10016e;

  public static final int message_pattern_dot_added = 0x7f10016f;

  public static final int message_pattern_started = 0x7f100170;

  public static final int migrating = 0x7f100171;

  public static final int minutes_raw = 0x7f100172;

  public static final int monday = 0x7f100173;

  public static final int monday_letter = 0x7f100174;

  public static final int monday_short = 0x7f100175;

  public static final int more_apps_from_us_underlined = 0x7f100176;

  public static final int more_apps_underlined = 0x7f100177;

  public static final int more_info = 0x7f100178;

  public static final int move = 0x7f100179;

  public static final int move_items_into_recycle_bin = 0x7f10017a;

  public static final int move_to = 0x7f10017b;

  public static final int move_to_recycle_bin_confirmation = 0x7f10017c;

  public static final int moving = 0x7f10017d;

  public static final int moving_recycle_bin_items_disabled = 0x7f10017e;

  public static final int moving_success = 0x7f10017f;

  public static final int moving_success_partial = 0x7f100180;

  /**
   * The mtrl_ block spans 385 to 418 (0x181 to 0x1a2), 34 entries. The mtrl_picker_* names take
   * 388 onward within it.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f100181;

  public static final int mtrl_chip_close_icon_content_description = 0x7f100182;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100183;

  public static final int mtrl_picker_a11y_next_month = 0x7f100184;

  public static final int mtrl_picker_a11y_prev_month = 0x7f100185;

  public static final int mtrl_picker_announce_current_selection = 0x7f100186;

  public static final int mtrl_picker_cancel = 0x7f100187;

  public static final int mtrl_picker_confirm = 0x7f100188;

  public static final int mtrl_picker_date_header_selected = 0x7f100189;

  public static final int mtrl_picker_date_header_title = 0x7f10018a;

  public static final int mtrl_picker_date_header_unselected = 0x7f10018b;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f10018c;

  public static final int mtrl_picker_invalid_format = 0x7f10018d;

  public static final int mtrl_picker_invalid_format_example = 0x7f10018e;

  public static final int mtrl_picker_invalid_format_use = 0x7f10018f;

  public static final int mtrl_picker_invalid_range = 0x7f100190;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f100191;

  public static final int mtrl_picker_out_of_range = 0x7f100192;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f100193;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f100194;

  public static final int mtrl_picker_range_header_selected = 0x7f100195;

  public static final int mtrl_picker_range_header_title = 0x7f100196;

  public static final int mtrl_picker_range_header_unselected = 0x7f100197;

  public static final int mtrl_picker_save = 0x7f100198;

  public static final int mtrl_picker_text_input_date_hint = 0x7f100199;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10019a;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10019b;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f10019c;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f10019d;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f10019e;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f10019f;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1001a0;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1001a1;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1001a2;

  public static final int must_make_default_dialer = 0x7f1001a3;

  public static final int my_email = 0x7f1001a4;

  public static final int my_website = 0x7f1001a5;

  public static final int name = 0x7f1001a6;

  public static final int name_taken = 0x7f1001a7;

  public static final int never = 0x7f1001a8;

  public static final int new_app = 0x7f1001a9;

  public static final int next = 0x7f1001aa;

  /**
   * no (0x1ab = 427) precedes every no_* name because a prefix sorts before its extensions. none
   * (0x1be = 446) follows them all, because '_' is below 'n'.
   */
  public static final int no = 0x7f1001ab;

  public static final int no_access_to_contacts = 0x7f1001ac;

  public static final int no_app_found = 0x7f1001ad;

  public static final int no_audio_permissions = 0x7f1001ae;

  public static final int no_camera_permissions = 0x7f1001af;

  public static final int no_contacts_found = 0x7f1001b0;

  public static final int no_contacts_permission = 0x7f1001b1;

  public static final int no_entries_for_exporting = 0x7f1001b2;

  public static final int no_entries_for_importing = 0x7f1001b3;

  public static final int no_files_selected = 0x7f1001b4;

  public static final int no_fingerprints_registered = 0x7f1001b5;

  public static final int no_items_found = 0x7f1001b6;

  public static final int no_net = 0x7f1001b7;

  public static final int no_new_items = 0x7f1001b8;

  public static final int no_reminder = 0x7f1001b9;

  public static final int no_sound = 0x7f1001ba;

  public static final int no_space = 0x7f1001bb;

  public static final int no_storage_permissions = 0x7f1001bc;

  public static final int no_url = 0x7f1001bd;

  public static final int none = 0x7f1001be;

  public static final int not_blocking_anyone = 0x7f1001bf;

  public static final int notes = 0x7f1001c0;

  public static final int notice = 0x7f1001c1;

  public static final int notification = 0x7f1001c2;

  public static final int notifications_disabled = 0x7f1001c3;

  public static final int november = 0x7f1001c4;

  public static final int number = 0x7f1001c5;

  public static final int number_picker_text = 0x7f1001c6;

  public static final int number_picker_title = 0x7f1001c7;

  public static final int number_picker_url = 0x7f1001c8;

  public static final int october = 0x7f1001c9;

  public static final int ok = 0x7f1001ca;

  public static final int open_with = 0x7f1001cb;

  public static final int otto_text = 0x7f1001cc;

  public static final int otto_title = 0x7f1001cd;

  public static final int otto_url = 0x7f1001ce;

  public static final int out_of_memory_error = 0x7f1001cf;

  public static final int overwrite = 0x7f1001d0;

  /**
   * Index 0x1d1 = 465. Like a_m, this name sorts ahead of longer names that share its first
   * letter, because '_' ranks below every lowercase letter.
   */
  public static final int p_m = 0x7f1001d1;

  public static final int package_name = 0x7f1001d2;

  public static final int panorama_view_text = 0x7f1001d3;

  public static final int panorama_view_title = 0x7f1001d4;

  public static final int panorama_view_url = 0x7f1001d5;

  public static final int password_protect_file_deletion = 0x7f1001d6;

  public static final int password_protect_hidden_items = 0x7f1001d7;

  public static final int password_protect_whole_app = 0x7f1001d8;

  public static final int password_toggle_content_description = 0x7f1001d9;

  public static final int path = 0x7f1001da;

  /**
   * path_password_eye and its two _mask_* forms (475 to 477) come before
   * path_password_strike_through (0x1de = 478). After the shared "path_password_", 'e' sorts below
   * 's'.
   */
  public static final int path_password_eye = 0x7f1001db;

  public static final int path_password_eye_mask_strike_through = 0x7f1001dc;

  public static final int path_password_eye_mask_visible = 0x7f1001dd;

  public static final int path_password_strike_through = 0x7f1001de;

  /**
   * pattern_renaming (480) sits between the bare pattern (479) and the pattern_text, _title, _url
   * triple (481 to 483), because 'r' precedes 't' and 'u'. This is why a name can interrupt a
   * family of related ids.
   */
  public static final int pattern = 0x7f1001df;

  public static final int pattern_renaming = 0x7f1001e0;

  public static final int pattern_text = 0x7f1001e1;

  public static final int pattern_title = 0x7f1001e2;

  public static final int pattern_url = 0x7f1001e3;

  public static final int photoview_text = 0x7f1001e4;

  public static final int photoview_title = 0x7f1001e5;

  public static final int photoview_url = 0x7f1001e6;

  public static final int picasso_text = 0x7f1001e7;

  public static final int picasso_title = 0x7f1001e8;

  public static final int picasso_url = 0x7f1001e9;

  public static final int pin = 0x7f1001ea;

  public static final int place_finger = 0x7f1001eb;

  public static final int playpause = 0x7f1001ec;

  public static final int please_enter_pin = 0x7f1001ed;

  public static final int please_select_destination = 0x7f1001ee;

  public static final int prepend_filenames = 0x7f1001ef;

  public static final int prevent_phone_from_sleeping = 0x7f1001f0;

  public static final int previous = 0x7f1001f1;

  public static final int primary_color = 0x7f1001f2;

  public static final int print = 0x7f1001f3;

  /**
   * pro (0x1f4 = 500) and pro_app_refund (501) precede proceed_with_deletion (502). "pro" ends
   * first, and '_' ranks below 'c'.
   */
  public static final int pro = 0x7f1001f4;

  public static final int pro_app_refund = 0x7f1001f5;

  public static final int proceed_with_deletion = 0x7f1001f6;

  public static final int progress = 0x7f1001f7;

  public static final int properties = 0x7f1001f8;

  public static final int protection_setup_successfully = 0x7f1001f9;

  public static final int purchase = 0x7f1001fa;

  public static final int purchase_simple_thank_you = 0x7f1001fb;

  public static final int purchase_thank_you = 0x7f1001fc;

  public static final int random = 0x7f1001fd;

  public static final int rate = 0x7f1001fe;

  public static final int rate_our_app = 0x7f1001ff;

  /**
   * Index 0x200 = 512. The entry field's upper byte becomes 2 while the lower byte restarts at 00,
   * an ordinary carry that needs no special case when reading or comparing ids.
   */
  public static final int rate_us_prompt = 0x7f100200;

  public static final int rate_us_underlined = 0x7f100201;

  public static final int rationale_ask = 0x7f100202;

  public static final int rationale_ask_again = 0x7f100203;

  public static final int read_faq = 0x7f100204;

  public static final int read_it = 0x7f100205;

  public static final int recycle_bin = 0x7f100206;

  public static final int recycle_bin_cleaning_interval = 0x7f100207;

  /**
   * recycle_bin_emptied (0x208 = 520) comes before recycle_bin_empty (521). After "empt", 'i'
   * sorts below 'y', so a longer name can precede a shorter one when they differ before the
   * shorter one ends.
   */
  public static final int recycle_bin_emptied = 0x7f100208;

  public static final int recycle_bin_empty = 0x7f100209;

  public static final int redo = 0x7f10020a;

  public static final int refresh = 0x7f10020b;

  public static final int reminder_triggers_in = 0x7f10020c;

  public static final int reminder_warning = 0x7f10020d;

  public static final int remove = 0x7f10020e;

  public static final int remove_from_favorites = 0x7f10020f;

  public static final int rename = 0x7f100210;

  public static final int rename_date_time_pattern = 0x7f100211;

  public static final int rename_file = 0x7f100212;

  public static final int rename_file_error = 0x7f100213;

  public static final int rename_folder = 0x7f100214;

  public static final int rename_folder_empty = 0x7f100215;

  public static final int rename_folder_error = 0x7f100216;

  public static final int rename_folder_exists = 0x7f100217;

  public static final int rename_folder_ok = 0x7f100218;

  public static final int rename_folder_root = 0x7f100219;

  public static final int renaming_folder = 0x7f10021a;

  public static final int repeat_pattern = 0x7f10021b;

  public static final int repeat_pin = 0x7f10021c;

  public static final int reprint_text = 0x7f10021d;

  public static final int reprint_title = 0x7f10021e;

  public static final int reprint_url = 0x7f10021f;

  public static final int request_the_required_permissions = 0x7f100220;

  public static final int resolution = 0x7f100221;

  public static final int restore_all_files = 0x7f100222;

  public static final int restore_defaults = 0x7f100223;

  public static final int restore_selected_files = 0x7f100224;

  public static final int restore_this_file = 0x7f100225;

  public static final int robolectric_text = 0x7f100226;

  public static final int robolectric_title = 0x7f100227;

  public static final int robolectric_url = 0x7f100228;

  public static final int root = 0x7f100229;

  public static final int rtl_viewpager_text = 0x7f10022a;

  public static final int rtl_viewpager_title = 0x7f10022b;

  public static final int rtl_viewpager_url = 0x7f10022c;

  /**
   * This id is 0x234 = 564, while the constant just before it is 0x22c = 556. The values 557 to
   * 563 belong to no field here. As at 0x60, the list stays increasing but not contiguous.
   */
  public static final int sanselan_text = 0x7f100234;

  public static final int sanselan_title = 0x7f100235;

  public static final int sanselan_url = 0x7f100236;

  public static final int saturday = 0x7f100237;

  public static final int saturday_letter = 0x7f100238;

  public static final int saturday_short = 0x7f100239;

  public static final int save = 0x7f10023a;

  public static final int save_as = 0x7f10023b;

  public static final int save_before_closing = 0x7f10023c;

  public static final int saving = 0x7f10023d;

  public static final int saving_label = 0x7f10023e;

  public static final int scrolling = 0x7f10023f;

  public static final int sd_card = 0x7f100240;

  public static final int sd_card_usb_same = 0x7f100241;

  public static final int search = 0x7f100242;

  public static final int search_menu_title = 0x7f100243;

  public static final int seconds_raw = 0x7f100244;

  public static final int security = 0x7f100245;

  public static final int select_a_different_color = 0x7f100246;

  public static final int select_all = 0x7f100247;

  public static final int select_destination = 0x7f100248;

  public static final int select_file = 0x7f100249;

  public static final int select_folder = 0x7f10024a;

  public static final int select_storage = 0x7f10024b;

  public static final int september = 0x7f10024c;

  public static final int set_as = 0x7f10024d;

  public static final int set_as_default = 0x7f10024e;

  public static final int settings = 0x7f10024f;

  public static final int settings_exported_successfully = 0x7f100250;

  public static final int settings_imported_successfully = 0x7f100251;

  /**
   * The settings_language_ suffixes run from 594 to 635 (0x252 to 0x27b), 42 ids, ordered by the
   * suffix text. zh_cn (634) precedes zh_tw (635) because 'c' is below 't'.
   */
  public static final int settings_language_ar = 0x7f100252;

  public static final int settings_language_be = 0x7f100253;

  public static final int settings_language_bg = 0x7f100254;

  public static final int settings_language_cs = 0x7f100255;

  public static final int settings_language_da = 0x7f100256;

  public static final int settings_language_de = 0x7f100257;

  public static final int settings_language_el = 0x7f100258;

  public static final int settings_language_en = 0x7f100259;

  public static final int settings_language_es = 0x7f10025a;

  public static final int settings_language_fa = 0x7f10025b;

  public static final int settings_language_fi = 0x7f10025c;

  public static final int settings_language_fr = 0x7f10025d;

  public static final int settings_language_ha = 0x7f10025e;

  public static final int settings_language_hi = 0x7f10025f;

  public static final int settings_language_hr = 0x7f100260;

  public static final int settings_language_hu = 0x7f100261;

  public static final int settings_language_in = 0x7f100262;

  public static final int settings_language_it = 0x7f100263;

  public static final int settings_language_iw = 0x7f100264;

  public static final int settings_language_ja = 0x7f100265;

  public static final int settings_language_kk = 0x7f100266;

  public static final int settings_language_ko = 0x7f100267;

  public static final int settings_language_ms = 0x7f100268;

  public static final int settings_language_nl = 0x7f100269;

  public static final int settings_language_pl = 0x7f10026a;

  public static final int settings_language_pt = 0x7f10026b;

  public static final int settings_language_ro = 0x7f10026c;

  public static final int settings_language_ru = 0x7f10026d;

  public static final int settings_language_sk = 0x7f10026e;

  public static final int settings_language_sr = 0x7f10026f;

  public static final int settings_language_sv = 0x7f100270;

  public static final int settings_language_sw = 0x7f100271;

  public static final int settings_language_ta = 0x7f100272;

  public static final int settings_language_te = 0x7f100273;

  public static final int settings_language_th = 0x7f100274;

  public static final int settings_language_tl = 0x7f100275;

  public static final int settings_language_tr = 0x7f100276;

  public static final int settings_language_uk = 0x7f100277;

  public static final int settings_language_ur = 0x7f100278;

  public static final int settings_language_vi = 0x7f100279;

  public static final int settings_language_zh_cn = 0x7f10027a;

  public static final int settings_language_zh_tw = 0x7f10027b;

  /**
   * share (0x27c = 636) and the share_* names (637 to 639) precede shared (0x280 = 640), because
   * '_' ranks below 'd'.
   */
  public static final int share = 0x7f10027c;

  public static final int share_colors_success = 0x7f10027d;

  public static final int share_text = 0x7f10027e;

  public static final int share_via = 0x7f10027f;

  public static final int shared = 0x7f100280;

  public static final int show_hidden_items = 0x7f100281;

  public static final int show_info_bubble = 0x7f100282;

  public static final int show_the_recycle_bin = 0x7f100283;

  public static final int sideloaded_app = 0x7f100284;

  public static final int simple_commons = 0x7f100285;

  public static final int simple_renaming = 0x7f100286;

  public static final int size = 0x7f100287;

  public static final int skip = 0x7f100288;

  public static final int skip_delete_confirmation = 0x7f100289;

  public static final int small = 0x7f10028a;

  public static final int sms_mms_text = 0x7f10028b;

  public static final int sms_mms_title = 0x7f10028c;

  public static final int sms_mms_url = 0x7f10028d;

  public static final int snooze = 0x7f10028e;

  public static final int snooze_time = 0x7f10028f;

  public static final int solarized = 0x7f100290;

  public static final int song_title = 0x7f100291;

  public static final int sort_by = 0x7f100292;

  public static final int sort_numeric_parts = 0x7f100293;

  public static final int sort_randomly = 0x7f100294;

  public static final int source = 0x7f100295;

  public static final int source_and_destination_same = 0x7f100296;

  public static final int source_file_doesnt_exist = 0x7f100297;

  public static final int startup = 0x7f100298;

  public static final int status_bar_notification_info_overflow = 0x7f100299;

  public static final int stetho_text = 0x7f10029a;

  public static final int stetho_title = 0x7f10029b;

  public static final int stetho_url = 0x7f10029c;

  public static final int stop_showing_hidden = 0x7f10029d;

  /**
   * The str_ block runs from 670 to 728 (0x29e to 0x2d8), 59 entries. string_to_add (0x2d9 = 729)
   * follows it because "str_" sorts before "stri".
   */
  public static final int str_btn_parse_url = 0x7f10029e;

  public static final int str_click_the_download_button = 0x7f10029f;

  public static final int str_copy_the_video_url = 0x7f1002a0;

  public static final int str_dialog_delete_video_desc = 0x7f1002a1;

  public static final int str_dialog_delete_video_tip = 0x7f1002a2;

  public static final int str_dialog_delete_video_tip_count = 0x7f1002a3;

  public static final int str_dialog_no_delete_video = 0x7f1002a4;

  public static final int str_dialog_prop_folder_count = 0x7f1002a5;

  public static final int str_dialog_prop_folder_date = 0x7f1002a6;

  public static final int str_dialog_prop_folder_location = 0x7f1002a7;

  public static final int str_dialog_prop_folder_size = 0x7f1002a8;

  public static final int str_dialog_prop_text = 0x7f1002a9;

  public static final int str_dialog_rename_fail = 0x7f1002aa;

  public static final int str_dialog_rename_folder_tip = 0x7f1002ab;

  public static final int str_dialog_text_del = 0x7f1002ac;

  public static final int str_dialog_text_prop = 0x7f1002ad;

  public static final int str_dialog_text_rename = 0x7f1002ae;

  public static final int str_home_input_hint = 0x7f1002af;

  public static final int str_home_paste_url = 0x7f1002b0;

  public static final int str_how_to_download = 0x7f1002b1;

  public static final int str_menu_download = 0x7f1002b2;

  public static final int str_menu_select = 0x7f1002b3;

  public static final int str_menu_sort = 0x7f1002b4;

  public static final int str_no_files_found = 0x7f1002b5;

  public static final int str_paste_video_url_into_the_input_box = 0x7f1002b6;

  public static final int str_permission_request = 0x7f1002b7;

  public static final int str_privacy_policy = 0x7f1002b8;

  public static final int str_prop_duration = 0x7f1002b9;

  public static final int str_prop_format = 0x7f1002ba;

  public static final int str_prop_resolution = 0x7f1002bb;

  public static final int str_prop_total_time = 0x7f1002bc;

  public static final int str_prop_video_count = 0x7f1002bd;

  public static final int str_repeat_name = 0x7f1002be;

  public static final int str_select_delete_video = 0x7f1002bf;

  public static final int str_select_photo_text = 0x7f1002c0;

  public static final int str_select_videos = 0x7f1002c1;

  public static final int str_set_about = 0x7f1002c2;

  public static final int str_set_disclaimer = 0x7f1002c3;

  public static final int str_set_download_path = 0x7f1002c4;

  public static final int str_set_general = 0x7f1002c5;

  public static final int str_set_lan_auto = 0x7f1002c6;

  public static final int str_set_lan_title = 0x7f1002c7;

  public static final int str_set_rate_us = 0x7f1002c8;

  public static final int str_set_settings = 0x7f1002c9;

  public static final int str_set_share = 0x7f1002ca;

  public static final int str_set_version_code = 0x7f1002cb;

  /**
   * The str_set_* names (706 to 715) precede str_setting_create_folder (0x2cc = 716). After
   * "str_set", '_' ranks below 't', so the longer word lands after the whole str_set_ group.
   */
  public static final int str_setting_create_folder = 0x7f1002cc;

  public static final int str_share_content = 0x7f1002cd;

  public static final int str_sort_type = 0x7f1002ce;

  public static final int str_tab_photo = 0x7f1002cf;

  public static final int str_tab_url = 0x7f1002d0;

  public static final int str_tab_video = 0x7f1002d1;

  public static final int str_text_name = 0x7f1002d2;

  public static final int str_toast_download_fail = 0x7f1002d3;

  public static final int str_toast_request_error = 0x7f1002d4;

  public static final int str_toast_start_download = 0x7f1002d5;

  public static final int str_toast_url_empty = 0x7f1002d6;

  public static final int str_toast_url_error = 0x7f1002d7;

  public static final int str_url_parse = 0x7f1002d8;

  public static final int string_to_add = 0x7f1002d9;

  public static final int subsampling_text = 0x7f1002da;

  public static final int subsampling_title = 0x7f1002db;

  public static final int subsampling_url = 0x7f1002dc;

  /**
   * sunday carries four ids instead of three: the bare name, _first, _letter and _short, at 733 to
   * 736. The three-per-weekday layout therefore does not hold for it.
   */
  public static final int sunday = 0x7f1002dd;

  public static final int sunday_first = 0x7f1002de;

  public static final int sunday_letter = 0x7f1002df;

  public static final int sunday_short = 0x7f1002e0;

  public static final int system_sounds = 0x7f1002e1;

  public static final int temporarily_show_hidden = 0x7f1002e2;

  public static final int text = 0x7f1002e3;

  public static final int text_color = 0x7f1002e4;

  public static final int thank_you = 0x7f1002e5;

  public static final int thank_you_url = 0x7f1002e6;

  public static final int theme = 0x7f1002e7;

  public static final int third_party_licences = 0x7f1002e8;

  public static final int third_party_licences_underlined = 0x7f1002e9;

  public static final int thursday = 0x7f1002ea;

  public static final int thursday_letter = 0x7f1002eb;

  public static final int thursday_short = 0x7f1002ec;

  public static final int tips_not_wifi = 0x7f1002ed;

  public static final int tips_not_wifi_cancel = 0x7f1002ee;

  public static final int tips_not_wifi_confirm = 0x7f1002ef;

  public static final int title = 0x7f1002f0;

  public static final int title_settings_dialog = 0x7f1002f1;

  public static final int today = 0x7f1002f2;

  public static final int tomorrow = 0x7f1002f3;

  public static final int transparent = 0x7f1002f4;

  public static final int transparent_color = 0x7f1002f5;

  public static final int tuesday = 0x7f1002f6;

  public static final int tuesday_letter = 0x7f1002f7;

  public static final int tuesday_short = 0x7f1002f8;

  public static final int two_string_placeholder = 0x7f1002f9;

  public static final int type_2_characters = 0x7f1002fa;

  public static final int undo = 0x7f1002fb;

  public static final int undo_changes = 0x7f1002fc;

  public static final int undo_changes_confirmation = 0x7f1002fd;

  public static final int unhide = 0x7f1002fe;

  public static final int unhide_folder = 0x7f1002ff;

  public static final int unknown = 0x7f100300;

  public static final int unknown_error_occurred = 0x7f100301;

  public static final int unlock_folder = 0x7f100302;

  public static final int update_thank_you = 0x7f100303;

  public static final int upgrade = 0x7f100304;

  public static final int upgrade_calendar = 0x7f100305;

  /**
   * upgrade_to_pro, _long and _long_click (774 to 776) nest by prefix. Each longer name directly
   * follows the name it extends, since a prefix sorts before its extensions and nothing else here
   * falls between them.
   */
  public static final int upgrade_to_pro = 0x7f100306;

  public static final int upgrade_to_pro_long = 0x7f100307;

  public static final int upgrade_to_pro_long_click = 0x7f100308;

  /**
   * usb (0x309 = 777) and usb_detected (778) precede use_24_hour_time_format (779), because 'b' is
   * below 'e'. Within use_*, '2' (0x32) sorts below every letter, so the digit-led name comes
   * first.
   */
  public static final int usb = 0x7f100309;

  public static final int usb_detected = 0x7f10030a;

  public static final int use_24_hour_time_format = 0x7f10030b;

  public static final int use_default = 0x7f10030c;

  public static final int use_english_language = 0x7f10030d;

  public static final int use_for_this_folder = 0x7f10030e;

  public static final int use_same_snooze = 0x7f10030f;

  public static final int value_copied_to_clipboard = 0x7f100310;

  public static final int vibrate_on_button_press = 0x7f100311;

  public static final int visibility = 0x7f100312;

  /**
   * website_label (0x313 = 787) precedes wednesday (788). The third characters 'b' and 'd' decide
   * the order, so the weekday group starts after it.
   */
  public static final int website_label = 0x7f100313;

  public static final int wednesday = 0x7f100314;

  public static final int wednesday_letter = 0x7f100315;

  public static final int wednesday_short = 0x7f100316;

  public static final int whats_new = 0x7f100317;

  public static final int whats_new_disclaimer = 0x7f100318;

  public static final int widgets = 0x7f100319;

  public static final int wrong_pattern = 0x7f10031a;

  public static final int wrong_pin = 0x7f10031b;

  public static final int wrong_root_selected = 0x7f10031c;

  public static final int wrong_root_selected_usb = 0x7f10031d;

  public static final int yes = 0x7f10031e;

  public static final int yesterday = 0x7f10031f;

  /**
   * This is the highest index here: 0x320 = 800, decimal value 2131755808. Indices 0 to 800 give
   * 801 slots; eight are unassigned (0x60 and 0x22d to 0x233), which leaves the 793 fields. Any
   * added constant must take a value no field already holds.
   */
  public static final int your_sounds = 0x7f100320;
}
