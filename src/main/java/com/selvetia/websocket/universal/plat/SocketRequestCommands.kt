/*
 * Names the subscribe and unsubscribe commands with their capitalized wire strings.
 */
package com.selvetia.websocket.universal.plat

internal enum class SocketRequestCommands(val command: String) {
    SUBSCRIBE("Subscribe"), UN_SUBSCRIBE("Unsubscribe")
}
