/*
 * Shows the recommended games for a lobby. It reads an optional list of BaseGameEntity items from
 * the "games" navigation argument and builds a remembered list-screen state from it, which
 * AllGamesListScreen then displays. The grid type comes from LobbyCache when
 * BuildConfigApp.IS_NEW_PLAT is set and is otherwise fixed to DoubledGrid. Back presses go through
 * dismissBackPress with the back handler, nav controller, callback and search state that the route
 * holds.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import animation.AnimatedComposableScope
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.rememberAllGamesListScreenState
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.lobby3.LobbyCache
import w2.s1_2

class CULobbyGamesRoute(
    private val lobbyType: LobbyType,
    private val viewModel: CULobbyStandardViewModel,
    private val activity: Activity,
    private val backHandler: c3_2,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val searchState: s1_2<String>
) {

    @Composable
    fun AnimatedComposableScope.renderContent(entry: NavBackStackEntry) {
        // This is null when the entry has no arguments or no "games" list, and that null is passed
        // on unchanged as availableGames.
        val beAvailableGames = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            entry.arguments?.getParcelableArrayList("games", BaseGameEntity::class.java)
        } else {
            // Before API 33 the untyped list is filtered, so elements that are not BaseGameEntity
            // are dropped instead of failing a cast.
            entry.arguments?.getParcelableArrayList<Parcelable>("games")
                ?.filterIsInstance<BaseGameEntity>()
        }
        // The recommended-games list id is read from TranslationsPrefService.lobby on every
        // composition and passed together with isRecommended = true.
        val allGamesListScreenState = rememberAllGamesListScreenState(
            lobbyType = lobbyType,
            recommendedGamesHorizontalListId = TranslationsPrefService.lobby.recommendedGames,
            isRecommended = true,
            availableGames = beAvailableGames,
            gridTypeState = if (BuildConfigApp.IS_NEW_PLAT) {
                // With the newer platform flag, the grid type is looked up per lobby type, so
                // different lobbies can keep different layouts.
                LobbyCache.getGridType(lobbyType = lobbyType)
            } else {
                GameListGridType.DoubledGrid
            }
        )
        // Game clicks send games = null, so handleGameClick receives only the clicked game and its
        // jackpots; profile and logo clicks are wrapped in lambdas that call the view model.
        AllGamesListScreen(
            modifier = Modifier.f(),
            allGamesScreenState = allGamesListScreenState,
            onGameClick = { game, jackpots ->
                handleGameClick(
                    viewModel = viewModel,
                    activity = activity,
                    game = game,
                    games = null,
                    jackpots = jackpots
                )
            },
            onBack = {
                dismissBackPress(
                    backHandler = backHandler,
                    navController = navController,
                    onBack = onBack,
                    searchState = searchState
                )
            },
            navigateToProfile = { viewModel.navigateToProfile() },
            emitLogoClick = { viewModel.onAppLogoClicked() },
        )
    }
}
