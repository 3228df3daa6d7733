/*
 * Forwards each menu selection to the landing activity, and HomeRoute remembers one instance per
 * activity.
 */
package com.selvetia.app.application.landing

import com.selvetia.casino.routing.MenuData

/** Adapter: `(MenuData) -> Unit` ⇢ `LandingHomeScreen`. */
internal class OnMenuClickFunction(
    private val receiver: LandingActivity,
) : (MenuData) -> Unit {

    override fun invoke(menu: MenuData) {
        receiver.onMenuClick(menu)
    }
}
