/*
 * Gives each game outcome a translated label and a display color.
 */
package com.selvetia.casino.domain.enums.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.promo.getPrimaryColor
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.MaterialTheme

enum class GameResult {
    Win,
    Lose;

    val text: String
        get() = when (this) {
            Win -> TranslationsPrefService.gameHistory.win
            Lose -> TranslationsPrefService.account.lostGame
        }

    val color: Color
        /**
         * Only this getter is composable, so color can be read only inside composition, while text
         * can be read anywhere.
         */
        @Composable get() = when (this) {
            Win -> getPrimaryColor()
            Lose -> MaterialTheme.colorScheme.error
        }
}
