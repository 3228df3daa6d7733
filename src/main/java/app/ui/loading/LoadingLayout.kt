/*
 * Wraps screen content in a full-width box and, while loading, draws an overlay on top that
 * swallows clicks and shows either a Lottie animation or a circular progress indicator.
 * LoadingLayout owns the layout and the isLoading switch, while LoadingScreen draws the overlay
 * itself and can also be used alone.
 */
package app.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.BadgeResources
import app.ui.indicator.LottieAnim

@Composable
fun LoadingLayout(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    useLottie: Boolean = false,
    contentAlignment: Alignment = Alignment.TopCenter,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    loadingBackgroundColor: Color = MaterialTheme.colorScheme.background.copy(alpha = 0.2f),
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        contentAlignment = contentAlignment,
    ) {

        // Content is drawn first, so the overlay added later in the same Box sits above it.
        content()

        // The default overlay color is the theme background at 20% alpha, so the content stays
        // visible beneath it.
        if (isLoading) {
            LoadingScreen(
                backgroundColor = loadingBackgroundColor,
                modifier = Modifier.fillMaxWidth(),
                useLottie = useLottie
            )
        }
    }
}


@Composable
fun LoadingScreen(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    useLottie: Boolean = false
) {
    // remember keeps one interaction source across recompositions instead of creating a new one
    // each time.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // focusable(true) lets the overlay take focus while it is shown.
    Box(
        modifier = modifier
            .focusable(
                true,
            )
            // Consumes clicks without an indication so the content below stays untouched while loading
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClick = {},
            )
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // The Lottie variant uses a fixed 80 by 30 dp area; otherwise the progress indicator below
        // is used.
        if (useLottie) {
            LottieAnim(
                lottieRes = BadgeResources.loading,
                modifier = Modifier
                    .width(80.dp)
                    .height(30.dp)
                    .align(Alignment.Center)
            )
        } else {
            // sizeIn only sets an upper bound of 200 dp, so the indicator keeps its own default
            // size when that is smaller.
            CircularProgressIndicator(
                modifier = Modifier
                    .sizeIn(
                        maxWidth = 200.dp,
                        maxHeight = 200.dp,
                    )
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
