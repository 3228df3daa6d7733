package config

import com.selvetia.casino.routing.NavigationMenuRoute

/** The template's special menu entries. */
object MenuItemsService {
    /** The entry that leads to the migrated version of the app; the default template has none. */
    fun getGoToMigratedVersion(): NavigationMenuRoute? = null
}
