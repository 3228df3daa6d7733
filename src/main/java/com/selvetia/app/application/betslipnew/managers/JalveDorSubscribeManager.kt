/*
 * Sends subscribe, unsubscribe and match-detail requests through the WebSocketClient singleton,
 * and registers per-match stream handlers keyed by a numeric code and a matchId. One-off requests
 * go through send with a TypeReference and a private listener. The listener turns the ApiResponse
 * into a Boolean, a String or a list for the caller's lambda. Stream handlers added with
 * addStreamCallback stay in place until unsubscribeEvents removes them by the same code and
 * matchId. subscribeJalveDorItems gathers match and stake type ids from bet slip items, removes
 * duplicates and requests match details under code 1414, which MatchesListener then clears. The
 * object keeps no fields of its own, so every call reads and changes only what WebSocketClient
 * holds.
 */
package com.selvetia.app.application.betslipnew.managers

import app.websocket.ApiResponse
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.model.websocket.data.payload.BasePayload
import com.selvetia.app.model.websocket.data.payload.PellaDexPayload
import com.selvetia.app.model.websocket.data.payload.PellaDexSubscribe
import com.selvetia.app.model.websocket.data.payload.PellaDexSubscribeItem
import com.selvetia.app.model.websocket.data.payload.PellaDexUnSubScribeAllPayload
import com.selvetia.app.model.websocket.data.payload.MatchPayload
import com.selvetia.app.model.websocket.data.payload.MatchSubscribe
import com.selvetia.app.model.websocket.data.payload.MatchesV1Payload
import com.selvetia.app.model.websocket.data.payload.StakesByTypePayload
import com.selvetia.app.model.websocket.data.payload.SubscribeItem
import com.selvetia.app.model.websocket.data.response.PellaDexUpdate
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.AppLogger
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Manages WebSocket subscriptions for Bet Slip functionality.
 * Handles subscription to matches, stakes, bet builders, and their updates.
 */
object JalveDorSubscribeManager {

    /**
     * Subscribe to match updates via WebSocket
     */
    private fun sendMatchSubscribe(matchIds: List<Int>, onSubscribeMatchSuccess: (Boolean) -> Unit) {
        // Sends one MatchPayload with code 13 that holds one MatchSubscribe per id, each with an
        // empty item list. An empty matchIds list still sends a payload, just one with no matches.
        WebSocketClient.getInstance().send(
            MatchPayload(1000, 13).apply {
                matchIds.forEach { matchId ->
                    addMatch(MatchSubscribe(matchId, emptyList()))
                }
            },
            object : TypeReference<ResponseModel<String?>>() {},
            MatchSubscribeListener(onSubscribeMatchSuccess)
        )
    }

    /**
     * Subscribe to stake updates via WebSocket
     */
    private fun sendStakeSubscribe(stakeIds: List<Long>, onSubscribeMatchSuccess: (Boolean) -> Unit) {
        // Stake ids go into the payload as given, with code 15. StakeSubscribeListener reports
        // true on any reply, whatever its body, and false only on failure.
        WebSocketClient.getInstance().send(
            StakesByTypePayload(1000, 15, stakeIds),
            object : TypeReference<ResponseModel<String?>>() {},
            StakeSubscribeListener(onSubscribeMatchSuccess)
        )
    }

    /**
     * Subscribe to odds argument updates
     *
     * @param command subscription command sent with each stake
     */
    private fun subscribeArgument(jalveDorList: List<JalveDorItem>, onSubscribeArgumentSuccess: (Boolean) -> Unit, command: Int) {
        // Adds one entry per bet slip item, each with a single SubscribeItem of that item's
        // stakeId and the given command. Nothing merges entries, so two items on match 7 give two
        // separate entries for match 7.
        val payload = MatchPayload(1000, 162).apply {
            jalveDorList.forEach { item ->
                addMatch(
                    MatchSubscribe(item.matchId, listOf(SubscribeItem(item.stakeId, command)))
                )
            }
        }

        WebSocketClient.getInstance().send(
            payload,
            object : TypeReference<ResponseModel<String?>>() {},
            ArgumentSubscribeListener(onSubscribeArgumentSuccess)
        )
    }

    /**
     * Subscribe to argument changes (odds changes)
     */
    private fun subscribeArgumentChanges(matchId: Int, onArgumentUpdate: (List<Stake>) -> Unit) {
        // Registered under 1101 for this match. ArgumentChangesListener passes the whole stake
        // list on in one call, where the 1100 handler splits it into single stakes.
        WebSocketClient.getInstance().addStreamCallback(
            1101,
            matchId,
            object : TypeReference<ResponseModel<List<Stake>>>() {},
            ArgumentChangesListener(onArgumentUpdate)
        )
    }

    /**
     * Subscribe to bet builder updates
     */
    private fun subscribePellaDexUpdates(matchId: Int, onPellaDexUpdate: (PellaDexUpdate) -> Unit) {
        // Registered under 1102. PellaDexUpdateListener calls back only when the body is present
        // and its data is non-null.
        WebSocketClient.getInstance().addStreamCallback(
            1102,
            matchId,
            object : TypeReference<ResponseModel<PellaDexUpdate>>() {},
            PellaDexUpdateListener(onPellaDexUpdate)
        )
    }

    /**
     * Subscribe to match updates
     */
    private fun subscribeMatchUpdates(matchId: Int, onMatchUpdate: (Match) -> Unit) {
        // Registered under 1013. The reply data is read as a single Match and not as a list.
        WebSocketClient.getInstance().addStreamCallback(
            1013,
            matchId,
            object : TypeReference<ResponseModel<Match>>() {},
            MatchUpdateListener(onMatchUpdate)
        )
    }

    /**
     * Subscribe to stake updates
     */
    private fun subscribeStakeUpdates(matchId: Int, onStakeUpdate: (Stake) -> Unit) {
        // The reply is typed as List<Stake> although the callback takes one Stake.
        // StakeUpdateListener calls back once per element, so a list of three stakes gives three
        // calls.
        WebSocketClient.getInstance().addStreamCallback(
            1100,
            matchId,
            object : TypeReference<ResponseModel<List<Stake>>>() {},
            StakeUpdateListener(onStakeUpdate)
        )
    }

    // ============== PUBLIC API ==============

    /**
     * Watch for match updates on a specific match
     */
    fun watchMatchUpdates(matchId: Int, onMatchUpdate: (Match) -> Unit) {
        // Only forwards to subscribeMatchUpdates. The matching removal is unsubscribeEvents, which
        // clears code 1013 for the same matchId.
        subscribeMatchUpdates(matchId, onMatchUpdate)
    }

    /**
     * Watch for stake updates on a specific match
     */
    fun watchStakeUpdates(matchId: Int, onStakeUpdate: (Stake) -> Unit) {
        // Only forwards to subscribeStakeUpdates. unsubscribeEvents removes this handler through
        // code 1100.
        subscribeStakeUpdates(matchId, onStakeUpdate)
    }

    /**
     * Unsubscribe from all events for a match
     */
    fun unsubscribeEvents(matchId: Int) {
        // Removes the stream callbacks registered per match: 1004 by subscribeStakeDelete, 1009 by
        // subscribeStakeCreate, 1100 by watchStakeUpdates, 1013 by watchMatchUpdates and 1101 by
        // watchArgumentUpdates. The 1102 callback from watchPellaDexUpdates is not removed here.
        WebSocketClient.getInstance().removeStreamCallback(1004, matchId)
        WebSocketClient.getInstance().removeStreamCallback(1009, matchId)
        WebSocketClient.getInstance().removeStreamCallback(1100, matchId)
        WebSocketClient.getInstance().removeStreamCallback(1013, matchId)
        WebSocketClient.getInstance().removeStreamCallback(1101, matchId)
    }

    /**
     * Watch for bet builder updates
     */
    fun watchPellaDexUpdates(matchId: Int, onPellaDexUpdate: (PellaDexUpdate) -> Unit) {
        subscribePellaDexUpdates(matchId, onPellaDexUpdate)
    }

    /**
     * Subscribe to odds changes for all argument stakes via WebSocket
     */
    fun subscribeArguments(jalveDorList: List<JalveDorItem>, onSubscribeArgumentSuccess: (Boolean) -> Unit) {
        // Every stake in the list is sent with the same fixed command value 3.
        subscribeArgument(jalveDorList, onSubscribeArgumentSuccess, 3)
    }

    /**
     * Watch for argument updates on a match
     */
    fun watchArgumentUpdates(matchId: Int, onArgumentUpdate: (List<Stake>) -> Unit) {
        // Only forwards to subscribeArgumentChanges. unsubscribeEvents removes this handler
        // through code 1101.
        subscribeArgumentChanges(matchId, onArgumentUpdate)
    }

    /**
     * Subscribe to bet builder for an event via WebSocket
     */
    fun subscribePellaDex(jalveDorItem: JalveDorItem, onSuccess: (String) -> Unit) {
        val isLive = jalveDorItem.isLive
        val items = jalveDorItem.pellaDexItems
        // Each PellaDex item ends up under exactly one group. The isLive flag comes from the bet
        // slip item, not from the individual PellaDex items.
        val payload = PellaDexPayload(
            data = PellaDexSubscribe(
                isLive,
                // Items without a parent match fall back to the bet slip item's own match
                items.groupBy { it.parentMatchId }
                    .map {
                        // A key of 0 means no parent match. Items whose parentMatchId already
                        // equals jalveDorItem.matchId form their own group, so one matchId can
                        // appear twice. Example: matchId 4 and parents [0, 4, 9] give (4,[a]),
                        // (4,[b]) and (9,[c]).
                        PellaDexSubscribeItem(
                            matchId = if (it.key == 0) jalveDorItem.matchId else it.key,
                            stakeIds = it.value.map { it.stakeId }
                        )
                    }
            )
        )

        // BetBuildListener forwards only non-null String data. onSuccess is therefore never called
        // on a failure or on a reply without data.
        WebSocketClient.getInstance().send(
            payload,
            object : TypeReference<ResponseModel<String>>() {},
            BetBuildListener(onSuccess)
        )
    }

    /**
     * Subscribe to match updates via WebSocket
     */
    fun subscribeMatches(matchIds: List<Int>, onSubscribeMatchSuccess: (Boolean) -> Unit) {
        // Prints the id list to standard output before sending. It goes through println, not
        // AppLogger.
        println("stakeTypeName match = $matchIds")
        sendMatchSubscribe(matchIds, onSubscribeMatchSuccess)
    }

    /**
     * Subscribe to stake creation events
     */
    fun subscribeStakeCreate(matchId: Int, onStakesCreate: (List<Stake>) -> Unit) {
        // Registered under 1009. The listener casts the body without checking hasBody, and it
        // drops the reply when the data is null.
        WebSocketClient.getInstance().addStreamCallback(
            1009,
            matchId,
            object : TypeReference<ResponseModel<List<Stake>>>() {},
            StakeCreateListener(onStakesCreate)
        )
    }

    /**
     * Subscribe to stake deletion events
     */
    fun subscribeStakeDelete(matchId: Int, onStakesDelete: (List<Stake>) -> Unit) {
        // Registered under 1004, with the same null handling as the 1009 handler.
        WebSocketClient.getInstance().addStreamCallback(
            1004,
            matchId,
            object : TypeReference<ResponseModel<List<Stake>>>() {},
            StakeDeleteListener(onStakesDelete)
        )
    }

    /**
     * Subscribe to stakes via WebSocket
     */
    fun subscribeStakes(stakeIds: List<Long>, onSubscribeStakeSuccess: (Boolean) -> Unit) {
        // Only forwards to sendStakeSubscribe, so the callback follows StakeSubscribeListener's
        // true/false rule.
        sendStakeSubscribe(stakeIds, onSubscribeStakeSuccess)
    }

    /**
     * Unsubscribe from all bet builder subscriptions
     */
    fun unsubscribePellaDexAll() {
        // Sends a payload built with no arguments. UnsubscribeListener ignores both the reply and
        // any failure, so the caller learns nothing of the outcome.
        WebSocketClient.getInstance().send(
            PellaDexUnSubScribeAllPayload(),
            object : TypeReference<ResponseModel<Any?>>() {},
            UnsubscribeListener()
        )
    }

    /**
     * Subscribe to all bet slip items and fetch match details
     */
    fun subscribeJalveDorItems(jalveDorList: List<JalveDorItem>, onSuccess: (List<Match>) -> Unit) {
        // Both lists collect duplicates freely. They are deduplicated with toSet only when the
        // request is built.
        val matchIds = mutableListOf<Int>()
        val stakeTypeIds = mutableListOf<Int>()

        // A parentMatchId of 0 is skipped. Example: an item on match 5 with parent 0 and PellaDex
        // items on matches 5 and 8 adds 5, 5 and 8, which later become [5, 8].
        jalveDorList.forEach { item ->
            matchIds.add(item.matchId)
            if (item.parentMatchId != 0) {
                matchIds.add(item.parentMatchId)
            }
            if (item.pellaDexItems.isNotEmpty()) {
                matchIds.addAll(item.pellaDexItems.map { it.matchId })
            }
        }

        // When an item has PellaDex items, their stake type ids replace the item's own. Example:
        // an item with stakeTypeId 2 and PellaDex types [7, 7] contributes 7 and 7, never 2.
        jalveDorList.forEach { item ->
            val stakeTypes = if (item.pellaDexItems.isNotEmpty()) {
                item.pellaDexItems.map { it.stakeTypeId }
            } else {
                listOf(item.stakeTypeId)
            }
            stakeTypeIds.addAll(stakeTypes)
        }

        // Kotlin's toSet keeps the order in which values were first seen, so the ids go out in
        // collection order without duplicates.
        requestJalveDorMatches(
            matchIds = matchIds.toSet().toList(),
            stakeTypeIds = stakeTypeIds.toSet().toList(),
            jalveDorList = jalveDorList,
            callback = onSuccess
        )
    }

    /**
     * Request match details via WebSocket
     */
    private fun requestJalveDorMatches(
        matchIds: List<Int>,
        stakeTypeIds: List<Int>,
        jalveDorList: List<JalveDorItem>,
        callback: (List<Match>) -> Unit
    ) {
        // MatchesListener clears pending request 1414, so this code and that call must stay in
        // step. The request asks for stakes and stake types but no subscription, no stake counts
        // and no periods.
        val payload = MatchesV1Payload.Builder(1414)
            .setMatchIds(matchIds)
            .setStakeTypeIds(stakeTypeIds)
            .setStakesCount(false)
            .setStakes(true)
            .setSubscribe(false)
            .setPeriods(false)
            .setStakeTypes(true)
            .buildMatches()

        WebSocketClient.getInstance().send(
            payload,
            object : TypeReference<ResponseModel<List<Match>>>() {},
            MatchesListener(callback)
        )
    }

    // ============== RESPONSE LISTENERS ==============

    private class MatchesListener(private val callback: (List<Match>) -> Unit) : ResponseCallback {
        /**
         * The callback receives the match list from the reply.
         */
        override fun onResponse(response: ApiResponse) {
            // Clears the pending entry for 1414, the code requestJalveDorMatches sends with. It
            // runs on success and on failure, so neither path leaves the entry behind.
            WebSocketClient.getInstance().removePendingRequest(1414)
            // This is an unchecked cast of the body and its data. Null data becomes an empty list,
            // so the callback fires on every successful reply.
            val responseMatches = (response.body as ResponseModel<*>).data as List<Match>?
            callback(responseMatches ?: emptyList())
        }

        override fun onFailure(t: Throwable) {
            WebSocketClient.getInstance().removePendingRequest(1414)
            // A failure only logs the message. The callback is not invoked, so the caller gets
            // neither matches nor an empty list.
            AppLogger.error(t.message)
        }
    }

    /**
     * Its onResponse accepts a nullable ApiResponse, and a null reply still reports true.
     */
    private class MatchSubscribeListener(private val callback: (Boolean) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse?) {
            callback(true)
            println("subscribed: $response")
        }

        override fun onFailure(t: Throwable) {
            callback(false)
        }
    }

    /**
     * This behaves like MatchSubscribeListener: true on any reply, false on failure, and the reply
     * is printed to standard output.
     */
    private class StakeSubscribeListener(private val callback: (Boolean) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse?) {
            callback(true)
            println("subscribed: $response")
        }

        override fun onFailure(t: Throwable) {
            callback(false)
        }
    }

    /**
     * Reports true on a reply and false on failure. It logs through AppLogger rather than println.
     */
    private class ArgumentSubscribeListener(private val callback: (Boolean) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            callback(true)
            AppLogger.debug("Bet-slip manager subscribe: $response")
        }

        override fun onFailure(t: Throwable) {
            callback(false)
            AppLogger.error(t.message)
        }
    }

    private class ArgumentChangesListener(private val callback: (List<Stake>) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            // Only the data's nullness is checked, not its size. An empty stake list passes the
            // check and reaches the callback.
            val responseStakes = (response.body as ResponseModel<*>).data as List<Stake>?

            if (response.hasBody() && responseStakes != null) {
                callback(responseStakes)
            }
        }

        override fun onFailure(t: Throwable) {
            // A failure on this stream is only logged. The callback never hears of it.
            AppLogger.error(t.message)
        }
    }

    private class MatchUpdateListener(private val callback: (Match) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            // A missing body or a null Match ends the call with no callback.
            if (response.hasBody()) {
                val model = response.body as ResponseModel<*>
                val responseStakes = model.data as Match?
                if (responseStakes != null) {
                    callback(responseStakes)
                }
            }
        }

        override fun onFailure(t: Throwable) {
            AppLogger.error(t.message)
        }
    }

    private class PellaDexUpdateListener(private val callback: (PellaDexUpdate) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            // The data is checked for null here and read again with a cast below. Both checks must
            // hold before the callback runs.
            if (response.hasBody() && (response.body as ResponseModel<*>).data != null) {
                val model = response.body as ResponseModel<*>
                val responseData = model.data as PellaDexUpdate?
                if (responseData != null) {
                    callback(responseData)
                }
            }
        }

        override fun onFailure(t: Throwable) {
            // The failure message goes to standard output, not to AppLogger.
            println(t.message)
        }
    }

    private class StakeUpdateListener(private val callback: (Stake) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            // A missing body or null data gives no calls at all. An empty list also gives none,
            // since forEach has nothing to visit.
            if (response.hasBody()) {
                val model = response.body as ResponseModel<*>
                val responseStakes = model.data as List<Stake>?
                responseStakes?.forEach { callback(it) }
            }
        }

        override fun onFailure(t: Throwable) {
            AppLogger.error(t.message)
        }
    }

    private class StakeCreateListener(private val callback: (List<Stake>) -> Unit) : ResponseCallback {
        /**
         * The body is cast without a hasBody check, unlike the update listeners. Only null data is
         * filtered out.
         */
        override fun onResponse(response: ApiResponse) {
            val model = response.body as ResponseModel<*>
            val responseStakes = model.data as List<Stake>?
            if (responseStakes != null) {
                callback(responseStakes)
            }
        }

        override fun onFailure(t: Throwable) {
            // A failure only prints its message, and the callback is not called.
            println(t.message)
        }
    }

    private class StakeDeleteListener(private val callback: (List<Stake>) -> Unit) : ResponseCallback {
        /**
         * The null handling matches StakeCreateListener: the body is cast directly and null data
         * is dropped.
         */
        override fun onResponse(response: ApiResponse) {
            val model = response.body as ResponseModel<*>
            val responseStakes = model.data as List<Stake>?
            if (responseStakes != null) {
                callback(responseStakes)
            }
        }

        override fun onFailure(t: Throwable) {
            // A failure only prints its message, and the callback is not called.
            println(t.message)
        }
    }

    private class UnsubscribeListener : ResponseCallback {
        /**
         * Both methods are empty, so nothing happens on a reply or on a failure.
         */
        override fun onResponse(response: ApiResponse?) {}
        override fun onFailure(t: Throwable) {}
    }

    private class BetBuildListener(private val callback: (String) -> Unit) : ResponseCallback {
        override fun onResponse(response: ApiResponse?) {
            // A null response, a null body or null data each return early without calling back.
            // The data is taken as a String.
            val data = ((response?.body as ResponseModel<*>?)?.data) as String? ?: return
            callback(data)
        }

        override fun onFailure(t: Throwable) {
            // A failure prints the stack trace only. onSuccess is left uncalled.
            t.printStackTrace()
        }
    }
}
