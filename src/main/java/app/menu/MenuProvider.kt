package app.menu

import app.menu2.MenuGroup

/** Supplies the side menu's sections; a null entry stands for a section that is hidden. */
interface MenuProvider {
    suspend fun loadMenuItems(): List<MenuGroup?>
}
