/*
 * Builds the most-liked games screen for one lobby type. Game clicks, refresh, profile taps and
 * app logo taps go to the lobby view model, and back presses go to dismissBackPress. Each callback
 * is remembered against the values it captures, so it is created again only when one of those
 * values changes. Unlike the grid and providers routes, this route takes no grid state, and it
 * adds a refresh callback.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.game.mostliked.MostLikedGamesScreen
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import app.animation.transition.b_2
import uistate.UiState
import w2.s1_2

class LobbyStandardRoute(
    private val model: CULobbyStandardViewModel,
    private val type: LobbyType,
    private val activity: Activity,
    private val clipboard: c3_2,
    private val controller: NavHostController,
    private val onBack: () -> Unit,
    private val state: s1_2,
) {
    @Composable
    fun Content(
        scope: b_2,
        entry: NavBackStackEntry
    ) {
        val onAppLogoClick = remember(model) { RecommendedAppLogoClickRef(model) }
        val onProfileClick = remember(model) { RecommendedNavigateToProfileRef(model) }
        // Game clicks pass on the optional UiState from the screen, always send a null bonus, and
        // use the activity as the context.
        val onGameClick = remember(model, activity) {
            @Suppress("KotlinLambda")
            { entity: BaseGameEntity, uiState: UiState? ->
                model.handleGameClick(
                    context = activity,
                    game = entity,
                    bonus = null,
                    uiState = uiState
                )
            }
        }
        // Refresh is keyed only on model, so the same lambda lasts through recompositions until
        // the view model instance changes.
        val onRefresh = remember(model) { { model.refresh() } }
        val onBackPressed = remember(clipboard, controller, onBack) {
            { dismissBackPress(clipboard, controller, onBack, state) }
        }

        MostLikedGamesScreen(
            lobbyType = type,
            onGameClick = onGameClick,
            onRefresh = onRefresh,
            onProfileClick = onProfileClick,
            onAppLogoClick = onAppLogoClick,
            onBackPressed = onBackPressed,
        )
    }
}
