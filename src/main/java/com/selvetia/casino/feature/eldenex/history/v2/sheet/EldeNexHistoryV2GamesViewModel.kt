/*
 * Loads the games of one bonus as paging data and exposes them to the sheet as a state flow. The
 * assisted factory supplies the bonus id and type at creation, and init starts the fetch at once.
 * Paging results go into a separate flow, while loading and error flags go into the base class's
 * MVI state. On failure the paging flow is reset to empty and the error message is stored in
 * state.
 */
package com.selvetia.casino.feature.eldenex.history.v2.sheet

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.galvetra.EldeNexHistoryV2GamesState
import app.bonus.BonusUiProvider

/**
 * Hilt builds this view model through Factory, so the bonus id and type come from the caller
 * rather than from the graph.
 */
@HiltViewModel(assistedFactory = EldeNexHistoryV2GamesViewModel.Factory::class)
class EldeNexHistoryV2GamesViewModel @AssistedInject constructor(
    @Assisted private val bonusId: Long,
    @Assisted private val bonusType: BonusUIType,
    private val findBonusGames: BonusUiProvider
) : BaseMviEventBasedViewModel<EldeNexHistoryV2GamesState>() {

    @AssistedFactory
    fun interface Factory {
        fun create(bonusId: Long, bonusType: BonusUIType): EldeNexHistoryV2GamesViewModel
    }

    /**
     * The state is built once, on the first read of initialState, from the assisted arguments.
     */
    private val defaultState by lazy {
        EldeNexHistoryV2GamesState(bonusId = bonusId, bonusType = bonusType)
    }

    override val initialState: EldeNexHistoryV2GamesState
        get() = defaultState

    // Paged games of the bonus; reset to empty when loading fails
    private val _uiState: MutableStateFlow<PagingData<BonusGameEntity>> = MutableStateFlow(PagingData.empty())

    /**
     * The fetch starts on construction, so observers see the empty PagingData until the first page
     * arrives.
     */
    init {
        loadBonusGames(bonusId, bonusType)
    }

    fun observeUiState(): StateFlow<PagingData<BonusGameEntity>> = _uiState.asStateFlow()

    private fun updateLoadingState(showLoading: Boolean = false, error: String? = null) = mutableState.update {
        it.copy(showLoading = showLoading, error = error)
    }

    /**
     * The bonus id is passed as both bonusId and bonusFamily.
     */
    private fun loadBonusGames(bonusId: Long, bonusType: BonusUIType) {
        findBonusGames.fetchBonusUi(
            bonusId = bonusId,
            bonusFamily = bonusId,
            bonusUIType = bonusType,
            showUpcomingEventsOnly = false
        )
            .map {
                // The cast is unchecked, so an element type mismatch would only surface when items
                // are read.
                @Suppress("UNCHECKED_CAST")
                it as PagingData<BonusGameEntity>
            }
            .cachedIn(viewModelScope)
            .onStart { updateLoadingState(true) }
            .catch { error ->
                updateLoadingState(false, error.extractErrorMessage())
                // Clearing the list stops stale games from staying visible next to the error.
                _uiState.value = PagingData.empty()
            }
            .onEach { _uiState.value = it }
            .launchIn(viewModelScope)
    }
}
