/*
 * Composes the landing home destination and turns each of its user events into navigation. Routes
 * inside this host go to the NavHostController. Menu routes, deep-link actions, game details,
 * login, refresh and profile go to the activity. Match details are opened by storing a Bundle in
 * NavigationMenuRoute.OpenMatchDetail.bundle and then calling onMenuClick.
 */
package com.selvetia.app.application.landing

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.buttons.AuthButtonsState
import casino.banners.BannerEntity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import landing3.LandingHomeScreen
import app.extensions.openCustomTab
import app.extensions.showGameDetails
import leaderboard.LeaderboardItem
import app.navigation3.DeepLinkResolver
import app.util4.navigateToId
import app.util4.navigateToRoute
import app.navigation4.NavigationRoute
import app.theme.SportColorMap
import app.theme.ThemeWrapper

/**
 * Keeps State holders rather than values, so reading navState.value and fabState.value inside
 * invoke makes this destination recompose when either changes.
 */
internal class HomeRoute(
    private val activity: LandingActivity,
    private val controller: NavHostController,
    private val navState: State<LandingScreenState>,
    private val fabState: State<AuthButtonsState>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Called directly in the composable body, so it runs on the first composition and again on
        // every recomposition, such as after navState or fabState change.
        activity.landingVm.onPageOpen("Home")
        // The menu and countdown adapters are remembered per activity, so each recomposition
        // passes the same instances, while the other callbacks are new lambdas. For see-all,
        // GameList sends the lobby ordinal, category id, title and a list copy of its games.
        // JackPotDetail opens the jackpot list, AllArticles opens news for its category, and the
        // remaining listed types do nothing.
        LandingHomeScreen(
            state = navState.value,
            authState = fabState.value,
            onMenuItemClick = remember(activity) { OnMenuClickFunction(activity) },
            onCountDownClick = remember(activity) { OnCountDownClickFunction(activity) },
            onJackpotClick = { jackpot: DirectJackpotsWrapperEntity ->
                activity.openJackpotProvider(jackpot.type)
            },
            onDynamicRouteClick = { item: LeaderboardItem ->
                val app = BuildConfigApp
                if (app.hasDynamicsNavigation && !app.IS_NEW_PLAT) {
                    // Route-based handling applies only when hasDynamicsNavigation is true and
                    // IS_NEW_PLAT is false, and a null or empty route then does nothing.
                    val route = item.route
                    if (!route.isNullOrEmpty()) {
                        // A route that normalizes to a menu route opens through onMenuClick.
                        // Otherwise the string is resolved as a deep link into an action.
                        val menuRoute = NavigationMenuRoute.normalizeCURoutes(route)
                        if (menuRoute != null) {
                            activity.onMenuClick(menuRoute)
                        } else {
                            activity.onActionEvent(DeepLinkResolver.resolveNavigation(route))
                        }
                    }
                } else {
                    // This branch ignores item.route and opens item.destination in this host.
                    item.destination?.let { controller.navigateToRoute(it) }
                }
            },
            onSeeAllClick = { type: SeeAllScreenType ->
                when (type) {
                    is SeeAllScreenType.GameList -> controller.navigateToRoute(
                        NavigationRoute.GameListScreen.getRoute(),
                        bundleOf(
                            "lobbyId" to type.lobby.ordinal,
                            "gameCategoryId" to type.categoryId,
                            "title" to type.title,
                            "games" to type.games?.toList(),
                        ),
                    )

                    is SeeAllScreenType.JackPotDetail ->
                        controller.navigateToRoute(NavigationRoute.JackPotListRoute.getRoute())

                    is SeeAllScreenType.MostLikedGames,
                    is SeeAllScreenType.MostPopularGames,
                    is SeeAllScreenType.RecommendedGames,
                    is SeeAllScreenType.SelvaBexDetail,
                    is SeeAllScreenType.CasinoAllGames,
                    is SeeAllScreenType.AllProviders,
                    is SeeAllScreenType.CUGamesList,
                    is SeeAllScreenType.CURelumJackpotGamesList -> Unit

                    is SeeAllScreenType.AllArticles ->
                        activity.onActionEvent(NavigateAction.OpenNews(type.category))
                }
            },
            onBannerClick = { banner: BannerEntity ->
                val action = banner.resolveNavigateAction()
                if (action is NavigateAction.SportMatch) {
                    // A sport-match banner puts only matchId in the bundle, so selectPellaDex is
                    // absent, unlike a match tap, and this case skips the view-model banner
                    // report.
                    val detail = NavigationMenuRoute.OpenMatchDetail()
                    val bundle = Bundle()
                    bundle.putInt("matchId", action.matchId)
                    // The bundle goes into a shared field rather than into detail, so it must be
                    // set before onMenuClick, and the next match opened overwrites it.
                    NavigationMenuRoute.OpenMatchDetail.bundle = bundle
                    activity.onMenuClick(detail)
                } else {
                    // Other banners report their id as a string, lobby name, position and name to
                    // the view model before the resolved action runs.
                    activity.landingVm.onCasinoBannerClick(
                        banner.bannerId.toString(),
                        banner.lobbyName,
                        banner.position,
                        banner.name,
                    )
                    // Passes this host's controller, as onActionClick does.
                    activity.onActionEvent(action, navController = controller)
                }
            },
            onActionClick = { action: NavigateAction ->
                activity.onActionEvent(action, navController = controller)
            },
            onGameClick = { game: BaseGameEntity, games: List<BaseGameEntity>? ->
                activity.showGameDetails(game, games)
            },
            onMatchClick = { match: Match, selectPellaDex: Boolean ->
                val detail = NavigationMenuRoute.OpenMatchDetail()
                val bundle = Bundle()
                bundle.putInt("matchId", match.id)
                bundle.putBoolean("selectPellaDex", selectPellaDex)
                NavigationMenuRoute.OpenMatchDetail.bundle = bundle
                activity.onMenuClick(detail)
            },
            onStatisticsClick = { match: Match ->
                val sport: BaseData? = SocketDataManager.getInstance().getSportByItemId(match.id)
                val colorRes: Int? = if (sport != null) SportColorMap.sportColorFor(sport.id) else null
                // Sport colour when the sport is known, theme colour otherwise
                val color = if (colorRes != null) {
                    // Turns the mapped colour resource into a colour int through the activity
                    // context. The statistics URL uses the match's sport id, head-to-head id and
                    // the saved language code.
                    ContextCompat.getColor(activity, colorRes)
                } else {
                    // Used when the match's sport is not found or SportColorMap gives no colour
                    // for it.
                    ThemeWrapper.sportColors.primary
                }
                activity.openCustomTab(
                    Config.getStatisticsUrl(
                        match.sportId,
                        match.headToHeadId,
                        AppPreferences.languageIsoCode,
                    ),
                    color,
                )
            },
            onLoginClick = { activity.openLogin() },
            onRefresh = { activity.refreshLanding() },
            onProfileClick = { activity.landingVm.navigateToProfile() },
        )
    }
}
