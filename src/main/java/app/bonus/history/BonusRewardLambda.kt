/*
 * Draws one row with the bonus icon and the translated bonus reward label, both tinted with the
 * theme's primary color. It is an extension on RowScope, so callers must invoke it inside a Row,
 * as the lambda in GalveTraComposables does.
 */
package app.bonus.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape as iconBackgroundShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R
import dimens.spacingSmall
import com.selvetia.data.prefs.TranslationsPrefService

object BonusRewardLambda {

    @Composable
    fun RowScope.drawBonusReward() {
        // The inner Row puts spacingSmall between its children and centers them vertically, so the
        // 28dp icon and the single text line share one center line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is applied before the padding, so the circle fills the whole 28dp and
            // the glyph is inset by spacingSmall on each side; the same translated string serves
            // as the content description.
            Icon(
                painter = painterResource(R.drawable.ic_bonus_filled),
                contentDescription = TranslationsPrefService.offers.bonusReward,
                modifier = Modifier
                    .size(28.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerHighest, iconBackgroundShape)
                    .padding(spacingSmall),
                tint = MaterialTheme.colorScheme.primary
            )
            // The label shows the same string as the icon's description; its horizontal padding
            // adds to the spacedBy gap after the icon.
            Text(
                text = TranslationsPrefService.offers.bonusReward,
                modifier = Modifier.padding(horizontal = spacingSmall),
                color = MaterialTheme.colorScheme.primary,
                letterSpacing = 0.4.sp,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

}
