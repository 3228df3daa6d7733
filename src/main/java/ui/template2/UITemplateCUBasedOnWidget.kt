package ui.template2

import app.balance.ui.BalanceFab
import app.bottomnav.BottomNavMenu
import app.bottomnav.TemplateCUBasedOnWidgetNavMenu
import app.buttons.Buttons
import app.coroutine.JackpotPlacement
import app.gamebutton.GameButtons
import app.material.MaterialType
import app.tabs.TabItemComponent
import app.templates.gamecategories.GameCategories
import app.templates.gamecategories.TemplateCUBasedOnWidgetGameCategories
import ui.appbar.AppBar
import ui.appbar.TemplateCUBasedOnWidgetAppBar
import ui.supportcontent.SupportContent
import app.casino.selvabex.CUBasedOnWidgetSelvaBex
import app.casino.selvabex.SelvaBex
import app.casino.selvabex.SelvaBexProperties
import gamefilter.GameFilter
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import jackpot.ui.TemplateCUBasedOnWidgetDirectJackpot
import templates.actionbutton.CasinoActionButtons
import templates.provider.Provider
import templates.provider.TemplateCUBasedOnWidgetProvider
import app.oddboost.OddBoostColorProperties
import app.config.ButtonConfig
import app.config.MenuConfig
import app.config.MoreMenuConfig
import app.config.ProfileConfig
import app.icons.IconType
import app.drawer.DrawerMenu
import app.drawer.DefaultDrawerMenu
import app.lobbies.LobbyModule
import app.templates.settings.TemplateSettings

// Defaults are taken from the currently active base template; all three icon types follow its category icon type.
data class UITemplateCUBasedOnWidget(
    override val button: ButtonConfig = LobbyModule.instance.store.button,
    override val menu: MenuConfig = LobbyModule.instance.store.menu,
    override val moreMenu: MoreMenuConfig = LobbyModule.instance.store.moreMenu,
    override val profile: ProfileConfig = LobbyModule.instance.store.profile,
    override val categoryIconType: IconType = LobbyModule.instance.store.categoryIconType,
    override val sportIconType: IconType = LobbyModule.instance.store.categoryIconType,
    override val sportJackPotStyle: MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType: IconType = LobbyModule.instance.store.categoryIconType,
    override val selvaBexProperties: SelvaBexProperties = LobbyModule.instance.store.selvaBexProperties,
    override val lobbyAliasesIndex: Map<*, *> = LobbyModule.instance.store.lobbyAliasesIndex,
    override val bannerAliasesProperties: Map<*, *> = LobbyModule.instance.store.bannerAliasesProperties,
    override val storyAliasesProperties: Map<*, *> = LobbyModule.instance.store.storyAliasesProperties,
    override val oddBoostColorProperties: OddBoostColorProperties = LobbyModule.instance.store.oddBoostColorProperties,
    override val jackpotPlacementOnGameItem: JackpotPlacement = LobbyModule.instance.store.jackpotPlacementOnGameItem,
    override val showDepositButtonOnProfileAppBar: Boolean = LobbyModule.instance.store.showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = TemplateCUBasedOnWidgetGameCategories(),
    override val casinoActionButtons: CasinoActionButtons = LobbyModule.instance.store.casinoActionButtons,
    override val selvaBex: SelvaBex = CUBasedOnWidgetSelvaBex(),
    override val relumJackpots: RelumJackpots = LobbyModule.instance.store.relumJackpots,
    override val directJackpots: DirectJackpots = LobbyModule.instance.store.directJackpots,
    override val lobbyDirectJackpots: LobbyDirectJackpots = TemplateCUBasedOnWidgetDirectJackpot(),
    override val gameFilter: GameFilter = LobbyModule.instance.store.gameFilter,
    override val provider: Provider = TemplateCUBasedOnWidgetProvider(),
    override val gameButtons: GameButtons = LobbyModule.instance.store.gameButtons,
    override val balanceFab: BalanceFab = LobbyModule.instance.store.balanceFab,
    override val bottomNavMenu: BottomNavMenu = TemplateCUBasedOnWidgetNavMenu(),
    override val drawerMenu: DrawerMenu = DefaultDrawerMenu(),
    override val appBar: AppBar = TemplateCUBasedOnWidgetAppBar(),
    override val buttons: Buttons = LobbyModule.instance.store.buttons,
    override val tabItem: TabItemComponent = LobbyModule.instance.store.tabItem,
    override val supportContent: SupportContent = LobbyModule.instance.store.supportContent,
    override val showProfileIconOnBottomNav: Boolean = LobbyModule.instance.store.showProfileIconOnBottomNav,
    override val showBurgerMenuIconOnBottomNav: Boolean = LobbyModule.instance.store.showBurgerMenuIconOnBottomNav,
) : TemplateSettings
