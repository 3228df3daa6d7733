package uitemplate

import templates.actionbutton.CasinoActionButtons
import ui.appbar.AppBar
import ui.appbar.TemplateCUBasedOnWidgetAppBar
import app.balance.ui.BalanceFab
import app.bottomnav.BottomNavMenu
import app.bottomnav.Template8BottomNavMenu
import app.buttons.Buttons
import app.config.ButtonConfig
import app.config.MenuConfig
import app.config.MoreMenuConfig
import app.config.ProfileConfig
import app.drawer.DrawerMenu
import app.gamebutton.GameButtons
import app.templates.gamecategories.GameCategories
import gamefilter.GameFilter
import app.icons.IconType
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import app.lobbies.LobbyModule
import app.material.MaterialType
import app.oddboost.OddBoostColorProperties
import app.coroutine.JackpotPlacement
import templates.provider.Provider
import ui.supportcontent.SupportContent
import app.tabs.TabItemComponent
import app.templates.settings.TemplateSettings
import app.casino.selvabex.SelvaBex
import app.casino.selvabex.SelvaBexProperties

/** Settings of UI template 8; unset values fall back to the lobby's stored template settings. */
data class UITemplate8(
    override val button: ButtonConfig = LobbyModule.instance.store.button,
    override val menu: MenuConfig = LobbyModule.instance.store.menu,
    override val moreMenu: MoreMenuConfig = LobbyModule.instance.store.moreMenu,
    override val profile: ProfileConfig = LobbyModule.instance.store.profile,
    override val categoryIconType: IconType = IconType.Colored,
    override val sportIconType: IconType = IconType.OutLinedMix,
    override val sportJackPotStyle: MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType: IconType = IconType.Colored,
    override val selvaBexProperties: SelvaBexProperties = LobbyModule.instance.store.selvaBexProperties,
    override val lobbyAliasesIndex: Map<*, *> = LobbyModule.instance.store.lobbyAliasesIndex,
    override val bannerAliasesProperties: Map<*, *> = LobbyModule.instance.store.bannerAliasesProperties,
    override val storyAliasesProperties: Map<*, *> = LobbyModule.instance.store.storyAliasesProperties,
    override val oddBoostColorProperties: OddBoostColorProperties = LobbyModule.instance.store.oddBoostColorProperties,
    override val jackpotPlacementOnGameItem: JackpotPlacement = LobbyModule.instance.store.jackpotPlacementOnGameItem,
    override val showBurgerMenuIconOnBottomNav: Boolean = false,
    override val showDepositButtonOnProfileAppBar: Boolean = LobbyModule.instance.store.showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = LobbyModule.instance.store.gameCategories,
    override val casinoActionButtons: CasinoActionButtons = LobbyModule.instance.store.casinoActionButtons,
    override val selvaBex: SelvaBex = LobbyModule.instance.store.selvaBex,
    override val relumJackpots: RelumJackpots = LobbyModule.instance.store.relumJackpots,
    override val directJackpots: DirectJackpots = LobbyModule.instance.store.directJackpots,
    override val lobbyDirectJackpots: LobbyDirectJackpots = LobbyModule.instance.store.lobbyDirectJackpots,
    override val gameFilter: GameFilter = LobbyModule.instance.store.gameFilter,
    override val provider: Provider = LobbyModule.instance.store.provider,
    override val gameButtons: GameButtons = LobbyModule.instance.store.gameButtons,
    override val balanceFab: BalanceFab = LobbyModule.instance.store.balanceFab,
    override val bottomNavMenu: BottomNavMenu = Template8BottomNavMenu(),
    override val drawerMenu: DrawerMenu = LobbyModule.instance.store.drawerMenu,
    override val appBar: AppBar = TemplateCUBasedOnWidgetAppBar(),
    override val buttons: Buttons = LobbyModule.instance.store.buttons,
    override val tabItem: TabItemComponent = LobbyModule.instance.store.tabItem,
    override val supportContent: SupportContent = LobbyModule.instance.store.supportContent,
    override val showProfileIconOnBottomNav: Boolean = LobbyModule.instance.store.showProfileIconOnBottomNav
) : TemplateSettings
