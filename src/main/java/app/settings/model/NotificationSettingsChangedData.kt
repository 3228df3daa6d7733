/*
 * Carries a notification group with its changed per-type configs; settings may be null.
 */
package app.settings.model

import com.selvetia.casino.domain.enums.notification.NotificationGroup
import com.selvetia.casino.domain.enums.notification.NotificationType

data class NotificationSettingsChangedData(
    val group: NotificationGroup,
    val settings: Map<NotificationType, NotificationConfig>?,
)
