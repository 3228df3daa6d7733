package com.selvetia.casino.feature.lobby.base

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import com.selvetia.casino.feature.lobby.universal.standard.clearIntentExtras

// Resets the route extras once the surrounding effect is disposed.
class BundleAction(private val routeExtras: Bundle?, private val intentState: State<Intent?>) : DisposableEffectResult {

    /**
     * Same reset that a category click in the games list performs.
     */
    override fun dispose() {
        clearIntentExtras(routeExtras, intentState)
    }
}
