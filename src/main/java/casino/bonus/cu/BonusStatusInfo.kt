/*
 * Composables that draw bonus cards from a BonusEntity. Each card stacks an image, a header row
 * (type, id, status), the name and an amount card in a Column inside a Box. It then adds
 * bonusDateComponent as a later Box child, so the date view is drawn over the Column from the
 * Box's top-start corner. bonusDateComponent shows a live countdown for active bonuses and a
 * static start/end view otherwise.
 */
package casino.bonus.cu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.horizontalPadding as cardHorizontalPadding
import dimens.horizontalPadding as rowHorizontalPadding
import dimens.verticalPadding as amountCardTopPadding
import eldenex.components.BonusStaticTimeContent
import eldenex.components.bonusAmountCardByType
import eldenex.components.BonusCountdownTimer
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import app.bonus.ui.EldeNexStatus as GeneralBonusStatusText
import casino.ui.texts.IdText as GeneralBonusIdText
import texts.GeneralBonusNameText
import texts.GeneralBonusTypeText
import bonusviews.HomeBonusImage
import casino.bonus.cards.GeneralFreeSpinBonusAmountCard
import app.util4.orZero
import app.util4.parseLocalDateToMillis

/**
 * Είδος μπόνους Free spin
 */
@Composable
fun bonusGeneralContentFreeSpinInfo(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
    onInfoClick: () -> Unit = {}
) {

    Box(
        modifier = modifier
    ) {
        // Main content
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            HomeBonusImage(bonus = bonus)

            // The start padding and the 12.dp end padding differ, so the status text sits closer
            // to the right edge than the texts do to the left edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = cardHorizontalPadding,
                        top = 16.dp,
                        end = 12.dp,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives this column all the width the status text leaves free, so long
                // type or id texts cannot push the status out of the row.
                Column (
                    modifier = Modifier.weight(1f)
                ) {
                    GeneralBonusTypeText(typeText = bonus.typeText, modifier = Modifier)
                    GeneralBonusIdText(bonus.id.toString(), modifier = Modifier.padding(top = 4.dp))
                }

                GeneralBonusStatusText(bonus, modifier = Modifier.wrapContentWidth())
            }

            GeneralBonusNameText(bonus, modifier = Modifier.padding(horizontal = cardHorizontalPadding))

            // A null currency becomes an empty string, and the count and amount go through orZero.
            // The nullable onClick is wrapped, so a tap with no handler does nothing.
            GeneralFreeSpinBonusAmountCard(
                freeSpinCount = bonus.freeSpinCount.orZero(),
                amount = bonus.amount.orZero(),
                currency = bonus.currency ?: "",
                hasAttachedBonuses = bonus.hasAttachedBonus(),
                modifier = Modifier.padding(
                    start = cardHorizontalPadding,
                    top = amountCardTopPadding,
                    end = cardHorizontalPadding
                ),
                onClick = {
                    onClick?.invoke(bonus)
                },
            )
        }

        // Declared after the Column, so it is drawn on top of it. The caller's onInfoClick becomes
        // its onClick.
        bonusDateComponent(
            bonus = bonus,
            onClick = onInfoClick
        )
    }
}

@Composable
fun bonusDateComponent(
    bonus: BonusEntity,
    onClick: () -> Unit = {}
    ) {
    // Active bonuses count toward finishTime, and inactive ones use activationDate as their end.
    // Both are parsed with a two-digit day, month and year pattern followed by 24-hour time.
    val expiryTimeMs = parseLocalDateToMillis(
        if (bonus.isActive()) bonus.finishTime else bonus.activationDate,
        "dd.MM.yy HH:mm"
    ).orZero()

    if (bonus.isActive()) { // EXPIRE
        // onFinished receives the same callback that the card passes in as onInfoClick.
        BonusCountdownTimer(
            endTimeMillis = expiryTimeMs,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            onFinished = onClick
        )
    } else {
        // The start comes from startTime with the same pattern, and the end reuses the value
        // chosen above, which is activationDate for this branch.
        BonusStaticTimeContent(
            startTime = parseLocalDateToMillis(bonus.startTime, "dd.MM.yy HH:mm").orZero(),
            endTime = expiryTimeMs,
            modifier = Modifier
        )
    }
}



/**
 * Sport card: unlike the free-spin card, modifier and onClick have no defaults, and the amount
 * card is chosen by bonusAmountCardByType, which gets the nullable onClick unchanged.
 */
@Composable
fun bonusMainCardSportRealWager (
    bonus: BonusEntity,
    modifier: Modifier ,
    onClick: ((BonusEntity) -> Unit)?,
    onInfoClick: () -> Unit = {}
) {

    Box(
        modifier = modifier
    ) {
        // Main content
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            HomeBonusImage(bonus = bonus)

            // rowHorizontalPadding and cardHorizontalPadding both alias dimens.horizontalPadding,
            // so this row and the name text share one inset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = rowHorizontalPadding,
                        top = 16.dp,
                        end = rowHorizontalPadding,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column (
                    modifier = Modifier.weight(1f)
                ) {
                    GeneralBonusTypeText(typeText = bonus.typeText, modifier = Modifier)
                    GeneralBonusIdText(bonus.id.toString(), modifier = Modifier.padding(top = 4.dp))
                }

                GeneralBonusStatusText(bonus, modifier = Modifier.wrapContentWidth())
            }

            GeneralBonusNameText(bonus, modifier = Modifier.padding(horizontal = cardHorizontalPadding))

            bonusAmountCardByType (
                bonus = bonus,
                onClick = onClick,
            )
        }

        // As in the free-spin card, this is drawn over the Column and onInfoClick is passed
        // through.
        bonusDateComponent(
            bonus = bonus,
            onClick = onInfoClick
        )
    }
}
