/*
 * Renders badge labels as rounded pills, either one at a time with a back-and-forth slide
 * animation or all together in a row. Both list composables pass each entry to the private content
 * composable, which draws an optional Lottie icon, a gradient or solid background, an optional
 * remote icon and a sentence-cased label. The animated list keeps its position and direction in
 * remembered state. A looping coroutine advances that state every 3 seconds, and the transition
 * reads the same direction flag to pick the side that labels slide in from.
 */
package badge

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.data.configs.BuildConfigApp

import ui.components.image.ImageLoader as RemoteImage
import kotlinx.coroutines.delay
import lottie.LottieImage
import theme.badgeHorizontalPadding
import theme.badgeSpacing
import theme.badgeVerticalPadding
import androidx.compose.foundation.layout.wrapContentSize

/**
 * A component that shows one label at a time, stepping through the labels every 3 seconds
 * with a horizontal slide and fade animation.
 *
 * @param badges List of labels to display
 * @param modifier Modifier for the component
 */
@Composable
fun BadgeListAnimated(
    badges: List<BadgeEntity>,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    showText: Boolean = false
) {
    // Returning before the remembered state is created means an empty list composes nothing and
    // starts no timer.
    if (badges.isEmpty()) return
    val currentIndex = remember { mutableIntStateOf(0) }
    // Despite its name, this is a direction flag: it is false while the index climbs and true
    // while it falls, and the transition spec reads it too.
    val isShowingText = remember { mutableStateOf(false) }
    val badgeCount = badges.size

    // Walks forward to the last label, then back to the first, one step per tick.
    LaunchedEffect(badgeCount) {
        // Reaching an end spends one tick flipping the flag without moving, so end labels stay
        // twice as long. With 3 badges the index per tick runs 1, 2, 2, 1, 0, 0, 1, and the first
        // step runs immediately, before any delay. With one badge the index stays 0 and only the
        // flag toggles, so nothing animates.
        while (true) {
            if (!isShowingText.value) {
                if (currentIndex.intValue < badgeCount - 1)
                    currentIndex.intValue++
                else
                    isShowingText.value = true
            } else {
                if (currentIndex.intValue > 0)
                    currentIndex.intValue--
                else
                    isShowingText.value = false
            }
            // The delay is the loop's only suspension point, where the coroutine can be cancelled
            // when the composable leaves composition or the key changes.
            delay(3000L)
        }
    }

    // Moving backward (flag true), the new label enters from the left and the old one leaves to
    // the right; moving forward, the sides are swapped. Both halves slide and fade over 600 ms,
    // well inside the 3-second tick.
    AnimatedContent(
        targetState = currentIndex.intValue, modifier = modifier, transitionSpec = {
            // The slide direction follows the direction in which the index is moving.
            if (isShowingText.value) {
                (slideInHorizontally(animationSpec = tween(durationMillis = 600),
                    initialOffsetX = { fullWidth -> -fullWidth }) + fadeIn(
                    animationSpec = tween(
                        durationMillis = 600
                    )
                )).togetherWith(
                    slideOutHorizontally(
                        animationSpec = tween(durationMillis = 600),
                        targetOffsetX = { fullWidth -> fullWidth }) + fadeOut(
                        animationSpec = tween(
                            durationMillis = 600
                        )
                    )
                )

            } else {
                (slideInHorizontally(animationSpec = tween(durationMillis = 600),
                    initialOffsetX = { fullWidth -> fullWidth }) + fadeIn(
                    animationSpec = tween(
                        durationMillis = 600
                    )
                )).togetherWith(
                    slideOutHorizontally(
                        animationSpec = tween(durationMillis = 600),
                        targetOffsetX = { fullWidth -> -fullWidth }) + fadeOut(
                        animationSpec = tween(
                            durationMillis = 600
                        )
                    )
                )
            }
        }, label = "badges"
    ) { index ->
        LabelBadge(
            badges.getOrNull(index),
            modifier = Modifier.wrapContentSize(Alignment.TopEnd)
                .zIndex(3.0f)
                .padding(badgeSpacing),
            showText = showText,
            showIcon = showIcon
        )
    }
}

/**
 * Lays every badge out at once in a vertically centred row and composes nothing for an empty list.
 * The positional false is showText, so labels are never truncated, no Lottie icon is drawn, and
 * text takes the default onSurface colour rather than the badge's own.
 */
@Composable
fun BadgeListRow(badges: List<BadgeEntity>, modifier: Modifier = Modifier) {
    if (badges.isNotEmpty()) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            badges.forEach { badge ->
                LabelBadgeContent(badge, Modifier.padding(badgeSpacing), false)
            }
        }
    }
}

@Composable
fun LabelBadge(
    badgeData: BadgeEntity?,
    modifier: Modifier = Modifier,
    showText: Boolean = true,
    showIcon: Boolean = false
) {
    // A null entry or one whose id matches BadgeType.None renders nothing; otherwise the badge's
    // own text colour replaces the onSurface default.
    badgeData?.takeIf { it.id != BadgeType.None.id }
        ?.let { LabelBadgeContent(it, modifier, showText, showIcon, badgeData.textColor) }
}

/**
 * Draws one badge as a ConstraintLayout holding an optional Lottie icon and the pill-shaped label
 * row.
 */
@Composable
private fun LabelBadgeContent(
    badgeData: BadgeEntity,
    modifier: Modifier = Modifier,
    showText: Boolean = true,
    showIcon: Boolean = false,
    textColor: Color = MaterialTheme.colorScheme.onSurface
) {
    ConstraintLayout(modifier = modifier) {
        val (lottieRef, contentRef) = createRefs()
        if (showIcon) {
            LottieImage(
                badgeData.lottieResId,
                Modifier
                    .width(16.dp)
                    .height(18.dp)
                    .constrainAs(lottieRef) {
                        // The icon is tied to the parent's start and the row's bottom, while the
                        // row is centred between the parent's edges, so the icon shares the row's
                        // start corner rather than being chained beside it.
                        bottom.linkTo(contentRef.bottom)
                        start.linkTo(parent.start)
                    }
            )
        }
        // Truncation applies only when showText is true: "SUPER JACKPOT" (13 chars) becomes "SUPER
        // JACK...", which the case change below shows as "Super jack...".
        val displayText =
            if (showText && badgeData.text.length > 10) "${badgeData.text.take(10)}..." else badgeData.text
        // Gradient backgrounds are only used on the new platform without a dynamic casino.
        val background =
            if (badgeData.gradientColors.size >= 2 && BuildConfigApp.IS_NEW_PLAT && !BuildConfigApp.hasDynamicCasino) {
                Brush.horizontalGradient(badgeData.gradientColors)
            } else {
                SolidColor(badgeData.backgroundColor)
            }
        // The background is applied before the padding, so the rounded 4 dp fill also covers the
        // padded area around the icon and text.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(background, RoundedCornerShape(4.dp))
                .padding(
                    start = badgeHorizontalPadding,
                    end = badgeHorizontalPadding,
                    top = badgeVerticalPadding,
                    bottom = badgeVerticalPadding
                )
                .constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // The 2 dp spacer is added only together with the remote icon, so text-only badges
            // have no leading gap.
            if (badgeData.iconUrl != null) {
                RemoteImage(
                    badgeData.iconUrl,
                    Modifier.size(12.dp),
                    shape = RectangleShape,
                    tint = badgeData.iconColor
                )
                Spacer(Modifier.width(2.dp))
            }
            // Lower-casing and then upper-casing the first character gives sentence case, so "NEW
            // GAME" becomes "New game"; maxLines and the ellipsis still cut the text if the row
            // gets too little width.
            Text(
                text = displayText.lowercase().replaceFirstChar { it.uppercaseChar() },
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Center)
            )
        }
    }
}
