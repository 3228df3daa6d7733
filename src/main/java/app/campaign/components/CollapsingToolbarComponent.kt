/*
 * Renders a campaign header with an image, optional gift art, a start/end time strip, a bottom
 * gradient and title, subtitle and description text stacked over it. The image height comes from
 * getImageModifier in two modes. While imageHeight is 0.dp, the image sizes itself by aspect ratio
 * and reports its measured height through onImageDefaultHeightCalculated. Once the caller passes a
 * nonzero height, the image animates to it. The outer Box feeds onCollapseFraction on every
 * positioning, and a downward drag on the image fires onCollapseChange.
 */
package app.campaign.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableResources
import app.promo.AppColors
import app.util4.longOrZero
import app.util4.parseDateToMillis
import coil.compose.AsyncImage
import kotlin.math.max

@Composable
fun CollapsingToolbarComponent(
    imageUrl: String = "",
    subtitle: String? = null,
    showSubtitle: Boolean,
    imageRes: Int?,
    title: String,
    showGift: Boolean,
    description: String,
    startDate: String,
    finishDate: String,
    modifier: Modifier = Modifier,
    imageHeight: Dp,
    onImageDefaultHeightCalculated: (height: Dp) -> Unit,
    onCollapseFraction: (fraction: Float) -> Unit = {},
    onCollapseChange: (isExpanded: Boolean) -> Unit = {},
    animationDuration: Int,
) {
    // Both dates use the same pattern, which expects a quoted literal Z suffix, and are parsed
    // again on every recomposition. The results go only to
    // StaticTimeComponentWithStartAndEndDates.
    val startTime = parseDateToMillis(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").longOrZero()
    val finishTime = parseDateToMillis(finishDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").longOrZero()

    val density = LocalDensity.current
    // Reports the part of the component that is still visible below the top of the window,
    // from 1f (fully visible) to 0f (scrolled out of sight).
    val collapseFractionProvider = remember(onCollapseFraction, density) {
        { coordinates: LayoutCoordinates ->
            val dragHandlerHeightPx = coordinates.size.height.toFloat()
            // A positive y means the top is still on screen, so the hidden part is 0. For example,
            // a height of 600px and y of -150 give a fraction of (600-150)/600 = 0.75, and y of
            // -900 gives -0.5, which is clamped to 0.
            val heightOfTheViewAbove = max(0f, -(coordinates.positionInWindow().y))
            val fraction = ((dragHandlerHeightPx - heightOfTheViewAbove) / dragHandlerHeightPx).coerceIn(0f, 1f)
            onCollapseFraction(fraction)
        }
    }
    // offset holds accumulated drag in pixels. In this code, isExpanded is only ever set to true,
    // so after the first trigger all later drags are ignored for as long as this composition
    // lives.
    val offset = remember { mutableFloatStateOf(0f) }
    val isExpanded = remember { mutableStateOf(false) }
    // getImageModifier calls remember or animateDpAsState, so it must run unconditionally in this
    // same position on every composition.
    val imageModifier = Modifier.getImageModifier(imageHeight, animationDuration, onImageDefaultHeightCalculated)
    // Dragging the image down by more than 200px reports the change once
    val dragHandler = remember<suspend PointerInputScope.() -> Unit>(onCollapseChange) {
        {
            // dragAmount is positive when dragging down. Upward movement subtracts, so the
            // threshold needs net downward travel: drags of +120, -50 and +140 reach 210 and
            // trigger.
            detectVerticalDragGestures { _, dragAmount ->
                if (!isExpanded.value) {
                    offset.value += dragAmount
                    // The threshold is compared in raw pixels, not dp, so the finger distance
                    // needed varies with screen density.
                    if (offset.value > 200f) {
                        isExpanded.value = true
                        onCollapseChange(false)
                        offset.value = 0f
                    }
                }
            }
        }
    }
    // clip keeps the ContentScale.Crop drawing within the image's layout bounds. The same modifier
    // serves both image branches, so both get the same sizing and drag handling.
    val imageContentModifier = imageModifier
        .then(Modifier.pointerInput(Unit, dragHandler))
        .clip(RectangleShape)

    // Children draw in declaration order, so the gift, time strip, gradient and text all paint
    // over the image.
    Box(
        modifier = modifier
            .onGloballyPositioned(collapseFractionProvider),
    ) {
        // A non-empty URL wins over imageRes. With neither, no image is drawn, and the height
        // callback is never invoked because imageModifier is attached only to the image.
        if (imageUrl.isNotEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = imageUrl,
                modifier = imageContentModifier,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        } else if (imageRes != null) {
            Image(
                painter = painterResource(imageRes),
                contentDescription = "Item Image",
                modifier = imageContentModifier,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }
        // The gift sits at a fixed 58dp from the top with a fixed height, independent of the image
        // height.
        if (showGift) {
            Image(
                painter = painterResource(DrawableResources.campaign_gift_ic),
                contentDescription = "gift",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 58.dp)
                    .height(280.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
        // It has no alignment modifier, so it takes the Box's default top-start position.
        StaticTimeComponentWithStartAndEndDates(
            startTime,
            finishTime,
        )
        // The 300dp gradient fades from transparent to the theme background at the bottom, so the
        // text below stays readable over the image.
        Box(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, MaterialTheme.colorScheme.background),
                    ),
                ),
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.BottomCenter),
        ) {
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primaryContainer,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 27.9.sp,
                )
                // The subtitle needs both non-blank text and showSubtitle. When shown, the weights
                // 1 and 0.4 give the title about 71% of the row and the subtitle about 29%.
                // Otherwise the title takes the full width.
                if (subtitle.isNullOrBlank().not() && showSubtitle) {
                    Text(
                        text = subtitle.orEmpty(),
                        modifier = Modifier
                            .weight(0.4f)
                            .padding(top = AppColors.smallPadding()),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        textAlign = TextAlign.End,
                        lineHeight = 27.9.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The description is capped at two lines, ending with an ellipsis.
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.surfaceContainer,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.4.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun Modifier.getImageModifier(
    imageHeight: Dp,
    animationDuration: Int,
    onImageDefaultHeightCalculated: (height: Dp) -> Unit,
): Modifier {
    // 0.dp acts as the "not yet measured" marker and selects the self-sizing branch.
    return if (imageHeight == 0.dp) {
        val context = LocalContext.current
        val heightCalculator = remember(context, onImageDefaultHeightCalculated) {
            { coordinates: LayoutCoordinates ->
                val density = context.resources.displayMetrics.densityDpi / 160f
                val height = coordinates.size.height.toFloat() / density
                onImageDefaultHeightCalculated(height.dp)
            }
        }
        this
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.CenterVertically)
            .aspectRatio(0.9f)
            .onGloballyPositioned(heightCalculator)
    } else {
        // animateDpAsState starts at its first target without animating, so switching into this
        // branch jumps straight to imageHeight. Only later changes to imageHeight animate, over
        // animationDuration milliseconds.
        val collapsedHeight: State<Dp> =
            animateDpAsState(
                targetValue = imageHeight,
                animationSpec = tween(
                    durationMillis = animationDuration,
                    delayMillis = 0,
                ),
                label = "heightAnimation",
            )
        this
            .fillMaxWidth()
            .height(collapsedHeight.value)
    }
}
