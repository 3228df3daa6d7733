/*
 * Holds the state for a lobby's top-winners detail screen. It first loads the widget tabs, then
 * loads the winners for one date type and publishes both through the MVI state. Tabs come from one
 * of two sources: the top-winner types for `widgetId` when the build has dynamic casino, or
 * otherwise the visible lobby widgets. When the tab list is not empty,
 * `defaultSelectedWidgetTypeId` goes through `changeDateType`, which picks the personal or the
 * general loader. Both loaders share `loadJob`, and every state write goes through `updateState`.
 */
package com.selvetia.casino.feature.game.winners.detail

import androidx.lifecycle.viewModelScope
import casino.widget.LobbyWidgetEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyIndexSource
import lobby.LobbyLimitSource
import lobby.LobbyResultLoader
import lobby.LobbyVisibilitySource
import selvabex.SelvaBexDetailState
import widget.model.TopWinningGameEntityWrapper

class SelvaBexDetailViewModel @AssistedInject constructor(
    @Assisted private val lobbyType: LobbyType,
    @Assisted private val defaultSelectedWidgetTypeId: Int,
    @Assisted private val widgetId: Long?,
    @Assisted private val pageTitle: String?,
    private val getLobbyWidgets: LobbyVisibilitySource<LobbyWidgetEntity>,
    private val getSelvaBex: LobbyLimitSource<TopWinningGameEntityWrapper>,
    private val getMySelvaBex: LobbyIndexSource<TopWinningGameEntityWrapper>,
    private val userData: StateFlow<*>,
    private val getLobbyTopWinnerTypes: LobbyResultLoader,
) : BaseMviViewModel<SelvaBexDetailState>() {

    /**
     * `isLoggedIn` is read from `userData` only once, when this lazy value is first accessed; the
     * visibility query below reads it back from the state.
     */
    override val initialState: SelvaBexDetailState by lazy {
        SelvaBexDetailState(
            isLoggedIn = userData.value != null,
            pageTitle = pageTitle
        )
    }

    /**
     * Holds the collection for the date type currently selected. Each loader cancels it before
     * starting, so results for an earlier tab cannot overwrite `selvaBex`.
     */
    private var loadJob: Job? = null

    init {
        loadInitialData()
    }

    private fun loadInitialData() {
        // Both conditions are needed; a null `widgetId` takes the visibility path even on
        // dynamic-casino builds.
        if (BuildConfigApp.hasDynamicCasino && widgetId != null) {
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }) {
                // Clears any previous tabs and winners and shows both spinners before the fetch.
                updateState(widgets = emptyList(), selvaBex = null, showLoading = true, widgetLoading = true)
                    // A type becomes a tab only when its `gameList` is non-null and non-empty. For
                    // example, three types where one list is empty and one is null give one tab.
                    // The tab takes `type.purpose` as its widget type and `type.title` as both
                    // names.
                    val topWinningGames = getLobbyTopWinnerTypes.load(lobbyType, widgetId).mapNotNull {
                        it.gameList?.takeIf { list ->
                            list.isNotEmpty()
                        }?.let { _ ->
                            LobbyWidgetEntity(
                                lobbyWidgetType = it.type.purpose,
                                name = it.type.title,
                                defaultName = it.type.title
                            )
                        }
                    }
                if (topWinningGames.isNotEmpty()) {
                    val currentWidgetTab =
                        defaultSelectedWidgetTypeId
                    updateState(widgets = topWinningGames, widgetLoading = false)
                    // The default id is passed on without being checked against the loaded tabs;
                    // `showLoading` stays true until the chosen loader emits.
                    changeDateType(currentWidgetTab)
                } else {
                    // With no tabs, both spinners stop and no winners are requested.
                    updateState(widgets = emptyList(), showLoading = false, widgetLoading = false)
                }
            }
        } else {
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }) {
                updateState(widgets = emptyList(), selvaBex = null, showLoading = true, widgetLoading = true)
                // This flow keeps being collected, so each new emission re-runs the default-tab
                // selection and restarts the winners load.
                getLobbyWidgets.observeVisibility(lobbyType, currentState.isLoggedIn).catchNetworkError {
                    updateState(showLoading = false, widgetLoading = false, error = it.errorMessage)
                }.collect {
                    if (it.isNotEmpty()) {
                        val currentWidgetTab =
                            defaultSelectedWidgetTypeId
                        updateState(widgets = it, widgetLoading = false)
                        changeDateType(currentWidgetTab)
                    } else {
                        updateState(widgets = emptyList(), showLoading = false, widgetLoading = false)
                    }
                }
            }
        }
    }

    private fun loadMySelvaBex(dateType: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            // The personal result is stored as a whole.
            getMySelvaBex.observeLobbyIndex(lobbyType, dateType).catchNetworkError {
                updateState(showLoading = false, widgetLoading = false, error = it.errorMessage)
            }.collect { mySelvaBex ->
                updateState(selvaBex = mySelvaBex, showLoading = false)
            }
        }
    }

    private fun loadSelvaBex(dateType: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            // Requests up to 20 entries but keeps only the first; an empty result stores null.
            getSelvaBex.observeLimit(lobbyType, dateType, 20).catchNetworkError {
                updateState(showLoading = false, widgetLoading = false, error = it.errorMessage)
            }.collect { selvaBex ->
                updateState(selvaBex = selvaBex.firstOrNull(), showLoading = false)
            }
        }
    }

    /**
     * Omitted arguments default to the values in `currentState` at the moment of the call, so
     * callers pass only what changes. `error` is therefore carried forward until a call passes a
     * new one.
     */
    internal fun updateState(
        widgets: List<LobbyWidgetEntity> = currentState.widgets,
        selvaBex: TopWinningGameEntityWrapper? = currentState.selvaBex,
        showLoading: Boolean = currentState.showLoading,
        widgetLoading: Boolean = currentState.widgetLoading,
        error: String? = currentState.error
    ) {
        mutableState.update {
            it.copy(
                widgets = widgets,
                widgetLoading = widgetLoading,
                selvaBex = selvaBex,
                showLoading = showLoading,
                error = error
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The job is cancelled only while it is still running.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
            loadJob = null
        }
    }

    /**
     * Clears the shown winners and starts the spinner. The `MySelvaBex` purpose goes to the index
     * source, and every other value goes to the limit source.
     */
    fun changeDateType(dateType: Int) {
        updateState(selvaBex = null, showLoading = true)
        if (dateType == WidgetDateType.MySelvaBex.purpose) {
            loadMySelvaBex(dateType)
        } else {
            loadSelvaBex(dateType)
        }
    }

    /**
     * Supplies the per-screen arguments, while Dagger injects the rest.
     */
    @AssistedFactory
    interface SelvaBexDetailViewModelFactory {
        fun create(
            lobbyType: LobbyType,
            defaultSelectedWidgetTypeId: Int,
            widgetId: Long?,
            pageTitle: String?
        ): SelvaBexDetailViewModel
    }
}
