/*
 * Holds one int ID for each layout resource of the app, as constants in a final class that is
 * never instantiated. Code picks a layout by field name and passes the number to Android calls
 * that take a layout resource ID, such as Activity.setContentView or LayoutInflater.inflate.
 * Nothing here runs at run time beyond the constant values themselves. Every value has 0x7f0b in
 * its top 16 bits and a low 16-bit entry index that rises by exactly one per field, from 0x0000 to
 * 0x0241, which makes 578 constants. Because each field is static final with a literal value,
 * callers get the number folded into their own compiled code.
 */
package com.gy.app;

/**
 * Each value follows the Android resource ID form 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. Fields are read statically as R$layout.name, and the class itself carries no
 * state and no behaviour.
 */
public final class R$layout {
  /**
   * Worked split of the first ID: 0x7f0b0000 >>> 24 is 0x7f, the package byte; (id >>> 16) & 0xff
   * is 0x0b, the type byte shared by every field here; id & 0xffff is 0, the entry index. As a
   * signed int it is 2131427328. It is positive because 0x7f is below 0x80, so no value in this
   * class is negative.
   */
  public static final int _xpopup_adapter_text = 0x7f0b0000;

  /**
   * Entry index 1. Names that share a stem but add a suffix, like _match here, are separate
   * layouts with their own IDs. Swapping one for the other still compiles, because both are plain
   * ints, and it then inflates a different file.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0b0001;

  /**
   * Any class that reads this field gets 0x7f0b0002 copied into its own bytecode at compile time,
   * under Java's rule for static final constants. If the number here changes, code compiled
   * against the old value keeps the old number until that code is rebuilt too.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0b0002;

  /**
   * Because the field is a compile-time constant, it may appear as a case label in a switch on a
   * layout ID. Two case labels with the same value would not compile, and every value in this
   * class is distinct.
   */
  public static final int _xpopup_attach_popup_view = 0x7f0b0003;

  /**
   * Index 4. The test (id & 0xffff0000) == 0x7f0b0000 holds for every field in this class, and id
   * & 0xffff then gives the entry position, here 4. The test shows only the package and type
   * bytes, not which file the ID names.
   */
  public static final int _xpopup_bottom_impl_list = 0x7f0b0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0b0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0b0007;

  public static final int _xpopup_center_impl_list = 0x7f0b0008;

  public static final int _xpopup_center_impl_loading = 0x7f0b0009;

  public static final int _xpopup_center_popup_view = 0x7f0b000a;

  public static final int _xpopup_divider = 0x7f0b000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0b000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;

  /**
   * This is the last of the 17 entries whose names begin with an underscore, at indexes 0 through
   * 16 (0x10). An underscore sorts before any lowercase letter, so these names come ahead of the
   * letter-named ones.
   */
  public static final int _xpopup_position_popup_view = 0x7f0b0010;

  /**
   * First of the abc_ entries, at index 17 (0x11). The prefix group runs through abc_tooltip at
   * index 44 (0x2c), which makes 28 layouts.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0011;

  public static final int abc_action_bar_up_container = 0x7f0b0012;

  public static final int abc_action_menu_item_layout = 0x7f0b0013;

  public static final int abc_action_menu_layout = 0x7f0b0014;

  public static final int abc_action_mode_bar = 0x7f0b0015;

  public static final int abc_action_mode_close_item_material = 0x7f0b0016;

  public static final int abc_activity_chooser_view = 0x7f0b0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;

  public static final int abc_alert_dialog_material = 0x7f0b001a;

  public static final int abc_alert_dialog_title_material = 0x7f0b001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0b001c;

  public static final int abc_dialog_title_material = 0x7f0b001d;

  public static final int abc_expanded_menu_layout = 0x7f0b001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0b001f;

  public static final int abc_list_menu_item_icon = 0x7f0b0020;

  public static final int abc_list_menu_item_layout = 0x7f0b0021;

  public static final int abc_list_menu_item_radio = 0x7f0b0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;

  public static final int abc_popup_menu_item_layout = 0x7f0b0024;

  public static final int abc_screen_content_include = 0x7f0b0025;

  public static final int abc_screen_simple = 0x7f0b0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

  public static final int abc_screen_toolbar = 0x7f0b0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

  public static final int abc_search_view = 0x7f0b002a;

  public static final int abc_select_dialog_material = 0x7f0b002b;

  /**
   * Index 44 (0x2c). At run time, Android's Resources.getResourceEntryName turns 0x7f0b002c back
   * into the name abc_tooltip, the part after the type. That is the way to log or compare a layout
   * by name instead of by number.
   */
  public static final int abc_tooltip = 0x7f0b002c;

  /**
   * The activity_ group starts here at index 45 (0x2d) and ends with activity_ysf at 119 (0x77),
   * 75 consecutive IDs.
   */
  public static final int activity_account_login = 0x7f0b002d;

  public static final int activity_addresslist = 0x7f0b002e;

  public static final int activity_advance_sale = 0x7f0b002f;

  public static final int activity_advance_sale_head = 0x7f0b0030;

  public static final int activity_after_sales_service = 0x7f0b0031;

  public static final int activity_agency_information = 0x7f0b0032;

  public static final int activity_bind_account = 0x7f0b0033;

  public static final int activity_certification = 0x7f0b0034;

  public static final int activity_childid = 0x7f0b0035;

  public static final int activity_childid_change_password = 0x7f0b0036;

  public static final int activity_childid_invite_new = 0x7f0b0037;

  public static final int activity_childidsetup = 0x7f0b0038;

  public static final int activity_childidupdate = 0x7f0b0039;

  public static final int activity_forget_psw = 0x7f0b003a;

  public static final int activity_home_head = 0x7f0b003b;

  public static final int activity_home_select_brand = 0x7f0b003c;

  public static final int activity_imagelist_details = 0x7f0b003d;

  public static final int activity_info = 0x7f0b003e;

  /**
   * These numbers come from the resource build, not from any rule in this file, so a given layout
   * can get a different number in another build. Anything kept across app updates, such as a saved
   * preference, needs to hold the name and look the ID up again.
   */
  public static final int activity_login = 0x7f0b003f;

  public static final int activity_main = 0x7f0b0040;

  /**
   * Separate from ysf_activity_matisse (0x7f0b01a9). The two IDs are 360 entries apart and name
   * different layout files, so code choosing between names with a shared stem must keep the
   * prefix.
   */
  public static final int activity_matisse = 0x7f0b0041;

  /**
   * Index 66 (0x42). Its ysf_-prefixed namesake, ysf_activity_media_preview, is 0x7f0b01aa, a
   * distinct resource. Neither constant stands in for the other.
   */
  public static final int activity_media_preview = 0x7f0b0042;

  public static final int activity_message_center = 0x7f0b0043;

  public static final int activity_message_content = 0x7f0b0044;

  public static final int activity_message_details = 0x7f0b0045;

  public static final int activity_message_item_details = 0x7f0b0046;

  public static final int activity_my_coupon = 0x7f0b0047;

  public static final int activity_my_order_form = 0x7f0b0048;

  public static final int activity_my_order_refund_details = 0x7f0b0049;

  public static final int activity_my_order_return_details = 0x7f0b004a;

  public static final int activity_my_orderform_details = 0x7f0b004b;

  public static final int activity_mycoupon_center = 0x7f0b004c;

  public static final int activity_myqualifications = 0x7f0b004d;

  public static final int activity_notice = 0x7f0b004e;

  public static final int activity_notice_detail = 0x7f0b004f;

  public static final int activity_notice_empty = 0x7f0b0050;

  public static final int activity_order_evaluate = 0x7f0b0051;

  public static final int activity_order_evaluate_details = 0x7f0b0052;

  public static final int activity_pay = 0x7f0b0053;

  public static final int activity_pre_submit_order = 0x7f0b0054;

  public static final int activity_product_detail = 0x7f0b0055;

  public static final int activity_product_evaluate = 0x7f0b0056;

  public static final int activity_qualification_basic_info = 0x7f0b0057;

  public static final int activity_qualification_business_info = 0x7f0b0058;

  public static final int activity_qualification_info = 0x7f0b0059;

  public static final int activity_qualification_result = 0x7f0b005a;

  public static final int activity_qualification_sel_company = 0x7f0b005b;

  public static final int activity_qualification_sub = 0x7f0b005c;

  public static final int activity_recommend = 0x7f0b005d;

  public static final int activity_refund = 0x7f0b005e;

  public static final int activity_refund_details = 0x7f0b005f;

  public static final int activity_register_one = 0x7f0b0060;

  public static final int activity_register_success = 0x7f0b0061;

  public static final int activity_register_two = 0x7f0b0062;

  public static final int activity_sale_empty = 0x7f0b0063;

  public static final int activity_salesman_message = 0x7f0b0064;

  public static final int activity_search = 0x7f0b0065;

  public static final int activity_search_empty = 0x7f0b0066;

  public static final int activity_search_orderform = 0x7f0b0067;

  public static final int activity_search_result = 0x7f0b0068;

  public static final int activity_see_image = 0x7f0b0069;

  public static final int activity_select_organ_and_owner = 0x7f0b006a;

  public static final int activity_select_organization = 0x7f0b006b;

  public static final int activity_setup = 0x7f0b006c;

  public static final int activity_shopping_cart = 0x7f0b006d;

  public static final int activity_splash = 0x7f0b006e;

  public static final int activity_submit_order = 0x7f0b006f;

  public static final int activity_submit_success = 0x7f0b0070;

  public static final int activity_update_message = 0x7f0b0071;

  public static final int activity_update_password = 0x7f0b0072;

  public static final int activity_user_info = 0x7f0b0073;

  public static final int activity_userguide = 0x7f0b0074;

  public static final int activity_web = 0x7f0b0075;

  public static final int activity_wxpaentry = 0x7f0b0076;

  public static final int activity_ysf = 0x7f0b0077;

  /**
   * The adapter_ group runs from index 120 (0x78) to adapter_window_item at 167 (0xa7), 48 IDs in
   * a row.
   */
  public static final int adapter_address = 0x7f0b0078;

  public static final int adapter_advance_sale = 0x7f0b0079;

  public static final int adapter_category_first = 0x7f0b007a;

  public static final int adapter_category_second = 0x7f0b007b;

  public static final int adapter_category_third = 0x7f0b007c;

  public static final int adapter_category_third_recyclerview = 0x7f0b007d;

  public static final int adapter_center_popup = 0x7f0b007e;

  public static final int adapter_home = 0x7f0b007f;

  public static final int adapter_home_child = 0x7f0b0080;

  public static final int adapter_home_head_category = 0x7f0b0081;

  public static final int adapter_home_header_style_first = 0x7f0b0082;

  public static final int adapter_home_header_style_first_2 = 0x7f0b0083;

  public static final int adapter_home_header_style_second = 0x7f0b0084;

  public static final int adapter_home_image = 0x7f0b0085;

  public static final int adapter_home_kill = 0x7f0b0086;

  public static final int adapter_home_kill2 = 0x7f0b0087;

  public static final int adapter_login_data = 0x7f0b0088;

  public static final int adapter_message_details = 0x7f0b0089;

  public static final int adapter_message_details_other = 0x7f0b008a;

  public static final int adapter_mine = 0x7f0b008b;

  public static final int adapter_notice = 0x7f0b008c;

  public static final int adapter_pre_sub_order = 0x7f0b008d;

  public static final int adapter_pre_submit_order_bottom = 0x7f0b008e;

  public static final int adapter_qualification = 0x7f0b008f;

  public static final int adapter_qualification_sel_company = 0x7f0b0090;

  public static final int adapter_search_one = 0x7f0b0091;

  public static final int adapter_search_two = 0x7f0b0092;

  public static final int adapter_select_address = 0x7f0b0093;

  public static final int adapter_select_content = 0x7f0b0094;

  public static final int adapter_select_coupons = 0x7f0b0095;

  public static final int adapter_select_organization = 0x7f0b0096;

  public static final int adapter_select_payment = 0x7f0b0097;

  public static final int adapter_select_title = 0x7f0b0098;

  public static final int adapter_shopping_cart_empty = 0x7f0b0099;

  /**
   * The seven shopping-cart variants take consecutive IDs in spelling order, not counting order:
   * first 0x9a, five 0x9b, fourth 0x9c, second 0x9d, seven 0x9e, six 0x9f, third 0xa0. So
   * adapter_shoppingcart_first + 1 is the five layout, not second. Pick each by its own field
   * rather than by adding an offset.
   */
  public static final int adapter_shoppingcart_first = 0x7f0b009a;

  public static final int adapter_shoppingcart_five = 0x7f0b009b;

  public static final int adapter_shoppingcart_fourth = 0x7f0b009c;

  public static final int adapter_shoppingcart_second = 0x7f0b009d;

  public static final int adapter_shoppingcart_seven = 0x7f0b009e;

  public static final int adapter_shoppingcart_six = 0x7f0b009f;

  public static final int adapter_shoppingcart_third = 0x7f0b00a0;

  /**
   * Same spelling order as the shopping-cart set: first 0xa1, five 0xa2, fourth 0xa3, second 0xa4,
   * third 0xa5. An offset from sub_order_first does not reach the layout its number word suggests.
   */
  public static final int adapter_sub_order_first = 0x7f0b00a1;

  public static final int adapter_sub_order_five = 0x7f0b00a2;

  public static final int adapter_sub_order_fourth = 0x7f0b00a3;

  public static final int adapter_sub_order_second = 0x7f0b00a4;

  public static final int adapter_sub_order_third = 0x7f0b00a5;

  public static final int adapter_submit_order_bottom = 0x7f0b00a6;

  public static final int adapter_window_item = 0x7f0b00a7;

  /**
   * Index 168 (0xa8). ysf_album_list_item is 0x7f0b01af, a separate resource 263 entries later.
   */
  public static final int album_list_item = 0x7f0b00a8;

  public static final int brvah_quick_view_load_more = 0x7f0b00a9;

  public static final int camera = 0x7f0b00aa;

  /**
   * Six chuck_ entries occupy indexes 171 through 176 (0xab to 0xb0), with custom_dialog alone at
   * 177 after them.
   */
  public static final int chuck_activity_main = 0x7f0b00ab;

  public static final int chuck_activity_transaction = 0x7f0b00ac;

  public static final int chuck_fragment_transaction_list = 0x7f0b00ad;

  public static final int chuck_fragment_transaction_overview = 0x7f0b00ae;

  public static final int chuck_fragment_transaction_payload = 0x7f0b00af;

  public static final int chuck_list_item_transaction = 0x7f0b00b0;

  public static final int custom_dialog = 0x7f0b00b1;

  /**
   * The design_ group spans indexes 178 to 192 (0xb2 to 0xc0), 15 layouts ending with
   * design_text_input_start_icon.
   */
  public static final int design_bottom_navigation_item = 0x7f0b00b2;

  public static final int design_bottom_sheet_dialog = 0x7f0b00b3;

  public static final int design_layout_snackbar = 0x7f0b00b4;

  public static final int design_layout_snackbar_include = 0x7f0b00b5;

  public static final int design_layout_tab_icon = 0x7f0b00b6;

  public static final int design_layout_tab_text = 0x7f0b00b7;

  public static final int design_menu_item_action_area = 0x7f0b00b8;

  public static final int design_navigation_item = 0x7f0b00b9;

  public static final int design_navigation_item_header = 0x7f0b00ba;

  public static final int design_navigation_item_separator = 0x7f0b00bb;

  public static final int design_navigation_item_subheader = 0x7f0b00bc;

  public static final int design_navigation_menu = 0x7f0b00bd;

  public static final int design_navigation_menu_item = 0x7f0b00be;

  public static final int design_text_input_end_icon = 0x7f0b00bf;

  public static final int design_text_input_start_icon = 0x7f0b00c0;

  /**
   * The dialog_ group covers indexes 193 to 212 (0xc1 to 0xd4), 20 layouts ending with
   * dialog_toast_customer.
   */
  public static final int dialog_advance_agreement = 0x7f0b00c1;

  public static final int dialog_advance_sale_agreement = 0x7f0b00c2;

  public static final int dialog_agreement = 0x7f0b00c3;

  public static final int dialog_bottom_two = 0x7f0b00c4;

  public static final int dialog_change_count = 0x7f0b00c5;

  public static final int dialog_logout = 0x7f0b00c6;

  public static final int dialog_need_more = 0x7f0b00c7;

  public static final int dialog_new_two_btn = 0x7f0b00c8;

  public static final int dialog_privacy_agreement = 0x7f0b00c9;

  public static final int dialog_product_detail = 0x7f0b00ca;

  public static final int dialog_qualification = 0x7f0b00cb;

  public static final int dialog_receive_all_coupon = 0x7f0b00cc;

  public static final int dialog_scusess = 0x7f0b00cd;

  public static final int dialog_select = 0x7f0b00ce;

  public static final int dialog_select_address = 0x7f0b00cf;

  public static final int dialog_select_coupons = 0x7f0b00d0;

  public static final int dialog_select_org = 0x7f0b00d1;

  public static final int dialog_select_payment = 0x7f0b00d2;

  public static final int dialog_sub_order = 0x7f0b00d3;

  public static final int dialog_toast_customer = 0x7f0b00d4;

  public static final int discount_coupon_text = 0x7f0b00d5;

  public static final int diver = 0x7f0b00d6;

  /**
   * The fragment_ group covers indexes 215 to 229 (0xd7 to 0xe5), 15 entries.
   */
  public static final int fragment_capture = 0x7f0b00d7;

  public static final int fragment_category = 0x7f0b00d8;

  public static final int fragment_home = 0x7f0b00d9;

  public static final int fragment_main = 0x7f0b00da;

  /**
   * Index 219 (0xdb). ysf_fragment_media_selection (0x7f0b01c3) and ysf_fragment_preview_item
   * (0x7f0b01c4) are distinct from this field and from fragment_preview_item (0x7f0b00e2).
   */
  public static final int fragment_media_selection = 0x7f0b00db;

  public static final int fragment_my_order_form = 0x7f0b00dc;

  public static final int fragment_myagency_basic = 0x7f0b00dd;

  public static final int fragment_myagency_business = 0x7f0b00de;

  public static final int fragment_myagency_certification = 0x7f0b00df;

  public static final int fragment_mycoupon_unused = 0x7f0b00e0;

  public static final int fragment_notice = 0x7f0b00e1;

  public static final int fragment_preview_item = 0x7f0b00e2;

  public static final int fragment_procurement_recommend = 0x7f0b00e3;

  public static final int fragment_refund = 0x7f0b00e4;

  public static final int fragment_shoppingcart = 0x7f0b00e5;

  /**
   * Here ID order leaves plain alphabetical name order. The four tellevik_ entries take indexes
   * 230 to 233 (0xe6 to 0xe9) between the fragment_ and head_ names. Code must not find a constant
   * by assuming the field names are sorted.
   */
  public static final int tellevik_dialog_alert = 0x7f0b00e6;

  public static final int tellevik_dialog_loading = 0x7f0b00e7;

  public static final int tellevik_fragment_cashier = 0x7f0b00e8;

  public static final int tellevik_layout_optional = 0x7f0b00e9;

  /**
   * The field name is the resource name spelled exactly as the build has it. Java code and XML
   * references must use this exact spelling to reach index 234 (0xea).
   */
  public static final int head_qualificaiton = 0x7f0b00ea;

  public static final int home_add_pic = 0x7f0b00eb;

  public static final int home_bottom = 0x7f0b00ec;

  public static final int home_coupon = 0x7f0b00ed;

  public static final int home_header_like = 0x7f0b00ee;

  public static final int home_style_first = 0x7f0b00ef;

  public static final int home_style_notice = 0x7f0b00f0;

  public static final int home_style_second = 0x7f0b00f1;

  public static final int image_viewer_activity = 0x7f0b00f2;

  public static final int include_pickerview_topbar = 0x7f0b00f3;

  /**
   * The item_ group runs from index 244 (0xf4) to item_select_org at 287 (0x11f), 44 layouts.
   */
  public static final int item_addresslist = 0x7f0b00f4;

  public static final int item_childid = 0x7f0b00f5;

  public static final int item_home_style_cuxiao = 0x7f0b00f6;

  public static final int item_my_coupon_center = 0x7f0b00f7;

  public static final int item_my_order_form_refund = 0x7f0b00f8;

  public static final int item_my_order_form_return = 0x7f0b00f9;

  public static final int item_my_qualifications = 0x7f0b00fa;

  public static final int item_myagency_certiflcation = 0x7f0b00fb;

  public static final int item_myagency_certiflcation_imagelist = 0x7f0b00fc;

  public static final int item_mycoupon_have_expired = 0x7f0b00fd;

  public static final int item_mycoupongetmore = 0x7f0b00fe;

  public static final int item_mycouponunused = 0x7f0b00ff;

  public static final int item_mycouponused = 0x7f0b0100;

  public static final int item_order_distribution_list = 0x7f0b0101;

  public static final int item_order_distribution_list_head = 0x7f0b0102;

  public static final int item_order_evaluate = 0x7f0b0103;

  public static final int item_order_evaluate_rating = 0x7f0b0104;

  public static final int item_order_form = 0x7f0b0105;

  public static final int item_order_form_all_list = 0x7f0b0106;

  public static final int item_order_form_commodity = 0x7f0b0107;

  public static final int item_order_form_commodity_taocan = 0x7f0b0108;

  public static final int item_order_form_commodity_taocan_head = 0x7f0b0109;

  public static final int item_order_form_state_btn = 0x7f0b010a;

  public static final int item_order_form_state_btn_recylerview = 0x7f0b010b;

  public static final int item_order_form_state_btn_view = 0x7f0b010c;

  public static final int item_orderform_details = 0x7f0b010d;

  public static final int item_orderform_details_foot = 0x7f0b010e;

  public static final int item_orderform_details_head = 0x7f0b010f;

  public static final int item_owner = 0x7f0b0110;

  public static final int item_personal_flow_labels = 0x7f0b0111;

  public static final int item_photolist_more = 0x7f0b0112;

  public static final int item_photolist_product_evaluate = 0x7f0b0113;

  public static final int item_picturelist = 0x7f0b0114;

  public static final int item_picturelist_more = 0x7f0b0115;

  public static final int item_pop = 0x7f0b0116;

  public static final int item_poplist = 0x7f0b0117;

  public static final int item_procurement_have_applied = 0x7f0b0118;

  public static final int item_procurement_have_estab = 0x7f0b0119;

  public static final int item_procurement_recommend = 0x7f0b011a;

  public static final int item_product_evaluate = 0x7f0b011b;

  public static final int item_refund_order = 0x7f0b011c;

  public static final int item_refund_order_list = 0x7f0b011d;

  public static final int item_salesman_message = 0x7f0b011e;

  public static final int item_select_org = 0x7f0b011f;

  /**
   * The layout_ group covers indexes 288 to 310 (0x120 to 0x136), 23 entries ending with
   * layout_title_edit.
   */
  public static final int layout_basepickerview = 0x7f0b0120;

  public static final int layout_bottom = 0x7f0b0121;

  public static final int layout_emptyview = 0x7f0b0122;

  public static final int layout_footerview = 0x7f0b0123;

  public static final int layout_home_style_cuxiao = 0x7f0b0124;

  public static final int layout_item_kill = 0x7f0b0125;

  public static final int layout_item_last = 0x7f0b0126;

  public static final int layout_login_bottom = 0x7f0b0127;

  public static final int layout_memo = 0x7f0b0128;

  public static final int layout_more = 0x7f0b0129;

  public static final int layout_my_coupon_center_empty = 0x7f0b012a;

  public static final int layout_my_coupon_center_headerview = 0x7f0b012b;

  public static final int layout_my_coupon_empty = 0x7f0b012c;

  public static final int layout_my_order_empty = 0x7f0b012d;

  public static final int layout_product_info = 0x7f0b012e;

  public static final int layout_qualification_head = 0x7f0b012f;

  public static final int layout_refund_details_footview = 0x7f0b0130;

  public static final int layout_refund_details_headerview = 0x7f0b0131;

  public static final int layout_refund_footview = 0x7f0b0132;

  public static final int layout_refund_order_empty = 0x7f0b0133;

  public static final int layout_test = 0x7f0b0134;

  public static final int layout_timecount = 0x7f0b0135;

  public static final int layout_title_edit = 0x7f0b0136;

  public static final int login_data_popup = 0x7f0b0137;

  public static final int main_center_popup = 0x7f0b0138;

  /**
   * The material_ group covers indexes 313 to 326 (0x139 to 0x146), 14 layouts.
   */
  public static final int material_chip_input_combo = 0x7f0b0139;

  public static final int material_clock_display = 0x7f0b013a;

  public static final int material_clock_display_divider = 0x7f0b013b;

  public static final int material_clock_period_toggle = 0x7f0b013c;

  public static final int material_clock_period_toggle_land = 0x7f0b013d;

  public static final int material_clockface_textview = 0x7f0b013e;

  public static final int material_clockface_view = 0x7f0b013f;

  public static final int material_radial_view_group = 0x7f0b0140;

  public static final int material_textinput_timepicker = 0x7f0b0141;

  public static final int material_time_chip = 0x7f0b0142;

  public static final int material_time_input = 0x7f0b0143;

  public static final int material_timepicker = 0x7f0b0144;

  public static final int material_timepicker_dialog = 0x7f0b0145;

  public static final int material_timepicker_textinput_display = 0x7f0b0146;

  /**
   * media_grid_content (0x147) and media_grid_item (0x148) have ysf_ namesakes at 0x1dd and 0x1de.
   * The plain and prefixed IDs always differ, so each pair names two files.
   */
  public static final int media_grid_content = 0x7f0b0147;

  public static final int media_grid_item = 0x7f0b0148;

  /**
   * The mtrl_ group is the longest run before the ysf_ block: indexes 329 to 356 (0x149 to 0x164),
   * 28 layouts.
   */
  public static final int mtrl_alert_dialog = 0x7f0b0149;

  public static final int mtrl_alert_dialog_actions = 0x7f0b014a;

  public static final int mtrl_alert_dialog_title = 0x7f0b014b;

  public static final int mtrl_alert_select_dialog_item = 0x7f0b014c;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b014d;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b014e;

  public static final int mtrl_calendar_day = 0x7f0b014f;

  public static final int mtrl_calendar_day_of_week = 0x7f0b0150;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0151;

  public static final int mtrl_calendar_horizontal = 0x7f0b0152;

  public static final int mtrl_calendar_month = 0x7f0b0153;

  public static final int mtrl_calendar_month_labeled = 0x7f0b0154;

  public static final int mtrl_calendar_month_navigation = 0x7f0b0155;

  public static final int mtrl_calendar_months = 0x7f0b0156;

  public static final int mtrl_calendar_vertical = 0x7f0b0157;

  public static final int mtrl_calendar_year = 0x7f0b0158;

  public static final int mtrl_layout_snackbar = 0x7f0b0159;

  public static final int mtrl_layout_snackbar_include = 0x7f0b015a;

  public static final int mtrl_picker_actions = 0x7f0b015b;

  public static final int mtrl_picker_dialog = 0x7f0b015c;

  public static final int mtrl_picker_fullscreen = 0x7f0b015d;

  public static final int mtrl_picker_header_dialog = 0x7f0b015e;

  public static final int mtrl_picker_header_fullscreen = 0x7f0b015f;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0160;

  public static final int mtrl_picker_header_title_text = 0x7f0b0161;

  public static final int mtrl_picker_header_toggle = 0x7f0b0162;

  public static final int mtrl_picker_text_input_date = 0x7f0b0163;

  public static final int mtrl_picker_text_input_date_range = 0x7f0b0164;

  /**
   * The notification_ group spans indexes 357 to 371 (0x165 to 0x173), 15 entries.
   */
  public static final int notification_action = 0x7f0b0165;

  public static final int notification_action_tombstone = 0x7f0b0166;

  public static final int notification_media_action = 0x7f0b0167;

  public static final int notification_media_cancel_action = 0x7f0b0168;

  public static final int notification_template_big_media = 0x7f0b0169;

  public static final int notification_template_big_media_custom = 0x7f0b016a;

  public static final int notification_template_big_media_narrow = 0x7f0b016b;

  public static final int notification_template_big_media_narrow_custom = 0x7f0b016c;

  public static final int notification_template_custom_big = 0x7f0b016d;

  public static final int notification_template_icon_group = 0x7f0b016e;

  public static final int notification_template_lines_media = 0x7f0b016f;

  public static final int notification_template_media = 0x7f0b0170;

  public static final int notification_template_media_custom = 0x7f0b0171;

  public static final int notification_template_part_chronometer = 0x7f0b0172;

  public static final int notification_template_part_time = 0x7f0b0173;

  /**
   * Index 372 (0x174). ysf_photo_capture_item is 0x7f0b0217, a separate resource.
   */
  public static final int photo_capture_item = 0x7f0b0174;

  /**
   * The seven pickerview_ entries take indexes 373 to 379 (0x175 to 0x17b). The custom_ variants
   * sit before the plain ones because of spelling order, so pickerview_options is 0x179, not the
   * first of the set.
   */
  public static final int pickerview_custom_options = 0x7f0b0175;

  public static final int pickerview_custom_qualification = 0x7f0b0176;

  public static final int pickerview_custom_time = 0x7f0b0177;

  public static final int pickerview_custom_time_options = 0x7f0b0178;

  public static final int pickerview_options = 0x7f0b0179;

  public static final int pickerview_qualification = 0x7f0b017a;

  public static final int pickerview_time = 0x7f0b017b;

  public static final int pop_filter = 0x7f0b017c;

  public static final int product_count = 0x7f0b017d;

  /**
   * Index 382 (0x17e). ysf_progress_dialog is 0x7f0b022a. Passing one where the other is meant
   * inflates a different file with no compile error, since both are ints.
   */
  public static final int progress_dialog = 0x7f0b017e;

  /**
   * Three select_dialog_ entries follow at 0x17f, 0x180 and 0x181, indexes 383 to 385.
   */
  public static final int select_dialog_item_material = 0x7f0b017f;

  public static final int select_dialog_multichoice_material = 0x7f0b0180;

  public static final int select_dialog_singlechoice_material = 0x7f0b0181;

  public static final int special_info_text = 0x7f0b0182;

  public static final int srl_classics_footer = 0x7f0b0183;

  public static final int srl_classics_header = 0x7f0b0184;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b0185;

  /**
   * The test_ group covers indexes 390 to 398 (0x186 to 0x18e), nine layouts.
   */
  public static final int test_action_chip = 0x7f0b0186;

  public static final int test_chip_zero_corner_radius = 0x7f0b0187;

  public static final int test_design_checkbox = 0x7f0b0188;

  public static final int test_design_radiobutton = 0x7f0b0189;

  public static final int test_reflow_chipgroup = 0x7f0b018a;

  public static final int test_toolbar = 0x7f0b018b;

  public static final int test_toolbar_custom_background = 0x7f0b018c;

  public static final int test_toolbar_elevation = 0x7f0b018d;

  public static final int test_toolbar_surface = 0x7f0b018e;

  /**
   * Five text_view_ entries follow at indexes 399 to 403 (0x18f to 0x193).
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0b018f;

  public static final int text_view_with_line_height_from_layout = 0x7f0b0190;

  public static final int text_view_with_line_height_from_style = 0x7f0b0191;

  public static final int text_view_with_theme_line_height = 0x7f0b0192;

  public static final int text_view_without_line_height = 0x7f0b0193;

  public static final int tipdialog_custom = 0x7f0b0194;

  /**
   * Three toolbar_ entries take 0x195, 0x196 and 0x197. toolbar_white sorts last, after
   * toolbar_search_white, because r and s come before w.
   */
  public static final int toolbar_right_icon_white = 0x7f0b0195;

  public static final int toolbar_search_white = 0x7f0b0196;

  public static final int toolbar_white = 0x7f0b0197;

  public static final int top_line_item = 0x7f0b0198;

  public static final int upush_notification_banner_layout = 0x7f0b0199;

  public static final int view_empty = 0x7f0b019a;

  public static final int vp_image_viewer_item = 0x7f0b019b;

  public static final int window_view = 0x7f0b019c;

  public static final int xupdate_dialog_update = 0x7f0b019d;

  public static final int xupdate_layout_update_prompter = 0x7f0b019e;

  /**
   * The ysf_ block starts at index 415 (0x19f) and runs to the end of the class at 577 (0x241).
   * With 163 layouts it is the largest prefix group here.
   */
  public static final int ysf_action_bar_right_custom_img_layout = 0x7f0b019f;

  public static final int ysf_action_bar_right_picker_preview = 0x7f0b01a0;

  public static final int ysf_action_bar_right_text_menu = 0x7f0b01a1;

  public static final int ysf_actions_item_layout = 0x7f0b01a2;

  public static final int ysf_activity_card_popup = 0x7f0b01a3;

  public static final int ysf_activity_file_download = 0x7f0b01a4;

  public static final int ysf_activity_leave_message = 0x7f0b01a5;

  public static final int ysf_activity_leave_message_detail = 0x7f0b01a6;

  public static final int ysf_activity_leave_msg_custom_field_menu = 0x7f0b01a7;

  public static final int ysf_activity_lfile_picker = 0x7f0b01a8;

  public static final int ysf_activity_matisse = 0x7f0b01a9;

  public static final int ysf_activity_media_preview = 0x7f0b01aa;

  public static final int ysf_activity_url_image_preview_activity = 0x7f0b01ab;

  public static final int ysf_activity_watch_picture = 0x7f0b01ac;

  public static final int ysf_activity_work_sheet_detail = 0x7f0b01ad;

  public static final int ysf_activity_worksheet_list = 0x7f0b01ae;

  public static final int ysf_album_list_item = 0x7f0b01af;

  public static final int ysf_bot_product_and_order_detail = 0x7f0b01b0;

  public static final int ysf_capture_video_activity = 0x7f0b01b1;

  public static final int ysf_dialog_base = 0x7f0b01b2;

  public static final int ysf_dialog_bot_product_detail = 0x7f0b01b3;

  public static final int ysf_dialog_category = 0x7f0b01b4;

  public static final int ysf_dialog_category_item = 0x7f0b01b5;

  public static final int ysf_dialog_content_double_btn = 0x7f0b01b6;

  public static final int ysf_dialog_content_item_list_item = 0x7f0b01b7;

  public static final int ysf_dialog_evaluation = 0x7f0b01b8;

  public static final int ysf_dialog_evaluation_bubble_remark = 0x7f0b01b9;

  public static final int ysf_dialog_input_evaluation = 0x7f0b01ba;

  public static final int ysf_dialog_product_and_order_list = 0x7f0b01bb;

  public static final int ysf_dialog_work_sheet = 0x7f0b01bc;

  public static final int ysf_dialog_work_sheet_custom_field = 0x7f0b01bd;

  public static final int ysf_emoji_item = 0x7f0b01be;

  public static final int ysf_emoji_layout = 0x7f0b01bf;

  public static final int ysf_evaluation_tag_item = 0x7f0b01c0;

  public static final int ysf_file_emptyview = 0x7f0b01c1;

  public static final int ysf_file_list_item = 0x7f0b01c2;

  public static final int ysf_fragment_media_selection = 0x7f0b01c3;

  public static final int ysf_fragment_preview_item = 0x7f0b01c4;

  public static final int ysf_fragment_translate = 0x7f0b01c5;

  public static final int ysf_holder_bubble_list = 0x7f0b01c6;

  public static final int ysf_holder_product_item = 0x7f0b01c7;

  public static final int ysf_include_divider = 0x7f0b01c8;

  public static final int ysf_include_video_progress_layout = 0x7f0b01c9;

  public static final int ysf_item_bot_product_list = 0x7f0b01ca;

  public static final int ysf_item_bot_product_list_view = 0x7f0b01cb;

  public static final int ysf_item_bubble_node = 0x7f0b01cc;

  public static final int ysf_item_loading_unloading_confirm = 0x7f0b01cd;

  public static final int ysf_item_recommend_change = 0x7f0b01ce;

  public static final int ysf_item_recommend_product = 0x7f0b01cf;

  public static final int ysf_item_tag = 0x7f0b01d0;

  public static final int ysf_item_user_work_sheet = 0x7f0b01d1;

  public static final int ysf_item_vh_leave_msg_local = 0x7f0b01d2;

  public static final int ysf_item_work_sheet_annex = 0x7f0b01d3;

  public static final int ysf_item_work_sheet_custom_field = 0x7f0b01d4;

  public static final int ysf_item_work_sheet_dialog = 0x7f0b01d5;

  public static final int ysf_item_work_sheet_record = 0x7f0b01d6;

  public static final int ysf_layout_msl_default_empty = 0x7f0b01d7;

  public static final int ysf_layout_msl_default_error = 0x7f0b01d8;

  public static final int ysf_layout_msl_default_loading = 0x7f0b01d9;

  public static final int ysf_layout_msl_default_no_network = 0x7f0b01da;

  public static final int ysf_leave_msg_success_layout = 0x7f0b01db;

  public static final int ysf_listview_refresh = 0x7f0b01dc;

  public static final int ysf_media_grid_content = 0x7f0b01dd;

  public static final int ysf_media_grid_item = 0x7f0b01de;

  public static final int ysf_message_action_custom_layout = 0x7f0b01df;

  public static final int ysf_message_activity = 0x7f0b01e0;

  public static final int ysf_message_activity_actions_layout = 0x7f0b01e1;

  public static final int ysf_message_activity_bottom_layout = 0x7f0b01e2;

  public static final int ysf_message_activity_text_layout = 0x7f0b01e3;

  public static final int ysf_message_fragment = 0x7f0b01e4;

  /**
   * The ysf_message_item names run from index 485 (0x1e5) through
   * ysf_message_item_withdrawal_notify at 527 (0x20f), 43 IDs in a row. Being consecutive holds
   * only for this build, so code must not index an array by id minus 0x7f0b01e5. Map each constant
   * explicitly, for example as switch case labels.
   */
  public static final int ysf_message_item = 0x7f0b01e5;

  public static final int ysf_message_item_action_list = 0x7f0b01e6;

  public static final int ysf_message_item_activity = 0x7f0b01e7;

  public static final int ysf_message_item_audio = 0x7f0b01e8;

  public static final int ysf_message_item_bot_button = 0x7f0b01e9;

  public static final int ysf_message_item_bot_footer = 0x7f0b01ea;

  public static final int ysf_message_item_bot_image = 0x7f0b01eb;

  public static final int ysf_message_item_bot_list = 0x7f0b01ec;

  public static final int ysf_message_item_bot_text = 0x7f0b01ed;

  public static final int ysf_message_item_card_detail = 0x7f0b01ee;

  public static final int ysf_message_item_card_image = 0x7f0b01ef;

  public static final int ysf_message_item_card_layout = 0x7f0b01f0;

  public static final int ysf_message_item_card_text = 0x7f0b01f1;

  public static final int ysf_message_item_clickable_item = 0x7f0b01f2;

  public static final int ysf_message_item_clickable_list = 0x7f0b01f3;

  public static final int ysf_message_item_evaluation = 0x7f0b01f4;

  public static final int ysf_message_item_file = 0x7f0b01f5;

  public static final int ysf_message_item_form_notify = 0x7f0b01f6;

  public static final int ysf_message_item_form_notify_item_image = 0x7f0b01f7;

  public static final int ysf_message_item_form_notify_item_input = 0x7f0b01f8;

  public static final int ysf_message_item_form_notify_item_title = 0x7f0b01f9;

  public static final int ysf_message_item_form_request = 0x7f0b01fa;

  public static final int ysf_message_item_form_request_item_image = 0x7f0b01fb;

  public static final int ysf_message_item_form_request_item_text = 0x7f0b01fc;

  public static final int ysf_message_item_goods = 0x7f0b01fd;

  public static final int ysf_message_item_goods_inner = 0x7f0b01fe;

  public static final int ysf_message_item_logistic = 0x7f0b01ff;

  public static final int ysf_message_item_logistic_item = 0x7f0b0200;

  public static final int ysf_message_item_mix = 0x7f0b0201;

  public static final int ysf_message_item_mix_reply = 0x7f0b0202;

  public static final int ysf_message_item_notification = 0x7f0b0203;

  public static final int ysf_message_item_order_detail = 0x7f0b0204;

  public static final int ysf_message_item_order_status = 0x7f0b0205;

  public static final int ysf_message_item_picture = 0x7f0b0206;

  public static final int ysf_message_item_product = 0x7f0b0207;

  public static final int ysf_message_item_refund = 0x7f0b0208;

  public static final int ysf_message_item_robot_evaluation = 0x7f0b0209;

  public static final int ysf_message_item_separator = 0x7f0b020a;

  public static final int ysf_message_item_text = 0x7f0b020b;

  public static final int ysf_message_item_thumb_progress_bar_text = 0x7f0b020c;

  public static final int ysf_message_item_unknown = 0x7f0b020d;

  public static final int ysf_message_item_video = 0x7f0b020e;

  public static final int ysf_message_item_withdrawal_notify = 0x7f0b020f;

  public static final int ysf_message_quick_entry_item = 0x7f0b0210;

  public static final int ysf_message_quick_entry_layout = 0x7f0b0211;

  public static final int ysf_message_tv_mix_reply = 0x7f0b0212;

  public static final int ysf_msg_holder_event_base = 0x7f0b0213;

  public static final int ysf_msg_item_radio_btn = 0x7f0b0214;

  public static final int ysf_msg_view_holder_recommend_product = 0x7f0b0215;

  public static final int ysf_new_message_tip_layout = 0x7f0b0216;

  public static final int ysf_photo_capture_item = 0x7f0b0217;

  public static final int ysf_pick_image_activity = 0x7f0b0218;

  public static final int ysf_picker_album_activity = 0x7f0b0219;

  public static final int ysf_picker_image_folder_activity = 0x7f0b021a;

  public static final int ysf_picker_image_preview_activity = 0x7f0b021b;

  public static final int ysf_picker_images_fragment = 0x7f0b021c;

  public static final int ysf_picker_photo_grid_item = 0x7f0b021d;

  public static final int ysf_picker_photofolder_item = 0x7f0b021e;

  public static final int ysf_popup_save_video = 0x7f0b021f;

  public static final int ysf_popup_video_msg_item = 0x7f0b0220;

  public static final int ysf_popup_window_bot_list = 0x7f0b0221;

  public static final int ysf_popup_window_bot_list_header = 0x7f0b0222;

  public static final int ysf_popup_window_card_detail = 0x7f0b0223;

  public static final int ysf_popup_window_card_detail_group = 0x7f0b0224;

  public static final int ysf_popup_window_card_detail_item = 0x7f0b0225;

  public static final int ysf_popup_window_form = 0x7f0b0226;

  public static final int ysf_preview_image_from_camera_activity = 0x7f0b0227;

  public static final int ysf_preview_image_layout_multi_touch = 0x7f0b0228;

  public static final int ysf_product_tags_item = 0x7f0b0229;

  /**
   * Index 554 (0x22a). This is the ysf_-prefixed counterpart of progress_dialog, not an alias of
   * it.
   */
  public static final int ysf_progress_dialog = 0x7f0b022a;

  public static final int ysf_ptr_footer = 0x7f0b022b;

  public static final int ysf_ptr_header = 0x7f0b022c;

  public static final int ysf_screen_lock_layout = 0x7f0b022d;

  public static final int ysf_service_action_menu_item = 0x7f0b022e;

  public static final int ysf_service_action_menu_item_folded = 0x7f0b022f;

  public static final int ysf_sticker_picker_view = 0x7f0b0230;

  public static final int ysf_title_bar = 0x7f0b0231;

  public static final int ysf_title_bar_center = 0x7f0b0232;

  public static final int ysf_url_image_preview_item = 0x7f0b0233;

  public static final int ysf_view_holder_bubble_node = 0x7f0b0234;

  public static final int ysf_view_holder_card = 0x7f0b0235;

  public static final int ysf_view_holder_faq_list = 0x7f0b0236;

  public static final int ysf_view_holder_leave_msg_field_menu = 0x7f0b0237;

  public static final int ysf_view_holder_leave_msg_info = 0x7f0b0238;

  public static final int ysf_view_holder_order_list_goods = 0x7f0b0239;

  public static final int ysf_view_holder_order_list_order_header = 0x7f0b023a;

  public static final int ysf_view_video_start_icon = 0x7f0b023b;

  public static final int ysf_viewholder_leave_msg_local = 0x7f0b023c;

  public static final int ysf_viewholder_worksheet_submit_success = 0x7f0b023d;

  public static final int ysf_watch_media_download_progress_layout = 0x7f0b023e;

  public static final int ysf_watch_pic_and_video_item = 0x7f0b023f;

  public static final int ysf_watch_picture_activity = 0x7f0b0240;

  /**
   * Highest value in the class: entry 577, so 578 constants counting from 0. Its signed value is
   * 2131427328 + 577 = 2131427905.
   */
  public static final int ysf_watch_video_activity = 0x7f0b0241;

  /**
   * Private, so no R$layout object can be created from outside. Nothing in this class calls it, so
   * the empty body never runs.
   */
  private R$layout() {}
}
