package notifications.history;

/**
 * Contract for registering a NotificationHistoryDialogFragment as a listener.
 */
public interface NotificationListener {

    void addListener(NotificationHistoryDialogFragment listener);
}
