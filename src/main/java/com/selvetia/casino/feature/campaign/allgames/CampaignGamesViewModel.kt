/*
 * Shows the games of one campaign as a paged list that can be filtered by a search query. The
 * campaign details given at construction seed the screen state, and their trigger condition id is
 * the key used to load games, once at creation and again on each query change. Loading progress
 * and error text go into the MVI state through setState, while the paging data itself is published
 * on a separate flow that observeState exposes.
 */
package com.selvetia.casino.feature.campaign.allgames

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import campaign.CampaignPageSource
import app.casino.campaign.CampaignGamesState
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class CampaignGamesViewModel(
    private val campaignDetails: CampaignDetailsEntity,
    private val findCampaignGames: CampaignPageSource,
) : BaseMviEventBasedViewModel<CampaignGamesState>() {

    /**
     * Lazy so that campaignDetails is already assigned when the base class first reads the initial
     * state.
     */
    override val initialState by lazy {
        CampaignGamesState(details = campaignDetails)
    }

    /**
     * Starts empty so observers have a value before the first page arrives, and is reset to empty
     * when loading fails.
     */
    private val mutableGames = MutableStateFlow<PagingData<*>>(PagingData.empty<Nothing>())

    fun observeState(): StateFlow<PagingData<*>> = mutableGames.asStateFlow()

    init {
        // With no details or no trigger condition id, no games are loaded until a search also
        // finds an id.
        campaignDetails.details?.triggerConditionId?.let(::loadGames)
    }

    /**
     * An empty or null query is sent to the source as null, so clearing the search field asks for
     * the unfiltered list.
     */
    private fun loadGames(campaignId: Int, query: String? = null) {
        findCampaignGames
            .observeCampaignDetailsById(campaignId, if (query.isNullOrEmpty()) null else query)
            .cachedIn(viewModelScope)
            .onStart {
                setState(showLoading = true)
            }
            .catch {
                // The catch only sees errors from upstream of it, so the loading flag is cleared
                // and the message is shown before the list is emptied.
                setState(showLoading = false, error = it.extractErrorMessage())
                mutableGames.value = PagingData.empty<Nothing>()
            }
            .onEach {
                mutableGames.value = it
            }
            .launchIn(viewModelScope)
    }

    fun onSearchQueryChanged(query: String) {
        // Clears any earlier error and the loading flag first; the new load's onStart then sets
        // loading back to true.
        setState(query = query, showLoading = false, error = null)
        campaignDetails.details?.triggerConditionId?.let { loadGames(it, query) }
    }

    /**
     * Defaults keep the current query but reset the loading flag to false and the error to null,
     * so any call that leaves out error clears it.
     */
    private fun setState(
        query: String? = currentState.query,
        showLoading: Boolean = false,
        error: String? = null
    ) = mutableState.update { it.copy(query = query, showLoading = showLoading, error = error) }

    interface Factory {
        fun create(
            campaignDetails: CampaignDetailsEntity,
        ): CampaignGamesViewModel
    }
}
