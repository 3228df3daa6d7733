package app.content;

import app.notification.filter.NotificationHistoryFilterParams;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    /**
     * Continuation-style load driven by the given notification history filter parameters.
     */
    Object load(NotificationHistoryFilterParams params, Continuation cont);
}
