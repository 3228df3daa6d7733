package app.uitemplate5

import app.balance.ui.BalanceFab
import app.bottomnav.BottomNavMenu
import app.buttons.Buttons
import app.casino.selvabex.SelvaBex
import app.casino.selvabex.SelvaBexProperties
import app.config.ButtonConfig
import app.config.MenuConfig
import app.config.MoreMenuConfig
import app.config.ProfileConfig
import app.coroutine.JackpotPlacement
import app.drawer.DrawerMenu
import app.gamebutton.GameButtons
import app.icons.IconType
import app.material.MaterialType
import app.oddboost.OddBoostColorProperties
import app.tabs.TabItemComponent
import app.lobbies.LobbyModule
import app.templates.gamecategories.DefaultGameCategories
import app.templates.gamecategories.GameCategories
import templates.provider.Provider
import app.templates.settings.TemplateSettings
import templates.actionbutton.CasinoActionButtons
import ui.appbar.AppBar
import ui.supportcontent.SupportContent
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import gamefilter.GameFilter

/**
 * Most defaults read Store.current each time the constructor runs without that argument, so an
 * instance captures the store at creation and does not follow later store changes. copy() reuses
 * the instance's own values for omitted fields and does not re-read the store. Only these defaults
 * are fixed here rather than taken from the store: the disabled button, the four icon and material
 * styles, and gameCategories. gameCategories gets a new DefaultGameCategories per instance.
 * Equality and hashCode cover every property, including the Map fields.
 */
data class UITemplate5(
    override val button: ButtonConfig = BooleanFlag(false),
    override val menu: MenuConfig = LobbyModule.instance.store.menu,
    override val moreMenu : MoreMenuConfig = LobbyModule.instance.store.moreMenu,
    override val profile : ProfileConfig = LobbyModule.instance.store.profile,
    override val categoryIconType : IconType = IconType.Filled,
    override val sportIconType : IconType = IconType.Colored,
    override val sportJackPotStyle : MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType : IconType = IconType.Colored,
    override val selvaBexProperties : SelvaBexProperties = LobbyModule.instance.store.selvaBexProperties,
    override val lobbyAliasesIndex : Map<*, *> = LobbyModule.instance.store.lobbyAliasesIndex,
    override val bannerAliasesProperties : Map<*, *> = LobbyModule.instance.store.bannerAliasesProperties,
    override val storyAliasesProperties : Map<*, *> = LobbyModule.instance.store.storyAliasesProperties,
    override val oddBoostColorProperties : OddBoostColorProperties = LobbyModule.instance.store.oddBoostColorProperties,
    override val jackpotPlacementOnGameItem : JackpotPlacement = LobbyModule.instance.store.jackpotPlacementOnGameItem,
    override val showDepositButtonOnProfileAppBar: Boolean = LobbyModule.instance.store.showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = DefaultGameCategories(),
    override val casinoActionButtons : CasinoActionButtons = LobbyModule.instance.store.casinoActionButtons,
    override val selvaBex : SelvaBex = LobbyModule.instance.store.selvaBex,
    override val relumJackpots : RelumJackpots = LobbyModule.instance.store.relumJackpots,
    override val directJackpots : DirectJackpots = LobbyModule.instance.store.directJackpots,
    override val lobbyDirectJackpots : LobbyDirectJackpots = LobbyModule.instance.store.lobbyDirectJackpots,
    override val gameFilter: GameFilter = LobbyModule.instance.store.gameFilter,
    override val provider : Provider = LobbyModule.instance.store.provider,
    override val gameButtons : GameButtons = LobbyModule.instance.store.gameButtons,
    override val balanceFab: BalanceFab = LobbyModule.instance.store.balanceFab,
    override val bottomNavMenu : BottomNavMenu = LobbyModule.instance.store.bottomNavMenu,
    override val drawerMenu: DrawerMenu = LobbyModule.instance.store.drawerMenu,
    override val appBar: AppBar = LobbyModule.instance.store.appBar,
    override val buttons: Buttons = LobbyModule.instance.store.buttons,
    override val tabItem : TabItemComponent = LobbyModule.instance.store.tabItem,
    override val supportContent : SupportContent = LobbyModule.instance.store.supportContent,
    override val showProfileIconOnBottomNav : Boolean = LobbyModule.instance.store.showProfileIconOnBottomNav,
    override val showBurgerMenuIconOnBottomNav : Boolean = LobbyModule.instance.store.showBurgerMenuIconOnBottomNav,
) : TemplateSettings
