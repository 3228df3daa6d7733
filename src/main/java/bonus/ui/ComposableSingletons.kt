/*
 * Holds a shared composable lambda that fills a button's row with a bonus icon in a tinted circle,
 * followed by the translated bonus-reward label. Both the icon and the text read the label from
 * TranslationsPrefService when composed and take their colors from the Material theme and their
 * spacing from AppColors.spacing().
 */
package bonus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.foundation.shape.CircleShape
import com.selvetia.melbetgh.R

// Button content: bonus icon followed by the "bonus reward" label.
internal val bonusRewardButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppColors.spacing())
    ) {
        // Background comes before padding, so the circle fills the full 28 dp and the icon is
        // drawn inset within it. The label text also serves as its content description.
        Icon(
            painter = painterResource(R.drawable.ic_bonus_filled),
            contentDescription = TranslationsPrefService.offers.bonusReward,
            modifier = Modifier
                .size(28.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = CircleShape
                )
                .padding(AppColors.spacing()),
            tint = MaterialTheme.colorScheme.primary
        )

        // This horizontal padding adds to the Row's spacedBy gap, so the space between the icon
        // and the text is the spacing value twice.
        Text(
            text = TranslationsPrefService.offers.bonusReward,
            modifier = Modifier
                .padding(horizontal = AppColors.spacing()),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.primary,
            letterSpacing = 0.4.em,
        )
    }
}
