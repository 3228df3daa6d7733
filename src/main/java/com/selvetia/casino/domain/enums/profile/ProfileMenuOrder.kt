/*
 * Names seven profile menu sections in a fixed declaration order.
 */
package com.selvetia.casino.domain.enums.profile

enum class ProfileMenuOrder {

    ACCOUNT,
    OFFERS,
    HISTORY,
    PAYMENTS,
    SETTINGS,
    SUPPORT,
    MISSION
}
