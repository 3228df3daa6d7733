/*
 * Holds the query, loading flag, error and paged game list for one bonus's games screen. The bonus
 * details come in through the assisted Factory, and init starts the first load with no query. Each
 * load asks BonusUiProvider for a paged flow, caches it in viewModelScope and copies every emitted
 * page set into pagingState, which the screen reads through pagedGames. onQueryChanged stores the
 * query first and then starts a new load with it.
 */
package com.selvetia.casino.feature.eldenex.detailgames

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.bonus.BonusUiProvider
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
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
import app.bonus.state.BonusGamesState

@HiltViewModel(assistedFactory = BonusGamesViewModel.Factory::class)
class BonusGamesViewModel @AssistedInject constructor(
    @Assisted private val bonusDetails: BonusDetailsEntity,
    private val findBonusGames: BonusUiProvider,
) : BaseMviEventBasedViewModel<BonusGamesState>() {

    @AssistedFactory
    interface Factory {
        fun create(bonusDetails: BonusDetailsEntity): BonusGamesViewModel
    }

    /**
     * Built once from bonusDetails, so initialState returns the same instance on every call.
     */
    private val initialUiState: BonusGamesState by lazy { BonusGamesState(bonusDetails) }

    /**
     * Starts empty so the screen has a value before any page arrives; catch resets it to empty so
     * games from an earlier result are not left showing after an error.
     */
    private val pagingState: MutableStateFlow<PagingData<BonusGameEntity>> = MutableStateFlow(PagingData.empty())

    init {
        loadGames(bonusDetails.bonus.bonusId, bonusDetails.bonus.type)
    }

    private fun loadGames(
        bonusId: Long,
        bonusType: BonusUIType,
        search: String? = null
    ) {
        findBonusGames.fetchBonusUi(
            bonusId = bonusDetails.bonus.id,
            bonusFamily = bonusId,
            bonusUIType = bonusType,
            // An empty query is sent as no query
            queryName = if (search.isNullOrEmpty()) null else search,
            showUpcomingEventsOnly = false
        )
            .map {
                @Suppress("UNCHECKED_CAST")
                it as PagingData<BonusGameEntity>
            }
            .cachedIn(viewModelScope)
            .onStart {
                setSearchState(showLoading = true)
            }
            .catch {
                // showLoading takes its default of false here, so reporting the error also ends
                // the loading state.
                setSearchState(error = it.extractErrorMessage())
                pagingState.value = PagingData.empty()
            }
            .onEach { pagingState.value = it }
            .launchIn(viewModelScope)
    }

    override val initialState: BonusGamesState
        get() = initialUiState

    val pagedGames: StateFlow<PagingData<BonusGameEntity>> get() = pagingState.asStateFlow()

    fun onQueryChanged(query: String) {
        // The query is written before the load so the search bar shows it at once; this call also
        // clears any earlier error.
        setSearchState(query, false, null)
        loadGames(bonusDetails.bonus.bonusId, bonusDetails.bonus.type, query)
    }

    /**
     * Defaults are read at each call, so a call naming one field keeps the current query and
     * resets the others. For example, onStart's call keeps the query, sets loading to true and
     * clears any prior error.
     */
    private fun setSearchState(
        query: String? = currentState.query,
        showLoading: Boolean = false,
        error: String? = null
    ) = mutableState.update {
        it.copy(
            query = query,
            showLoading = showLoading,
            error = error
        )
    }
}
