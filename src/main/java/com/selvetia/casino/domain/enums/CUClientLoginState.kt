package com.selvetia.casino.domain.enums

/**
 * Maps each login state to a fixed integer value, from 1 to 3.
 */
internal enum class CUClientLoginState(val value: Int) {
    LoggedIn(1),
    Guest(2),
    All(3)
}
