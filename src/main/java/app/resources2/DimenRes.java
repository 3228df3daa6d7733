/*
 * Integer resource identifiers for dimensions named after button and notification layout
 * measurements, assigned in the static initializer. Because they are not compile-time constants,
 * callers read them at run time and cannot use them as switch case labels.
 */
package app.resources2;

public abstract class DimenRes {
    public static final int compat_button_inset_horizontal_material;
    public static final int compat_button_inset_vertical_material;
    public static final int compat_button_padding_horizontal_material;
    public static final int compat_button_padding_vertical_material;
    public static final int compat_control_corner_material;
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size;
    public static final int notification_action_text_size;
    public static final int notification_big_circle_margin;
    public static final int notification_content_margin_start;
    public static final int notification_large_icon_height;
    public static final int notification_large_icon_width;
    public static final int notification_main_column_padding_top;
    public static final int notification_media_narrow_margin;
    public static final int notification_right_icon_size;
    public static final int notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large;
    public static final int notification_subtext_size;
    public static final int notification_top_pad;
    public static final int notification_top_pad_large_text;

    static {
        // The seven compat_ values are consecutive, as are the fifteen notification_ values, and
        // each run follows declaration order. For example, compat_button_inset_horizontal_material
        // is 2131165336 and the next field is one higher.
        compat_button_inset_horizontal_material = 2131165336;
        compat_button_inset_vertical_material = 2131165337;
        compat_button_padding_horizontal_material = 2131165338;
        compat_button_padding_vertical_material = 2131165339;
        compat_control_corner_material = 2131165340;
        compat_notification_large_icon_max_height = 2131165341;
        compat_notification_large_icon_max_width = 2131165342;
        // Each field is meant to be passed to a Resources lookup. Only the number is used, so a
        // value that does not match the compiled resource table silently selects a different
        // dimension or fails the lookup.
        notification_action_icon_size = 2131166051;
        notification_action_text_size = 2131166052;
        notification_big_circle_margin = 2131166053;
        notification_content_margin_start = 2131166054;
        notification_large_icon_height = 2131166055;
        notification_large_icon_width = 2131166056;
        notification_main_column_padding_top = 2131166057;
        notification_media_narrow_margin = 2131166058;
        notification_right_icon_size = 2131166059;
        notification_right_side_padding_top = 2131166060;
        notification_small_icon_background_padding = 2131166061;
        notification_small_icon_size_as_large = 2131166062;
        notification_subtext_size = 2131166063;
        notification_top_pad = 2131166064;
        notification_top_pad_large_text = 2131166065;
    }
}
