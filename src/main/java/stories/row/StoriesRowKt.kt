/*
 * Shows a horizontal row of stories for a lobby, backed by a Hilt view model built from the lobby
 * type and a section id. StoriesRow gets the view model and StoriesRowContent collects its UI
 * state, showing a shimmer placeholder while loading and StoriesContent otherwise. Tapping a story
 * first reports the click to the view model, then opens the story viewer activity for a result.
 * The result callback reloads stories when the viewer reports a view, and passes a returned
 * slide's navigate action to the host activity if that activity is an ActionListener.
 */
package stories.row

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation3.ActionListener
import app.ui.shimmer.ShimmerUI
import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.entity.story.StorySlideEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.stories.StoriesViewModel
import com.selvetia.casino.feature.stories.view.StoryViewActivity
import dimens.horizontalContentPadding
import dimens.itemPadding
import app.util4.activity
import app.util4.isTiramisuOrHigher

@Composable
private fun StoriesContent(
    list: List<StoryEntity>,
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    onStoryViewed: () -> Unit = { },
    onStoryClick: (StoryEntity) -> Unit = { }
) {
    // When the list is empty nothing is composed: no launcher is registered and no row is drawn.
    if (list.isNotEmpty()) {
        val context = LocalContext.current
        // The activity is captured here for the result callback. If it is not an ActionListener,
        // any returned action is dropped by the safe cast.
        val activity = context.activity
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The story viewer reports back through extras on the result intent
                val data = result.data
                // A missing "viewed" extra defaults to false, so the reload runs only when the
                // viewer explicitly sets it.
                if (data != null && data.getBooleanExtra("viewed", false)) {
                    onStoryViewed()
                    data.removeExtra("viewed")
                }
                if (data != null) {
                    // The class-typed getParcelableExtra overload exists only from API 33. Older
                    // versions use the deprecated untyped call, which is why the warning is
                    // suppressed there.
                    val action: StorySlideEntity? = if (isTiramisuOrHigher()) {
                        data.getParcelableExtra(
                            "action",
                            StorySlideEntity::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra("action")
                    }

                    // Only the slide's navigateAction is forwarded; the other two listener
                    // arguments are always null.
                    if (action != null) {
                        (activity as? ActionListener)?.onActionEvent(action.navigateAction, null, null)
                        data.removeExtra("action")
                    }
                }
            }
        }

        LazyRow(
            modifier = modifier
                .fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = horizontalContentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No key is given, so items are identified by their position in the list.
            items(list) { entity ->
                storyItem(
                    story = entity,
                    onClick = { story ->
                        onStoryClick(story)
                        launchStory(launcher, context, lobbyType, story)
                    },
                )
            }
        }
    }
}

/**
 * sectionId defaults to the ordinal of the lobby's universal section type widened to Long; for
 * example, ordinal 3 gives 3L.
 */
@Composable
fun StoriesRow(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    sectionId: Long = lobbyType.universalSectionType.ordinal.toLong(),
    sectionName: String
) {
    // The factory receives both the lobby type and the section id, so the view model's stories
    // depend on the pair.
    val viewModel = hiltViewModel<StoriesViewModel, StoriesViewModel.Factory> {
        it.create(lobbyType, sectionId)
    }
    StoriesRowContent(lobbyType, viewModel, modifier, sectionName)
}

@Composable
private fun StoriesRowContent(
    lobbyType: LobbyType,
    model: StoriesViewModel,
    modifier: Modifier = Modifier,
    sectionName: String
) {
    // initialState is shown until the view model's flow emits its first value.
    val uiState by model.uiState.collectAsState(model.initialState)

    if (uiState.showLoading) {
        StoriesShimmer()
    } else {
        // Reporting a view reloads the initial stories. A click sends the story title along with
        // sectionName as the page name.
        StoriesContent(
            list = uiState.stories,
            lobbyType = lobbyType,
            modifier = modifier,
            onStoryViewed = {
                model.loadInitialStories()
            },
            onStoryClick = {
                model.onStoriesClick(
                    title = it.title,
                    pageName = sectionName
                )
            }
        )
    }
}

/**
 * The intent carries only the story id and lobby type. The viewer's answer comes back through the
 * launcher callback in StoriesContent.
 */
private fun launchStory(
    launcher: ActivityResultLauncher<Intent>,
    context: Context,
    lobbyType: LobbyType,
    entity: StoryEntity,
) {
    launcher.launch(
        StoryViewActivity.createIntent(
            ctx = context,
            storyId = entity.id,
            lobbyType = lobbyType,
        ),
    )
}

@Composable
fun StoriesShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Always draws ten 74dp placeholders with 32dp rounded corners, whatever number of stories
        // later loads.
        repeat(10) {
            ShimmerUI.EmptyGameItem(
                modifier = Modifier
                    .padding(itemPadding)
                    .size(width = 74.dp, height = 74.dp),
                shape = RoundedCornerShape(32.dp),
                contentPadding = PaddingValues(1.dp),
            )
        }
    }
}
