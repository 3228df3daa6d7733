/*
 * Keeps this device's push-notification registration in step with the stored Firebase token,
 * language and build number. On the legacy platform, updateToken only sends client app data for
 * the signed-in user. On the new platform, it creates a player when no device id is stored or a
 * tracked value differs, then hands off to syncNotificationPlayer, which updates that player by
 * id. Both paths share the preferences whose device id, token, language id and app version decide
 * whether a network call is made.
 */
package app.notifications

import android.content.Context
import android.os.Build
import app.extensions2.isEsimEnabled
import app.notification2.NotificationApi
import com.selvetia.app.model.enums.PlatNotificationApplicationType
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.helpers.DeviceUtils
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.notifications.ClientAppDataPayload
import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationPlayerRequest
import kotlinx.coroutines.flow.StateFlow

/**
 * Updates the push notification player data for the current device.
 * It handles both the new platform notification system and the legacy system.
 * Optimizes API calls by validating if firebase token, language, or app version have changed.
 * @param context Application context.
 * @param platNotificationsRepository API service for plat notifications.
 * @param userSharedObservable Current user state.
 * @param sharedPref Shared preferences holding the stored player data.
 */
class NotificationPlayerUpdater(
    private val context: Context,
    private val platNotificationsRepository: NotificationApi,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sharedPref: SharedPrefs,
) : NotificationPlayerSource {

    companion object

    /**
     * Updates the existing notification player with the current Firebase token,
     * language and app version when any of them changed.
     */
    private suspend fun syncNotificationPlayer(token: String) {
        // A language id of -1 sends "en"; any other id sends the stored language code.
        val languageCode = if (sharedPref.languageId == -1) "en"
        else sharedPref.languageCode

        // An update needs a current user. It then runs either when the AppSettings flag is off, or
        // when a player id exists and the stored build number, notification language or token
        // differs from the current one. For example, a stored appVersion of 34 with everything
        // else unchanged triggers an update.
        val shouldUpdate = userSharedObservable.value != null &&
                (!AppSettings.isEnabled() ||
                        (sharedPref.deviceId.isNotEmpty() && (
                                sharedPref.appVersion != 35 ||
                                        sharedPref.notificationLanguageId != sharedPref.languageId ||
                                        token != sharedPref.firebaseToken
                                ))
                        )

        if (shouldUpdate) {
            val updatePlayerPayload = UpdateNotificationPlayerRequest(
                deviceToken = token,
                deviceName = DeviceUtils.getDeviceName(),
                appVersion = "2.1.15",
                buildVersion = 35,
                languageId = languageCode,
                applicationType = PlatNotificationApplicationType.ANDROID_NATIVE.type,
                osVersion = android.os.Build.VERSION.RELEASE
            )

            platNotificationsRepository.updatePlayerById(
                playerId = sharedPref.deviceId,
                request = updatePlayerPayload,
            )

            // The stored values are written only after updatePlayerById returns. A call that
            // throws leaves them unchanged, so the next sync compares against the old values
            // again.
            AppSettings.setEnabled(true)
            sharedPref.appVersion = 35
            sharedPref.notificationLanguageId = sharedPref.languageId
            sharedPref.firebaseToken = token
        }
    }

    override suspend fun updateToken(token: String) {
        if (token.isEmpty()) return

        if (!BuildConfigApp.IS_NEW_PLAT) {
            // On the legacy path nothing is sent without a current user, and the method returns
            // either way.
            userSharedObservable.value?.let {
                platNotificationsRepository.sendClientAppData(
                    ClientAppDataPayload(
                        clientId = it.id,
                        token = token,
                        deviceModel = "${Build.BRAND} ${Build.MODEL}",
                        isESIM = context.isEsimEnabled()
                    )
                )
            }
            return
        }

        val languageCode = if (sharedPref.languageId == -1) "en"
        else sharedPref.languageCode

        // Register the player when none exists or its token, language or app version changed
        if (sharedPref.deviceId.isEmpty() ||
            sharedPref.deviceId.isNotEmpty() && (
                    sharedPref.appVersion != 35 ||
                            sharedPref.notificationLanguageId != sharedPref.languageId ||
                            token != sharedPref.firebaseToken
                    )
        ) {
            val createPlayerPayload = UpdateNotificationPlayerRequest(
                deviceToken = token,
                deviceName = DeviceUtils.getDeviceName(),
                appVersion = "2.1.15",
                buildVersion = 35,
                languageId = languageCode,
                applicationType = PlatNotificationApplicationType.ANDROID_NATIVE.type,
                osVersion = android.os.Build.VERSION.RELEASE
            )

            // The response body is taken as the new player id. On a null body nothing is stored
            // and no sync follows.
            val response = platNotificationsRepository.updatePlayer(createPlayerPayload)
            if (response.body() != null) {
                sharedPref.deviceId = response.body() ?: ""
                sharedPref.firebaseToken = token
                // Only the id and token are stored before this call. With a current user and an
                // older stored appVersion or language, the sync immediately updates the new player
                // by id.
                syncNotificationPlayer(token)
            }
            return
        }

        syncNotificationPlayer(token)
    }

    override suspend fun updatePlayerStatus(status: Int) {

        // Status is sent only on the new platform and uses the stored device id, which is still
        // empty if no player was created.
        if (BuildConfigApp.IS_NEW_PLAT) {
            platNotificationsRepository.fetchNotifications(
                status,
                sharedPref.deviceId,
                4
            )
        }
    }
}
