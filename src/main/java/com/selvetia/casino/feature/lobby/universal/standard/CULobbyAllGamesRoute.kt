/*
 * Shows the full games list for a lobby. It reads an AllGamesScreenState parcelable stored under
 * the "state" key of the navigation entry's arguments and shows it in AllGamesListScreen. If there
 * are no arguments or nothing usable is stored, it builds a fresh state from the route's lobby
 * type.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import animation.AnimatedComposableScope
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.AllGamesScreenState

class CULobbyAllGamesRoute(
    private val lobbyType: LobbyType,
    private val modifier: Modifier,
    private val viewModel: CULobbyStandardViewModel,
    private val activity: Activity,
    private val navController: NavHostController
) {

    @Composable
    fun AnimatedComposableScope.renderContent(entry: NavBackStackEntry) {
        // The typed getParcelable overload only exists from API 33 on
        val allGamesScreenState: AllGamesScreenState = entry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("state", AllGamesScreenState::class.java)
            } else {
                // The untyped read is cast with as?, so a stored value of another type becomes
                // null and falls through to the default state below.
                bundle.getParcelable<Parcelable>("state") as? AllGamesScreenState
            }
        } ?: AllGamesScreenState(lobbyType = lobbyType)
        // Game clicks pass games = null, so handleGameClick gets only the clicked game and its
        // jackpots; profile and logo clicks go straight to the view model's methods.
        AllGamesListScreen(
            allGamesScreenState = allGamesScreenState,
            modifier = modifier,
            onGameClick = { game, jackpots ->
                handleGameClick(
                    viewModel = viewModel,
                    activity = activity,
                    game = game,
                    games = null,
                    jackpots = jackpots
                )
            },
            onBack = { navController.g0() },
            navigateToProfile = viewModel::navigateToProfile,
            emitLogoClick = viewModel::onAppLogoClicked
        )
    }
}
