/*
 * Names five authentication flows: three kinds of login and two kinds of registration.
 */
package com.selvetia.casino.domain.enums.authentication

enum class AuthenticationFlowType {
    TOKEN_LOGIN,
    MANUAL_LOGIN,
    STANDARD_REGISTRATION,
    ONE_CLICK_REGISTRATION,
    ITS_ME_LOGIN
}
