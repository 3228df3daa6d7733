/*
 * Renders a horizontally scrolling, snapping row of featured product cards and passes the tapped
 * card's entity to the caller. isNewFeaturedItem, which defaults to the build flag, chooses one of
 * two card layouts. One is a fixed-size button with a small image and an optional name label. The
 * other is a tall square image with no click handling. The small image keeps its URL in
 * composition state and clears it when loading fails, so the next recomposition shows the entity's
 * icon vector instead.
 */
package categories

import android.util.Log
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvetia.data.configs.BuildConfigApp
import dimens.edgeSpacing as edgePadding
import dimens.innerSpacing as innerPadding
import dimens.itemSpacing
import featured.FeaturedProductEntity
import ui.components.image.ImageLoader

/**
 * Horizontal row of featured product cards that snaps to items while scrolling.
 */
@Composable
fun featuredProductsRow(
    products: List<FeaturedProductEntity>,
    modifier: Modifier = Modifier,
    isNewFeaturedItem: Boolean = BuildConfigApp.isNewFeaturedItem,
    onClick: (FeaturedProductEntity) -> Unit = {}
) {
    // The same state drives both the list and its snap fling behavior, so flings settle on item
    // boundaries.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = edgePadding, end = itemSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = rememberSnapFlingBehavior(listState),
    ) {
        // Items are looked up by index and no key is supplied, so Compose tracks each card by its
        // position in products.
        items(
            count = products.size
        ) { index ->
            val product = products[index]
            featuredProductItem(
                item = product,
                isNewFeaturedItem = isNewFeaturedItem,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun productLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Fills the card width and stays on one line, ending in an ellipsis when the name is wider
    // than the card.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.primaryContainer,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
private fun featuredProductItem(
    item: FeaturedProductEntity,
    modifier: Modifier = Modifier,
    isNewFeaturedItem: Boolean = BuildConfigApp.isNewFeaturedItem,
    onClick: (FeaturedProductEntity) -> Unit = {}
) {
    // Legacy layout: a 72 by 76 dp button with zero content padding, followed by itemSpacing at
    // its end to separate it from the next card.
    if (!isNewFeaturedItem) {
        Button(
            onClick = { onClick(item) },
            modifier = modifier.padding(end = itemSpacing).size(72.dp, 76.dp),
            shape = MaterialTheme.shapes.large,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiary),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                featuredProductImage(item)
                if (item.showName) {
                    // A null name renders as an empty label rather than dropping it, so the column
                    // still spaces the image as if a name were present.
                    productLabel(item.name ?: "")
                }
            }
        }
    } else {
        // New layout: a 116 dp tall box holding a square image that fills its height, with
        // innerPadding on both sides. It has no click handler, and a failed load is only logged.
        Box(
            modifier = modifier.padding(horizontal = innerPadding).height(116.dp),
        ) {
            ImageLoader(
                model = item.getImagePath(),
                modifier = Modifier.aspectRatio(1f).fillMaxHeight(),
                contentDescription = item.name,
                contentScale = ContentScale.FillHeight,
                onError = {
                    onItemImageError(item)
                }
            )
        }
    }
}

/**
 * Shows the product's remote image; falls back to its bundled icon when dynamic casino
 * is enabled, the image path is empty, or the image failed to load.
 */
@Composable
private fun featuredProductImage(
    item: FeaturedProductEntity,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    cardColor: Color? = MaterialTheme.colorScheme.surfaceContainerLowest,
) {
    // remember has no key, so the path is read once when this slot first composes. Setting it to
    // null on error is what moves rendering to the icon branch.
    var imageUrl by remember { mutableStateOf<String?>(item.getImagePath()) }
    // With hasDynamicCasino true, the remote image is never attempted. Otherwise, a null or empty
    // path, including one cleared after an error, also falls through to the icon.
    if (!BuildConfigApp.hasDynamicCasino && !imageUrl.isNullOrEmpty()) {
        ImageLoader(
            model = imageUrl,
            modifier = modifier.height(size).padding(innerPadding).aspectRatio(1f),
            contentDescription = item.name,
            contentScale = ContentScale.FillHeight,
            tint = cardColor,
            onError = { onImageError(item, setImageUrl = { imageUrl = null }) },
        )
    } else {
        Icon(
            item.iconVector,
            contentDescription = item.name,
            modifier = modifier.height(size).padding(horizontal = innerPadding),
            tint = cardColor ?: Color.LightGray,
        )
    }
}

private fun onItemImageError(item: FeaturedProductEntity) {
    Log.e("featured product", "error loading image ${item.getImagePath()} with name ${item.name}")
}

/**
 * Logs first, then runs the caller's setter, which clears the remembered URL so the icon replaces
 * the image on recomposition.
 */
private fun onImageError(item: FeaturedProductEntity, setImageUrl: () -> Unit) {
    onItemImageError(item)
    setImageUrl()
}
