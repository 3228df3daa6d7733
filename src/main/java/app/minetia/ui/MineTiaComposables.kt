/*
 * Holds a reusable Compose content lambda for a row that shows the translated "check your bet"
 * text in the theme's surface color and body style.
 */
package app.minetia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.selvetia.data.prefs.TranslationsPrefService

object MineTiaComposables {
    /**
     * The translation is read each time the lambda composes, so a new sportTranslations value
     * shows up on the next recomposition.
     */
    val checkYourBetButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = TranslationsPrefService.sportTranslations.checkYourBetRegulatorKingrs,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
