package com.selvetia.app.application.landing

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.rememberAllGamesListScreenState
import app.util4.orZero
import app.extensions.showGameDetailsSheet
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import app.lobby3.LobbyCache

/**
 * AllGamesRoute
 *
 * Composable entry point for the full games list of a lobby.
 *
 * It reads the lobby, category, title and games from the navigation arguments and connects:
 * - The navigation system with [AllGamesListScreen]
 * - The current [LandingViewModel] for passing UI actions
 * - The `NavHostController` for handling internal and parent navigation
 */
class AllGamesRoute(private val activity: LandingActivity, private val controller: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val arguments = p2.arguments

        // A missing bundle or key yields 0, which selects the first LobbyType entry.
        val lobbyId = arguments?.getInt("lobbyId").orZero()
        // lobbyId is used as an index into LobbyType.entries, so reordering the enum changes which
        // lobby an id means. An id outside the entries range throws IndexOutOfBoundsException.
        val lobbyType = LobbyType.entries[lobbyId]
        // getLong returns 0 for a missing key, so this is null only when there is no bundle.
        val gameCategoryId = arguments?.getLong("gameCategoryId")
        // Null when the bundle or the title key is absent.
        val gameCategoryTitle = arguments?.getString("title")

        // Typed lookup on API 33+, otherwise the untyped list filtered to game entities.
        val games = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("games", GameEntity::class.java)
            } else {
                // Items that are not GameEntity are dropped without error. A missing list leaves
                // games null.
                bundle.getParcelableArrayList<Parcelable>("games")?.filterIsInstanceTo(ArrayList<GameEntity>())
            }
        }

        // The grid type comes from LobbyCache for the resolved lobby, not from the navigation
        // arguments.
        val state = rememberAllGamesListScreenState(
            lobbyType = lobbyType,
            categoryId = gameCategoryId,
            titleText = gameCategoryTitle,
            gridType = LobbyCache.getGridType(lobbyType),
            games = games,
        )

        // Both back callbacks act on this route's controller.
        AllGamesListScreen(
            modifier = Modifier.fillMaxSize(),
            state = state,
            appBarNavClickCallback = activity.landingVm::navigateToProfile,
            // The second value is the list's games, which the details sheet shows as related.
            onGameClick = { game, games ->
                activity.showGameDetailsSheet(GameDetailsScreenState(game = game, relatedGameList = (games as? List<*>)?.filterIsInstance<BaseGameEntity>()))
            },
            appBarHomeClickCallback = { controller.popBackStack() },
            appBarItemListClickCallback = { controller.navigateUp() }
        )
    }
}
