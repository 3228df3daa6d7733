/*
 * Forwards every DeviceNotificationApi call straight to one AccountApi call, passing the arguments
 * unchanged and returning that call's result. The class keeps no state beyond the injected
 * service, so its methods can be called in any order.
 */
package app.notification2

import app.api3.AccountApi
import com.selvetia.app.model.rest.data.request.notification.AddMobileDeviceRequest
import com.selvetia.app.model.rest.data.request.notification.SubscribeToSportEventRequest

/**
 * Delegates device notification calls to the account service.
 */
class AccountNotificationsRepository(private val accountService: AccountApi) :
    DeviceNotificationApi {
    override suspend fun removeDevice(deviceId: String) =
        accountService.clickNotification(deviceId)

    override suspend fun subscribeToSportEvent(request: SubscribeToSportEventRequest) =
        accountService.subscribeToSportEvent(request)

    override suspend fun addMobileDevice(request: AddMobileDeviceRequest) =
        accountService.addMobileDevice(request)

    override suspend fun updateMobileDevice(request: AddMobileDeviceRequest) =
        accountService.removeMobileDevice(request)

    /**
     * The three filter values go through unchanged, with the event ids as a single string.
     */
    override suspend fun fetchSubscriptions(
        id: Long,
        eventIds: String,
        take: Int,
    ) = accountService.getUserSubscription(id, eventIds, take)
}
