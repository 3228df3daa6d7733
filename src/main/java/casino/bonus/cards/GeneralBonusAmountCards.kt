/*
 * Draws the amount cards of bonus lists. Two public composables build the display text and hand
 * it, with the same clickability and colour choices, to one private card layout. For a free spin
 * bonus with freeSpinCount 10 and currency EUR, the text is "10 X ", then the amount as
 * formatGroupedMaxTwo renders it, then " EUR".
 */
package casino.bonus.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util4.formatGroupedMaxTwo
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The amount of a bonus on its card. With attached bonuses the card is clickable and offers the
 * bonus reward; version 2 bonuses use the primary container colour.
 */
@Composable
fun GeneralBonusAmountCard(
    amount: Double,
    currency: String,
    hasAttachedBonuses: Boolean,
    modifier: Modifier = Modifier,
    isVersion2: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The text is the formatted amount, a space, then the currency exactly as passed in.
    AmountCard(
        text = "${amount.formatGroupedMaxTwo()} $currency",
        hasAttachedBonuses = hasAttachedBonuses,
        modifier = modifier,
        isVersion2 = isVersion2,
        onClick = onClick,
    )
}

/** The free spin count and the spin amount of a free spin bonus, laid out like the amount card. */
@Composable
fun GeneralFreeSpinBonusAmountCard(
    freeSpinCount: Int,
    amount: Double,
    hasAttachedBonuses: Boolean,
    currency: String,
    modifier: Modifier = Modifier,
    isVersion2: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The spin count and the amount are joined by " X ", so 10 spins reads "10 X " followed by the
    // formatted amount and the currency.
    AmountCard(
        text = "$freeSpinCount X ${amount.formatGroupedMaxTwo()} $currency",
        hasAttachedBonuses = hasAttachedBonuses,
        modifier = modifier,
        isVersion2 = isVersion2,
        onClick = onClick,
    )
}

/**
 * The shared layout of both cards. Only the text and the two flags differ between callers.
 */
@Composable
private fun AmountCard(
    text: String,
    hasAttachedBonuses: Boolean,
    modifier: Modifier,
    isVersion2: Boolean,
    onClick: () -> Unit,
) {
    // fillMaxWidth is applied after the caller's modifier, so a width the caller set earlier in
    // the chain still takes precedence. clickable is disabled without attached bonuses, so onClick
    // fires only on cards that show the reward label.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = hasAttachedBonuses, onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = if (isVersion2) {
                // Version 2 bonuses stand out in the primary container colour.
                MaterialTheme.colorScheme.primaryContainer
            } else {
                // All other bonuses sit on the raised surface colour.
                MaterialTheme.colorScheme.surfaceContainerHigh
            }
        ),
    ) {
        // SpaceBetween pushes the reward label to the far end of the row from the amount.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The amount in semibold titleMedium, in the theme's onSurface colour.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The reward label appears exactly when the card is clickable, so it marks the cards
            // that react to a tap.
            if (hasAttachedBonuses) {
                // The label text comes from the translations store, not from string resources.
                Text(
                    text = TranslationsPrefService.offers.bonusReward,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
