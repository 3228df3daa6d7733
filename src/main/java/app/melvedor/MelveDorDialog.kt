/*
 * Renders a bet status banner from a MelveDorSnackBarData, choosing its tint, icon, icon size,
 * status text and progress bar from the data's state. The main composable calls three private
 * helpers that map the state to a solid color, an icon and a gradient. ERROR and SUCCESS each get
 * their own values, and every other state falls back to the accent color and pending icon. A
 * remembered progress value is set by an effect keyed on the state. It drives a timed fill of the
 * bar only in INIT, while PROCEED shows an endless bar and the final states show none.
 */
package app.melvedor

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.message.StateImage
import dimens.horizontalSpacing
import icons.errorIcon
import icons.pendingIcon
import icons.successIcon
import app.melvedor.model.MelveDorResultState
import app.melvedor.model.MelveDorSnackBarData
import app.theme.ThemeWrapper
import app.theme.toComposeColor

/**
 * Displays the quick bet dialog content with appropriate styling and animations based on the current
 * quick bet state. The dialog shows different colors, icons, and progress indicators depending on
 * whether the bet is initializing, processing, successful, or has failed.
 *
 * @param data The [MelveDorSnackBarData] containing information about the quick bet operation
 *
 * This composable:
 * - Shows a progress bar animation during initialization
 * - Displays status text and bet amount
 * - Uses state-dependent colors and icons
 * - Applies gradient background based on operation state
 */
@Composable
fun MelveDorDialog(data: MelveDorSnackBarData) {
    // Starts at 0 and is changed only by the effect below, so it survives recomposition but is
    // re-targeted whenever the state changes.
    var progress by remember { mutableFloatStateOf(0f) }

    // Keyed on data.state so the target is recomputed only when the state changes: entering INIT
    // sets 1, any other state sets 0. Because the effect runs after the first composition, the
    // first frame in INIT still shows an empty bar.
    LaunchedEffect(data.state) {
        progress = if (data.state == MelveDorResultState.INIT) 1f else 0f
    }

    val animationDuration = 3000
    // The duration follows the current target. While progress is 1 the tween runs 3000 ms, so the
    // INIT bar fills from 0 to 1 over three seconds. Once progress falls back to 0 the duration is
    // 0, so the bar snaps empty at once instead of draining.
    val transitionSpec: TweenSpec<Float> = tween(
        durationMillis = if (progress == 0f) 0 else animationDuration
    )

    // The animated value trails progress. It is read inside the INIT indicator's lambda, so each
    // animation frame is picked up there.
    val progressAnimation = animateFloatAsState(
        targetValue = progress,
        animationSpec = transitionSpec,
        label = "MelveDorProgressAnimation"
    )

    val backgroundColor = getStateColors(data.state)
    val backgroundIcon = getStateIcon(data.state)
    val backgroundGradient = getGradientColors(data.state)
    // The two stops, at 0.4 and 0.1 alpha of the state color, fade from left to right.
    val gradientBrush = Brush.horizontalGradient(backgroundGradient)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .drawBehind {
                // Solid base color with the state gradient painted over it
                drawRect(
                    color = ThemeWrapper.sportColors.main.toComposeColor(),
                )
                // Painted after the solid base color so the translucent gradient tints it rather
                // than being hidden under it.
                drawRect(
                    brush = gradientBrush,
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Final states use an 18 dp icon and all others a 10 dp icon, both inside the
                    // same 32 dp frame.
                    StateImage(
                        color = backgroundColor,
                        icon = backgroundIcon,
                        modifier = Modifier
                            .padding(end = horizontalSpacing)
                            .size(32.dp),
                        iconSize = if (data.state == MelveDorResultState.ERROR || data.state == MelveDorResultState.SUCCESS) 18.dp else 10.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = data.betAmountFormatted,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The status line shows only while the operation is still running; in ERROR and
                // SUCCESS only the amount remains on the row.
                if (data.state != MelveDorResultState.ERROR && data.state != MelveDorResultState.SUCCESS) {
                    Text(
                        text = data.statusText + " " + data.statusDetail,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = ThemeWrapper.sportColors.secondaryTextColor.toComposeColor(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // A fixed 2 dp slot, so the banner keeps the same height when the final states leave
            // it empty.
            Box(
                modifier = Modifier.height(2.dp),
                contentAlignment = Alignment.Center
            ) {
                when(data.state){
                    MelveDorResultState.INIT -> {
                        // A determinate bar whose fill is the animated value, going from 0 to 1
                        // over the tween set above.
                        LinearProgressIndicator(
                            progress = { progressAnimation.value },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp),
                            color = ThemeWrapper.sportColors.accentColor.toComposeColor()
                        )
                    }
                    MelveDorResultState.PROCEED -> {
                        // With no progress argument this bar is indeterminate and keeps looping
                        // for as long as the state stays PROCEED.
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = ThemeWrapper.sportColors.accentColor.toComposeColor(),
                        )
                    }
                    else -> {}
                }
            }

        }
    }
}

/**
 * Returns the two gradient stops for a state. Both stops are the state's color at reduced alpha,
 * so the theme's main color still shows through.
 */
@Composable
private fun getGradientColors(state: MelveDorResultState): List<Color> {
    return when (state) {
        MelveDorResultState.ERROR -> {
            listOf(
                MaterialTheme.colorScheme.error.copy(alpha = 0.4f),
                MaterialTheme.colorScheme.error.copy(alpha = 0.1f)
            )
        }

        MelveDorResultState.SUCCESS -> {
            listOf(
                ThemeWrapper.sportColors.success.toComposeColor().copy(alpha = 0.4f),
                ThemeWrapper.sportColors.success.toComposeColor().copy(alpha = 0.1f)
            )
        }

        else -> {
            listOf(
                ThemeWrapper.sportColors.accentColor.toComposeColor().copy(alpha = 0.4f),
                ThemeWrapper.sportColors.accentColor.toComposeColor().copy(alpha = 0.1f)
            )
        }
    }
}

/**
 * The same state-to-color mapping as the gradient at full alpha, used to tint the status icon's
 * frame.
 */
@Composable
private fun getStateColors(state: MelveDorResultState): Color {
    return when (state) {
        MelveDorResultState.ERROR -> MaterialTheme.colorScheme.error
        MelveDorResultState.SUCCESS -> ThemeWrapper.sportColors.success.toComposeColor()
        else -> ThemeWrapper.sportColors.accentColor.toComposeColor()
    }
}

/**
 * Only SUCCESS and ERROR get distinct icons; INIT, PROCEED and any other state show the pending
 * icon.
 */
@Composable
private fun getStateIcon(state: MelveDorResultState): Painter {
    return when (state) {
        MelveDorResultState.SUCCESS -> successIcon()
        MelveDorResultState.ERROR -> errorIcon()
        else -> pendingIcon()
    }
}
