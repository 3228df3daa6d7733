/*
 * Tracks one id's old and new boolean state; the new state defaults to the old one.
 */
package com.selvetia.app.model.rest.data.response.newnotification

data class SportNotificationItem(
    val id: String,
    var oldState: Boolean = false,
    var newState: Boolean = oldState
)
