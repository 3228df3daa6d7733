/*
 * Renders one card for a cumulative bet campaign point. An outer Box aligned to the top end stacks
 * the bordered card Column and, only when the point's status is COMPLETED, a claim badge over the
 * card's top-right corner. The card has a header row, one LabelValueRow for each limit field that
 * is non-null, and a progress bar when one is enabled. All labels come from
 * TranslationsPrefService.offers, and amounts end with CurrencySymbols.getCurrencyCode(). A null
 * entity leaves only the title inside an outlined card.
 */
package app.campaign.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.casino.domain.entity.campaign.CampaignPointEntity
import app.campaign.CampaignStatus
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.CurrencySymbols
import app.common.R
import app.common.ui.contentPadding
import app.common.ui.itemSpacing
import app.common.ui.jackpotOnColor
import app.common.ui.components.ProgressBar
import app.common.ui.components.ResourceImage

/**
 * The caller's modifier goes to the inner card Column, not the outer Box, so callers style the
 * card while the Box keeps its end padding and the badge placement.
 */
@Composable
fun BetCumulativeItemContentComponent(
    modifier: Modifier = Modifier,
    isBonus: Boolean = false,
    entity: CampaignPointEntity? = null,
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = itemSpacing),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The 14.dp top padding moves the card down inside the Box, so the badge drawn at the
        // Box's top end straddles the card's top edge. The border turns a faint jackpot colour
        // only for COMPLETED points and uses the outline colour otherwise, including when entity
        // is null.
        Column(
            modifier = modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(color = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f))
                .border(
                    width = 1.dp,
                    color = if (entity?.pointStatus == CampaignStatus.COMPLETED) jackpotOnColor.copy(alpha = 0.2f) else MaterialTheme.colorScheme.outline,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = TranslationsPrefService.offers.bonus,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                // Bonus mode needs both spinCount and spinAmount to be non-null. For example, 10
                // and 0.5 give "10 x 0.5" followed by the currency code. If either is null, the
                // header shows only the title. Non-bonus mode shows bonusAmount instead.
                if (isBonus) {
                    entity?.spinCount?.let { spinCount ->
                        entity.spinAmount?.let { spinAmount ->
                            Text(
                                text = "$spinCount x $spinAmount ${CurrencySymbols.getCurrencyCode()}",
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                } else {
                    entity?.bonusAmount?.let { bonusAmount ->
                        Text(
                            text = "$bonusAmount ${CurrencySymbols.getCurrencyCode()}",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }

            // Each row appears only when its limit field is non-null, and the current value is
            // printed as it stands. For example, currentCount 3 and minActionCount 5 give "3/5".
            entity?.minActionCount?.let {
                LabelValueRow(
                    label = TranslationsPrefService.offers.betCount,
                    value = "${entity.currentCount}/${entity.minActionCount}")
            }
            // For example, currentAmount 250 and pointAmount 1000 give "250/1000" followed by the
            // currency code.
            entity?.pointAmount?.let {
                LabelValueRow(
                    label = TranslationsPrefService.offers.betAmount,
                    value = "${entity.currentAmount}/${entity.pointAmount} ${CurrencySymbols.getCurrencyCode()}")
            }

            entity?.minEachActionAmount?.let {
                LabelValueRow(
                    label = TranslationsPrefService.offers.minAmount,
                    value = "${entity.minEachActionAmount} ${CurrencySymbols.getCurrencyCode()}")
            }
            // The bar needs both the showProgress flag and a non-null progress. Progress is
            // converted to Float and passed to ProgressBar unchanged.
            if (entity?.showProgress == true) {
                entity.progress?.let { progress ->
                    ProgressBar(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp), progress = progress.toFloat())
                }
            }
        }
        // The badge is declared after the Column, so it is drawn on top of the card, and the Box's
        // TopEnd alignment places it there.
        if (entity?.pointStatus == CampaignStatus.COMPLETED) {
            CompletedClaimBadge()
        }
    }
}

// Badge component
@Composable
fun CompletedClaimBadge(
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(4.dp)

    // The outer box is 22.dp tall and raised by 3.dp, and it is inset from the end by
    // contentPadding. The 16.dp green strip sits at its bottom, which leaves headroom above for
    // the icon to overflow.
    Box(modifier = modifier
        .padding(end = contentPadding)
        .offset(y = (-3).dp)
        .height(22.dp)
    ) {
        Box(modifier = Modifier
            .height(16.dp)
            .wrapContentWidth()
            .align(Alignment.BottomCenter)
            .background(
                color = Color(0xFF277F2A),
                shape = shape
            )
        ) {
            // The Row is raised by 3.dp and the icon by a further 4.dp, so the 21.dp-tall icon
            // rises above the 16.dp strip. The text is moved 4.dp left to sit close to the icon,
            // and the itemSpacing padding keeps a gap at the strip's right end.
            Row(
                modifier = Modifier.offset(y = (-3).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ResourceImage(
                    resId = R.drawable.badge_completed,
                    modifier = Modifier
                        .size(26.dp, 21.dp)
                        .offset(y = (-4).dp)
                )
                Text(
                    text = TranslationsPrefService.offers.claimStatus,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Black,
                    modifier = Modifier
                        .offset(x = (-4).dp)
                        .padding(end = itemSpacing)
                )
            }
        }
    }
}

/**
 * Places a muted small label at the left and a bold value at the right of a full-width row.
 * SpaceBetween pushes them to opposite edges.
 */
@Composable
private fun LabelValueRow(
    label: String,
    value: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}
