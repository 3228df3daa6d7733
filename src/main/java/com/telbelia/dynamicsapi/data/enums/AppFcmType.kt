/*
 * Enumerates app kinds with no explicit codes, so their numbers come from ordinals; reordering
 * constants would shift every later value.
 */
package com.telbelia.dynamicsapi.data.enums

enum class AppFcmType {
    NONE,            // 0
    PWAPP,           // 1
    SPORT_ANDROID,   // 2
    SPORT_IOS,       // 3
    CASINO_ANDROID,  // 4
    CASINO_IOS,      // 5
    BELOTE_ANDROID,  // 6
    BELOTE_IOS,      // 7
    PWAPP_IOS        // 8
}
