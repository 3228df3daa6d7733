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
import app.ui.supportcontent.SupportContent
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
import app.menu.ButtonConfig
import app.menu.MenuConfig
import app.menu.MoreMenuConfig
import app.menu.ProfileConfig
import app.icons.IconType
import app.drawer.DrawerMenu
import app.drawer.DefaultDrawerMenu
import app.templatestore.TemplateStore
import app.templates.settings.TemplateSettings

// Defaults are taken from the currently active base template; all three icon types follow its category icon type.
data class UITemplateCUBasedOnWidget(
    override val button: ButtonConfig = TemplateStore.current().button,
    override val menu: MenuConfig = TemplateStore.current().menu,
    override val moreMenu: MoreMenuConfig = TemplateStore.current().moreMenu,
    override val profile: ProfileConfig = TemplateStore.current().profile,
    override val categoryIconType: IconType = TemplateStore.current().categoryIconType,
    override val sportIconType: IconType = TemplateStore.current().categoryIconType,
    override val sportJackPotStyle: MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType: IconType = TemplateStore.current().categoryIconType,
    override val selvaBexProperties: SelvaBexProperties = TemplateStore.current().selvaBexProperties,
    override val lobbyAliasesIndex: Map<*, *> = TemplateStore.current().lobbyAliasesIndex,
    override val bannerAliasesProperties: Map<*, *> = TemplateStore.current().bannerAliasesProperties,
    override val storyAliasesProperties: Map<*, *> = TemplateStore.current().storyAliasesProperties,
    override val oddBoostColorProperties: OddBoostColorProperties = TemplateStore.current().oddBoostColorProperties,
    override val jackpotPlacementOnGameItem: JackpotPlacement = TemplateStore.current().jackpotPlacementOnGameItem,
    override val showDepositButtonOnProfileAppBar: Boolean = TemplateStore.current().showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = TemplateCUBasedOnWidgetGameCategories(),
    override val casinoActionButtons: CasinoActionButtons = TemplateStore.current().casinoActionButtons,
    override val selvaBex: SelvaBex = CUBasedOnWidgetSelvaBex(),
    override val relumJackpots: RelumJackpots = TemplateStore.current().relumJackpots,
    override val directJackpots: DirectJackpots = TemplateStore.current().directJackpots,
    override val lobbyDirectJackpots: LobbyDirectJackpots = TemplateCUBasedOnWidgetDirectJackpot(),
    override val gameFilter: GameFilter = TemplateStore.current().gameFilter,
    override val provider: Provider = TemplateCUBasedOnWidgetProvider(),
    override val gameButtons: GameButtons = TemplateStore.current().gameButtons,
    override val balanceFab: BalanceFab = TemplateStore.current().balanceFab,
    override val bottomNavMenu: BottomNavMenu = TemplateCUBasedOnWidgetNavMenu(),
    override val drawerMenu: DrawerMenu = DefaultDrawerMenu(),
    override val appBar: AppBar = TemplateCUBasedOnWidgetAppBar(),
    override val buttons: Buttons = TemplateStore.current().buttons,
    override val tabItem: TabItemComponent = TemplateStore.current().tabItem,
    override val supportContent: SupportContent = TemplateStore.current().supportContent,
    override val showProfileIconOnBottomNav: Boolean = TemplateStore.current().showProfileIconOnBottomNav,
    override val showBurgerMenuIconOnBottomNav: Boolean = TemplateStore.current().showBurgerMenuIconOnBottomNav,
) : TemplateSettings
