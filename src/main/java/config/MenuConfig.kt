package config

import app.icons.IconType
import com.selvetia.casino.routing.MenuData

/**
 * The template's side menu: whether a divider heads it, the route pinned above the sections and
 * the icon style of the rows. The default template pins nothing and draws no header.
 */
class MenuConfig(
    val showMenuHeader: Boolean = false,
    val topRoute: MenuData? = null,
    val themeType: IconType = IconType.Outlined,
)
