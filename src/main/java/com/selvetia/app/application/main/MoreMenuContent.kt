/*
 * Wraps the more-menu sheet in AppTheme so that MoreMenuSubRoutesContent renders the given menu,
 * which may be null, with the app theme applied.
 */
package com.selvetia.app.application.main

import androidx.compose.runtime.Composable
import com.selvetia.casino.routing.NavigationMenuRoute
import app.promo.AppTheme

class MoreMenuContent(
    private val activity: MainActivity,
    private val menu: NavigationMenuRoute.MoreMenu?
) {
    @Composable
    fun renderMoreMenu() {
        AppTheme {
            MoreMenuSubRoutesContent(
                activity = activity,
                menu = menu
            ).renderSubMenu()
        }
    }
}
