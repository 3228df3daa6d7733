@file:OptIn(ExperimentalFoundationApi::class)

package tn

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource

/**
 * A composable that reveals an action area behind its content when the content is swiped
 * horizontally towards the start.
 *
 * @param modifier Modifier for the outer container.
 * @param enabled Whether the action area is revealed when the item is first composed.
 * @param startPadding Width of the revealed action area; also the swipe distance.
 * @param endPadding Corner radius of the content and of the action area's end corners.
 * @param backgroundColor Background color of the swipeable content.
 * @param contentColor Background color of the action area.
 * @param iconRes Optional drawable resource for the action icon.
 * @param text Optional action label, also used as the icon's content description.
 * @param textColor Color of the action label.
 * @param textStyle Typography style for the action label.
 * @param iconTint Tint for the action icon.
 * @param onClick Callback invoked when the action area is clicked.
 * @param onStateChange Callback told whether the action area is revealed.
 * @param content Content shown on top of the action area.
 */
@Composable
fun SwipeToRevealMenuItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    startPadding: Dp = 70.dp,
    endPadding: Dp = 8.dp,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.error,
    iconRes: Int? = null,
    text: String? = null,
    textColor: Color = Color.White,
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
    iconTint: Color = Color.White,
    onClick: () -> Unit = {},
    onStateChange: (Boolean) -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    val maxWidthPx = with(LocalDensity.current) { startPadding.toPx() }

    // The state is remembered without keys, so later changes to enabled, startPadding or density
    // keep the anchors and starting value from first composition.
    val state: AnchoredDraggableState<Float> = remember {
        AnchoredDraggableState(
            initialValue = if (enabled) maxWidthPx else 0f,
            anchors = DraggableAnchors { defineAnchors(maxWidthPx) },
            positionalThreshold = { distance: Float -> dampen(distance) },
            velocityThreshold = { snapVelocity() },
            snapAnimationSpec = tween(300),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    LaunchedEffect(state) {
        // Keyed on the state only, so this reports once per state instance, not after each swipe.
        // Exact float equality holds because currentValue is the same maxWidthPx used as the
        // anchor key.
        if (state.currentValue == maxWidthPx && !state.isAnimationRunning) {
            onStateChange(true)
        } else {
            onStateChange(false)
        }
    }

    val scope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 12.dp),
    ) {
        // Action area at the end, uncovered as the content slides towards the start.
        Box(
            modifier = Modifier
                .width(startPadding)
                .fillMaxHeight()
                .clip(RoundedCornerShape(topEnd = endPadding, bottomEnd = endPadding))
                .align(Alignment.CenterEnd)
                .background(contentColor)
                .clickable { invokeAction(onClick, scope, state) },
            contentAlignment = Alignment.Center,
        ) {
            // This inner clickable takes clicks inside the column, which run onClick without
            // sliding the content back; only clicks beside it reach invokeAction.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable { onClick() }
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With both iconRes and text null the action area shows only its background
                // colour.
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = text,
                        modifier = Modifier.size(24.dp),
                        tint = iconTint,
                    )
                }
                if (text != null) {
                    Text(
                        text = text,
                        color = textColor,
                        style = textStyle,
                    )
                }
            }
        }

        // Swipeable content drawn above the action area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(endPadding))
                .offset { offsetX(state) }
                .background(backgroundColor)
                .padding(16.dp)
                .anchoredDraggable(state, Orientation.Horizontal),
        ) {
            content()
        }
    }
}

private fun DraggableAnchorsConfig<Float>.defineAnchors(maxWidthPx: Float) {
    // Anchor keys are positive but positions negative. At 70.dp and density 2, maxWidthPx is 140,
    // so key 140f places the content at -140 px, sliding it towards the start.
    0f at 0f
    maxWidthPx at -maxWidthPx
}

private fun dampen(distance: Float): Float {
    // A swipe must cover half the gap to settle on the other anchor, e.g. 70 of 140 px.
    return distance * 0.5f
}

private fun snapVelocity(): Float {
    // Flings faster than 1000 px/s move to the next anchor whatever the distance covered.
    return 1000f
}

// Runs the action, then slides the content back over the action area.
private fun invokeAction(onClick: () -> Unit, scope: CoroutineScope, state: AnchoredDraggableState<Float>) {
    // onClick runs before the close animation starts, not after it ends.
    onClick()
    scope.launch {
        // Returns to the closed anchor with the 300 ms tween snap spec.
        state.animateTo(0f)
    }
}

private fun offsetX(state: AnchoredDraggableState<Float>): IntOffset {
    // requireOffset throws when no offset exists; anchors are given at construction, so one exists
    // from the first layout. toInt truncates the fraction towards zero.
    return IntOffset(state.requireOffset().toInt(), 0)
}
