/*
 * Draws a Material3 tooltip balloon: a rounded bubble with a title and a body, plus a small
 * rounded triangle arrow above or below it. ToolTipBalloon unpacks a TooltipBalloonState, made by
 * rememberToolTipBalloonState, into ToolTipScreen. ToolTipScreen places the arrow according to
 * TooltipParams.arrowPos and hands the popup to TooltipBox, together with the caller's position
 * provider and TooltipState. Hiding the tooltip through that state is what calls dismiss.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath

/**
 * Keyed on both arguments, so a new state object is made only when params or the provider change
 * by equality; otherwise the same instance survives recomposition.
 */
@Composable
fun rememberToolTipBalloonState(
    params: TooltipParams,
    positionProvider: PopupPositionProvider,
): TooltipBalloonState = remember(params, positionProvider) {
    TooltipBalloonState(params, positionProvider)
}

/**
 * Defaults to inverseSurface, the same default as the bubble background, so arrow and bubble read
 * as one shape.
 */
@Composable
private fun ToolTipArrow(
    modifier: Modifier = Modifier,
    rotation: Float = 0F,
    offset: DpOffset = DpOffset.Zero,
    color: Color = MaterialTheme.colorScheme.inverseSurface,
) {
    Triangle(
        color = color,
        offset = offset,
        rotation = rotation,
        modifier = modifier,
    )
}

/**
 * Forwards every argument unchanged to ToolTipScreen; content is the anchor the tooltip attaches
 * to.
 */
@Composable
fun ToolTipBalloon(
    balloonState: TooltipBalloonState,
    modifier: Modifier = Modifier,
    tooltipState: TooltipState = rememberTooltipState(),
    backgroundColor: Color = MaterialTheme.colorScheme.inverseSurface,
    textColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    dismiss: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    with(balloonState) {
        ToolTipScreen(
            tooltipParams = params,
            positionProvider = positionProvider,
            modifier = modifier,
            tooltipState = tooltipState,
            backgroundColor = backgroundColor,
            textColor = textColor,
            dismiss = dismiss,
            content = content,
        )
    }
}

@Composable
private fun ToolTipScreen(
    tooltipParams: TooltipParams,
    positionProvider: PopupPositionProvider,
    modifier: Modifier = Modifier,
    tooltipState: TooltipState = rememberTooltipState(),
    backgroundColor: Color = MaterialTheme.colorScheme.inverseSurface,
    textColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    dismiss: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Restarts whenever visibility flips and calls dismiss each time it becomes false; the first
    // run also sees the initial value, so a state that starts hidden calls dismiss on first
    // composition.
    LaunchedEffect(tooltipState.isVisible) {
        if (!tooltipState.isVisible) {
            dismiss()
        }
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Horizontal arrow shift in dp: the caller's arrowXOffset moved 24 dp inward from the aligned
    // edge, which is one arrow-box width. For example, arrowXOffset 10 gives 34 at Start and -14
    // at End.
    val arrowOffset = tooltipParams.arrowXOffset +
            when (tooltipParams.arrowPos) {
                is PopupAlignment.Start -> 24
                is PopupAlignment.End -> -24
            }

    // Start or End alignment for the outer column, which puts the arrow at the left or right edge
    // before the offset above applies.
    val arrowAlignment by remember(screenWidth, tooltipParams.arrowPos) {
        derivedStateOf {
            when (tooltipParams.arrowPos) {
                is PopupAlignment.Start -> Alignment.Start
                is PopupAlignment.End -> Alignment.End
            }
        }
    }

    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            Column(
                modifier = Modifier.padding(12.dp),
                horizontalAlignment = arrowAlignment,
            ) {
                // Arrow above the bubble, rotated to point up and pushed 12 dp down, half its 24
                // dp box, so its base overlaps the bubble's top edge instead of leaving a gap.
                if (tooltipParams.arrowPos is PopupAlignment.Top) {
                    ToolTipArrow(
                        rotation = 270f,
                        offset = DpOffset(
                            x = arrowOffset.dp,
                            y = 12.dp
                        ),
                    )
                }

                // The bubble itself: rounded background first, then 16 dp of inner padding, with 8
                // dp between title and body.
                Column(
                    modifier = Modifier
                        .background(backgroundColor, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TooltipTitleText(
                        modifier = Modifier.fillMaxWidth(),
                        text = tooltipParams.title,
                    )

                    TooltipBodyText(
                        text = tooltipParams.text,
                        color = textColor,
                    )
                }

                // Mirror of the top case: pointed down and pulled 12 dp up onto the bubble's
                // bottom edge.
                if (tooltipParams.arrowPos is PopupAlignment.Bottom) {
                    ToolTipArrow(
                        rotation = 90f,
                        offset = DpOffset(
                            x = arrowOffset.dp,
                            y = -(12.dp)
                        ),
                    )
                }
            }
        },
        state = tooltipState,
        modifier = modifier.graphicsLayer { alpha = 1.0f },
        content = content,
    )
}

@Composable
private fun TooltipTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.inverseOnSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
private fun TooltipBodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.inverseOnSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun Triangle(
    color: Color,
    offset: DpOffset,
    rotation: Float,
    modifier: Modifier = Modifier,
) {
    // Offset moves the box, then rotation turns the drawn content about its centre. RoundedPolygon
    // puts its first vertex on the positive x axis, so 90 degrees points the tip down and 270
    // points it up. drawWithCache builds the path once per size.
    val arrowModifier = modifier
        .offset(offset.x, offset.y)
        .rotate(rotation)
        .drawWithCache {
            // Rounded triangle centred in the drawing area
            val path = RoundedPolygon(
                numVertices = 3,
                radius = size.minDimension * 0.5f,
                centerX = size.width * 0.5f,
                centerY = size.height * 0.5f,
                rounding = CornerRounding(
                    radius = 2.dp.toPx(),
                    smoothing = 0.7f,
                ),
            ).toPath().asComposePath()
            onDrawBehind {
                drawPath(
                    path = path,
                    color = color
                )
            }
        }

    // The fixed 24 dp square makes the polygon radius 12 dp, with corners rounded by 2 dp.
    Box(
        modifier = arrowModifier.size(24.dp)
    )
}
