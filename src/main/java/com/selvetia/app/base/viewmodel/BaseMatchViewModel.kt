/*
 * Builds websocket subscriptions for match data and bet-builder stakes for view models that extend
 * this class. Both match subscribe methods call sendMatchesSubscription, which builds a
 * subscribing MatchesV1Payload and passes it to SocketDataManager.fetchMatches; they differ in
 * which match ids they send and whether a stakes count is requested. Each reply first clears the
 * pending request keyed by messageId. subscribeToBetBuild groups stakes by parent match into one
 * PellaDex payload, sends it through WebSocketClient, and routes failures to the view model's
 * setFailure.
 */
package com.selvetia.app.base.viewmodel

import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.payload.PellaDexPayload
import com.selvetia.app.model.websocket.data.payload.PellaDexSubscribe
import com.selvetia.app.model.websocket.data.payload.PellaDexSubscribeItem
import com.selvetia.app.model.websocket.data.payload.MatchesV1Payload
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.data.constants.SportPeriodType
import com.fasterxml.jackson.core.type.TypeReference
import app.betting.stake.ASIAN_HANDICAP_STAKE_TYPE_IDS
import app.websocket.ApiResponse
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient

open class BaseMatchViewModel : BaseViewModel() {

    /**
     * Nothing is sent when matches is null, even if matchId is given. For example, matches 5 (main
     * period) and 6 (another period) with matchId 5 give [5, 5], which distinct reduces to [5],
     * requested with the Asian handicap stake types.
     */
    fun subscribeToMainPeriodMatches(matchId: Int?, matches: List<Match>?, messageId: Int, success: (List<Match?>) -> Unit) {
        matches?.let {
            val matchIds = it.filter {
                it.partTypeId == SportPeriodType.FirstSecondHalf.periodId || it.partTypeId == SportPeriodType.MainPeriod.periodId
            }.map { it.id }.toMutableList()

            // The match is added after filtering, so it is requested whatever its period.
            matchId?.let { matchIds.add(it) }

            sendMatchesSubscription(
                matchIds.distinct(),
                ASIAN_HANDICAP_STAKE_TYPE_IDS,
                messageId,
                withPeriods = false,
                withStakeTypes = true,
                withStakes = true,
                withStakesCount = true,
                onMatchesSubscribed = success
            )
        }
    }

    /**
     * Passes the caller's ids through unchanged and, unlike the main-period variant, does not ask
     * for a stakes count.
     */
    fun subscribeToMatchList(
        matchIds: List<Int?>, stakeTypeIds: List<Int?>?,
        messageId: Int,
        onMatchesSubscribed: (List<Match?>) -> Unit,
    ) {
        sendMatchesSubscription(
            matchIds,
            stakeTypeIds,
            messageId,
            withPeriods = false,
            withStakeTypes = true,
            withStakes = true,
            withStakesCount = false,
            onMatchesSubscribed
        )
    }

    /**
     * Keeps the order of match.stakes; an empty id list yields an empty result.
     */
    fun filterStakesByTypeIds(stakeTypeIds: List<Int>, match: Match): List<Stake> {
        return match.stakes.filter { stakeTypeIds.contains(it.stakeTypeId) }
    }

    private fun sendMatchesSubscription(
        matchIds: List<Int?>?,
        stakeTypeIds: List<Int?>?,
        messageId: Int,
        withPeriods: Boolean,
        withStakeTypes: Boolean,
        withStakes: Boolean,
        withStakesCount: Boolean,
        onMatchesSubscribed: (List<Match?>) -> Unit
    ) {
        val payload = MatchesV1Payload.Builder(messageId)
            .setMatchIds(matchIds)
            .setStakeTypeIds(stakeTypeIds)
            .setStakesCount(withStakesCount)
            .setStakes(withStakes)
            .setStakeTypes(withStakeTypes)
            .setPeriods(withPeriods)
            .setSubscribe(true)
            .buildMatches()

        SocketDataManager.getInstance().fetchMatches(payload) {
            // The same messageId given to the builder keys the pending request, so it is cleared
            // on every reply, including empty ones.
            WebSocketClient.getInstance().removePendingRequest(messageId)
            // Only non-empty results are delivered
            if (!it.isNullOrEmpty()) {
                onMatchesSubscribed(it)
            }
        }
    }

    fun subscribeToBetBuild(
        selectedMatchId: Int,
        isLive: Boolean,
        stakeList: List<Stake>?,
        success: (String?) -> Unit
    ) {
        // Stakes without a parent match (id 0) belong to the selected match
        val stakes = stakeList?.groupBy {
            // groupBy keeps first-seen key order: stakes (parent 0, id 11), (7, 12), (0, 13) with
            // selectedMatchId 3 give items (3, [11, 13]) and (7, [12]).
            it.parentMatchId
        }?.map {
            PellaDexSubscribeItem(
                matchId = if (it.key == 0) selectedMatchId else it.key,
                it.value.map { it.id }
            )
        } ?: emptyList()

        // live follows isLive. A null stakeList sends an empty subscriptions list.
        val payload = PellaDexPayload(
            data = PellaDexSubscribe(
                live = isLive,
                subscriptions = stakes
            )
        )
        WebSocketClient.getInstance().send(
            payload,
            object : TypeReference<ResponseModel<String?>?>() {},
            BetBuildCallback(success, this)
        )
    }

    /**
     * Holds the view model only so that failures can be reported on it.
     */
    private class BetBuildCallback(
        val success: (String?) -> Unit,
        val viewModel: BaseMatchViewModel
    ) : ResponseCallback {
        override fun onResponse(result: ApiResponse?) {
           // A null result, a body that is not a ResponseModel, or data that is not a String all
           // reach success as null.
           val response = result?.body as? ResponseModel<*>
            val data = response?.data as? String
            success.invoke(data)
        }

        override fun onFailure(error: Throwable) {
            // On failure success is never called.
            viewModel.setFailure(false)
        }
    }
}
