package app.welvebex

import androidx.compose.runtime.DisposableEffectResult
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel

internal class AlraDorDisposable(
    private val model: CDGarriRioViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // The reality check restarts when the screen leaves composition, undoing the stop done on
        // resume.
        model.startAlraDor()
    }
}
