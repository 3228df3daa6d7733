/*
 * One channel's state: shown by default, but not selected until set.
 */
package app.settings.model

data class NotificationConfig(
    val show: Boolean = true,
    val isSelected: Boolean = false
)
