package notifications.history;

/**
 * Notifications feature switch; isEnabled always returns true as written.
 */
public abstract class NotificationsFeatureCheck {
    public static boolean isEnabled() {
        return true;
    }
}
