/*
 * Maps socket event kinds to integer status codes, such as MAINTENANCE to 1.
 */
package com.selvetia.websocket.universal.plat

internal enum class PlatSocketEvents(val status: Int) {
    MAINTENANCE(1),
    USER_EVENTS(2)
}
