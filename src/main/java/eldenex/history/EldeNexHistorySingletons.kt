/*
 * Holds one prebuilt composable row that shows a bonus reward icon next to its translated label.
 * The getter hands out that single stored lambda, so every caller shares the same instance. The
 * label text is read from TranslationsPrefService each time the lambda runs.
 */
package eldenex.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R

/**
 * Composable lambdas used by the EldeNex history list.
 */
object EldeNexHistorySingletons {
    /**
     * Button content showing the bonus reward icon and label.
     */
    private val bonusRewardLambda: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingSmall()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifiers apply in order: size first, then background, then padding. So the
            // circular surface fills the full 28dp, and the icon is inset inside it by the small
            // spacing. The same translated text serves as the icon's content description.
            Icon(
                painter = painterResource(R.drawable.ic_bonus_filled),
                contentDescription = TranslationsPrefService.offers.bonusReward,
                modifier = Modifier
                    .size(28.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerHighest, CircleShape)
                    .padding(AppColors.spacingSmall()),
                tint = MaterialTheme.colorScheme.primary
            )
            // This horizontal padding adds to the row's spacedBy gap. The space between icon and
            // text is therefore twice the small spacing.
            Text(
                text = TranslationsPrefService.offers.bonusReward,
                modifier = Modifier.padding(horizontal = AppColors.spacingSmall()),
                color = MaterialTheme.colorScheme.primary,
                letterSpacing = 0.4.em,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Returns the same stored lambda on every call, typed as a RowScope content slot.
     */
    fun bonusRewardLambda(): @Composable (RowScope.() -> Unit) = bonusRewardLambda
}
