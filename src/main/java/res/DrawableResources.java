/*
 * Maps drawable names to fixed integer resource ids, every value distinct. Most are constant
 * variables that javac copies into each class reading them, so editing a number here leaves
 * already compiled callers with the old value. The two fingerprint ids are assigned in a static
 * block instead and are read at run time.
 */
package res;

/**
 * Abstract, so it is not instantiated directly; it only groups the ids.
 */
public abstract class DrawableResources {
    /**
     * Listed first though 2131231970 sits just above abc_textfield_search_material's 2131231969,
     * so declaration order is not value order.
     */
    public static final int abc_vector_test = 2131231970;

    /**
     * Ids from here run consecutively to 2131233584, then resume at 2131233586, skipping one
     * value.
     */
    public static final int notification_action_background = 2131233577;

    public static final int notification_bg = 2131233578;

    public static final int notification_bg_low = 2131233579;

    public static final int notification_bg_low_normal = 2131233580;

    public static final int notification_bg_low_pressed = 2131233581;

    public static final int notification_bg_normal = 2131233582;

    public static final int notification_bg_normal_pressed = 2131233583;

    public static final int notification_icon_background = 2131233584;

    public static final int notification_template_icon_bg = 2131233586;

    public static final int notification_template_icon_low_bg = 2131233587;

    public static final int notification_tile_bg = 2131233588;

    public static final int notify_panel_notification_icon_bg = 2131233589;

    /**
     * The dark and light frames take adjacent ids, 2131234156 and 2131234157.
     */
    public static final int tooltip_frame_dark = 2131234156;

    public static final int tooltip_frame_light = 2131234157;

    /**
     * This block climbs by exactly one per field up to abc_spinner_textfield_background_material
     * at 2131231954.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231892;

    public static final int abc_action_bar_item_background_material = 2131231893;

    public static final int abc_btn_borderless_material = 2131231894;

    public static final int abc_btn_check_material = 2131231895;

    public static final int abc_btn_check_material_anim = 2131231896;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131231897;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131231898;

    public static final int abc_btn_colored_material = 2131231899;

    public static final int abc_btn_default_mtrl_shape = 2131231900;

    public static final int abc_btn_radio_material = 2131231901;

    public static final int abc_btn_radio_material_anim = 2131231902;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231903;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231904;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231905;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231906;

    public static final int abc_cab_background_internal_bg = 2131231907;

    public static final int abc_cab_background_top_material = 2131231908;

    public static final int abc_cab_background_top_mtrl_alpha = 2131231909;

    public static final int abc_control_background_material = 2131231910;

    public static final int abc_dialog_material_background = 2131231911;

    public static final int abc_edit_text_material = 2131231912;

    public static final int abc_ic_ab_back_material = 2131231913;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231914;

    public static final int abc_ic_clear_material = 2131231915;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231916;

    public static final int abc_ic_go_search_api_material = 2131231917;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231918;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231919;

    public static final int abc_ic_menu_overflow_material = 2131231920;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231921;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231922;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131231923;

    public static final int abc_ic_search_api_material = 2131231924;

    public static final int abc_ic_voice_search_api_material = 2131231925;

    public static final int abc_item_background_holo_dark = 2131231926;

    public static final int abc_item_background_holo_light = 2131231927;

    public static final int abc_list_divider_material = 2131231928;

    public static final int abc_list_divider_mtrl_alpha = 2131231929;

    public static final int abc_list_focused_holo = 2131231930;

    public static final int abc_list_longpressed_holo = 2131231931;

    public static final int abc_list_pressed_holo_dark = 2131231932;

    public static final int abc_list_pressed_holo_light = 2131231933;

    public static final int abc_list_selector_background_transition_holo_dark = 2131231934;

    public static final int abc_list_selector_background_transition_holo_light = 2131231935;

    public static final int abc_list_selector_disabled_holo_dark = 2131231936;

    public static final int abc_list_selector_disabled_holo_light = 2131231937;

    public static final int abc_list_selector_holo_dark = 2131231938;

    public static final int abc_list_selector_holo_light = 2131231939;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231940;

    public static final int abc_popup_background_mtrl_mult = 2131231941;

    public static final int abc_ratingbar_indicator_material = 2131231942;

    public static final int abc_ratingbar_material = 2131231943;

    public static final int abc_ratingbar_small_material = 2131231944;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231945;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231946;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231947;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131231948;

    public static final int abc_scrubber_track_mtrl_alpha = 2131231949;

    public static final int abc_seekbar_thumb_material = 2131231950;

    public static final int abc_seekbar_tick_mark_material = 2131231951;

    public static final int abc_seekbar_track_material = 2131231952;

    public static final int abc_spinner_mtrl_am_alpha = 2131231953;

    public static final int abc_spinner_textfield_background_material = 2131231954;

    /**
     * The values jump from 2131231954 to 2131231957 here and from 2131231961 to 2131231965 further
     * down, so an id cannot be derived by adding an offset to a base.
     */
    public static final int abc_switch_thumb_material = 2131231957;

    public static final int abc_switch_track_mtrl_alpha = 2131231958;

    public static final int abc_tab_indicator_material = 2131231959;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231960;

    public static final int abc_text_cursor_material = 2131231961;

    public static final int abc_textfield_activated_mtrl_alpha = 2131231965;

    public static final int abc_textfield_default_mtrl_alpha = 2131231966;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231967;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231968;

    public static final int abc_textfield_search_material = 2131231969;

    /**
     * The eight checkbox and radio ids fill 2131231996 through 2131232003 with no gaps.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231996;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231997;

    public static final int btn_checkbox_unchecked_mtrl = 2131231998;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231999;

    public static final int btn_radio_off_mtrl = 2131232000;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131232001;

    public static final int btn_radio_on_mtrl = 2131232002;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131232003;

    /**
     * Blank final with no initializer, so it is not a compile-time constant and cannot serve as a
     * switch case label.
     */
    public static final int fingerprint_dialog_error;

    public static final int fingerprint_dialog_fp_icon;

    static {
        // Runs once at class initialization; each blank final must be assigned exactly once here
        // or compilation fails.
        fingerprint_dialog_error = 2131232058;
        fingerprint_dialog_fp_icon = 2131232059;
    }
}
