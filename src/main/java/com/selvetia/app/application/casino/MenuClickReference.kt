/*
 * Wraps the activity's onMenuClick as a two-argument function value, passing the closeDrawer flag
 * to the activity unchanged.
 */
package com.selvetia.app.application.casino

import com.selvetia.casino.routing.MenuData

/**
 * Delegates to [CasinoActivity.onMenuClick].
 */
internal class MenuClickReference(
    private val activity: CasinoActivity,
) : (MenuData, Boolean) -> Unit {
    override fun invoke(menu: MenuData, closeDrawer: Boolean) {
        activity.onMenuClick(menu, closeDrawer)
    }
}
