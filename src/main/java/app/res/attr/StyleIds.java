/*
 * Integer resource IDs of styles for notification text appearances, notification action widgets
 * and a coordinator layout widget.
 */
package app.res.attr;

public abstract class StyleIds {
    /**
     * Text appearance styles for notification text and its info, second line, time and title.
     */
    public static final int TextAppearance_Compat_Notification = 2131952158;
    public static final int TextAppearance_Compat_Notification_Info = 2131952159;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952161;
    public static final int TextAppearance_Compat_Notification_Time = 2131952164;
    public static final int TextAppearance_Compat_Notification_Title = 2131952166;
    public static final int Widget_Compat_NotificationActionContainer = 2131952566;
    public static final int Widget_Compat_NotificationActionText = 2131952567;
    public static final int Widget_Support_CoordinatorLayout = 2131952876;
}
