/*
 * Maps request types to the command strings sent over the socket.
 */
package com.selvetia.websocket.universal.plat

internal enum class PlatSocketRequestTypes(val command: String) {
    USER_EVENTS("UserEvents"),
    MAINTENANCE("Maintenance")
}
