/*
 * Shows a row of five vector icons that pulse one at a time. SplashAnimation holds the index of
 * the playing frame and passes isPlaying to each AnimationItem. The playing item grows over 400
 * ms; when it finishes, it shrinks back and calls onTargetReached, which moves the index to the
 * next frame and wraps after the last. The shrinking item and the next item animate at the same
 * time. BuildConfigApp.HAS_CASINO_PAGE picks the drawables for the second and fourth frames.
 */
package app.splash.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvetia.casino.feature.splash.R
import com.selvetia.data.configs.BuildConfigApp
import app.promo.AppTheme
import theme.iconPadding
import theme.rowPadding

/**
 * Lazy, so the frame array and its flag checks are built once, on first use.
 */
private val animationFrames by lazy { createAnimationFrames() }

/**
 * Grows [imageVector] from [width] to [height] while playing, then shrinks it back and
 * calls [onTargetReached].
 */
@Composable
private fun AnimationItem(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    width: Dp = 24.dp, // Size of frame
    height: Dp = 34.dp, // Size of frame
    onTargetReached: () -> Unit = {},
) {
    var offset by remember { mutableStateOf(width) }

    // Keyed on offset and rebuilt whenever it changes; true only while the target equals height.
    val isTargetReached = remember(offset) {
        derivedStateOf { offset == height }
    }

    // The local copy is reset whenever the parameter changes, and the finish handler can clear it
    // without touching the caller.
    val isPlaying = remember(isPlaying) { mutableStateOf(isPlaying) }

    // The listener runs after both the grow and the shrink. Only the grow ends with the target at
    // height, so onTargetReached fires once per pulse.
    val animatedOffset by animateDpAsState(
        targetValue = offset,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing),
        label = imageVector.name,
        finishedListener = {
            if (isTargetReached.value) {
                // Setting the target back to width starts the 400 ms shrink.
                offset = width
                isPlaying.value = false
                onTargetReached()
            }
        },
    )

    // size() takes one Dp, so the icon stays square. With the defaults its side moves from 24 dp
    // to 34 dp and back.
    Icon(
        imageVector = imageVector,
        contentDescription = "splash animation",
        modifier = modifier
            .padding(iconPadding)
            .size(animatedOffset),
        tint = MaterialTheme.colorScheme.primary,
    )

    // Keyed on the playing flag. When it turns true, the target becomes height and the grow
    // starts.
    LaunchedEffect(key1 = isPlaying.value) {
        if (isPlaying.value) {
            offset = height
        }
    }
}

/**
 * The order of this array sets the playback order.
 */
private fun createAnimationFrames(): IntArray {
    return intArrayOf(
        R.drawable.ic_splash_anim_1,
        if (BuildConfigApp.HAS_CASINO_PAGE) R.drawable.ic_splash_anim_2 else R.drawable.ic_splash_anim_2_2,
        R.drawable.ic_splash_anim_3,
        if (BuildConfigApp.HAS_CASINO_PAGE) R.drawable.ic_splash_anim_4 else R.drawable.ic_splash_anim_4_4,
        R.drawable.ic_splash_anim_5,
    )
}

/**
 * Composable function to display a splash animation using a sequence of drawable frames.
 *
 * This animation is composed of individual images, each shown one after the other to create a
 * smooth transition effect. The animation loop repeats indefinitely.
 *
 * **!!! DO NOT CHANGE Frame Size and Index !!!**
 *
 * @param modifier [Modifier] to apply to the layout container that holds the animation frames.
 */
@Composable
fun SplashAnimation(modifier: Modifier = Modifier) {
    AppTheme {
        Row(
            modifier = modifier
                .padding(rowPadding)
                .fillMaxWidth(0.4f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index of the one frame that is playing; it starts at the first frame.
            var currentIndex by remember { mutableIntStateOf(0) }

            // When the index moves from i to i + 1, item i gets isPlaying false and item i + 1
            // gets true, so both remember blocks are rebuilt. On a later wrap, item 0 gets true
            // again.
            animationFrames.forEachIndexed { index, resource ->
                AnimationItem(
                    imageVector = ImageVector.vectorResource(id = resource),
                    isPlaying = currentIndex == index,
                    onTargetReached = {
                        currentIndex = if (currentIndex == animationFrames.lastIndex)
                            0 else index.inc()
                    },
                )
            }
        }
    }
}
