/*
 * A swipe-to-reveal row: a foreground slides horizontally over a background that holds the
 * revealed content. RevealSwipeState keeps the slide in px in an Animatable, shared by the drag
 * handling, the drawing and closeSwipe. Drags move the offset within bounds set by the allowed
 * directions, and on release it animates either fully open or back to zero. Callers create the
 * state with rememberRevealState and can close the row later by calling closeSwipe from a
 * coroutine.
 */
package app.ui.revealswipe

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** How far a [RevealSwipe] row is slid open: negative to the start, positive to the end, in px. */
@Stable
class RevealSwipeState internal constructor() {
    /**
     * Zero means closed; the foreground's offset is read from this value on every frame.
     */
    internal val offset = Animatable(0f)

    /**
     * Only the sign is read, so a row dragged to -10 px already reports FullyRevealedStart, even
     * before it is released.
     */
    val currentValue: RevealState
        get() = when {
            offset.value < 0f -> RevealState.FullyRevealedStart
            offset.value > 0f -> RevealState.FullyRevealedEnd
            else -> RevealState.Default
        }
}

/**
 * remember keeps one state per call site across recompositions, so the row keeps its slide.
 */
@Composable
fun rememberRevealState(): RevealSwipeState = remember { RevealSwipeState() }

/** Slides the row back over its revealed background. */
suspend fun closeSwipe(state: RevealSwipeState) = state.offset.animateTo(0f)

/**
 * A row that slides aside in the given [directions] by up to [maxRevealDp], showing
 * [swipeableContent] on [backgroundColor] underneath. Let go past half way it stays open and
 * [onSwipe] is called; otherwise it closes again.
 */
@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    onSwipe: () -> Unit = {},
    shape: Shape = RectangleShape,
    maxRevealDp: Dp = 75.dp,
    directions: Set<SlideDirection> = setOf(SlideDirection.EndToStart),
    backgroundColor: Color = Color.Transparent,
    state: RevealSwipeState = rememberRevealState(),
    swipeableContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The directions set the bounds. With only EndToStart and 75 dp at density 2, the offset
    // ranges from -150 to 0 px. A direction not in the set gets a bound of 0, which blocks sliding
    // that way.
    val maxPx = with(LocalDensity.current) { maxRevealDp.toPx() }
    val minOffset = if (SlideDirection.EndToStart in directions) -maxPx else 0f
    val maxOffset = if (SlideDirection.StartToEnd in directions) maxPx else 0f
    val scope = rememberCoroutineScope()
    Box(modifier) {
        // The background fills the row. Its content aligns to the end when the row slides toward
        // the start (negative offset), so it sits in the uncovered gap; otherwise it aligns to the
        // start.
        Box(
            Modifier.matchParentSize().background(backgroundColor, shape),
            contentAlignment = if (state.offset.value < 0f) Alignment.CenterEnd else Alignment.CenterStart,
        ) { swipeableContent() }
        // Each drag delta is added, clamped and snapped without animation, so the row follows the
        // finger. On release, with a 150 px maximum, -80 px is past half and animates to -150
        // before onSwipe runs, while -70 px goes back to 0.
        Box(
            Modifier
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .draggable(
                    state = rememberDraggableState { delta ->
                        scope.launch { state.offset.snapTo((state.offset.value + delta).coerceIn(minOffset, maxOffset)) }
                    },
                    orientation = Orientation.Horizontal,
                    onDragStopped = {
                        val opened = abs(state.offset.value) > maxPx / 2
                        state.offset.animateTo(if (!opened) 0f else if (state.offset.value < 0f) minOffset else maxOffset)
                        if (opened) onSwipe()
                    },
                ),
        ) { content() }
    }
}
