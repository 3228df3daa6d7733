package unnamed

import androidx.compose.runtime.DisposableEffectResult

/**
 * Used by effects that have nothing to undo when they are disposed.
 */
class EmptyDisposable : DisposableEffectResult {

    // Nothing is released when the effect leaves the composition.
    override fun dispose() {}

}
