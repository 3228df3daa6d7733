/*
 * Builds the game grid screen for one lobby type and connects its user actions to the lobby view
 * model and to navigation. Content reads the current grid type from gridState, makes the click
 * handlers, and passes them with the lobby type to GameGridScreen. Game clicks go to
 * handleGameClick with the host activity as context and no bonus. Back presses go to
 * dismissBackPress together with the route's clipboard, controller, onBack and state.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import gamegrid.GameGridScreen
import app.animation.transition.b_2
import uistate.UiState
import w2.s1_2
import w2.u3_2

class GameGridRoute(
    private val model: CULobbyStandardViewModel,
    private val type: LobbyType,
    private val activity: Activity,
    private val clipboard: c3_2,
    private val controller: NavHostController,
    private val onBack: () -> Unit,
    private val gridState: u3_2,
    private val state: s1_2,
) {
    @Composable
    fun Content(
        scope: b_2,
        entry: NavBackStackEntry
    ) {
        // This read is not wrapped in remember, so the grid type is read again each time Content
        // recomposes.
        val gridType = gridState.getGridTypeState()
        // The handler objects are kept across recompositions and are rebuilt only when model
        // changes, so GameGridScreen gets the same callback instances each time.
        val onAppLogoClick = remember(model) { GameGridAppLogoHandler(model) }
        val onProfileClick = remember(model) { GameGridProfileHandler(model) }
        val onGameClick = remember(model, activity) {
            @Suppress("KotlinLambda")
            { entity: BaseGameEntity, uiState: UiState? ->
                model.handleGameClick(
                    context = activity,
                    game = entity,
                    bonus = null,
                    uiState = uiState,
                )
            }
        }
        // This callback is rebuilt only when clipboard, controller or onBack changes.
        val onBackPressed = remember(clipboard, controller, onBack) {
            { dismissBackPress(clipboard, controller, onBack, state) }
        }

        GameGridScreen(
            lobbyType = type,
            gridType = gridType,
            onGameClick = onGameClick,
            onProfileClick = onProfileClick,
            onAppLogoClick = onAppLogoClick,
            onBackPressed = onBackPressed,
        )
    }

    /**
     * It implements Function0 so the object can be passed wherever a () -> Unit is expected, and
     * invoke forwards the call to model.onAppLogoClicked.
     */
    class GameGridAppLogoHandler(private val model: CULobbyStandardViewModel) : Function0<Unit> {
        fun onAppLogoClicked4() {
            model.onAppLogoClicked()
        }

        override operator fun invoke() = onAppLogoClicked4()
    }

    class GameGridProfileHandler(private val model: CULobbyStandardViewModel) : Function0<Unit> {
        fun onProfileClicked() {
            model.navigateToProfile()
        }

        override operator fun invoke() = onProfileClicked()
    }
}
