/*
 * Extension getters that pull the nav bar item list for one main section out of the config map,
 * one getter per route type.
 */
package app.navbar

import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute

fun NavBarsConfigEntity.getLandingHomeItems(): List<NavigationMenuRoute?> {
    // Keys are matched by type with is, so the first matching entry in map iteration order wins,
    // and a missing section gives an empty list rather than null.
    return navBarItems.entries.firstOrNull { it.key is MainNavRoute.LandingHome }?.value
        ?: emptyList()
}

fun NavBarsConfigEntity.getCasinoItems(): List<NavigationMenuRoute?> {
    return navBarItems.entries.firstOrNull { it.key is MainNavRoute.Casino }?.value
        ?: emptyList()
}

fun NavBarsConfigEntity.getSportItems(): List<NavigationMenuRoute?> {
    return navBarItems.entries.firstOrNull { it.key is MainNavRoute.Sport }?.value
        ?: emptyList()
}

fun NavBarsConfigEntity.getESportItems(): List<NavigationMenuRoute?> {
    return navBarItems.entries.firstOrNull { it.key is MainNavRoute.ESport }?.value
        ?: emptyList()
}
