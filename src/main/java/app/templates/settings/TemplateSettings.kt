package app.templates.settings

import app.drawer.DrawerMenu

/** What a UI template sets for the shared components. */
interface TemplateSettings {
    val drawerMenu: DrawerMenu
}
