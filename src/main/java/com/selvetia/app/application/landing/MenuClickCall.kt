/*
 * Forwards each menu item and Boolean flag unchanged to LandingActivity.onMenuClick as a function
 * value.
 */
package com.selvetia.app.application.landing

import com.selvetia.casino.routing.MenuData

class MenuClickCall(
    private val activity: LandingActivity,
) : (MenuData, Boolean) -> Unit {

    override fun invoke(p1: MenuData, p2: Boolean) {
        activity.onMenuClick(p1, p2)
    }
}
