/*
 * Sends this device's push registration and sport-event subscriptions to DeviceNotificationApi.
 * Each operation returns a cold Flow that makes its request only when collected. Each user-bound
 * call reads the current UserShared snapshot and completes empty if it is null. The client id is
 * totoId or id, depending on ConstantFlags.scrollableFlag. The AppSettings custom URL holds the
 * registered token: addMobileDevice stores it after success and skips if one is already set, while
 * registerDevice resends it and clears it on success.
 */
package app.notifications

import app.notification2.DeviceNotificationApi
import app.fenvimex.FeatureFlags
import app.wiring.ConstantFlags
import com.selvetia.app.model.rest.data.request.notification.AddMobileDeviceRequest
import com.selvetia.app.model.rest.data.request.notification.SubscribeToSportEventRequest
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class SportNotificationManager(
    private val sportNotificationRepository: DeviceNotificationApi,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val prefs: SharedPrefs
) : SportNotificationService {

    // Works on the stored token; the token argument is not used.
    override suspend fun registerDevice(token: String): Flow<Unit> = flow {
        // This flow never emits, so a collector sees only completion, whether the update ran or
        // was skipped.
        val shared = userSharedObservable.value as? UserShared ?: return@flow
        val appToken = AppSettings.getCustomUrl() ?: return@flow
        if (appToken.isEmpty()) return@flow
        val request = AddMobileDeviceRequest(
            null,
            if (ConstantFlags.scrollableFlag) shared.totoId.toString() else shared.id.toString(),
            shared.userSettings?.userID ?: 0,
            0,
            AppSettings.getCustomUrl(),
            null,
            null,
            null
        )
        val response = sportNotificationRepository.updateMobileDevice(request)
        if (response.isSuccess && response.data == true) {
            // Clearing the stored token lets a later addMobileDevice call get past its guard and
            // register again.
            AppSettings.setCustomUrl(null)
        }
    }

    override suspend fun subscribeToSportEvents(
        events: List<String>?,
        leagues: List<String>?,
        sportId: Int?,
    ): Flow<Boolean> = flow {
        // A missing sport id or user completes the flow empty, whereas a sent request always emits
        // its success flag.
        val safeSportId = sportId ?: return@flow
        val shared = userSharedObservable.value as? UserShared ?: return@flow
        val request = SubscribeToSportEventRequest(
            null,
            if (ConstantFlags.scrollableFlag) shared.totoId.toString() else shared.id.toString(),
            safeSportId,
            events,
            leagues
        )
        val response = sportNotificationRepository.subscribeToSportEvent(request)
        emit(response.isSuccess)
    }

    override suspend fun getSubscribedEvents(sportId: Int): Flow<Array<String>> = flow {
        val shared = userSharedObservable.value as? UserShared ?: return@flow

        // With notifications disabled the result is an empty array and no request is made.
        if (!Config.isMobileNotificationEnabled) {
            emit(emptyArray())
            return@flow
        }

        val platformId = "5005575".toLong()
        val clientId = if (ConstantFlags.scrollableFlag) shared.totoId.toString()
        else shared.id.toString()
        val response = sportNotificationRepository.fetchSubscriptions(
            platformId,
            clientId,
            sportId
        )
        // Values pass through toInt before becoming strings; a null list or a failed response
        // gives an empty array.
        val convert = (response.data)?.map { it.toInt().toString() }
        if (response.isSuccess && convert != null) {
            emit(convert.toTypedArray())
        } else {
            emit(emptyArray())
        }
    }

    override suspend fun addMobileDevice(token: String): Flow<Boolean> = flow {
        val shared = userSharedObservable.value as? UserShared ?: return@flow
        val request = AddMobileDeviceRequest(
            null,
            if (ConstantFlags.scrollableFlag) shared.totoId.toString() else shared.id.toString(),
            shared.userSettings?.userID ?: 0,
            prefs.languageId,
            token,
            null,
            null,
            null
        )
        // The guard runs after the request is built: nothing is sent when the flag is off or a
        // token is stored. A failed call emits nothing, so the only value ever emitted is true.
        if (!FeatureFlags.isFenviMexEnabled() || AppSettings.getCustomUrl() != null) return@flow
        val response = sportNotificationRepository.addMobileDevice(request)
        if (response.isSuccess && response.data == true) {
            AppSettings.setCustomUrl(token)
            emit(true)
        }
    }

    override suspend fun unregisterDevice(token: String): Flow<Unit> = flow {
        // The response is ignored and the stored token is left as it is.
        sportNotificationRepository.removeDevice(token)
    }
}
