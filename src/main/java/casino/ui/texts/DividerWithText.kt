/*
 * Horizontal separator with a label between two divider lines, defaulting to the translated "or"
 * text. The two dividers take equal weight, so they share the width left over by the label and
 * keep the label centred. Row padding comes from AppColors, with a separate value for the bottom
 * edge.
 */
package casino.ui.texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selvetia.data.prefs.TranslationsPrefService
import app.promo.AppColors
import ui.dividers.AppDivider

@Composable
fun DividerWithText(
    modifier: Modifier = Modifier,
    text: String = TranslationsPrefService.general.or
) {
    // Padding is applied before fillMaxWidth, so the row fills the width inside that padding.
    Row(
        modifier = modifier.padding(
            start = AppColors.contentPadding,
            top = AppColors.contentPadding,
            end = AppColors.contentPadding,
            bottom = AppColors.bottomPadding
        ).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers use weight(1f), so they split the leftover width equally; if one weight
        // changed, the label would move off centre.
        AppDivider(
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = text,
            textAlign = TextAlign.Center,
        )
        AppDivider(
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
