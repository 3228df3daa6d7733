/*
 * Wraps a callback as a DisposableEffectResult, running it when Compose disposes the effect.
 */
package app.obnofen

import androidx.compose.runtime.DisposableEffectResult

class DisposeHandler(
        private val function: () -> Unit
    ) : DisposableEffectResult {
        override fun dispose() {
            function()
        }
    }
