/*
 * Draws one game-history record as a tappable card: a header with the result chip, optional game
 * name, id and date, then a divider, label/value rows for wager, winnings and theme, and an
 * optional details button below a second divider. Row labels and the button caption come from
 * TranslationsPrefService, while the id line is formatted from a string resource. Every piece is
 * stateless, and the only interaction is handing the whole record back through one callback.
 */
package game.history.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BaseCard
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.casino.domain.enums.game.GameResult
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.cardPadding
import dimens.itemSpacing
import dimens.spacingSmall as smallPadding
import dimens.spacingSmall as resultPadding
import theme.textPadding
import androidx.compose.material3.HorizontalDivider as ItemDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.res.painterResource
import resources.R
import app.ui.texts.RowItem

/**
 * Both the card tap and the details button pass the same data to onEntityClick, so callers get one
 * entry point whichever is tapped.
 */
@Composable
fun GameHistoryItem(
    data: GameHistoryEntity,
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    showDetailsButton: Boolean = true,
    onEntityClick: (GameHistoryEntity) -> Unit = {},
) {
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        border = border,
        onClick = { onEntityClick(data) }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this inner column carries cardPadding; the second divider and the details
            // button sit outside it, so they are not inset by cardPadding.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(cardPadding),
                verticalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                HeaderItem(data = data)

                ItemDivider()

                //region Wager
                data.wagerAmount?.takeIf { it.isNotEmpty() }?.let {
                    // Shown only when wagerAmount is non-null and non-empty; the value is
                    // upper-cased, so "10 usd" displays as "10 USD".
                    RowItem(
                        title = TranslationsPrefService.gameHistory.wager,
                        value = data.wagerAmount.orEmpty().uppercase()
                    )
                }
                //endregion

                //region Win
                data.winningAmount?.takeIf { it.isNotEmpty() }?.let {
                    // Same non-empty rule as the wager row; the amount is tinted with the result's
                    // colour, matching the header chip.
                    RowItem(
                        title = TranslationsPrefService.gameHistory.winAmount,
                        value = data.winningAmount.orEmpty().uppercase(),
                        color = data.result.color
                    )
                }
                //endregion

                data.theme?.takeIf { it.isNotEmpty() }?.let {
                    // Theme text is shown as given, without upper-casing.
                    RowItem(
                        title = TranslationsPrefService.gameHistory.theme,
                        value = data.theme.orEmpty(),
                    )
                }
            }

            // When false, both the second divider and the button are dropped, leaving only the
            // padded content.
            if (showDetailsButton) {
                ItemDivider()

                // Aligned to the end of the outer column; its own modifier adds start, top and
                // bottom padding but none on the end side.
                SeeDetailsButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { onEntityClick(data) }
                )
            }
        }
    }
}

/**
 * The result chip and id line are drawn unconditionally, while game name and date are skipped when
 * null or empty.
 */
@Composable
fun HeaderItem(
    data: GameHistoryEntity,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // resultPadding and smallPadding are both aliases of dimens.spacingSmall, so the chip and
        // game name get the same vertical padding.
        GameResultText(
            modifier = Modifier.padding(vertical = resultPadding),
            result = data.result,
        )
        data.gameName?.takeIf { it.isNotEmpty() }?.let { gameName ->
            GameNameText(
                modifier = Modifier.padding(vertical = smallPadding),
                text = gameName,
            )
        }
        // data.id is substituted into the R.string.id format, so the wording around it comes from
        // resources rather than the translation service.
        IdText(
            modifier = Modifier.padding(vertical = textPadding),
            text = stringResource(R.string.id, data.id)
        )
        data.date?.takeIf { it.isNotEmpty() }?.let { date ->
            GamePlayedDateText(
                modifier = Modifier.padding(vertical = textPadding),
                text = date
            )

        }
    }
}

/**
 * Long game names are cut to one line ending in an ellipsis.
 */
@Composable
private fun GameNameText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Delegates to GamePlayedDateText so the id and date lines share identical styling.
 */
@Composable
private fun IdText(
    text: String,
    modifier: Modifier = Modifier
) = GamePlayedDateText(
    modifier = modifier,
    text = text
)

/**
 * The explicit 12.sp lineHeight replaces the line height bodySmall would otherwise give.
 */
@Composable
fun GamePlayedDateText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 12.sp,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Draws the result text in its colour on a rounded background of the same colour at 10% alpha.
 */
@Composable
private fun GameResultText(
    result: GameResult,
    modifier: Modifier = Modifier
) {
    val color = result.color
    // Modifier order matters: the caller's padding lies outside the background, while the
    // itemSpacing/smallPadding padding added after it lies inside the tinted area, so the colour
    // surrounds the text.
    Text(
        text = result.text,
        modifier = modifier
            .background(color.copy(alpha = 0.1f), RoundedCornerShape(64.dp))
            .padding(
                horizontal = itemSpacing,
                vertical = smallPadding
            ),
        color = color,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * The arrow icon has no content description, so screen readers announce only the caption.
 */
@Composable
private fun SeeDetailsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.padding(
            start = itemSpacing,
            top = cardPadding,
            bottom = cardPadding,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = TranslationsPrefService.general.details,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Black),
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_small),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
