/*
 * Builds the default notification settings for a sport id as a list of items, each holding a
 * NotificationEventType id and two flags that start false. Each call creates a new ArrayList, so a
 * caller may change its list without affecting later calls. Sport ids 1, 3 and 4 get their own
 * event sets, and ids 12, 25, 26 and 29 share one identical set. Any other id gets an empty list,
 * so the result is never null.
 */
package com.selvetia.app.managers;

import com.selvetia.app.model.enums.NotificationEventType;
import com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem;

import java.util.ArrayList;
import java.util.List;

public final class SportNotificationFactory {
    /**
     * Single shared instance; the constructor is private and the factory holds no state.
     */
    public static final SportNotificationFactory INSTANCE = new SportNotificationFactory();

    private SportNotificationFactory() {
    }

    public final List<SportNotificationItem> getNotificationsForSport(int sportId) {
        // Every branch, default included, assigns a new list, so this null is never returned.
        List<SportNotificationItem> result = null;
        switch(sportId) {
            // Sport 1 gets five items, and callers receive them in the order they are added.
            case 1:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.FULL_TIME_RESULT.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.HALF_TIME_RESULT.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.GOALS.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.KICK_OFF.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.RED_CARDS.getId(), false, false));
                break;
            // Sport 3 gets four items. It shares FINAL_SCORE and SET_RESULTS with the ids below,
            // but has START_OF_MATCH and GAME_RESULTS instead of START_OF_PLAY.
            case 3:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.START_OF_MATCH.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.FINAL_SCORE.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.GAME_RESULTS.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.SET_RESULTS.getId(), false, false));
                break;
            // Sport 4 gets seven items, the only list with half, quarter and point-by-point
            // events. HALF_TIME_RESULT also appears in the list for sport 1.
            case 4:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.HALF_TIME_RESULT.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.START_OF_MATCH.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.START_OF_HALF.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.STARTS_OF_QTR.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.RESULT_OF_QTR.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.RESULT_OF_MATCH.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.POINT_BY_POINT_SCORE.getId(), false, false));
                break;
            // Ids 12, 25, 26 and 29 each build the same three items in the same order, and
            // changing one of these cases leaves the others as they are.
            case 12:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.FINAL_SCORE.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.SET_RESULTS.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.START_OF_PLAY.getId(), false, false));
                break;
            case 25:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.FINAL_SCORE.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.SET_RESULTS.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.START_OF_PLAY.getId(), false, false));
                break;
            case 26:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.FINAL_SCORE.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.SET_RESULTS.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.START_OF_PLAY.getId(), false, false));
                break;
            case 29:
                result = new ArrayList<>();
                result.add(new SportNotificationItem(NotificationEventType.FINAL_SCORE.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.SET_RESULTS.getId(), false, false));
                result.add(new SportNotificationItem(NotificationEventType.START_OF_PLAY.getId(), false, false));
                break;
            // Unlisted sport ids, including zero and negative values, get an empty list rather
            // than null.
            default:
                result = new ArrayList<>();
        }

        return result;
    }
}
