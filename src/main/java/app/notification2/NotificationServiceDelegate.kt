/*
 * Implements the notification API by forwarding to two services. Client app data goes to the
 * settings service, while player updates and the paged notification call go to the platform
 * service. No state is kept, and each method returns the delegated call's result as is.
 */
package app.notification2

import api2.NotificationApi
import app.api2.NotificationSettingsApi
import com.telbelia.dynamicsapi.data.request.notifications.ClientAppDataPayload
import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationPlayerRequest
import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationStatusRequest

/**
 * Delegates to the platform notification service and the client notification settings service.
 */
class ClientPlatformNotificationRepository(
    private val platNotificationService: NotificationApi,
    private val clientNotificationsSettingsService: NotificationSettingsApi
) : app.notification2.NotificationApi {

    override suspend fun sendClientAppData(appData: ClientAppDataPayload) =
        clientNotificationsSettingsService.updateClientAppData(appData)

    override suspend fun updatePlayer(body: UpdateNotificationPlayerRequest) =
        platNotificationService.registerGuestDevice(body)

    override suspend fun updatePlayerById(deviceId: String, body: UpdateNotificationPlayerRequest) =
        platNotificationService.updateDevice(deviceId, body)

    /**
     * Tags and status are bundled into one UpdateNotificationStatusRequest, while page is passed
     * as its own argument.
     */
    override suspend fun fetchNotifications(
        page: Int,
        tags: String,
        status: Int
    ) = platNotificationService.updateNotificationStatus(
        page, UpdateNotificationStatusRequest(
            tags,
            status
        )
    )

}
