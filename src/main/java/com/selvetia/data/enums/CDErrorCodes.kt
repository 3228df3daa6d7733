/*
 * Named integer error codes as compile-time constants, so they can serve as when branches and
 * annotation arguments.
 */
package com.selvetia.data.enums

object CDErrorCodes {

    const val INVALID_INPUT_PARAMETERS = 10053
    /**
     * Same number as the HTTP 401 status.
     */
    const val UNAUTHORIZED = 401
    const val REQUIRED_TWO_FACTOR = 2175
    const val INVALID_TWO_FACTOR_CODE = 304
    const val DATA_EXIST = 3509
    const val CAPTCHA_REQUIRED = 2120
    const val INVALID_CAPTCHA = 2001
    const val INVALID_CAPTCHA_LOGIN = 10106
    const val USER_BLOCKED = 2013
    const val EMAIL_IN_USE = 8
    const val ACCOUNT_DORMANT_CODE = 10006
    const val ACCOUNT_INACTIVE_CODE = 2180
    const val AGE_RESTRICTION_ERROR_CODE = 2235
    const val WRONG_EMAIL_PHONE = 10048
}
