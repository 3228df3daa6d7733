/*
 * Renders a fixed-height campaign card made of a banner or fallback drawable, a gift image and a
 * horizontal pager with one page per progress point, followed by the title, bonus type, summary
 * and an optional claim button. The start and end dates are parsed into milliseconds once per
 * composition and passed to a time component. The pager opens on the first point whose status is
 * in progress. A zero-size SubcomposeLayout measures every point's content ahead of time and
 * writes the result into state, which the pager reads as its height. The card takes part in a
 * shared-element transition keyed by the campaign id, and taps on the card body report the
 * campaign through onSeeDetailsClick.
 */
package app.campaign.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BaseCard
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import themeconfig.ThemeConfig
import dimens.itemSpacing as ContentSpacing
import dimens.itemSpacing as IndicatorBottomPadding
import dimens.screenPadding as PagerEndPadding
import dimens.screenPadding as ScreenHorizontalPadding
import app.campaign.CampaignStatus
import images.NetworkImage
import indicators.PagerIndicator
import com.selvetia.melbetgh.R
import androidx.compose.material3.VerticalDivider
import sizes.buttonMinSize as ButtonMinHeight
import app.util4.orZero
import app.util4.parseDateToMillis

/**
 * Needs a SharedTransitionScope receiver because rememberSharedContentState and sharedElement are
 * members of that scope; animatedVisibilityScope must be the scope of the enclosing transition so
 * the bounds animation runs. Both callbacks receive the whole campaign rather than an id.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.BetCumulativeCampaignItem(
    campaign: CampaignEntity,
    modifier: Modifier = Modifier,
    onSeeDetailsClick: (CampaignEntity) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onClaimClick: (CampaignEntity) -> Unit
) {
    val cardShape = MaterialTheme.shapes.medium

    // The pattern matches ISO-8601 UTC timestamps with milliseconds, such as
    // 2000-01-01T12:00:00.000Z; a value in another shape falls through parseDateToMillis and
    // orZero.
    val startDate = parseDateToMillis(
        campaign.startDate,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ).orZero()
    val endDate = parseDateToMillis(
        campaign.endDate,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ).orZero()

    val campaignPointEntityList = campaign.progressRequirements?.points
    // Picks the first point in progress, or 0 when the list is null or has none in progress; for
    // statuses [COMPLETED, IN_PROGRESS, PENDING] this gives 1.
    val firstCurrentIndex =
        campaignPointEntityList?.indexOfFirst { it.pointStatus == CampaignStatus.IN_PROGRESS }
            ?.takeIf { it != -1 } ?: 0
    val totalCount = campaignPointEntityList?.size.orZero()

    // coerceIn keeps initialPage valid: with no points totalCount is 0, the range becomes 0..0 and
    // the pager starts on page 0.
    val pagerState = rememberPagerState(
        initialPage = firstCurrentIndex.coerceIn(0, maxOf(totalCount - 1, 0)),
        pageCount = { totalCount }
    )
    val currentPage = pagerState.currentPage

    // True only when hasJoin is exactly true and hasPlayerJoined is false or null; this flag
    // decides whether the claim button shows and how much space sits under the summary.
    val hasPlayerJoined = campaign.hasJoin == true && campaign.hasPlayerJoined != true

    // The first and last pages leave room for the neighbouring page to peek in
    val contentPadding = remember(currentPage, campaign.progressRequirements?.points?.size) {
        // Keyed on currentPage, so the padding updates as the pager settles; with three points,
        // page 0 gets 40dp at the end, page 1 gets 48dp at the end and page 2 gets 48dp at the
        // start.
        if (campaign.progressRequirements?.points?.size == 1) {
            PaddingValues(start = ScreenHorizontalPadding, end = PagerEndPadding)
        } else if (currentPage == 0) {
            PaddingValues(start = ScreenHorizontalPadding, end = 40.dp)
        } else {
            val lastIndex = campaign.progressRequirements?.points?.let { it.size - 1 } ?: 0
            if (currentPage == lastIndex) {
                PaddingValues(start = 48.dp, end = PagerEndPadding)
            } else {
                PaddingValues(start = ScreenHorizontalPadding, end = 48.dp)
            }
        }
    }

    // Another composable calling rememberSharedContentState with the same key string is what the
    // card animates to and from, over a 300 ms tween.
    val sharedContentState = rememberSharedContentState(key = "generalContent/${campaign.getId()}")
    val boundsTransform = remember { BoundsTransform { _, _ -> tween(durationMillis = 300) } }

    BaseCard(
        modifier = modifier
            .height(458.dp)
            .sharedElement(
                sharedContentState,
                animatedVisibilityScope,
                boundsTransform = boundsTransform
            )
            .fillMaxWidth(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        shape = cardShape,
    ) {
        Box(
            modifier = Modifier.clickable { onSeeDetailsClick(campaign) }
        ) {
            // The network banner is used only for a non-empty URL; otherwise the campaign type's
            // titleResId drawable fills the card.
            if (campaign.getBannerUrl().isNotEmpty()) {
                NetworkImage(
                    campaign.getBannerUrl(),
                    Modifier.fillMaxSize(),
                    campaign.getBannerUrl(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(campaign.type.titleResId),
                    contentDescription = "randomizer",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            StaticTimeComponentWithStartAndEndDates(startDate, endDate, false)

            // Covers the lower 380dp of the 458dp card, fading from transparent into the
            // background colour behind the text column below.
            Box(
                modifier = Modifier
                    .height(380.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.3f to MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
                            0.6f to MaterialTheme.colorScheme.surface.copy(alpha = 0.7f),
                            1f to MaterialTheme.colorScheme.background
                        )
                    )
            )

            Image(
                painter = painterResource(R.drawable.campaign_gift_ic),
                contentDescription = "gift",
                modifier = Modifier
                    .padding(top = 30.dp)
                    .height(220.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Fit
            )

            // getOrNull yields null when the list is missing or shorter than currentPage, which
            // keeps the pending animation hidden.
            val currentPointStatus =
                campaign.progressRequirements?.points?.getOrNull(currentPage)?.pointStatus
            AnimatedVisibility(
                visible = currentPointStatus == CampaignStatus.PENDING,
                modifier = Modifier
                    .padding(top = 82.dp)
                    .size(94.dp)
                    .align(Alignment.TopCenter)
            ) {
                PendingPointAnimation()
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
            ) {
                // Starts at 0.dp, so the pager has no height until the first measurement pass has
                // run.
                var pagerHeight by remember { mutableStateOf(0.dp) }

                // Measures every page to give the pager the height of the tallest one
                SubcomposeLayout { constraints ->
                    val maxPageHeight = campaign.progressRequirements?.points
                        ?.mapIndexed { index, point ->
                            subcompose("page_$index") {
                                // Each page is composed under its own slot id and measured with
                                // the parent's constraints; for measured heights 120, 140 and 130
                                // px the pager gets 140 px converted to dp, and a null list gives
                                // 0.
                                BetCumulativeItemContentComponent(
                                    modifier = Modifier.padding(bottom = ContentSpacing),
                                    entity = point
                                )
                            }.first().measure(constraints).height
                        }
                        ?.maxOrNull() ?: 0
                    // Writing state triggers another composition that remeasures; writing only on
                    // change keeps that from repeating once the height is stable.
                    if (maxPageHeight.toDp() != pagerHeight) {
                        pagerHeight = maxPageHeight.toDp()
                    }
                    // Reports a zero size so the measuring pass takes no room in the column.
                    layout(0, 0) {}
                }

                // beyondViewportPageCount = 1 composes one page on each side of the visible one,
                // so the neighbour peeking through the content padding is already laid out; every
                // page is forced to pagerHeight so pages of different heights line up.
                HorizontalPager(
                    state = pagerState,
                    modifier = modifier
                        .fillMaxWidth()
                        .height(pagerHeight),
                    contentPadding = contentPadding,
                    beyondViewportPageCount = 1,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    campaign.progressRequirements?.points?.getOrNull(page)?.let { point ->
                        BetCumulativeItemContentComponent(
                            modifier = Modifier
                                .height(pagerHeight)
                                .padding(bottom = ContentSpacing),
                            entity = point
                        )
                    }
                }

                // The indicator row appears whenever the points list is non-null, including when
                // it is empty.
                campaign.progressRequirements?.points?.size?.let { pageCount ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = IndicatorBottomPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PagerIndicator(pageCount = pageCount, pagerState = pagerState)
                    }
                }

                // The bonus type and its divider appear only when progressRequirements carries a
                // non-null bonusType.
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = ContentSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = campaign.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    val bonusType: BonusUIType? = campaign.progressRequirements?.bonusType
                    if (bonusType != null) {
                        VerticalDivider(modifier = Modifier.height(12.dp).padding(horizontal = 8.dp))
                        Text(
                            text = bonusType.text,
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                // Bottom padding is 36dp when no button follows and the smaller item spacing when
                // the claim button sits below.
                if (campaign.summary.isNotBlank()) {
                    Text(
                        text = campaign.summary,
                        modifier = Modifier.padding(
                            start = ScreenHorizontalPadding,
                            end = ScreenHorizontalPadding,
                            bottom = if (hasPlayerJoined) ContentSpacing else 36.dp
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                if (hasPlayerJoined) {
                    // The button shows only under the hasPlayerJoined condition; its click passes
                    // the campaign to onClaimClick and does not reach the card's
                    // onSeeDetailsClick.
                    ThemeConfig.current().buttons().PrimaryButton(
                        campaign.type.buttonText,
                        Modifier
                            .sizeIn(minHeight = ButtonMinHeight)
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp, bottom = 32.dp),
                        true,
                        null
                    ) {
                        onClaimClick(campaign)
                    }
                }
            }
        }
    }
}
