/*
 * Connects the shared JackpotConnection instance to AppUrls.jackpotUrl, then sets a
 * JackpotSocketListener bound to the activity as its data listener.
 */
package com.selvetia.app.application.main

import app.websocket.JackpotConnection
import com.selvetia.app.utils.AppUrls

class JackpotSocketCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        JackpotConnection.getInstance()
            .connect(AppUrls.jackpotUrl)
        JackpotConnection.getInstance()
            .setDataListener(JackpotSocketListener(activity))
    }
}
