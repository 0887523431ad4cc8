/*
 * Maps each drawable resource name to a fixed int identifier, so code can refer to a drawable by
 * field rather than by raw number. Most fields get their value in their declaration. Eight are
 * blank finals that receive their values in the static initializer when the class is initialized.
 * Values rise strictly in declaration order, counting each blank final at its declared position,
 * and no two fields share a value. The class holds no mutable state and cannot be instantiated, so
 * callers only read its static fields.
 */
package com.google.android.material;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated; it serves purely as a namespace for the int fields below.
 */
public final class R$drawable {
    /**
     * A field initialized with a literal like this one is a compile-time constant, so the Java
     * compiler copies the number into every class that reads it; if a value here changes, those
     * classes keep the old number until they are recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070008;
    public static final int abc_action_bar_item_background_material = 0x7F070009;
    public static final int abc_btn_borderless_material = 0x7F07000A;
    public static final int abc_btn_check_material = 0x7F07000B;
    public static final int abc_btn_check_material_anim = 0x7F07000C;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000D;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000E;
    public static final int abc_btn_colored_material = 0x7F07000F;
    public static final int abc_btn_default_mtrl_shape = 0x7F070010;
    public static final int abc_btn_radio_material = 0x7F070011;
    public static final int abc_btn_radio_material_anim = 0x7F070012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070016;
    public static final int abc_cab_background_internal_bg = 0x7F070017;
    public static final int abc_cab_background_top_material = 0x7F070018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070019;
    public static final int abc_control_background_material = 0x7F07001A;
    public static final int abc_dialog_material_background = 0x7F07001B;
    public static final int abc_edit_text_material = 0x7F07001C;
    public static final int abc_ic_ab_back_material = 0x7F07001D;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001E;
    public static final int abc_ic_clear_material = 0x7F07001F;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F070020;
    public static final int abc_ic_go_search_api_material = 0x7F070021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070023;
    public static final int abc_ic_menu_overflow_material = 0x7F070024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070027;
    public static final int abc_ic_search_api_material = 0x7F070028;
    public static final int abc_ic_voice_search_api_material = 0x7F070029;
    public static final int abc_item_background_holo_dark = 0x7F07002A;
    public static final int abc_item_background_holo_light = 0x7F07002B;
    public static final int abc_list_divider_material = 0x7F07002C;
    public static final int abc_list_divider_mtrl_alpha = 0x7F07002D;
    public static final int abc_list_focused_holo = 0x7F07002E;
    public static final int abc_list_longpressed_holo = 0x7F07002F;
    public static final int abc_list_pressed_holo_dark = 0x7F070030;
    public static final int abc_list_pressed_holo_light = 0x7F070031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070034;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070035;
    public static final int abc_list_selector_holo_dark = 0x7F070036;
    public static final int abc_list_selector_holo_light = 0x7F070037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F070038;
    public static final int abc_popup_background_mtrl_mult = 0x7F070039;
    public static final int abc_ratingbar_indicator_material = 0x7F07003A;
    public static final int abc_ratingbar_material = 0x7F07003B;
    public static final int abc_ratingbar_small_material = 0x7F07003C;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F07003D;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07003E;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07003F;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070040;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F070041;
    public static final int abc_seekbar_thumb_material = 0x7F070042;
    public static final int abc_seekbar_tick_mark_material = 0x7F070043;
    public static final int abc_seekbar_track_material = 0x7F070044;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070045;
    public static final int abc_spinner_textfield_background_material = 0x7F070046;
    /**
     * The sequence jumps from 0x7F070046 to 0x7F070049 here, and again at several later points, so
     * neighbouring fields do not always differ by one; read each ID from its own field rather than
     * computing it from another by adding an offset.
     */
    public static final int abc_switch_thumb_material = 0x7F070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7F07004A;
    public static final int abc_tab_indicator_material = 0x7F07004B;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004C;
    public static final int abc_text_cursor_material = 0x7F07004D;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F070051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070054;
    public static final int abc_textfield_search_material = 0x7F070055;
    public static final int abc_vector_test = 0x7F070056;
    public static final int avd_hide_password = 0x7F070058;
    public static final int avd_show_password = 0x7F070059;
    public static final int btn_checkbox_checked_mtrl = 0x7F070066;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070067;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F070068;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070069;
    public static final int btn_radio_off_mtrl = 0x7F07006C;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F07006D;
    public static final int btn_radio_on_mtrl = 0x7F07006E;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F07006F;
    /**
     * Declared without a value, this is a blank final that the static initializer must assign
     * exactly once; because it is not a compile-time constant, readers fetch it at run time, and
     * the first such read triggers class initialization.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 0x7F07007B;
    public static final int design_ic_visibility = 0x7F07007C;
    public static final int design_ic_visibility_off = 0x7F07007D;
    /**
     * Another blank final; its value 0x7F07007E from the static block fits between
     * design_ic_visibility_off at 0x7F07007D and design_snackbar_background at 0x7F07007F, keeping
     * the ascending order.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7F07007F;
    /**
     * The values jump here from 0x7F07007F to 0x7F0700B7, a far larger gap than between the
     * entries above.
     */
    public static final int ic_clock_black_24dp = 0x7F0700B7;
    public static final int ic_keyboard_black_24dp = 0x7F0700C3;
    public static final int ic_mtrl_checked_circle = 0x7F0700CB;
    public static final int ic_mtrl_chip_checked_black = 0x7F0700CC;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0700CD;
    public static final int ic_mtrl_chip_close_circle = 0x7F0700CE;
    public static final int material_cursor_drawable = 0x7F070150;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7F070152;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F070154;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F070155;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F070156;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F070157;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F070158;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F070159;
    public static final int mtrl_dialog_background = 0x7F070160;
    /**
     * Two blank finals in a row; the static block gives them 0x7F070161 and 0x7F070162, filling
     * the slots between mtrl_dialog_background at 0x7F070160 and mtrl_ic_arrow_drop_up at
     * 0x7F070163.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7F070163;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7F070165;
    public static final int mtrl_popupmenu_background = 0x7F070166;
    public static final int mtrl_popupmenu_background_dark = 0x7F070167;
    public static final int mtrl_tabs_default_indicator = 0x7F070168;
    /**
     * The last blank final; the static block sets it to 0x7F07016C, after
     * mtrl_tabs_default_indicator at 0x7F070168 and before notification_action_background at
     * 0x7F07016D, so 0x7F070169 to 0x7F07016B are not used by any field in this class.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7F07016D;
    public static final int notification_bg = 0x7F07016E;
    public static final int notification_bg_low = 0x7F07016F;
    public static final int notification_bg_low_normal = 0x7F070170;
    public static final int notification_bg_low_pressed = 0x7F070171;
    public static final int notification_bg_normal = 0x7F070172;
    public static final int notification_bg_normal_pressed = 0x7F070173;
    public static final int notification_icon_background = 0x7F070174;
    public static final int notification_template_icon_bg = 0x7F070175;
    public static final int notification_template_icon_low_bg = 0x7F070176;
    public static final int notification_tile_bg = 0x7F070177;
    public static final int notify_panel_notification_icon_bg = 0x7F070178;
    /**
     * The last three values jump from 0x7F070178 to 0x7F07020D and then skip 0x7F07020E, so this
     * region is as sparse as the ones above.
     */
    public static final int test_custom_background = 0x7F07020D;
    public static final int tooltip_frame_dark = 0x7F07020F;
    public static final int tooltip_frame_light = 0x7F070210;

    static {
        // Assigns the eight blank finals declared above. The compiler rejects the class if any of
        // them is left unassigned or assigned twice, so adding or removing such a field means
        // editing both its declaration and this block. These assignments run once, when the class
        // is initialized.
        design_bottom_navigation_item_background = 0x7F07007A;
        design_password_eye = 0x7F07007E;
        material_ic_calendar_black_24dp = 0x7F070151;
        material_ic_edit_black_24dp = 0x7F070153;
        mtrl_dropdown_arrow = 0x7F070161;
        mtrl_ic_arrow_drop_down = 0x7F070162;
        mtrl_ic_cancel = 0x7F070164;
        navigation_empty_icon = 0x7F07016C;
    }

    /**
     * Private and empty so no instance can be created from outside the class; all access goes
     * through the static fields.
     */
    private R$drawable() {
    }
}
