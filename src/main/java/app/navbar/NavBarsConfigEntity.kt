/*
 * Pairs each main route's nav bar items with the drawer routes. empty() returns one shared
 * instance holding no items.
 */
package app.navbar

import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute

data class NavBarsConfigEntity(
    val navBarItems: Map<MainNavRoute, List<NavigationMenuRoute?>>,
    val drawerItems: List<MainNavRoute>,
) {
    companion object {
        private val EMPTY = NavBarsConfigEntity(emptyMap(), emptyList())
        fun empty() = EMPTY
    }
}
