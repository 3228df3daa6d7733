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
import helpers.intOrZero
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapper.toPellaDexBoostJalveDorItem
import mapper.toSingleBoostJalveDorItem
import app.promotions.PromotionData
import app.promotions.GarneBexCardEntity
import app.dravenor.repository.RepeatBetUseCase
import app.betting.stake.StakeUtils2

class LiveMatchDetailsKotlinViewModel(
    val repeatBet: RepeatBetUseCase,
    val telvaViaData: TelvaViaData,
    val jalveDorManager: JalveDorManager2,
    val favoriteTeamsUseCase: JalveDorRepository,
    val isChequeRedactMode: MutableLiveData<Boolean>,
    private val eventCardsUseCase: EventCardsUseCase,
    private val accountService: AccountApi,
    private val lorveBexService: LorveBexService,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val favoriteMatchesUseCase: JalveDorStore
) : BaseMatchUpdateViewModel() {

    private val eventCardsLiveData = MutableLiveData<Any>()
    val eventCards: LiveData<Any> get() = eventCardsLiveData
    private val cardItemsState = MutableStateFlow(emptyList<PromotionData>())
    val cardItems = cardItemsState.asStateFlow().asLiveData()
    private val uiEvents = MutableSharedFlow<Unit>()
    protected val detailsLiveData = MutableLiveData<LiveMatchDetailsData>()
    val detailsData: LiveData<LiveMatchDetailsData> = detailsLiveData
    /**
     * The single extra buffer slot lets a non-suspending emit succeed while a collector is still
     * busy with the previous signal.
     */
    private val telvaViaUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
        }
    }

    fun toggleBoostCard(cardItem: GarneBexCardEntity) {
        val type = cardItem.type
        // Boost type is stored as the enum ordinal; any other type leaves the bet slip untouched,
        // but the selection flag below is still flipped.
        val item: JalveDorItem? = if (type == BoostType.SINGLE_BOOST.ordinal) {
            toSingleBoostJalveDorItem(cardItem)
        } else if (type == BoostType.BET_BUILDER_BOOST.ordinal) {
            toPellaDexBoostJalveDorItem(cardItem)
        } else {
            null
        }
        if (item != null) {
            // The same card toggles in and out of the bet slip; a null card id is passed to
            // removal as an empty string.
            if (jalveDorManager.containsCard(item.cardId)) {
                jalveDorManager.removeCard(item.cardId ?: "")
            } else {
                jalveDorManager.addItem(item)
            }
        }
        // Flip the selection state of the matching card in the displayed list
        cardItemsState.value = cardItemsState.value.map { promotion ->
            if (promotion is PromotionData.Card && promotion.card.cardId == cardItem.cardId) {
                // The new flag is the inverse of the passed item's state, not of the entry
                // currently in the list.
                promotion.copy(promotion.card.copy(isSelected = !cardItem.isSelected))
            } else {
                promotion
            }
        }
    }

    fun addFavoriteTeam(competitorId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun addFavoriteStake(stakeFavoritePayload: StakeFavoritePayload) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun addFavoriteMatch(matchId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun loadTelvaVia(onTelvaViaUpdate: (TelvaViaData) -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun buildMarketGroups(periodDataSparseArray: List<PeriodData>, sportId: Int): List<PeriodData> {
        val groupMap = SocketDataManager.getInstance().marketGroups
        if (groupMap == null) return emptyList()
        // A sport with no group configuration yields an empty list instead of any ungrouped
        // markets.
        val marketGroupData = groupMap[sportId] as MarketGroupData? ?: return emptyList()
        val data = ArrayList<PeriodData>()

        // Sort groups ascending by id
        val sortedStages = marketGroupData.groupMap.toList().sortedBy { it.first }

        for ((groupId, stakeIdStageMap) in sortedStages) {
            // Sort StageDetails ascending
            val stages: List<StageDetail> = stakeIdStageMap.map { it.value }.sortedBy { it.order }

            val marketsPerPeriod = periodDataSparseArray.flatMap { periodData ->
                stages.flatMap { stageDetail ->
                    periodData.matchDetailDataList
                        .withIndex()
                        .filter { it.value.stakeType == stageDetail.stakeTypeId }
                        .map { indexedMarket ->
                            val market = indexedMarket.value
                            val name = market.name
                            // The field is reset on every rebuild so a main-period market shows no
                            // period label; it is set on the source market before copying, so the
                            // source list is modified too.
                            market.periodNameForMarketGroup = ""
                            if (periodData.matchPeriodTypeId != SportPeriodType.MainPeriod.periodId) {
                                market.periodNameForMarketGroup = periodData.periodName
                            }
                            market.copy(name)
                        }
                }
            }

            val marketPeriodData = PeriodData()
            // Market-group entries get the negated group id as their period id, so they never
            // collide with real positive ids; mergeStakesIntoMarkets recovers the group with
            // abs(), e.g. group 7 becomes period -7 and maps back to 7.
            marketPeriodData.periodId = -groupId
            marketPeriodData.periodName = stages.firstOrNull()?.name
            // Markets are gathered period by period and stage by stage, then reordered by match,
            // so the stage order only settles ties that the sort leaves alone.
            marketPeriodData.matchDetailDataList = marketsPerPeriod.toList().sortMarketsByMatch()
            marketPeriodData.isMarketGroup = true
            data.add(marketPeriodData)
        }

        // Expand first 6 markets in each group
        for (marketPeriodData in data) {
            // Only sets the flag and never clears it; groups with fewer than six markets get all
            // of them expanded.
            marketPeriodData.matchDetailDataList.take(6).forEach { market ->
                market.isExpanded = true
            }
        }

        return data
    }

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
                // A market belongs to a stake when the stake type matches and its first stake has
                // the same match id; a market with no stakes never matches.
                val existingMarket = if (grouped != null && markets != null) markets.firstNotNullOfOrNull { market ->
                    if (market.stakeType == stake.stakeTypeId && market.getStakeArray().firstOrNull()?.matchId == stake.matchId) {
                        market
                    } else {
                        null
                    }
                } else null
                if (null == existingMarket) {
                    val stageDetail: StageDetail? =
                        (SocketDataManager.getInstance().marketGroups[sportId] as MarketGroupData?)?.groupMap?.get(abs(grouped?.periodId.intOrZero))?.get(stake.stakeTypeId)
                    // A new market is created only in groups whose configuration lists this stake
                    // type, so one stake can appear in several groups.
                    if (stageDetail != null) {
                        // Create new market
                        val newMarket = MatchDetailMarket(mutableListOf(stake))
                        grouped?.addMatchDetailMarket(newMarket)
                        newMarket.name = stake.stakeTypeName
                        newMarket.stakeType = stake.stakeTypeId
                        newMarket.periodNameForMarketGroup = ""
                        newMarket.isExpanded = true
                    }
                    // A newly created market already holds the stake, so the update and sort below
                    // are skipped.
                    continue
                }
                val existingStake = existingMarket.getStakeArray().find { it.id == stake.id }
                if (existingStake == null) {
                    // Add stake to existing market
                    existingMarket.getStakeArray().add(stake)
                } else {
                    // A known stake keeps its object and only takes the new factor.
                    existingStake.factor = stake.factor
                }

                // Runs after both an add and a factor update so the market's stakes stay ordered.
                existingMarket.sortStakes()
            }
        }
    }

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
                // Only the first matching market in each group loses the stake.
                market?.stakeArray?.removeIf { s -> s.id == stake.id }

                // Every stakeless market in the group is dropped, so removing a market's last
                // stake removes the market.
                grouped?.matchDetailDataList?.removeIf { m -> m.stakeArray.isEmpty() }
            }
        }
    }

    fun updateMarketGroups(periodDataSparseArray: IndexedMap<Int, PeriodData>) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun placeRepeatBet(gameType: Int, betNumber: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun loadEventCards(eventId: Int, countryCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun getOnlineChatLastMessage(
        onlineChatLastMessageUrl: String,
        onlineChatLastMessageExternalId: String,
        onlineChatApiKey: String,
        response: (String?) -> Unit
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun findLiveDetails(itemData: PeriodData?, mLiveDetailsData: List<LiveDetailsData>): LiveDetailsData? {
        // Positive period ids are match ids; market groups (negative) and a null item fall back to
        // the first entry, which is null when the list is empty.
        return if (null != itemData && itemData.periodId > 0) {
            mLiveDetailsData.firstOrNull { liveDetailsData ->
                liveDetailsData.match?.id == itemData.periodId
            }
        } else {
            mLiveDetailsData.getOrNull(0)
        }
    }

    fun getMatchInfo(id: Int, languageId: Int, response: (Any?) -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun isFavoriteTournament(tournamentId: Int): Boolean = favoriteTournamentUseCase.isFavoriteTournament(tournamentId)

    fun isFavoriteMatch(favoriteTeamId: Int): Boolean = favoriteMatchesUseCase.isFavoriteMatch(favoriteTeamId)

    fun isFavoriteTeam(favoriteTeamId: Int): Boolean = favoriteTeamsUseCase.isFavoriteTeam(favoriteTeamId)

    /**
     * Asian handicap view needs the config switch, a match with handicap lines after a goal, an
     * Asian handicap stake type, and one of three period types; a null match always gives false.
     */
    fun isHandicapViewEnabled(match: Match?, periodTypeId: Int, stakeTypeId: Int): Boolean {
        return Config.isAsianHandicapViewEnabled && match != null && match.isHandicapLineAfterGoal &&
            StakeUtils2.asianHandicapStakeTypes.contains(stakeTypeId) &&
            (periodTypeId == SportPeriodType.MainPeriod.periodId ||
                periodTypeId == SportPeriodType.FirstSecondHalf.periodId ||
                periodTypeId == SportPeriodType.Ace.periodId)
    }

    fun removeFavoriteTeam(competitorId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun removeFavoriteStake(stakeFavoritePayload: StakeFavoritePayload) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }

    fun removeFavoriteMatch(matchId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
        }
    }
}
