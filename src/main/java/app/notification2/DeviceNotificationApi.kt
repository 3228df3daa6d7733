/*
 * Calls for a device's push notifications: registering or updating the device, subscribing it to a
 * sport event, removing it and reading its subscriptions. Each answer comes wrapped in
 * ResponseData.
 */
package app.notification2

import com.selvetia.app.model.rest.data.request.notification.AddMobileDeviceRequest
import com.selvetia.app.model.rest.data.request.notification.SubscribeToSportEventRequest
import com.selvetia.app.model.rest.data.response.ResponseData

interface DeviceNotificationApi {

    suspend fun fetchSubscriptions(deviceId: Long,
                                   languageCode: String,
                                   templateId: Int): ResponseData<List<Int>>

    suspend fun addMobileDevice(request: AddMobileDeviceRequest): ResponseData<Any>

    suspend fun subscribeToSportEvent(request: SubscribeToSportEventRequest): ResponseData<Any>

    suspend fun removeDevice(tokenOrName: String): ResponseData<Any>

    /**
     * Takes the same request type as addMobileDevice.
     */
    suspend fun updateMobileDevice(request: AddMobileDeviceRequest): ResponseData<Any>
}
