/*
 * Shows one story as a run of full-screen slides inside a one-route navigation host, where the
 * route's currentStep argument picks the slide. StoryScreen reads that argument and hands it to
 * StoryPagesScreen. StoryPagesScreen keeps the page index in state and draws the slide image, a
 * progress bar, a close button and an optional action button. Taps and the end of the progress bar
 * move the page, and each move also navigates to a route carrying the new index. Moving past the
 * first or last slide navigates nowhere and calls onStoryChanged instead.
 */
package feature.stories.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.zIndex
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import casino.ui.buttons.CloseButton
import casino.ui.buttons.PrimaryButtonFilled
import coil3.compose.AsyncImage
import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.entity.story.StorySlideEntity
import app.util4.navigateIfDifferent
import designtokens.DefaultPadding

@Composable
fun StoryScreen(
    story: StoryEntity,
    modifier: Modifier = Modifier,
    onSlideSelected: ((StorySlideEntity) -> Unit)? = null,
    onSlideShown: (Long, Int, Int) -> Unit = { _, _, _ -> },
    onStoryChanged: (StoryEntity, Boolean) -> Unit = { _, _ -> },
    onClose: () -> Unit = {}
) {
    val controller = rememberNavController()

    NavHost(
        navController = controller,
        startDestination = "stories/{steps}/{currentStep}",
        modifier = modifier.fillMaxSize()
    ) {
        composable(
            route = "stories/{steps}/{currentStep}",
            arguments = listOf(
                navArgument("currentStep") {
                    type = NavType.IntType
                    // Used when the route gives no currentStep value, so the first screen opens at
                    // the story's start slide.
                    defaultValue = story.startSlideIndex
                }
            )
        ) { backStackEntry ->
            val currentStep = backStackEntry.arguments?.getInt("currentStep") ?: story.startSlideIndex

            StoryPagesScreen(
                story = story,
                currentStep = currentStep,
                onNavigate = { route -> controller.navigateIfDifferent(route) },
                onSlideSelected = onSlideSelected,
                onSlideShown = onSlideShown,
                onStoryChanged = onStoryChanged,
                onClose = onClose
            )
        }
    }
}

@Composable
private fun StoryPagesScreen(
    story: StoryEntity,
    currentStep: Int,
    modifier: Modifier = Modifier,
    onNavigate: (String) -> Unit = {},
    onSlideSelected: ((StorySlideEntity) -> Unit)? = null,
    onSlideShown: (Long, Int, Int) -> Unit = { _, _, _ -> },
    onStoryChanged: (StoryEntity, Boolean) -> Unit = { _, _ -> },
    onClose: () -> Unit = {}
) {
    // Back closes the whole story rather than stepping to the previous slide.
    BackHandler(enabled = true) { onClose() }

    val totalSegments = story.stories.size

    // True while the user holds the screen, which pauses the progress
    var isPressed by remember { mutableStateOf(false) }

    // Keyed on currentStep, so a new route argument resets the page. An out-of-range step is
    // clamped, e.g. step 7 on five slides becomes page 4.
    var currentPage by remember(currentStep) {
        mutableIntStateOf(currentStep.coerceIn(0, story.stories.lastIndex))
    }

    // The route is built after the increment, so it carries the new index. With five slides, page
    // 2 becomes page 3 and navigates to "stories/5/3". On page 4 it calls onStoryChanged(story,
    // true) instead.
    val goToNextPage = {
        if (currentPage < totalSegments - 1) {
            currentPage = currentPage + 1
            onNavigate("stories/$totalSegments/$currentPage")
        } else {
            onStoryChanged(story, true)
        }
    }

    // Mirrors goToNextPage. On page 0 it reports onStoryChanged(story, false) rather than
    // navigating.
    val goToPreviousPage = {
        if (currentPage > 0) {
            currentPage = currentPage - 1
            onNavigate("stories/$totalSegments/$currentPage")
        } else {
            onStoryChanged(story, false)
        }
    }

    val slides = story.stories
    // Clamped again so indexing stays within the slide list even if currentPage is out of range.
    val currentSlide: StorySlideEntity = slides[currentPage.coerceIn(0, slides.lastIndex)]

    // Runs again whenever the story or page changes, reporting the slide that is now on screen.
    LaunchedEffect(story, currentPage) {
        onSlideShown(story.id, currentPage, totalSegments)
    }

    // Disposed when currentPage changes or the screen leaves composition, which calls onSlideShown
    // a second time.
    DisposableEffect(currentPage) {
        onDispose { onSlideShown(story.id, currentPage, totalSegments) }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The slide's name is handed to Coil as the image model.
        AsyncImage(
            model = currentSlide.name,
            contentDescription = story.title.toString(),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The width is read once when the gesture block starts. On a 1080-pixel-wide
                    // screen, a tap at x=200 goes back and a tap at x=300 goes forward.
                    val screenWidth = size.width
                    // Holding pauses; a tap on the left quarter goes back, elsewhere forward
                    detectTapGestures(
                        onPress = {
                            isPressed = true
                            tryAwaitRelease()
                            isPressed = false
                        },
                        onTap = { offset ->
                            if (offset.x > screenWidth / 4) {
                                goToNextPage()
                            } else {
                                goToPreviousPage()
                            }
                        }
                    )
                },
            horizontalAlignment = Alignment.End
        ) {
            // Progress runs only while the screen is not held. When it finishes, it advances
            // exactly as a forward tap does.
            SlicedProgressBar(totalSegments, currentPage, !isPressed, onFinished = goToNextPage)

            CloseButton(
                modifier = Modifier
                    .zIndex(3f)
                    .alpha(0.7f),
                onClick = { onClose() }
            )

            // weight(1f) takes the height left below the progress bar and close button, and
            // Arrangement.Bottom pins the action button to the bottom edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button appears only for slides that ask for it. A null buttonText gives an
                // empty label, and the click does nothing when onSlideSelected is null.
                if (currentSlide.showButton) {
                    PrimaryButtonFilled(
                        text = currentSlide.buttonText ?: "",
                        modifier = Modifier
                            .padding(DefaultPadding)
                            .fillMaxWidth(),
                        onClick = { onSlideSelected?.invoke(currentSlide) }
                    )
                }
            }
        }
    }
}
