package config

import components.AppComponents
import app.icons.IconType
import app.material.MaterialType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.banners.CDBannerType

/**
 * What the UI template in force sets for the shared widgets: the icon styles, the sport jackpot's
 * material and, per lobby, its nav alias index and its banner and story types. The values are the
 * default template's.
 */
object AppConfigHolder {
    @JvmStatic
    fun getInstance(): AppConfigHolder = this

    /** The template in force, as the widgets' own settings (bottomNavBar() and the like) read it. */
    fun config(): AppConfigHolder = this

    /** The shared UI components of the template in force. */
    fun components(): AppComponents = AppComponents

    /** The template in force, as the main activities' drawer reads it. */
    fun current(): AppConfigHolder = this

    /** The template's tab items, as the tab item components read them. */
    fun tabs(): TabsConfig = TabsConfig

    /** The template's bottom navigation, as the bottom navigation menus read it. */
    fun navigation(): NavigationConfig = NavigationConfig

    /** Style of the category, menu and stake icons. */
    var iconType: IconType = IconType.Outlined

    /** Style of the sport icons. */
    var sportIconType: IconType = IconType.Filled

    var materialType: MaterialType = MaterialType.Metal

    /** Look of the profile's captions. */
    val profile: ProfileStyle = ProfileStyle

    /** The default template serves private players, who get the deposit and withdraw buttons. */
    fun isLegalUser(): Boolean = false

    /** The template's special menu entries. */
    fun menuItemsService(): MenuItemsService = MenuItemsService

    /** The side menu's layout. */
    val menuConfig: MenuConfig = MenuConfig()

    /** Look of the menu sections. */
    val section: SectionStyle = SectionStyle

    /** Display settings of the template, read by the stake lists. */
    val settings: TemplateSettings = TemplateSettings()

    /** Index into each lobby's navHelperAliases. */
    val lobbyAliasIndexes: Map<LobbyType, Int> = LobbyType.entries.associateWith { 0 }

    val lobbyBannerTypes: Map<LobbyType, CDBannerType> = mapOf(
        LobbyType.Main to CDBannerType.Main,
        LobbyType.Casino to CDBannerType.SelviRen,
        LobbyType.LiveCasino to CDBannerType.LiveSelviRen,
        LobbyType.TVGames to CDBannerType.TVGamesMain,
        LobbyType.FastGames to CDBannerType.FastGamesMain,
        LobbyType.VirtualSport to CDBannerType.VirtualSportsMain,
    )

    val lobbyStoryTypes: Map<LobbyType, CDBannerType> = lobbyBannerTypes

    /** The default template shows the bottom navigation bar. */
    fun isBottomBarVisible(): Boolean = true

    /** The default template shows the icon bar. */
    fun isIconBarVisible(): Boolean = true

    /** The default template puts a deposit button in the profile's header. */
    fun hasHeaderDeposit(): Boolean = true

    /** How the sport tabs mark the selected sport. */
    fun getSportTabs(): SportTabsConfig = sportTabs

    private val sportTabs = SportTabsConfig()
}
