package uitemplate

import templates.actionbutton.CasinoActionButtons
import ui.appbar.AppBar
import ui.appbar.TemplateCUBasedOnWidgetAppBar
import app.balance.ui.BalanceFab
import app.bottomnav.BottomNavMenu
import app.bottomnav.Template8BottomNavMenu
import app.buttons.Buttons
import config.ButtonConfig
import config.MenuConfig
import config.MoreMenuConfig
import config.ProfileConfig
import app.drawer.DrawerMenu
import gamebutton.GameButtons
import app.templates.gamecategories.GameCategories
import gamefilter.GameFilter
import icon.IconType
import jackpot.DirectJackpots
import jackpot.LobbyDirectJackpots
import jackpot.RelumJackpots
import app.lobbies.LobbyModule
import app.material.MaterialType
import oddboost.OddBoostColorProperties
import app.coroutine.JackpotPlacement
import provider.Provider
import supportcontent.SupportContent
import app.tabs.TabItemComponent
import app.templates.settings.TemplateSettings
import selvabex.SelvaBex
import selvabex.SelvaBexProperties

/** Settings of UI template 8; unset values fall back to the lobby's stored template settings. */
data class UITemplate8(
    override val button: ButtonConfig = LobbyModule.store.button,
    override val menu: MenuConfig = LobbyModule.store.menu,
    override val moreMenu: MoreMenuConfig = LobbyModule.store.moreMenu,
    override val profile: ProfileConfig = LobbyModule.store.profile,
    override val categoryIconType: IconType = IconType.Colored,
    override val sportIconType: IconType = IconType.OutLinedMix,
    override val sportJackPotStyle: MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType: IconType = IconType.Colored,
    override val selvaBexProperties: SelvaBexProperties = LobbyModule.store.selvaBexProperties,
    override val lobbyAliasesIndex: Map<*, *> = LobbyModule.store.lobbyAliasesIndex,
    override val bannerAliasesProperties: Map<*, *> = LobbyModule.store.bannerAliasesProperties,
    override val storyAliasesProperties: Map<*, *> = LobbyModule.store.storyAliasesProperties,
    override val oddBoostColorProperties: OddBoostColorProperties = LobbyModule.store.oddBoostColorProperties,
    override val jackpotPlacementOnGameItem: JackpotPlacement = LobbyModule.store.jackpotPlacementOnGameItem,
    override val showBurgerMenuIconOnBottomNav: Boolean = false,
    override val showDepositButtonOnProfileAppBar: Boolean = LobbyModule.store.showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = LobbyModule.store.gameCategories,
    override val casinoActionButtons: CasinoActionButtons = LobbyModule.store.casinoActionButtons,
    override val selvaBex: SelvaBex = LobbyModule.store.selvaBex,
    override val relumJackpots: RelumJackpots = LobbyModule.store.relumJackpots,
    override val directJackpots: DirectJackpots = LobbyModule.store.directJackpots,
    override val lobbyDirectJackpots: LobbyDirectJackpots = LobbyModule.store.lobbyDirectJackpots,
    override val gameFilter: GameFilter = LobbyModule.store.gameFilter,
    override val provider: Provider = LobbyModule.store.provider,
    override val gameButtons: GameButtons = LobbyModule.store.gameButtons,
    override val balanceFab: BalanceFab = LobbyModule.store.balanceFab,
    override val bottomNavMenu: BottomNavMenu = Template8BottomNavMenu(),
    override val drawerMenu: DrawerMenu = LobbyModule.store.drawerMenu,
    override val appBar: AppBar = TemplateCUBasedOnWidgetAppBar(),
    override val buttons: Buttons = LobbyModule.store.buttons,
    override val tabItem: TabItemComponent = LobbyModule.store.tabItem,
    override val supportContent: SupportContent = LobbyModule.store.supportContent,
    override val showProfileIconOnBottomNav: Boolean = LobbyModule.store.showProfileIconOnBottomNav
) : TemplateSettings
