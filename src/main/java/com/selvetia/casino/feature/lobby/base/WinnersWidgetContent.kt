/*
 * Shows the winners detail destination for one widget, taking its type, id, title and grid
 * arrangement from the back-stack entry's arguments. A game click opens game details through the
 * view model, and back goes through the shared onBackPressed with the sheet flag.
 */
package com.selvetia.casino.feature.lobby.base

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.casino.feature.game.winners.detail.selvaBexDetailScreen
import gamegrid.GameArrangement
import app.animation.transition.b_2
import w2.s1_2

internal class WinnersWidgetContent(
    private val model: CasinoLobbyViewModel, private val type: LobbyType, private val activity: Activity,
    private val clipboard: c3_2, private val controller: NavHostController, private val onBack: () -> Unit,
    private val sheetFlag: s1_2<Boolean>
) {

    @Composable
    fun Content(scope: b_2, entry: NavBackStackEntry) {
        // Bundle.getInt and getLong return 0 for a missing key. So the DailySelvaBex fallback, a
        // null widgetId and a null grid value occur only when the entry has no arguments at all,
        // and a present bundle without the type key yields 0.
        selvaBexDetailScreen(
            type = type,
            selvaBex = entry.arguments?.getInt("winnersWidgetTypeIdKey") ?: WidgetDateType.DailySelvaBex.purpose,
            widgetId = entry.arguments?.getLong("winnersWidgetIdKey"),
            selvaBexTitle = entry.arguments?.getString("winnersWidgetTitleKey"),
            gridType = GameArrangement.fromValue(entry.arguments?.getInt("winnersGridTypeKey")),
            onGameClick = { onGameClicked(model, activity, it) },
            onProfileClick = model::navigateToProfile,
            onLogoClick = model::onAppLogoClicked,
            onBackClick = { handleBack(clipboard, controller, onBack, sheetFlag) }
        )
    }

    private fun onGameClicked(model: CasinoLobbyViewModel, activity: Activity, game: BaseGameEntity) {
        // A plain click passes no card UI state, unlike the long press in the games list.
        showGameDetails(model, activity, game, null)
    }

    private fun handleBack(
        clipboard: c3_2,
        controller: NavHostController,
        onBack: () -> Unit,
        sheetFlag: s1_2<Boolean>
    ) {
        onBackPressed(
            clipboard = clipboard,
            controller = controller,
            onBack = onBack,
            sheetFlag = sheetFlag
        )
    }
}
