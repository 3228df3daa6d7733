/*
 * Combines server notification settings with local preferences into a group-to-channel-to-config
 * map, and renders one group's map as switch options. Data flows from toPreferencesState through
 * buildPreferenceMap and buildChannelSettings. toNotificationPreferencesRequest goes the other
 * way, sending one changed group back to the server.
 */
package app.mapper

import com.selvetia.casino.domain.enums.notification.NotificationGroup
import com.selvetia.casino.domain.enums.notification.NotificationType
import com.selvetia.data.response.notificationprefs.NotificationPreferences
import com.selvetia.data.response.notificationprefs.Preference
import com.telbelia.dynamicsapi.data.request.notifications.NotificationPreferencesRequest
import com.telbelia.dynamicsapi.data.request.notifications.Settings
import com.telbelia.dynamicsapi.data.request.notifications.SettingsItem
import com.telbelia.dynamicsapi.data.response.notification.NotificationPreferencesResponse
import com.telbelia.dynamicsapi.data.response.notification.NotificationSettingsItem
import app.menu2.BetLimitOption
import app.settings.model.AppNotificationSettings
import app.settings.model.NotificationConfig
import app.settings.model.NotificationSettingsChangedData

/**
 * A null response gives an empty settingsMap. A null preferences still builds all four groups, but
 * every show flag comes out false.
 */
fun toPreferencesState(
    response: NotificationPreferencesResponse?,
    preferences: NotificationPreferences?,
): AppNotificationSettings {
    return AppNotificationSettings(
        settingsMap = response?.buildPreferenceMap(preferences).orEmpty()
    )
}

fun NotificationSettingsChangedData.toNotificationPreferencesRequest(): NotificationPreferencesRequest {
    // A channel missing from settings, or a null settings map, becomes an explicit false in the
    // request rather than being left out.
    val item = SettingsItem(
        messageIsOn = settings?.get(NotificationType.SMS)?.isSelected == true,
        pushIsOn = settings?.get(NotificationType.Push)?.isSelected == true,
        emailIsOn = settings?.get(NotificationType.Email)?.isSelected == true
    )

    // Only the changed group carries the settings; the others stay null.
    return NotificationPreferencesRequest(
        settings = Settings(
            promotionSettings = item.takeIf { group == NotificationGroup.Promotions },
            depositSettings = item.takeIf { group == NotificationGroup.Deposits },
            withdrawalSettings = item.takeIf { group == NotificationGroup.Withdrawal },
            bonusSettings = item.takeIf { group == NotificationGroup.Bonus },
        )
    )
}

/**
 * Always puts all four groups into the map. A group whose server settings are null maps to an
 * empty channel map rather than being absent.
 */
private fun NotificationPreferencesResponse.buildPreferenceMap(
    preferences: NotificationPreferences?
): Map<NotificationGroup, Map<NotificationType, NotificationConfig>> {
    return buildMap {
        put(NotificationGroup.Promotions, promotionSettings.buildChannelSettings(preferences?.promotion))
        put(NotificationGroup.Deposits, depositSettings.buildChannelSettings(preferences?.deposit))
        put(NotificationGroup.Withdrawal, withdrawalSettings.buildChannelSettings(preferences?.withdrawal))
        put(NotificationGroup.Bonus, bonusSettings.buildChannelSettings(preferences?.bonuses))
    }
}

/**
 * id is the enum ordinal, so reordering NotificationType changes these ids. Output order follows
 * the map's iteration order; for maps from buildChannelSettings that is SMS, Push, Email.
 */
fun Map<NotificationType, NotificationConfig>.toNotificationItems() =
    map { (type, config) ->
        BetLimitOption(
            id = type.ordinal,
            title = type.text,
            showTitle = true,
            isSwitch = true,
            checked = config.isSelected,
            isVisible = config.show,
        )
    }

/**
 * show requires both the server enable flag and the matching local preference. isSelected reflects
 * only the server isOn value. For example, enable true, isOn true and preference.sms false give
 * show false but isSelected true.
 */
private fun NotificationSettingsItem?.buildChannelSettings(
    preference: Preference?
): Map<NotificationType, NotificationConfig> {
    // A null settings item yields no channels at all, not three channels switched off.
    if (this == null) return emptyMap()

    return mapOf(
        NotificationType.SMS to NotificationConfig(
            show = message?.enable == true && preference?.sms == true,
            isSelected = message?.isOn == true
        ),
        NotificationType.Push to NotificationConfig(
            show = push?.enable == true && preference?.pushNotification == true,
            isSelected = push?.isOn == true
        ),
        NotificationType.Email to NotificationConfig(
            show = email?.enable == true && preference?.email == true,
            isSelected = email?.isOn == true
        )
    )
}
