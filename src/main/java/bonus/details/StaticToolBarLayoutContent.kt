/*
 * Draws the fixed top strip of a bonus details screen that changes as a collapse fraction moves: a
 * back button, a title block and bonus action buttons laid over a header background.
 * StaticToolBarLayoutContent turns collapseFraction into contentAlpha, and the private helpers
 * read these two values through graphics layers and visibility checks, so each part switches at
 * its own threshold. Below 0.5 the background is opaque and the title shows. From 0.5 up the
 * background is transparent and the back button's circle appears. The action buttons show only up
 * to 0.2, and their actions call back with the same bonus that was passed in.
 */
package bonus.details

import amount.formatAmount
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.cdBonusButtonsDetailV1
import buttons.cdBonusButtonsDetailV2
import buttonstate.ButtonsState
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import app.promo.AppColors
import formatting.doubleOrZero
import formatting.intOrZero
import placement.ButtonsAlignment
import resources.AppComponent

/**
 * Back arrow over a 32 dp circle; the arrow tint moves between two theme colors by alpha, while
 * the circle fades by its own rule in backButtonAlpha.
 */
@Composable
private fun BackButtonWithCircle(
    modifier: Modifier,
    alpha: Float
) {
    // lerp gives the start color at alpha 0 and the stop color at alpha 1, so at 0.25 the tint is
    // a quarter of the way toward the stop color.
    val color = lerp(
        start = MaterialTheme.colorScheme.A(),
        stop = MaterialTheme.colorScheme.L(),
        fraction = alpha
    )

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        // The circle is drawn under the arrow because a Box draws its children in order and the
        // Icon comes last.
        Box(
            modifier = Modifier
                .size(32.dp)
                .graphicsLayer { backButtonAlpha(alpha) }
                .background(
                    color = MaterialTheme.colorScheme.A(),
                    shape = CircleShape
                )
        )

        Icon(
            imageVector = ImageVector.vectorResource(id = AppComponent.ic_arrow_back),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.Center),
            tint = color
        )
    }
}

/**
 * Hides the circle outright below 0.5 instead of fading it in from 0; 0.4 gives 0 and 0.6 gives
 * 0.6, so the circle appears at about half opacity.
 */
private fun GraphicsLayerScope.backButtonAlpha(alpha: Float) {
    this.alpha = if (alpha < 0.5f) 0f else alpha
}

/**
 * Two single-line texts, an 18 sp title over a 12 sp subtitle, each cut with an ellipsis when too
 * long so neither wraps.
 */
@Composable
private fun CollapsingToolBarStaticContentTitle(
    title: String,
    subtitle: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.u(),
            fontSize = 18.sp,
            fontWeight = FontWeight.g(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.u(),
            fontSize = 12.sp,
            fontWeight = FontWeight.f(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * With contentAlpha as input this only yields 1 or 0, since contentAlpha is either below 0.5 or
 * exactly 1: an input of 0.3 stays fully opaque, and an input of 1 gives 1 - 1 = 0.
 */
private fun GraphicsLayerScope.collapsedAlpha(fraction: Float) {
    alpha = if (fraction > 0.5f) 1f - fraction else 1f
}

@Composable
fun StaticToolBarLayoutContent(
    modifier: Modifier,
    bonus: BonusEntity,
    collapseFraction: Float,
    onResume: ((bonusItem: BonusEntity) -> Unit)? = null,
    onPause: ((bonusItem: BonusEntity) -> Unit)? = null,
    onActivate: ((bonusItem: BonusEntity) -> Unit)? = null,
    onCancel: ((bonusItem: BonusEntity) -> Unit)? = null,
    onBackClick: () -> Unit,
) {
    // Values under 0.5 pass through, and anything from 0.5 up becomes 1, so 0.3 stays 0.3 while
    // 0.5 or 0.9 become 1; later checks on contentAlpha therefore act as a switch at 0.5.
    val contentAlpha = if (collapseFraction < 0.5f) collapseFraction else 1f

    // The remembered interaction source survives recomposition, and the empty handler keeps taps
    // on the bar from reaching whatever lies beneath it.
    Box(
        // Consumes clicks without showing an indication
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {},
        ),
        contentAlignment = Alignment.CenterStart
    ){
        //Header background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    collapsedAlpha(contentAlpha)
                }
                .background(MaterialTheme.colorScheme.a())
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before clickable, so the 16 dp start inset is not part of the tap
            // area. The raw collapseFraction, not contentAlpha, drives the tint, so the color
            // changes smoothly across the whole range.
            BackButtonWithCircle(
                modifier = Modifier.padding(start = 16.dp)
                    .wrapContentSize()
                    .clickable(
                        onClick = onBackClick
                    ),
                alpha = collapseFraction,
            )

            // This is true only while collapseFraction is below 0.5, because contentAlpha is 1
            // otherwise. weight(1f) lets the title take the width left between the back button and
            // the action buttons.
            AnimatedVisibility(
                visible = contentAlpha <= 0.5f,
                modifier = Modifier.weight(1f).padding(start = AppColors.titleStartPadding()),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CollapsingToolBarStaticContentTitle(
                    title = bonus.title ?: "",
                    subtitle = if (bonus.uiType == BonusUIType.FreeSpin) {
                        val spinCount = bonus.freeSpinCount.intOrZero()
                        val perSpinAmount = bonus.freeSpinAmount
                            .doubleOrZero().formatAmount()
                        "$spinCount x $perSpinAmount ${bonus.currency.orEmpty()}"
                    } else {
                        bonus.subtitle.orEmpty()
                    },
                    modifier = Modifier.padding(end = AppColors.titleEndPadding())
                )
            }

            // This uses the raw fraction, so the buttons fade out before the title does: at 0.3
            // the title is still shown but the buttons are gone.
            AnimatedVisibility(
                visible = collapseFraction <= 0.2f,
                modifier = Modifier.padding(end = AppColors.buttonsEndPadding()),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // useButtonsV2 picks between two button sets, and the V2 set can show only cancel
                // and activate.
                if (bonus.useButtonsV2) {
                    cdBonusButtonsDetailV2(
                        modifier = ButtonsAlignment.align(
                            Modifier.wrapContentWidth(),
                            Alignment.TopEnd,
                            Alignment.TopEnd
                        ),
                        isAnimated = false,
                        state = ButtonsState(
                            showCancelButton = bonus.canCancel && onCancel != null,
                            showActivateButton = bonus.canActivate && onActivate != null,
                        ),
                        onActivate = { onActivate?.invoke(bonus) },
                        onCancel = { onCancel?.invoke(bonus) }
                    )
                } else {
                    cdBonusButtonsDetailV1(
                        modifier = ButtonsAlignment.align(
                            Modifier.wrapContentWidth(),
                            Alignment.TopEnd,
                            Alignment.TopEnd
                        ),
                        state = ButtonsState(
                            showPauseButton = bonus.isPausable && !bonus.isPaused
                                    && onPause != null,
                            showResumeButton = bonus.isPausable && bonus.isPaused
                                    && onResume != null,
                            showCancelButton = bonus.canCancel && onCancel != null,
                            showActivateButton = bonus.canActivate && onActivate != null,
                        ),
                        onResume = { onResume?.invoke(bonus) },
                        onPause = { onPause?.invoke(bonus) },
                        onActivate = { onActivate?.invoke(bonus) }
                    )
                }
            }
        }
    }
}
