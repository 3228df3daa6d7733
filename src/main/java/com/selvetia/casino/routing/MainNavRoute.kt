/*
 * Defines the fixed set of main navigation destinations, each a data class whose route, title and
 * menu id come from NavigationMenuRoute and whose icons, images and server path patterns are set
 * in its superclass call. Only the two URL fields vary per instance, and copyWith returns a copy
 * with new values for them. The companion's findByCuPath takes a nav bar config item and matches
 * its paths against each known destination's cuPaths. It returns the first matching destination,
 * or a Custom route when nothing matches.
 */
package com.selvetia.casino.routing

import androidx.compose.runtime.Stable
import com.selvetia.casino.domain.entity.icons.IconData
import com.telbelia.universalapi.data.response.menu.navbar.CUNavBarItemResponse
import app.icons5.IconIds
import app.resources.DrawableResources
import app.resources.ViewIds

/**
 * Sealed class **MainNavRoute** represents the main navigation routes in the application.
 */
sealed class MainNavRoute(
    override val route: String,
    override val title: String,
    override val analyticsName: String,
    override val menuIntId: Int = -1,
    override val icon: IconData = IconData(),
    val image: IconData = IconData(),
    val cuPaths: Set<String> = emptySet(),
    open val cuImageUrl: String? = null,
    open val cuItemClickUrl: String? = null
) : MenuData {

    /**
     * The base version ignores both arguments and returns the same instance, but every subclass
     * here overrides it with its data-class copy, so a call through the sealed type does update
     * the URLs. Both arguments replace the old values, so passing null clears them.
     */
    open fun copyWith(
        cuImageUrl: String? = null,
        cuItemClickUrl: String? = null
    ): MainNavRoute = this

    /**
     * Superclass values are read from freshly built NavigationMenuRoute.Casino instances, so
     * equality and copy depend only on the two URL fields.
     */
    data class Casino(
        override val cuImageUrl: String? = null,
        override val cuItemClickUrl: String? = null
    ) : MainNavRoute(
        route = NavigationMenuRoute.Casino().route,
        title = NavigationMenuRoute.Casino().title,
        menuIntId = NavigationMenuRoute.Casino().menuIntId,
        analyticsName = "Casino",
        icon = IconData(
            outlined = IconIds.ic_casino_outlined,
            filled = IconIds.ic_casino_filled
        ),
        image = IconData(
            outlined = DrawableResources.ic_more_menu_casino_default,
            filled = DrawableResources.ic_more_menu_casino_selected
        ),
        cuPaths = setOf("/Lobby")
    ){
        @Stable
        override fun copyWith(
            cuImageUrl: String?,
            cuItemClickUrl: String?
        ): MainNavRoute {
            return this.copy(cuImageUrl = cuImageUrl, cuItemClickUrl = cuItemClickUrl)
        }
    }

    data class Sport(
        override val cuImageUrl: String? = null,
        override val cuItemClickUrl: String? = null
    ) : MainNavRoute(

        route = NavigationMenuRoute.SportSection().route,
        title = NavigationMenuRoute.SportSection().title,
        menuIntId = NavigationMenuRoute.SportSection().menuIntId,
        analyticsName = "Sports",
        icon = IconData(
            outlined = IconIds.ic_sport_outlined,
            filled = IconIds.ic_sport_filled
        ),
        image = IconData(
            outlined = DrawableResources.ic_more_menu_sport_default,
            filled = DrawableResources.ic_more_menu_sport_selected
        ),
        cuPaths = setOf("/Sport")
    ){
        @Stable
        override fun copyWith(
            cuImageUrl: String?,
            cuItemClickUrl: String?
        ): MainNavRoute {
            return this.copy(cuImageUrl = cuImageUrl, cuItemClickUrl = cuItemClickUrl)
        }
    }

    /**
     * The title comes from ESportSection, while the route and menu id come from ESport.
     */
    data class ESport(
        override val cuImageUrl: String? = null,
        override val cuItemClickUrl: String? = null
    ) : MainNavRoute(

        route = NavigationMenuRoute.ESport().route,
        title = NavigationMenuRoute.ESportSection.title,
        menuIntId = NavigationMenuRoute.ESport().menuIntId,
        analyticsName = "Esports",
        icon = IconData(
            outlined = IconIds.ic_esport_outlined,
            filled = IconIds.ic_esport_filled
        ),
        image = IconData(
            outlined = DrawableResources.ic_more_menu_e_sport_default,
            filled = DrawableResources.ic_more_menu_e_sport_selected
        ),
        cuPaths = setOf("/ESport")
    ){
        @Stable
        override fun copyWith(
            cuImageUrl: String?,
            cuItemClickUrl: String?
        ): MainNavRoute {
            return this.copy(cuImageUrl = cuImageUrl, cuItemClickUrl = cuItemClickUrl)
        }
    }

    /**
     * Has no icon, image or cuPaths. With an empty cuPaths set, findByCuPath can never match it,
     * so it is reached only as the fallback for unmatched config items.
     */
    data class Custom(
        override val cuImageUrl: String? = null,
        override val cuItemClickUrl: String? = null
    ) : MainNavRoute(
        route = "cuCustomSwitcher",
        title = "Custom Switcher",
        analyticsName = "Custom Switcher",
        menuIntId = ViewIds.custom_switcher
    ){
        @Stable
        override fun copyWith(
            cuImageUrl: String?,
            cuItemClickUrl: String?
        ): MainNavRoute {
            return this.copy(cuImageUrl = cuImageUrl, cuItemClickUrl = cuItemClickUrl)
        }
    }

    /**
     * Three path patterns so that the site root and both home addresses resolve here.
     */
    data class LandingHome(
        override val cuImageUrl: String? = null,
        override val cuItemClickUrl: String? = null
    ) : MainNavRoute(

        route = NavigationMenuRoute.LandingHome().route,
        title = NavigationMenuRoute.LandingHome().title,
        menuIntId = NavigationMenuRoute.LandingHome().menuIntId,
        analyticsName = "Home",
        icon = IconData(
            outlined = IconIds.ic_home_outlined,
            filled = IconIds.ic_home_filled
        ),
        image = IconData(
            outlined = DrawableResources.ic_more_menu_home_default,
            filled = DrawableResources.ic_more_menu_home_selected
        ),
        cuPaths = setOf("/", "/home", "/home/index")
    ){
        @Stable
        override fun copyWith(
            cuImageUrl: String?,
            cuItemClickUrl: String?
        ): MainNavRoute {
            return this.copy(cuImageUrl = cuImageUrl, cuItemClickUrl = cuItemClickUrl)
        }
    }

    companion object {

        /**
         * Built once, on first access. setOf keeps insertion order, so findByCuPath tests
         * LandingHome, Sport, Casino and then ESport, and the earliest match wins.
         */
        val values: Set<MainNavRoute> by lazy {
            setOf(
                LandingHome(),
                Sport(),
                Casino(),
                ESport()
            )
        }

        fun findByCuPath(
            configItem: CUNavBarItemResponse
        ): MainNavRoute {
            // A route matches when its own pattern contains a config path, ignoring case, not the
            // reverse. For example, paths ["sport"] is contained in both "/Sport" and "/ESport",
            // and Sport wins by order. Paths ["/Sport"] matches only Sport, since "/ESport" has no
            // "/Sport" in it. Null paths make the comparison false for every route, which gives a
            // new Custom() with null URLs.
            return values.firstOrNull { item ->
                item.cuPaths.any { cuPath ->

                    configItem.paths?.any { path ->
                        cuPath.contains(path, ignoreCase = true)
                    } == true
                }
            } ?: Custom()
        }
    }
}
