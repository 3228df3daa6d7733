/*
 * Describes one UI template as a fixed set of lobby settings that implements TemplateSettings,
 * where any setting can be passed in and each omitted one is read from the lobby module's store.
 * Kotlin evaluates a default expression only when a constructor call leaves that argument out, so
 * UITemplate1() calls LobbyModule.instance.getStore() once per setting, in declaration order, at
 * construction time. The store must therefore be reachable through LobbyModule.instance before any
 * instance is built. Later changes to the store do not reach instances that already exist. Being a
 * data class, equals, hashCode, toString and copy cover every constructor property.
 */
package app.ui.template

import app.balance.ui.BalanceFab
import app.bottomnav.BottomNavMenu
import app.buttons.Buttons
import app.casino.selvabex.SelvaBex
import app.casino.selvabex.SelvaBexProperties
import app.coroutine.JackpotPlacement
import app.config.ButtonConfig
import app.config.MenuConfig
import app.config.MoreMenuConfig
import app.config.ProfileConfig
import app.drawer.DrawerMenu
import app.gamebutton.GameButtons
import app.icons.IconType
import app.lobbies.LobbyModule
import app.material.MaterialType
import app.oddboost.OddBoostColorProperties
import app.tabs.TabItemComponent
import app.templates.gamecategories.GameCategories
import app.templates.settings.TemplateSettings
import gamefilter.GameFilter
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import templates.actionbutton.CasinoActionButtons
import templates.provider.Provider
import ui.appbar.AppBar
import ui.supportcontent.SupportContent

/**
 * Passing some arguments overrides only those settings:
 * UITemplate1(showDepositButtonOnProfileAppBar = false) keeps false for that flag and takes the
 * other settings from the store. copy() does not go back to the store, because it reuses the
 * receiver's current values for every property it is not given. A copy made after the store
 * changes therefore still holds the store values read when the receiver was built. The three alias
 * maps are typed Map<*, *>, so their keys and values come out as Any? and callers must check or
 * cast them before use.
 */
data class UITemplate1(
    override val button: ButtonConfig = LobbyModule.instance.getStore().button,
    override val menu: MenuConfig = LobbyModule.instance.getStore().menu,
    override val moreMenu: MoreMenuConfig = LobbyModule.instance.getStore().moreMenu,
    override val profile: ProfileConfig = LobbyModule.instance.getStore().profile,
    override val categoryIconType: IconType = LobbyModule.instance.getStore().categoryIconType,
    // sport and home widget icon types default to the store's category icon type
    override val sportIconType: IconType = LobbyModule.instance.getStore().categoryIconType,
    override val sportJackPotStyle: MaterialType = LobbyModule.instance.getStore().sportJackPotStyle,
    override val homeWidgetIconType: IconType = LobbyModule.instance.getStore().categoryIconType,
    override val selvaBexProperties: SelvaBexProperties = LobbyModule.instance.getStore().selvaBexProperties,
    override val lobbyAliasesIndex: Map<*, *> = LobbyModule.instance.getStore().lobbyAliasesIndex,
    override val bannerAliasesProperties: Map<*, *> = LobbyModule.instance.getStore().bannerAliasesProperties,
    override val storyAliasesProperties: Map<*, *> = LobbyModule.instance.getStore().storyAliasesProperties,
    override val oddBoostColorProperties: OddBoostColorProperties = LobbyModule.instance.getStore().oddBoostColorProperties,
    override val jackpotPlacementOnGameItem: JackpotPlacement = LobbyModule.instance.getStore().jackpotPlacementOnGameItem,
    override val showDepositButtonOnProfileAppBar: Boolean = LobbyModule.instance.getStore().showDepositButtonOnProfileAppBar,
    override val gameCategories: GameCategories = LobbyModule.instance.getStore().gameCategories,
    override val casinoActionButtons: CasinoActionButtons = LobbyModule.instance.getStore().casinoActionButtons,
    override val selvaBex: SelvaBex = LobbyModule.instance.getStore().selvaBex,
    override val relumJackpots: RelumJackpots = LobbyModule.instance.getStore().relumJackpots,
    override val directJackpots: DirectJackpots = LobbyModule.instance.getStore().directJackpots,
    override val lobbyDirectJackpots: LobbyDirectJackpots = LobbyModule.instance.getStore().lobbyDirectJackpots,
    override val gameFilter: GameFilter = LobbyModule.instance.getStore().gameFilter,
    override val provider: Provider = LobbyModule.instance.getStore().provider,
    override val gameButtons: GameButtons = LobbyModule.instance.getStore().gameButtons,
    override val balanceFab: BalanceFab = LobbyModule.instance.getStore().balanceFab,
    override val bottomNavMenu: BottomNavMenu = LobbyModule.instance.getStore().bottomNavMenu,
    override val drawerMenu: DrawerMenu = LobbyModule.instance.getStore().drawerMenu,
    override val appBar: AppBar = LobbyModule.instance.getStore().appBar,
    override val buttons: Buttons = LobbyModule.instance.getStore().buttons,
    override val tabItem: TabItemComponent = LobbyModule.instance.getStore().tabItem,
    override val supportContent: SupportContent = LobbyModule.instance.getStore().supportContent,
    override val showProfileIconOnBottomNav: Boolean = LobbyModule.instance.getStore().showProfileIconOnBottomNav,
    override val showBurgerMenuIconOnBottomNav: Boolean = LobbyModule.instance.getStore().showBurgerMenuIconOnBottomNav
) : TemplateSettings
