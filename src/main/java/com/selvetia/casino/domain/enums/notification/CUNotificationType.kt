/*
 * Lists a master notification switch and the delivery channels, each tied to a translated label.
 */
package com.selvetia.casino.domain.enums.notification

import com.selvetia.data.prefs.TranslationsPrefService

enum class CUNotificationType {
    AllowNotifications,
    Inbox,
    Push,
    Email,
    SMS,
    Phone;

    /**
     * Evaluated on every access, so the label follows the current contents of the translation
     * store.
     */
    val text: String
        get() = when (this) {
            AllowNotifications -> TranslationsPrefService.account.allowNotification
            Inbox -> TranslationsPrefService.account.inboxNotificationChannel
            Push -> TranslationsPrefService.account.forPush
            Email -> TranslationsPrefService.account.emailNotificationChannel
            SMS -> TranslationsPrefService.account.smsNotificationChannel
            Phone -> TranslationsPrefService.account.phoneNotificationChannel
        }
}
