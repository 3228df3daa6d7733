package eldenex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import extensions.toDoubleOrZero
import app.bonus.progress.BonusRemainingProgressBar
import app.promo.AppColors
import bonusinfo.BonusActiveFrom
import app.bonus.ui.BonusStatus
import app.bonus.ui.DateComponent

@Composable
fun SportFreeAmountInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        BonusInfoContent(bonus,modifier)

        // The remaining-amount card needs both a remaining value and the hidden flag off.
        // SportFreeBetInfo checks only hasRemaining, so a hidden remaining amount still appears
        // there.
        if (bonus.hasRemaining() && !bonus.isRemainingHidden()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.f(), MaterialTheme.shapes.c()),
                shape = MaterialTheme.shapes.c(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.L()
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier
                        .padding(AppColors.contentPadding()),
                    count = bonus.remainingAmount().toDoubleOrZero(),
                    title = TranslationsPrefService.offers.remaining,
                    all = bonus.totalAmount().toDoubleOrZero(),
                    currency = bonus.currency().orEmpty(),
                    betType = if (bonus.uiType() == BonusUIType.CombinationSpinV2) {
                        TranslationsPrefService.offers.usedFreeSpins
                    } else bonus.betType(),
                )
            }
        }
    }
}

/**
 * NonRestartableComposable gives this function no restart scope of its own, so it only recomposes
 * when its caller does.
 */
@Composable
@NonRestartableComposable
private fun EldeNexGeneralContentCasinoStandardWagerInfo(
    bonusItem: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
    onTerminate: () -> Unit = { }
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column {

            // Image with status badge overlay
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // An empty image URL falls back to the bundled drawable from imageRes. When the
                // URL is present, it is also used as the content description.
                if (bonusItem.imageUrl().isNotEmpty()) {
                    AsyncImage(
                        model = bonusItem.imageUrl(),
                        contentDescription = bonusItem.imageUrl(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.d()
                    )
                } else {
                    Image(
                        painter = painterResource(bonusItem.imageRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.a()
                    )
                }

                // Status badge
                if (bonusItem.hasStatus()) {
                    // The badge is drawn only when the bonus has a status. It is aligned inside
                    // the image Box with 8dp start and 24dp bottom padding.
                    BonusStatus(
                        bonusItem,
                        Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.d())
                    )
                }
            }
            // Bonus info and ID
            bonusInfoAndIdText(
                bonusItem,
                modifier = Modifier,
            )
            // This composable matches EldeNexGeneralContentSportFreeAmountInfo except for this
            // padding, which uses horizontalPadding here and contentPadding there.
            BonusActiveFrom(
                bonusItem,
                modifier = Modifier.padding(horizontal = AppColors.horizontalPadding()),
            )
            // Bottom section with wagering
            bonusAmountCardByType(
                bonus = bonusItem,
                onClick = onClick,
            )
        }
        // DateComponent is placed after the Column inside the TopStart Box, so it is drawn on top
        // of the image's top-start corner rather than below the content.
        DateComponent(bonusItem, onTerminate = onTerminate)
    }
}

@Composable
@NonRestartableComposable
private fun EldeNexGeneralContentSportFreeAmountInfo(
    bonusItem: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
    onTerminate: () -> Unit = { }
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column {

            // Image with status badge overlay
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Same image fallback as the casino variant: a remote URL when present, otherwise
                // the local drawable.
                if (bonusItem.imageUrl().isNotEmpty()) {
                    AsyncImage(
                        model = bonusItem.imageUrl(),
                        contentDescription = bonusItem.imageUrl(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.d()
                    )
                } else {
                    Image(
                        painter = painterResource(bonusItem.imageRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.a()
                    )
                }

                // Status badge
                if (bonusItem.hasStatus()) {
                    BonusStatus(
                        bonusItem,
                        Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.d())
                    )
                }
            }
            // Bonus info and ID
            bonusInfoAndIdText(
                bonusItem,
                modifier = Modifier,
            )
            BonusActiveFrom(
                bonusItem,
                modifier = Modifier.padding(horizontal = AppColors.contentPadding()),
            )
            // Bottom section with wagering
            bonusAmountCardByType(
                bonus = bonusItem,
                onClick = onClick,
            )
        }
        // DateComponent is drawn last so it overlays the image, as in the casino wager variant.
        DateComponent(bonusItem, onTerminate = onTerminate)
    }
}

@Composable
fun SportFreeBetInfo(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        // BonusInfoContent and the remaining card both get the caller's modifier, so any size or
        // padding in it applies to each separately.
        BonusInfoContent(bonus,modifier)

        if (bonus.hasRemaining()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.f(), MaterialTheme.shapes.c()),
                shape = MaterialTheme.shapes.c(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.L()
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier
                        .padding(AppColors.contentPadding()),
                    count = bonus.remainingAmount().toDoubleOrZero(),
                    title = TranslationsPrefService.offers.remaining,
                    all = bonus.totalAmount().toDoubleOrZero(),
                    currency = bonus.currency().orEmpty(),
                    betType = bonus.betType()
                )
            }
        }
    }
}

@Composable
@NonRestartableComposable
fun bonusInfoAndIdText(
    bonus: BonusEntity,
    modifier: Modifier = Modifier
) {
    // An empty title produces no Text at all instead of an empty line. Long titles are cut to one
    // line with an ellipsis.
    if (bonus.title().isNotEmpty())
        Text(text = bonus.title(),
            style = AppTypography.titleStyle,
            color = AppColors.titleColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = modifier
        )
}

@Composable
fun bonusAmountCardByType(
    bonus: BonusEntity,
    onClick: ((BonusEntity) -> Unit)?,
) {
    // A zero-radius shape is shared by the card, the clip and the gradient border, so all three
    // keep the same square corners.
    val shape = RoundedCornerShape(0.dp)
    // collectableAmount takes priority: when it is non-null, the collect row is shown and
    // addedAmount is ignored. When both are null, nothing is drawn at all.
    if (bonus.collectableAmount() != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            shape = shape,
        ) {
            // clip comes before border and background, so both gradients are drawn inside the same
            // shape. The 52dp height keeps both branches the same height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(shape)
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                OffersAccentYellowDark,
                                OffersBorderBlue,
                                OffersAccentYellowDark
                            )
                        ),
                        shape = shape
                    )
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                GradientTop,
                                GradientMid,
                                GradientBottom
                            )
                        ),
                    )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Both halves use weight(1f), so the row is split equally: the amount text
                    // fills the left half and the collect button fills the right half.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        AddMoneyText(
                            countPrefix = "+".plus(
                                formatMoney(
                                    amount = (bonus.collectableAmount() ?: 0.0).toDouble(),
                                    currency = bonus.currency() ?: "",
                                    includeCurrency = true
                                )
                            )
                        )
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Button(
                            onClick = { onClick?.invoke(bonus) ?: noOpAction() },
                            colors = ButtonDefaults.buttonColors(
                                contentColor = OffersAccentDeep
                            ),
                            modifier = Modifier
                                .padding(12.dp)
                                .heightIn(min = 32.dp)
                                .clip(RoundedCornerShape(0.dp)),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            Text(
                                text = TranslationsPrefService.getBalance().collect,
                                style = AppTypography.styles.variant1,
                                modifier = Modifier.padding(
                                    horizontal = 14.dp,
                                    vertical = 2.dp
                                )
                            )
                        }
                    }
                }
            }
        }
    } else if (bonus.addedAmount() != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            shape = shape,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(shape)
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                OffersAccentYellowDark,
                                OffersBorderBlue,
                                OffersAccentYellowDark
                            )
                        ),
                        shape = shape
                    )
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                GradientTop,
                                GradientMid,
                                GradientBottom
                            )
                        ),
                    ),
                contentAlignment = Alignment.Center
            ) {
                AddMoneyText(
                    countPrefix = "+".plus(
                        formatMoney(
                            amount = bonus.addedAmount().toDoubleOrZero(),
                            currency = bonus.currency() ?: "",
                            includeCurrency = true
                        )
                    )
                )
            }
        }
    }
}

@NonRestartableComposable
@Composable
private fun BonusInfoContent(bonus: BonusEntity, modifier: Modifier) {
    Column {
        // The free-bet icon is always shown. The caller's modifier is applied here with 8dp top
        // padding, and the callers pass that same modifier to their remaining-amount Card.
        Image(
            modifier = modifier
                .padding(top = 8.dp),
            painter = painterResource(com.selvetia.casino.feature.eldenex.R.drawable.ic_free_bet),
            contentDescription = "Free Bet Icon"
        )
    }
}
