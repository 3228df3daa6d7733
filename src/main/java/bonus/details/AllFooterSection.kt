/*
 * Renders parts of the bonus details footer in Compose. BonusTypeAssociatedContent picks one
 * detail composable for each bonus type and passes it the bonus, a shared padding modifier and,
 * for the wagering kinds, the expanded flag. ContributionPercent draws a percentage pill with an
 * arrow beneath it, and FooterGameIcon draws a framed game icon. The three share no state, so they
 * can be called in any order, and each takes its colors and shapes from MaterialTheme.
 */
package bonus.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import dimens.sidePadding
import dimens.topPadding
import app.resources.DrawableResources
import eldenex.components.SportRealWagerDetail as sportRealWagerDetail
import eldenex.components.SportStandardWagerDetail as sportStandardWagerDetail
import eldenex.components.SportFreeBetInfoDetail as sportFreeBetInfoDetail
import eldenex.components.CasinoRealWagerInfoDetail as casinoRealWagerInfoDetail
import eldenex.components.casinoStandardWagerInfoDetail
import eldenex.components.SportFreeAmountInfoDetail as sportFreeAmountInfoDetail
import eldenex.components.casinoFreeSpinInfoDetail
import eldenex.components.casinoFreeBetInfoDetail

/**
 * The caller's modifier applies only to the outer Column, and each detail composable gets its own
 * padding modifier, so the two never combine. isExpanded reaches the wagering and real-money
 * renderers under different parameter names, and the free bet, free spin and free amount renderers
 * never receive it.
 */
@Composable
fun BonusTypeAssociatedContent(
    bonus: BonusEntity,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Built from a fresh Modifier rather than from the parameter, with side padding at start
        // and end, top padding above and no bottom padding.
        val modifierToPass = Modifier.padding(
            start = sidePadding(),
            end = sidePadding(),
            top = topPadding(),
        )
        // Several types share one renderer. All, RealMoney and SportRealWagering all go to
        // sportRealWagerDetail, and Wagering, WagerCasinoV2 and WagerMixedV2 all go to
        // casinoStandardWagerInfoDetail. For example, a Wagering bonus with isExpanded true
        // renders casinoStandardWagerInfoDetail with wagering = true.
        when (bonus.type) {
            BonusUIType.All, BonusUIType.RealMoney -> sportRealWagerDetail(
                bonus = bonus,
                modifier = modifierToPass,
                isTurnoverMode = isExpanded
            )

            BonusUIType.SportWagering, BonusUIType.WagerSportV2 -> sportStandardWagerDetail(
                bonus = bonus,
                modifier = modifierToPass,
                isCasino = isExpanded
            )

            BonusUIType.SportRealWagering -> sportRealWagerDetail(
                bonus = bonus,
                modifier = modifierToPass,
                isTurnoverMode = isExpanded
            )

            BonusUIType.SportFreeBet -> sportFreeBetInfoDetail(
                bonus = bonus,
                modifier = modifierToPass,
            )

            BonusUIType.RealWagering -> casinoRealWagerInfoDetail(
                bonus = bonus,
                modifier = modifierToPass,
                useTurnover = isExpanded
            )

            BonusUIType.Wagering,
            BonusUIType.WagerCasinoV2,
            BonusUIType.WagerMixedV2 -> casinoStandardWagerInfoDetail(
                bonus = bonus,
                modifier = modifierToPass,
                wagering = isExpanded
            )

            // CombinationSpinV2 is drawn with the free-amount detail, not the free-spin one.
            BonusUIType.FreeAmount, BonusUIType.CombinationSpinV2 -> sportFreeAmountInfoDetail(
                bonus = bonus,
                modifier = modifierToPass
            )

            BonusUIType.FreeSpin -> casinoFreeSpinInfoDetail(
                bonus = bonus,
                modifier = modifierToPass,
            )

            BonusUIType.FreeBet,
                -> casinoFreeBetInfoDetail(
                bonus = bonus,
                modifier = modifierToPass,
            )
        }
    }
}

/**
 * Shows the integer as given, so 25 becomes the text "25%". No range check is made on the value.
 */
@Composable
fun ContributionPercent(
    percent: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background is applied before the padding, so the primary fill reaches under the 4dp
        // side inset. Long text is cut with an ellipsis instead of wrapping onto a second line.
        Text(
            text = "$percent%",
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = MaterialTheme.shapes.small
                )
                .padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
        // The arrow is held to 6dp wide and uses the same primary tint as the pill, so the two
        // read as one marker.
        Icon(
            painter = painterResource(DrawableResources.bonus_contribution_arrow),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize()
                .width(6.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * iconRes goes straight to painterResource, so it must be a drawable resource id. Padding comes
 * before size, so the card is 40dp square and keeps 2dp of space on each side.
 */
@Composable
fun FooterGameIcon(iconRes: Int) {
    Card(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 0.dp)
            .size(40.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        // The 24dp image is centred in the 40dp card, which leaves 8dp on every side. The
        // transparent container shows whatever lies behind the card.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
