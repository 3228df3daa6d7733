/*
 * Function object that forwards each call to the view model's notifyLogoClick.
 */
package app.garririo.nav2

import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel

internal class NavigateToLandingNavRef(private val receiver: CDGarriRioViewModel) : () -> Unit {
    override fun invoke() = receiver.notifyLogoClick()
}
