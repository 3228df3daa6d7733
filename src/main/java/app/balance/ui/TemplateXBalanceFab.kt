/*
 * Draws a clickable, rounded, semi-transparent pill with a deposits icon, a short divider, and a
 * column holding a translated heading above the total balance. Render applies the caller's
 * modifier first and adds clipping, click handling, background and padding after it. The heading
 * comes from TranslationsPrefService and the amount from BalanceEntity.getDisplayText, both read
 * each time Render runs.
 */
package app.balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import balance.BalanceEntity
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.contentPadding
import dimens.itemSpacing
import resources.icons.IconDrawables
import app.icons5.IconIds

class TemplateXBalanceFab : BalanceFab {

    @Composable
    override fun Render(
        modifier: Modifier,
        totalBalance: BalanceEntity,
        onBalanceClick: () -> Unit,
    ) {
        // Clip comes before clickable and background, so the press feedback and the 60%-alpha
        // background are cut to the 28dp corners. Padding comes last, so the padded area also
        // takes clicks.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(28.dp))
                .clickable(onClick = onBalanceClick)
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.6f))
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the two texts carry the meaning.
            Icon(
                painter = IconDrawables.drawable(IconIds.ic_deposits_filled),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            VerticalDivider(
                modifier = Modifier.height(12.dp).clip(RoundedCornerShape(8.dp)),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
            // The 75dp minimum width stops short balance strings from narrowing the pill below
            // that width.
            Column(
                modifier = Modifier.widthIn(min = 75.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = TranslationsPrefService.general.balance,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
                )
                Spacer(modifier = Modifier.width(itemSpacing))
                // How the amount is formatted is decided by BalanceEntity.getDisplayText, not
                // here.
                Text(
                    text = totalBalance.getDisplayText(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
