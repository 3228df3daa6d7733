package com.selvetia.casino.feature.lobby.universal.standard

import android.os.Bundle
import w2.m0_2
import w2.u3_2

/**
 * When a() is invoked, forwards the captured bundle and state to onLobbyDisposed.
 */
class LobbyStandardCallback(private val bundle: Bundle, private val state: u3_2) :
    m0_2 {

    override fun a() {
        onLobbyDisposed(bundle, state)
    }
}
