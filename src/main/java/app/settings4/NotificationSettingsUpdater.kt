/*
 * Sends GDPR consent changes to the server and emits the resulting items in a cold flow. A single
 * save request carries every item's mtcId and allow flag. The saved controls in the response are
 * mapped back onto the input items by control type and then sorted. A failed save throws APIError
 * to the collector.
 */
package app.settings4

import app.api2.NotificationSettingsApi
import app.menu2.GdprSettingItem
import com.telbelia.dynamicsapi.data.request.notifications.SaveClientNotificationsSettingsRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationSettingsUpdater(
    private val service: NotificationSettingsApi,
) : FlowFactory {

    override fun createFlow(
        items: List<GdprSettingItem>,
        isAuthorized: Boolean
    ): Flow<List<GdprSettingItem>> = flow {
        // An empty list emits an empty list without calling the server.
        if (items.isEmpty()) {
            emit(emptyList())
            return@flow
        }

        // Only the first item's gdprTypeId is sent, so the whole list is saved under that one type
        // id.
        val request = SaveClientNotificationsSettingsRequest(
            id = items.first().gdprTypeId.toLong(),
            controls = items.map { SaveClientNotificationsSettingsRequest.ControlItem(it.mtcId, it.isAllow) }
        )

        val response = service.saveClientGdprSettings(request)
        if (!response.isSuccess()) throw APIError(response.getError())

        val data = response.data
        // If the response carries no saved settings, the input items are emitted unchanged.
        val saved = data?.settings ?: run {
            emit(items)
            return@flow
        }

        val itemsMap = items.associateBy { it.mtcId }
        // Control type 6 is sorted first; when it is enabled, every item gets the mandatory flag.
        val masterEnabled = saved.controls?.firstOrNull { it.type == 6 }?.enable == true

        val result = saved.controls
            ?.mapNotNull { control ->
                val required = control.type == 6
                // Controls whose type matches no input mtcId are dropped; matched items take their
                // allow flag and type id from the server.
                itemsMap[control.type]?.copy(
                    isAllow = control.enable,
                    isMandatory = required || masterEnabled,
                    gdprTypeId = saved.id.toInt(),
                    mtcId = control.type
                )
            }
            ?.sortedBy { if (it.mtcId == 6) 0 else it.mtcId }
            ?: items

        emit(result)
    }
}
