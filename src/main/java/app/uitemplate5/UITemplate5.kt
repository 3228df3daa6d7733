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
import app.menu.GameButtons
import app.icons.IconType
import app.material.MaterialType
import app.oddboost.OddBoostColorProperties
import app.tabs.TabItemComponent
import app.templates.Store
import app.templates.gamecategories.DefaultGameCategories
import app.templates.gamecategories.GameCategories
import app.templates.provider.Provider
import app.templates.settings.TemplateSettings
import templates.actionbutton.CasinoActionButtons
import uikit.AppBar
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
 * Equality and hashCode cover every property, including the Map<String, Any?> fields.
 */
data class UITemplate5(
    override val button: ButtonConfig = BooleanFlag(false),
    override val menu: MenuConfig = Store.current.menu,
    override val moreMenu : MoreMenuConfig = Store.current.moreMenu,
    override val profile : ProfileConfig = Store.current.profile,
    override val categoryIconType : IconType = IconType.Filled,
    override val sportIconType : IconType = IconType.Colored,
    override val sportJackPotStyle : MaterialType = MaterialType.Diamond,
    override val homeWidgetIconType : IconType = IconType.Colored,
    override val selvaBexProperties : SelvaBexProperties = Store.current.selvaBexProperties,
    override val lobbyAliasesIndex : Map<String, Any?> = Store.current.lobbyAliasesIndex,
    override val bannerAliasesProperties : Map<String, Any?> = Store.current.bannerAliasesProperties,
    override val storyAliasesProperties : Map<String, Any?> = Store.current.storyAliasesProperties,
    override val oddBoostColorProperties : OddBoostColorProperties = Store.current.oddBoostColorProperties,
    override val jackpotPlacementOnGameItem : JackpotPlacement = Store.current.jackpotPlacementOnGameItem,
    override val showDepositButtonOnProfileAppBar: Boolean = Store.current.showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = DefaultGameCategories(),
    override val casinoActionButtons : CasinoActionButtons = Store.current.casinoActionButtons,
    override val selvaBex : SelvaBex = Store.current.selvaBex,
    override val relumJackpots : RelumJackpots = Store.current.relumJackpots,
    override val directJackpots : DirectJackpots = Store.current.directJackpots,
    override val lobbyDirectJackpots : LobbyDirectJackpots = Store.current.lobbyDirectJackpots,
    override val gameFilter: GameFilter = Store.current.gameFilter,
    override val provider : Provider = Store.current.provider,
    override val gameButtons : GameButtons = Store.current.gameButtons,
    override val balanceFab: BalanceFab = Store.current.balanceFab,
    override val bottomNavMenu : BottomNavMenu = Store.current.bottomNavMenu,
    override val drawerMenu: DrawerMenu = Store.current.drawerMenu,
    override val appBar: AppBar = Store.current.appBar,
    override val buttons: Buttons = Store.current.buttons,
    override val tabItem : TabItemComponent = Store.current.tabItem,
    override val supportContent : SupportContent = Store.current.supportContent,
    override val showProfileIconOnBottomNav : Boolean = Store.current.showProfileIconOnBottomNav,
    override val showBurgerMenuIconOnBottomNav : Boolean = Store.current.showBurgerMenuIconOnBottomNav,
) : TemplateSettings
