/*
 * Loads an image from a URL with Coil and, once it loads, draws it as an oversized bitmap inside a
 * clipped box, shifting it vertically as a shared scroll state changes to give a parallax effect.
 * The container size is measured while drawing and written into state, which makes
 * calculateParallaxTransform recompute the scaled size. Position callbacks track whether the
 * element is attached and overlaps its parent. The scroll collector runs only while parallax is
 * enabled, the element is attached and visible, and a scroll is in progress. On a load error the
 * placeholder painter is shown and the URL is logged.
 */
package ui.banner.types

import android.graphics.Canvas
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import banner.LocalBannerData
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.toBitmap

@Composable
fun ParallaxImage(
    modifier: Modifier = Modifier,
    placeholderUrl: String? = null,
    url: String? = null,
    shape: Shape = RoundedCornerShape(16.dp),
    verticalInset: Dp = Dp.Unspecified,
    parallax: Boolean = true,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The same placeholder painter is used by both the success box and the error slot.
    val placeholderPainter = rememberAsyncImagePainter(placeholderUrl)
    var isVisible by remember { mutableStateOf(false) }
    var isAttached by remember { mutableStateOf(false) }

    // This local modifier shadows the parameter, and its position callbacks set the two flags that
    // gate the scroll collector.
    val modifier = modifier
        .onGloballyPositioned { isAttached = it.isAttached }
        .isElementVisible { isVisible = it }
    val context = LocalContext.current

    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        success = { success ->
            if (!url.isNullOrEmpty()) {
                // These stay 0 if the painter reports an unspecified intrinsic size.
                var imageWidth by remember { mutableFloatStateOf(0f) }
                var imageHeight by remember { mutableFloatStateOf(0f) }
                val scrollState = LocalBannerData.current.scrollState
                val intrinsicSize = success.painter.intrinsicSize
                if (intrinsicSize != Size.Unspecified) {
                    imageWidth = intrinsicSize.width
                    imageHeight = intrinsicSize.height
                }
                // These are written from drawBehind, so the first frame draws with a transform
                // built from a zero-sized container, and writing them re-keys the transform below.
                var containerWidth by remember { mutableFloatStateOf(0f) }
                var containerHeight by remember { mutableFloatStateOf(0f) }
                // Holds the last scroll value seen, so each emission adds only the change; it
                // starts at 0, so the first emission adds the whole current scroll value.
                var previousScroll by remember { mutableIntStateOf(0) }
                // Converts the result image once per distinct image rather than on every
                // recomposition.
                val bitmap by remember(success.result.image) {
                    mutableStateOf(success.result.image.toBitmap().asImageBitmap())
                }
                val transform by remember(imageWidth, imageHeight, containerWidth, containerHeight) {
                    mutableStateOf(
                        calculateParallaxTransform(
                            containerWidth,
                            containerHeight,
                            imageWidth,
                            imageHeight
                        )
                    )
                }
                // Keyed on transform, so any size change discards the scroll offset built up so
                // far.
                var scrollOffset by remember(transform) { mutableFloatStateOf(0f) }
                // Starts with the image vertically centered inside the container
                val initialOffset = -((transform.size.height - containerHeight) * 0.5f).coerceAtLeast(0f)
                // This is remembered without a key, so it keeps the first initialOffset; later
                // values reach offset only through the collector.
                var offset by remember { mutableFloatStateOf(initialOffset) }

                // When the scroll stops, this condition turns false, the effect leaves
                // composition, and its collector is cancelled.
                if (parallax && isAttached && isVisible && scrollState != null && scrollState.isScrollInProgress) {
                    LaunchedEffect(scrollState, isVisible, isAttached) {
                        // Moves the image along with the scroll position while the banner is shown
                        snapshotFlow { scrollState.value }.collect { scrollValue ->
                            if (isVisible && isAttached) {
                                // Example: previousScroll 100 and scroll 130 add 30, so with
                                // initialOffset -20 the offset becomes 10 and the image moves down
                                // 10 px.
                                scrollOffset += scrollValue - previousScroll
                                offset = initialOffset + scrollOffset
                            }
                            // This is updated even while hidden, so scrolling done off screen is
                            // never added later.
                            previousScroll = scrollValue
                        }
                    }
                }

                // The box height comes from verticalInset, and the clip shape and bounds limit the
                // oversized bitmap to this box.
                Box(
                    modifier = Modifier
                        .clip(shape)
                        .fillMaxWidth()
                        .height(verticalInset)
                        .clipToBounds()
                        .drawBehind {
                            val canvas: Canvas = drawContext.canvas.nativeCanvas
                            // The layer saved here is popped by restoreToCount after the image is
                            // drawn.
                            val saveLayer = canvas.saveLayer(null, null)
                            // Writing state during draw feeds the measured size back into the
                            // remembered transform, which triggers a redraw with the right scale.
                            containerWidth = size.width
                            containerHeight = size.height
                            val renderedWidth = transform.size.width
                            // Centers the scaled image horizontally when it is wider than the container
                            val horizontalOffset: Number = if (renderedWidth > containerWidth) {
                                renderedWidth / 2 - containerWidth / 2
                            } else {
                                0
                            }
                            // The vertical destination is the parallax offset, and a negative
                            // value moves the image up.
                            drawImage(
                                image = bitmap,
                                dstOffset = IntOffset(-horizontalOffset.toInt(), offset.toInt()),
                                dstSize = transform.size,
                            )
                            canvas.restoreToCount(saveLayer)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // This content is drawn above the drawBehind bitmap, so the placeholder
                    // painter is layered over the parallax image, centered in the box.
                    Image(
                        painter = placeholderPainter,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .heightIn(max = verticalInset)
                            .fillMaxHeight()
                            .clipToBounds(),
                        contentScale = contentScale,
                    )
                }
            }
        },
        error = {
            Image(
                painter = placeholderPainter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .heightIn(max = verticalInset)
                    .fillMaxHeight()
                    .clipToBounds(),
                contentScale = contentScale,
            )
        },
        onError = {
            sampleLoadFailureInfo(url, it)
        }
    )
}

/**
 * Logs only a fixed tag and the URL.
 */
private fun sampleLoadFailureInfo(url: String?, it: AsyncImagePainter.State.Error) {
    Log.e(
        "widget parallax image",
        "failed load $url"
    )
}

/**
 * Calculate Rendered size and offsets based on container size and image size
 */
private fun calculateParallaxTransform(containerWidth: Float,
                                           containerHeight: Float,
                                           imageWidth: Float, imageHeight: Float): ImageSize {
    // Example: a 1600x800 image (ratio 2) in a 400x200 container (ratio 2) is not flat, so scale =
    // 400/1600 = 0.25, which gives 400x200, then 480x240 after the 20% increase, with offsets 40
    // and 20.
    val aspectRatio = imageWidth / imageHeight
    // When the image is relatively wider than the container, scaling by height makes the height
    // fit and the width overflow. Otherwise, scaling by width makes the width fit and the height
    // equal or overflow.
    val isFlat = aspectRatio > (containerWidth / containerHeight)

    val scale = if (isFlat) {
        containerHeight / imageHeight
    } else {
        containerWidth / imageWidth
    }

    val renderedWidth = imageWidth * scale
    val renderedHeight = imageHeight * scale

    // Adding 20% to the size to ensure the image covers the container
    val adjustedWidth = renderedWidth * 1.2f
    val adjustedHeight = renderedHeight * 1.2f

    // Half of the overflow on each axis, which is the shift needed to center the enlarged image.
    val horizontalOffset = (adjustedWidth - containerWidth) / 2
    val verticalOffset = (adjustedHeight - containerHeight) / 2

    return ImageSize(
        IntSize(adjustedWidth.toInt(), adjustedHeight.toInt()),
        Offset(horizontalOffset, verticalOffset),
        scale
    )
}

/**
 * Reports through the callback whether the element's window bounds overlap its parent's, and does
 * so again each time that result changes.
 */
private fun Modifier.isElementVisible(
    onVisibilityChange: (Boolean) -> Unit
): Modifier = composed {
    // The inner mutable state holds the flag, and the effect keyed on its value runs the callback
    // once with false at first, then again on every change.
    val isVisible = remember { derivedStateOf { mutableStateOf(false) } }
    LaunchedEffect(isVisible.value.value) {
        onVisibilityChange(isVisible.value.value)
    }
    // An element with no parent coordinates is treated as not visible.
    onGloballyPositioned { coordinates ->
        // Visible while the element's bounds overlap its parent's bounds
        isVisible.value.value = coordinates.parentCoordinates?.let { parent ->
            parent.boundsInWindow().overlaps(coordinates.boundsInWindow())
        } ?: false
    }
}
