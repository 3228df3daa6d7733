/*
 * Builds a 456 dp banner: an optional dimmed background image, a dark gradient over it, then a
 * bottom-aligned column with an optional logo, title and subtitle and a horizontally scrolling row
 * of game cards. CUGamesCarousel lays out the banner and hands the list and the per-item content
 * lambda to CUGamesRow. CUGamesRow sizes the LazyRow over a possibly larger item count, maps each
 * position back to a list element, and enlarges cards through animated width and height. GamesItem
 * wraps each element in standardItemFrame with a vertical style, and the caller's lambda draws
 * what goes inside.
 */
package ui.banner.types

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import kotlinx.coroutines.delay
import ui.banner.carousel.actualIndex
import ui.banner.carousel.infiniteItemCount
import ui.banner.carousel.initialScrollIndex
import ui.banner.carousel.itemScaleFactor
import ui.banner.carousel.pxToDp
import ui.banner.carousel.rememberCarouselFlingBehavior
import ui.banner.defaults.CarouselDefaults
import ui.banner.item.ItemStyle
import ui.banner.model.GameArrangement
import ui.theme.horizontalPadding
import ui.theme.logoBottomPadding
import ui.theme.titleBottomPadding

/**
 * Renders a carousel of game cards with an optional logo, title and subtitle.
 */
@Composable
fun <T> CUGamesCarousel(
    list: List<T>,
    modifier: Modifier = Modifier,
    showLogo: Boolean,
    logoUrl: String?,
    title: String?,
    subtitle: String?,
    imageUrl: String? = null,
    fallbackImageUrl: String? = null,
    hasBadge: Boolean = false,
    placeholderEnabled: Boolean = false,
    gameArrangement: GameArrangement = GameArrangement.STANDARD,
    roundedCorners: Boolean = false,
    visibleItems: Int = 2,
    showContent: Boolean = true,
    itemSpacing: Dp = CarouselDefaults.itemSpacing,
    autoScroll: Boolean = false,
    isLoading: Boolean = false,
    content: @Composable (T, Modifier, ItemStyle) -> Unit,
) {
    // The background is drawn when either URL has text, so a fallback alone is enough to show it.
    val hasBgImage = imageUrl.isNullOrEmpty().not() || fallbackImageUrl.isNullOrEmpty().not()
    // One fixed height is shared by the outer Box and ParallaxImage, so the image is sized to the
    // same 456 dp as the banner.
    val mHeight = 456.dp
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(mHeight)
            .padding(horizontal = horizontalPadding)
            .border(1.dp, Color.h().copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Box children draw in declaration order: image first, gradient over it, then the text and
        // card column on top.
        if (hasBgImage) {
            // A non-empty fallback URL selects ContentScale.c() even when imageUrl is also set;
            // otherwise the image is cropped to fill.
            val scale = if (!fallbackImageUrl.isNullOrEmpty()) ContentScale.c() else ContentScale.Crop
            ParallaxImage(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.7f)
                    .clip(RoundedCornerShape(16.dp))
                    .then(if (roundedCorners) Modifier.blur(13.dp) else Modifier),
                imageUrl = imageUrl,
                fallbackImageUrl = fallbackImageUrl,
                height = mHeight,
                placeholderEnabled = placeholderEnabled,
                contentScale = scale,
            )
        }

        // Gradient that darkens the lower part of the banner
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0f),
                        0.8f to Color.Black.copy(alpha = 0.6f),
                        1f to Color.Black.copy(alpha = 0.6f),
                    ),
                    shape = RoundedCornerShape(16.dp),
                )
        )

        // The enclosing Box uses BottomStart alignment, so this column sits against the bottom
        // edge. Everything above the column's own height shows only the background and gradient.
        Column {
            // The logo needs both the flag and a non-empty URL; either missing skips it and its
            // bottom padding.
            if (showLogo && !logoUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(logoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Provider Logo",
                    modifier = Modifier
                        .padding(start = horizontalPadding, end = horizontalPadding, bottom = logoBottomPadding)
                        .height(24.dp),
                    contentScale = ContentScale.c(),
                )
            }

            // The elvis fallback only satisfies the nullable type, because this branch runs only
            // for non-empty text.
            if (title.isNullOrEmpty().not()) {
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = titleBottomPadding),
                    color = MaterialTheme.colorScheme.y(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.m().copy(fontWeight = FontWeight.i()),
                )
            }
            // The subtitle allows two lines against the title's one; both are ellipsized past
            // their limit.
            if (subtitle.isNullOrEmpty().not()) {
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = horizontalPadding),
                    color = MaterialTheme.colorScheme.A(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.a(),
                )
            }

            // This translucent black strip sits behind the cards only, adding to the gradient
            // already beneath it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.4f))
            ) {
                // Of the carousel's parameters, only the list, spacing, autoScroll flag and
                // content lambda reach the row. The row keeps its own default for showArrows, so
                // user scrolling stays on.
                CUGamesRow(
                    list = list,
                    modifier = Modifier.heightIn(min = 180.12f.dp),
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    itemSpacing = itemSpacing,
                    autoScroll = autoScroll,
                    content = content,
                )
            }
        }
    }
}

/**
 * Renders the scrolling card row. It keeps the list state, fling behaviour and item width that
 * every item reads to size itself.
 */
@Composable
private fun <T> CUGamesRow(
    list: List<T>,
    modifier: Modifier = Modifier,
    showArrows: Boolean = true,
    contentPadding: PaddingValues = CarouselDefaults.contentPadding,
    itemSpacing: Dp = CarouselDefaults.itemSpacing,
    autoScroll: Boolean = true,
    content: @Composable (T, Modifier, ItemStyle) -> Unit,
) {
    // The list should not be empty, because the initial index and list lookups assume at least one
    // element.
    val size = list.size
    // The flag passed here is true only when autoScroll is on and there are more than two items.
    // The result becomes the LazyRow item count, which may exceed size.
    val actualSize = infiniteItemCount(size, autoScroll && size > 2, 2000)
    // The starting position is computed once from the last index and both counts;
    // rememberLazyListState ignores later changes to these arguments.
    val state = rememberLazyListState(initialScrollIndex(list.lastIndex, size, actualSize))
    val flingBehavior = rememberCarouselFlingBehavior(state, true)
    // Keyed on Unit, this runs once when the row enters composition and does not restart when the
    // list changes.
    LaunchedEffect(Unit) {
        delay(1000L)
        // Runs the fling behavior once with zero velocity
        state.scroll {
            // performFling needs a ScrollScope, which state.scroll provides while holding the
            // list's scroll lock. The same flingBehavior is given to the LazyRow, so this settle
            // behaves like a user fling that ends at rest.
            with(flingBehavior) { performFling(0f) }
        }
    }
    // Base card width in px: a quarter of the viewport width
    val itemWidth by remember(state) {
        // derivedStateOf re-reads layoutInfo and updates itemWidth only when the result changes.
        // For example, a 1080 px viewport with j() returning 40 gives (1080 − 40 − 40) / 4 = 250
        // px.
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            (layoutInfo.viewportSize.width - layoutInfo.j() - layoutInfo.j()) / 4
        }
    }
    // The spacing set here is fixed, so enlarged cards use wrapContentSize to grow past their slot
    // instead of pushing neighbours.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior,
        userScrollEnabled = showArrows,
    ) {
        // inListIndex must always fall in 0 until size, because it indexes list directly.
        items(actualSize) { index ->
            val inListIndex = actualIndex(index, autoScroll, size)
            // The factor is clamped to 1.0 to 1.13 whatever itemScaleFactor returns, which bounds
            // the width, height and zIndex below.
            val enlargeFactor = itemScaleFactor(state, index, 1.13f).coerceIn(1.0f, 1.13f)
            // For example, 250 px × 1.13 = 282.5 px before conversion. Any product under 88 px is
            // raised to 88 px, and the dp target is animated rather than applied at once.
            val width by animateDpAsState(pxToDp((itemWidth * enlargeFactor).coerceAtLeast(88f)))
            // The height uses the already scaled width and multiplies by the factor again. For
            // example, 100 dp × 0.71393 × 1.0 ≈ 71.4 dp, which the floor raises to 124 dp.
            val height by animateDpAsState((width * 0.71393f * enlargeFactor).coerceAtLeast(124.dp))
            // The zIndex runs from 10 to 11.3 with the factor, so a more enlarged card draws over
            // the cards beside it.
            GamesItem(
                item = list[inListIndex],
                modifier = Modifier
                    .wrapContentSize(Alignment.Center, unbounded = true)
                    .width(width)
                    .height(height)
                    .aspectRatio(0.71393f)
                    .zIndex(enlargeFactor * 10f),
                content = content,
            )
        }
    }
}

/**
 * Renders one card by passing the item, its sizing modifier and the content lambda to
 * standardItemFrame. It fixes the style to VERTICAL and the placement color to Color.f().
 */
@Composable
private fun <T> GamesItem(
    item: T,
    modifier: Modifier = Modifier,
    content: @Composable (T, Modifier, ItemStyle) -> Unit,
) {
    standardItemFrame(
        item = item,
        modifier = modifier,
        styleItem = ItemStyle.VERTICAL,
        placement = Color.f(),
        content = content,
    )
}
