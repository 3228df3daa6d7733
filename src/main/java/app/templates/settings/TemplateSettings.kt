/*
 * A read-only bundle of everything a UI template supplies to the shared components: component
 * configs, icon and material styles, alias maps, jackpot and button components, and visibility
 * flags. An implementation must provide every property. The interface has only read-only
 * properties and no methods, so it sets no order of calls.
 */
package app.templates.settings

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
import app.templates.gamecategories.GameCategories
import gamefilter.GameFilter
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import templates.actionbutton.CasinoActionButtons
import templates.provider.Provider
import ui.appbar.AppBar
import ui.supportcontent.SupportContent

/** What a UI template sets for the shared components (LobbyModule's store and the UITemplate* classes). */
interface TemplateSettings {
    val button: ButtonConfig
    val menu: MenuConfig
    val moreMenu: MoreMenuConfig
    val profile: ProfileConfig
    val categoryIconType: IconType
    val sportIconType: IconType
    val sportJackPotStyle: MaterialType
    val homeWidgetIconType: IconType
    val selvaBexProperties: SelvaBexProperties
    /**
     * The three alias maps have untyped keys and values, so each reader must cast them, and a
     * wrong cast fails only at run time.
     */
    val lobbyAliasesIndex: Map<*, *>
    val bannerAliasesProperties: Map<*, *>
    val storyAliasesProperties: Map<*, *>
    val oddBoostColorProperties: OddBoostColorProperties
    val jackpotPlacementOnGameItem: JackpotPlacement
    /**
     * A plain flag for showing the deposit button on the profile app bar, read as given with no
     * default here.
     */
    val showDepositButtonOnProfileAppBar: Boolean
    val gameCategories: GameCategories
    val casinoActionButtons: CasinoActionButtons
    val selvaBex: SelvaBex
    val relumJackpots: RelumJackpots
    val directJackpots: DirectJackpots
    val lobbyDirectJackpots: LobbyDirectJackpots
    val gameFilter: GameFilter
    val provider: Provider
    val gameButtons: GameButtons
    val balanceFab: BalanceFab
    val bottomNavMenu: BottomNavMenu
    val drawerMenu: DrawerMenu
    val appBar: AppBar
    val buttons: Buttons
    val tabItem: TabItemComponent
    val supportContent: SupportContent
    /**
     * These two bottom navigation flags are independent booleans, so a template may set both,
     * either one or neither.
     */
    val showProfileIconOnBottomNav: Boolean
    val showBurgerMenuIconOnBottomNav: Boolean
}
