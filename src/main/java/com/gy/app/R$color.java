/*
 * Holds the integer identifiers of the app's color resources, one public static final int per
 * named color, and nothing else. Each value follows the Android resource ID layout: the top byte
 * 0x7f marks the app's own package, the next byte 0x05 is the type slot shared by every entry
 * here, and the low 16 bits are an entry index. The indices run without gaps from 0x0000 to
 * 0x0233, giving 564 constants. An ID only becomes a color once it is resolved through the
 * platform's Resources, for example with getColor. There is no state beyond these constants and no
 * call order to respect.
 */
package com.gy.app;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated, and every
 * member is a static constant reached through the class name. Each field is a static final int
 * initialised with a literal, which makes it a compile-time constant. The Java compiler copies the
 * value into every class that reads it, and the value may appear as a case label in a switch. A
 * class compiled against an older value keeps that old number until it is recompiled too, so a
 * changed ID here and a stale caller can silently disagree.
 */
public final class R$color {
  /**
   * Index 0 of the sequence. As with every value in this class, the int is a resource identifier,
   * not a color. Passing it straight to a method that takes a color, such as
   * TextView.setTextColor, would paint the identifier's own bits as an ARGB value. Resolve it
   * first with Resources.getColor. An identifier absent from the loaded resource table makes
   * Resources throw Resources.NotFoundException.
   */
  public static final int _xpopup_content_color = 0x7f050000;

  public static final int _xpopup_dark_color = 0x7f050001;

  public static final int _xpopup_light_color = 0x7f050002;

  public static final int _xpopup_list_dark_divider = 0x7f050003;

  public static final int _xpopup_list_divider = 0x7f050004;

  public static final int _xpopup_title_color = 0x7f050005;

  public static final int _xpopup_white_color = 0x7f050006;

  /**
   * Index 0x07: the seven entries above take 0x00 to 0x06, and each following field is exactly one
   * higher than the one before it. Nothing in this class checks that sequence; it is simply how
   * the values are laid out. Code should therefore name the field rather than compute an ID by
   * adding an offset to another one.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050007;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f050008;

  public static final int abc_btn_colored_borderless_text_material = 0x7f050009;

  public static final int abc_btn_colored_text_material = 0x7f05000a;

  public static final int abc_color_highlight_material = 0x7f05000b;

  public static final int abc_decor_view_status_guard = 0x7f05000c;

  public static final int abc_decor_view_status_guard_light = 0x7f05000d;

  public static final int abc_hint_foreground_material_dark = 0x7f05000e;

  public static final int abc_hint_foreground_material_light = 0x7f05000f;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f050010;

  public static final int abc_primary_text_disable_only_material_light = 0x7f050011;

  public static final int abc_primary_text_material_dark = 0x7f050012;

  public static final int abc_primary_text_material_light = 0x7f050013;

  /**
   * This field and the next three take the consecutive indices 0x14 to 0x17 and share a name stem,
   * but Java sees four unrelated ints. No grouping, enum or lookup ties them together, so each
   * must be referenced by its own name.
   */
  public static final int abc_search_url_text = 0x7f050014;

  public static final int abc_search_url_text_normal = 0x7f050015;

  public static final int abc_search_url_text_pressed = 0x7f050016;

  public static final int abc_search_url_text_selected = 0x7f050017;

  public static final int abc_secondary_text_material_dark = 0x7f050018;

  public static final int abc_secondary_text_material_light = 0x7f050019;

  public static final int abc_tint_btn_checkable = 0x7f05001a;

  public static final int abc_tint_default = 0x7f05001b;

  public static final int abc_tint_edittext = 0x7f05001c;

  public static final int abc_tint_seek_thumb = 0x7f05001d;

  public static final int abc_tint_spinner = 0x7f05001e;

  public static final int abc_tint_switch_track = 0x7f05001f;

  /**
   * Dark and light variants throughout the class are separate fields, here at 0x20 and 0x21.
   * Picking the variant for the current mode is up to the caller, since nothing in this class
   * knows the mode.
   */
  public static final int accent_material_dark = 0x7f050020;

  public static final int accent_material_light = 0x7f050021;

  public static final int advert_page_bg = 0x7f050022;

  public static final int advert_page_text = 0x7f050023;

  public static final int androidx_core_ripple_material_light = 0x7f050024;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f050025;

  public static final int background_floating_material_dark = 0x7f050026;

  public static final int background_floating_material_light = 0x7f050027;

  public static final int background_material_dark = 0x7f050028;

  public static final int background_material_light = 0x7f050029;

  /**
   * bg_color sits at index 0x2a, which is 42, making it the 43rd constant. Every value here is
   * below 0x80000000, so all IDs are positive ints and compare or sort without sign surprises.
   */
  public static final int bg_color = 0x7f05002a;

  public static final int bg_gray_dfd9d9 = 0x7f05002b;

  public static final int bg_red = 0x7f05002c;

  /**
   * Several fields carry a black name: this one, the two suffixed variants below, color_black at
   * 0x59 and more further down. Each has its own distinct ID. Comparing two IDs with == only tells
   * whether they are the same resource, never whether they resolve to the same color.
   */
  public static final int black = 0x7f05002d;

  public static final int black_282626 = 0x7f05002e;

  public static final int black_333333 = 0x7f05002f;

  /**
   * blue_press and blue_release at 0x30 and 0x31 form a press/release pair, as red_press and
   * red_release do at 0x17f and 0x180. The pairing exists only in the names; the class holds no
   * state or selector logic that links them.
   */
  public static final int blue_press = 0x7f050030;

  public static final int blue_release = 0x7f050031;

  public static final int bright_foreground_disabled_material_dark = 0x7f050032;

  public static final int bright_foreground_disabled_material_light = 0x7f050033;

  public static final int bright_foreground_inverse_material_dark = 0x7f050034;

  public static final int bright_foreground_inverse_material_light = 0x7f050035;

  public static final int bright_foreground_material_dark = 0x7f050036;

  public static final int bright_foreground_material_light = 0x7f050037;

  public static final int btn_text_red = 0x7f050038;

  public static final int button_background_color_selector = 0x7f050039;

  public static final int button_material_dark = 0x7f05003a;

  public static final int button_material_light = 0x7f05003b;

  public static final int cardview_dark_background = 0x7f05003c;

  public static final int cardview_light_background = 0x7f05003d;

  public static final int cardview_shadow_end_color = 0x7f05003e;

  public static final int cardview_shadow_start_color = 0x7f05003f;

  public static final int cc = 0x7f050040;

  public static final int checkbox_themeable_attribute_color = 0x7f050041;

  public static final int chinaums_gray_line = 0x7f050042;

  public static final int chuck_colorAccent = 0x7f050043;

  public static final int chuck_colorPrimary = 0x7f050044;

  public static final int chuck_colorPrimaryDark = 0x7f050045;

  public static final int chuck_status_300 = 0x7f050046;

  public static final int chuck_status_400 = 0x7f050047;

  public static final int chuck_status_500 = 0x7f050048;

  public static final int chuck_status_default = 0x7f050049;

  public static final int chuck_status_error = 0x7f05004a;

  public static final int chuck_status_requested = 0x7f05004b;

  /**
   * The colorAccent, colorPrimary and colorPrimaryDark trio occupies 0x4c, 0x4d and 0x4e. Their
   * names echo common theme attribute names, but in this class they are ordinary color resource
   * IDs like any other field, with nothing linking them to a theme.
   */
  public static final int colorAccent = 0x7f05004c;

  public static final int colorPrimary = 0x7f05004d;

  public static final int colorPrimaryDark = 0x7f05004e;

  /**
   * Names such as this one end in what reads as a hex color, but the stored int is 0x7f05004f, an
   * identifier. Nothing in the class ties the suffix to the color the resource finally resolves
   * to, so the name alone proves nothing about the displayed value.
   */
  public static final int color_2a2927 = 0x7f05004f;

  public static final int color_373737 = 0x7f050050;

  public static final int color_3A99E9 = 0x7f050051;

  public static final int color_3D3E3E = 0x7f050052;

  public static final int color_5280F6 = 0x7f050053;

  public static final int color_666666 = 0x7f050054;

  public static final int color_7ec99e = 0x7f050055;

  public static final int color_D7D4CF = 0x7f050056;

  public static final int color_F7F7F7 = 0x7f050057;

  public static final int color_a1a1a1 = 0x7f050058;

  public static final int color_black = 0x7f050059;

  public static final int color_blue = 0x7f05005a;

  public static final int color_blue_light_3295E8 = 0x7f05005b;

  public static final int color_category_blue = 0x7f05005c;

  public static final int color_d15964 = 0x7f05005d;

  public static final int color_diver = 0x7f05005e;

  public static final int color_e47f4d = 0x7f05005f;

  public static final int color_gray = 0x7f050060;

  public static final int color_gray1 = 0x7f050061;

  public static final int color_grey_bg = 0x7f050062;

  public static final int color_hint = 0x7f050063;

  public static final int color_indicator_bg_color = 0x7f050064;

  public static final int color_indicator_text_color = 0x7f050065;

  public static final int color_indicator_text_color_select = 0x7f050066;

  public static final int color_line = 0x7f050067;

  public static final int color_no_product = 0x7f050068;

  public static final int color_red = 0x7f050069;

  public static final int color_select_black = 0x7f05006a;

  public static final int color_select_blue = 0x7f05006b;

  public static final int color_select_drawable_filter = 0x7f05006c;

  public static final int color_select_filter = 0x7f05006d;

  public static final int color_select_home_tab = 0x7f05006e;

  public static final int color_select_login = 0x7f05006f;

  public static final int color_select_qualification_view = 0x7f050070;

  /**
   * This pair differs only in its false/true suffix and sits at 0x71 and 0x72. Choosing one by a
   * boolean gives 0x7f050072 when the flag is true and 0x7f050071 when it is false. Swapping the
   * two names in such a choice would still compile, because both are plain ints.
   */
  public static final int color_send_code_false = 0x7f050071;

  public static final int color_send_code_true = 0x7f050072;

  public static final int color_tab_notice_text = 0x7f050073;

  public static final int color_tab_notice_text_select = 0x7f050074;

  /**
   * color_tab_select is at 0x75 and color_tab_unSelect at 0x76. The mixed-case unSelect must be
   * spelled exactly, because Java field names are case-sensitive and no other spelling exists in
   * this class.
   */
  public static final int color_tab_select = 0x7f050075;

  public static final int color_tab_unSelect = 0x7f050076;

  public static final int color_text_green = 0x7f050077;

  public static final int color_text_grey = 0x7f050078;

  public static final int color_text_grey2 = 0x7f050079;

  public static final int color_text_normal = 0x7f05007a;

  public static final int color_text_orange = 0x7f05007b;

  public static final int color_text_order_state_btn1 = 0x7f05007c;

  public static final int color_text_procurement = 0x7f05007d;

  public static final int color_text_red = 0x7f05007e;

  public static final int color_text_refund_gray = 0x7f05007f;

  public static final int color_text_refund_status = 0x7f050080;

  /**
   * color_white is index 0x81, that is 129. The class also declares white at 0x1b1 and a prefixed
   * white at 0x218. These three are separate resources that may or may not resolve to the same
   * color.
   */
  public static final int color_white = 0x7f050081;

  public static final int color_yellow = 0x7f050082;

  public static final int contents_text = 0x7f050083;

  /**
   * The design_ prefixed fields start here at 0x84. Inside them, the dark default set runs from
   * 0x86 to 0x92 and the plain default set from 0x93 to 0x9f, with thirteen entries each and the
   * same suffixes in the same order. As a result, each dark/plain pair differs by thirteen in
   * index, but only by layout, not by any rule the code enforces.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f050084;

  public static final int design_box_stroke_color = 0x7f050085;

  public static final int design_dark_default_color_background = 0x7f050086;

  public static final int design_dark_default_color_error = 0x7f050087;

  public static final int design_dark_default_color_on_background = 0x7f050088;

  public static final int design_dark_default_color_on_error = 0x7f050089;

  public static final int design_dark_default_color_on_primary = 0x7f05008a;

  public static final int design_dark_default_color_on_secondary = 0x7f05008b;

  public static final int design_dark_default_color_on_surface = 0x7f05008c;

  public static final int design_dark_default_color_primary = 0x7f05008d;

  public static final int design_dark_default_color_primary_dark = 0x7f05008e;

  public static final int design_dark_default_color_primary_variant = 0x7f05008f;

  public static final int design_dark_default_color_secondary = 0x7f050090;

  public static final int design_dark_default_color_secondary_variant = 0x7f050091;

  public static final int design_dark_default_color_surface = 0x7f050092;

  public static final int design_default_color_background = 0x7f050093;

  public static final int design_default_color_error = 0x7f050094;

  public static final int design_default_color_on_background = 0x7f050095;

  public static final int design_default_color_on_error = 0x7f050096;

  public static final int design_default_color_on_primary = 0x7f050097;

  public static final int design_default_color_on_secondary = 0x7f050098;

  public static final int design_default_color_on_surface = 0x7f050099;

  public static final int design_default_color_primary = 0x7f05009a;

  public static final int design_default_color_primary_dark = 0x7f05009b;

  public static final int design_default_color_primary_variant = 0x7f05009c;

  public static final int design_default_color_secondary = 0x7f05009d;

  public static final int design_default_color_secondary_variant = 0x7f05009e;

  public static final int design_default_color_surface = 0x7f05009f;

  public static final int design_error = 0x7f0500a0;

  public static final int design_fab_shadow_end_color = 0x7f0500a1;

  public static final int design_fab_shadow_mid_color = 0x7f0500a2;

  public static final int design_fab_shadow_start_color = 0x7f0500a3;

  public static final int design_fab_stroke_end_inner_color = 0x7f0500a4;

  public static final int design_fab_stroke_end_outer_color = 0x7f0500a5;

  public static final int design_fab_stroke_top_inner_color = 0x7f0500a6;

  public static final int design_fab_stroke_top_outer_color = 0x7f0500a7;

  public static final int design_icon_tint = 0x7f0500a8;

  public static final int design_snackbar_background_color = 0x7f0500a9;

  public static final int dialog_ani_line_blue = 0x7f0500aa;

  public static final int dialog_textcolor_selector = 0x7f0500ab;

  public static final int dim_foreground_disabled_material_dark = 0x7f0500ac;

  public static final int dim_foreground_disabled_material_light = 0x7f0500ad;

  public static final int dim_foreground_material_dark = 0x7f0500ae;

  public static final int dim_foreground_material_light = 0x7f0500af;

  /**
   * This begins a block of 23 consecutive entries, 0xb0 to 0xc6, all sharing this prefix. The
   * block starting at 0x21c repeats the same suffixes and adds check_original_radio_disable after
   * capture, for 24 entries. The index gap between matching names is therefore 0x16c up to capture
   * (0xbc versus 0x228) and 0x16d after it (0xbd versus 0x22a).
   */
  public static final int dracula_album_dropdown_count_text = 0x7f0500b0;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0500b1;

  public static final int dracula_album_dropdown_title_text = 0x7f0500b2;

  public static final int dracula_album_empty_view = 0x7f0500b3;

  public static final int dracula_album_popup_bg = 0x7f0500b4;

  public static final int dracula_bottom_toolbar_apply = 0x7f0500b5;

  public static final int dracula_bottom_toolbar_apply_text = 0x7f0500b6;

  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0500b7;

  public static final int dracula_bottom_toolbar_bg = 0x7f0500b8;

  public static final int dracula_bottom_toolbar_preview = 0x7f0500b9;

  public static final int dracula_bottom_toolbar_preview_text = 0x7f0500ba;

  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0500bb;

  public static final int dracula_capture = 0x7f0500bc;

  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0500bd;

  public static final int dracula_item_checkCircle_borderColor = 0x7f0500be;

  public static final int dracula_item_placeholder = 0x7f0500bf;

  public static final int dracula_page_bg = 0x7f0500c0;

  public static final int dracula_preview_bottom_toolbar_apply = 0x7f0500c1;

  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0500c2;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0500c3;

  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0500c4;

  public static final int dracula_primary = 0x7f0500c5;

  public static final int dracula_primary_dark = 0x7f0500c6;

  public static final int encode_view = 0x7f0500c7;

  public static final int error_color_material_dark = 0x7f0500c8;

  public static final int error_color_material_light = 0x7f0500c9;

  public static final int foreground_material_dark = 0x7f0500ca;

  public static final int foreground_material_light = 0x7f0500cb;

  /**
   * Nine entries with this prefix take 0xcc to 0xd4, and the gray fields continue directly at
   * 0xd5, so the indices stay contiguous across the change of prefix.
   */
  public static final int tellevik_disabled = 0x7f0500cc;

  public static final int tellevik_error = 0x7f0500cd;

  public static final int tellevik_label = 0x7f0500ce;

  public static final int tellevik_light_gray = 0x7f0500cf;

  public static final int tellevik_primary = 0x7f0500d0;

  public static final int tellevik_primary_dark = 0x7f0500d1;

  public static final int tellevik_text = 0x7f0500d2;

  public static final int tellevik_transparent = 0x7f0500d3;

  public static final int tellevik_white = 0x7f0500d4;

  /**
   * Eleven gray fields run from 0xd5 to 0xdf. Some end in two hex-like digits and some in six; as
   * elsewhere, the suffix is only part of the name and says nothing verified about the resolved
   * color.
   */
  public static final int gray = 0x7f0500d5;

  public static final int gray_3c = 0x7f0500d6;

  public static final int gray_96 = 0x7f0500d7;

  public static final int gray_999999 = 0x7f0500d8;

  public static final int gray_aca8a8 = 0x7f0500d9;

  public static final int gray_b9b4ae = 0x7f0500da;

  public static final int gray_c1bdbd = 0x7f0500db;

  public static final int gray_dc = 0x7f0500dc;

  public static final int gray_dd = 0x7f0500dd;

  public static final int gray_eef2f5 = 0x7f0500de;

  public static final int gray_f7f3f2 = 0x7f0500df;

  public static final int grgray = 0x7f0500e0;

  public static final int header = 0x7f0500e1;

  public static final int help_bg_color = 0x7f0500e2;

  public static final int help_button_view = 0x7f0500e3;

  public static final int help_view = 0x7f0500e4;

  public static final int highlighted_text_material_dark = 0x7f0500e5;

  public static final int highlighted_text_material_light = 0x7f0500e6;

  /**
   * Three background names each have a _select twin at the next index: 0xe7/0xe8, 0xe9/0xea and
   * 0xeb/0xec. The plus-one relation is a fact of the current layout only. Referencing the twin by
   * name keeps code correct if entries are ever inserted between them.
   */
  public static final int home_page_bg1 = 0x7f0500e7;

  public static final int home_page_bg1_select = 0x7f0500e8;

  public static final int home_page_bg2 = 0x7f0500e9;

  public static final int home_page_bg2_select = 0x7f0500ea;

  public static final int home_page_bg3 = 0x7f0500eb;

  public static final int home_page_bg3_select = 0x7f0500ec;

  public static final int ivColorPrimaryDark = 0x7f0500ed;

  public static final int ivTextColor = 0x7f0500ee;

  public static final int ivWindowBackground = 0x7f0500ef;

  public static final int lightgreen = 0x7f0500f0;

  public static final int lineColor = 0x7f0500f1;

  public static final int line_bg_blue_theme = 0x7f0500f2;

  public static final int log_out_color = 0x7f0500f3;

  public static final int login_bg = 0x7f0500f4;

  /**
   * The material_ fields span 0xf5 to 0x116, 34 entries. Numeric tails fall in text order, not
   * numeric order: grey_100 at 0xfb, grey_300 at 0xfc, then grey_50 at 0xfd and grey_600 at 0xfe.
   */
  public static final int material_blue_grey_800 = 0x7f0500f5;

  public static final int material_blue_grey_900 = 0x7f0500f6;

  public static final int material_blue_grey_950 = 0x7f0500f7;

  public static final int material_cursor_color = 0x7f0500f8;

  public static final int material_deep_teal_200 = 0x7f0500f9;

  public static final int material_deep_teal_500 = 0x7f0500fa;

  public static final int material_grey_100 = 0x7f0500fb;

  public static final int material_grey_300 = 0x7f0500fc;

  public static final int material_grey_50 = 0x7f0500fd;

  public static final int material_grey_600 = 0x7f0500fe;

  public static final int material_grey_800 = 0x7f0500ff;

  public static final int material_grey_850 = 0x7f050100;

  public static final int material_grey_900 = 0x7f050101;

  public static final int material_on_background_disabled = 0x7f050102;

  public static final int material_on_background_emphasis_high_type = 0x7f050103;

  public static final int material_on_background_emphasis_medium = 0x7f050104;

  public static final int material_on_primary_disabled = 0x7f050105;

  public static final int material_on_primary_emphasis_high_type = 0x7f050106;

  public static final int material_on_primary_emphasis_medium = 0x7f050107;

  public static final int material_on_surface_disabled = 0x7f050108;

  public static final int material_on_surface_emphasis_high_type = 0x7f050109;

  public static final int material_on_surface_emphasis_medium = 0x7f05010a;

  public static final int material_on_surface_stroke = 0x7f05010b;

  public static final int material_slider_active_tick_marks_color = 0x7f05010c;

  public static final int material_slider_active_track_color = 0x7f05010d;

  public static final int material_slider_halo_color = 0x7f05010e;

  public static final int material_slider_inactive_tick_marks_color = 0x7f05010f;

  public static final int material_slider_inactive_track_color = 0x7f050110;

  public static final int material_slider_thumb_color = 0x7f050111;

  public static final int material_timepicker_button_background = 0x7f050112;

  public static final int material_timepicker_button_stroke = 0x7f050113;

  public static final int material_timepicker_clock_text_color = 0x7f050114;

  public static final int material_timepicker_clockface = 0x7f050115;

  public static final int material_timepicker_modebutton_tint = 0x7f050116;

  /**
   * Fifty-one mtrl_ fields take 0x117 to 0x149. That count comes from 0x149 minus 0x117, which is
   * 0x32 or 50, plus one for the first entry.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050117;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f050118;

  public static final int mtrl_bottom_nav_item_tint = 0x7f050119;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f05011a;

  public static final int mtrl_btn_bg_color_selector = 0x7f05011b;

  public static final int mtrl_btn_ripple_color = 0x7f05011c;

  public static final int mtrl_btn_stroke_color_selector = 0x7f05011d;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f05011e;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f05011f;

  public static final int mtrl_btn_text_color_disabled = 0x7f050120;

  public static final int mtrl_btn_text_color_selector = 0x7f050121;

  public static final int mtrl_btn_transparent_bg_color = 0x7f050122;

  public static final int mtrl_calendar_item_stroke_color = 0x7f050123;

  public static final int mtrl_calendar_selected_range = 0x7f050124;

  public static final int mtrl_card_view_foreground = 0x7f050125;

  public static final int mtrl_card_view_ripple = 0x7f050126;

  public static final int mtrl_chip_background_color = 0x7f050127;

  public static final int mtrl_chip_close_icon_tint = 0x7f050128;

  public static final int mtrl_chip_surface_color = 0x7f050129;

  public static final int mtrl_chip_text_color = 0x7f05012a;

  public static final int mtrl_choice_chip_background_color = 0x7f05012b;

  public static final int mtrl_choice_chip_ripple_color = 0x7f05012c;

  public static final int mtrl_choice_chip_text_color = 0x7f05012d;

  public static final int mtrl_error = 0x7f05012e;

  public static final int mtrl_fab_bg_color_selector = 0x7f05012f;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f050130;

  public static final int mtrl_fab_ripple_color = 0x7f050131;

  public static final int mtrl_filled_background_color = 0x7f050132;

  public static final int mtrl_filled_icon_tint = 0x7f050133;

  public static final int mtrl_filled_stroke_color = 0x7f050134;

  public static final int mtrl_indicator_text_color = 0x7f050135;

  public static final int mtrl_navigation_item_background_color = 0x7f050136;

  public static final int mtrl_navigation_item_icon_tint = 0x7f050137;

  public static final int mtrl_navigation_item_text_color = 0x7f050138;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050139;

  public static final int mtrl_on_surface_ripple_color = 0x7f05013a;

  public static final int mtrl_outlined_icon_tint = 0x7f05013b;

  public static final int mtrl_outlined_stroke_color = 0x7f05013c;

  public static final int mtrl_popupmenu_overlay_color = 0x7f05013d;

  public static final int mtrl_scrim_color = 0x7f05013e;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f05013f;

  public static final int mtrl_tabs_icon_color_selector = 0x7f050140;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050141;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050142;

  public static final int mtrl_tabs_ripple_color = 0x7f050143;

  public static final int mtrl_text_btn_text_color_selector = 0x7f050144;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f050145;

  public static final int mtrl_textinput_disabled_color = 0x7f050146;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050147;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050148;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050149;

  /**
   * The unused/used pair at 0x14a and 0x14b are distinct IDs. Which one a screen shows is decided
   * by the caller, not here.
   */
  public static final int mycoupon_unused_text_color = 0x7f05014a;

  public static final int mycoupon_used_text_color = 0x7f05014b;

  public static final int notification_action_color_filter = 0x7f05014c;

  public static final int notification_icon_bg_color = 0x7f05014d;

  public static final int notification_material_background_media_default_color = 0x7f05014e;

  /**
   * Four orange fields take 0x14f to 0x152, ordered by their text suffix. Each resolves
   * independently.
   */
  public static final int orange_ea5a18 = 0x7f05014f;

  public static final int orange_ff4127 = 0x7f050150;

  public static final int orange_ff6125 = 0x7f050151;

  public static final int orange_ff7711 = 0x7f050152;

  public static final int pay_settings_color_textcolor_blue = 0x7f050153;

  /**
   * Nine pickerview fields occupy 0x154 to 0x15c. The three wheelview text entries at the end take
   * 0x15a, 0x15b and 0x15c.
   */
  public static final int pickerview_bgColor_default = 0x7f050154;

  public static final int pickerview_bgColor_overlay = 0x7f050155;

  public static final int pickerview_bg_topbar = 0x7f050156;

  public static final int pickerview_timebtn_nor = 0x7f050157;

  public static final int pickerview_timebtn_pre = 0x7f050158;

  public static final int pickerview_topbar_title = 0x7f050159;

  public static final int pickerview_wheelview_textcolor_center = 0x7f05015a;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f05015b;

  public static final int pickerview_wheelview_textcolor_out = 0x7f05015c;

  public static final int possible_result_points = 0x7f05015d;

  public static final int preview_bottom_size = 0x7f05015e;

  public static final int preview_bottom_toolbar_bg = 0x7f05015f;

  public static final int primary_dark_material_dark = 0x7f050160;

  public static final int primary_dark_material_light = 0x7f050161;

  public static final int primary_material_dark = 0x7f050162;

  public static final int primary_material_light = 0x7f050163;

  public static final int primary_text_default_material_dark = 0x7f050164;

  public static final int primary_text_default_material_light = 0x7f050165;

  public static final int primary_text_disabled_material_dark = 0x7f050166;

  public static final int primary_text_disabled_material_light = 0x7f050167;

  /**
   * Nineteen public_color_ fields run from 0x168 to 0x17a. Several share a gray stem with
   * one/two/three/four words, and these fall in text order rather than counting order: gray_four
   * at 0x176 comes before gray_one at 0x177.
   */
  public static final int public_color_blue_black = 0x7f050168;

  public static final int public_color_blue_light_one = 0x7f050169;

  public static final int public_color_dark_gray = 0x7f05016a;

  public static final int public_color_gray_layout_bg = 0x7f05016b;

  public static final int public_color_gray_layout_bg_one = 0x7f05016c;

  public static final int public_color_gray_line = 0x7f05016d;

  public static final int public_color_layout_bg = 0x7f05016e;

  public static final int public_color_light_gray = 0x7f05016f;

  public static final int public_color_money_orange = 0x7f050170;

  public static final int public_color_textcolor_about_black = 0x7f050171;

  public static final int public_color_textcolor_dark_blue = 0x7f050172;

  public static final int public_color_textcolor_darkblue_one = 0x7f050173;

  public static final int public_color_textcolor_darkblue_two = 0x7f050174;

  public static final int public_color_textcolor_gray = 0x7f050175;

  public static final int public_color_textcolor_gray_four = 0x7f050176;

  public static final int public_color_textcolor_gray_one = 0x7f050177;

  public static final int public_color_textcolor_gray_three = 0x7f050178;

  public static final int public_color_textcolor_gray_two = 0x7f050179;

  public static final int public_color_textcolor_url_blue = 0x7f05017a;

  public static final int radiobutton_themeable_attribute_color = 0x7f05017b;

  /**
   * Five red fields sit at 0x17c to 0x180. The uppercase-suffixed one comes first and the
   * press/release pair closes the run.
   */
  public static final int red_EE5964 = 0x7f05017c;

  public static final int red_ed2d32 = 0x7f05017d;

  public static final int red_ed3137 = 0x7f05017e;

  public static final int red_press = 0x7f05017f;

  public static final int red_release = 0x7f050180;

  /**
   * Eight result_ fields occupy 0x181 to 0x188, each a separate resource with no relation enforced
   * among them.
   */
  public static final int result_false_color = 0x7f050181;

  public static final int result_image_border = 0x7f050182;

  public static final int result_minor_text = 0x7f050183;

  public static final int result_ok_color = 0x7f050184;

  public static final int result_phone_color = 0x7f050185;

  public static final int result_points = 0x7f050186;

  public static final int result_text = 0x7f050187;

  public static final int result_view = 0x7f050188;

  public static final int ripple_material_dark = 0x7f050189;

  public static final int ripple_material_light = 0x7f05018a;

  /**
   * Six sbc_ fields take 0x18b to 0x190.
   */
  public static final int sbc_header_text = 0x7f05018b;

  public static final int sbc_header_view = 0x7f05018c;

  public static final int sbc_layout_view = 0x7f05018d;

  public static final int sbc_list_item = 0x7f05018e;

  public static final int sbc_page_number_text = 0x7f05018f;

  public static final int sbc_snippet_text = 0x7f050190;

  public static final int secondary_text_default_material_dark = 0x7f050191;

  public static final int secondary_text_default_material_light = 0x7f050192;

  public static final int secondary_text_disabled_material_dark = 0x7f050193;

  public static final int secondary_text_disabled_material_light = 0x7f050194;

  public static final int setup_bg_color = 0x7f050195;

  public static final int setup_text_color = 0x7f050196;

  public static final int share_text = 0x7f050197;

  public static final int share_view = 0x7f050198;

  public static final int status_text = 0x7f050199;

  public static final int status_view = 0x7f05019a;

  public static final int switch_thumb_disabled_material_dark = 0x7f05019b;

  public static final int switch_thumb_disabled_material_light = 0x7f05019c;

  public static final int switch_thumb_material_dark = 0x7f05019d;

  public static final int switch_thumb_material_light = 0x7f05019e;

  public static final int switch_thumb_normal_material_dark = 0x7f05019f;

  public static final int switch_thumb_normal_material_light = 0x7f0501a0;

  public static final int tab_line = 0x7f0501a1;

  public static final int test_mtrl_calendar_day = 0x7f0501a2;

  public static final int test_mtrl_calendar_day_selected = 0x7f0501a3;

  public static final int textColor = 0x7f0501a4;

  public static final int textcolor_blue = 0x7f0501a5;

  public static final int tooltip_background_dark = 0x7f0501a6;

  public static final int tooltip_background_light = 0x7f0501a7;

  public static final int top_title_blue_theme = 0x7f0501a8;

  public static final int top_title_red_theme = 0x7f0501a9;

  /**
   * transparent is at 0x1aa, and two more transparent names follow much later at 0x216 and 0x217.
   * These are three IDs, each resolved on its own.
   */
  public static final int transparent = 0x7f0501aa;

  public static final int unionpay_main_bg_blue_theme = 0x7f0501ab;

  public static final int unionpay_main_bg_red_theme = 0x7f0501ac;

  public static final int unselectTxt = 0x7f0501ad;

  public static final int viewfinder_frame = 0x7f0501ae;

  public static final int viewfinder_laser = 0x7f0501af;

  public static final int viewfinder_mask = 0x7f0501b0;

  /**
   * white is index 0x1b1, or 433, far from color_white at 0x81; the two names are not aliases of
   * one ID.
   */
  public static final int white = 0x7f0501b1;

  public static final int white_f5 = 0x7f0501b2;

  /**
   * Six xupdate_ fields take 0x1b3 to 0x1b8.
   */
  public static final int xupdate_button_text_color = 0x7f0501b3;

  public static final int xupdate_close_line_color = 0x7f0501b4;

  public static final int xupdate_content_text_color = 0x7f0501b5;

  public static final int xupdate_default_bg_color = 0x7f0501b6;

  public static final int xupdate_default_theme_color = 0x7f0501b7;

  public static final int xupdate_title_text_color = 0x7f0501b8;

  /**
   * The largest prefix group begins here: 99 fields from 0x1b9 to 0x21b, since 0x21b minus 0x1b9
   * is 0x62, or 98, plus one. Its first five album names repeat suffixes used by the 23- and
   * 24-entry blocks, but after popup_bg at 0x1bd the group continues with its own names.
   */
  public static final int ysf_album_dropdown_count_text = 0x7f0501b9;

  public static final int ysf_album_dropdown_thumbnail_placeholder = 0x7f0501ba;

  public static final int ysf_album_dropdown_title_text = 0x7f0501bb;

  public static final int ysf_album_empty_view = 0x7f0501bc;

  public static final int ysf_album_popup_bg = 0x7f0501bd;

  public static final int ysf_announcement_back = 0x7f0501be;

  public static final int ysf_black = 0x7f0501bf;

  public static final int ysf_black_222222 = 0x7f0501c0;

  public static final int ysf_black_2b2b2b = 0x7f0501c1;

  /**
   * Some names here end in eight hex-like digits rather than six. The field is still a plain
   * identifier, and any transparency of the resolved color comes from the resource, not from the
   * name.
   */
  public static final int ysf_black_30000000 = 0x7f0501c2;

  public static final int ysf_black_333333 = 0x7f0501c3;

  public static final int ysf_black_80000000 = 0x7f0501c4;

  public static final int ysf_black_b3000000 = 0x7f0501c5;

  public static final int ysf_blue_337EFF = 0x7f0501c6;

  public static final int ysf_blue_4F82AE = 0x7f0501c7;

  public static final int ysf_blue_5092e1 = 0x7f0501c8;

  public static final int ysf_blue_529DF9 = 0x7f0501c9;

  public static final int ysf_blue_5e94e2 = 0x7f0501ca;

  public static final int ysf_blue_61a7ea = 0x7f0501cb;

  public static final int ysf_blue_81d4fa = 0x7f0501cc;

  public static final int ysf_blue_9ac0fe = 0x7f0501cd;

  public static final int ysf_blue_bbd6f5 = 0x7f0501ce;

  public static final int ysf_blue_cbe0ff = 0x7f0501cf;

  public static final int ysf_bot_logistic_text_color_selector = 0x7f0501d0;

  public static final int ysf_bot_logistic_time_color_selector = 0x7f0501d1;

  public static final int ysf_btn_circle_text_color = 0x7f0501d2;

  public static final int ysf_btn_common_text_color_selector = 0x7f0501d3;

  public static final int ysf_button_color_state_list = 0x7f0501d4;

  public static final int ysf_capture = 0x7f0501d5;

  public static final int ysf_check_original_radio_disable = 0x7f0501d6;

  public static final int ysf_color_EBEDF0 = 0x7f0501d7;

  public static final int ysf_edit_text_border_default = 0x7f0501d8;

  public static final int ysf_evaluation_dialog_select_text_selector = 0x7f0501d9;

  public static final int ysf_evaluator_label_color = 0x7f0501da;

  public static final int ysf_file_colorAccent = 0x7f0501db;

  public static final int ysf_file_colorPrimary = 0x7f0501dc;

  public static final int ysf_file_colorPrimaryDark = 0x7f0501dd;

  public static final int ysf_file_defaultColor = 0x7f0501de;

  public static final int ysf_file_gray = 0x7f0501df;

  public static final int ysf_file_lightgray = 0x7f0501e0;

  public static final int ysf_file_pick_item_text_color = 0x7f0501e1;

  public static final int ysf_gery_959595 = 0x7f0501e2;

  public static final int ysf_gery_f2f3f5 = 0x7f0501e3;

  public static final int ysf_green_61e19b = 0x7f0501e4;

  public static final int ysf_grey_555555 = 0x7f0501e5;

  public static final int ysf_grey_666666 = 0x7f0501e6;

  public static final int ysf_grey_76838F = 0x7f0501e7;

  public static final int ysf_grey_9976838F = 0x7f0501e8;

  public static final int ysf_grey_999999 = 0x7f0501e9;

  public static final int ysf_grey_DDDDDD = 0x7f0501ea;

  public static final int ysf_grey_E1E3E6 = 0x7f0501eb;

  public static final int ysf_grey_EFEFEF = 0x7f0501ec;

  public static final int ysf_grey_F5F6F7 = 0x7f0501ed;

  public static final int ysf_grey_F9F9F9 = 0x7f0501ee;

  public static final int ysf_grey_b1b1b1 = 0x7f0501ef;

  public static final int ysf_grey_b3b3b3 = 0x7f0501f0;

  public static final int ysf_grey_c5c4c4 = 0x7f0501f1;

  public static final int ysf_grey_cccccc = 0x7f0501f2;

  public static final int ysf_grey_d9d9d9 = 0x7f0501f3;

  public static final int ysf_grey_dbdbdb = 0x7f0501f4;

  public static final int ysf_grey_e0e0e0 = 0x7f0501f5;

  public static final int ysf_grey_e4e4e4 = 0x7f0501f6;

  public static final int ysf_grey_e6e6e6 = 0x7f0501f7;

  public static final int ysf_grey_eaeaea = 0x7f0501f8;

  public static final int ysf_grey_ededed = 0x7f0501f9;

  public static final int ysf_grey_f1f1f1 = 0x7f0501fa;

  public static final int ysf_grey_f3f3f3 = 0x7f0501fb;

  public static final int ysf_grey_f7f7f7 = 0x7f0501fc;

  public static final int ysf_grey_fafafa = 0x7f0501fd;

  public static final int ysf_grey_pressed = 0x7f0501fe;

  public static final int ysf_input_panel_text_757572 = 0x7f0501ff;

  public static final int ysf_item_checkCircle_borderColor = 0x7f050200;

  public static final int ysf_item_placeholder = 0x7f050201;

  public static final int ysf_line_color_E9E9E9 = 0x7f050202;

  public static final int ysf_notification_bg = 0x7f050203;

  public static final int ysf_notification_text = 0x7f050204;

  public static final int ysf_picker_unselected_color = 0x7f050205;

  public static final int ysf_play_audio_mode_background = 0x7f050206;

  public static final int ysf_rec_f24957 = 0x7f050207;

  public static final int ysf_recording_background_color = 0x7f050208;

  public static final int ysf_red_9d3b39 = 0x7f050209;

  public static final int ysf_red_e64340 = 0x7f05020a;

  public static final int ysf_red_f25058 = 0x7f05020b;

  public static final int ysf_robot_evaluate_text_selector = 0x7f05020c;

  public static final int ysf_tab_text_color = 0x7f05020d;

  public static final int ysf_text_link_color_blue = 0x7f05020e;

  public static final int ysf_theme_color_disabled = 0x7f05020f;

  public static final int ysf_theme_color_pressed = 0x7f050210;

  public static final int ysf_tips_background_fefcec = 0x7f050211;

  public static final int ysf_tips_text_f76a24 = 0x7f050212;

  public static final int ysf_title_bar_text_color_dark_selector = 0x7f050213;

  public static final int ysf_title_bar_text_color_light_selector = 0x7f050214;

  public static final int ysf_title_bar_title_color = 0x7f050215;

  public static final int ysf_transparent = 0x7f050216;

  public static final int ysf_transparent_color = 0x7f050217;

  public static final int ysf_white = 0x7f050218;

  public static final int ysf_white_99FFFFFF = 0x7f050219;

  public static final int ysf_window_background = 0x7f05021a;

  /**
   * Index 0x21b closes the 99-entry prefix group. The next field moves to a new prefix at 0x21c
   * without a gap.
   */
  public static final int ysf_yellow_ff9900 = 0x7f05021b;

  /**
   * This is the first of 24 entries, 0x21c to 0x233, mirroring the 23-entry block at 0xb0, with
   * one extra entry at 0x229.
   */
  public static final int zhihu_album_dropdown_count_text = 0x7f05021c;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f05021d;

  public static final int zhihu_album_dropdown_title_text = 0x7f05021e;

  public static final int zhihu_album_empty_view = 0x7f05021f;

  public static final int zhihu_album_popup_bg = 0x7f050220;

  public static final int zhihu_bottom_toolbar_apply = 0x7f050221;

  public static final int zhihu_bottom_toolbar_apply_text = 0x7f050222;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f050223;

  public static final int zhihu_bottom_toolbar_bg = 0x7f050224;

  public static final int zhihu_bottom_toolbar_preview = 0x7f050225;

  public static final int zhihu_bottom_toolbar_preview_text = 0x7f050226;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f050227;

  public static final int zhihu_capture = 0x7f050228;

  public static final int zhihu_check_original_radio_disable = 0x7f050229;

  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f05022a;

  public static final int zhihu_item_checkCircle_borderColor = 0x7f05022b;

  public static final int zhihu_item_placeholder = 0x7f05022c;

  public static final int zhihu_page_bg = 0x7f05022d;

  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f05022e;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f05022f;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f050230;

  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f050231;

  public static final int zhihu_primary = 0x7f050232;

  /**
   * This is the highest index in the class, 0x233, which is 563. With index 0 at the top, that
   * makes 564 color IDs in all.
   */
  public static final int zhihu_primary_dark = 0x7f050233;

  /**
   * The private, empty constructor blocks instances. Together with final on the class, it leaves
   * the static fields as the only way to use this type.
   */
  private R$color() {
  }
}
