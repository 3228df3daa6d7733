package app.notification2;

import com.telbelia.dynamicsapi.data.request.notifications.ClientAppDataPayload;
import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationPlayerRequest;

import df0.b_2;

public interface NotificationApi {

    Object updatePlayer(
            UpdateNotificationPlayerRequest request,
            b_2 continuation);

    Object updatePlayerById(
            String playerId,
            UpdateNotificationPlayerRequest request,
            b_2 continuation);

    /**
     * startDate is a plain String; nothing here checks its format or whether page and size are
     * positive.
     */
    Object fetchNotifications(
            int page,
            String startDate,
            int size,
            b_2 continuation);

    /**
     * Every method takes the continuation last and returns untyped Object.
     */
    Object sendClientAppData(
            ClientAppDataPayload payload,
            b_2 continuation);
}
