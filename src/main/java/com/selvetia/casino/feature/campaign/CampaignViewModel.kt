/*
 * Drives a paged campaign list. fetchCampaigns collects the campaign stream on IO into
 * campaignsState and sets showLoading in the MVI state around it. Error messages and refresh
 * signals go out through conflated channels, exposed as errors and refreshes. joinCampaign and
 * refreshAll both re-run fetchCampaigns and send a refresh signal, so the list and any observer of
 * refreshes stay in step after a change.
 */
package com.selvetia.casino.feature.campaign

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import app.campaign.CampaignFilterParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import campaign2.CampaignState
import campaign.CampaignDetailsSource
import campaign.CampaignFilterSource

class CampaignViewModel(
    private val getCampaignsUseCase: CampaignFilterSource,
    private val joinCampaignUseCase: CampaignDetailsSource,
) : BaseMviViewModel<CampaignState>() {

    override val initialState: CampaignState by lazy { CampaignState() }
    /**
     * CONFLATED keeps only the latest unread item, so a burst of failures reaches a slow collector
     * as just the last message; receiveAsFlow hands each item to one collector only.
     */
    private val errorChannel = Channel<String>(Channel.CONFLATED)
    val errors = errorChannel.receiveAsFlow()
    private val campaignsState: MutableStateFlow<PagingData<CampaignEntity>> = MutableStateFlow(PagingData.empty())
    val stateFlow = campaignsState.asStateFlow()
    private val refreshChannel = Channel<Boolean>(Channel.CONFLATED)
    val refreshes = refreshChannel.receiveAsFlow()

    private fun setLoading(loading: Boolean) {
        mutableState.update { state -> state.copy(showLoading = loading) }
    }

    fun joinCampaign(campaign: CampaignEntity) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            // If campaignId is null, the chain short-circuits and nothing is joined, with no
            // error. Otherwise each emission of the join flow sends a refresh signal and starts a
            // new fetch.
            campaign.campaignId?.toLong()
                ?.let { joinCampaignUseCase.observeCampaignChanges(it) }
                ?.catch { e ->
                    errorChannel.send(e.extractErrorMessage())
                }
                ?.collect {
                    refreshChannel.send(true)
                    fetchCampaigns()
                }
        }
    }

    /**
     * Does the same as fetchCampaigns, without the refresh signal that refreshAll also sends.
     */
    fun reload() {
        fetchCampaigns()
    }

    fun refreshAll() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            fetchCampaigns()
            refreshChannel.send(true)
        }
    }

    fun fetchCampaigns() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            getCampaignsUseCase.observeCampaigns(CampaignFilterParams())
                .onStart { setLoading(true) }
                .catchNetworkError { e ->
                    errorChannel.send(e.extractErrorMessage())
                    // On a network error, the shown list is replaced with empty paging data.
                    campaignsState.value = PagingData.empty()
                }
                .cachedIn(viewModelScope)
                .collect {
                    campaignsState.value = it
                    // Loading is cleared on each PagingData emission, not when its pages finish
                    // loading.
                    setLoading(false)
                }
        }
    }
}
