package profile

import app.menu2.MenuGroup

/** The profile screen's menu groups, in the configured order; cached until forceRefresh. */
interface ProfileMenuSource {
    suspend fun loadMenu(forceRefresh: Boolean): List<MenuGroup>
}
