/*
 * Renders direct jackpots as an optional row of tabs, one per wrapper entity, above a pager for
 * whichever wrapper is selected. RenderPager hands the list to CasinoJackpotTabs, which keeps the
 * selected wrapper in saveable state, re-picks it when the list changes, and chooses jackpotPager
 * for sport wrappers or CasinoJackPotPager for the rest. The casino pager builds one JackPotItem
 * page per casino jackpot: background art, optional logo, title, the amount and currency from
 * JackPotText, and an optional ProviderItem strip. Clicks in either pager report the selected
 * wrapper rather than the individual jackpot.
 */
package jackpot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import game.jackpot.ProviderCategory
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity
import amount.AnimatedJackpotAmount
import app.common.CurrencySymbols
import app.promo.AppColors
import dimens.edgeSpacing
import androidx.compose.material3.HorizontalDivider as divider
import jackpot.ui2.jackPotTitle
import jackpot.ui2.jackpotPager
import resources.R
import effects.shimmerEffect
import app.tabs.CuTabItem

/**
 * Stateless itself; the selected tab lives in composition state inside CasinoJackpotTabs, so each
 * call site keeps its own selection.
 */
internal class DefaultDirectJackpot : DirectJackpots {

    /**
     * Delegates to the list extension; the sport item callback there keeps its no-op default.
     */
    @Composable
    override fun RenderPager(
        modifier: Modifier,
        jackpotsTypes: List<DirectJackpotsWrapperEntity>,
        onJackPotItemClick: (DirectJackpotsWrapperEntity) -> Unit
    ) = jackpotsTypes.CasinoJackpotTabs(modifier, onJackPotItemClick)

    /**
     * A null list draws nothing, an empty list draws a 76 dp box with shimmerEffect applied, and a
     * non-empty list draws the pager.
     */
    @Composable
    private fun CasinoJackPotPager(
        title: String,
        jackpots: List<JackpotEntity.Casino>?,
        modifier: Modifier = Modifier,
        onItemClick: (JackpotEntity.Casino) -> Unit
    ) {
        if (!jackpots.isNullOrEmpty()) {
            // The page count comes from the lambda, so it follows the list size on recomposition;
            // each page shows one casino jackpot at a fixed 58 dp height.
            HorizontalPager(
                state = rememberPagerState { jackpots.size },
                modifier = modifier
                    .padding(vertical = AppColors.spacing())
                    .fillMaxWidth(),
                contentPadding = PaddingValues(start = edgeSpacing, end = AppColors.spacing()),
            ) { page ->
                JackPotItem(
                    title = title,
                    item = jackpots[page],
                    modifier = Modifier.height(58.dp),
                    onItemClick = onItemClick
                )
            }
        } else if (jackpots != null) Box(
            Modifier
                .padding(start = AppColors.screenPadding(), end = AppColors.spacing())
                .fillMaxWidth()
                .height(76.dp)
                .shimmerEffect()
        )
    }

    /**
     * Receiver is the full wrapper list; the composable shows tabs for it and the jackpots of the
     * one wrapper held in entity.
     */
    @Composable
    private fun List<DirectJackpotsWrapperEntity>.CasinoJackpotTabs(
        modifier: Modifier = Modifier,
        onJackPotClick: (DirectJackpotsWrapperEntity) -> Unit = {},
        onItemClick: (JackpotEntity.Sport) -> Unit = {}
    ) {
        // Starts as null, so nothing below the tabs is shown until the effect below assigns a
        // wrapper.
        var entity by rememberSaveable { mutableStateOf<DirectJackpotsWrapperEntity?>(null) }

        // Keyed on the list itself, so the check reruns whenever a list that is not equal to the
        // previous one arrives.
        LaunchedEffect(this) {
            // Example: saved B, new list [A, C]; contains(B) is false, so entity becomes A. A
            // saved wrapper with no jackpots is also replaced, even if it is still in the list.
            if (entity?.jackpots.isNullOrEmpty() || !contains(entity)) {
                // On an empty list firstOrNull gives null, which clears the selection.
                entity = firstOrNull()
            }
        }

        Column(
            modifier = modifier
                .padding(top = edgeSpacing)
        ) {
            // With a single wrapper the tab row is skipped and only its jackpots are shown.
            if (size > 1) {
                LazyRow(
                    modifier = Modifier
                        .padding(bottom = AppColors.spacing())
                        .fillMaxWidth()
                        .height(32.dp)
                        .padding(start = edgeSpacing, end = AppColors.spacing()),
                ) {
                    // isSelected compares by type, so two wrappers sharing a type both appear
                    // selected.
                    items(this@CasinoJackpotTabs) { item ->
                        CuTabItem(
                            showImage = true,
                            showLabel = true,
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(end = AppColors.spacing()),
                            label = item.name,
                            isSelected = entity?.type == item.type,
                            imageUrl = item.image,
                        ) {
                            // Selecting a tab only swaps entity; the pager below recomposes from
                            // the new wrapper's jackpots.
                            entity = item
                        }
                    }
                }
            }

            // apply makes type, jackpots and name refer to the selected wrapper, not to the
            // receiver list.
            entity?.apply {
                // Guards against a stale saved wrapper while the list is empty, before the effect
                // has cleared it.
                if (this@CasinoJackpotTabs.isNotEmpty()) {
                    // Sport wrappers keep only Sport jackpots and the rest keep only Casino ones;
                    // if filtering leaves none, nothing is drawn for that wrapper.
                    if (type == ProviderCategory.Sport) {
                        // Both branches' click lambdas ignore the clicked jackpot and pass the
                        // current wrapper to onJackPotClick.
                        jackpots?.filterIsInstance<JackpotEntity.Sport>()
                            .takeIf { !it.isNullOrEmpty() }
                            ?.let { sportJackpots ->
                                jackpotPager(
                                    sportJackpots,
                                    modifier = modifier,
                                    onClick = {
                                        entity?.let(onJackPotClick)
                                    },
                                )
                            }
                    } else jackpots?.filterIsInstance<JackpotEntity.Casino>()
                        .takeIf { !it.isNullOrEmpty() }
                        ?.let { casinoJackpots ->
                            CasinoJackPotPager(
                                title = name.orEmpty(),
                                jackpots = casinoJackpots,
                                modifier = Modifier.fillMaxWidth(),
                                onItemClick = {
                                    entity?.let(onJackPotClick)
                                },
                            )
                        }
                }
            }
        }
    }

    /**
     * One pager page: the wrapper title, this jackpot's amount and currency, and optional logo and
     * provider art.
     */
    @Composable
    private fun JackPotItem(
        title: String,
        item: JackpotEntity.Casino,
        modifier: Modifier = Modifier,
        onItemClick: (JackpotEntity.Casino) -> Unit,
    ) {
        // Padding comes before clickable and background, so the end gap is neither tappable nor
        // painted.
        Box(
            modifier = modifier
                .padding(end = AppColors.spacing())
                .clickable { onItemClick(item) }
                .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.medium)
        ) {
            // Shifted up by 1 dp over the outer surfaceVariant background, so a 1 dp strip of the
            // outer color shows along the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-1).dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colorScheme.primaryContainer,
                                MaterialTheme.colorScheme.primaryContainer
                            )
                        ),
                        MaterialTheme.shapes.medium
                    )
            ) {
                // Declared first in the Box, so it is drawn beneath the Row; it scales to the item
                // height, sits at the right edge at half opacity.
                Image(
                    painter = painterResource(R.drawable.jackpot_item_bg),
                    contentDescription = title,
                    modifier = Modifier
                        .padding(vertical = AppColors.spacing())
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .alpha(0.5f),
                    contentScale = ContentScale.FillHeight
                )
                // Items are centered vertically within the full item height.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Without iconRes no logo slot is laid out and the text column starts at the
                    // left edge.
                    item.iconRes?.let { logo ->
                        Image(
                            painter = painterResource(logo),
                            contentDescription = "JackPot",
                            modifier = Modifier
                                .padding(AppColors.iconPadding())
                                .size(40.dp)
                                .fillMaxHeight()
                        )
                    }
                    // Takes all width left after the logo; the 40 dp end padding keeps its
                    // centered text away from the right side.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 40.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        jackPotTitle(title, Modifier.padding(top = 2.dp))
                        // The currency code is looked up here and again inside JackPotText on the
                        // result.
                        JackPotText(
                            amount = item.jackpotAmount,
                            currency = CurrencySymbols.currencyCodeFor(item.currency),
                            rounding = item.rounding,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                        )
                        // The provider strip appears only when providerImage is set, under the
                        // amount.
                        item.providerImage?.let { image ->
                            ProviderItem(painterResource(image))
                        }
                    }
                }
            }
        }
    }

    /**
     * Amount color defaults to Unspecified, leaving AnimatedJackpotAmount to pick one; the
     * currency defaults to onSurface.
     */
    @Composable
    private fun JackPotText(
        amount: Double,
        currency: String?,
        rounding : Int,
        modifier: Modifier = Modifier,
        amountColor: Color = Color.Unspecified,
        currencyColor: Color = MaterialTheme.colorScheme.onSurface,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The third argument is the negation of BuildConfigApp.IS_NEW_PLAT, so it is fixed by
            // the build configuration.
            AnimatedJackpotAmount(amount, rounding, !BuildConfigApp.IS_NEW_PLAT, amountColor)

            // A null currency becomes an empty string before lookup; the explicit 20 sp and bold
            // override the titleMedium size and weight.
            Text(
                text = CurrencySymbols.currencyCodeFor(currency.orEmpty()),
                modifier = Modifier.padding(start = 4.dp),
                color = currencyColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    /**
     * Draws the provider icon flanked by two short lines, all in the outline color.
     */
    @Composable
    private fun ProviderItem(
        providerImage: Painter,
        modifier: Modifier = Modifier
    ) {
        // Total width is 24 + 13 dp per side plus the icon, centered within the caller's width.
        Row(
            modifier = modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The divider alias takes a 0.5 dp thickness and outline color positionally; the 13 dp
            // end padding spaces it from the icon.
            divider(
                Modifier
                    .padding(end = 13.dp)
                    .width(24.dp),
                0.5.dp,
                MaterialTheme.colorScheme.outline
            )
            // Tinting recolors the provider painter to outline, so its own colors are not shown.
            Icon(
                painter = providerImage,
                contentDescription = "provider",
                tint = MaterialTheme.colorScheme.outline
            )
            // Mirrors the left line with start padding so the icon sits centered between them.
            divider(
                Modifier
                    .padding(start = 13.dp)
                    .width(24.dp),
                0.5.dp,
                MaterialTheme.colorScheme.outline
            )
        }
    }
}
