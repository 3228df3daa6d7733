/*
 * Maps navigation destinations to route strings taken from the casino routing types. Each data
 * object passes a route from NavigationMenuRoute or CasinoInnerRoute to the sealed base, and
 * callers read it through getRoute. Because the class is sealed, a when over these objects can be
 * exhaustive.
 */
package app.navigation4

import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.casino.routing.NavigationMenuRoute

internal sealed class NavigationRoute(private val route: String) {
    fun getRoute() = route

    data object LandingHome : NavigationRoute(NavigationMenuRoute.LandingHome().route)

    data object Profile : NavigationRoute(NavigationMenuRoute.Profile().route)

    data object JackPotListRoute : NavigationRoute(CasinoInnerRoute.RelumJackpotList.route)

    data object MostLikedGames : NavigationRoute(CasinoInnerRoute.MostLikedGames.route)

    data object MostPopularGames : NavigationRoute(CasinoInnerRoute.MostPopularGames.route)

    data object RecommendedGames : NavigationRoute(CasinoInnerRoute.RecommendedGames.route)

    data object GameListScreen : NavigationRoute(CasinoInnerRoute.AllGames.route)
}
