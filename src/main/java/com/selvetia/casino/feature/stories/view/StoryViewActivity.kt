/*
 * Shows a full-screen story viewer whose view model is built from the lobby type in the launching
 * intent, and reports back through an activity result. createIntent packs the starting story id
 * and lobby type, and onCreate reads them back, using LobbyType.Main when the type is absent. Each
 * exit path, whether a rightward drag, a tap inside a story or the close callback, goes through
 * setResultAndFinish.
 */
package com.selvetia.casino.feature.stories.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.story.StorySlideEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.stories.StoriesViewModel
import app.promo.AppTheme
import feature.stories.view.StoryViewerScreen
import feature.stories.view.rememberStoryViewerState
import theme.applyWindowTheme
import app.util4.applyTransition
import app.util4.finishSafely
import app.util4.longOrZero

/**
 * Activity for displaying a story in full-screen.
 */
class StoryViewActivity : HiltStoryViewActivity() {

    /**
     * Sets RESULT_OK with "viewed" true and the given slide under "action"; when no slide is given
     * the "action" extra holds null, so callers must treat it as optional.
     */
    private fun setResultAndFinish(story: StorySlideEntity? = null) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("viewed", true)
            putExtra("action", story)
        })
        finishSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransition()
        applyWindowTheme()

        setContent {
            AppTheme {
                val model = hiltViewModel<StoriesViewModel, StoriesViewModel.Factory> { factory ->
                    val bundle = intent.extras
                    val type = if (bundle != null) {
                        // API 33 and above use the typed getSerializable overload; older releases
                        // use the untyped one with a safe cast, so a value of the wrong type
                        // becomes null and falls back to Main.
                        val serializable = if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getSerializable("lobbyTypeAlias", LobbyType::class.java)
                        } else {
                            bundle.getSerializable("lobbyTypeAlias") as? LobbyType
                        }
                        serializable ?: LobbyType.Main
                    } else {
                        LobbyType.Main
                    }
                    // The second factory argument is the ordinal of the lobby type's
                    // universalSectionType, widened to Long.
                    factory.create(type, type.universalSectionType.ordinal.toLong())
                }

                val uiState by model.uiState.collectAsState(model.initialState)
                val items = uiState.stories
                // Nothing is drawn while the story list is empty, so the screen stays blank until
                // stories arrive.
                if (items.isNotEmpty()) {
                    // A missing "current" extra becomes zero. If no story has that id,
                    // indexOfFirst gives -1 and coerceAtLeast clamps it to 0. For example, ids [5,
                    // 7] with current 9 start at index 0.
                    val current = intent.extras?.getLong("current").longOrZero()
                    val currentIndex = items.indexOfFirst { it.id == current }.coerceAtLeast(0)
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                    ) { paddingValues ->
                        val state = rememberStoryViewerState(items, currentIndex)
                        val contentModifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .pointerInput(Unit) {
                                // A drag to the right of at least 50px closes the story.
                                detectDragGestures { change, dragAmount ->
                                    change.consume()
                                    val delta = dragAmount.x
                                    // dragAmount is the movement since the previous drag event,
                                    // not the running total, so only a single event that moves
                                    // 50px or more to the right closes the viewer.
                                    if (delta > 0 && delta >= 50) {
                                        setResultAndFinish()
                                    }
                                }
                            }
                        StoryViewerScreen(
                            state,
                            contentModifier,
                            { story ->
                                model.onStoriesClickInside(story.name, story.buttonText)
                                // A tap returns the slide only when it shows a button and has a
                                // navigate action other than Nothing; otherwise the result carries
                                // no action.
                                if (story.showButton && story.navigateAction !is NavigateAction.Nothing) {
                                    setResultAndFinish(story)
                                } else {
                                    setResultAndFinish(null)
                                }
                            },
                            { id, userInteractionType, interactionValue ->
                                model.onStoryChanged(id, userInteractionType, interactionValue)
                            },
                            { id -> model.viewStory(id) },
                            { setResultAndFinish() }
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun createIntent(
            ctx: Context,
            storyId: Long,
            lobbyType: LobbyType
        ) =
            Intent(ctx, StoryViewActivity::class.java).apply {
                // These keys must match the ones onCreate reads: "current" for the start id and
                // "lobbyTypeAlias" for the serialized lobby type.
                putExtra("current", storyId)
                putExtra("lobbyTypeAlias", lobbyType)
            }
    }
}
