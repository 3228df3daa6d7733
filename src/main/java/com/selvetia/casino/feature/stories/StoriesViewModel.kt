/*
 * Loads the stories for one fixed lobbyType and webPageId as soon as the view model is built, and
 * writes loading, error, empty and loaded results into StoriesState. Paging events from the UI go
 * through onStoryChanged. It stores the reached index and, on the last item, also marks the story
 * viewed, each in its own IO coroutine in viewModelScope. The click handlers only forward their
 * texts to analytics.
 */
package com.selvetia.casino.feature.stories

import androidx.lifecycle.viewModelScope
import app.lobby.IdFetcher
import app.lobby.ItemFetcher
import app.lobby.LobbyFetcher
import casino.stories.StoriesState
import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoriesViewModel(
    private val lobbyType: LobbyType,
    private val webPageId: Long,
    private val getStoriesUseCase: LobbyFetcher,
    private val viewStoryUseCase: IdFetcher,
    private val saveIndexUseCase: ItemFetcher,
    private val analyticsManager: CasinoAnalyticsManager,
) : BaseMviViewModel<StoriesState>() {

    /**
     * Callers supply only lobbyType and webPageId when creating an instance; the other constructor
     * dependencies are left to the implementing class.
     */
    interface Factory {
        fun create(lobbyType: LobbyType, webPageId: Long): StoriesViewModel
    }

    // Built once and reused for every request of the initial state
    private val defaultState by lazy { StoriesState() }

    /**
     * A request is already running by the time the UI first reads the state.
     */
    init {
        loadInitialStories()
    }

    override val initialState: StoriesState get() = defaultState

    /**
     * Each call launches another independent collection, so it can be used to reload.
     */
    fun loadInitialStories() {
        loadStories(lobbyType, webPageId)
    }

    private fun loadStories(lobbyType: LobbyType, webPageId: Long) {
        // Failures are only printed, the coroutine does not crash the app
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            getStoriesUseCase.fetchLobby(
                lobbyType,
                webPageId
            ).onStart {
                // Turns loading on and, through the defaults, clears any earlier error while
                // keeping the stories already shown.
                updateStories(showLoading = true)
            }.catchNetworkError {
                // Stores the message and, through the defaults, turns loading off.
                updateStories(error = it.errorMessage)
            }.onEmpty {
                // Runs only when the flow ends without emitting anything. Writing an empty list
                // still turns the loading flag off.
                updateStories(stories = emptyList())
            }.collect { stories ->
                updateStories(stories = stories.toList())
            }
        }
    }

    /**
     * Any argument not passed resets: error to null and showLoading to false. For example, a
     * successful emission after a failed one clears the old error.
     */
    private fun updateStories(
        stories: List<StoryEntity> = currentState.stories,
        error: String? = null,
        showLoading: Boolean = false,
    ) {
        mutableState.update {
            it.copy(
                stories = stories,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * Runs without waiting, and the result of fetchById is dropped.
     */
    fun viewStory(storyId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            viewStoryUseCase.fetchById(
                storyId
            )
        }
    }

    // Marks the story as viewed once its last item is reached, then stores the current index
    fun onStoryChanged(
        storyId: Long,
        current: Int,
        count: Int,
    ) {
        // With count 5 and current 4, the story is marked viewed and index 4 is saved. With
        // current 2, only the index is saved. With count 0, nothing happens.
        when {
            count == 0 -> return
            count - 1 == current -> viewStory(storyId = storyId)
        }
        saveViewedIndex(storyId, current)
    }

    private fun saveViewedIndex(storyId: Long, index: Int) {
        // Runs apart from viewStory, so the two calls may finish in either order.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {

            saveIndexUseCase.fetchItems(
                storyId,
                index,
            )
        }
    }

    fun onStoriesClick(
        title: String?,
        pageName: String?,
    ) {
        // Runs on the caller's thread; null texts are passed through unchanged.
        analyticsManager.onStoriesClickEvent(title, pageName)
    }

    fun onStoriesClickInside(
        storyName: String?,
        buttonText: String?,
    ) {
        analyticsManager.onStoriesClickInsideEvent(storyName, buttonText)
    }

}
