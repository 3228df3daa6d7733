/*
 * Draws a 56 dp app bar whose back button and title react to the visible flag, with the caller's
 * content shown in their place while the bar is hidden. Two animated values, an alpha and a
 * horizontal padding, use the same 300 ms FastOutSlowIn tween, so they change in step. Inside the
 * Box, AnimatedVisibility brings the content in at the top center while visible is false, and the
 * Row with the button and title is drawn over it.
 */
package app.ui.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import resources.icons.IconDrawables
import ui.chips.AppBarTitle

@Composable
fun SimpleAppBarWithAnimation(
    modifier: Modifier = Modifier,
    title: String = "",
    icon: Painter = IconDrawables.getPlaceholderIcon(),
    color: Color = MaterialTheme.colorScheme.primary,
    visible: Boolean = true,
    content: @Composable () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Goes from 1 to 0 when visible turns false; read through the State delegate, it recomposes on
    // each frame until it reaches the target.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "",
    )

    // Follows the same tween as alpha, so spacing and fading begin and end together.
    val horizontalOffset by animateDpAsState(
        targetValue = if (visible) 0.dp else (-24).dp,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "",
    )

    // Box stacks its children, so the content slot and the Row share the same bar area.
    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(color),
    ) {
        // The custom content is shown only while the bar itself is hidden.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = visible.not(),
        ) {
            // wrapContentSize keeps the content at its own size, anchored top center, instead of
            // stretching it across the bar.
            Box(
                modifier = Modifier.wrapContentSize().align(Alignment.TopCenter),
            ) { content() }
        }

        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the alpha changes here, so the faded button keeps its place in the layout.
            AppBarBackButton(
                modifier = Modifier.alpha(alpha),
                icon = icon,
                onClick = onBackClick,
            )

            // The title is not faded; only its horizontal padding follows horizontalOffset.
            AppBarTitle(
                title,
                modifier = Modifier.padding(horizontal = horizontalOffset),
            )
        }
    }

}
