/*
 * Login states, each with a label from the account translations read on every access; GUEST and
 * NEED_CHOOSE have the empty label. The helper checks group the states, with AUTO, PASSWORD and
 * BIOMETRIC counting as logged in.
 */
package com.selvetia.data.enums

import com.selvetia.data.prefs.TranslationsPrefService.account

enum class AuthMode {
    GUEST, PASSWORD, BIOMETRIC, AUTO, NEED_CHOOSE;

    val authModeName: String
        get() = when (this) {
            AUTO -> account.stayLoggedIn
            PASSWORD -> account.loginWithPassword
            BIOMETRIC -> account.loginWithBiometrics
            GUEST -> ""
            NEED_CHOOSE -> ""
        }

    fun isGuestMode() = this == GUEST

    fun isAuto() = this == AUTO

    val hasBiometric get() = this == BIOMETRIC

    val showQuickLogin get() = this == PASSWORD || this == BIOMETRIC

    fun isLoggedIn() = this == AUTO || this == PASSWORD || this == BIOMETRIC

    val needShowChooseAuthModeDialog get() = this == NEED_CHOOSE

    companion object {
        @JvmStatic
        fun fromInt(value: Int): AuthMode {
            // fromInt treats value as an ordinal: with five entries, 2 gives BIOMETRIC, while -1
            // or 5 falls back to GUEST.
            val index = if (value < 0 || value > entries.size.minus(1)) GUEST.ordinal else value
            return entries[index]
        }
    }
}
