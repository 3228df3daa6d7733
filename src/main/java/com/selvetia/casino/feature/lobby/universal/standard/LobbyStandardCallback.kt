package com.selvetia.casino.feature.lobby.universal.standard

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/**
 * When disposed, clears the deep-link extras of the captured bundle and intent.
 */
class LobbyStandardCallback(private val bundle: Bundle?, private val state: State<Intent?>) :
    DisposableEffectResult {

    override fun dispose() {
        clearIntentExtras(bundle, state)
    }
}
