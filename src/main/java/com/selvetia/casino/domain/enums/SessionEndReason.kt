/*
 * Maps numeric session end codes to translated titles, which are captured once at enum
 * initialization.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class SessionEndReason(val type: Int, val title: String) {
    LogOut(1, TranslationsPrefService.account.sessionReasonLogout),
    OtherSessionCreate(2, TranslationsPrefService.account.sessionReasonNewSession),
    TimeOut(3, TranslationsPrefService.account.sessionReasonTimeout),
    Blocked(4, TranslationsPrefService.account.sessionReasonBlocked),
    Closed(5, TranslationsPrefService.account.sessionReasonClosed),
    ForceLogout(6, TranslationsPrefService.account.sessionReasonForceLogout);

    companion object {
        /**
         * Returns null for a null code or for one outside 1 to 6, such as 0.
         */
        fun safeValueOf(type: Int?): SessionEndReason? =
            SessionEndReason.entries.firstOrNull {
                it.type == type
            }
    }
}
