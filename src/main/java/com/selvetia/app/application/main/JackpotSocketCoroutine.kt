package com.selvetia.app.application.main

import com.selvetia.app.utils.UrlProvider
import jackpotsocket.JackpotSocketManager

class JackpotSocketCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        JackpotSocketManager.getInstance()
            .connect(UrlProvider.getJackpotUrl())
        // The listener is attached only after connect returns, and each call installs a new one.
        JackpotSocketManager.getInstance()
            .setDataListener(JackpotSocketListener(activity))
    }
}
