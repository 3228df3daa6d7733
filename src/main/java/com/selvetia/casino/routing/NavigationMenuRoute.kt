package com.selvetia.casino.routing

import android.content.res.Resources
import app.resources.MenuResources
import app.resources.ViewIds
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.CDCalendarWidgetType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider
import com.selvetia.data.store.entity.CDCasinoBottomNavItem
import icons.IconResolver
import formatting.mapIntArray
import java.net.URLEncoder
import java.util.MissingFormatArgumentException

const val SPORT_TOURNAMENT_ROUT_KEY = "SportTournament"
const val BET_RACE_ROUT_KEY = "MivoLia"
const val BOOK_A_BET = "book_a_bet"

fun getCasinoBottomNavMenu(
    resources: ResourceProvider,
    languageCode: String,
    cdBottomNavItems: List<CDCasinoBottomNavItem>?
): List<NavigationMenuRoute> {
    // With no server items, the menu comes from the bundled resource array. The server list is
    // ignored only when it is null or empty.
    return if (cdBottomNavItems.isNullOrEmpty()) {
        resources.getIntArray(array = MenuResources.casino_bottom_nav_menu)
            .mapIntArray { menuItemInt ->
                NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
            }
    } else {
        // The server's menuId is matched against each entry's integer resource. If nothing
        // matches, run gets null, which falls to the else branch and is dropped by mapNotNull. A
        // group, calendar or page item that cannot be resolved is dropped the same way.
        cdBottomNavItems.mapNotNull { cdBottomNavItem ->
            NavigationMenuRoute.entries.find { resources.getInteger(id = it.menuIntId) == cdBottomNavItem.menuId }
                .run {
                    when (this) {
                        is NavigationMenuRoute.GroupGames -> {
                            // An unknown lobby alias or missing category drops the item. Without a
                            // category there is no title to show.
                            val lobbyType = LobbyType.findByAlias(cdBottomNavItem.lobbyTypeAlias)
                            lobbyType?.let {
                                CategoryCache.findCategoryByLobbyAndId(
                                    lobbyType = it,
                                    id = cdBottomNavItem.gameGroupId
                                )?.let { category ->
                                    copy(
                                        title = category.name.orEmpty(),
                                        screenName = category.name.orEmpty(),
                                        icon = cdBottomNavItem.iconName?.run { IconResolver.resolve(this) }
                                            ?: category.run { iconData },
                                        route = "groupGames/${cdBottomNavItem.lobbyTypeAlias}/${cdBottomNavItem.gameGroupId}",
                                    )
                                }
                            }
                        }

                        is NavigationMenuRoute.CasinoCalendar -> {
                            // A calendar item with no calendarId is dropped, because the route
                            // needs the id as a path segment.
                            cdBottomNavItem.casinoCalendarId?.let { calendarId ->
                                val calendarType = CDCalendarWidgetType.safeValueOf(cdBottomNavItem.casinoCalendarType)
                                copy(
                                    title = calendarType.title,
                                    screenName = calendarType.title,
                                    icon = IconResolver.resolve(cdBottomNavItem.iconName),
                                    route = "casinoCalendar/$calendarId/",
                                )
                            }
                        }

                        is NavigationMenuRoute.Pages -> {
                            val webFullUrl = cdBottomNavItem.customUrl
                                ?.let { customUrl ->
                                    val baseUrl = Config.originUrl.orEmpty()
                                    if (customUrl.startsWith("http")) {
                                        try {
                                            // The language code fills the first %s. A URL with
                                            // more placeholders than that throws
                                            // MissingFormatArgumentException and goes to the
                                            // fallback below, which removes every %s.
                                            customUrl.format(languageCode)
                                        } catch (e: MissingFormatArgumentException) {
                                            baseUrl + "/" + languageCode + customUrl.replace(
                                                "%s",
                                                ""
                                            )
                                        }
                                    } else {
                                        // collapse repeated slashes, keeping the one after the scheme
                                        (baseUrl + "/" + languageCode + "/" + customUrl)
                                            .replace(Regex("(?<!:)//+"), "/")
                                    }
                                }
                            // The URL is encoded so its slashes become %2F and it fits in one
                            // segment after "webStateRoute/". screenName keeps the unencoded form.
                            webFullUrl?.let { url ->
                                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                                copy(
                                    title = cdBottomNavItem.title ?: TranslationsPrefService.mainMenu.summerBooster,
                                    screenName = url,
                                    icon = IconResolver.resolve(cdBottomNavItem.iconName),
                                    route = "webStateRoute/$encodedUrl"
                                )
                            }
                        }

                        else -> this
                    }
                }
        }
    }
}

fun getESportBottomNavMenu(resources: ResourceProvider): List<NavigationMenuRoute> {
    return resources.getIntArray(
        array = MenuResources.e_sport_nav_menu
    ).mapIntArray { menuItemInt ->
        NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
    }
}

fun getLandingBottomNavMenu(resources: ResourceProvider): List<NavigationMenuRoute> {
    return resources.getIntArray(
        array = MenuResources.landing_nav_menu
    ).mapIntArray { menuItemInt ->
        NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
    }
}

/**
 * The casino and landing entries are mapped to null when their build flag is off. Other values are
 * matched by their integer resource.
 */
fun getMoreBottomNavMenu(resources: Resources): List<MainNavRoute> =
    resources.getIntArray(MenuResources.main_nav_menu)
        .mapIntArray { menuItemInt ->
            if (!BuildConfigApp.HAS_CASINO_PAGE && (menuItemInt == resources.getInteger(ViewIds.casino))) {
                null
            } else if (!BuildConfigApp.HAS_LANDING_PAGE && (menuItemInt == resources.getInteger(ViewIds.landing_home))) {
                null
            } else {
                MainNavRoute.values.find { menuItemInt == resources.getInteger(it.menuIntId) }
            }
        }

/**
 * This is the same selection as the Resources overload, read through ResourceProvider. The two
 * must be changed together.
 */
fun getMoreBottomNavMenu(resources: ResourceProvider): List<MainNavRoute> =
    resources.getIntArray(array = MenuResources.main_nav_menu)
        .mapIntArray { menuItemInt ->
            if (!BuildConfigApp.HAS_CASINO_PAGE && (menuItemInt == resources.getInteger(ViewIds.casino))) {
                null
            } else if (!BuildConfigApp.HAS_LANDING_PAGE && (menuItemInt == resources.getInteger(ViewIds.landing_home))) {
                null
            } else {
                MainNavRoute.values.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
            }
        }

fun getSportBottomNavMenu(resources: ResourceProvider): List<NavigationMenuRoute> {
    return resources.getIntArray(
        array = MenuResources.sport_nav_menu
    ).mapIntArray { menuItemInt ->
        NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
    }
}

/**
 * This is true only when the main nav array contains the e_sport view id.
 */
fun hasESportSwitchMenu(resources: Resources): Boolean {
    return resources.getIntArray(
        MenuResources.main_nav_menu
    ).contains(resources.getInteger(ViewIds.e_sport))
}

/**
 * Built on first read, after which the same instance is returned.
 */
val casinoDefault: NavigationMenuRoute by lazy { NavigationMenuRoute.Casino() }

val landingDefault: NavigationMenuRoute by lazy { NavigationMenuRoute.LandingHome() }
