/*
 * Shows the top games list and routes its callbacks through the activity instead of pushing routes
 * on the controller. A game click passes the activity a details sheet state built from the clicked
 * game and the list that came with the click. Back asks the activity to schedule a check of the
 * held controller.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import app.extensions.showGameDetailsSheet
import app.game.top.TopGamesScreen

internal class GameDetailsRouteContent(
    private val activity: MoreActivity,
    private val controller: NavHostController
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        backStackEntry: NavBackStackEntry
    ) {
        // The list arrives untyped. Only its BaseGameEntity elements are kept, and a value that is
        // not a List gives a null related list instead of an error.
        TopGamesScreen(
            onGameClick = { game, games ->
                openGameDetails(
                    activity = activity,
                    game = game,
                    games = games
                )
            },
            onBack = { returnToMore(activity, controller) }
        )
    }

    /**
     * The sheet state pairs the clicked game with the list of games that came with the click.
     */
    private fun openGameDetails(
        activity: MoreActivity,
        game: BaseGameEntity,
        games: Any?
    ) = activity.showGameDetailsSheet(
        GameDetailsScreenState(
            game = game,
            relatedGameList = (games as? List<*>)?.filterIsInstance<BaseGameEntity>()
        )
    )

    private fun returnToMore(
        activity: MoreActivity,
        navController: NavHostController
    ) = activity.scheduleBackCheckOf(navController)
}
