/*
 * Shows a list of stories in a full-screen horizontal pager, drawing each page with StoryScreen
 * and turning pages around a hinge like a cube. A page index held in local state changes only when
 * a story reports a left or right tap, and an effect keyed on that index animates the pager to it.
 * StoryViewerScreen takes a StoryViewerState and passes its list and starting index to the private
 * pager. Callbacks from each StoryScreen are forwarded to the caller.
 */
package feature.stories.view

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import app.extensions.remainingSpace
import androidx.compose.material3.MaterialTheme
import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.entity.story.StorySlideEntity
import kotlin.math.abs
import kotlin.math.min

/**
 * Full-screen pager over [stories] that renders each one with [StoryScreen] and a cube-like
 * page transition. Tapping moves to the next or previous story; [onFinished] is called when
 * tapping past either end.
 *
 * @param stories The list of [StoryEntity] items to display.
 * @param modifier Modifier.
 * @param initialPage The initial story index.
 * @param onFinished Called when moving past the first or last story, or when navigating back.
 */
@Composable
private fun StoryPager(
    stories: List<StoryEntity>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    onStoryIdChanged: ((slide: StorySlideEntity) -> Unit)? = null,
    onPageChanged: ((
        pageIndex: Long,
        storyIndex: Int,
        storyItemIndex: Int
    ) -> Unit)? = null,
    onStoryIdTapped: ((storyId: Long) -> Unit)? = null,
    onFinished: () -> Unit = {},
) {
    val storyCount = stories.size
    // Keyed on initialPage, so a new starting index resets the tapped position. The index is
    // separate from pagerState and is changed only by goNextAction and goPreviousAction.
    var currentPage by remember(initialPage) { mutableIntStateOf(initialPage) }
    // The pageCount lambda reads stories.size each time the pager asks, while storyCount is fixed
    // for this composition.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { stories.size })
    // Tapping past the last page closes the viewer instead of moving. With 3 stories and
    // currentPage 2, the check 2 < 2 fails and onFinished runs.
    val goNextAction = {
        if (currentPage < storyCount - 1) {
            currentPage = currentPage + 1
        } else {
            onFinished()
        }
    }
    // Tapping back from page 0 calls onFinished instead of going to page -1.
    val goPreviousAction = {
        if (currentPage > 0) {
            currentPage = currentPage - 1
        } else {
            onFinished()
        }
    }
    // Read once so the page fill and the dimming overlay below use the same color.
    val background = MaterialTheme.colorScheme.background
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize()
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .graphicsLayer {
                    // The sign of this offset picks the rotation direction and the pivot side, and
                    // its eased magnitude sets the angle. At offset 1 the angle is -105°, which
                    // stays below the 90 cap. At offset -1 the angle is +105°, which min caps to
                    // 90°.
                    val pagerOffset = pagerState.remainingSpace(page)
                    rotationY = min(
                        FastOutLinearInEasing.transform(abs(pagerOffset)) * (if (pagerOffset < 0F) 105f else -105f),
                        90f
                    )
                    // Pivots on the left edge for negative offsets and the right edge otherwise,
                    // so the page swings on the side it shares with its neighbor.
                    transformOrigin = TransformOrigin(pivotFractionX = if (pagerOffset < 0F) 0f else 1f, pivotFractionY = 0.5f)
                }
                .drawWithContent {
                    // The alpha grows with distance: 0 at offset 0, 0.7 at offset ±1, and clamped
                    // to 1 from about ±1.43 onward.
                    val offset = pagerState.remainingSpace(page)
                    // The page is drawn first so the tinted rectangle lies on top of it.
                    drawContent()

                    // Dim the page the further it is from the center
                    drawRect(
                        color = background.copy(alpha = (abs(offset) * 0.7f).coerceIn(0f, 1f))
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            val story = stories[page]
            StoryScreen(
                story = story,
                modifier = modifier,
                onSlideSelected = onStoryIdChanged,
                onSlideShown = { pageIndex, storyIndex, storyItemIndex ->
                    onPageChanged?.invoke(pageIndex, storyIndex, storyItemIndex)
                },
                onStoryChanged = { tappedStory, tappedRight ->
                    if (tappedRight) {
                        // The tapped story's id is reported before moving in either direction.
                        onStoryIdTapped?.invoke(tappedStory.id)
                        goNextAction()
                    } else {
                        onStoryIdTapped?.invoke(tappedStory.id)
                        goPreviousAction()
                    }
                },
                onClose = onFinished,
            )
        }
    }
    // Each new currentPage restarts this effect, which cancels any scroll still running and
    // animates to the latest page.
    LaunchedEffect(currentPage) {
        pagerState.animateScrollToPage(
            page = currentPage
        )
    }
}

/**
 * Convenience overload that accepts a [StoryViewerState] for both data and pager control.
 */
@Composable
fun StoryViewerScreen(
    state: StoryViewerState,
    modifier: Modifier = Modifier,
    onStoryIdChanged: ((slide: StorySlideEntity) -> Unit)? = null,
    onPageChanged: ((
        pageIndex: Long,
        storyIndex: Int,
        storyItemIndex: Int
    ) -> Unit)? = null,
    onStoryIdTapped: ((storyId: Long) -> Unit)? = null,
    onFinished: () -> Unit = {},
) {
    // currentStoryIndex becomes initialPage, so a new index in state resets the pager's tapped
    // position.
    StoryPager(
        stories = state.stories,
        modifier = modifier,
        initialPage = state.currentStoryIndex,
        onStoryIdChanged = onStoryIdChanged,
        onPageChanged = onPageChanged,
        onStoryIdTapped = onStoryIdTapped,
        onFinished = onFinished,
    )
}

/** Remembers a [StoryViewerState] for the given stories and starting index. */
@Composable
fun rememberStoryViewerState(
    stories: List<StoryEntity>,
    initialIndex: Int = 0,
): StoryViewerState {
    // A new state is created only when the stories list or initialIndex no longer equals the
    // remembered one.
    return remember(stories, initialIndex) { StoryViewerState(stories, initialIndex) }
}
