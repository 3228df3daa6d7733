/*
 * Holds the live match details screen's state and starts its background work. Observable holders
 * carry event cards, a details map, promotion cards and a close-chat signal, and most public
 * actions launch a coroutine on viewModelScope that hands work to a small helper class holding
 * this view model. buildMarketGroups turns period data into synthetic "market group" periods with
 * negative ids. mergeStakesIntoMarkets and removeStakesFromMarkets later patch those groups,
 * recovering the group id as the absolute value of that negative id. Boost card selection is kept
 * in both jalveDorManager and cardItemsState, and a repeated bet either fills the slip or posts an
 * error message.
 */
package com.selvetia.app.application.details

import app.api3.AccountApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import boost.BoostType
import util.collections.IndexedMap
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.marketgroup.MarketGroupData
import com.selvetia.app.application.marketgroup.StageDetail
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.request.StakeFavoritePayload
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.LiveDetailsData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.MatchDetailMarket
import com.selvetia.app.model.websocket.data.response.PeriodData
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.sortMarketsByMatch
import com.selvetia.data.configs.Config
import com.selvetia.data.constants.SportPeriodType
import usecase.EventCardsUseCase
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorRepository
import app.quatalio.JalveDorStore
import app.util4.intOrZero
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import obnetro.promotionStakeToJalveDorItem
import obnetro.single_promotionStakeToJalveDorItem
import app.promotions.PromotionData
import app.promotions.GarneBexCardEntity
import app.dravenor.repository.RepeatBetUseCase
import app.betting.stake.ASIAN_HANDICAP_STAKE_TYPE_IDS
import kotlinx.coroutines.flow.Flow
import com.selvetia.app.model.rest.data.response.chat.OnlineChatLastMessageResponse
import com.selvetia.app.model.rest.data.response.chat.OnlineChatResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import android.util.Log
import com.selvetia.app.managers.AppPreferences
import app.alleto.RepeatBetEntity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.data.prefs.TranslationsPrefService

open class LiveMatchDetailsKotlinViewModel(
    val repeatBetUseCase: RepeatBetUseCase,
    val telvaViaData: TelvaViaData,
    val jalveDorManager: JalveDorManager2,
    val favoriteTeamsUseCase: JalveDorRepository,
    val chequeRedactMode: MutableLiveData<Boolean>,
    internal val eventCardsUseCase: EventCardsUseCase,
    private val accountService: AccountApi,
    internal val lorveBexService: LorveBexService,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    internal val favoriteMatchesUseCase: JalveDorStore
) : BaseMatchUpdateViewModel() {

    protected val eventLiveData = MutableLiveData<Any>()
    val eventCards: LiveData<Any> get() = eventLiveData
    /**
     * Written by toggleBoostCard, ListItemsUpdater and JalveDorRequestCoroutine; each write
     * replaces the whole list, so readers always see a complete snapshot.
     */
    internal val cardItemsState = MutableStateFlow(emptyList<PromotionData>())
    /**
     * asLiveData collects the state flow only while the LiveData has an active observer, then
     * re-delivers the latest list on resubscribe.
     */
    val cardItems = cardItemsState.asStateFlow().asLiveData()
    private val uiEvents = MutableSharedFlow<Unit>()
    /**
     * Set only through StateCollector, which uses setValue and so must run on the main thread.
     */
    protected val detailsLiveData = MutableLiveData<IndexedMap<*, *>>()
    val detailsData: LiveData<IndexedMap<*, *>> = detailsLiveData
    /** True once a repeated bet has been put on the slip; the screen then closes the chat. */
    val sideEffectsLiveData = MutableLiveData<Boolean>()
    /**
     * Same object as sideEffectsLiveData, exposed read-only.
     */
    val closeChatLiveData: LiveData<Boolean> get() = sideEffectsLiveData
    /**
     * The single extra buffer slot lets one emission wait for a slow collector without suspending
     * the emitter; a second pending value makes emit suspend until the collector catches up.
     */
    internal val telvaViaUpdates = MutableSharedFlow<IndexedMap<*, *>>(extraBufferCapacity = 1)

    /**
     * Both collectors start when the view model is built, on the main thread; each has its own
     * empty exception handler, so a failure ends only that coroutine and is not reported.
     */
    init {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
            DelayedCollector(this@LiveMatchDetailsKotlinViewModel)()
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
            MatchUpdateCollector(this@LiveMatchDetailsKotlinViewModel)()
        }
    }

    /**
     * Only single and bet builder boosts map to a slip item; for any other cardType the slip is
     * untouched but the displayed card is still flipped. Example: a SINGLE_BOOST card whose cardId
     * the manager already holds is removed from the slip and shown as deselected.
     */
    fun toggleBoostCard(cardItem: GarneBexCardEntity) {
        val type = cardItem.cardType
        val item: JalveDorItem? = if (type == BoostType.SINGLE_BOOST.ordinal) {
            cardItem.single_promotionStakeToJalveDorItem()
        } else if (type == BoostType.BET_BUILDER_BOOST.ordinal) {
            cardItem.promotionStakeToJalveDorItem()
        } else {
            null
        }
        if (item != null) {
            if (jalveDorManager.hasCardId(item.cardId)) {
                jalveDorManager.removeByCardId(item.cardId ?: "")
            } else {
                jalveDorManager.addItem(item)
            }
        }
        // Flip the selection state of the matching card in the displayed list
        cardItemsState.value = cardItemsState.value.map { promotion ->
            if (promotion is PromotionData.TortaTraData && promotion.garneBexCardEntity.id == cardItem.id) {
                // The new flag is the negation of the passed entity's isSelected, not a read of
                // the manager, so the caller must pass the card as it is currently displayed.
                promotion.copy(promotion.garneBexCardEntity.copy(isSelected = !cardItem.isSelected))
            } else {
                promotion
            }
        }
    }

    /**
     * Runs on IO; network errors from the favorite-team flow are absorbed inside FeedCollector and
     * any other exception reaches the empty handler, so the caller gets no result either way.
     */
    fun addFavoriteTeam(competitorId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            FeedCollector(this@LiveMatchDetailsKotlinViewModel, competitorId)(this)
        }
    }

    fun addFavoriteStake(stakeFavoritePayload: StakeFavoritePayload) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            FavoriteStakeSaver(this@LiveMatchDetailsKotlinViewModel, stakeFavoritePayload)(this)
        }
    }

    fun addFavoriteMatch(matchId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            StageLoader(this@LiveMatchDetailsKotlinViewModel, matchId)()
        }
    }

    /**
     * Collection never ends while the view model lives, and the callback runs on an IO thread, so
     * a caller that touches views must switch to the main thread itself.
     */
    fun loadTelvaVia(onTelvaViaUpdate: (TelvaViaData) -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            // Hands on the shared holder each time the sync worker has loaded the promotions info.
            telvaViaData.promotionInfoItem.filterNotNull().collect { onTelvaViaUpdate(telvaViaData) }
        }
    }

    /**
     * Returns one synthetic PeriodData per configured group of the sport, or an empty list when no
     * group config exists. Markets are pulled from every input period and stage of the group.
     * Example: groups 2 and 5 produce periods with ids -2 and -5, in that order.
     */
    fun buildMarketGroups(periodDataSparseArray: List<PeriodData>, sportId: Int): List<PeriodData> {
        val groupMap = SocketDataManager.getInstance().marketGroups
        if (groupMap == null) return emptyList()
        // A sport missing from the config yields no groups at all rather than an error.
        val marketGroupData = groupMap[sportId] as MarketGroupData? ?: return emptyList()
        val data = ArrayList<PeriodData>()

        // Sort groups ascending by id
        val sortedStages = marketGroupData.groupMap.toList().sortedBy { it.first }

        for ((groupId, stakeIdStageMap) in sortedStages) {
            // Sort StageDetails ascending
            val stages: List<StageDetail> = stakeIdStageMap.map { it.value }.sortedBy { it.order }

            // Markets are gathered period by period and, within a period, stage by stage; the
            // final order comes from sortMarketsByMatch.
            val marketsPerPeriod = periodDataSparseArray.flatMap { periodData ->
                stages.flatMap { stageDetail ->
                    periodData.matchDetailDataList
                        .withIndex()
                        .filter { it.value.stakeType == stageDetail.stakeTypeId }
                        .map { indexedMarket ->
                            val market = indexedMarket.value
                            val name = market.name
                            // The label is written on the source market itself before copy(name)
                            // builds the returned one, so the input periods are changed too.
                            market.periodNameForMarketGroup = ""
                            // Markets of the main period stay unlabelled; a market from any other
                            // period is tagged with that period's name so the user can tell the
                            // periods apart inside one group.
                            if (periodData.matchPeriodTypeId != SportPeriodType.MainPeriod.periodId) {
                                market.periodNameForMarketGroup = periodData.periodName
                            }
                            market.copy(name)
                        }
                }
            }

            val marketPeriodData = PeriodData()
            // The negative id keeps group periods apart from real ones and is undone with abs in
            // mergeStakesIntoMarkets, e.g. group 7 becomes -7 and is looked up again as 7.
            marketPeriodData.periodId = -groupId
            marketPeriodData.periodName = stages.firstOrNull()?.name
            marketPeriodData.matchDetailDataList = marketsPerPeriod.toList().sortMarketsByMatch()
            marketPeriodData.isMarketGroup = true
            data.add(marketPeriodData)
        }

        // Expand first 6 markets in each group
        for (marketPeriodData in data) {
            // take(6) works on the sorted list, so a group with fewer markets has all of them
            // expanded.
            marketPeriodData.matchDetailDataList.take(6).forEach { market ->
                market.isExpanded = true
            }
        }

        return data
    }

    /**
     * Only periods flagged isMarketGroup are patched. For each stake and each group, a market
     * matches when its stake type equals the stake's and its first stake has the same matchId.
     * With no match, a new single-stake market is created only if the group's config lists that
     * stake type. So a stake whose type appears in two groups is added to both.
     */
    protected fun mergeStakesIntoMarkets(sportId: Int, stakes: List<Stake>, periodDataSparseArray: IndexedMap<Int, PeriodData>) {
        val groupedPeriods: MutableList<PeriodData?> = ArrayList<PeriodData?>()
        for (periodData in periodDataSparseArray.values) {
            if (periodData.isMarketGroup) {
                groupedPeriods.add(periodData)
            }
        }
        for (stake in stakes) {
            for (grouped: PeriodData? in groupedPeriods) {
                val markets = grouped?.matchDetailDataList
                val existingMarket = if (grouped != null && markets != null) markets.firstNotNullOfOrNull { market ->
                    if (market.stakeType == stake.stakeTypeId && market.getStakeArray().firstOrNull()?.matchId == stake.matchId) {
                        market
                    } else {
                        null
                    }
                } else null
                if (null == existingMarket) {
                    // The group id is recovered from the negative periodId; a null period falls
                    // back to 0 through intOrZero.
                    val stageDetail: StageDetail? =
                        (SocketDataManager.getInstance().marketGroups[sportId] as MarketGroupData?)?.groupMap?.get(abs(grouped?.periodId.intOrZero()))?.get(stake.stakeTypeId)
                    if (stageDetail != null) {
                        // Create new market
                        val newMarket = MatchDetailMarket(mutableListOf(stake))
                        grouped?.addMatchDetailMarket(newMarket)
                        newMarket.name = stake.stakeTypeName
                        newMarket.stakeType = stake.stakeTypeId
                        newMarket.periodNameForMarketGroup = ""
                        newMarket.isExpanded = true
                    }
                    // Skips sortStakes, since a new market holds only this one stake.
                    continue
                }
                // Stakes are matched by id; a known stake only takes the new factor, and its other
                // fields keep their old values.
                val existingStake = existingMarket.getStakeArray().find { it.id == stake.id }
                if (existingStake == null) {
                    // Add stake to existing market
                    existingMarket.getStakeArray().add(stake)
                } else {
                    existingStake.factor = stake.factor
                }

                // Runs after every insert or factor update so the market's stake order stays
                // current.
                existingMarket.sortStakes()
            }
        }
    }

    /**
     * Uses the same market lookup as mergeStakesIntoMarkets. Example: removing the last stake of a
     * market leaves it empty, and the sweep below then drops the market from its group.
     */
    protected fun removeStakesFromMarkets(infoList: List<Stake>, periodDataSparseArray: IndexedMap<Int, PeriodData>) {
        val groupedPeriods: MutableList<PeriodData?> = ArrayList<PeriodData?>()
        for (periodData in periodDataSparseArray.values) {
            if (periodData.isMarketGroup) {
                groupedPeriods.add(periodData)
            }
        }

        for (stake in infoList) {
            for (grouped: PeriodData? in groupedPeriods) {
                val market = grouped?.matchDetailDataList?.firstOrNull { market ->
                    market.stakeType == stake.stakeTypeId && market.stakeArray.firstOrNull()?.matchId == stake.matchId
                }
                market?.stakeArray?.removeIf { s -> s.id == stake.id }

                // This sweep runs for every stake and group, even when nothing was removed, so any
                // market that was already empty is dropped as well.
                grouped?.matchDetailDataList?.removeIf { m -> m.stakeArray.isEmpty() }
            }
        }
    }

    fun updateMarketGroups(periodDataSparseArray: IndexedMap<Int, PeriodData>) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            EmitCollector(this@LiveMatchDetailsKotlinViewModel, periodDataSparseArray)()
        }
    }

    /**
     * Runs NetworkErrorCollector on IO; any exception it throws reaches the empty handler and is
     * discarded.
     */
    fun placeRepeatBet(gameType: Int, betNumber: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            NetworkErrorCollector(this@LiveMatchDetailsKotlinViewModel, gameType, betNumber)()
        }
    }

    /**
     * eventId is sent as the external match id and countryCode as the external match key; results
     * land in cardItemsState.
     */
    fun loadEventCards(eventId: Int, countryCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            JalveDorRequestCoroutine(this@LiveMatchDetailsKotlinViewModel).run(eventId, countryCode)
        }
    }

    /**
     * The callback runs on an IO thread and only after the request returns; if the request throws,
     * it is never called.
     */
    fun getOnlineChatLastMessage(
        onlineChatLastMessageUrl: String,
        onlineChatLastMessageExternalId: String,
        onlineChatApiKey: String,
        response: (OnlineChatLastMessageResponse) -> Unit
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            LastChatMessageLoader(
                this@LiveMatchDetailsKotlinViewModel,
                onlineChatLastMessageUrl,
                onlineChatLastMessageExternalId,
                onlineChatApiKey,
                response
            )(this)
        }
    }

    /**
     * A positive periodId is compared against match ids. Example: periodId 1234 returns the entry
     * whose match.id is 1234, or null when none has it. A null item or a periodId of zero or
     * below, which covers the negative group periods, returns the first entry, or null for an
     * empty list.
     */
    fun findLiveDetails(itemData: PeriodData?, mLiveDetailsData: List<LiveDetailsData>): LiveDetailsData? {
        return if (null != itemData && itemData.periodId > 0) {
            mLiveDetailsData.firstOrNull { liveDetailsData ->
                liveDetailsData.match?.id == itemData.periodId
            }
        } else {
            mLiveDetailsData.getOrNull(0)
        }
    }

    /**
     * The callback runs on an IO thread and is skipped if the request throws.
     */
    fun getMatchInfo(id: Int, languageId: Int, response: (OnlineChatResponse) -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            OnlineChatLoader(this@LiveMatchDetailsKotlinViewModel, id, languageId, response)(this)
        }
    }

    /** Shows [message] (the repeat bet could not be put on the slip) as the screen's error event. */
    fun refreshMatch(message: String) = postErrorMessage(message)

    /**
     * These checks read the local stores at once; add and remove calls run in launched coroutines,
     * so a check made straight after them can run before that work.
     */
    fun isFavoriteTournament(tournamentId: Int): Boolean = favoriteTournamentUseCase.isPending(tournamentId)

    fun isFavoriteMatch(favoriteTeamId: Int): Boolean = favoriteMatchesUseCase.containsBet(favoriteTeamId)

    fun isFavoriteTeam(favoriteTeamId: Int): Boolean = favoriteTeamsUseCase.hasBet(favoriteTeamId)

    /**
     * All conditions must hold. Example: with the config switch on, a match flagged
     * isHandicapLineAfterGoal and an Asian handicap stake type give true for the main period,
     * first/second half or Ace, and false for any other period type.
     */
    fun isHandicapViewEnabled(match: Match?, periodTypeId: Int, stakeTypeId: Int): Boolean {
        return Config.isAsianHandicapViewEnabled && match != null && match.isHandicapLineAfterGoal &&
            ASIAN_HANDICAP_STAKE_TYPE_IDS.contains(stakeTypeId) &&
            (periodTypeId == SportPeriodType.MainPeriod.periodId ||
                periodTypeId == SportPeriodType.FirstSecondHalf.periodId ||
                periodTypeId == SportPeriodType.Ace.periodId)
    }

    fun removeFavoriteTeam(competitorId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            FeedRefresher(this@LiveMatchDetailsKotlinViewModel, competitorId)(this)
        }
    }

    fun removeFavoriteStake(stakeFavoritePayload: StakeFavoritePayload) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            FavoriteStakeCoroutine(this@LiveMatchDetailsKotlinViewModel, stakeFavoritePayload)()
        }
    }

    fun removeFavoriteMatch(matchId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            StageFlowCollector(this@LiveMatchDetailsKotlinViewModel, matchId)()
        }
    }


    /**
     * Collects the add flow only to drive it to completion; emitted values go to
     * NoOpBooleanCollector and an APIError is absorbed by the empty invokeTyped.
     */
    private class FeedCollector(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val id: Int
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            @Suppress("UNCHECKED_CAST")
            val collectTypedOrNull = (model.favoriteTeamsUseCase.loadBetItem(id) as Flow<Boolean>)
                .catchNetworkError(::invokeTyped)
            collectTypedOrNull.collect(NoOpBooleanCollector)
        }

        // Network errors are ignored.
        private suspend fun invokeTyped(typedCollector: FlowCollector<Boolean>, error: APIError) {
        }
    }

    /**
     * Same pattern as FeedCollector, but for deleteBet.
     */
    private class FeedRefresher(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val id: Int
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            @Suppress("UNCHECKED_CAST")
            val collectTypedOrNull = (model.favoriteTeamsUseCase.deleteBet(id) as Flow<Boolean>)
                .catchNetworkError(::invokeTyped)
            collectTypedOrNull.collect(NoOpBooleanEmitter)
        }

        // Network errors are ignored.
        private suspend fun invokeTyped(typedCollector: FlowCollector<Boolean>, error: APIError) {
        }
    }

    /**
     * The service's return value is not read; an exception ends the coroutine through the empty
     * handler.
     */
    private class FavoriteStakeSaver(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val request: StakeFavoritePayload
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            model.lorveBexService.addMarketFavorite(request)
        }
    }

    private class LastChatMessageLoader(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val chatType: String,
        private val language: String,
        private val timezone: String,
        private val onSuccess: (OnlineChatLastMessageResponse) -> Unit
    ) {
        /**
         * onSuccess is called only when the request returns normally, and on the calling IO
         * thread.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            val lastMessage = model.accountService.getOnlineChatLastMessage(chatType, language, timezone)
            onSuccess.invoke(lastMessage)
        }
    }

    private class OnlineChatLoader(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val sportId: Int,
        private val count: Int,
        private val onSuccess: (OnlineChatResponse) -> Unit
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val onlineChat = model.accountService.getOnlineChat(sportId, count, 3000061)
            onSuccess.invoke(onlineChat)
        }
    }

    /**
     * setValue requires the main thread, so invokeTyped must be called from a main-dispatcher
     * coroutine.
     */
    internal class StateCollector(
        private val model: LiveMatchDetailsKotlinViewModel
    ) {
        suspend fun invokeTyped(value: IndexedMap<*, *>) {
            model.detailsLiveData.value = value
        }
    }

    /**
     * The selection flag is read from jalveDorManager.hasCardId for each card, so the list matches
     * the slip whatever the details argument holds. Entries that are not TortaTraData are kept
     * unchanged, and the order is preserved.
     */
    internal class ListItemsUpdater(
        private val model: LiveMatchDetailsKotlinViewModel
    ) {
        // Refreshes the bet slip flag of every super promotion card.
        suspend fun invokeTyped(details: List<JalveDorItem>) {
            val updatedList = ArrayList<PromotionData>(10)
            model.cardItemsState.value
                .forEach { item ->
                    var modelDetails = item
                    if (item is PromotionData.TortaTraData) {
                        modelDetails = item.copy(
                            garneBexCardEntity = item.garneBexCardEntity.copy(
                                isSelected = model.jalveDorManager.hasCardId(item.garneBexCardEntity.id)
                            )
                        )
                    }
                    updatedList.add(modelDetails)
                }
            model.cardItemsState.value = updatedList
        }
    }

    /**
     * Discards every value; it lets a flow be collected only for its side effects.
     */
    private object NoOpBooleanCollector : FlowCollector<Boolean> {
        suspend fun emitBoolean(value: Boolean) {
        }

        override suspend fun emit(value: Boolean) = emitBoolean(value)
    }

    private object NoOpBooleanEmitter : FlowCollector<Boolean> {
        suspend fun emitBoolean(value: Boolean) {
        }

        override suspend fun emit(value: Boolean) = emitBoolean(value)
    }

    /**
     * Prints the stack trace, then passes the exception to the optional callback; a null callback
     * means printing only.
     */
    private class ThrowableCallbackHandler(
        private val onThrowable: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onThrowable?.invoke(exception)
        }
    }

    private class ExceptionCallbackHandler(
        private val onException: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onException?.invoke(exception)
        }
    }

    private class ErrorCallbackHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class SaveErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class LoadErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class RequestErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}

/**
 * Loads promotion cards for one match and replaces cardItemsState with them.
 */
class JalveDorRequestCoroutine(
    private val viewModel: LiveMatchDetailsKotlinViewModel,
) {

    /**
     * The language comes from AppPreferences at call time. A network error is logged and ends the
     * flow without clearing the current cards. Example: an emitted list of a single boost, a
     * multi-bet-of-the-day card and a bet builder boost is stored as just the single and bet
     * builder cards.
     */
    suspend fun run(matchId: Int, matchKey: String) {
        viewModel.eventCardsUseCase
            .getCards(
                cardType = 3000061,
                externalMatchId = matchId,
                languageId = AppPreferences.languageId,
                externalMatchKey = matchKey
            ).catchNetworkError {
                Log.e("error", it.errorMessage)
            }.collect {
                val result = it.filter { entry ->
                    entry.cardType != BoostType.MULTI_BET_OF_THE_DAY.ordinal
                }
                // The stored list replaces any selection flags set by toggleBoostCard; cards come
                // back with whatever isSelected the use case supplied.
                viewModel.cardItemsState.emit(result)
            }
    }
}

/**
 * Prints the stack trace and then calls the optional callback; with the default null only the
 * print happens.
 */
class ExceptionLoggingHandler(
    private val onException: ((throwable: Throwable) -> Unit)? = null
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onException?.invoke(exception)
    }
}

/**
 * Behaves like ExceptionLoggingHandler: it prints the trace, then calls the callback if one is
 * set.
 */
class ExceptionPrintingHandler(
    private val onException: ((Throwable) -> Unit)? = null
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        onException?.invoke(exception)
    }
}

/**
 * Handles each repeat-bet entity it receives by filling the bet slip or posting an error message.
 */
class JalveDorCollector(
    private val viewModel: LiveMatchDetailsKotlinViewModel,
) : FlowCollector<RepeatBetEntity> {

    override suspend fun emit(value: RepeatBetEntity) {
        collectJalveDor(value)
    }

    /**
     * An empty coupon cannot be repeated, so the user gets the translated unavailable message
     * instead.
     */
    private suspend fun collectJalveDor(jalveDor: RepeatBetEntity) {
        if (jalveDor.couponStakeEntity.isNotEmpty()) {
            // The size check counts null entries too, since they are filtered out only when the
            // items are set. Example: a System bet with 2 stakes, or a Multi bet with 1, is set
            // with a null type, while a System bet with 3 keeps its type.
            var betType: JalveDorBetType? = jalveDor.betType
            // System and multi bets need enough stakes, otherwise the type is left unset
            if (betType == JalveDorBetType.System && jalveDor.couponStakeEntity.size < 3
                || betType == JalveDorBetType.Multi && jalveDor.couponStakeEntity.size < 2
            ) {
                betType = null
            }
            viewModel.jalveDorManager.setItemsWithType(
                items = jalveDor.couponStakeEntity.filterNotNull().toMutableList(),
                type = betType
            )
            // Called after setItemsWithType so the emitted config reflects the new items.
            viewModel.jalveDorManager.emitJalveDorConfig()
            // postValue is used because the collector may run off the main thread; the screen
            // reacts by closing the chat.
            viewModel.sideEffectsLiveData.postValue(true)
        } else {
            viewModel.refreshMatch(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable)
        }
    }
}

/**
 * Fits the callback shape used with catchNetworkError; it ignores the error's details and always
 * shows the same translated unavailable message.
 */
class BetUnavailableErrorHandler(
    private val viewModel: LiveMatchDetailsKotlinViewModel,
) {
    suspend fun onError(
        collector: FlowCollector<*>,
        error: APIError,
    ) {
        viewModel.refreshMatch(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable)
    }
}
