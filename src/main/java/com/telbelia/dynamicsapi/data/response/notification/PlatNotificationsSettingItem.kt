/*
 * A plain record that pairs one notification channel type with its flags, where
 * receiveNewsletterAndPromotions and notificationSettingType must always be supplied.
 */
package com.telbelia.dynamicsapi.data.response.notification

data class PlatNotificationsSettingItem(
    val platNotificationsId: Int = 0,
    val receiveNewsletterAndPromotions: Boolean,
    val editableByPlayer: Boolean = false,
    val isOn: Boolean = false,
    val showOnWeb: Boolean = false,
    val notificationSettingType: PlatNotificationSettingType,
)
