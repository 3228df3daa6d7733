/*
 * Holds integer identifiers for three string resources as constants.
 */
package app.common;

public abstract class StringRes {
    public static final int button_cancel = 2131886144;
    public static final int error_app_app_not_installed = 2131886264;
    public static final int error_message_finger_print_scan_fail = 2131886270;
}
