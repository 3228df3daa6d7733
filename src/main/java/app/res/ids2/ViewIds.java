/*
 * Holds integer view id constants in an abstract class, which cannot be instantiated. Most fields
 * are initialized in their declarations, so they are compile-time constants that javac copies into
 * any class referring to them. Changing one of those values therefore needs the referring classes
 * recompiled. Four chat_window fields (button, progress, status_text and web_view) are blank
 * finals set in the static initializer instead. Their values are read from this class at run time,
 * so they carry no such recompile requirement.
 */
package app.res.ids2;

/**
 * View id constants.
 */
public abstract class ViewIds {
    /**
     * Declared with an initializer, so each such field is a constant expression usable as a switch
     * case label.
     */
    public static final int action0 = 2131296309;
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_container = 2131296330;
    public static final int action_context_bar = 2131296331;
    public static final int action_divider = 2131296332;
    public static final int action_image = 2131296343;
    public static final int action_menu_divider = 2131296350;
    public static final int action_menu_presenter = 2131296351;
    public static final int action_mode_bar = 2131296358;
    public static final int action_mode_bar_stub = 2131296359;
    public static final int action_mode_close_button = 2131296360;
    public static final int action_text = 2131296383;
    public static final int actions = 2131296396;
    public static final int activity_chooser_view_content = 2131296400;
    public static final int add = 2131296402;
    public static final int alertTitle = 2131296410;
    public static final int always = 2131296414;
    public static final int beginning = 2131296485;
    public static final int bottom = 2131296680;
    public static final int buttonPanel = 2131296707;
    public static final int cancel_action = 2131296737;
    /**
     * Left blank here and assigned in the static block; being final, each must be assigned exactly
     * once there or compilation fails. Unlike the inline fields, these four are not constant
     * expressions, so they cannot appear as switch case labels.
     */
    public static final int chat_window_button;
    public static final int chat_window_progress;
    public static final int chat_window_status_text;
    public static final int chat_window_web_view;
    /**
     * Unlike the four fields above it, this one has an inline value, 2131296790, one above the
     * 2131296789 that the static block gives chat_window_web_view.
     */
    public static final int chat_window_web_view_popup = 2131296790;
    public static final int checkbox = 2131296793;
    public static final int chronometer = 2131296800;
    public static final int collapseActionView = 2131296819;
    public static final int contentPanel = 2131296852;
    public static final int custom = 2131296891;
    public static final int customPanel = 2131296892;
    public static final int decor_content_parent = 2131296914;
    public static final int default_activity_button = 2131296917;
    public static final int disableHome = 2131296935;
    public static final int edit_query = 2131296975;
    public static final int end = 2131296992;
    public static final int end_padder = 2131296996;
    public static final int expand_activities_button = 2131297008;
    public static final int expanded_menu = 2131297011;
    public static final int home = 2131297168;
    public static final int homeAsUp = 2131297169;
    public static final int icon = 2131297208;
    public static final int icon_group = 2131297212;
    public static final int ifRoom = 2131297220;
    public static final int image = 2131297223;
    public static final int info = 2131297240;
    public static final int line1 = 2131297344;
    public static final int line3 = 2131297345;
    public static final int listMode = 2131297353;
    public static final int list_item = 2131297354;
    public static final int media_actions = 2131297481;
    public static final int middle = 2131297487;
    public static final int multiply = 2131297545;
    public static final int never = 2131297557;
    public static final int none = 2131297571;
    public static final int normal = 2131297572;
    public static final int notification_background = 2131297574;
    public static final int notification_main_column = 2131297575;
    public static final int notification_main_column_container = 2131297576;
    public static final int parentPanel = 2131297642;
    public static final int progress_circular = 2131297696;
    public static final int progress_horizontal = 2131297697;
    public static final int radio = 2131297706;
    public static final int right_icon = 2131297768;
    public static final int right_side = 2131297769;
    public static final int screen = 2131297805;
    public static final int scrollIndicatorDown = 2131297807;
    public static final int scrollIndicatorUp = 2131297808;
    public static final int scrollView = 2131297809;
    public static final int search_badge = 2131297813;
    public static final int search_bar = 2131297814;
    public static final int search_button = 2131297815;
    public static final int search_close_btn = 2131297816;
    public static final int search_edit_frame = 2131297818;
    public static final int search_go_btn = 2131297820;
    public static final int search_mag_icon = 2131297821;
    public static final int search_plate = 2131297822;
    public static final int search_src_text = 2131297823;
    public static final int search_voice_btn = 2131297825;
    public static final int select_dialog_listview = 2131297835;
    public static final int shortcut = 2131297854;
    public static final int showCustom = 2131297855;
    public static final int showHome = 2131297856;
    public static final int showTitle = 2131297857;
    public static final int spacer = 2131297923;
    public static final int split_action_bar = 2131297932;
    public static final int src_atop = 2131297965;
    public static final int src_in = 2131297966;
    public static final int src_over = 2131297967;
    public static final int status_bar_latest_event_content = 2131297999;
    public static final int submenuarrow = 2131298010;
    public static final int submit_area = 2131298011;
    public static final int tabMode = 2131298040;
    public static final int text = 2131298092;
    public static final int text2 = 2131298093;
    public static final int textSpacerNoButtons = 2131298102;
    public static final int textSpacerNoTitle = 2131298103;
    public static final int time = 2131298174;
    public static final int title = 2131298183;
    public static final int titleDividerNoCustom = 2131298184;
    public static final int title_template = 2131298191;
    public static final int top = 2131298209;
    public static final int topPanel = 2131298210;
    public static final int up = 2131298315;
    public static final int useLogo = 2131298318;
    public static final int withText = 2131298397;
    /**
     * Last inline constant; constant fields like this one get their values before the static block
     * below runs during class initialization.
     */
    public static final int wrap_content = 2131298402;

    static {
        // Runs once when the class is initialized, for example on the first read of
        // chat_window_button. Reads of inline constants from other classes do not trigger it,
        // since those values are compiled into the reader.
        chat_window_button = 2131296786;
        chat_window_progress = 2131296787;
        chat_window_status_text = 2131296788;
        // The four assigned values run consecutively from 2131296786 to 2131296789, ending just
        // below chat_window_web_view_popup.
        chat_window_web_view = 2131296789;
    }
}
