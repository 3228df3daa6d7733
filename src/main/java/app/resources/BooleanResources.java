/*
 * Supplies a fixed int identifier for each name as a public static final field, with no other
 * state or behavior; other code reads the fields directly. Four fields are set on their
 * declarations and the rest once in the static initializer, which the JVM runs the first time the
 * class is initialized. Values rise in declaration order from 2131034114 to 2131034158, and every
 * field holds a different one.
 */
package app.resources;

public abstract class BooleanResources {
    /**
     * Declared without a value, so it is a blank final that the static block must assign; its
     * value, 2131034114, is read at run time instead of being copied into callers.
     */
    public static final int append_user_verification_to_partner_url;
    /**
     * One of the four fields given its value here, along with is_document_verification_required,
     * should_open_verification and show_bet_shop_verification_dialog; as compile-time constants
     * they can be switch case labels, and readers keep a copied literal, so changing the number
     * means recompiling every reader.
     */
    public static final int ask_for_verification = 2131034115;
    public static final int has_auto_auth_mode_option;
    public static final int has_bonuses;
    public static final int has_book_a_call;
    public static final int has_casino_game_toolbar_buttons;
    public static final int has_custom_info_page_with_filtered_items;
    public static final int has_esport_on_sport_top_tabs;
    public static final int has_promotion_items;
    public static final int has_sport_calendar;
    public static final int has_sports_types_view;
    public static final int has_top_live_sports_types_view;
    public static final int has_tournament;
    public static final int has_verify_bet_qr;
    public static final int has_virtual_sport;
    /**
     * has_virtual_sport is 2131034128 and ignore_recent_games is 2131034130, so no field here
     * holds 2131034129; code must not treat the values as a contiguous range.
     */
    public static final int ignore_recent_games;
    public static final int is_document_verification_required = 2131034132;
    public static final int is_start_destination_mobile_verification;
    public static final int is_stream_auto_play_enable;
    /**
     * launch_payment_activity (2131034135) is followed by password_auth_mode_enabled (2131034138)
     * and save_biometric_sign_in_after_logout (2131034140), another stretch where the numbers
     * skip.
     */
    public static final int launch_payment_activity;
    public static final int password_auth_mode_enabled;
    public static final int save_biometric_sign_in_after_logout;
    public static final int should_form_field_contains_field_name_check;
    public static final int should_open_deposit;
    public static final int should_open_documents_screen;
    public static final int should_open_zalnetra;
    public static final int should_open_verification = 2131034145;
    public static final int should_selfie_camera_crop_by_preview_square;
    public static final int should_show_warning_view;
    public static final int show_alert_dialog_for_unverified_user_on_payment_click;
    public static final int show_bet_shop_verification_dialog = 2131034149;
    public static final int show_featured_menu;
    public static final int show_home_screen_warning_info;
    public static final int show_ocr_verification_button;
    public static final int show_sport_home_top_nav_bar;
    public static final int show_user_warning_flow_by_partner;
    public static final int show_wagering_bonus_remaining_progress_bar;
    public static final int show_warning_bottom_sheet_info;
    public static final int show_warning_on_kyc_screen;
    public static final int supports_login_with_password;

    static {
        // Assigns every blank final above in declaration order; a new field without an initializer
        // needs its own line here, since the compiler rejects a static final that is left
        // unassigned or assigned twice.
        append_user_verification_to_partner_url = 2131034114;
        has_auto_auth_mode_option = 2131034116;
        has_bonuses = 2131034117;
        has_book_a_call = 2131034118;
        has_casino_game_toolbar_buttons = 2131034119;
        has_custom_info_page_with_filtered_items = 2131034120;
        has_esport_on_sport_top_tabs = 2131034121;
        has_promotion_items = 2131034122;
        has_sport_calendar = 2131034123;
        has_sports_types_view = 2131034124;
        has_top_live_sports_types_view = 2131034125;
        has_tournament = 2131034126;
        has_verify_bet_qr = 2131034127;
        has_virtual_sport = 2131034128;
        ignore_recent_games = 2131034130;
        is_start_destination_mobile_verification = 2131034133;
        is_stream_auto_play_enable = 2131034134;
        launch_payment_activity = 2131034135;
        password_auth_mode_enabled = 2131034138;
        save_biometric_sign_in_after_logout = 2131034140;
        should_form_field_contains_field_name_check = 2131034141;
        should_open_deposit = 2131034142;
        should_open_documents_screen = 2131034143;
        should_open_zalnetra = 2131034144;
        should_selfie_camera_crop_by_preview_square = 2131034146;
        should_show_warning_view = 2131034147;
        show_alert_dialog_for_unverified_user_on_payment_click = 2131034148;
        show_featured_menu = 2131034150;
        show_home_screen_warning_info = 2131034151;
        show_ocr_verification_button = 2131034152;
        show_sport_home_top_nav_bar = 2131034153;
        show_user_warning_flow_by_partner = 2131034154;
        show_wagering_bonus_remaining_progress_bar = 2131034155;
        show_warning_bottom_sheet_info = 2131034156;
        show_warning_on_kyc_screen = 2131034157;
        supports_login_with_password = 2131034158;
    }
}
