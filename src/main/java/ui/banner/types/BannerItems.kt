package ui.banner.types

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import language.LanguageCode
import sizing.ItemSize

/**
 * One banner item in its frame: the item is clipped to [shape] and drawn by [content] with the
 * frame's orientation and the regular size.
 */
@Composable
fun standardItemFrame(
    item: Any?,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    frameType: LanguageCode = LanguageCode.STANDARD,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit,
) {
    Box(modifier.clip(shape)) {
        content(item, frameType, ItemSize.Regular)
    }
}

/** The same frame for a banner whose items are drawn from the item alone. */
@Composable
fun standardItemFrame(
    item: Any?,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    frameType: LanguageCode = LanguageCode.STANDARD,
    builder: @Composable (Any?) -> Unit,
) {
    standardItemFrame(item, modifier, shape, frameType) { data, _, _ -> builder(data) }
}

/** The same frame for a banner whose items are drawn from the item and the frame's height and width. */
@Composable
fun standardItemFrame(
    itemData: Any,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    content: @Composable (Any, Dp, Dp) -> Unit,
) {
    BoxWithConstraints(modifier.clip(shape)) {
        content(itemData, maxHeight, maxWidth)
    }
}

/**
 * One banner item on its background, clipped to [shape]: [content] draws it with its orientation
 * and size.
 */
@Composable
fun <T> BannerItem(
    item: T,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Transparent,
    size: ItemSize = ItemSize.Regular,
    languageCode: LanguageCode = LanguageCode.VERTICAL,
    content: @Composable (T, LanguageCode, ItemSize) -> Unit,
) {
    Box(modifier.clip(shape).background(backgroundColor, shape)) {
        content(item, languageCode, size)
    }
}

/** A banner item that its content draws whole, from the item, its modifier and its shape. */
@Composable
fun <T> BannerItem(
    item: T,
    modifier: Modifier,
    shape: Shape,
    content: @Composable (T, Modifier, Shape) -> Unit,
) {
    content(item, modifier, shape)
}

/** The mosaic's large items: their measured height becomes the row's, which the standard items then follow. */
object BannerItems {
    /** The row's height in dp before a large item has been measured. */
    fun largeItemPaddingValue(): Float = 210f

    @Composable
    fun largeItem(
        item: Any?,
        modifier: Modifier,
        content: @Composable (Any?, LanguageCode, ItemSize) -> Unit,
    ) {
        standardItemFrame(item, modifier, frameType = LanguageCode.VERTICAL, content = content)
    }
}
