/*
 * Maps integer codes 0 to 3 to authentication button layouts, with RegistrationAndLogin as the
 * fallback.
 */
package com.selvetia.casino.domain.enums.authentication

enum class AuthButtonType(val type: Int) {
    RegistrationAndLogin(0),
    OnlyRegistration(1),
    OnlyLogin(2),
    Join(3);

    companion object {
        fun getByType(type: Int?): AuthButtonType {
            // A null code, or an unknown one such as 7, yields RegistrationAndLogin.
            return entries.firstOrNull { type != null && it.type == type }
                ?: RegistrationAndLogin
        }
    }
}
