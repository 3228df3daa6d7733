/*
 * Shows a horizontal pager of countdown cards for a home tab, fed by PelveTecViewModel. PelveTec
 * loads or refreshes the data as lobby socket readiness changes, then renders one PagerItem per
 * item, or a ShimmerCard placeholder while loading. Each PagerItem picks a gradient or a looping
 * Lottie background, and either the group-stage layout or the countdown layout. The countdown
 * layout shows CountdownTimer until the start time passes, then swaps to a bet-now label through a
 * callback that flips local state. Logos go through Badge, which steps through a fallback chain
 * when loading fails.
 */
package pelvetec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvetia.casino.feature.countdown.viewmodel.PelveTecViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import countdown.CountDownConfigType
import countdown.BackgroundAnimation
import countdown.PelveTecItem
import countdown.toBackgroundResId
import app.welvebex.AnimatedCounter
import dimens.contentSpacing
import dimens.horizontalContentPadding as screenHorizontalPadding
import dimens.itemSpacing
import ui.components.image.ImageLoader
import kotlinx.coroutines.delay
import app.navigation2.HomeTab
import com.selvetia.melbetgh.R
import effects.shimmerEffect

/**
 * Renders the countdown pager with the given view model.
 */
@Composable
fun PelveTec(
    screenType: HomeTab,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    viewModel: PelveTecViewModel = hiltViewModel(),
    onClick: (PelveTecItem) -> Unit,
) {
    // Recomposes whenever the view model publishes a new state; data, showLoading and error pick
    // the branch below.
    val uiState by viewModel.uiState.collectAsState()
    val isLobbyReady by viewModel.getSocketReadyState().observeAsState(false)
    // Restarts whenever lobby readiness flips. observeAsState starts at false, so stopCountdown
    // (refreshCountdown) runs once before the LiveData delivers its first value.
    LaunchedEffect(viewModel, isLobbyReady) {
        if (isLobbyReady) {
            // Once the lobby socket is ready, the countdown list is requested for this tab's
            // screenType.
            viewModel.loadCountdown(screenType)
        } else {
            viewModel.refreshCountdown()
        }
    }

    // Data wins over loading: a non-empty list is shown even while showLoading is true. With an
    // empty list, the shimmer shows only while loading with a null or empty error; otherwise
    // nothing is drawn.
    if (uiState.data.isNotEmpty()) {
        // The page count is read through the lambda, so the pager follows changes in list size
        // without a new state object.
        val pagerState = rememberPagerState { uiState.data.size }
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = if (isVisible) {
                // Full-width mode drops all padding. Otherwise the pager is inset by the screen
                // padding at the start and by itemSpacing at the end, which matches the end
                // padding PagerItem adds to each card.
                PaddingValues()
            } else {
                PaddingValues(start = screenHorizontalPadding, end = itemSpacing)
            },
        ) { page ->
            PagerItem(uiState.data[page], Modifier, onClick, isVisible)
        }
    } else if (uiState.showLoading && uiState.error.isNullOrEmpty()) {
        // Passes isVisible so the placeholder uses the same square or 16dp corners as the real
        // cards.
        ShimmerCard(Modifier.fillMaxWidth(), isVisible)
    }
}

/**
 * Countdown card body: the logo sits on the left and the title fills the middle. The right side
 * holds either a live timer or the bet-now label once item.startTime has passed.
 */
@Composable
private fun PelveTecContent(
    item: PelveTecItem,
    modifier: Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth()
            .height(64.dp),
    ) {
        val (logo, title, timer) = createRefs()
        // Both checks compare the epoch-millisecond start time with the clock at composition time.
        // hasStarted only serves as the remember key, so isBetNow is re-seeded when a
        // recomposition sees the start time pass; otherwise it flips only through the timer's
        // onFinished.
        val hasStarted = item.startTime <= System.currentTimeMillis()
        var isBetNow by remember(hasStarted) {
            mutableStateOf(item.startTime <= System.currentTimeMillis())
        }

        Logo(
            Modifier.constrainAs(logo) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            item,
        )
        Title(
            Modifier
                .padding(horizontal = contentSpacing)
                .constrainAs(title) {
                    start.linkTo(logo.end)
                    end.linkTo(timer.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints gives the title whatever width is left between logo and
                    // timer, so a long title wraps or ellipsizes instead of pushing the timer off
                    // the card.
                    width = Dimension.fillToConstraints
                },
            item.title ?: "",
        )
        // The timer counts toward the start time. At zero its onFinished sets isBetNow, which
        // swaps this slot to InfoButton under the same timer reference, so the title's end
        // constraint still holds.
        if (!isBetNow) {
            CountdownTimer(
                endTimeInMillis = item.startTime,
                modifier = Modifier.constrainAs(timer) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onFinished = { isBetNow = true },
            )
        } else {
            InfoButton(
                TranslationsPrefService.sportTranslations.countDownBetNow,
                Modifier.constrainAs(timer) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}

/**
 * Group-stage card: it uses the same logo and title layout as the countdown card, but puts a fixed
 * label in the right slot and has no timer.
 */
@Composable
private fun GroupsContent(
    item: PelveTecItem,
    modifier: Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth()
            .height(64.dp),
    ) {
        val (logo, title, badge) = createRefs()

        Logo(
            Modifier.constrainAs(logo) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            item,
        )
        Title(
            Modifier
                .padding(horizontal = contentSpacing)
                .constrainAs(title) {
                    start.linkTo(logo.end)
                    end.linkTo(badge.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            item.title ?: "",
        )
        // The tag text is a fixed literal, unlike the translated strings used for the countdown
        // labels.
        InfoButton(
            "Group Stage",
            Modifier.constrainAs(badge) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )
    }
}

/**
 * Wraps one pager page in a clickable 64dp card that reports the item through onClick.
 * BackgroundAnimation.Default gets a horizontal primary-color gradient; any other value plays its
 * Lottie resource behind the content. countDownConfigType GROUP_STAGE chooses GroupsContent, and
 * any other type chooses PelveTecContent.
 */
@Composable
private fun PagerItem(
    holder: PelveTecItem,
    modifier: Modifier,
    onClick: (PelveTecItem) -> Unit,
    isFullWidth: Boolean,
) {
    // clickable comes before padding, so the end gap is part of the touch target. Corners are
    // square in full-width mode and 16dp otherwise.
    Box(
        modifier = modifier
            .clickable { onClick(holder) }
            .padding(end = if (isFullWidth) 0.dp else itemSpacing)
            .height(64.dp),
    ) {
        if (holder.backgroundAnimation == BackgroundAnimation.Default) {
            // The gradient runs left to right, from 20% to 60% alpha of the theme primary color.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
                            ),
                        ),
                        RoundedCornerShape(if (isFullWidth) 0.dp else 16.dp),
                    )
                    .clip(RoundedCornerShape(if (isFullWidth) 0.dp else 16.dp)),
            ) {
                if (holder.countDownConfigType == CountDownConfigType.GROUP_STAGE) {
                    GroupsContent(holder, Modifier.matchParentSize())
                } else {
                    PelveTecContent(holder, Modifier.wrapContentSize())
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RoundedCornerShape(if (isFullWidth) 0.dp else 16.dp))
                    .clip(RoundedCornerShape(if (isFullWidth) 0.dp else 16.dp)),
            ) {
                // Height follows width through the fixed aspect ratio, so the animation frame
                // scales with card width, and the clipped outer box cuts off anything beyond the
                // 64dp card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(5.114286f)
                        .background(Color.Transparent, RoundedCornerShape(if (isFullWidth) 0.dp else 16.dp))
                        .clip(RoundedCornerShape(if (isFullWidth) 0.dp else 16.dp)),
                ) {
                    // The Lottie layer is declared first, so the card content is drawn on top of
                    // it.
                    LottieAnimation(holder.backgroundAnimation.toBackgroundResId(), Modifier.fillMaxSize())
                    if (holder.countDownConfigType == CountDownConfigType.GROUP_STAGE) {
                        GroupsContent(holder, Modifier.matchParentSize())
                    } else {
                        PelveTecContent(holder, Modifier.matchParentSize())
                    }
                }
            }
        }
    }
}

/**
 * Shows the days, hours, minutes and seconds left until endTimeInMillis, then calls onFinished
 * once the time is used up. The remaining milliseconds are seeded from the clock only when
 * endTimeInMillis changes. After that they are stepped down by 1000 after each one-second delay
 * rather than re-read from the clock.
 */
@Composable
private fun CountdownTimer(
    endTimeInMillis: Long,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit = {},
) {
    val now = System.currentTimeMillis()
    var currentTime by remember(endTimeInMillis) { mutableStateOf(endTimeInMillis - now) }

    // Keyed on currentTime, the effect restarts after each decrement; the loop stops once the
    // value is zero or below.
    LaunchedEffect(currentTime) {
        while (currentTime > 0) {
            delay(1000)
            currentTime -= 1000
        }
    }

    // Worked example: 90061000 ms left gives totalSeconds 90061, which is 1 day, 1 hour, 1 minute
    // and 1 second. Integer division drops partial seconds.
    val totalSeconds = currentTime / 1000
    val days = (totalSeconds / 86400).toInt()
    val hours = ((totalSeconds % 86400) / 3600).toInt()
    val minutes = ((totalSeconds % 3600) / 60).toInt()
    val sec = (totalSeconds % 60).toInt()

    // A negative remainder also counts as time up. For -5000 ms, sec is -5 and every other part is
    // 0, so all four tests pass.
    val isTimeUp = days <= 0 && hours <= 0 && minutes <= 0 && sec <= 0
    val isFinished by remember(isTimeUp) {
        mutableStateOf(days <= 0 && hours <= 0 && minutes <= 0 && sec <= 0)
    }
    // The 200ms pause comes before the parent swaps to the bet-now label. The effect reruns only
    // when isFinished changes.
    LaunchedEffect(isFinished) {
        if (isFinished) {
            delay(200)
            onFinished()
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Once finished, the column is left empty, so nothing shows in this slot during the 200ms
        // pause.
        if (!isFinished) {
            Row(modifier = Modifier.padding()) {
                // Each unit takes its label from the translation prefs, and days are shown even
                // when zero.
                TimeBlock(days, TranslationsPrefService.sportTranslations.countDownDays)
                Spacer(Modifier.width(4.dp))
                TimeBlock(hours, TranslationsPrefService.sportTranslations.countDownHours)
                Spacer(Modifier.width(4.dp))
                TimeBlock(minutes, TranslationsPrefService.sportTranslations.countDownMinutes)
                Spacer(Modifier.width(4.dp))
                TimeBlock(sec, TranslationsPrefService.sportTranslations.countDownSeconds)
            }
        }
    }
}

/**
 * Label at least 96dp wide and 36dp tall on a translucent surface background, used for the bet-now
 * text and the group-stage tag.
 */
@Composable
private fun InfoButton(text: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .height(36.dp)
            .widthIn(min = 96.dp)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.3f), MaterialTheme.shapes.small)
            .padding(horizontal = screenHorizontalPadding, vertical = itemSpacing),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Plays the raw resource fileName between 10% and 100% progress, looping forever and reversing
 * direction on each repeat. It therefore runs forward and back instead of jumping to the start.
 */
@Composable
private fun LottieAnimation(
    fileName: Int,
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(fileName))
    com.airbnb.lottie.compose.LottieAnimation(
        composition = composition,
        modifier = modifier,
        clipSpec = LottieClipSpec.Progress(0.1f, 1.0f),
        iterations = LottieConstants.IterateForever,
        reverseOnRepeat = true,
    )
}

/**
 * Loading placeholder with the same 64dp height and horizontal inset as a card: a circle for the
 * logo, two bars for the title and a block for the timer, with shimmerEffect layered over it.
 * iconUriPartner is the modifier to extend, and infoText set to true makes the corners square.
 */
@Composable
fun ShimmerCard(
    iconUriPartner: Modifier = Modifier,
    infoText: Boolean = false,
) {
    Box(
        modifier = iconUriPartner
            .padding(horizontal = screenHorizontalPadding)
            .height(64.dp)
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    ),
                ),
                RoundedCornerShape(if (infoText) 0.dp else 16.dp),
            )
            .shimmerEffect(),
    ) {
        // SpaceBetween plus the weighted middle column pins the circle to the left and the block
        // to the right.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), CircleShape),
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.6f)
                        .background(
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                            RoundedCornerShape(4.dp),
                        ),
                )
                Spacer(Modifier.height(4.dp))
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.4f)
                        .background(
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                            RoundedCornerShape(4.dp),
                        ),
                )
            }
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .width(80.dp)
                    .background(
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                        RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}

/**
 * A 48 by 46dp tile holding an animated number above its small unit label.
 */
@Composable
private fun TimeBlock(value: Int, label: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .height(46.dp)
                .width(48.dp)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.3f), MaterialTheme.shapes.small),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AnimatedCounter("%02d".format(value).toLong(), Modifier)
                Text(
                    text = label,
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 10.sp,
                )
            }
        }
    }
}

/**
 * Logo slot 40dp tall whose width follows the image. mainIcon is tried first, with defaultTeamLogo
 * as the fallback.
 */
@Composable
private fun Logo(modifier: Modifier, type: PelveTecItem) {
    Badge(
        modifier
            .height(40.dp)
            .wrapContentWidth(),
        type.mainIcon,
        type.defaultTeamLogo,
    )
}

/**
 * Loads url into a column and, on each load error, moves image one step along the chain of url,
 * then fallbackUrl, then the bundled default drawable. image is re-seeded when url changes, which
 * restarts the chain. When url equals fallbackUrl, the first error goes straight to the drawable.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    url: String? = null,
    fallbackUrl: String? = null,
) {
    var image by remember(url) { mutableStateOf<Any?>(url) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        ImageLoader(
            image,
            Modifier,
            contentScale = ContentScale.FillHeight,
            showShimmer = false,
            onError = {
                // Falls back to the second logo first, then to the bundled default logo.
                image = if (image == fallbackUrl) R.drawable.ic_team_default_logo else fallbackUrl
            },
        )
    }
}

/**
 * Centered extra-bold 11sp text, capped at three lines with an ellipsis when it does not fit the
 * width the parent's constraints allow.
 */
@Composable
private fun Title(modifier: Modifier, title: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.wrapContentSize(),
            fontSize = 11.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
