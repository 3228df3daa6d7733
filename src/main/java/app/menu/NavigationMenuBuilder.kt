/*
 * Builds the grouped navigation menu, either from static resource int arrays or from a repository,
 * and can append a theme-switch group. loadMenuItems picks the source from build flags. Without
 * dynamic menus, it maps each entry of an ordering array to a group builder. Otherwise it takes
 * the list from clear() or sync(isLoggedIn), depending on the platform flag. Each static group
 * turns an array of resource ids into entries through toMenuItem, which drops ids that match no
 * route or that login state or config flags hide.
 */
package app.menu

import config.AppConfigHolder
import app.data.sync.SuspendClear
import app.data.sync.SuspendSync
import app.menu2.MenuEntity
import app.menu2.MenuGroup
import app.resources.MenuResources
import app.resources.ViewIds
import app.settings2.BrandSettingsRepository
import app.util4.mapIntArray
import com.selvetia.casino.domain.enums.menu.MainMenuOrder
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider

class NavigationMenuBuilder(
    private val resourceProvider: ResourceProvider,
    private val cdRepository: SuspendSync<List<MenuGroup>>,
    private val cuRepository: SuspendClear<List<MenuGroup>>,
    private val sharedPrefs: SharedPrefs,
    private val brandSettingsRepository: BrandSettingsRepository,
) : MenuProvider {

    override suspend fun loadMenuItems(): List<MenuGroup?> {
        // The theme group is offered only when the build has a theme switch and brand settings
        // report uiSettingMode 2. A null brandSettings makes the comparison false, so no theme
        // group is shown.
        val showTheme =
            BuildConfigApp.HAS_THEME_SWITCH && brandSettingsRepository.getSettings().brandSettings?.uiSettingMode == 2

        // Static builds use neither repository. The theme flag is passed on so that the THEME slot
        // in the order array resolves to a group or to null.
        if (!BuildConfigApp.hasDynamicsMenu) {
            return buildMenuItems(showTheme)
        }

        // On the old platform the list comes from cuRepository.clear(), and on the new one from
        // sync with the current login state.
        return if (!BuildConfigApp.IS_NEW_PLAT) {
            cuRepository.clear()
        } else {
            cdRepository.sync(isLoggedIn)
        }.let {
            // The repository list is copied with toMutableList before the theme group is added at
            // its end, so the list the repository returned is left as it was.
            if (showTheme) {
                it.toMutableList().apply { add(themeMenu()) }
            } else {
                it
            }
        }
    }

    private fun buildMenuItems(showTheme: Boolean): List<MenuGroup?> {
        // Each int in the order array indexes MainMenuOrder.entries, so 0 selects the first
        // declared entry. The result can hold a null where THEME appears while the theme is
        // hidden.
        return resourceProvider.getIntArray(MenuResources.more_menu_order).mapIntArray {
            mapMenuOrder(showTheme, it)
        }
    }

    /**
     * This is read from preferences on every access, so later calls see a login or logout made
     * during the builder's lifetime.
     */
    private val isLoggedIn: Boolean get() = sharedPrefs.isLoggedIn

    private fun informationMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(
                resourceProvider.getIntArray(MenuResources.information_menu)
            )
        )
    }

    private fun sportMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.sport_menu)),
            title = TranslationsPrefService.footerMenu.sports.uppercase()
        )
    }

    private fun esportMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.cyber_sports_menu)),
            title = TranslationsPrefService.mainMenu.esport.uppercase()
        )
    }

    private fun casinoMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.casino_menu)),
            title = TranslationsPrefService.footerMenu.casino.uppercase()
        )
    }

    private fun fastGamesMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.fast_games_menu)),
            title = TranslationsPrefService.featuredProducts.fastGames.uppercase()
        )
    }

    private fun skillGamesMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.skill_games_menu)),
        )
    }

    private fun mainMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.main_menu)),
            title = TranslationsPrefService.mainMenu.information.uppercase()
        )
    }

    private fun unnamedMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.unnamed_menu)),
        )
    }

    private fun exclusivelyMenu(): MenuGroup {
        return MenuGroup(
            menu = toMenuItems(resourceProvider.getIntArray(MenuResources.exclusively_menu)),
            title = TranslationsPrefService.mainMenu.exclusively.uppercase()
        )
    }

    private fun mapMenuOrder(
        showTheme: Boolean, order: Int,
    ): MenuGroup? {
        // An order value outside the range of entries makes the list lookup throw an
        // IndexOutOfBoundsException, so every value in the order array must be a valid ordinal.
        return when (MainMenuOrder.entries[order]) {
            MainMenuOrder.INFO -> informationMenu()
            MainMenuOrder.SPORT -> sportMenu()
            MainMenuOrder.CASINO -> casinoMenu()
            MainMenuOrder.FAST_GAME -> fastGamesMenu()
            MainMenuOrder.E_SPORT -> esportMenu()
            MainMenuOrder.SKILL_GAMES -> skillGamesMenu()
            MainMenuOrder.MAIN_MENU -> mainMenu()
            MainMenuOrder.EXCLUSIVELY -> exclusivelyMenu()
            MainMenuOrder.UNNAMED -> unnamedMenu()
            // Returning null keeps the slot in the list, and callers receive a null group there.
            MainMenuOrder.THEME -> if (showTheme) themeMenu() else null
        }
    }

    /**
     * The group id is the ordinal of THEME, the same value that selects this group in the order
     * array.
     */
    private fun themeMenu() = MenuGroup(
        menu = listOf(
            MenuEntity(
                id = NavigationMenuRoute.Theme.menuIntId,
                screen = NavigationMenuRoute.Theme,
                text = NavigationMenuRoute.Theme.title,
                iconData = NavigationMenuRoute.Theme.icon,
            )
        ),
        title = TranslationsPrefService.mainMenu.theme,
        id = MainMenuOrder.THEME.ordinal,
    )

    private fun toMenuItems(ids: IntArray): List<MenuEntity> {
        // Entries keep the order of the id array, and filtered ids are simply left out.
        return ids.mapIntArray { toMenuItem(it) }.filterNotNull()
    }

    /**
     * This returns null for ids that match no route and for items hidden by login state or feature
     * flags. toMenuItems leaves those nulls out of the group's rows.
     */
    private fun toMenuItem(resourceRid: Int): MenuEntity? {
        val menuItem = NavigationMenuRoute.findByResourceId(resourceProvider, resourceRid)
        if (menuItem != null) {
            // When the route equals the migrated-version item from the app config, the entry is
            // still built but with enabled set to false.
            val isGoToMigratedVersion =
                menuItem == AppConfigHolder.getInstance().menuItemsService().getGoToMigratedVersion()
            if (menuItem.onlyLogin && !isLoggedIn) {
                return null
            }
            if (menuItem.route == "MivoLia" && !Config.isMivoLiaEnable) {
                return null
            }
            if (menuItem.route == "SportTournament" && !Config.isTournamentEnabledForUser) {
                return null
            }
            if (menuItem.route == "book_a_bet" && !Config.isObroVikEnable) {
                return null
            }
            // Both sides are resolved through getInteger, so this compares the integer values the
            // resources hold rather than the resource ids. The pass item is dropped when the
            // campaign URL is null or empty.
            if (((resourceProvider.getInteger(menuItem.menuIntId) == resourceProvider.getInteger(ViewIds.pass))
                        && Config.urls.campaignUrl.isNullOrEmpty())
            ) {
                return null
            }
            // This is the same integer comparison for the group stage item, which is dropped
            // unless enableGroupStage is set.
            if ((resourceProvider.getInteger(menuItem.menuIntId) == resourceProvider.getInteger(ViewIds.group_stage))
                && !Config.enableGroupStage
            ) {
                return null
            }
            // The id keeps the resource id passed in, not the route's menuIntId. The indicator
            // shows exactly when a badge type is set.
            return MenuEntity(
                id = resourceRid,
                screen = menuItem,
                text = menuItem.title,
                enabled = !isGoToMigratedVersion,
                iconData = menuItem.icon,
                showIndicator = menuItem.badgeType != null,
                badgeType = menuItem.badgeType,
            )
        }
        return null
    }

    companion object
}
