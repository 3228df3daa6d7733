/*
 * Keeps one reusable Compose content block, created when the object is first used, that draws a
 * full-width padded row with a short message centred in both directions; as a ColumnScope
 * extension it can only run inside a Column-style receiver.
 */
package app.stake

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.promo.AppColors
import app.theme.ThemeWrapper
import app.theme.toComposeColor
import com.selvetia.data.prefs.TranslationsPrefService

internal object StakeRowSingletons {
    // Card content shown when a live match has no markets
    val lambda: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppColors.contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message and its colour are read from the translation and theme services each
            // time the block composes, so they show whatever values those services hold at that
            // moment.
            Text(
                text = TranslationsPrefService.sportTranslations.liveNoMarkets,
                color = ThemeWrapper.sportColors.textShade.toComposeColor(),
                fontSize = 12.sp
            )
        }
    }
}
