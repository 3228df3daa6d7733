/*
 * Renders the full games list for one navigation destination, reading an optional screen state
 * from the back-stack entry's arguments and wiring the list's callbacks to the lobby view model,
 * the hosting activity and the nav controller. Game taps go to showGameDetails with the filter the
 * list reports and no sibling games, and back calls g0 on the controller.
 */
package com.selvetia.casino.feature.lobby.base

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import b8.k0_2
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.AllGamesScreenState
import app.animation.transition.b_2

internal class AllGamesContent(
    private val lobbyType: LobbyType,
    private val model: CasinoLobbyViewModel,
    private val activity: Activity,
    private val controller: NavHostController,
) {
    @Composable
    fun Content(animatedScope: b_2, entry: NavBackStackEntry) {
        val arguments = entry.arguments
        // The typed getParcelable overload exists only from API 33 on
        val state = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("state", AllGamesScreenState::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("state") as? AllGamesScreenState
        }) ?: AllGamesScreenState(lobbyType)

        AllGamesListScreen(
            state = state,
            modifier = Modifier,
            onGameClick = { game, filter -> onGameClick(model, activity, game, filter) },
            onProfileClick = model::navigateToProfile,
            onLogoClick = model::onAppLogoClicked,
            onBackClick = { navigateBack(controller) }
        )
    }

    companion object {
        private fun onGameClick(
            model: CasinoLobbyViewModel,
            context: Activity,
            game: BaseGameEntity,
            filter: k0_2?,
        ) {
            // games is null because this list reports only the tapped game and its filter.
            showGameDetails(
                model,
                activity = context,
                game = game,
                games = null,
                filter = filter,
            )
        }

        private fun navigateBack(controller: NavHostController) = controller.g0()
    }
}
