/*
 * Shows details for a non-null selected game after removing the "game" extra from the activity's
 * intent, so a later read finds no extra.
 */
package com.selvetia.app.application.casino

import app.extensions.showGameDetails
import com.selvetia.casino.domain.entity.game.GameEntity

internal class GameIntentHandler(
    private val selectedGame: GameEntity?,
    private val activity: CasinoActivity,
) {

    fun handle() {
        selectedGame?.let {
            activity.intent.removeExtra("game")
            activity.showGameDetails(it)
        }
    }
}
