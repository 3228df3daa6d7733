package app.garririo.nav2

import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel

/**
 * Callable object that forwards every invoke to receiver.notifyLogoClick and holds no other
 * state.
 */
internal class NavigateToLandingRef(private val receiver: CDGarriRioViewModel) : Function0<Unit> {
    override fun invoke() = receiver.notifyLogoClick()
}
