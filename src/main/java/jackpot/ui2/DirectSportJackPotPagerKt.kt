/*
 * Renders a horizontally swipeable strip of sport jackpot cards. jackpotPager keeps a pager state
 * sized to the list and draws one 56dp card per entry through showSportJackPotItem. Each card
 * layers an optional background image, an optional icon, and the animated amount with a currency
 * code from jackPotText. Tapping a card hands that card's Sport entry back to the caller's
 * onClick. Each page reads its entry by index from the same list that sets the page count.
 */
package jackpot.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.CurrencySymbols
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.jackpot.domain.entity.JackpotEntity
import feature.toggles.AnimatedDouble

@Composable
fun jackpotPager(
    jackPotData: List<JackpotEntity.Sport>,
    modifier: Modifier = Modifier,
    hidePager: Boolean = false,
    onClick: (sport: JackpotEntity.Sport) -> Unit,
) {
    // An empty list composes nothing at all, so no pager state is remembered and no space is
    // taken.
    if (jackPotData.isNotEmpty()) {
        // The state is remembered outside the hidePager check, so it survives while the pager is
        // hidden and the same state is used again when the pager reappears.
        val pagerState = rememberPagerState(
            pageCount = { jackPotData.size },
        )
        if (!hidePager) {
            // Content padding adds the horizontal padding at the start and the spacing at the end,
            // and each card adds its own end spacing as the gap between pages.
            HorizontalPager(
                state = pagerState,
                modifier = modifier.padding(vertical = AppColors.spacing()).fillMaxWidth(),
                contentPadding = PaddingValues(start = AppColors.horizontalPadding, end = AppColors.spacing()),
            ) { page ->
                jackPotData[page].showSportJackPotItem(
                    modifier = Modifier.height(56.dp),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Shows the animated jackpot amount beside a dimmer currency label, centered in one row. A null
 * text is drawn as an empty string, so the label Text is always composed.
 */
@Composable
private fun jackPotText(modifier: Modifier = Modifier, amount: Double, text: String?, rounding: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The amount and rounding pass straight through to AnimatedDouble, which draws the number
        // in bold white at 22sp.
        AnimatedDouble(
            amount,
            rounding,
            false,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = text ?: "",
            modifier = Modifier.padding(start = 4.dp),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws one jackpot card for this Sport, and tapping anywhere on it passes the receiver itself to
 * onClick. The pager call leaves showTitle at false, so the sports title appears only when a
 * caller sets it.
 */
@Composable
private fun JackpotEntity.Sport.showSportJackPotItem(
    modifier: Modifier = Modifier,
    showTitle: Boolean = false,
    onClick: (JackpotEntity.Sport) -> Unit,
) {
    Card(
        modifier = modifier
            .padding(end = AppColors.spacing())
            .fillMaxWidth()
            .clickable { onClick(this) }
            .background(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surface)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The background image is optional and fills the whole card, cropped. It is drawn
            // before the Row, so it sits behind the icon and the text.
            backgroundRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "JackPot",
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.CenterEnd),
                    contentScale = ContentScale.Crop
                )
            }
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional. When it is absent, the weighted column takes the freed
                // width.
                iconRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = "JackPot",
                        modifier = Modifier
                            .padding(AppColors.spacingMedium)
                            .size(40.dp)
                            .fillMaxHeight()
                    )
                }
                // weight(1f) gives the column all the width left after the icon, and the 40dp end
                // padding keeps the centered text clear of the card's right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .padding(end = 40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (showTitle) {
                        jackPotTitle(
                            TranslationsPrefService.mainMenu.sports,
                            Modifier.padding(top = 6.dp)
                        )
                    }
                    // The amount and rounding come from this entity, and the label comes from
                    // CurrencySymbols.getCurrencyCode().
                    jackPotText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        amount = jackpotAmount,
                        text = CurrencySymbols.getCurrencyCode(),
                        rounding = rounding
                    )
                }
            }
        }
    }
}
