/*
 * Draws four bonus progress widgets that share one layout: a header row with a title on the left
 * and an amount pair on the right, a 5.dp rounded track with an inner fill sized by a computed
 * fraction, and one footer line. Each public composable derives an achieved or remaining figure
 * and a fraction from its parameters, then passes the fraction to fillMaxWidth on the inner Box.
 * Amounts go through formatScaled and, in three bars, through the two private text helpers at the
 * end. No state is kept, so every value is recomputed from the parameters on each recomposition.
 */
package app.bonus.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.getJackpotColor
import ui.extensions.formatScaled

/**
 * Shows free spins as remaining out of total, and the fill shrinks as spins are used. With
 * spinsTotal 10 and spinsUsed 3, the header reads "7/" then "10 X <bet> <currency>", the bar is
 * 70% filled and the footer ends in 3.
 */
@Composable
fun BonusFreeSpinProgressBar(
    modifier: Modifier,
    spinsUsed: Int,
    spinsTotal: Int,
    barTitle: String,
    barSubtitle: String,
    currency: String,
    bet: Double?,
) {
    // spinsUsed is expected to lie between 0 and spinsTotal, so remaining is not negative and the
    // fraction below stays within 0..1.
    val remaining = spinsTotal - spinsUsed
    // remaining is converted to Float before dividing, which avoids integer division; 7 / 10 gives
    // 0.7 rather than 0.
    val progress = remaining.toFloat() / spinsTotal

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text =  barTitle,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The title and the right-hand Row each have weight 1f, so they split the width left
            // after this 8.dp gap equally.
            Spacer(Modifier.width(8.dp))
            // fill = true makes this Row take its whole half, so Arrangement.End pushes the
            // numbers to the right edge.
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The remaining count and slash are a separate Text so they can be bold while the
                // total part next to them stays normal weight.
                Text(
                    text = "$remaining/",
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Reads as the total count times the per-spin bet, for example "10 X <formatted
                // bet> <currency>".
                Text(
                    text = "$spinsTotal X ${bet?.let { formatScaled(it) }} $currency",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        Spacer(Modifier.height(4.dp))

        // The outer Box is the full-width track. Its 12.dp corner radius is more than half of the
        // 5.dp height, so the shape clamps it and both ends render fully rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(12.dp))
        ) {
            // fillMaxWidth(progress) sizes the fill as a fraction of the track width, so 0.7
            // covers 70%. The fill starts at the left edge because Box aligns children to TopStart
            // by default.
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth(progress)
                    .background(getJackpotColor(), RoundedCornerShape(12.dp))
            )
        }

        Spacer(Modifier.height(4.dp))

        // No fontSize is set here, so the size comes from bodySmall, unlike the 12.sp header
        // texts.
        Text(
            text = "$barSubtitle $spinsUsed",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Shows money progress where the fill grows as the remaining amount falls. With total 100 and
 * remaining 40, achieved is 60 and the fill covers 60%. The header shows 60 and 100, each with the
 * currency, and the footer shows remainingText followed by 40.
 */
@Composable
fun BonusRemainingProgressBar(
    modifier: Modifier,
    remaining: Double,
    remainingText: String,
    total: Double,
    currency: String,
    title: String
) {
    // remaining is expected to lie between 0 and total. Otherwise achieved is negative or larger
    // than total, and the fraction leaves 0..1.
    val achieved = total - remaining
    // Both operands are narrowed to Float because fillMaxWidth takes a Float fraction.
    val progress = achieved.toFloat() / total.toFloat()

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.width(8.dp))
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // AmountText ends in a slash, so it and the Text after it read as
                // "achieved/total".
                AmountText(achieved, currency)
                Text(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    text = "${formatScaled(total)} $currency",
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(12.dp))
        ) {
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth(progress)
                    .background(getJackpotColor(), RoundedCornerShape(12.dp))
            )
        }

        Spacer(Modifier.height(4.dp))

        // The footer states the remaining amount while the header shows the achieved one, so both
        // parts of the total appear on screen.
        Text(
            text = " $remainingText ${formatScaled(remaining)} $currency",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A wagering variant in which the title carries the multiplier and the fill tracks the remaining
 * share. With total 100, remaining 40 and multiplier 5, the title reads "<title> (x5)" and the
 * header pairs 40 with 100. The fill covers 40%, and the footer starts with the achieved 60.
 */
@Composable
fun WageringBonusRemainingProgressBar(
    modifier: Modifier,
    total: Double,
    remaining: Double,
    multiplier: Int,
    currency: String,
    @Suppress("UNUSED_PARAMETER") bonusType: String,
    remainingText: String,
    title: String
) {
    // achieved feeds only the footer; the header and the fill both use remaining.
    val achieved = total - remaining
    // The fraction is remaining over total, so the fill shrinks toward zero as remaining goes
    // down; 40 of 100 gives 0.4.
    val progress = remaining.toFloat() / total.toFloat()

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This title has no weight and no gap after it, so it is measured at its own width
            // first and the weighted Row gets whatever width is left. A long title can therefore
            // squeeze the amounts.
            Text(
                text = "$title (x$multiplier)",
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier,
                style = MaterialTheme.typography.bodyMedium,
            )
            // fill = true stretches this Row across the leftover width, so Arrangement.End keeps
            // the amounts flush right.
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AmountText(remaining, currency)
                Text(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    text = "${formatScaled(total)} $currency",
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(12.dp))
        ) {
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth(progress)
                    .background(getJackpotColor(), RoundedCornerShape(12.dp))
            )
        }

        Spacer(Modifier.height(4.dp))

        // The footer renders the achieved amount, then the currency, then remainingText.
        RemainingAmountText(achieved, remainingText, currency)
    }
}

/**
 * Uses the same layout as the wagering bar but without the multiplier in the title. With total 100
 * and remaining 25, the header pairs 25 with 100, the fill covers 25% and the footer begins with
 * the achieved 75.
 */
@Composable
fun WageringNoTurnoverBonusRemainingProgressBar(
    modifier: Modifier,
    total: Double,
    remaining: Double,
    currency: String,
    @Suppress("UNUSED_PARAMETER") bonusType: String,
    remainingText: String,
    title: String
) {
    val achieved = total - remaining
    // As in the wagering bar, the fraction is remaining over total, so the fill empties as
    // remaining decreases.
    val progress =  remaining.toFloat() / total.toFloat()

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text =  title,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AmountText(remaining, currency)
                Text(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    text = "${formatScaled(total)} $currency",
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(12.dp))
        ) {
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth(progress)
                    .background(getJackpotColor(), RoundedCornerShape(12.dp))
            )
        }

        Spacer(Modifier.height(4.dp))

        RemainingAmountText(achieved, currency, remainingText)
    }
}

/**
 * Builds "<achieved> <currency> <remainingText>". Only achieved goes through formatScaled; the two
 * string parameters are inserted as they are.
 */
@Composable
private fun RemainingAmountText(achieved: Double, remainingText: String, currency: String) {
    Text(
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        text = "${formatScaled(achieved)} $currency $remainingText",
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Forms the first half of an "amount/total" pair, so it ends in a slash and is bold while the
 * total Text after it stays normal weight. Callers pass either the remaining or the achieved
 * amount here.
 */
@Composable
private fun AmountText(remaining: Double, currency: String) {
    Text(
        modifier = Modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        text = "${formatScaled(remaining)} $currency/",
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}
