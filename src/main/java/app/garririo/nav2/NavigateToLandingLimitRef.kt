/*
 * Callable object whose every invoke calls notifyLogoClick on the given view model.
 */
package app.garririo.nav2

import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel

internal class NavigateToLandingLimitRef(private val receiver: CDGarriRioViewModel) : () -> Unit {
    override fun invoke() = receiver.notifyLogoClick()
}
