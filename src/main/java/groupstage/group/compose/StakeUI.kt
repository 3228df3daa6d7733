/*
 * Draws a row of stake buttons, each with an optional animated percentage bar beneath it. StakeRow
 * splits the width evenly among StakeUI cells. Each cell swaps a stake for its parent dependency,
 * if it has one, and passes that stake to StakeView for the colored button and to PercentageView
 * for the bar. Button colors follow the stake's outcome, while its isOther flag decides whether
 * the button is clickable and fully opaque. Taps reach onStakeClick carrying the stake that was
 * drawn.
 */
package groupstage.group.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.betting2.BetOutcome
import app.theme.ThemeWrapper
import dimens.contentPadding
import dimens.itemSpacing
import com.selvetia.melbetgh.R
import groupstage.GroupStageStake2

@Composable
private fun PercentageView(
    percent: Int,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
) {
    // animateIntAsState eases from the last shown value to the new percent, so a change from 20 to
    // 60 counts up through the integers in between on both the bar and the label.
    val animatedPercent by animateIntAsState(targetValue = percent, label = "percent")
    Row(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .padding(horizontal = itemSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The progress lambda maps 0–100 to 0–1, so a percent of 42 fills 0.42 of the track.
        LinearProgressIndicator(
            progress = { animatedPercent * 0.01f },
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            trackColor = MaterialTheme.colorScheme.surfaceVariant
        )
        // The label shows the same animated number through the percent string resource and drops
        // to 70% opacity when isEnabled is false.
        Text(
            text = stringResource(R.string.percent, animatedPercent),
            modifier = Modifier.padding(contentPadding),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (isEnabled) 1.0f else 0.7f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun StakeRow(
    stakes: List<GroupStageStake2>,
    modifier: Modifier = Modifier,
    selectedStake: GroupStageStake2? = null,
    isPreMatch: Boolean = false,
    onStakeClick: (GroupStageStake2) -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // Every stake gets isSelected from isPreMatch, so all percentage bars in the row appear or
        // hide together; weight(1f) inside StakeUI gives each stake an equal share of the width.
        stakes.forEach { stake ->
            StakeUI(
                stake,
                isSelected = isPreMatch,
                otherStake = selectedStake,
                onClick = onStakeClick
            )
        }
    }
}

@Composable
private fun StakeText(stake: GroupStageStake2, color: Color, modifier: Modifier = Modifier) {
    // A null stakeName renders as an empty label, and long names are cut to one line with an
    // ellipsis.
    Text(
        text = stake.stakeName ?: "",
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth(),
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun RowScope.StakeUI(
    stake: GroupStageStake2,
    modifier: Modifier = Modifier,
    otherStake: GroupStageStake2? = null,
    isSelected: Boolean = otherStake != null,
    onClick: (GroupStageStake2) -> Unit = {}
) {
    // When a stake has a parent dependency, the parent is drawn, its percentage shown and it is
    // passed to onClick, so callers receive the parent rather than the listed stake.
    val parentStake = stake.parentStakeDependency ?: stake
    Column(
        modifier = modifier
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StakeView(stake = parentStake, onClick = onClick)
        // The bar animates in and out with AnimatedVisibility's default transition rather than
        // appearing abruptly.
        AnimatedVisibility(isSelected) {
            // The percentage is shown at full opacity only once the parent stake's outcome is Won
            // or Lost.
            PercentageView(parentStake.winningPercentage, isEnabled = parentStake.outcome != BetOutcome.Other)
        }
    }
}

@Composable
private fun StakeView(
    stake: GroupStageStake2,
    modifier: Modifier = Modifier,
    onClick: (GroupStageStake2) -> Unit = {}
) {
    // BetOutcome.Other counts as no result and keeps the neutral surfaceVariant background with
    // onSurface text; Lost uses the error color, and Won uses the theme's success color with
    // background-colored text.
    val hasResult = stake.outcome != BetOutcome.Other
    // Once the result is known, the colors follow the outcome
    val backgroundColor = if (hasResult) {
        when (stake.outcome) {
            BetOutcome.Lost -> MaterialTheme.colorScheme.error
            BetOutcome.Won -> Color(ThemeWrapper.sportColors.success)
            BetOutcome.Other -> MaterialTheme.colorScheme.secondary
        }
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    val textColor = if (hasResult) {
        when (stake.outcome) {
            BetOutcome.Lost -> MaterialTheme.colorScheme.onSurface
            BetOutcome.Won -> MaterialTheme.colorScheme.background
            BetOutcome.Other -> MaterialTheme.colorScheme.background
        }
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val shape = RoundedCornerShape(8.dp)
    // A stake of an event that can no longer be edited (isOther false) is drawn at half opacity and ignores taps.
    val isEnabled = stake.isOther

    // The background and clip share one 8dp shape, and clip comes before clickable, so both the
    // fill and the press ripple stay inside the rounded corners.
    Box(
        modifier = modifier
            .heightIn(min = 36.dp)
            .alpha(if (isEnabled) 1.0f else 0.5f)
            .background(backgroundColor, shape)
            .clip(shape)
            .clickable(enabled = isEnabled, role = Role.Button) {
                // Invoke onClick only if enabled
                if (isEnabled) onClick(stake)
            },
        contentAlignment = Alignment.Center
    ) {
        StakeText(stake = stake, color = textColor)
    }
}
