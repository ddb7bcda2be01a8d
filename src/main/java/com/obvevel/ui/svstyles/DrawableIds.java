/*
 * Gives each named drawable a fixed int id as a public static final constant, and holds no methods
 * or instance state. The 165 values rise strictly in the same order as the names, from 2131230873
 * to 2131232518, in runs of consecutive numbers broken by gaps. Each is a compile-time constant,
 * so code that reads one gets the value copied in when it is compiled. A changed value here
 * therefore only reaches callers that are recompiled.
 */
package com.obvevel.ui.svstyles;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java still supplies a
 * public no-argument one, even though every member is static.
 */
public final class DrawableIds {
    /**
     * The 79 abc_ constants run without a gap: from 2131230873 here up to 2131230951 for
     * abc_vector_test is 78 steps, one per following name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230873;

    public static final int abc_action_bar_item_background_material = 2131230874;

    public static final int abc_btn_borderless_material = 2131230875;

    public static final int abc_btn_check_material = 2131230876;

    public static final int abc_btn_check_material_anim = 2131230877;

    /**
     * Numeric suffixes such as _000 and _015 belong to the name only; the ids still count up by
     * one, 2131230878 then 2131230879.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230878;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230879;

    public static final int abc_btn_colored_material = 2131230880;

    public static final int abc_btn_default_mtrl_shape = 2131230881;

    public static final int abc_btn_radio_material = 2131230882;

    public static final int abc_btn_radio_material_anim = 2131230883;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230884;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230885;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230886;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230887;

    public static final int abc_cab_background_internal_bg = 2131230888;

    public static final int abc_cab_background_top_material = 2131230889;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230890;

    public static final int abc_control_background_material = 2131230891;

    public static final int abc_dialog_material_background = 2131230892;

    public static final int abc_edit_text_material = 2131230893;

    public static final int abc_ic_ab_back_material = 2131230894;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230895;

    public static final int abc_ic_clear_material = 2131230896;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230897;

    public static final int abc_ic_go_search_api_material = 2131230898;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230899;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230900;

    public static final int abc_ic_menu_overflow_material = 2131230901;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230902;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230903;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230904;

    public static final int abc_ic_search_api_material = 2131230905;

    public static final int abc_ic_voice_search_api_material = 2131230906;

    public static final int abc_item_background_holo_dark = 2131230907;

    public static final int abc_item_background_holo_light = 2131230908;

    public static final int abc_list_divider_material = 2131230909;

    public static final int abc_list_divider_mtrl_alpha = 2131230910;

    public static final int abc_list_focused_holo = 2131230911;

    public static final int abc_list_longpressed_holo = 2131230912;

    public static final int abc_list_pressed_holo_dark = 2131230913;

    public static final int abc_list_pressed_holo_light = 2131230914;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230915;

    public static final int abc_list_selector_background_transition_holo_light = 2131230916;

    public static final int abc_list_selector_disabled_holo_dark = 2131230917;

    public static final int abc_list_selector_disabled_holo_light = 2131230918;

    public static final int abc_list_selector_holo_dark = 2131230919;

    public static final int abc_list_selector_holo_light = 2131230920;

    /**
     * These are plain ints, so any int-typed parameter accepts them. Nothing stops a value from
     * another table, such as LayoutIds, from being passed where a drawable id is expected.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230921;

    public static final int abc_popup_background_mtrl_mult = 2131230922;

    public static final int abc_ratingbar_indicator_material = 2131230923;

    public static final int abc_ratingbar_material = 2131230924;

    public static final int abc_ratingbar_small_material = 2131230925;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230926;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230927;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230928;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230929;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230930;

    public static final int abc_seekbar_thumb_material = 2131230931;

    public static final int abc_seekbar_tick_mark_material = 2131230932;

    public static final int abc_seekbar_track_material = 2131230933;

    /**
     * The values are distinct compile-time constants, so any of them can serve as a case label in
     * a switch. A duplicate value would make such a switch fail to compile.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131230934;

    public static final int abc_spinner_textfield_background_material = 2131230935;

    public static final int abc_star_black_48dp = 2131230936;

    public static final int abc_star_half_black_48dp = 2131230937;

    public static final int abc_switch_thumb_material = 2131230938;

    public static final int abc_switch_track_mtrl_alpha = 2131230939;

    public static final int abc_tab_indicator_material = 2131230940;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230941;

    public static final int abc_text_cursor_material = 2131230942;

    public static final int abc_text_select_handle_left_mtrl = 2131230943;

    public static final int abc_text_select_handle_middle_mtrl = 2131230944;

    public static final int abc_text_select_handle_right_mtrl = 2131230945;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230946;

    public static final int abc_textfield_default_mtrl_alpha = 2131230947;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230948;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230949;

    public static final int abc_textfield_search_material = 2131230950;

    /**
     * abc_vector_test closes the consecutive run. The next value, 2131230984, is 33 higher, so no
     * id may be derived from another by adding an offset.
     */
    public static final int abc_vector_test = 2131230951;

    /**
     * The two avd_ constants are adjacent: 2131230984 and 2131230985.
     */
    public static final int avd_hide_password = 2131230984;

    public static final int avd_show_password = 2131230985;

    /**
     * The eight btn_ constants take 2131231095 through 2131231102 with no gap: 2131231102 minus
     * 2131231095 is 7 steps for 8 names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231095;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231096;

    public static final int btn_checkbox_unchecked_mtrl = 2131231097;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231098;

    public static final int btn_radio_off_mtrl = 2131231099;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231100;

    public static final int btn_radio_on_mtrl = 2131231101;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231102;

    /**
     * dashed_blue_rounded_corners stands alone, 165 above the last btn_ value and 10 below
     * design_fab_background.
     */
    public static final int dashed_blue_rounded_corners = 2131231267;

    /**
     * The five design_ constants are consecutive, from 2131231277 to 2131231281.
     */
    public static final int design_fab_background = 2131231277;

    public static final int design_ic_visibility = 2131231278;

    public static final int design_ic_visibility_off = 2131231279;

    public static final int design_password_eye = 2131231280;

    public static final int design_snackbar_background = 2131231281;

    /**
     * The ic_ names are not one run. ic_check_circle at 2131231551 is 22 below ic_clock_black_24dp
     * at 2131231573, while ic_clock_black_24dp and ic_close are adjacent.
     */
    public static final int ic_check_circle = 2131231551;

    public static final int ic_clock_black_24dp = 2131231573;

    public static final int ic_close = 2131231574;

    public static final int ic_keyboard_black_24dp = 2131231669;

    public static final int ic_loader = 2131231681;

    /**
     * The four ic_mtrl_ constants fill 2131231704 to 2131231707 without a gap, but ic_spinner then
     * jumps to 2131231811.
     */
    public static final int ic_mtrl_checked_circle = 2131231704;

    public static final int ic_mtrl_chip_checked_black = 2131231705;

    public static final int ic_mtrl_chip_checked_circle = 2131231706;

    public static final int ic_mtrl_chip_close_circle = 2131231707;

    public static final int ic_spinner = 2131231811;

    public static final int ic_switch_circle = 2131231824;

    public static final int ic_thumb_check = 2131231827;

    /**
     * Ten material_ constants run consecutively from 2131231940 to 2131231949.
     */
    public static final int material_cursor_drawable = 2131231940;

    public static final int material_ic_calendar_black_24dp = 2131231941;

    public static final int material_ic_clear_black_24dp = 2131231942;

    public static final int material_ic_edit_black_24dp = 2131231943;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231944;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231945;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231946;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231947;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231948;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231949;

    /**
     * mtrl_dialog_background through mtrl_popupmenu_background take 2131231988 to 2131231995.
     * mtrl_tabs_default_indicator then skips 2131231996 and lands on 2131231997.
     */
    public static final int mtrl_dialog_background = 2131231988;

    public static final int mtrl_dropdown_arrow = 2131231989;

    public static final int mtrl_ic_arrow_drop_down = 2131231990;

    public static final int mtrl_ic_arrow_drop_up = 2131231991;

    public static final int mtrl_ic_cancel = 2131231992;

    public static final int mtrl_ic_error = 2131231993;

    public static final int mtrl_navigation_bar_item_background = 2131231994;

    public static final int mtrl_popupmenu_background = 2131231995;

    public static final int mtrl_tabs_default_indicator = 2131231997;

    public static final int navigation_empty_icon = 2131232006;

    /**
     * The notification_ ids have holes: 2131232021, then 2131232023 to 2131232029, then 2131232033
     * onward. A loop over this range cannot assume each step yields a listed name.
     */
    public static final int notification_action_background = 2131232021;

    public static final int notification_bg = 2131232023;

    public static final int notification_bg_low = 2131232024;

    public static final int notification_bg_low_normal = 2131232025;

    public static final int notification_bg_low_pressed = 2131232026;

    public static final int notification_bg_normal = 2131232027;

    public static final int notification_bg_normal_pressed = 2131232028;

    public static final int notification_icon_background = 2131232029;

    public static final int notification_template_icon_bg = 2131232033;

    public static final int notification_template_icon_low_bg = 2131232034;

    public static final int notification_tile_bg = 2131232035;

    /**
     * notify_panel_notification_icon_bg follows notification_tile_bg at 2131232036, because
     * notify_ sorts after every notification_ name and the values follow name order.
     */
    public static final int notify_panel_notification_icon_bg = 2131232036;

    /**
     * The sv_ constants start 420 above the previous value, 2131232456 against 2131232036. They
     * come in three runs: 2131232456 to 2131232462, 2131232465 to 2131232472, and 2131232474 to
     * 2131232476.
     */
    public static final int sv_arrow_down = 2131232456;

    public static final int sv_arrow_dropdown = 2131232457;

    public static final int sv_arrow_up = 2131232458;

    public static final int sv_bg_badge_blue = 2131232459;

    public static final int sv_bg_badge_white = 2131232460;

    public static final int sv_cart_black = 2131232461;

    public static final int sv_cart_white = 2131232462;

    /**
     * sv_filter at 2131232465 skips two values after sv_cart_white at 2131232462.
     */
    public static final int sv_filter = 2131232465;

    public static final int sv_left_black = 2131232466;

    public static final int sv_left_white = 2131232467;

    public static final int sv_location_pin = 2131232468;

    public static final int sv_logo_solv = 2131232469;

    public static final int sv_logo_solv_padded_bottom = 2131232470;

    public static final int sv_notification = 2131232471;

    public static final int sv_overflow = 2131232472;

    /**
     * sv_search_small at 2131232474 leaves out 2131232473, the value just above sv_overflow.
     */
    public static final int sv_search_small = 2131232474;

    public static final int sv_share = 2131232475;

    public static final int sv_toolbar_bg = 2131232476;

    /**
     * test_custom_background sits alone at 2131232489, 13 above sv_toolbar_bg.
     */
    public static final int test_custom_background = 2131232489;

    /**
     * thumb, thumb_off and thumb_on are consecutive, 2131232501 to 2131232503, matching their name
     * order.
     */
    public static final int thumb = 2131232501;

    public static final int thumb_off = 2131232502;

    public static final int thumb_on = 2131232503;

    /**
     * toast_rounded_bg and the two tooltip_ values are 2131232513, 2131232515 and 2131232516, so
     * sorting by value keeps the name order even across the gaps.
     */
    public static final int toast_rounded_bg = 2131232513;

    public static final int tooltip_frame_dark = 2131232515;

    public static final int tooltip_frame_light = 2131232516;

    /**
     * track has the highest value, 2131232518, which is 1645 above the first constant, so the 165
     * ids fall within 1646 possible values.
     */
    public static final int track = 2131232518;
}
