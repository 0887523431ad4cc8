/*
 * Maps each drawable name to a fixed int identifier, held as public static final fields of a final
 * class that has no methods, no instances and no mutable state. Every value has 0x7f07 as its
 * upper 16 bits, and the lower 16 bits rise by exactly one per declaration, from 0x7f070007
 * (2131165191) on the first field to 0x7f070347 (2131166023) on the last. That makes the 833
 * fields pairwise distinct and gap-free. Callers read the fields directly, so no call order or
 * setup step is needed. Because every initializer is a constant expression, javac copies the value
 * into each class that names a field, and a changed value reaches that class only when it is
 * recompiled.
 */
package com.gy.app;

/**
 * Each field is a constant variable, so reading one does not trigger initialization of this class,
 * and nothing here ever runs except through reflection. The values are all distinct, so any set of
 * these fields can serve as case labels in one switch statement. If two fields ever shared a
 * value, such a switch would fail to compile with a duplicate label.
 */
public final class R$drawable {
  /**
   * This field holds the lowest value, 0x7f070007. It heads the list because '_' (0x5F) sorts
   * below every lowercase letter (0x61 and up) under ASCII comparison, and apart from the
   * tellevik_ run the names follow that order throughout. Digits (0x30 to 0x39) sort below '_',
   * and a name sorts before any longer name it prefixes. For example, ic_add precedes ic_add_cart,
   * which precedes ic_address because '_' is lower than 'r'.
   */
  public static final int _xpopup_shadow=0x7f070007;

  /**
   * The abc_ names fill 0x7f070008 through 0x7f070056, 79 consecutive values. Subtracting this
   * first one from any abc_ value therefore gives that name's zero-based position in the run. For
   * example, abc_vector_test gives 0x56 - 0x08 = 78, the last position.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070008;

  public static final int abc_action_bar_item_background_material=0x7f070009;

  public static final int abc_btn_borderless_material=0x7f07000a;

  public static final int abc_btn_check_material=0x7f07000b;

  public static final int abc_btn_check_material_anim=0x7f07000c;

  /**
   * Numeric suffixes do not scale the values. The _000 and _015 forms are 0x7f07000d and
   * 0x7f07000e, one apart, because only a name's sort position sets its value, not any number
   * written inside it.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f07000e;

  public static final int abc_btn_colored_material=0x7f07000f;

  public static final int abc_btn_default_mtrl_shape=0x7f070010;

  public static final int abc_btn_radio_material=0x7f070011;

  public static final int abc_btn_radio_material_anim=0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070014;

  /**
   * The same holds for these two: _00001 and _00012 sit on adjacent values, 0x7f070015 and
   * 0x7f070016, despite the suffix gap of eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070016;

  public static final int abc_cab_background_internal_bg=0x7f070017;

  public static final int abc_cab_background_top_material=0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f070019;

  public static final int abc_control_background_material=0x7f07001a;

  public static final int abc_dialog_material_background=0x7f07001b;

  public static final int abc_edit_text_material=0x7f07001c;

  public static final int abc_ic_ab_back_material=0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001e;

  public static final int abc_ic_clear_material=0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070020;

  public static final int abc_ic_go_search_api_material=0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070023;

  public static final int abc_ic_menu_overflow_material=0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f070027;

  public static final int abc_ic_search_api_material=0x7f070028;

  public static final int abc_ic_voice_search_api_material=0x7f070029;

  public static final int abc_item_background_holo_dark=0x7f07002a;

  public static final int abc_item_background_holo_light=0x7f07002b;

  public static final int abc_list_divider_material=0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha=0x7f07002d;

  public static final int abc_list_focused_holo=0x7f07002e;

  public static final int abc_list_longpressed_holo=0x7f07002f;

  public static final int abc_list_pressed_holo_dark=0x7f070030;

  public static final int abc_list_pressed_holo_light=0x7f070031;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light=0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark=0x7f070034;

  public static final int abc_list_selector_disabled_holo_light=0x7f070035;

  public static final int abc_list_selector_holo_dark=0x7f070036;

  public static final int abc_list_selector_holo_light=0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070038;

  public static final int abc_popup_background_mtrl_mult=0x7f070039;

  public static final int abc_ratingbar_indicator_material=0x7f07003a;

  public static final int abc_ratingbar_material=0x7f07003b;

  public static final int abc_ratingbar_small_material=0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003d;

  /**
   * The _000 and _005 forms likewise land on neighbouring values, 0x7f07003e and 0x7f07003f. Code
   * that steps through them must add 1, not the suffix difference of 5.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f070041;

  public static final int abc_seekbar_thumb_material=0x7f070042;

  public static final int abc_seekbar_tick_mark_material=0x7f070043;

  public static final int abc_seekbar_track_material=0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha=0x7f070045;

  public static final int abc_spinner_textfield_background_material=0x7f070046;

  public static final int abc_star_black_48dp=0x7f070047;

  public static final int abc_star_half_black_48dp=0x7f070048;

  public static final int abc_switch_thumb_material=0x7f070049;

  public static final int abc_switch_track_mtrl_alpha=0x7f07004a;

  public static final int abc_tab_indicator_material=0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f07004c;

  public static final int abc_text_cursor_material=0x7f07004d;

  public static final int abc_text_select_handle_left_mtrl=0x7f07004e;

  public static final int abc_text_select_handle_middle_mtrl=0x7f07004f;

  public static final int abc_text_select_handle_right_mtrl=0x7f070050;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha=0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070054;

  public static final int abc_textfield_search_material=0x7f070055;

  public static final int abc_vector_test=0x7f070056;

  /**
   * This is the first value after the abc_ run, 0x7f070057 = abc_vector_test + 1, since "abc"
   * sorts below "app" at the second character.
   */
  public static final int app_icn=0x7f070057;

  public static final int avd_hide_password=0x7f070058;

  public static final int avd_show_password=0x7f070059;

  public static final int bag2=0x7f07005a;

  public static final int banner_coupons=0x7f07005b;

  public static final int banner_yushou=0x7f07005c;

  public static final int bg_splash=0x7f07005d;

  public static final int blue_bg=0x7f07005e;

  public static final int brush_checkbox_false=0x7f07005f;

  public static final int brush_checkbox_true=0x7f070060;

  public static final int brvah_sample_footer_loading=0x7f070061;

  public static final int brvah_sample_footer_loading_progress=0x7f070062;

  public static final int btn_backtop=0x7f070063;

  public static final int btn_cart_blue=0x7f070064;

  public static final int btn_cart_red=0x7f070065;

  /**
   * These four take 0x7f070066 through 0x7f070069 in the order checked, checked_to_unchecked,
   * unchecked, unchecked_to_checked. The two names without _to_ are therefore two apart (0x66 and
   * 0x68), not adjacent, because each _to_ name sorts right after the name it extends.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f070066;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070067;

  public static final int btn_checkbox_unchecked_mtrl=0x7f070068;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070069;

  public static final int btn_qianggou_pink=0x7f07006a;

  public static final int btn_qianggou_r=0x7f07006b;

  /**
   * The radio group has the same layout: off 0x6c, off_to_on 0x6d, on 0x6e, on_to_off 0x6f. So
   * btn_radio_on_mtrl is btn_radio_off_mtrl + 2, and each _to_ name is the name before it + 1.
   */
  public static final int btn_radio_off_mtrl=0x7f07006c;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f07006d;

  public static final int btn_radio_on_mtrl=0x7f07006e;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f07006f;

  public static final int check_info=0x7f070070;

  /**
   * The chuck_ names take five consecutive values, 0x7f070071 through 0x7f070075, ending just
   * below def_cart at 0x7f070076.
   */
  public static final int chuck_ic_delete_white_24dp=0x7f070071;

  public static final int chuck_ic_https_grey_24dp=0x7f070072;

  public static final int chuck_ic_notification_white_24dp=0x7f070073;

  public static final int chuck_ic_search_white_24dp=0x7f070074;

  public static final int chuck_ic_share_white_24dp=0x7f070075;

  public static final int def_cart=0x7f070076;

  public static final int def_coupon=0x7f070077;

  public static final int def_search=0x7f070078;

  public static final int def_zwdd=0x7f070079;

  /**
   * The design_ names run 0x7f07007a to 0x7f07007f, six values. design_ic_visibility and
   * design_ic_visibility_off are adjacent because the shorter name prefixes the longer one.
   */
  public static final int design_bottom_navigation_item_background=0x7f07007a;

  public static final int design_fab_background=0x7f07007b;

  public static final int design_ic_visibility=0x7f07007c;

  public static final int design_ic_visibility_off=0x7f07007d;

  public static final int design_password_eye=0x7f07007e;

  public static final int design_snackbar_background=0x7f07007f;

  public static final int detail_btn_cart=0x7f070080;

  public static final int detail_btn_more=0x7f070081;

  public static final int detail_btn_service=0x7f070082;

  public static final int detail_btn_shrink=0x7f070083;

  public static final int detail_btn_spread=0x7f070084;

  public static final int dialog_bg=0x7f070085;

  public static final int dialog_btn_blue=0x7f070086;

  public static final int dialog_btn_white=0x7f070087;

  public static final int filter_background=0x7f070088;

  public static final int flowbg=0x7f070089;

  /**
   * This is the last value, 0x7f07008a, before the tellevik_ run. The next value, 0x7f07008b, goes
   * to tellevik_animation_loading, not to green_bg.
   */
  public static final int g02=0x7f07008a;

  /**
   * The tellevik_ run spans 0x7f07008b through 0x7f0700a2, 24 values. It sits between g02 and
   * green_bg, not where ASCII order of its names would put it. A name's alphabetical rank alone
   * therefore does not fix its value: every later name sits 24 higher than a purely alphabetical
   * count of the names before it would suggest.
   */
  public static final int tellevik_animation_loading=0x7f07008b;

  public static final int tellevik_button_primary=0x7f07008c;

  public static final int tellevik_icon_alipay=0x7f07008d;

  public static final int tellevik_icon_close=0x7f07008e;

  public static final int tellevik_icon_cuppay=0x7f07008f;

  public static final int tellevik_icon_left=0x7f070090;

  /**
   * tellevik_icon_loading_0 through _7 are 0x7f070091 through 0x7f070098, a contiguous run, so
   * loading_0 + n gives loading_n for n from 0 to 7. That holds only while every suffix is a
   * single digit. A "_10" would sort between "_1" and "_2" and break the arithmetic.
   */
  public static final int tellevik_icon_loading_0=0x7f070091;

  public static final int tellevik_icon_loading_1=0x7f070092;

  public static final int tellevik_icon_loading_2=0x7f070093;

  public static final int tellevik_icon_loading_3=0x7f070094;

  public static final int tellevik_icon_loading_4=0x7f070095;

  public static final int tellevik_icon_loading_5=0x7f070096;

  public static final int tellevik_icon_loading_6=0x7f070097;

  public static final int tellevik_icon_loading_7=0x7f070098;

  /**
   * At 0x7f070099 this equals tellevik_icon_loading_0 + 8. So n = 8 in loading_0 + n already lands
   * on this field rather than on a loading frame.
   */
  public static final int tellevik_icon_right=0x7f070099;

  public static final int tellevik_icon_selected=0x7f07009a;

  public static final int tellevik_icon_service=0x7f07009b;

  public static final int tellevik_icon_wxpay=0x7f07009c;

  public static final int tellevik_layout_cancel=0x7f07009d;

  public static final int tellevik_layout_cashier=0x7f07009e;

  public static final int tellevik_layout_confirm=0x7f07009f;

  public static final int tellevik_layout_item=0x7f0700a0;

  /**
   * This field, 0x7f0700a1, and tellevik_icon_loading_0, 0x7f070091, are 16 apart. The similar
   * suffix does not link them by any fixed step, so each must be read from its own field.
   */
  public static final int tellevik_layout_loading=0x7f0700a1;

  public static final int tellevik_layout_panel=0x7f0700a2;

  /**
   * At 0x7f0700a3 the ASCII order resumes after the tellevik_ run, with g02 < green_bg < home_bg1
   * holding among the names on either side.
   */
  public static final int green_bg=0x7f0700a3;

  public static final int home_bg1=0x7f0700a4;

  public static final int home_bg2=0x7f0700a5;

  public static final int home_bg_hd=0x7f0700a6;

  public static final int home_bg_hot=0x7f0700a7;

  public static final int home_floor=0x7f0700a8;

  /**
   * home_icon1 through home_icon4 are 0x7f0700a9 through 0x7f0700ac, so home_icon1 + (N - 1) gives
   * home_iconN for N from 1 to 4. N = 5 yields 0x7f0700ad, which is home_icon_default, since '_'
   * sorts after the digits.
   */
  public static final int home_icon1=0x7f0700a9;

  public static final int home_icon2=0x7f0700aa;

  public static final int home_icon3=0x7f0700ab;

  public static final int home_icon4=0x7f0700ac;

  public static final int home_icon_default=0x7f0700ad;

  public static final int hr_progress_bg=0x7f0700ae;

  /**
   * The ic_ names fill 0x7f0700af through 0x7f0700e1, 51 values. ic_add and ic_reduce (0x7f0700d7)
   * are 40 apart, while ic_unadd (0x7f0700db) and ic_unreduce (0x7f0700dd) are only 2 apart. No
   * shared offset links the add and reduce forms.
   */
  public static final int ic_add=0x7f0700af;

  public static final int ic_add_cart=0x7f0700b0;

  public static final int ic_address=0x7f0700b1;

  public static final int ic_arrow_drop_down_white_24dp=0x7f0700b2;

  public static final int ic_back=0x7f0700b3;

  public static final int ic_canci=0x7f0700b4;

  /**
   * ic_check_white (0x7f0700b5) comes directly before ic_check_white_18dp (0x7f0700b6) because a
   * name sorts ahead of any longer name that starts with it.
   */
  public static final int ic_check_white=0x7f0700b5;

  public static final int ic_check_white_18dp=0x7f0700b6;

  public static final int ic_clock_black_24dp=0x7f0700b7;

  public static final int ic_def_user_image=0x7f0700b8;

  public static final int ic_default=0x7f0700b9;

  public static final int ic_default_home=0x7f0700ba;

  public static final int ic_drop_down=0x7f0700bb;

  public static final int ic_emoji_empty=0x7f0700bc;

  public static final int ic_empty_dracula=0x7f0700bd;

  public static final int ic_empty_zhihu=0x7f0700be;

  public static final int ic_error=0x7f0700bf;

  public static final int ic_get_coupon=0x7f0700c0;

  public static final int ic_gif=0x7f0700c1;

  public static final int ic_jinxiao=0x7f0700c2;

  public static final int ic_keyboard_black_24dp=0x7f0700c3;

  public static final int ic_launcher_background=0x7f0700c4;

  public static final int ic_launcher_foreground=0x7f0700c5;

  public static final int ic_lengcang=0x7f0700c6;

  public static final int ic_lengdong=0x7f0700c7;

  public static final int ic_loading_image=0x7f0700c8;

  public static final int ic_menu_selected=0x7f0700c9;

  public static final int ic_morejob=0x7f0700ca;

  public static final int ic_mtrl_checked_circle=0x7f0700cb;

  public static final int ic_mtrl_chip_checked_black=0x7f0700cc;

  public static final int ic_mtrl_chip_checked_circle=0x7f0700cd;

  public static final int ic_mtrl_chip_close_circle=0x7f0700ce;

  public static final int ic_org=0x7f0700cf;

  public static final int ic_photo_camera_white_24dp=0x7f0700d0;

  public static final int ic_play_circle_outline_white_48dp=0x7f0700d1;

  /**
   * This pair is adjacent, 0x7f0700d2 and 0x7f0700d3. The ysf_ic_preview_radio_ pair further down
   * repeats the adjacency at 0x7f0702b4 and 0x7f0702b5, exactly 0x1e2 (482) higher.
   */
  public static final int ic_preview_radio_off=0x7f0700d2;

  public static final int ic_preview_radio_on=0x7f0700d3;

  public static final int ic_promotion=0x7f0700d4;

  public static final int ic_rating_star_border=0x7f0700d5;

  public static final int ic_rating_star_solid=0x7f0700d6;

  public static final int ic_reduce=0x7f0700d7;

  public static final int ic_search=0x7f0700d8;

  public static final int ic_select_blue=0x7f0700d9;

  public static final int ic_tab=0x7f0700da;

  public static final int ic_unadd=0x7f0700db;

  public static final int ic_uncheck=0x7f0700dc;

  public static final int ic_unreduce=0x7f0700dd;

  public static final int ic_unselect=0x7f0700de;

  public static final int ic_up=0x7f0700df;

  public static final int ic_welcome=0x7f0700e0;

  public static final int ic_yjc=0x7f0700e1;

  /**
   * The icon_ names fill 0x7f0700e2 through 0x7f070133, 82 values. They follow every ic_ name
   * because, at the third character, '_' (0x5F) sorts below 'o' (0x6F).
   */
  public static final int icon_arrow=0x7f0700e2;

  public static final int icon_arrow_left=0x7f0700e3;

  public static final int icon_caiggx=0x7f0700e4;

  public static final int icon_check=0x7f0700e5;

  public static final int icon_checkbox_sel=0x7f0700e6;

  public static final int icon_clear=0x7f0700e7;

  public static final int icon_close=0x7f0700e8;

  public static final int icon_coupons_ygq=0x7f0700e9;

  public static final int icon_coupons_ysy=0x7f0700ea;

  public static final int icon_danxuan_nor=0x7f0700eb;

  public static final int icon_danxuan_sel=0x7f0700ec;

  public static final int icon_def_jzsb=0x7f0700ed;

  public static final int icon_def_location=0x7f0700ee;

  public static final int icon_delete=0x7f0700ef;

  public static final int icon_delete_b=0x7f0700f0;

  public static final int icon_dfh=0x7f0700f1;

  public static final int icon_dfk=0x7f0700f2;

  public static final int icon_dialog_success=0x7f0700f3;

  public static final int icon_dizgl=0x7f0700f4;

  public static final int icon_dsh=0x7f0700f5;

  public static final int icon_enter_g=0x7f0700f6;

  public static final int icon_fl_yszq=0x7f0700f7;

  /**
   * This is 0x7f0700f8, while icon_visible is 0x7f070127, 47 positions later. Neither of the pair
   * can be reached from the other by a small step; each has to be read from its own field.
   */
  public static final int icon_invisible=0x7f0700f8;

  public static final int icon_jifsc=0x7f0700f9;

  public static final int icon_jigxx=0x7f0700fa;

  public static final int icon_label_phzq=0x7f0700fb;

  public static final int icon_label_phzq_g=0x7f0700fc;

  public static final int icon_label_ptq=0x7f0700fd;

  public static final int icon_label_ptq_g=0x7f0700fe;

  /**
   * At 0x7f0700ff this is the last value whose low byte has not yet carried. icon_miaosha at
   * 0x7f070100 moves into the next byte, and plain int addition such as icon_live + 1 handles the
   * carry without any special case.
   */
  public static final int icon_live=0x7f0700ff;

  public static final int icon_miaosha=0x7f070100;

  public static final int icon_more=0x7f070101;

  public static final int icon_more_bg=0x7f070102;

  public static final int icon_more_bg_little=0x7f070103;

  public static final int icon_more_white=0x7f070104;

  /**
   * This field (0x7f070105) sorts one ahead of icon_mycouponused_bg (0x7f070106) because, after
   * icon_my, '_' is lower than 'c'.
   */
  public static final int icon_my_coupon_unused_bg=0x7f070105;

  public static final int icon_mycouponused_bg=0x7f070106;

  public static final int icon_no_qualification=0x7f070107;

  public static final int icon_order_icon_location=0x7f070108;

  public static final int icon_order_img_dfh=0x7f070109;

  public static final int icon_order_img_dsj=0x7f07010a;

  public static final int icon_order_img_dzf=0x7f07010b;

  public static final int icon_order_img_yqx=0x7f07010c;

  public static final int icon_order_img_ysdd=0x7f07010d;

  public static final int icon_otc=0x7f07010e;

  public static final int icon_pingttk=0x7f07010f;

  public static final int icon_qualification_error=0x7f070110;

  /**
   * The false and true forms are adjacent, 0x7f070111 and 0x7f070112, because 'f' sorts before
   * 't'. So icon_radiobutton_true is icon_radiobutton_false + 1.
   */
  public static final int icon_radiobutton_false=0x7f070111;

  public static final int icon_radiobutton_true=0x7f070112;

  public static final int icon_rx=0x7f070113;

  public static final int icon_saoma=0x7f070114;

  /**
   * icon_scancode_w (0x7f070115) and icon_scancode_w1 (0x7f070116) are adjacent, the shorter name
   * first since it prefixes the longer.
   */
  public static final int icon_scancode_w=0x7f070115;

  public static final int icon_scancode_w1=0x7f070116;

  public static final int icon_search=0x7f070117;

  public static final int icon_select_correct=0x7f070118;

  public static final int icon_select_owner=0x7f070119;

  public static final int icon_sh=0x7f07011a;

  public static final int icon_shaixuan=0x7f07011b;

  public static final int icon_shez=0x7f07011c;

  public static final int icon_shouqi=0x7f07011d;

  public static final int icon_sjx=0x7f07011e;

  /**
   * The grey and red star forms sit on 0x7f07011f and 0x7f070120, with 'g' before 'r'.
   */
  public static final int icon_star_grey=0x7f07011f;

  public static final int icon_star_red=0x7f070120;

  public static final int icon_successful=0x7f070121;

  public static final int icon_sz=0x7f070122;

  public static final int icon_tuihuo=0x7f070123;

  public static final int icon_tuikuan=0x7f070124;

  public static final int icon_tz=0x7f070125;

  public static final int icon_update_pho=0x7f070126;

  public static final int icon_visible=0x7f070127;

  public static final int icon_wait_qualification=0x7f070128;

  public static final int icon_wjc=0x7f070129;

  public static final int icon_wodjg=0x7f07012a;

  public static final int icon_wodyhq=0x7f07012b;

  public static final int icon_wodzz=0x7f07012c;

  public static final int icon_xiangji=0x7f07012d;

  public static final int icon_yonghxx=0x7f07012e;

  public static final int icon_yonghzn=0x7f07012f;

  public static final int icon_zaixkf=0x7f070130;

  public static final int icon_zhankai=0x7f070131;

  public static final int icon_zhi=0x7f070132;

  public static final int icon_zizhgl=0x7f070133;

  /**
   * The img_ names fill 0x7f070134 through 0x7f070145, 18 values. They sort after every icon_ name
   * because, at the second character, 'm' is higher than 'c'.
   */
  public static final int img_animal_shelter=0x7f070134;

  public static final int img_coupons3=0x7f070135;

  public static final int img_coupons_grey=0x7f070136;

  public static final int img_coupons_ylq=0x7f070137;

  public static final int img_coupons_ysy=0x7f070138;

  public static final int img_default_zwgg=0x7f070139;

  public static final int img_gygg=0x7f07013a;

  public static final int img_hospital=0x7f07013b;

  public static final int img_jinque=0x7f07013c;

  public static final int img_label_bq=0x7f07013d;

  public static final int img_label_rqb=0x7f07013e;

  public static final int img_library=0x7f07013f;

  public static final int img_location_line=0x7f070140;

  public static final int img_pharmacy=0x7f070141;

  public static final int img_placeholder1=0x7f070142;

  public static final int img_quehuo=0x7f070143;

  public static final int img_restaurant=0x7f070144;

  public static final int img_yiqiangguang=0x7f070145;

  public static final int item_bg=0x7f070146;

  public static final int iv_clear=0x7f070147;

  public static final int label_red=0x7f070148;

  /**
   * The login_ names take seven consecutive values, 0x7f070149 through 0x7f07014f. login_down and
   * login_up are six apart (0x14a and 0x14e).
   */
  public static final int login_data_logo=0x7f070149;

  public static final int login_down=0x7f07014a;

  public static final int login_gou=0x7f07014b;

  public static final int login_img=0x7f07014c;

  public static final int login_logo=0x7f07014d;

  public static final int login_up=0x7f07014e;

  public static final int login_xx=0x7f07014f;

  /**
   * The material_ names run 0x7f070150 to 0x7f070159, ten values. The four keyboard_arrow forms
   * are ordered left, next, previous, right, at 0x154 through 0x157.
   */
  public static final int material_cursor_drawable=0x7f070150;

  public static final int material_ic_calendar_black_24dp=0x7f070151;

  public static final int material_ic_clear_black_24dp=0x7f070152;

  public static final int material_ic_edit_black_24dp=0x7f070153;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f070154;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f070155;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f070156;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f070157;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f070158;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f070159;

  /**
   * This field (0x7f07015a) precedes messagelist1 because '_' sorts below 'l'. messagelist1
   * through messagelist5 then run 0x7f07015b to 0x7f07015f, so messagelist1 + 4 is messagelist5.
   */
  public static final int message_no=0x7f07015a;

  public static final int messagelist1=0x7f07015b;

  public static final int messagelist2=0x7f07015c;

  public static final int messagelist3=0x7f07015d;

  public static final int messagelist4=0x7f07015e;

  public static final int messagelist5=0x7f07015f;

  /**
   * The mtrl_ names span 0x7f070160 through 0x7f070168, nine values. The drop_down and drop_up
   * forms are adjacent at 0x162 and 0x163.
   */
  public static final int mtrl_dialog_background=0x7f070160;

  public static final int mtrl_dropdown_arrow=0x7f070161;

  public static final int mtrl_ic_arrow_drop_down=0x7f070162;

  public static final int mtrl_ic_arrow_drop_up=0x7f070163;

  public static final int mtrl_ic_cancel=0x7f070164;

  public static final int mtrl_ic_error=0x7f070165;

  public static final int mtrl_popupmenu_background=0x7f070166;

  public static final int mtrl_popupmenu_background_dark=0x7f070167;

  public static final int mtrl_tabs_default_indicator=0x7f070168;

  public static final int my_icon_dpqh=0x7f070169;

  public static final int my_notice=0x7f07016a;

  public static final int nav_sousuo=0x7f07016b;

  public static final int navigation_empty_icon=0x7f07016c;

  /**
   * The notification_ names fill 0x7f07016d through 0x7f070177, eleven values.
   * notify_panel_notification_icon_bg comes next at 0x7f070178 because, at the sixth character,
   * 'i' sorts below 'y'.
   */
  public static final int notification_action_background=0x7f07016d;

  /**
   * In this group, bg_low (0x16f) falls between bg and bg_low_normal. The pressed forms therefore
   * sit at different distances from their bases: bg_low_pressed (0x171) is bg_low + 2, and
   * bg_normal_pressed (0x173) is bg_normal (0x172) + 1.
   */
  public static final int notification_bg=0x7f07016e;

  public static final int notification_bg_low=0x7f07016f;

  public static final int notification_bg_low_normal=0x7f070170;

  public static final int notification_bg_low_pressed=0x7f070171;

  public static final int notification_bg_normal=0x7f070172;

  public static final int notification_bg_normal_pressed=0x7f070173;

  public static final int notification_icon_background=0x7f070174;

  public static final int notification_template_icon_bg=0x7f070175;

  public static final int notification_template_icon_low_bg=0x7f070176;

  public static final int notification_tile_bg=0x7f070177;

  public static final int notify_panel_notification_icon_bg=0x7f070178;

  public static final int orange_bg=0x7f070179;

  public static final int order_img_sh=0x7f07017a;

  /**
   * pay_wxz, pay_wxz_bg, pay_xz and pay_xz_bg take 0x7f07017b through 0x7f07017e. Each _bg name is
   * its base + 1, and pay_xz is pay_wxz + 2.
   */
  public static final int pay_wxz=0x7f07017b;

  public static final int pay_wxz_bg=0x7f07017c;

  public static final int pay_xz=0x7f07017d;

  public static final int pay_xz_bg=0x7f07017e;

  public static final int pop_icon_close=0x7f07017f;

  public static final int popup_bottombtn=0x7f070180;

  public static final int popup_cancel=0x7f070181;

  public static final int popupbottom=0x7f070182;

  public static final int progress_bg=0x7f070183;

  /**
   * The three qmui_icon_notify_ names take 0x7f070184, 0x185 and 0x186, ordered done, error, info.
   */
  public static final int qmui_icon_notify_done=0x7f070184;

  public static final int qmui_icon_notify_error=0x7f070185;

  public static final int qmui_icon_notify_info=0x7f070186;

  public static final int qmui_tip_diaog_bg=0x7f070187;

  public static final int red_bg=0x7f070188;

  public static final int scan_light=0x7f070189;

  public static final int search_confrim_background=0x7f07018a;

  public static final int search_reset_background=0x7f07018b;

  public static final int select_item_one=0x7f07018c;

  public static final int select_item_type=0x7f07018d;

  /**
   * The selector_ names fill 0x7f07018e through 0x7f07019c, 15 values. They sort after the select_
   * names because, after "select", '_' is lower than 'o'.
   */
  public static final int selector_circle_select=0x7f07018e;

  public static final int selector_count_add=0x7f07018f;

  public static final int selector_count_reduce=0x7f070190;

  public static final int selector_icon_eye=0x7f070191;

  public static final int selector_password=0x7f070192;

  public static final int selector_pickerview_btn=0x7f070193;

  public static final int selector_radiobutton_style=0x7f070194;

  public static final int selector_select=0x7f070195;

  public static final int selector_select_qualification_circle=0x7f070196;

  public static final int selector_select_qualification_line=0x7f070197;

  public static final int selector_select_type=0x7f070198;

  /**
   * The four tab names sit at 0x7f070199 through 0x7f07019c in the ASCII order four, one, three,
   * two. So selector_tab_one + 1 is selector_tab_three, not selector_tab_two, and a loop stepping
   * by one visits them in that order.
   */
  public static final int selector_tab_four=0x7f070199;

  public static final int selector_tab_one=0x7f07019a;

  public static final int selector_tab_three=0x7f07019b;

  public static final int selector_tab_two=0x7f07019c;

  /**
   * The four shap_ names, 0x7f07019d to 0x7f0701a0, come before every shape_ name because, after
   * "shap", '_' sorts below 'e'.
   */
  public static final int shap_bg_line_right_or_top_gray=0x7f07019d;

  public static final int shap_bg_line_right_or_top_gray1=0x7f07019e;

  public static final int shap_bg_line_top_gray=0x7f07019f;

  public static final int shap_order_distribution=0x7f0701a0;

  /**
   * The shape_ names fill 0x7f0701a1 through 0x7f0701f2, 82 consecutive values. shape_agree is the
   * lowest and shape_yushou the highest.
   */
  public static final int shape_agree=0x7f0701a1;

  public static final int shape_bg_account=0x7f0701a2;

  /**
   * The _22dp and _25dp forms (0x1a3 and 0x1a4) precede shape_blue1_btn because, after
   * "shape_blu", '_' is lower than 'e'. Among the blue names, digits sort below '_', which puts
   * shape_blue3_btn (0x1ab) directly ahead of shape_blue_corner16 (0x1ac).
   */
  public static final int shape_blu_normal_22dp=0x7f0701a3;

  public static final int shape_blu_normal_25dp=0x7f0701a4;

  public static final int shape_blue1_btn=0x7f0701a5;

  public static final int shape_blue1_corner16=0x7f0701a6;

  public static final int shape_blue1_corner2=0x7f0701a7;

  public static final int shape_blue1_corner7=0x7f0701a8;

  public static final int shape_blue1_corner7_2=0x7f0701a9;

  public static final int shape_blue2_btn=0x7f0701aa;

  public static final int shape_blue3_btn=0x7f0701ab;

  public static final int shape_blue_corner16=0x7f0701ac;

  public static final int shape_blue_corner2=0x7f0701ad;

  public static final int shape_blue_rec_corner2=0x7f0701ae;

  public static final int shape_break_pop_bg=0x7f0701af;

  public static final int shape_circle_blue=0x7f0701b0;

  public static final int shape_circle_grey=0x7f0701b1;

  public static final int shape_circle_red=0x7f0701b2;

  public static final int shape_dark_blue_8=0x7f0701b3;

  public static final int shape_disagree=0x7f0701b4;

  public static final int shape_discounts_red=0x7f0701b5;

  public static final int shape_discounts_yellow=0x7f0701b6;

  public static final int shape_divider_line=0x7f0701b7;

  /**
   * This field (0x7f0701b8) and shape_grey_btn (0x7f0701b9) are adjacent, with "gra" before "gre".
   * They are two separate names with two distinct values.
   */
  public static final int shape_gray_normal_0dp=0x7f0701b8;

  public static final int shape_grey_btn=0x7f0701b9;

  public static final int shape_grey_corner2=0x7f0701ba;

  public static final int shape_grey_corner4=0x7f0701bb;

  public static final int shape_grey_tag_btn=0x7f0701bc;

  public static final int shape_hante=0x7f0701bd;

  public static final int shape_home_background=0x7f0701be;

  public static final int shape_home_style_notice=0x7f0701bf;

  public static final int shape_image_bg=0x7f0701c0;

  public static final int shape_indicator=0x7f0701c1;

  public static final int shape_jc=0x7f0701c2;

  public static final int shape_lengcang=0x7f0701c3;

  public static final int shape_light_blue_7=0x7f0701c4;

  public static final int shape_light_blue_8=0x7f0701c5;

  public static final int shape_miaosha=0x7f0701c6;

  public static final int shape_mine_background=0x7f0701c7;

  public static final int shape_my_coupon_state_red_normal_25dp=0x7f0701c8;

  public static final int shape_notice_background=0x7f0701c9;

  public static final int shape_order_search_gray_normal_25dp=0x7f0701ca;

  public static final int shape_order_state_blu_bg_normal=0x7f0701cb;

  public static final int shape_order_state_blu_frame_25dp=0x7f0701cc;

  public static final int shape_order_state_blu_normal_25dp=0x7f0701cd;

  public static final int shape_order_state_gray_frame_25dp=0x7f0701ce;

  public static final int shape_order_state_gray_taocan_bg_normal_5dp=0x7f0701cf;

  public static final int shape_order_state_white_normal_5dp=0x7f0701d0;

  public static final int shape_pink_corner=0x7f0701d1;

  public static final int shape_pink_corner4=0x7f0701d2;

  public static final int shape_pro_normal=0x7f0701d3;

  public static final int shape_red_btn=0x7f0701d4;

  public static final int shape_red_corner15=0x7f0701d5;

  public static final int shape_red_corner2=0x7f0701d6;

  public static final int shape_red_presell_normal_2dp=0x7f0701d7;

  public static final int shape_search=0x7f0701d8;

  public static final int shape_search_blue=0x7f0701d9;

  public static final int shape_search_gray=0x7f0701da;

  public static final int shape_search_home_page=0x7f0701db;

  public static final int shape_select_org=0x7f0701dc;

  public static final int shape_stroke=0x7f0701dd;

  public static final int shape_stroke_blue=0x7f0701de;

  public static final int shape_tag_orange=0x7f0701df;

  public static final int shape_taocan=0x7f0701e0;

  public static final int shape_triangle=0x7f0701e1;

  public static final int shape_updatamessage_bg_blu_normal_22dp=0x7f0701e2;

  public static final int shape_updatamessage_bg_grayblu_normal_22dp=0x7f0701e3;

  public static final int shape_white_bottom_corner=0x7f0701e4;

  public static final int shape_white_btn=0x7f0701e5;

  public static final int shape_white_corner16=0x7f0701e6;

  public static final int shape_white_corner4=0x7f0701e7;

  public static final int shape_white_corner8=0x7f0701e8;

  public static final int shape_white_normal=0x7f0701e9;

  public static final int shape_white_normal_12=0x7f0701ea;

  public static final int shape_white_normal_8dp=0x7f0701eb;

  public static final int shape_white_normal_order_evaluate=0x7f0701ec;

  public static final int shape_white_order_image_line=0x7f0701ed;

  public static final int shape_white_pop=0x7f0701ee;

  public static final int shape_white_top_corner=0x7f0701ef;

  public static final int shape_white_top_corner20=0x7f0701f0;

  public static final int shape_xiangou=0x7f0701f1;

  public static final int shape_yushou=0x7f0701f2;

  /**
   * shop_custom (0x7f0701f3) precedes shopping_mall (0x7f0701f4) since, after "shop", '_' is lower
   * than 'p'.
   */
  public static final int shop_custom=0x7f0701f3;

  public static final int shopping_mall=0x7f0701f4;

  /**
   * spinner is 0x7f0701f5, and spinner_0 through spinner_11 follow in ASCII order: 0, 1, 10, 11, 2
   * through 9. Getting spinner_n from spinner_0 (0x7f0701f6) takes three cases: add n for n of 0
   * or 1, add n - 8 for 10 or 11, and add n + 2 for 2 to 9. For example, spinner_9 = 0x1f6 + 11 =
   * 0x201, and spinner_10 = 0x1f6 + 2 = 0x1f8.
   */
  public static final int spinner=0x7f0701f5;

  public static final int spinner_0=0x7f0701f6;

  public static final int spinner_1=0x7f0701f7;

  public static final int spinner_10=0x7f0701f8;

  public static final int spinner_11=0x7f0701f9;

  public static final int spinner_2=0x7f0701fa;

  public static final int spinner_3=0x7f0701fb;

  public static final int spinner_4=0x7f0701fc;

  public static final int spinner_5=0x7f0701fd;

  public static final int spinner_6=0x7f0701fe;

  /**
   * spinner_7 at 0x7f0701ff and spinner_8 at 0x7f070200 straddle a byte carry. The offsets above
   * still hold because they are plain int additions.
   */
  public static final int spinner_7=0x7f0701ff;

  public static final int spinner_8=0x7f070200;

  public static final int spinner_9=0x7f070201;

  /**
   * Each _sel name here is its _nor name + 1. For example, tab_home_nor 0x202 pairs with
   * tab_home_sel 0x203, and tab_sort_nor 0x20b pairs with tab_sort_sel 0x20c.
   */
  public static final int tab_home_nor=0x7f070202;

  public static final int tab_home_sel=0x7f070203;

  public static final int tab_my_nor=0x7f070204;

  public static final int tab_my_sel=0x7f070205;

  public static final int tab_order_nor=0x7f070206;

  public static final int tab_order_sel=0x7f070207;

  /**
   * This field (0x7f070208) falls between the order and shop pairs because 'a' sorts below 'o'
   * after "tab_sh". So tab_home_nor + 2k gives a _nor name only for k from 0 to 2 (home, my,
   * order). tab_shop_nor is tab_home_nor + 7, and tab_sort_nor is tab_home_nor + 9.
   */
  public static final int tab_shape_indicator=0x7f070208;

  public static final int tab_shop_nor=0x7f070209;

  public static final int tab_shop_sel=0x7f07020a;

  public static final int tab_sort_nor=0x7f07020b;

  public static final int tab_sort_sel=0x7f07020c;

  /**
   * test_custom_background (0x20d) comes just before text_index (0x20e) because 's' sorts below
   * 'x' at the third character.
   */
  public static final int test_custom_background=0x7f07020d;

  public static final int text_index=0x7f07020e;

  /**
   * The dark and light forms are adjacent, 0x7f07020f and 0x7f070210, so light = dark + 1.
   */
  public static final int tooltip_frame_dark=0x7f07020f;

  public static final int tooltip_frame_light=0x7f070210;

  public static final int ts_ic_default_video_img=0x7f070211;

  public static final int unionpay_plug_main_bg=0x7f070212;

  public static final int weixin=0x7f070213;

  public static final int wj_progress_webview=0x7f070214;

  public static final int wj_text_black_kuang=0x7f070215;

  public static final int wx_bg=0x7f070216;

  /**
   * The four xupdate_ names take 0x7f070217 through 0x7f07021a. The two bg_ forms come before the
   * two icon_ forms.
   */
  public static final int xupdate_bg_app_info=0x7f070217;

  public static final int xupdate_bg_app_top=0x7f070218;

  public static final int xupdate_icon_app_close=0x7f070219;

  public static final int xupdate_icon_app_update=0x7f07021a;

  /**
   * At 0x7f07021b this is the last value before the ysf_ run; "yi" sorts below "ys".
   */
  public static final int yinlian=0x7f07021b;

  /**
   * The ysf_ names fill 0x7f07021c through 0x7f070347, 300 values, and run to the end of the
   * class. Any ysf_ value minus 0x7f07021c gives that name's zero-based position in the run.
   */
  public static final int ysf_action_bar_icon_transparent=0x7f07021c;

  /**
   * ysf_amplitude_1 through ysf_amplitude_6 are 0x7f07021d to 0x7f070222, so ysf_amplitude_1 + (n
   * - 1) gives the nth for n from 1 to 6. Adding 6 reaches ysf_amplitude_list at 0x7f070223,
   * because digits sort below 'l'.
   */
  public static final int ysf_amplitude_1=0x7f07021d;

  public static final int ysf_amplitude_2=0x7f07021e;

  public static final int ysf_amplitude_3=0x7f07021f;

  public static final int ysf_amplitude_4=0x7f070220;

  public static final int ysf_amplitude_5=0x7f070221;

  public static final int ysf_amplitude_6=0x7f070222;

  public static final int ysf_amplitude_list=0x7f070223;

  /**
   * The left base name is 0x224, and its _1 to _3 forms follow at 0x225 to 0x227. The right set
   * repeats this four higher: the base is at 0x228 and _1 to _3 at 0x229 to 0x22b. So right_n =
   * left_n + 4, and left_n = left + n.
   */
  public static final int ysf_audio_animation_list_left=0x7f070224;

  public static final int ysf_audio_animation_list_left_1=0x7f070225;

  public static final int ysf_audio_animation_list_left_2=0x7f070226;

  public static final int ysf_audio_animation_list_left_3=0x7f070227;

  public static final int ysf_audio_animation_list_right=0x7f070228;

  public static final int ysf_audio_animation_list_right_1=0x7f070229;

  public static final int ysf_audio_animation_list_right_2=0x7f07022a;

  public static final int ysf_audio_animation_list_right_3=0x7f07022b;

  public static final int ysf_audio_record_end=0x7f07022c;

  public static final int ysf_back_evaluator_gradient=0x7f07022d;

  public static final int ysf_back_evaluator_score_down_hand=0x7f07022e;

  public static final int ysf_back_evaluator_sorce_up_hand=0x7f07022f;

  public static final int ysf_back_evaluator_star=0x7f070230;

  public static final int ysf_back_img_msg=0x7f070231;

  public static final int ysf_back_new_message_label=0x7f070232;

  public static final int ysf_bg_bot_dialog_cancel=0x7f070233;

  public static final int ysf_bg_bot_product_detail_dialog=0x7f070234;

  public static final int ysf_bg_product_tag_item=0x7f070235;

  public static final int ysf_btn_blue_bg_selector=0x7f070236;

  public static final int ysf_btn_circle_back=0x7f070237;

  public static final int ysf_btn_unenable_back=0x7f070238;

  public static final int ysf_btn_white_blue_bg_selector=0x7f070239;

  public static final int ysf_btn_white_round_bg=0x7f07023a;

  public static final int ysf_circle_shape_bg=0x7f07023b;

  public static final int ysf_def_avatar_staff=0x7f07023c;

  public static final int ysf_def_avatar_user=0x7f07023d;

  /**
   * dark (0x23e), dark1 (0x23f) and light (0x240) are consecutive. dark1 sits between the others
   * because '1' sorts below 'l' after "dark" ends.
   */
  public static final int ysf_default_shop_logo_dark=0x7f07023e;

  public static final int ysf_default_shop_logo_dark1=0x7f07023f;

  public static final int ysf_default_shop_logo_light=0x7f070240;

  public static final int ysf_dialog_bg=0x7f070241;

  public static final int ysf_dialog_double_btn_left_bg_selector=0x7f070242;

  public static final int ysf_dialog_double_btn_right_bg_selector=0x7f070243;

  /**
   * The four item selectors take 0x7f070244 through 0x7f070247 in the ASCII order bottom, middle,
   * single, top. That is not the order top to bottom.
   */
  public static final int ysf_dialog_item_bottom_selector=0x7f070244;

  public static final int ysf_dialog_item_middle_selector=0x7f070245;

  public static final int ysf_dialog_item_single_selector=0x7f070246;

  public static final int ysf_dialog_item_top_selector=0x7f070247;

  public static final int ysf_emoji_ck_bg=0x7f070248;

  public static final int ysf_emoji_del=0x7f070249;

  public static final int ysf_emoji_icon=0x7f07024a;

  public static final int ysf_emoji_icon_inactive=0x7f07024b;

  public static final int ysf_emoji_item_selector=0x7f07024c;

  public static final int ysf_evaluation_bubble_btn_submit_bg_selector=0x7f07024d;

  public static final int ysf_evaluation_button_bg=0x7f07024e;

  public static final int ysf_evaluation_common=0x7f07024f;

  public static final int ysf_evaluation_dialog_btn_submit_bg_selector=0x7f070250;

  public static final int ysf_evaluation_dialog_header=0x7f070251;

  public static final int ysf_evaluation_dialog_select_text_bg=0x7f070252;

  public static final int ysf_evaluation_dialog_select_text_bg_selector=0x7f070253;

  public static final int ysf_evaluation_dissatisfied=0x7f070254;

  /**
   * down_select, down_unselect, up_select and up_unselect run 0x255 to 0x258, so each unselect is
   * its select + 1 and the up pair is the down pair + 2.
   */
  public static final int ysf_evaluation_hand_down_select=0x7f070255;

  public static final int ysf_evaluation_hand_down_unselect=0x7f070256;

  public static final int ysf_evaluation_hand_up_select=0x7f070257;

  public static final int ysf_evaluation_hand_up_unselect=0x7f070258;

  public static final int ysf_evaluation_remark_border=0x7f070259;

  public static final int ysf_evaluation_satisfied=0x7f07025a;

  /**
   * The star names span 0x25b to 0x266. complete has three forms (dark, dark1, light at 0x25b to
   * 0x25d), disabled two (0x25e, 0x25f) and enabled three (0x260 to 0x262). The light form is
   * therefore dark + 2, dark + 1 or dark + 2 depending on the group.
   */
  public static final int ysf_evaluation_star_complete_dark=0x7f07025b;

  public static final int ysf_evaluation_star_complete_dark1=0x7f07025c;

  public static final int ysf_evaluation_star_complete_light=0x7f07025d;

  public static final int ysf_evaluation_star_disabled_dark=0x7f07025e;

  public static final int ysf_evaluation_star_disabled_light=0x7f07025f;

  public static final int ysf_evaluation_star_enabled_dark=0x7f070260;

  public static final int ysf_evaluation_star_enabled_dark1=0x7f070261;

  public static final int ysf_evaluation_star_enabled_light=0x7f070262;

  public static final int ysf_evaluation_star_level_list_dark=0x7f070263;

  public static final int ysf_evaluation_star_level_list_light=0x7f070264;

  public static final int ysf_evaluation_star_select=0x7f070265;

  public static final int ysf_evaluation_star_unselect=0x7f070266;

  public static final int ysf_evaluation_tag_bg_selector=0x7f070267;

  public static final int ysf_evaluation_very_dissatisfied=0x7f070268;

  public static final int ysf_evaluation_very_satisfied=0x7f070269;

  public static final int ysf_evaluator_back_solve=0x7f07026a;

  public static final int ysf_evaluator_btn_first_bg=0x7f07026b;

  public static final int ysf_file_back_bg=0x7f07026c;

  public static final int ysf_file_btn_bg=0x7f07026d;

  public static final int ysf_file_download_progress_bar=0x7f07026e;

  public static final int ysf_file_emptyimg=0x7f07026f;

  public static final int ysf_file_folder_style_new=0x7f070270;

  public static final int ysf_file_folder_style_yellow=0x7f070271;

  public static final int ysf_file_style_blue=0x7f070272;

  public static final int ysf_file_up=0x7f070273;

  public static final int ysf_holder_event_btn_bg=0x7f070274;

  public static final int ysf_holder_video_shadow=0x7f070275;

  public static final int ysf_horizontal_refresh=0x7f070276;

  public static final int ysf_human_service_dark1=0x7f070277;

  public static final int ysf_human_service_light=0x7f070278;

  public static final int ysf_ic_action_album=0x7f070279;

  public static final int ysf_ic_action_camera=0x7f07027a;

  public static final int ysf_ic_action_evaluation=0x7f07027b;

  public static final int ysf_ic_action_pick_file=0x7f07027c;

  public static final int ysf_ic_action_quit=0x7f07027d;

  public static final int ysf_ic_action_select_video=0x7f07027e;

  public static final int ysf_ic_action_take_video=0x7f07027f;

  public static final int ysf_ic_add_white=0x7f070280;

  public static final int ysf_ic_annex_icon=0x7f070281;

  public static final int ysf_ic_announcement_icon=0x7f070282;

  public static final int ysf_ic_arrow_drop_down_white_24dp=0x7f070283;

  public static final int ysf_ic_arrow_right=0x7f070284;

  public static final int ysf_ic_bot_address=0x7f070285;

  public static final int ysf_ic_bot_logistic=0x7f070286;

  public static final int ysf_ic_bot_logistic_selector=0x7f070287;

  public static final int ysf_ic_bot_order=0x7f070288;

  public static final int ysf_ic_bot_shop=0x7f070289;

  public static final int ysf_ic_bot_status=0x7f07028a;

  public static final int ysf_ic_bot_status_fail=0x7f07028b;

  public static final int ysf_ic_bot_status_success=0x7f07028c;

  public static final int ysf_ic_cameras_select=0x7f07028d;

  public static final int ysf_ic_check_white_18dp=0x7f07028e;

  public static final int ysf_ic_close_orange_icon=0x7f07028f;

  public static final int ysf_ic_default_video_img=0x7f070290;

  public static final int ysf_ic_delete=0x7f070291;

  public static final int ysf_ic_delete_right_icon=0x7f070292;

  public static final int ysf_ic_dialog_close=0x7f070293;

  public static final int ysf_ic_emoji_loading=0x7f070294;

  public static final int ysf_ic_empty=0x7f070295;

  /**
   * These six run down_hand select and unselect (0x296, 0x297), star (0x298, 0x299), then up_hand
   * (0x29a, 0x29b). Here the star pair separates down from up, unlike the ysf_evaluation_hand_
   * group where up follows down directly.
   */
  public static final int ysf_ic_evaluator_down_hand_select=0x7f070296;

  public static final int ysf_ic_evaluator_down_hand_unselect=0x7f070297;

  public static final int ysf_ic_evaluator_star_select=0x7f070298;

  public static final int ysf_ic_evaluator_star_unselect=0x7f070299;

  public static final int ysf_ic_evaluator_up_hand_select=0x7f07029a;

  public static final int ysf_ic_evaluator_up_hand_unselect=0x7f07029b;

  public static final int ysf_ic_failed=0x7f07029c;

  public static final int ysf_ic_file_download_stop=0x7f07029d;

  public static final int ysf_ic_gif=0x7f07029e;

  public static final int ysf_ic_img_msg_back=0x7f07029f;

  public static final int ysf_ic_input_bottom_add=0x7f0702a0;

  public static final int ysf_ic_input_bottom_img_and_video=0x7f0702a1;

  public static final int ysf_ic_input_emoji_back=0x7f0702a2;

  public static final int ysf_ic_input_keyboard_back=0x7f0702a3;

  public static final int ysf_ic_input_voice_back=0x7f0702a4;

  public static final int ysf_ic_leave_message_arrow=0x7f0702a5;

  public static final int ysf_ic_leave_msg_success=0x7f0702a6;

  /**
   * The dark forms are base 0x2a7, dark1 0x2a8, disabled 0x2a9 and selector 0x2aa. The light forms
   * have no 1 variant: base 0x2ab, disabled 0x2ac and selector 0x2ad. So light base = dark base +
   * 4, but light disabled = dark disabled + 3.
   */
  public static final int ysf_ic_menu_close_dark=0x7f0702a7;

  public static final int ysf_ic_menu_close_dark1=0x7f0702a8;

  public static final int ysf_ic_menu_close_dark_disabled=0x7f0702a9;

  public static final int ysf_ic_menu_close_dark_selector=0x7f0702aa;

  public static final int ysf_ic_menu_close_light=0x7f0702ab;

  public static final int ysf_ic_menu_close_light_disabled=0x7f0702ac;

  public static final int ysf_ic_menu_close_light_selector=0x7f0702ad;

  public static final int ysf_ic_menu_more_dark=0x7f0702ae;

  public static final int ysf_ic_menu_more_light=0x7f0702af;

  public static final int ysf_ic_network_error=0x7f0702b0;

  public static final int ysf_ic_photo_camera_white_24dp=0x7f0702b1;

  public static final int ysf_ic_play_circle_outline_white_48dp=0x7f0702b2;

  public static final int ysf_ic_popup_video_back=0x7f0702b3;

  public static final int ysf_ic_preview_radio_off=0x7f0702b4;

  public static final int ysf_ic_preview_radio_on=0x7f0702b5;

  public static final int ysf_ic_progress_grey=0x7f0702b6;

  public static final int ysf_ic_progress_white=0x7f0702b7;

  public static final int ysf_ic_robot_check_parent_back=0x7f0702b8;

  /**
   * Each of the two robot groups is a triple of base, _selected and _selector: useful takes 0x2b9
   * to 0x2bb, and useless takes 0x2bc to 0x2be, since 'f' sorts below 'l'.
   */
  public static final int ysf_ic_robot_useful=0x7f0702b9;

  public static final int ysf_ic_robot_useful_selected=0x7f0702ba;

  public static final int ysf_ic_robot_useful_selector=0x7f0702bb;

  public static final int ysf_ic_robot_useless=0x7f0702bc;

  public static final int ysf_ic_robot_useless_selected=0x7f0702bd;

  public static final int ysf_ic_robot_useless_selector=0x7f0702be;

  public static final int ysf_ic_selected=0x7f0702bf;

  public static final int ysf_ic_tigger_btn_transparent=0x7f0702c0;

  public static final int ysf_ic_urge_back=0x7f0702c1;

  public static final int ysf_ic_urge_back_en=0x7f0702c2;

  public static final int ysf_ic_video_pause_btn_back=0x7f0702c3;

  public static final int ysf_ic_video_record_back=0x7f0702c4;

  public static final int ysf_ic_video_record_send=0x7f0702c5;

  public static final int ysf_ic_video_record_start=0x7f0702c6;

  public static final int ysf_ic_video_record_stop=0x7f0702c7;

  public static final int ysf_ic_video_start_back=0x7f0702c8;

  public static final int ysf_ic_video_start_btn_back=0x7f0702c9;

  public static final int ysf_ic_watch_video_finish_back=0x7f0702ca;

  /**
   * The ysf_icon_ names (0x2cb, 0x2cc) follow every ysf_ic_ name because, after "ysf_ic", '_' is
   * lower than 'o'.
   */
  public static final int ysf_icon_download_pause=0x7f0702cb;

  public static final int ysf_icon_download_resume=0x7f0702cc;

  public static final int ysf_image_placeholder_fail=0x7f0702cd;

  public static final int ysf_image_placeholder_grey=0x7f0702ce;

  public static final int ysf_image_placeholder_loading=0x7f0702cf;

  public static final int ysf_input_bg=0x7f0702d0;

  public static final int ysf_input_bottom_add_blue=0x7f0702d1;

  public static final int ysf_item_bg_selector=0x7f0702d2;

  public static final int ysf_item_product_reselect_back=0x7f0702d3;

  public static final int ysf_leave_msg_add_back=0x7f0702d4;

  public static final int ysf_leave_msg_bg_gray=0x7f0702d5;

  public static final int ysf_leave_msg_item_back=0x7f0702d6;

  public static final int ysf_leave_msg_select_photo_default_back=0x7f0702d7;

  public static final int ysf_left_circle_rectangle=0x7f0702d8;

  public static final int ysf_list_selector=0x7f0702d9;

  public static final int ysf_list_transparent_selector=0x7f0702da;

  public static final int ysf_menu_panel_background=0x7f0702db;

  /**
   * The twelve file_icon_ names take 0x2dc to 0x2e7, and the eight file_new_icon_ names follow at
   * 0x2e8 to 0x2ef. The offsets between matching names differ: jpg goes 0x2dd to 0x2e8 (+11),
   * while mp3 goes 0x2df to 0x2e9 (+10).
   */
  public static final int ysf_message_file_icon_doc=0x7f0702dc;

  public static final int ysf_message_file_icon_jpg=0x7f0702dd;

  public static final int ysf_message_file_icon_key=0x7f0702de;

  public static final int ysf_message_file_icon_mp3=0x7f0702df;

  public static final int ysf_message_file_icon_mp4=0x7f0702e0;

  public static final int ysf_message_file_icon_pdf=0x7f0702e1;

  public static final int ysf_message_file_icon_ppt=0x7f0702e2;

  public static final int ysf_message_file_icon_txt=0x7f0702e3;

  public static final int ysf_message_file_icon_unknown=0x7f0702e4;

  public static final int ysf_message_file_icon_unknown_preview=0x7f0702e5;

  public static final int ysf_message_file_icon_xls=0x7f0702e6;

  public static final int ysf_message_file_icon_zip=0x7f0702e7;

  public static final int ysf_message_file_new_icon_jpg=0x7f0702e8;

  public static final int ysf_message_file_new_icon_mp3=0x7f0702e9;

  public static final int ysf_message_file_new_icon_mp4=0x7f0702ea;

  public static final int ysf_message_file_new_icon_pdf=0x7f0702eb;

  public static final int ysf_message_file_new_icon_ppt=0x7f0702ec;

  public static final int ysf_message_file_new_icon_unknown=0x7f0702ed;

  public static final int ysf_message_file_new_icon_word=0x7f0702ee;

  public static final int ysf_message_file_new_icon_xls=0x7f0702ef;

  public static final int ysf_message_image_cover_left=0x7f0702f0;

  public static final int ysf_message_image_cover_left_pressed=0x7f0702f1;

  public static final int ysf_message_image_cover_right=0x7f0702f2;

  public static final int ysf_message_image_cover_right_pressed=0x7f0702f3;

  /**
   * The input names fill 0x2f4 to 0x2ff. For emotion, keyboard and plus, the _pressed form is the
   * base + 1, and voice_pressed is voice_normal + 1. record_selector (0x2fd) sits between
   * plus_pressed and voice_normal.
   */
  public static final int ysf_message_input_edit_text=0x7f0702f4;

  public static final int ysf_message_input_edit_text_default=0x7f0702f5;

  public static final int ysf_message_input_edit_text_disabled=0x7f0702f6;

  public static final int ysf_message_input_emotion=0x7f0702f7;

  public static final int ysf_message_input_emotion_pressed=0x7f0702f8;

  public static final int ysf_message_input_keyboard=0x7f0702f9;

  public static final int ysf_message_input_keyboard_pressed=0x7f0702fa;

  public static final int ysf_message_input_plus=0x7f0702fb;

  public static final int ysf_message_input_plus_pressed=0x7f0702fc;

  public static final int ysf_message_input_record_selector=0x7f0702fd;

  public static final int ysf_message_input_voice_normal=0x7f0702fe;

  /**
   * This is 0x7f0702ff. The next field takes 0x7f070300, where the low byte carries once more.
   */
  public static final int ysf_message_input_voice_pressed=0x7f0702ff;

  public static final int ysf_message_item_clickable_item_indicator=0x7f070300;

  public static final int ysf_message_item_round_bg=0x7f070301;

  public static final int ysf_message_left_bg_no_padding_selector=0x7f070302;

  public static final int ysf_message_notification_bg=0x7f070303;

  public static final int ysf_message_plus_photo_normal=0x7f070304;

  public static final int ysf_message_plus_photo_pressed=0x7f070305;

  public static final int ysf_message_plus_photo_selector=0x7f070306;

  public static final int ysf_message_quick_entry_item_bg=0x7f070307;

  public static final int ysf_message_right_bg_no_padding_selector=0x7f070308;

  public static final int ysf_message_robot_answer_evaluation_bg=0x7f070309;

  public static final int ysf_message_separator_left=0x7f07030a;

  public static final int ysf_message_separator_right=0x7f07030b;

  public static final int ysf_message_unread_news_icon_normal=0x7f07030c;

  public static final int ysf_message_unread_news_icon_pressed=0x7f07030d;

  public static final int ysf_message_unread_news_icon_selector=0x7f07030e;

  public static final int ysf_message_view_bottom=0x7f07030f;

  public static final int ysf_moon_page_selected=0x7f070310;

  public static final int ysf_moon_page_unselected=0x7f070311;

  public static final int ysf_msg_back_left_selector=0x7f070312;

  public static final int ysf_msg_blue_back_right=0x7f070313;

  public static final int ysf_msg_blue_back_right_press=0x7f070314;

  public static final int ysf_msg_blue_back_rigth_selector=0x7f070315;

  /**
   * The white back names run 0x316 to 0x31e: left, left_press, the four no_padding forms, right,
   * right_press, right_selector. right is left + 6 because the no_padding names sort between them.
   */
  public static final int ysf_msg_white_back_left=0x7f070316;

  public static final int ysf_msg_white_back_left_press=0x7f070317;

  public static final int ysf_msg_white_back_no_padding_left=0x7f070318;

  public static final int ysf_msg_white_back_no_padding_left_press=0x7f070319;

  public static final int ysf_msg_white_back_no_padding_right=0x7f07031a;

  public static final int ysf_msg_white_back_no_padding_right_press=0x7f07031b;

  public static final int ysf_msg_white_back_right=0x7f07031c;

  public static final int ysf_msg_white_back_right_press=0x7f07031d;

  public static final int ysf_msg_white_back_right_selector=0x7f07031e;

  public static final int ysf_new_message_notify=0x7f07031f;

  public static final int ysf_photograph_close=0x7f070320;

  public static final int ysf_play_audio_mode_earphone1=0x7f070321;

  public static final int ysf_play_audio_mode_speaker1=0x7f070322;

  public static final int ysf_progress_bar_grey=0x7f070323;

  public static final int ysf_progress_bar_white=0x7f070324;

  public static final int ysf_progress_dialog_bg=0x7f070325;

  public static final int ysf_ptr_arrow_down=0x7f070326;

  public static final int ysf_ptr_arrow_up=0x7f070327;

  public static final int ysf_record_start=0x7f070328;

  public static final int ysf_record_video=0x7f070329;

  /**
   * The four recording_ names take 0x32a to 0x32d, ordered alert, background, cancel, mic. They
   * follow ysf_record_video because '_' sorts below 'i'.
   */
  public static final int ysf_recording_alert=0x7f07032a;

  public static final int ysf_recording_background=0x7f07032b;

  public static final int ysf_recording_cancel=0x7f07032c;

  public static final int ysf_recording_mic=0x7f07032d;

  public static final int ysf_scrollbar_handle_holo_dark=0x7f07032e;

  public static final int ysf_session_list_entrance_left=0x7f07032f;

  public static final int ysf_session_list_entrance_right=0x7f070330;

  public static final int ysf_shape_high_light_view_back=0x7f070331;

  public static final int ysf_sticker_button_background_normal_layer_list=0x7f070332;

  public static final int ysf_sticker_button_background_pressed_layer_list=0x7f070333;

  public static final int ysf_tab_select_back=0x7f070334;

  public static final int ysf_theme_button_shape=0x7f070335;

  public static final int ysf_title_bar_back_icon=0x7f070336;

  public static final int ysf_title_bar_back_icon_white=0x7f070337;

  public static final int ysf_title_bar_back_selector=0x7f070338;

  public static final int ysf_title_bar_bg=0x7f070339;

  public static final int ysf_title_bar_bg_black=0x7f07033a;

  public static final int ysf_unsupport_mime_type=0x7f07033b;

  public static final int ysf_video_capture_start_btn=0x7f07033c;

  public static final int ysf_video_capture_stop_btn=0x7f07033d;

  /**
   * Base, _pressed and _selector take 0x33e, 0x33f and 0x340, so pressed = base + 1 and selector =
   * base + 2.
   */
  public static final int ysf_video_play_icon=0x7f07033e;

  public static final int ysf_video_play_icon_pressed=0x7f07033f;

  public static final int ysf_video_play_icon_selector=0x7f070340;

  public static final int ysf_video_progress_back=0x7f070341;

  public static final int ysf_view_pager_indicator_selector=0x7f070342;

  public static final int ysf_watch_video_download_progress_background=0x7f070343;

  public static final int ysf_watch_video_download_progress_foreground=0x7f070344;

  /**
   * urgent (0x345) sorts before very_urgent (0x346) because 'u' is lower than 'v'.
   */
  public static final int ysf_work_sheet_priority_urgent=0x7f070345;

  public static final int ysf_work_sheet_priority_very_urgent=0x7f070346;

  /**
   * This carries the highest value, 0x7f070347 (2131166023), well below Integer.MAX_VALUE
   * (2147483647). All the constants stay positive and compare as plain ints.
   */
  public static final int ysf_work_sheet_unread_indicator=0x7f070347;

  /**
   * The empty private constructor replaces the implicit public one, so no instance can be created
   * outside this class. Every member is static, so none is needed.
   */
  private R$drawable() {}

}
