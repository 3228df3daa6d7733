/*
 * Renders a match's betting markets as a swipeable pager of stake rows, each page with a title, an
 * optional market icon and a bottom-sheet tooltip, and maps a MatchMarket to the icon and tooltip
 * texts shown for it. StakePager builds its page list from the markets, adding one trailing
 * default MatchMarket when the match has stakes. Each page either lays out its stakes through
 * StakeRow or shows EmptyDefaultMarketView, whose click calls onOtherStakesClick. The title and
 * icon are derived from the pager's current page, and tapping the icon fills four tooltip state
 * holders from the getTooltip and getBothTooltip functions before raising the sheet flag. The
 * sheet is drawn only while that flag is set and both the title and description are non-null, and
 * dismissing it clears the flag.
 */
package app.stake

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.ObservableBoolean
import bottomsheet.BottomSheet
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoType
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.common.ui.contentPadding
import dimens.itemPadding
import dimens.pagerHorizontalPadding
import dimens.pagerTopPadding
import dimens.stakeHorizontalPadding
import dimens.stakeRowBottomPadding
import app.util4.fillPlaceholders
import indicators.PagerIndicator
import app.market.MatchMarket
import ai.StakeItemView
import app.theme.ThemeWrapper
import app.theme.toComposeColor

/**
 * Lays out one page's stakes side by side and centred, giving each StakeItemView the same match
 * and isBlocked flag. A null or empty list yields an empty row that still takes its bottom
 * padding. StakePager passes itemPadding as spacing instead of the default stakeRowBottomPadding.
 */
@Composable
fun StakeRow(
    stakes: List<Stake>?,
    match: Match,
    isBlocked: ObservableBoolean,
    modifier: Modifier = Modifier,
    spacing: Dp = stakeRowBottomPadding
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = spacing),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null list skips the loop entirely instead of failing.
        stakes?.forEach { stake ->
            StakeItemView(
                stake,
                match,
                isBlocked,
                modifier = Modifier.padding(horizontal = stakeHorizontalPadding),
            )
        }
    }
}

/**
 * Placeholder page for a market with no stakes: a fixed 36 dp card reading "+", then the count,
 * then the translated live-markets text, so the default count of 0 reads "+0". StakePager passes
 * match.stakeCount and makes the whole card clickable to open the other markets.
 */
@Composable
private fun EmptyDefaultMarketView(
    modifier: Modifier = Modifier,
    count: Int = 0
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeWrapper.sportColors.primaryTone.toComposeColor())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(itemPadding),
            horizontalArrangement = Arrangement.Center
        ) {
            // The plus sign and the number are separate Text items, so only the number gets the 4
            // dp end gap before the label.
            Text("+", color = ThemeWrapper.sportColors.accentColor.toComposeColor(), fontSize = 12.sp)
            Text(
                text = count.toString(),
                modifier = Modifier.padding(end = 4.dp),
                color = ThemeWrapper.sportColors.accentColor.toComposeColor(),
                fontSize = 12.sp
            )
            Text(
                text = TranslationsPrefService.sportTranslations.liveMarketsAvailable,
                color = ThemeWrapper.sportColors.textShade.toComposeColor(),
                fontSize = 12.sp
            )
        }
    }
}

// Empty state
@Composable
private fun NoMarketAvailableView(modifier: Modifier = Modifier) {
    // Uses the same 36 dp shape and colour as EmptyDefaultMarketView but has no content; it is
    // used when there are no markets and no stakes at all.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeWrapper.sportColors.primaryTone.toComposeColor())
    ) {}
}

// Stake pager
@Composable
fun StakePager(
    markets: List<MatchMarket>,
    match: Match,
    isBlocked: ObservableBoolean,
    modifier: Modifier = Modifier,
    onOtherStakesClick: () -> Unit
) {
    // Null and empty stake lists both count as no stakes, which decides both the extra page and
    // the empty-state branch below.
    val hasStakes = !match.stakes.isNullOrEmpty()
    // The four tooltip texts persist across recompositions and are written only by the icon's
    // click handler; they keep their last values after the sheet is dismissed.
    var tooltipSubtitle by remember { mutableStateOf<String?>(null) }
    var tooltipDescription by remember { mutableStateOf<String?>(null) }
    var tooltipVarSubtitle by remember { mutableStateOf<String?>(null) }
    var tooltipVarDescription by remember { mutableStateOf<String?>(null) }
    // A fresh copy is made on each recomposition, so adding the extra page never changes the
    // caller's markets list. For example, two markets and a match with stakes give three pages,
    // the third being a default MatchMarket.
    val enhancedMarketList = markets.toMutableList()
    if (hasStakes) {
        // Extra last page that leads to the other markets
        enhancedMarketList.add(MatchMarket())
    }

    // The page count is the size of the enlarged list, so a match with stakes always has at least
    // one page.
    val pagerState =
        rememberPagerState { enhancedMarketList.size }
    // Market title, or the fallback when it is missing or empty
    val marketTitle by remember(markets) {
        // The fallback is read once when the remembered block is created, not on each page change.
        // A page whose stakeTypeName is null or empty shows marketTitleOther, and so does a
        // current page outside the list.
        val fallbackTitle = TranslationsPrefService.sportTranslations.marketTitleOther
        // derivedStateOf re-evaluates when pagerState.currentPage changes, so swiping updates the
        // title without re-running the remember block, which is rebuilt only when markets changes.
        derivedStateOf {
            enhancedMarketList.getOrNull(pagerState.currentPage)?.stakeTypeName
                ?.ifEmpty { fallbackTitle } ?: fallbackTitle
        }
    }
    val marketIconRes by remember(markets) {
        derivedStateOf {
            // This is null when getMarketIcon has no icon for the page, which also removes the
            // only way to open the tooltip.
            enhancedMarketList.getOrNull(pagerState.currentPage)?.let { getMarketIcon(it) }
        }
    }
    var sheet by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {

        // Market title with promotion icon and page indicator
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = marketTitle,
                    color = ThemeWrapper.sportColors.textShade.toComposeColor(),
                    fontSize = 12.sp
                )
                marketIconRes?.let { iconRes ->
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(20.dp)
                            .clickable {
                                // tooltip
                                tooltipSubtitle = getTooltipTitle(
                                    enhancedMarketList.getOrNull(pagerState.currentPage) ?: return@clickable
                                )
                                // The current page is read again at click time. If it is out of
                                // range, the handler returns at the first lookup, before any text
                                // or the sheet flag is set, so no sheet opens.
                                tooltipDescription = getTooltipDescription(
                                    enhancedMarketList.getOrNull(pagerState.currentPage) ?: return@clickable
                                )
                                tooltipVarSubtitle = getBothTooltipTitle(
                                    enhancedMarketList.getOrNull(pagerState.currentPage) ?: return@clickable
                                )
                                tooltipVarDescription = getBothTooltipDescription(
                                    enhancedMarketList.getOrNull(pagerState.currentPage) ?: return@clickable
                                )
                                // The flag is set last, after all four texts, so the sheet reads
                                // the new values on the next composition.
                                sheet = true
                            },
                        tint = ThemeWrapper.sportColors.textColor.toComposeColor()
                    )
                }
            }

            // The indicator also counts the extra trailing page, and it is omitted when there are
            // no pages.
            if (enhancedMarketList.isNotEmpty()) PagerIndicator(
                pageCount = enhancedMarketList.size,
                pagerState = pagerState
            )
        }

        // Because hasStakes always adds a page, pageCount is zero only when markets is empty, so
        // the blank card shows only when there are no markets and no stakes.
        if (pagerState.pageCount == 0 && !hasStakes) {
            NoMarketAvailableView(
                modifier = Modifier.padding(
                    start = pagerHorizontalPadding,
                    top = pagerTopPadding,
                    end = pagerHorizontalPadding,
                    bottom = itemPadding
                )
            )
        } else {
            // PageSize.Fill gives each page the full pager width, so exactly one market's stakes
            // are visible at a time.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = pagerHorizontalPadding, top = pagerTopPadding, end = pagerHorizontalPadding),
                pageSize = PageSize.Fill
            ) { page: Int ->
                val stakes = enhancedMarketList.getOrNull(page)?.stakes
                // Any page with null or empty stakes shows the "+count" card that opens the other
                // markets. This includes the trailing default MatchMarket when it carries no
                // stakes.
                if (!stakes.isNullOrEmpty()) StakeRow(
                    stakes = stakes,
                    match = match,
                    isBlocked = isBlocked,
                    spacing = itemPadding
                )
                else EmptyDefaultMarketView(
                    modifier = Modifier
                        .padding(bottom = itemPadding)
                        .clickable { onOtherStakesClick() },
                    count = match.stakeCount
                )
            }
        }
    }

    // Tooltip sheet
    if (sheet) {
        // Copying the delegated states into locals lets the null checks smart-cast them. The sheet
        // stays hidden, even with the flag set, when either the title or the description is null.
        val title = tooltipSubtitle
        if (title != null) {
            val description = tooltipDescription
            if (description != null) {
                BottomSheet(
                    modifier = Modifier.fillMaxSize(),
                    title = title,
                    showCloseIcon = true,
                    onDismiss = { sheet = false }
                ) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(contentPadding),
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 24.sp,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The second promotion's heading and text appear only when getBothTooltipTitle
                    // and getBothTooltipDescription return values, which they do only for BOTH
                    // markets.
                    tooltipVarSubtitle?.let { widgetTitle ->
                        Text(
                            text = widgetTitle,
                            modifier = Modifier.padding(contentPadding),
                            color = MaterialTheme.colorScheme.primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    tooltipVarDescription?.let { widgetDescription ->
                        Text(
                            text = widgetDescription,
                            modifier = Modifier.padding(contentPadding),
                            color = MaterialTheme.colorScheme.onSurface,
                            lineHeight = 24.sp,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the sheet body for a market, checked in order so the first match wins: enhanced margin
 * odds, then plain margin odds, then promotion type BOTH, BORE_DRAW and GO_AHEAD. Anything else
 * gives null, which keeps the sheet closed. For example, a market with isMarginOdd true,
 * isEnhancedOdds false and a BORE_DRAW promotion gets the zero-odds text, not the promotion text.
 */
fun getTooltipDescription(market: MatchMarket): String? {
    if (market.isMarginOdd && market.isEnhancedOdds) {
        return TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription
    }
    if (market.isMarginOdd) {
        return TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription
    }
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BOTH) {
        // The four goalsAhead values are passed in this order, and each is null when goalsAhead is
        // null.
        return TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
            market.promotionInfo.goalsAhead?.advantageNumber,
            market.promotionInfo.goalsAhead?.minBetAmount,
            market.promotionInfo.goalsAhead?.maxPosibleWin,
            market.promotionInfo.goalsAhead?.betTypeText
        )
    }
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BORE_DRAW) {
        // The telvaVia values are passed as minBetAmount then maxReturn, and both are null when
        // telvaVia is null.
        return TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
            market.promotionInfo.telvaVia?.minBetAmount,
            market.promotionInfo.telvaVia?.maxReturn
        )
    }
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.GO_AHEAD) {
        return TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
            market.promotionInfo.goalsAhead?.advantageNumber,
            market.promotionInfo.goalsAhead?.minBetAmount,
            market.promotionInfo.goalsAhead?.maxPosibleWin,
            market.promotionInfo.goalsAhead?.betTypeText
        )
    }
    return null
}

/**
 * Uses the same checks in the same order as getTooltipDescription, so the title and body come from
 * the same case; BOTH and GO_AHEAD share goalsAheadTitle.
 */
fun getTooltipTitle(market: MatchMarket): String? {
    if (market.isMarginOdd && market.isEnhancedOdds) {
        return TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipTitle
    }
    if (market.isMarginOdd) {
        return TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipTitle
    }
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BOTH) {
        return TranslationsPrefService.sportTranslations.goalsAheadTitle
    }
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BORE_DRAW) {
        return TranslationsPrefService.sportTranslations.telvaViaTitle
    }
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.GO_AHEAD) {
        return TranslationsPrefService.sportTranslations.goalsAheadTitle
    }
    return null
}

// Second (bore draw) part of the tooltip for markets with both promotions
fun getBothTooltipDescription(market: MatchMarket): String? {
    // Only BOTH markets get this second section, filled from telvaVia with the minimum bet,
    // maximum return and bet type text. Other markets return null, and the sheet then shows just
    // the first part.
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BOTH) {
        return TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
            market.promotionInfo.telvaVia?.minBetAmount,
            market.promotionInfo.telvaVia?.maxReturn,
            market.promotionInfo.telvaVia?.getBetTypeText()
        )
    }
    return null
}

fun getBothTooltipTitle(market: MatchMarket): String? {
    // Shares the BOTH-only condition of getBothTooltipDescription, so the second heading and text
    // appear together or not at all.
    if (market.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BOTH) {
        return TranslationsPrefService.sportTranslations.telvaViaTitle
    }
    return null
}

/**
 * Margin-odds icons are shown in every build. Promotion icons are left out when
 * BuildConfigApp.isProjectX is true, which also removes their tooltip.
 */
fun getMarketIcon(marketData: MatchMarket): Int? {
    // The margin checks come first, so a margin-odds market shows the margin icon even if it also
    // has a promotion, matching the tooltip order.
    if (marketData.isMarginOdd && marketData.isEnhancedOdds) {
        return R.drawable.ic_enhanced_odds_stake_fill
    }
    if (marketData.isMarginOdd) {
        return R.drawable.ic_margin_stake
    }
    if (marketData.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BORE_DRAW) {
        // In isProjectX builds a BORE_DRAW market returns null here instead of falling through to
        // the later checks.
        if (!BuildConfigApp.isProjectX) {
            return R.drawable.ic_bore_draw
        }
        return null
    }
    if (marketData.promotionInfo?.getPromotionInfoType() == PromotionInfoType.GO_AHEAD) {
        if (!BuildConfigApp.isProjectX) {
            return R.drawable.ic_go_ahead
        }
        return null
    }
    // BOTH puts the build check into the condition itself; in isProjectX builds it reaches the
    // final null, which gives the same result.
    if (marketData.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BOTH && !BuildConfigApp.isProjectX) {
        return R.drawable.ic_bore_draw_both
    }
    return null
}
