/*
 * Names the two history tabs, all and unread, and supplies each tab's translated title on every
 * access.
 */
package com.selvetia.casino.domain.enums.notification

import com.selvetia.data.prefs.TranslationsPrefService

enum class NotificationHistoryTab {
    All,
    Unread;

    val text: String
        get() = when (this) {
            All -> TranslationsPrefService.general.all
            Unread -> TranslationsPrefService.messages.unreadKey
        }
}
