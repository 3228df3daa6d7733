/*
 * Shows the winners detail screen for a widget, reading the widget type, id, title and grid type
 * from the navigation entry's arguments. Unlike the grid and providers routes, this route gets the
 * grid type from those arguments and not from a grid state object. Game clicks go to
 * handleGameClick with the activity and no bonus. Profile, app logo and back handling follow the
 * same pattern as the other lobby routes.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.casino.feature.game.winners.detail.selvaBexDetailScreen
import app.animation.transition.b_2
import w2.s1_2

class WinnersRoute(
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
        val args = entry.arguments
        // Bundle.getInt returns 0 for a missing key, so the DailySelvaBex fallback applies only
        // when arguments itself is null. For example, a bundle without winnersWidgetTypeIdKey
        // yields 0, not the fallback.
        val widgetTypeId = args?.getInt("winnersWidgetTypeIdKey") ?: WidgetDateType.DailySelvaBex.purpose
        // In the same way, getLong yields 0 for a missing key, so widgetId is null only when there
        // are no arguments.
        val widgetId = args?.getLong("winnersWidgetIdKey")
        val title = args?.getString("winnersWidgetTitleKey")
        // fromValue receives null when arguments is null and 0 when the key is missing.
        val gridType = GameArrangement.fromValue(args?.getInt("winnersGridTypeKey"))
        val onProfileClick = remember(model) { WinnersProfileHandler(model) }
        val onAppLogoClick = remember(model) { WinnersAppLogoHandler(model) }
        // This screen's click callback takes only the game, so no UiState reaches handleGameClick.
        val onGameClick = remember(model, activity) {
            @Suppress("KotlinLambda")
            { game: BaseGameEntity ->
                model.handleGameClick(
                    context = activity,
                    game = game,
                    bonus = null,
                )
            }
        }
        val onBackPressed = remember(clipboard, controller, onBack) {
            { dismissBackPress(clipboard, controller, onBack, state) }
        }

        selvaBexDetailScreen(
            lobbyType = type,
            widgetTypeId = widgetTypeId,
            gridType = gridType,
            widgetId = widgetId,
            title = title,
            onGameClick = onGameClick,
            onProfileClick = onProfileClick,
            onAppLogoClick = onAppLogoClick,
            onBackPressed = onBackPressed,
        )
    }

    class WinnersProfileHandler(private val model: CULobbyStandardViewModel) : Function0<Unit> {
        fun onProfileClicked() {
            model.navigateToProfile()
        }

        override operator fun invoke() = onProfileClicked()
    }

    class WinnersAppLogoHandler(private val model: CULobbyStandardViewModel) : Function0<Unit> {
        fun onAppLogoClicked6() {
            model.onAppLogoClicked()
        }

        override operator fun invoke() = onAppLogoClicked6()
    }
}
