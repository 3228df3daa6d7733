/*
 * Shows the details for a game through the activity; a null game is ignored.
 */
package com.selvetia.app.application.landing

import app.extensions.showGameDetails
import com.selvetia.casino.domain.entity.game.GameEntity

internal fun openGameCoroutine(gameEntity: GameEntity?, activity: LandingActivity) {
    gameEntity?.let {
        activity.showGameDetails(it)
    }
}
