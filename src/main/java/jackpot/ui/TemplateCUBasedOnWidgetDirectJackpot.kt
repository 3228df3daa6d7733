/*
 * Draws the lobby's direct-jackpot widget as tabs over a horizontal pager of jackpot cards.
 * RenderPager hands the jackpot groups to casinoJackpotTabs, which keeps the selected group in
 * saveable state and draws a tab row when there are at least two groups. Below the tabs it pages
 * the selected group's jackpots: Sport groups go to jackpotPager, and any other group has its
 * Casino entries paged by casinoJackPotPager. Each casino card is built by invokeJackPotItem from
 * jackPotText and providerItem. A tap on any card reports the whole selected group, not the single
 * jackpot.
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
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity
import game.jackpot.ProviderCategory
import jackpot.ui2.jackPotTitle
import jackpot.ui2.jackpotPager
import app.common.CurrencySymbols
import com.selvetia.melbetgh.R
import app.tabs.CuTabItem
import dimens.paddingLarge
import dimens.paddingMedium
import dimens.spacingSmall as paddingSmall
import dimens.spacingTiny as paddingTiny
import androidx.compose.material3.HorizontalDivider as Divider
import effects.shimmerEffect
import amount.AnimatedJackpotAmount

/**
 * The class holds no fields, so all selection state lives in composition inside casinoJackpotTabs.
 */
class TemplateCUBasedOnWidgetDirectJackpot : LobbyDirectJackpots {

    @Composable
    private fun casinoJackPotPager(
        title: String,
        list: List<JackpotEntity.Casino>?,
        modifier: Modifier = Modifier,
        onJackPotItemClick: (JackpotEntity.Casino) -> Unit,
    ) {
        // Three outcomes: a non-empty list gives a pager, an empty list gives a 76dp shimmer
        // placeholder, and a null list draws nothing.
        if (!list.isNullOrEmpty()) {
            // The page count is read through a lambda, so a list that changes size updates the
            // pager without recreating its state.
            val pagerState = rememberPagerState(
                pageCount = { list.size }
            )
            // The start padding is smaller than the end padding, so the first card sits closer to
            // the left edge and part of the next card shows on the right.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .padding(vertical = paddingMedium)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(start = paddingSmall, end = paddingMedium),
            ) { index ->
                invokeJackPotItem(
                    title,
                    list[index],
                    modifier = Modifier.height(58.dp)
                ) {
                    // Forwards the tapped Casino entry unchanged to the caller's handler.
                    onJackPotItemClick(it)
                }
            }
        } else if (list != null) {
            Box(
                Modifier
                    .padding(start = paddingLarge, end = paddingMedium)
                    .fillMaxWidth()
                    .height(76.dp)
                    .shimmerEffect()
            )
        }
    }

    @Composable
    private fun casinoJackpotTabs(
        list: List<DirectJackpotsWrapperEntity>,
        modifier: Modifier = Modifier,
        onJackPotItemClick: (DirectJackpotsWrapperEntity) -> Unit = {},
        onSportClick: (JackpotEntity.Sport) -> Unit = {},
    ) {
        // Stays null until the LaunchedEffect below runs, so the first frame shows the tabs but no
        // pager.
        var selectedTab by rememberSaveable { mutableStateOf<DirectJackpotsWrapperEntity?>(null) }
        // The icon and title flags come from the first group only and apply to every tab. An empty
        // list yields null, which the `== true` checks treat as false.
        val isTabIconOn = list.firstOrNull()?.isTabIconOn
        val isTabTitleOn = list.firstOrNull()?.isTabTitleOn

        // Re-runs whenever the list changes. The selection falls back to the first group when
        // nothing is selected, when the selected group has no jackpots, or when the list no longer
        // contains it. For example, with [A, B] and B selected, a new list [A, C] selects A. An
        // empty list sets it back to null.
        LaunchedEffect(list) {
            if (selectedTab != null) {
                if (selectedTab?.jackpots.isNullOrEmpty() || !list.contains(selectedTab)) {
                    selectedTab = list.firstOrNull()
                }
            } else {
                selectedTab = list.firstOrNull()
            }
        }

        Column(modifier.padding(top = paddingSmall)) {
            // With a single group no tabs are drawn, and its pager is shown directly.
            if (list.size > 1) {
                LazyRow(
                    modifier = Modifier
                        .padding(bottom = paddingMedium)
                        .fillMaxWidth()
                        .height(32.dp)
                        .padding(start = paddingSmall, end = paddingMedium),
                ) {
                    items(list) { themeData ->
                        val selected = selectedTab?.type == themeData.type
                        CuTabItem(
                            isTabIconOn == true,
                            isTabTitleOn == true,
                            Modifier
                                .fillMaxHeight()
                                .padding(end = paddingMedium),
                            themeData.name,
                            selected,
                            themeData.image,
                        ) {
                            // A tap replaces the selection. The value is saveable, so it survives
                            // recreation until the effect above resets it.
                            selectedTab = themeData
                        }
                    }
                }
            }
            if (list.isNotEmpty()) {
                // The group's type picks the pager, and filterIsInstance drops entries of the
                // other subtype. If no entries of the needed subtype remain, no pager is drawn at
                // all.
                if (selectedTab?.type == ProviderCategory.Sport) {
                    val filtered = selectedTab?.jackpots
                        ?.filterIsInstance<JackpotEntity.Sport>()
                    if (!filtered.isNullOrEmpty()) {
                        // The caller's modifier is passed through. The click ignores which sport
                        // item was tapped and reports the selected group.
                        jackpotPager(
                            filtered,
                            modifier,
                            onClick = {
                                selectedTab?.let { onJackPotItemClick(it) }
                            }
                        )
                    }
                } else {
                    val filtered = selectedTab?.jackpots
                        ?.filterIsInstance<JackpotEntity.Casino>()
                    if (!filtered.isNullOrEmpty()) {
                        // The group name becomes each card's title, or an empty string when no
                        // group is selected. The pager gets a fresh full-width modifier rather
                        // than the caller's.
                        casinoJackPotPager(
                            selectedTab?.name ?: "",
                            filtered,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            selectedTab?.let { onJackPotItemClick(it) }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun invokeJackPotItem(
        title: String,
        item: JackpotEntity.Casino,
        modifier: Modifier = Modifier,
        onClick: (JackpotEntity.Casino) -> Unit
    ) {
        // Modifier order matters here: the end padding comes before clickable and background. That
        // leaves the gap between cards neither tappable nor painted.
        Box(
            modifier = modifier
                .padding(end = paddingMedium)
                .clickable {
                    onClick(item)
                }
                .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.medium)
        ) {
            // The inner layer is shifted up 1dp over the surfaceContainer background, so a 1dp
            // strip of that colour shows along the card's bottom edge. The gradient uses the same
            // colour at both stops.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-1).dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.colorScheme.outlineVariant)
                        ),
                        MaterialTheme.shapes.medium
                    ),
            ) {
                // The decorative background image is pinned to the right edge at half opacity and
                // scaled to fit the card's height.
                Image(
                    painter = painterResource(R.drawable.jackpot_item_bg),
                    contentDescription = title,
                    modifier = Modifier
                        .padding(vertical = paddingMedium)
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .alpha(0.5f),
                    contentScale = ContentScale.Fit,
                )

                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // coin image
                    item.iconRes?.let {
                        // The coin icon is drawn only when the entry has an icon resource;
                        // otherwise the text column starts at the left.
                        Image(
                            painter = painterResource(it),
                            contentDescription = "JackPot",
                            modifier = Modifier
                                .padding(paddingTiny)
                                .size(40.dp)
                                .fillMaxHeight()
                        )
                    }

                    // The weight lets the text column take the width left after the coin icon. The
                    // 40dp end padding keeps the text clear of the right-side image.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 40.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        jackPotTitle(title, Modifier.padding(top = 2.dp))

                        // The currency passed here is already the result of
                        // CurrencySymbols.currencyCodeFor for the item's currency.
                        jackPotText(
                            item.jackpotAmount,
                            currency = CurrencySymbols.currencyCodeFor(item.currency),
                            rounding = item.rounding,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp)
                        )

                        // The provider strip appears only when the entry has a provider image
                        // resource.
                        item.providerImage?.let {
                            providerItem(painterResource(it), Modifier)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun jackPotText(
        amount: Double,
        currency: String?,
        rounding: Int,
        modifier: Modifier = Modifier,
        color: Color = Color.LightGray,
        currencyColor: Color = MaterialTheme.colorScheme.onSurface,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes the amount, the rounding value, the negation of BuildConfigApp.IS_NEW_PLAT and
            // the amount colour, in that order.
            AnimatedJackpotAmount(
                amount,
                rounding,
                !BuildConfigApp.IS_NEW_PLAT,
                color
            )

            // A null currency is turned into an empty string before the lookup, so the symbol text
            // is never null.
            val symbol = CurrencySymbols.currencyCodeFor(currency ?: "")

            // The symbol sits 4dp to the right of the amount. Its explicit size and weight
            // override those of the titleMedium style.
            Text(
                text = symbol,
                modifier = Modifier.padding(start = 4.dp),
                color = currencyColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Thin,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    @Composable
    private fun providerItem(image: Painter, modifier: Modifier = Modifier) {
        // Lays out a 24dp line, a 13dp gap, the provider icon, another 13dp gap and another 24dp
        // line. All parts are tinted with the outline colour.
        Row(
            modifier = modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(
                modifier = Modifier
                    .padding(end = 13.dp)
                    .width(24.dp),
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.outline,
            )

            Icon(
                painter = image,
                contentDescription = "provider",
                tint = MaterialTheme.colorScheme.outline
            )

            Divider(
                modifier = Modifier
                    .padding(start = 13.dp)
                    .width(24.dp),
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }

    /**
     * Entry point for the LobbyDirectJackpots contract. It delegates to casinoJackpotTabs and
     * leaves that method's onSportClick at its default no-op.
     */
    @Composable
    override fun RenderPager(
        modifier: Modifier,
        jackpotsTypes: List<DirectJackpotsWrapperEntity>,
        onJackPotItemClick: (DirectJackpotsWrapperEntity) -> Unit
    ) {
        casinoJackpotTabs(
            modifier = modifier,
            list = jackpotsTypes,
            onJackPotItemClick = onJackPotItemClick
        )
    }
}
