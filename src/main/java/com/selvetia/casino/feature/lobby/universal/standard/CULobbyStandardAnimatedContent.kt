/*
 * Picks the search screen for a lobby based on BuildConfigApp.hasDynamicCasino. Without that flag
 * it shows SearchGameScreen with a grid type taken from the shared gridTypeState. With the flag it
 * shows SearchCasinoScreen, which can also open a provider's games. Both screens close through
 * dismissBackPress using the same back handler, nav controller, onBack callback and search state,
 * and both pass game clicks to handleGameClick with the view model and activity.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import animation.AnimatedComposableScope
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.projectx.search.SearchCasinoScreen
import com.selvetia.casino.feature.search.SearchGameScreen
import com.selvetia.data.configs.BuildConfigApp
import extensions.showProviderGames
import w2.s1_2
import w2.u3_2

class CULobbyStandardAnimatedContent(
    private val lobbyType: LobbyType,
    private val backHandler: c3_2,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val viewModel: CULobbyStandardViewModel,
    private val activity: Activity,
    private val gridTypeState: u3_2<GameListGridType>,
    private val searchState: s1_2<String>
) {

    @Composable
    fun AnimatedComposableScope.renderContent(entry: NavBackStackEntry) {
        when {
            !BuildConfigApp.hasDynamicCasino -> {
                // getGridTypeState runs once per composition here, before the screen is built, so
                // the screen gets the grid type current at that moment.
                val gridType = getGridTypeState(gridTypeState)
                // In this branch the list the clicked game came from is passed as games, and no
                // jackpots argument is given.
                SearchGameScreen(
                    lobbyType = lobbyType,
                    gridType = gridType,
                    onBack = { dismissBackPress(backHandler, navController, onBack, searchState) },
                    onGameClick = { game: BaseGameEntity, list ->
                        handleGameClick(
                            viewModel = viewModel,
                            activity = activity,
                            game = game,
                            games = list
                        )
                    }
                )
            }

            else -> {
                // Here getGridTypeState is called only inside the provider-click lambda, so the
                // grid type is read when a provider is tapped. Game clicks pass jackpots instead
                // of a games list.
                SearchCasinoScreen(
                    lobbyType = lobbyType,
                    onBack = { dismissBackPress(backHandler, navController, onBack, searchState) },
                    onProviderClick = { provider ->
                        navController.showProviderGames(
                            lobbyType = lobbyType,
                            gridType = getGridTypeState(gridTypeState),
                            provider = provider
                        )
                    },
                    onGameClick = { game: BaseGameEntity, jackpots ->
                        handleGameClick(
                            viewModel = viewModel,
                            activity = activity,
                            game = game,
                            jackpots = jackpots
                        )
                    }
                )
            }
        }
    }

}
