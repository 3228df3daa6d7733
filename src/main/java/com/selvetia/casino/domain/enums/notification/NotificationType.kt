/*
 * Names the Email, SMS and Push delivery channels and gives each a translated label.
 */
package com.selvetia.casino.domain.enums.notification

import com.selvetia.data.prefs.TranslationsPrefService

enum class NotificationType {
    Email,
    SMS,
    Push;

    /**
     * Push uses the viaPush wording rather than forPush.
     */
    val text: String
        get() = when (this) {
            Email -> TranslationsPrefService.account.emailNotificationChannel
            SMS -> TranslationsPrefService.account.smsNotificationChannel
            Push -> TranslationsPrefService.account.viaPush
        }
}
