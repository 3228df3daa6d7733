/*
 * Numeric codes for the purposes a verification request is sent for.
 */
package com.selvetia.casino.domain.enums.verification

enum class VerificationFor(val type: Int) {
    ChangePassword(4),
    EmailVerificationCode(1),
    VerifyAccount(10)
}
