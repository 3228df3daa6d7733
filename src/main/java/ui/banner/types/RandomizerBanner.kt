/*
 * Builds a bordered card around a row of items that only code can move. When targetIndex changes
 * to a value above 1 that differs from where the row last stopped, the row scrolls for three
 * seconds on a decelerating curve, settles on the nearest item and reports the spin through
 * onSpinStart and onSpinFinish. XGamesRandomizer stacks the background layers, title, subtitle and
 * footer, and passes data and callbacks to RandomizerX, which owns the list state and the two
 * effects that drive the spin. StartItem lays a cover card with a pointer over the row while the
 * target is 1, and createGradient supplies the fade painted over the row.
 */
package ui.banner.types

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath
import coil.compose.AsyncImage
import ui.banner.defaults.BannerDefaults
import ui.banner.model.ItemOrientation
import ui.extensions.scrollDistance
import ui.resources.R
import ui.theme.ColumnSpacing
import ui.theme.DefaultPadding
import ui.theme.ItemSpacing
import ui.theme.RowVerticalPadding

private val StartItemShape = RoundedCornerShape(12.dp)
private val RandomizerMinHeight = 325.dp

/**
 * targetIndex picks the spin: 1, the default, leaves the row unspun with the cover card shown,
 * while a larger value starts a spin. itemCount may exceed data.size, because items wrap around
 * the data.
 */
@Composable
fun XGamesRandomizer(
    data: List<Any>,
    modifier: Modifier = Modifier,
    targetIndex: Int = 1,
    initialIndex: Int = 1,
    itemCount: Int = data.size,
    title: String? = null,
    subtitle: String? = null,
    backgroundImageUrl: String? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = DefaultPadding),
    footer: @Composable () -> Unit = {},
    onSpinStart: () -> Unit = {},
    onSpinFinish: () -> Unit = {},
    content: @Composable (Any, Int, Modifier) -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // Children stack in order, so the background image lies at the bottom, the tinted Spacer over
    // it and the text and row on top; clip keeps them all inside the rounded shape.
    Box(
        modifier = modifier
            .padding(horizontal = DefaultPadding)
            .fillMaxWidth()
            .heightIn(min = RandomizerMinHeight)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.X()), shape)
            .background(MaterialTheme.colorScheme.I(), shape)
            .clip(shape),
        contentAlignment = Alignment.a.o(),
    ) {
        // A null or empty URL skips the image layer, leaving only the tint over the card's own
        // background.
        if (!backgroundImageUrl.isNullOrEmpty()) {
            BackgroundImage(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.4f)
                    .heightIn(min = 324.dp),
                imageUrl = backgroundImageUrl,
                contentDescription = "randomizer",
            )
        }

        // Fills the whole card with the scheme colour at half alpha, dimming any background image
        // beneath it.
        Spacer(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.a().copy(alpha = 0.5f))
                .fillMaxSize(),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = DefaultPadding),
            verticalArrangement = Arrangement.spacedBy(ColumnSpacing, Alignment.a.i()),
            horizontalAlignment = Alignment.a.g(),
        ) {
            // Title and subtitle are each dropped when null or empty, so the column's spacing
            // closes up around the row.
            if (!title.isNullOrEmpty()) {
                TitleText(
                    text = title,
                    modifier = Modifier.padding(top = DefaultPadding),
                )
            }

            if (!subtitle.isNullOrEmpty()) {
                SubTitleText(
                    text = subtitle,
                    modifier = Modifier.padding(bottom = DefaultPadding),
                )
            }

            // Arguments are positional, so their order must match RandomizerX's parameters;
            // swapping targetIndex and initialIndex would still compile because both are Int.
            RandomizerX(
                data,
                targetIndex,
                initialIndex,
                modifier,
                itemCount,
                contentPadding,
                onSpinStart,
                onSpinFinish,
                content,
            )

            footer()
        }
    }
}

@Composable
private fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.u(),
        fontSize = 24.sp,
        fontWeight = FontWeight.b.g(),
        textAlign = TextAlign.b.a(),
        style = MaterialTheme.typography.g(),
    )
}

@Composable
private fun SubTitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.u(),
        fontSize = 14.sp,
        fontWeight = FontWeight.b.f(),
        textAlign = TextAlign.b.a(),
        style = MaterialTheme.typography.h(),
    )
}

/**
 * Pointer drawn on the cover card: a rounded regular triangle in a 26dp box, rotated 90 degrees
 * and shifted 6.7dp upward.
 */
@Composable
private fun BoxScope.Triangle() {
    val color = MaterialTheme.colorScheme.H()
    val triangleModifier = Modifier
        .offset(y = (-6.7).dp)
        .rotate(90f)
    Box(
        modifier = triangleModifier
            .drawWithCache {
                // drawWithCache rebuilds this path only when the drawn size changes; with the size
                // modifier below that size is the 26dp box, giving a 13dp radius and corners
                // rounded by 3dp with smoothing 0.9.
                val path = RoundedPolygon(
                    numVertices = 3,
                    radius = size.minDimension * 0.5f,
                    centerX = size.width * 0.5f,
                    centerY = size.height * 0.5f,
                    rounding = CornerRounding(3.dp.toPx(), 0.9f),
                ).toPath().asComposePath()
                onDrawBehind {
                    drawPath(path, color)
                }
            }
            .size(26.dp)
            .align(Alignment.a.m()),
    )
}

/**
 * selectedIndex follows targetIndex, currentIndex holds where the last spin ended, and both
 * LaunchedEffects restart whenever selectedIndex changes, cancelling any spin still running.
 */
@Composable
private fun RandomizerX(
    data: List<Any>,
    targetIndex: Int,
    initialIndex: Int,
    modifier: Modifier = Modifier,
    itemCount: Int = data.size,
    contentPadding: PaddingValues = BannerDefaults.contentPadding,
    onSpinStart: () -> Unit = {},
    onSpinFinish: () -> Unit = {},
    content: @Composable (Any, Int, Modifier) -> Unit,
) {
    // Keyed on targetIndex and never written otherwise, so a new target replaces this state, and
    // that change restarts the effects below.
    val selectedIndex by remember(targetIndex) { mutableIntStateOf(targetIndex) }
    // Saveable so the landed index survives recreation; it starts at initialIndex and changes only
    // after a spin completes.
    var currentIndex by rememberSaveable { mutableIntStateOf(initialIndex) }

    // Recomputed only when selectedIndex changes; true for exactly 1, so targets below 1 skip the
    // spin but also hide the cover card.
    val isStartVisible by remember(selectedIndex) { mutableStateOf(selectedIndex == 1) }

    // currentIndex is read only when the state is first created; later changes to it do not move
    // the row.
    val listState = rememberLazyListState(currentIndex)
    // The row and the zero-velocity flings below share this behaviour, so both settle on the same
    // item positions.
    val flingBehavior = rememberSnapFlingBehavior(listState)

    // For a target of 1 or less, reports the end and settles the row onto the nearest item without
    // spinning.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex <= 1) {
            onSpinFinish()
            listState.scroll {
                with(flingBehavior) { performFling(0f) }
            }
        }
    }

    // The distance is taken from the list state before any scrolling, so it reflects the row's
    // position when the target changes.
    LaunchedEffect(selectedIndex) {
        val distance = listState.scrollDistance(20)
        // No spin when the target is 1 or less or equals the index already landed on, e.g. a
        // target of 5 after a spin that ended at 5; onSpinFinish still fires.
        if (selectedIndex <= 1 || selectedIndex == currentIndex) {
            onSpinFinish()
            return@LaunchedEffect
        }
        onSpinStart()
        // CubicBezierEasing(0.2, 0, 0.2, 1) rises steeply then flattens, so most of the distance
        // is covered early and the rest slows toward a stop over the 3000 ms.
        listState.animateScrollBy(
            distance,
            tween(
                durationMillis = 3000,
                easing = CubicBezierEasing(0.2f, 0f, 0.2f, 1f),
            ),
        )
        // Snap to the nearest item after the spin
        listState.scroll {
            // A fling with zero velocity lets the snap behaviour choose the closest item and
            // scroll to it, since the animated distance can end between items.
            with(flingBehavior) { performFling(0f) }
        }
        // Reached only when the animation and snap finish; if the target changes mid-spin the
        // coroutine is cancelled first, so currentIndex is not updated and onSpinFinish is not
        // called.
        currentIndex = selectedIndex
        onSpinFinish()
    }

    val minHeight = 130.dp
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight),
        contentAlignment = Alignment.a.e(),
    ) {
        val fadeColor = MaterialTheme.colorScheme.I()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithCache {
                    // The row's content is drawn first, then one rectangle the row's full size is
                    // painted over it with the gradient and the given blend mode.
                    onDrawWithContent {
                        drawContent()
                        drawRect(
                            brush = createGradient(fadeColor),
                            blendMode = BlendMode.a.B(),
                        )
                    }
                }
                .heightIn(min = minHeight)
                .padding(vertical = RowVerticalPadding),
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
            flingBehavior = flingBehavior,
            userScrollEnabled = false,
        ) {
            // Index wraps over the data, e.g. with 3 entries index 7 shows data[1]; data must not
            // be empty when itemCount is above 0, since mod by zero throws.
            items(count = itemCount) { index ->
                // Items repeat cyclically over the data
                RandomizerItem(
                    item = data[index.mod(data.size)],
                    index = index,
                    isSelected = false,
                    orientation = ItemOrientation.VERTICAL,
                    content = content,
                )
            }
        }

        // Declared after the row so it draws on top; it stays composed when hidden, keeping its
        // border and pointer.
        StartItem(visible = isStartVisible)
    }
}

/**
 * Cover card sized like an item through RandomizerItemSize with a 0.71 width-to-height ratio; its
 * border is always drawn, its fill only when visible.
 */
@Composable
private fun StartItem(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(RandomizerItemSize.width)
            .heightIn(min = RandomizerItemSize.height)
            .aspectRatio(0.71f)
            .border(3.dp, MaterialTheme.colorScheme.H(), StartItemShape)
            .background(
                MaterialTheme.colorScheme.X().copy(alpha = if (visible) 1f else 0f),
                StartItemShape,
            ),
        contentAlignment = Alignment.a.m(),
    ) {
        // Only the shine image and question mark fade; the fill above switches alpha at once
        // without animating.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.a.e(),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_shine),
                    contentDescription = "randomizer",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.a.a(),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.H()),
                )

                Icon(
                    painter = painterResource(R.drawable.ic_question_mark),
                    contentDescription = "randomizer",
                    modifier = Modifier.align(Alignment.a.e()),
                    tint = MaterialTheme.colorScheme.H(),
                )
            }
        }

        // Outside AnimatedVisibility, so the pointer stays drawn whether or not the card's
        // contents are shown.
        Triangle()
    }
}

/**
 * Loads imageUrl through Coil's AsyncImage and scales it with the given content scale.
 */
@Composable
private fun BackgroundImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    contentDescription: String? = null,
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.a.a(),
    )
}

// Overlay that is most opaque at both edges and clear in the middle
private fun createGradient(color: Color): Brush {
    // Eleven stops at offsets 0, 0.1 … 1.0 get alphas 0.8, 0.6, 0.4, then 0 from 0.3 to 0.7, then
    // 0.6, 0.8, 0.8, so the right edge stays darker over a narrower span than the left.
    val colorStops = (0..10).map { step ->
        val offset = step * 0.1f
        var alpha = 0f
        // Offsets come from step * 0.1f, so only steps 0 and 10 take this branch; every other step
        // falls through to the range checks below.
        if (offset == 0f || offset == 1f) {
            alpha = 0.8f
        } else if (offset <= 0.2f) {
            alpha = 0.8f - 2 * offset
        } else if (offset >= 0.8f) {
            alpha = (offset - 0.5f) * 2
        }
        offset to color.copy(alpha = alpha)
    }
    // The offset-to-colour pairs are spread as varargs and keep their order as gradient stops.
    return Brush.b.d(*colorStops.toTypedArray())
}
