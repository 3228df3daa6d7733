/*
 * Maps numeric sender codes to sender kinds and their translated display labels.
 */
package com.selvetia.casino.domain.enums.messages

import com.selvetia.data.prefs.TranslationsPrefService

enum class MessageSenderType(val type: Int) {
    Client(1),
    Admin(2),
    System(4);

    /**
     * Read from the translation store on each access, not cached.
     */
    val textResId: String
        get() = when (this) {
            Client -> TranslationsPrefService.messages.me
            Admin -> TranslationsPrefService.messages.supportTeam
            System -> TranslationsPrefService.messages.system
        }

    companion object {
        fun valueOf(type: Int): MessageSenderType {
            // Unknown codes, such as 3, fall back to Client.
            return entries.firstOrNull { it.type == type } ?: Client
        }
    }
}
