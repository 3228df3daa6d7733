/*
 * Draws a row of equal-width bar segments, one per story, with the segment at activeIndex filling
 * up over time. A progress value held across recompositions sets the active segment's fill, while
 * a launched effect stops that value or animates it to full. The effect calls onFinished only when
 * the fill reaches the end on its own.
 */
package feature.stories.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.promo.AppColors

@Composable
fun SlicedProgressBar(
    count: Int,
    activeIndex: Int = 0,
    isRunning: Boolean = false,
    durationSeconds: Int = 7,
    onFinished: () -> Unit = {}
) {
    // Keyed on activeIndex, so each new index gets a fresh value starting at 0, and the new active
    // segment begins empty.
    val activeProgress = remember(activeIndex) { Animatable(0f) }

    Row(
        modifier = Modifier.padding(
            top = AppColors.horizontalPadding,
            start = AppColors.horizontalPadding,
            end = AppColors.horizontalPadding
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A count of zero or less draws no segments.
        repeat(count) {
            // weight(1f) gives every segment an equal share of the width.
            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .weight(1f)
                    .background(Color.White.copy(alpha = 0.4f))
            ) {
                Spacer(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxHeight()
                        .fillMaxWidth(
                            fraction = when {
                                // This case is checked before the next one, so only the active
                                // segment follows the animated value. With count 3 and activeIndex
                                // 1, segment 0 is full, segment 1 is partly filled and segment 2
                                // is empty.
                                it == activeIndex -> activeProgress.value
                                it <= activeIndex -> 1f
                                else -> 0f
                            }
                        )
                )
            }

            // A 4 dp gap goes only between segments, so count segments get count - 1 gaps.
            if (it != count - 1) {
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
            }
        }
    }

    // This reruns whenever isRunning or activeIndex changes, and cancels the previous run.
    LaunchedEffect(isRunning, activeIndex) {
        // stop() keeps the current value, so a later animateTo resumes from it. With 7 seconds and
        // 0.4 already filled, the tween lasts 7000 × 0.6 = 4200 ms.
        if (isRunning) activeProgress.stop()
        else {
            // The remaining time shrinks with the part of the segment already filled
            val animationResult = activeProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = (durationSeconds * 1000L * (1f - activeProgress.value)).toInt(),
                    easing = LinearEasing
                )
            )

            // Finished is reported only when the tween reaches 1f; a stop or a relaunch of the
            // effect ends it without calling onFinished.
            if (animationResult.endReason == AnimationEndReason.Finished) onFinished()
        }
    }
}
