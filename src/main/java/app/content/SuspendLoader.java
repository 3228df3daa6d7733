package app.content;

import app.notification.filter.NotificationHistoryFilterParams;

import coroutines.Continuation2;

public interface SuspendLoader {
    /**
     * Continuation-style load driven by the given notification history filter parameters.
     */
    Object load(NotificationHistoryFilterParams params, Continuation2 cont);
}
