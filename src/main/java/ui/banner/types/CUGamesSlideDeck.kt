/*
 * Draws a fixed-height rounded banner that layers a faded background image, a dark vertical
 * gradient and a column holding an optional logo, title and subtitle above a horizontally
 * scrolling grid of game cards. The grid and its snap fling share one remembered grid state. Each
 * grid cell maps its position back to an entry of data and passes it to GameCard together with the
 * caller's content lambda.
 */
package ui.banner.types

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import ui.banner.defaults.BannerItemsDefaults
import ui.banner.dimens.horizontalPadding
import ui.banner.dimens.logoSize
import ui.banner.dimens.titleSpacing
import ui.banner.helpers.determineShape
import ui.banner.helpers.indexCount
import ui.banner.helpers.itemIndex
import ui.banner.helpers.rememberSnapFlingBehavior
import ui.banner.model.GameArrangement
import ui.banner.model.GameCardType

/**
 * The content lambda is never called here and is only handed on to each GameCard. The isOutlined
 * flag only reaches the snap fling behavior, and useUniversalSize only switches user scrolling of
 * the grid on or off.
 */
@Composable
internal fun CUGamesSlideDeck(
    data: List<GameItem>,
    modifier: Modifier = Modifier,
    showLogo: Boolean,
    logoUrl: String?,
    title: String?,
    subtitle: String?,
    imageUrl: String? = null,
    fallbackUrl: String? = null,
    arrangeItems: Boolean = false,
    showNoImage: Boolean = false,
    arrangement: GameArrangement = GameArrangement.STANDARD,
    useShape: Boolean = false,
    lineCount: Int = 2,
    useUniversalSize: Boolean = true,
    betValue: Dp = BannerItemsDefaults.defaultSpacing(),
    showBadge: Boolean = false,
    isOutlined: Boolean = false,
    content: @Composable (
        item: GameItem,
        modifier: Modifier,
        showTitle: Boolean
    ) -> Unit
) {
    // The grid and rememberSnapFlingBehavior receive this same state, so snapping follows the
    // scroll position the grid actually has.
    val gridState = rememberLazyGridState()
    val itemCount = data.size
    // This is true only when both URLs are null or empty. In that case no background image is
    // drawn and the gradient sits straight on the banner.
    val isNoImage = fallbackUrl.isNullOrEmpty() && imageUrl.isNullOrEmpty()
    // The same height sizes the outer box and is passed to ParallaxImage, so the image is laid out
    // for the full banner height.
    val bannerHeight = 456.dp

    // The border is applied before the clip in the chain, and the clip then cuts every child to
    // the same 16dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(bannerHeight)
            .padding(horizontal = horizontalPadding)
            .border(
                width = 1.dp,
                color = Color.White.copy(alpha = 0.08f),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        if (!isNoImage) {
            // The image is drawn at 70% opacity and is blurred only when useShape is set. A
            // non-empty fallbackUrl selects FillHeight, otherwise Crop is used, so imageUrl "a"
            // with fallbackUrl null is cropped to fill the box.
            ParallaxImage(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.7f)
                    .clip(RoundedCornerShape(16.dp))
                    .then(if (useShape) Modifier.blur(13.dp) else Modifier),
                data = imageUrl,
                fallbackData = fallbackUrl,
                contentScale = if (fallbackUrl.isNullOrEmpty().not()) ContentScale.FillHeight else ContentScale.Crop,
                height = bannerHeight,
                showPlaceholder = showNoImage,
            )
        }

        // Drawn after the image, this overlay goes from fully transparent at the top to 60% black
        // by 80% of the height. It stays at 60% down to the bottom, which darkens the area behind
        // the text and the grid.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0.0f to Color.Black.copy(alpha = 0f),
                        0.8f to Color.Black.copy(alpha = 0.6f),
                        1.0f to Color.Black.copy(alpha = 0.6f)
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
        )

        Column {
            // A logo needs both the flag and a non-empty URL. Its bottom padding reuses logoSize
            // as the gap before the title.
            if (showLogo && !logoUrl.isNullOrEmpty()) {
                AsyncImage(
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            bottom = logoSize,
                        )
                        .height(24.dp),
                    model = ImageRequest.Builder(LocalContext.current).data(logoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Provider Logo",
                    contentScale = ContentScale.FillHeight,
                )
            }

            // Empty and null titles are skipped entirely, so no padding is left behind for them.
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = titleSpacing
                    ),
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The subtitle may wrap to two lines before it is ellipsized, while the title stays on
            // one line.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = horizontalPadding
                    ),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // The fixed height is split across lineCount rows after the betValue gaps. With the
            // default lineCount of 2 and a non-VERTICAL arrangement, each row gets (142dp minus
            // one gap) divided by 2.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(lineCount),
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.4f))
                    .height(if (arrangement == GameArrangement.VERTICAL) 190.dp else 142.dp)
                    .fillMaxWidth(),
                state = gridState,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(betValue),
                verticalArrangement = Arrangement.spacedBy(betValue),
                flingBehavior = rememberSnapFlingBehavior(gridState, isOutlined),
                userScrollEnabled = useUniversalSize,
            ) {
                // The cell count comes from indexCount(showBadge) rather than data.size, so the
                // grid may hold a different number of cells than there are items.
                items(count = itemCount.indexCount(showBadge)) { index ->
                    // The grid position is mapped back onto an entry of data
                    val item = data[index.itemIndex(showBadge, itemCount)]
                    // Every card is built as the Universal type with an empty Modifier, and its
                    // shape is taken from the banner's arrangement, so all cards in one deck share
                    // one shape.
                    GameCard(
                        item,
                        Modifier,
                        index,
                        GameCardType.Universal,
                        arrangeItems,
                        shape = arrangement.determineShape(),
                        content = content
                    )
                }
            }
        }
    }
}
