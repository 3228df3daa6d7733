package ui.banner.types

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import ui.banner.BannerDefaults
import ui.banner.theme.titleTextPadding
import ui.banner.utils.computeCardWidth
import ui.banner.utils.computeInitialIndex
import ui.banner.utils.mapToItemIndex
import ui.banner.utils.pxToDp
import ui.banner.utils.rememberCarouselFlingBehavior
import ui.banner.utils.rememberItemScale
import ui.model.ItemOrientation

private val cornerShape by lazy { RoundedCornerShape(16.dp) }
private val rowHeight by lazy { 423.dp }

/**
 * Renders a complete carousel section: a banner header, an optional title
 * and a horizontal scrolling row of game items.
 *
 * @param items List of data items used to build the games row.
 * @param modifier Modifier applied to the root container of this carousel.
 * @param title Optional section title displayed at the top of the banner.
 * @param clientName Optional value passed to the banner header.
 * @param popularName Optional value passed to the banner header.
 * @param swipeEffectEnabled Enables infinite loop scrolling of the games row.
 * @param offsetExpanded Flag passed to the banner header.
 * @param paddingOverride Content padding of the games row.
 * @param maxVisibleItem Spacing between the items of the games row.
 * @param itemContent Composable used to render each item inside the carousel.
 *
 * @return Unit
 */
@Composable
private fun renderItem(
    items: List<Any?>,
    modifier: Modifier = Modifier,
    title: String? = null,
    clientName: String? = null,
    popularName: String? = null,
    swipeEffectEnabled: Boolean = true,
    offsetExpanded: Boolean = false,
    paddingOverride: PaddingValues = BannerDefaults.contentPadding,
    maxVisibleItem: Dp = BannerDefaults.itemSpacing,

    itemContent: @Composable (Any?, Modifier, Boolean) -> Unit
) {
    // Bottom alignment keeps the games row at the bottom, over the header, which is given the same
    // rowHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = rowHeight)
            .background(MaterialTheme.colorScheme.background, cornerShape),
        contentAlignment = Alignment.BottomCenter
    ) {
        BannerHeader(
            Modifier
                .fillMaxWidth()
                .clip(cornerShape),
            clientName,
            popularName,
            height = rowHeight,
            isExpanded = offsetExpanded,
            title = title
        )

        // A whitespace-only title is still drawn. The header receives the title whether or not it
        // is drawn here.
        if (!title.isNullOrEmpty()) {
            renderTitleText(
                text = title,
                modifier = Modifier
                    .padding(titleTextPadding)
                    .align(Alignment.TopCenter)
            )
        }

        // The carousel's swipeEffectEnabled is passed on as isExpanded, which turns on looping.
        // The row's own swipeEffectEnabled keeps its default of true, so user scrolling is always
        // on from this call.
        renderGamesRow(
            items = items,
            modifier = Modifier.heightIn(min = 218.09999f.dp),
            titlePadding = paddingOverride,
            itemSpacing = maxVisibleItem,
            isExpanded = swipeEffectEnabled,
            itemContent = itemContent
        )
    }
}

/**
 * The main entry point for rendering a carousel.
 * Delegates the rendering to renderItem, filling the available size.
 *
 * @return Unit
 */
@Composable
@NonRestartableComposable
fun Display(
    data: List<Any?>,
    modifier: Modifier = Modifier,

    title: String? = null,
    swipeEffectEnabled: Boolean = true,
    offsetExpanded: Boolean = false,

    clientName: String? = null,
    popularName: String? = null,
    paddingOverride: PaddingValues = BannerDefaults.contentPadding,
    maxVisibleItem: Dp = BannerDefaults.itemSpacing,

    content: @Composable (Any?, Modifier, Boolean) -> Unit
) {
    renderItem(
        items = data,
        modifier = modifier.fillMaxSize(),
        title = title,
        clientName = clientName,
        popularName = popularName,
        swipeEffectEnabled = swipeEffectEnabled,
        offsetExpanded = offsetExpanded,
        paddingOverride = paddingOverride,
        maxVisibleItem = maxVisibleItem,
        itemContent = content
    )
}

/**
 * Renders the scrollable horizontal list of game items.
 *
 * @param items List of data items used to build the games row.
 * @param modifier Modifier applied to the row.
 * @param swipeEffectEnabled Whether the user can scroll the row.
 * @param titlePadding Content padding of the row.
 * @param itemSpacing Spacing between the items.
 * @param isExpanded Enables infinite loop scrolling when there are more than three items.
 * @param itemContent Composable used to render each item inside the row.
 *
 * @return Unit
 */
@Composable
private fun renderGamesRow(
    items: List<Any?>,
    modifier: Modifier = Modifier,
    swipeEffectEnabled: Boolean = true,
    titlePadding: PaddingValues = BannerDefaults.contentPadding,
    itemSpacing: Dp = BannerDefaults.itemSpacing,
    isExpanded: Boolean = true,
    itemContent: @Composable (Any?, Modifier, Boolean) -> Unit
)
 {
    val itemCount = items.size

    // Looping only applies with more than three items. With three or fewer, the flag is false even
    // when isExpanded is true.
    val shouldAppendEndingCard = isExpanded && itemCount > 3

    val animationDelay = 2000

    // The result is the number of lazy positions the row creates. It can differ from items.size,
    // so each position is mapped back through mapToItemIndex.
    val customCount = computeCardWidth(
        itemCount,
        shouldAppendEndingCard,
        animationDelay
    )

    // The index only applies when the state is first created. Later changes to items or
    // customCount do not move the row.
    val customState =
        rememberLazyListState(computeInitialIndex(items.lastIndex, itemCount, customCount))

    // The same fling behavior is used by the LazyRow and by the delayed fling below, so both
    // settle the same way.
    val flingBehavior = rememberCarouselFlingBehavior(customState, true)

    // After a second, runs a zero-velocity fling on the row
    LaunchedEffect(Unit) {
        // Runs once while this row stays in composition. performFling needs a ScrollScope, so it
        // runs inside customState.scroll. With zero velocity, the fling behavior only settles the
        // row to its resting position.
        delay(1000L)
        customState.scroll {
            with(flingBehavior) {
                performFling(0f)
            }
        }
    }

    // A quarter of the viewport width, minus the leading content padding taken twice
    val cardWidth by remember(customState) {
        derivedStateOf {
            // This is integer division in pixels. With a 1080 px viewport and 60 px leading
            // padding, the result is (1080 - 120) / 4 = 240 px. Before the first layout the
            // viewport width is 0, so the value is 0 or negative.
            val layoutInfo = customState.layoutInfo
            (layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.beforeContentPadding) / 4
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = customState,
        contentPadding = titlePadding,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior,
        userScrollEnabled = swipeEffectEnabled
    ) {
        items(customCount) { index ->
            val item = items[mapToItemIndex(index, isExpanded, itemCount)]

            // Clamped to 1..1.3, so the zIndex below stays between 10 and 13.
            val scale = rememberItemScale(customState, index, 1.3f).coerceIn(1f, 1.3f)

            // With cardWidth 240 px and scale 1.3, the width is 312 px. The 100 px floor covers
            // the zero or negative width seen before the first layout.
            val width by animateDpAsState(pxToDp((cardWidth * scale).coerceAtLeast(100f)))
            // The scale is applied a second time on top of the width. For example, 120 dp ×
            // 0.71393 × 1.3 ≈ 111.4 dp, which is raised to the 137 dp floor.
            val height by animateDpAsState((width * 0.71393f * scale).coerceAtLeast(137.dp))

            renderGameCard(
                item = item,
                modifier = Modifier
                    .wrapContentSize(Alignment.Center, unbounded = true)
                    .width(width)
                    .height(height)
                    .aspectRatio(0.71393f)
                    .zIndex(scale * 10f),
                itemContent = itemContent
            )
        }
    }
}

/**
 * Renders a single game item of the row in vertical orientation.
 *
 * @param item The data item to render.
 * @param modifier Modifier applied to the game item.
 * @param itemContent Composable used to render the underlying item view.
 *
 * @return Unit
 */
@Composable
@NonRestartableComposable
private fun renderGameCard(
    item: Any?,
    modifier: Modifier = Modifier,
    itemContent: @Composable (Any?, Modifier, Boolean) -> Unit
) {
    GameItem(
        item,
        modifier,
        defaultItemStyle,
        ItemOrientation.VERTICAL,
        Color.Transparent,
        itemContent
    )
}

/**
 * Renders the centered, shadowed title text of the carousel header.
 *
 * @param text The string value to be displayed by the Text component.
 * @param modifier Modifier applied to the Text element.
 *
 * @return Unit
 */
@Composable
@NonRestartableComposable
private fun renderTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The explicit font size, weight, spacing and line height override the values in labelLarge.
    // The copy only adds the background-coloured shadow.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp,
        maxLines = 5,
        style = MaterialTheme.typography.labelLarge.copy(
            shadow = Shadow(
                color = MaterialTheme.colorScheme.background,
                offset = Offset(1f, 1f),
                blurRadius = 8f
            )
        )
    )
}
