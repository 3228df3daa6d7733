/*
 * Describes each casino lobby section by its navigation route, content unique names, home menu
 * resource and aliases, and maps each lobby to ids, banner, story and widget types. Both lookups
 * walk entries in declaration order, so an earlier lobby wins any tie. Alias, story and banner
 * values come from per-lobby maps in AppConfigHolder, so each lobby needs an entry there before
 * those properties are read.
 */
package com.selvetia.casino.domain.enums

import app.resources.MenuResources
import app.resources.ViewIds
import com.selvetia.casino.domain.enums.banners.CDBannerType
import com.selvetia.casino.domain.enums.widgets.BigWinWidgetType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import config.AppConfigHolder

/**
 * The title defaults to the route's title unless an entry passes its own.
 */
enum class LobbyType(
    val screen: NavigationMenuRoute,
    val cuUniqueNames: Set<String>,
    val homeGroupResId: Int,
    val title: String = screen.title,
    val navHelperAliases: List<String> = emptyList(),
) {
    Main(
        NavigationMenuRoute.LandingHome(),
        cuUniqueNames = setOf("/", "/home", "/home/index"),
        homeGroupResId = MenuResources.landing_nav_menu,
        navHelperAliases = listOf("main", "home")
    ),
    LiveCasino(
        NavigationMenuRoute.LiveCasino(),
        cuUniqueNames = setOf("livecasino"),
        homeGroupResId = MenuResources.home_group_live_casino,
        navHelperAliases = listOf("livecasino", "livecasino-home")
    ),
    Casino(
        NavigationMenuRoute.Casino(),
        cuUniqueNames = setOf("casino"),
        homeGroupResId = MenuResources.home_group_casino,
        navHelperAliases = listOf("casino-lobby", "casino-home")
    ),
    TVGames(
        NavigationMenuRoute.TVGames(),
        cuUniqueNames = setOf("tvgames"),
        homeGroupResId = MenuResources.home_group_tv_games,
        navHelperAliases = listOf("tvgames-lobby", "tvgames-home")
    ),
    VirtualSport(
        NavigationMenuRoute.VirtualSport(),
        cuUniqueNames = setOf("virtualsport"),
        homeGroupResId = MenuResources.home_group_virtual_sport,
        navHelperAliases = listOf("virtualsport-lobby", "virtualsport-home")
    ),
    FastGames(
        NavigationMenuRoute.FastGames(),
        cuUniqueNames = setOf("fastgames"),
        homeGroupResId = MenuResources.home_group_fast_games,
        navHelperAliases = listOf("fastgames-lobby", "fastgames-home")
    );

    companion object {
        /**
         * Reads alias on each entry in turn until one matches, ignoring case, and a null alias
         * matches nothing and returns null. Because alias throws when a lobby has no configured
         * index, a lookup can fail on an earlier entry before it reaches the match.
         */
        fun findByAlias(alias: String?): LobbyType? {
            return LobbyType.entries.firstOrNull {
                it.alias.equals(other = alias, ignoreCase = true)
            }
        }

        // Exact match first, then falls back to a partial match
        fun findByCUUniqueName(uniqueName: String): LobbyType? {
            // Example: "games" has no exact match, so the partial pass checks whether a unique
            // name contains it and returns TVGames, which is declared before FastGames. An empty
            // input returns Main, since every string contains the empty string.
            return entries.firstOrNull { lobby ->
                lobby.cuUniqueNames.any {
                    it.equals(
                        other = uniqueName,
                        ignoreCase = true
                    )
                }
            }
                ?: entries.firstOrNull { lobby ->
                    lobby.cuUniqueNames.any {
                        it.contains(
                            other = uniqueName,
                            ignoreCase = true
                        )
                    }
                }
        }
    }

    /**
     * Example: on the new platform Casino gives 2, its own ordinal, and otherwise the ordinal of
     * CUSectionType.Casino, so reordering either enum changes these ids.
     */
    val id: Long
        get() = if (BuildConfigApp.IS_NEW_PLAT) ordinal.toLong()
        else universalSectionType.ordinal.toLong()

    internal val universalSectionType: CUSectionType
        get() = when (this) {
            Main -> CUSectionType.Homepage
            Casino -> CUSectionType.Casino
            LiveCasino -> CUSectionType.LiveCasino
            VirtualSport -> CUSectionType.VirtualSport
            FastGames -> CUSectionType.FastGames
            TVGames -> CUSectionType.TVGames
        }

    /**
     * Main takes the Homepage ordinal, while the other lobbies take view resource ids.
     */
    val universalId: Int
        get() = when (this) {
            Main -> CUSectionType.Homepage.ordinal
            Casino -> ViewIds.lobby_casino_id
            LiveCasino -> ViewIds.lobby_live_casino_id
            VirtualSport -> ViewIds.lobby_virtual_sport_id
            FastGames -> ViewIds.lobby_fast_games_id
            TVGames -> ViewIds.lobby_tv_games_id
        }

    /**
     * The !! throws NullPointerException when the config map has no entry for this lobby, and
     * bannerType below behaves the same way.
     */
    val storyType: CDBannerType
        get() = AppConfigHolder.lobbyStoryTypes[this]!!

    val bannerType: CDBannerType
        get() = AppConfigHolder.lobbyBannerTypes[this]!!

    val alias: String
        get() {
            // The configured index picks one of navHelperAliases, and an index past the end of the
            // list throws IndexOutOfBoundsException.
            val index = AppConfigHolder.lobbyAliasIndexes[this]!!
            return navHelperAliases[index]
        }

    /**
     * Both category ids are looked up in CategoryCache on every read and are not stored.
     */
    val casinoHomePageGamesCategoryId: Long
        get() = CategoryCache.getHomePageGamesCategory(this).id

    val allGamesId: Long
        get() = CategoryCache.getCategoryForLobby(lobby = this).id


    val platWidgetType: BigWinWidgetType
        get() = when (this) {
            Main -> BigWinWidgetType.Other
            Casino -> BigWinWidgetType.Casino
            LiveCasino -> BigWinWidgetType.LiveDealer
            VirtualSport -> BigWinWidgetType.VirtualSport
            FastGames -> BigWinWidgetType.FastGames
            TVGames -> BigWinWidgetType.TVGames
        }
}
