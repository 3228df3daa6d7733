package eldenex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Sport real-wager card: a 2:1 banner with an optional status badge, then info, name and amount,
 * with the date component drawn over the top.
 */
@Composable
private fun GeneralContentSportRealWager(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onAmountClick: ((BonusEntity) -> Unit)? = null,
    onDateClick: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Icon
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // A non-empty banner URL loads the remote image, otherwise the bonus-type drawable
                // is shown. Both are forced to 2:1, so the height is the same either way, e.g.
                // 360dp wide gives 180dp tall.
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    TSportRegroupRenderMainAsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.typeLabelRes),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The status badge is shown only for version-2 bonuses. It sits inside the banner
                // Box, aligned bottom-start and raised 24dp from the image's lower edge.
                if (entity.isVersion2) {
                    EldeNexStatus(
                        bonusEntity = entity,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            // A fresh Modifier is passed because the caller's modifier is already applied to the
            // outer Box.
            bonusInfoAndIdText(entity, Modifier)
            GeneralBonusNameText(
                bonus = entity,
                modifier = Modifier.padding(horizontal = DialogUtils.horizontalPadding())
            )
            bonusAmountCardByType(entity, onAmountClick)
        }

        // This is a sibling of the Column inside the Box, so it is drawn after it and overlays the
        // banner rather than stacking below it.
        DateComponent(entity, onDateClick)
    }
}

@Composable
fun SportRealWagerDetail(
    bonus: BonusEntity,
    modifier: Modifier,
    isTurnoverMode: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The same caller modifier is applied here and again to the Card, so any padding it
        // carries affects both.
        bonusInfoContent(bonus, modifier)

        // Details of Turnover information
        if (bonus.isActive == true) {
            // isActive is nullable, and both null and false hide the turnover card.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Green, MaterialTheme.shapes.large),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                if (isTurnoverMode) {
                    // The remaining amount comes from turnoverLeft on the entity, not from
                    // subtracting the two parsed amounts.
                    TurnoverPlayedTurnoverLeft(
                        modifier = Modifier.padding(DialogUtils.contentPadding()),
                        totalTurnover = NumberUtils.parseDouble(bonus.turnoverAmount),
                        playedTurnover = NumberUtils.parseDouble(bonus.playedTurnoverAmount),
                        remainingTurnover = bonus.turnoverLeft,
                        currencySymbol = bonus.currency.orEmpty(),
                        playedTurnoverLabel = bonus.typeText,
                        turnoverLeftLabel = TranslationsPrefService.offers.remaining,
                        totalTurnoverLabel = TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    // Progress mode takes no remaining amount and labels the total as the wagering
                    // amount instead of the turnover requirement.
                    TurnoverPlayedProgress(
                        modifier = Modifier.padding(DialogUtils.contentPadding()),
                        totalTurnover = NumberUtils.parseDouble(bonus.turnoverAmount),
                        playedTurnover = NumberUtils.parseDouble(bonus.playedTurnoverAmount),
                        currencySymbol = bonus.currency.orEmpty(),
                        playedTurnoverLabel = bonus.typeText,
                        turnoverLeftLabel = TranslationsPrefService.offers.remaining,
                        totalTurnoverLabel = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

@Composable
private fun GeneralContentSportStandardWager(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onAmountClick: ((BonusEntity) -> Unit)? = null,
    onDateClick: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Icon
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    TSportRegroupRenderMainAsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.typeLabelRes),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (entity.isVersion2) {
                    EldeNexStatus(
                        bonusEntity = entity,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            // This is the only difference from the real-wager layout: the name text uses
            // contentPadding, not horizontalPadding.
            GeneralBonusNameText(
                bonus = entity,
                modifier = Modifier.padding(horizontal = DialogUtils.contentPadding())
            )
            bonusAmountCardByType(entity, onAmountClick)
        }

        DateComponent(entity, onDateClick)
    }
}
