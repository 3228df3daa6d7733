/*
 * Holds per-group notification channel settings and turns them into a flat request map. Its
 * default covers three groups, Deposits, Withdrawal and Promotions, each with Email, SMS and Push
 * entries set to a fresh NotificationConfig. toSettingsRequest reads that nested map, keeps only
 * each entry's isSelected value, and returns the result as a SnapshotStateMap.
 */
package app.settings.model

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selvetia.casino.domain.enums.notification.NotificationGroup
import com.selvetia.casino.domain.enums.notification.NotificationType
import app.util4.copyToSnapshotMap

data class AppNotificationSettings(
    val settingsMap: Map<NotificationGroup, Map<NotificationType, NotificationConfig>> = mapOf(
        NotificationGroup.Deposits to mutableMapOf(
            (NotificationType.Email to NotificationConfig()),
            (NotificationType.SMS to NotificationConfig()),
            (NotificationType.Push to NotificationConfig()),
        ),
        NotificationGroup.Withdrawal to mutableMapOf(
            (NotificationType.Email to NotificationConfig()),
            (NotificationType.SMS to NotificationConfig()),
            (NotificationType.Push to NotificationConfig()),
        ),
        NotificationGroup.Promotions to mutableMapOf(
            (NotificationType.Email to NotificationConfig()),
            (NotificationType.SMS to NotificationConfig()),
            (NotificationType.Push to NotificationConfig()),
        ),
    )
) {
    // Maps every group to the selection state of each of its notification types.
    fun toSettingsRequest(): SnapshotStateMap<NotificationGroup, Map<NotificationType, Boolean>> =
        this.settingsMap.map { group ->
            group.key to group.value.map { setting ->
                setting.key to setting.value.isSelected
            }.toMap()
        }.toMap().copyToSnapshotMap()
}
