/*
 * Loads one campaign's details into MVI state and lets the user join that campaign. Both actions
 * run on the IO dispatcher in viewModelScope, with a handler that prints any exception the flows
 * do not catch. Failures become messages on a rendezvous error channel, and a successful join
 * sends true on a conflated loading channel. The screen reads these as one-shot events through
 * getErrorFlow and getLoadingFlow, apart from the state.
 */
package com.selvetia.casino.feature.campaign.details

import androidx.lifecycle.viewModelScope
import campaign.CampaignDetailsSource
import campaign.CampaignStateSource
import campaign.details.CampaignDetailsState
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity
import com.selvetia.casino.feature.campaign.CampaignType
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CampaignDetailsViewModel(
    private val getCampaignDetailsUseCase: CampaignStateSource,
    private val joinCampaignUseCase: CampaignDetailsSource,
) : BaseMviViewModel<CampaignDetailsState>() {

    // Emits true once the campaign has been joined
    private val loadingChannel = Channel<Boolean>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to only one collector, so two observers would split the
     * events between them.
     */
    private val loadingFlow: Flow<Boolean> = loadingChannel.receiveAsFlow()

    /**
     * With RENDEZVOUS, send suspends until a collector takes the message, so a failing load waits
     * while no one observes the error flow.
     */
    private val errorChannel = Channel<String>(Channel.RENDEZVOUS)
    private val errorFlow: Flow<String> = errorChannel.receiveAsFlow()

    override val initialState by lazy {
        // The state starts with an empty details entity; the real details replace it only after
        // loadCampaign succeeds.
        CampaignDetailsState(CampaignDetailsEntity(null))
    }

    fun onJoinCampaign(campaignState: CampaignDetailsState) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            // A campaign with no details or no id makes the join a no-op.
            val id = campaignState.campaign.details?.campaignId ?: return@launch
            // The source may return null instead of a flow, and then nothing is sent on either
            // channel.
            joinCampaignUseCase.observeCampaignChanges(id)
                ?.catch { error -> errorChannel.send(error.extractErrorMessage()) }
                ?.collect { loadingChannel.send(true) }
        }
    }

    fun loadCampaign(campaign: CampaignEntity) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            loadCampaignGames(campaign)
        }
    }

    private suspend fun loadCampaignGames(campaign: CampaignEntity) {
        val id = campaign.getId() ?: return
        // Only the AllGames, Bet and BetCumulative types ask the source for game data; any other
        // type passes false.
        val isGamesType = campaign.type == CampaignType.AllGames
            || campaign.type == CampaignType.Bet
            || campaign.type == CampaignType.BetCumulative

        // Network errors are handled by catchNetworkError first, and the plain catch after it
        // takes whatever else the flow throws. Each emitted detail replaces the state.
        getCampaignDetailsUseCase.observeCampaignDetails(id, isGamesType)
            .catchNetworkError { error -> errorChannel.send(error.extractErrorMessage()) }
            .catch { error -> errorChannel.send(error.extractErrorMessage()) }
            .collect { details ->
                updateState(
                    campaign = details,
                    gameCount = details.gamesCount,
                    casinoGames = details.casinoGames
                )
            }
    }

    private fun updateState(
        campaign: CampaignDetailsEntity,
        gameCount: Int?,
        casinoGames: List<CampaignGameItemEntity>?
    ) {
        // update retries the copy if the state changes at the same time, so a concurrent change to
        // other fields is kept.
        mutableState.update {
            it.copy(
                campaign = campaign,
                gameCount = gameCount,
                casinoGames = casinoGames
            )
        }
    }

    fun getLoadingFlow() = loadingFlow
    fun getErrorFlow() = errorFlow
}
