/*
 * Renders sport bonus detail sections with Jetpack Compose. Two of the composables share one
 * layout: the bonus info content on top, then, only while the bonus is active, a flat card holding
 * a progress component built from the entity's amounts, with nullable numbers passed through
 * orZero and a null currency turned into an empty string. The third stacks a banner image, an
 * optional version-2 pill, id text, info and an amount card, and lays a status text holder over
 * them. Labels are read from TranslationsPrefService.offers each time these composables run.
 */
package rv

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.bonus.progress.EldeNexGeneralStatusComponent
import app.bonus.progress.PlayableStatusComponent
import app.bonus.progress.WageringStatusComponent
import app.bonus.ui.BonusFreeBetPill
import app.bonus.ui.EldeNexStatusTextV2Holder
import app.util4.orZero
import app.promo.cardPadding
import app.promo.horizontalPadding
import casino.bonus.cu.BonusInfoContent

// ------------------------------------------------------------------------
// SportFreeBetInfoDetail
// ------------------------------------------------------------------------

@Composable
fun SportFreeBetInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
) {
    // The caller's modifier is applied to both the info content and the card below, so any padding
    // or size in it affects each of them separately.
    Column {
        SportFreeBetInfoContent(bonus, modifier)

        // An inactive bonus shows only the info content, with no progress card.
        if (bonus.isActive) {
            // A zero-width transparent border and zero elevation make the card flat, so only its
            // onPrimary container colour sets it apart from the background.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimary
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // The arguments are positional: remaining amount, the "remaining" label, total
                // amount, currency and type text. For example, a null remainAmount with an amount
                // of 50 passes 0 and 50.
                EldeNexGeneralStatusComponent(
                    Modifier.padding(cardPadding),
                    bonus.remainAmount.orZero(),
                    TranslationsPrefService.offers.remaining,
                    bonus.amount.orZero(),
                    bonus.currency.orEmpty(),
                    bonus.typeText
                )
            }
        }
    }
}

@Composable
@NonRestartableComposable
private fun EldeNexGeneralContentSportFreeBetInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onBonusDetailClick: ((BonusEntity) -> Unit)? = null,
    onTypeCardClick: () -> Unit = {}
) {
    Box(modifier = modifier) {
        Column {
            Box {
                // A non-empty banner URL is loaded asynchronously. Otherwise the local drawable
                // typeLabelRes is shown. Both keep a 2:1 ratio, so a 360dp width gives 180dp of
                // height, but the remote image fills the width while the local one is cropped.
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    Image(
                        painter = painterResource(entity.typeLabelRes),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop
                    )
                }
                // V2 Pill Badge
                if (entity.isVersion2) {
                    // The pill comes after the image in the same Box, so it is drawn over the
                    // image's bottom-left corner, 8dp in from the start and 24dp up from the
                    // bottom.
                    BonusFreeBetPill(
                        entity = entity,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            // These sections stack top to bottom in call order beneath the image box. Only the
            // info content gets the horizontal padding.
            BonusInfoAndIdText(entity, Modifier)
            BonusInfoContent(entity, Modifier.padding(horizontal = horizontalPadding))
            BonusAmountCardByType(entity, onBonusDetailClick)
        }
        // This holder is a second child of the outer Box, after the Column, so it is drawn on top
        // of the whole column rather than below it.
        EldeNexStatusTextV2Holder(entity, onTypeCardClick)
    }
}

// ------------------------------------------------------------------------
// SportRealWager
// ------------------------------------------------------------------------

@Composable
private fun SportRealWager(
    entity: BonusEntity,
    isWagering: Boolean,
    modifier: Modifier = Modifier,
) {
    // This follows the same layout as SportFreeBetInfoDetail, but the card's content depends on
    // isWagering.
    Column {
        SportFreeBetInfoContent(entity, modifier)

        if (entity.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimary
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // Both branches pass playedTurnoverAmount and turnoverAmount. Only the wagering
                // component also gets the turnover factor and the turnover-requirement title,
                // while the playable component gets the wagering-amount label.
                if (isWagering) {
                    WageringStatusComponent(
                        modifier = Modifier.padding(cardPadding),
                        remainingPlayedAmount = entity.playedTurnoverAmount.orZero(),
                        fullTurnoverRequirement = entity.turnoverAmount.orZero(),
                        wageringTurnoverRequirementFactor = entity.wageringTurnoverFactor,
                        bonusCurrency = entity.currency.orEmpty(),
                        cardTitle = TranslationsPrefService.offers.turnoverRequirement,
                        bonusTitle = entity.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                    )
                } else {
                    PlayableStatusComponent(
                        modifier = Modifier.padding(cardPadding),
                        wageredAmount = entity.playedTurnoverAmount.orZero(),
                        fullTurnoverRequirement = entity.turnoverAmount.orZero(),
                        bonusCurrency = entity.currency.orEmpty(),
                        bonusTitle = entity.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        wageringRequirementText = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}
