/*
 * Bundles one complete set of TemplateSettings values. Each component slot defaults to a TemplateX
 * or Default implementation, and icon styles and flags take fixed values. Several entries read the
 * current LobbyModule.instance.store instead. Kotlin evaluates these default expressions each time
 * a constructor call omits the argument, so LobbyModule.instance and its store must be ready
 * before an instance is built, and later changes to the store do not reach an existing instance.
 * As a data class it supports copy with named arguments, so callers can replace single settings
 * and keep the rest.
 */
package app.uitemplate

import app.balance.ui.BalanceFab
import app.balance.ui.TemplateXBalanceFab
import app.bottomnav.BottomNavMenu
import app.bottomnav.TemplateXBottomNavMenu
import app.buttons.Buttons
import app.buttons.TemplateXButtons
import app.casino.selvabex.DefaultSelvaBexProperties
import app.casino.selvabex.TemplateXSelvaBex
import app.casino.selvabex.SelvaBex
import app.casino.selvabex.SelvaBexProperties
import app.config.ButtonConfig
import app.config.MenuConfig
import app.config.MoreMenuConfig
import app.config.ProfileConfig
import app.coroutine.JackpotPlacement
import app.drawer.DefaultDrawerMenu
import app.drawer.DrawerMenu
import app.gamebutton.GameButtons
import app.gamebutton.TemplateXGameButtons
import app.icons.IconType
import app.lobbies.LobbyModule
import app.lobbies.MoreMenuTemplate
import app.material.MaterialType
import app.oddboost.OddBoostColorProperties
import app.tabs.TabItemComponent
import app.tabs.TemplateXTabItem
import app.templates.settings.TemplateSettings
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.banners.CDBannerType
import gamefilter.GameFilter
import gamefilter.TemplateXGameFilter
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import templates.actionbutton.CasinoActionButtons
import templates.actionbutton.TemplateXActionButton
import app.templates.gamecategories.GameCategories
import app.templates.gamecategories.GameCategoriesTemplate
import templates.provider.Provider
import templates.provider.TemplateXProvider
import ui.appbar.AppBar
import ui.appbar.TemplateXAppBar
import ui.supportcontent.DefaultSupportContent
import ui.supportcontent.SupportContent

/**
 * The three lobby maps use the same six lobby types as keys. The index map sends Main to 0 and the
 * other five to 1. The banner map sends Main to CDBannerType.Main and each other lobby to its
 * Secondary banner type, and the story map sends Main to Main and each other lobby to its own
 * type. Map.get returns null for any other lobby type, and for null in the index map, whose key
 * type allows it. The default button is ButtonVisibility(), so its enabled is false, and both
 * bottom-nav icon flags default to false.
 */
data class UITemplateX(
    override val button: ButtonConfig = ButtonVisibility(),
    override val menu: MenuConfig = LobbyModule.instance.store.menu,
    override val moreMenu: MoreMenuConfig = MoreMenuTemplate(
        iconType = IconType.Filled
    ),
    override val profile: ProfileConfig = LobbyModule.instance.store.profile,
    override val categoryIconType: IconType = IconType.Colored,
    override val sportIconType: IconType = IconType.OutLinedMix,
    override val sportJackPotStyle: MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType: IconType = IconType.Colored,
    override val selvaBexProperties: SelvaBexProperties = DefaultSelvaBexProperties(),
    override val lobbyAliasesIndex: Map<LobbyType?, Int> = mapOf(
        LobbyType.Main to 0,
        LobbyType.Casino to 1,
        LobbyType.LiveCasino to 1,
        LobbyType.TVGames to 1,
        LobbyType.FastGames to 1,
        LobbyType.VirtualSport to 1,
    ),
    override val bannerAliasesProperties: Map<LobbyType, CDBannerType> = mapOf(
        LobbyType.Main to CDBannerType.Main,
        LobbyType.Casino to CDBannerType.CasinoSecondary,
        LobbyType.LiveCasino to CDBannerType.LiveCasinoSecondary,
        LobbyType.TVGames to CDBannerType.TVGamesSecondary,
        LobbyType.FastGames to CDBannerType.FastGamesSecondary,
        LobbyType.VirtualSport to CDBannerType.VirtualSportsSecondary,
    ),
    override val storyAliasesProperties: Map<LobbyType, CDBannerType> = mapOf(
        LobbyType.Main to CDBannerType.Main,
        LobbyType.Casino to CDBannerType.SelviRenX,
        LobbyType.LiveCasino to CDBannerType.LiveSelviRenX,
        LobbyType.TVGames to CDBannerType.TVGamesMainX,
        LobbyType.FastGames to CDBannerType.FastGamesMainX,
        LobbyType.VirtualSport to CDBannerType.VirtualSportsMainX,
    ),
    override val oddBoostColorProperties: OddBoostColorProperties = LobbyModule.instance.store.oddBoostColorProperties,
    override val showProfileIconOnBottomNav: Boolean = false,
    override val showBurgerMenuIconOnBottomNav: Boolean = false,
    override val jackpotPlacementOnGameItem: JackpotPlacement = JackpotPlacement.default,
    override val showDepositButtonOnProfileAppBar: Boolean = LobbyModule.instance.store.showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = GameCategoriesTemplate(),
    override val casinoActionButtons: CasinoActionButtons = TemplateXActionButton(),
    override val selvaBex: SelvaBex = TemplateXSelvaBex(),
    override val relumJackpots: RelumJackpots = LobbyModule.instance.store.relumJackpots,
    override val directJackpots: DirectJackpots = LobbyModule.instance.store.directJackpots,
    override val lobbyDirectJackpots: LobbyDirectJackpots = LobbyModule.instance.store.lobbyDirectJackpots,
    override val gameFilter: GameFilter = TemplateXGameFilter(),
    override val provider: Provider = TemplateXProvider(),
    override val gameButtons: GameButtons = TemplateXGameButtons(),
    override val balanceFab: BalanceFab = TemplateXBalanceFab(),
    override val bottomNavMenu: BottomNavMenu = TemplateXBottomNavMenu(),
    override val drawerMenu: DrawerMenu = DefaultDrawerMenu(),
    override val appBar: AppBar = TemplateXAppBar(),
    override val buttons: Buttons = TemplateXButtons(),
    override val tabItem: TabItemComponent = TemplateXTabItem(),
    override val supportContent: SupportContent = DefaultSupportContent(),
) : TemplateSettings
