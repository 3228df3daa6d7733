/*
 * Maps integer codes to OTP verification actions; safeValueOf returns SMS_REGISTRATION for null or
 * any unmatched code, such as 5.
 */
package com.selvetia.casino.domain.enums.otp

enum class VerificationActionType(val type: Int) {
    SMS_REGISTRATION(1),
    SMS_VERIFICATION(2),
    EMAIL_REGISTRATION(3),
    EMAIL_VERIFICATION(4);

    companion object {
        fun safeValueOf(type: Int?) = entries.find {
            it.type == type
        } ?: SMS_REGISTRATION
    }
}
