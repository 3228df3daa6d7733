/*
 * Holds one complete set of UI template settings behind the TemplateSettings interface, with 33
 * constructor properties. Each property defaults either to the value read from
 * LobbyModule.instance.store when the object is built, or to a fresh template object such as
 * TemplateXGameFilter or GameCategoriesTemplate. The hand-written equals, hashCode and toString
 * all walk the same properties in constructor order, much as a data class would. Any property
 * added to the constructor must therefore be added to all three, or equal objects could hash
 * differently or print incompletely.
 */
package ui.template

import app.balance.ui.BalanceFab
import app.bottomnav.BottomNavMenu
import app.buttons.Buttons
import app.casino.selvabex.DefaultSelvaBexProperties
import app.casino.selvabex.TemplateXSelvaBex
import app.casino.selvabex.SelvaBex
import app.casino.selvabex.SelvaBexProperties
import app.coroutine.JackpotPlacement
import app.lobbies.LobbyModule
import app.gamebutton.GameButtons
import app.gamebutton.TemplateXGameButtons
import app.material.MaterialType
import app.tabs.TabItemComponent
import app.tabs.TemplateXTabItem
import app.templates.gamecategories.GameCategories
import app.templates.gamecategories.GameCategoriesTemplate
import gamefilter.GameFilter
import gamefilter.TemplateXGameFilter
import jackpot.ui.DirectJackpots
import jackpot.ui.LobbyDirectJackpots
import jackpot.ui.RelumJackpots
import app.oddboost.OddBoostColorProperties
import app.config.ButtonConfig
import app.config.MenuConfig
import app.config.MoreMenuConfig
import app.config.ProfileConfig
import app.icons.IconType
import app.drawer.DrawerMenu
import templates.actionbutton.CasinoActionButtons
import templates.actionbutton.TemplateXActionButton
import templates.provider.Provider
import templates.provider.TemplateXProvider
import ui.appbar.AppBar
import ui.supportcontent.SupportContent
import app.templates.settings.TemplateSettings

/**
 * Default arguments are evaluated on each constructor call, left to right, so each store-backed
 * field captures the store's value as it stands at that moment. Reassigning a store property later
 * does not change an instance that was already built. Two instances built with defaults compare
 * equal on the fresh-object fields only if those types define equals by content.
 */
class UITemplate6 (
    override val button: ButtonConfig = LobbyModule.instance.store.button,
    override val menu: MenuConfig = LobbyModule.instance.store.menu,
    override val moreMenu: MoreMenuConfig = LobbyModule.instance.store.moreMenu,
    override val profile: ProfileConfig = LobbyModule.instance.store.profile,
    override val categoryIconType: IconType = IconType.Filled,
    override val sportIconType: IconType = IconType.Colored,
    override val selvaBexProperties: SelvaBexProperties = DefaultSelvaBexProperties(),
    override val oddBoostColorProperties: OddBoostColorProperties = LobbyModule.instance.store.oddBoostColorProperties,
    override val jackpotPlacementOnGameItem: JackpotPlacement = LobbyModule.instance.store.jackpotPlacementOnGameItem,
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
    override val balanceFab: BalanceFab = LobbyModule.instance.store.balanceFab,
    override val bottomNavMenu: BottomNavMenu = LobbyModule.instance.store.bottomNavMenu,
    override val drawerMenu: DrawerMenu = LobbyModule.instance.store.drawerMenu,
    override val appBar: AppBar = LobbyModule.instance.store.appBar,
    override val buttons: Buttons = LobbyModule.instance.store.buttons,
    override val tabItem: TabItemComponent = TemplateXTabItem(),
    override val supportContent: SupportContent = LobbyModule.instance.store.supportContent,
    override val homeWidgetIconType: IconType = LobbyModule.instance.store.homeWidgetIconType,
    override val sportJackPotStyle: MaterialType = LobbyModule.instance.store.sportJackPotStyle,
    override val bannerAliasesProperties: Map<*, *> = LobbyModule.instance.store.bannerAliasesProperties,
    override val storyAliasesProperties: Map<*, *> = LobbyModule.instance.store.storyAliasesProperties,
    override val lobbyAliasesIndex: Map<*, *> = LobbyModule.instance.store.lobbyAliasesIndex,
    override val showProfileIconOnBottomNav: Boolean = LobbyModule.instance.store.showProfileIconOnBottomNav,
    override val showBurgerMenuIconOnBottomNav: Boolean = LobbyModule.instance.store.showBurgerMenuIconOnBottomNav
) : TemplateSettings {
    // Returns true at once for the same reference, false for anything that is not a UITemplate6,
    // and otherwise compares every property in constructor order. It stops at the first mismatch,
    // so later properties are not read once one differs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check also rejects null. It rejects other TemplateSettings implementations even
        // when they hold identical values. The smart cast that follows lets the next lines read
        // other's properties directly.
        if (other !is UITemplate6) return false
        // Kotlin's != calls equals, so each field's own equality rule decides the result. Standard
        // Map fields compare by entries, while types without an equals override compare by
        // reference.
        if (button != other.button) return false
        if (menu != other.menu) return false
        if (moreMenu != other.moreMenu) return false
        if (profile != other.profile) return false
        if (categoryIconType != other.categoryIconType) return false
        if (sportIconType != other.sportIconType) return false
        if (selvaBexProperties != other.selvaBexProperties) return false
        if (oddBoostColorProperties != other.oddBoostColorProperties) return false
        if (jackpotPlacementOnGameItem != other.jackpotPlacementOnGameItem) return false
        if (showDepositButtonOnProfileAppBar != other.showDepositButtonOnProfileAppBar) return false
        if (gameCategories != other.gameCategories) return false
        if (casinoActionButtons != other.casinoActionButtons) return false
        if (selvaBex != other.selvaBex) return false
        if (relumJackpots != other.relumJackpots) return false
        if (directJackpots != other.directJackpots) return false
        if (lobbyDirectJackpots != other.lobbyDirectJackpots) return false
        if (gameFilter != other.gameFilter) return false
        if (provider != other.provider) return false
        if (gameButtons != other.gameButtons) return false
        if (balanceFab != other.balanceFab) return false
        if (bottomNavMenu != other.bottomNavMenu) return false
        if (drawerMenu != other.drawerMenu) return false
        if (appBar != other.appBar) return false
        if (buttons != other.buttons) return false
        if (tabItem != other.tabItem) return false
        if (supportContent != other.supportContent) return false
        if (homeWidgetIconType != other.homeWidgetIconType) return false
        if (sportJackPotStyle != other.sportJackPotStyle) return false
        if (bannerAliasesProperties != other.bannerAliasesProperties) return false
        if (storyAliasesProperties != other.storyAliasesProperties) return false
        if (lobbyAliasesIndex != other.lobbyAliasesIndex) return false
        if (showProfileIconOnBottomNav != other.showProfileIconOnBottomNav) return false
        if (showBurgerMenuIconOnBottomNav != other.showBurgerMenuIconOnBottomNav) return false

        // Reached only after all 33 properties have matched.
        return true
    }

    // Builds the hash from the same 33 properties that equals compares, which keeps equal objects
    // at equal hashes. Each step multiplies the running value by 31 and adds the next field's
    // hash. For example, with only two fields hashing to 1 and 2, the result is 31 * 1 + 2 = 33.
    // Int overflow simply wraps around, which is harmless for hashing.
    override fun hashCode(): Int {
        // Starts from button's hash with no extra seed, so button carries the highest power of 31.
        var result = button.hashCode()
        result = 31 * result + menu.hashCode()
        result = 31 * result + moreMenu.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + categoryIconType.hashCode()
        result = 31 * result + sportIconType.hashCode()
        result = 31 * result + selvaBexProperties.hashCode()
        result = 31 * result + oddBoostColorProperties.hashCode()
        result = 31 * result + jackpotPlacementOnGameItem.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping this flag
        // always changes the contribution at this step.
        result = 31 * result + showDepositButtonOnProfileAppBar.hashCode()
        result = 31 * result + gameCategories.hashCode()
        result = 31 * result + casinoActionButtons.hashCode()
        result = 31 * result + selvaBex.hashCode()
        result = 31 * result + relumJackpots.hashCode()
        result = 31 * result + directJackpots.hashCode()
        result = 31 * result + lobbyDirectJackpots.hashCode()
        result = 31 * result + gameFilter.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + gameButtons.hashCode()
        result = 31 * result + balanceFab.hashCode()
        result = 31 * result + bottomNavMenu.hashCode()
        result = 31 * result + drawerMenu.hashCode()
        result = 31 * result + appBar.hashCode()
        result = 31 * result + buttons.hashCode()
        result = 31 * result + tabItem.hashCode()
        result = 31 * result + supportContent.hashCode()
        result = 31 * result + homeWidgetIconType.hashCode()
        result = 31 * result + sportJackPotStyle.hashCode()
        // For standard Map implementations, hashCode is the sum of the entry hashes. That matches
        // content-based map equality, so two maps with the same entries in a different insertion
        // order add the same amount.
        result = 31 * result + bannerAliasesProperties.hashCode()
        result = 31 * result + storyAliasesProperties.hashCode()
        result = 31 * result + lobbyAliasesIndex.hashCode()
        result = 31 * result + showProfileIconOnBottomNav.hashCode()
        result = 31 * result + showBurgerMenuIconOnBottomNav.hashCode()
        return result
    }

    // Prints every property as name=value in constructor order, using each value's own toString.
    // Map fields print all their entries, so the text can get long when the alias maps are large.
    override fun toString(): String = "UITemplate6(button=$button, menu=$menu, moreMenu=$moreMenu, profile=$profile, categoryIconType=$categoryIconType, sportIconType=$sportIconType, selvaBexProperties=$selvaBexProperties, oddBoostColorProperties=$oddBoostColorProperties, jackpotPlacementOnGameItem=$jackpotPlacementOnGameItem, showDepositButtonOnProfileAppBar=$showDepositButtonOnProfileAppBar, gameCategories=$gameCategories, casinoActionButtons=$casinoActionButtons, selvaBex=$selvaBex, relumJackpots=$relumJackpots, directJackpots=$directJackpots, lobbyDirectJackpots=$lobbyDirectJackpots, gameFilter=$gameFilter, provider=$provider, gameButtons=$gameButtons, balanceFab=$balanceFab, bottomNavMenu=$bottomNavMenu, drawerMenu=$drawerMenu, appBar=$appBar, buttons=$buttons, tabItem=$tabItem, supportContent=$supportContent, homeWidgetIconType=$homeWidgetIconType, sportJackPotStyle=$sportJackPotStyle, bannerAliasesProperties=$bannerAliasesProperties, storyAliasesProperties=$storyAliasesProperties, lobbyAliasesIndex=$lobbyAliasesIndex, showProfileIconOnBottomNav=$showProfileIconOnBottomNav, showBurgerMenuIconOnBottomNav=$showBurgerMenuIconOnBottomNav)"
}
