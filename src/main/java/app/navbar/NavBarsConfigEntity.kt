package app.navbar

import com.selvetia.casino.routing.MainNavRoute

data class NavBarsConfigEntity(
    val navBarItems: Map<MainNavRoute, List<NavBarItem>>,
    val drawerItems: List<NavBarItem>,
) {
    companion object {
        /**
         * One shared instance, so every empty() call returns the same object.
         */
        private val EMPTY = NavBarsConfigEntity(emptyMap(), emptyList())
        fun empty() = EMPTY
    }
}
