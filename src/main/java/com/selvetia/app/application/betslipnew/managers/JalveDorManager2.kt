/*
 * Keeps the bet slip's items, bet type and free-bet choice, and publishes them to the UI through
 * coroutine flows launched on mainScope. User actions add, remove and edit items, and socket
 * callbacks rewrite factors, scores and activation in the same list. Most edits first swap in a
 * fresh copy of the list and then change that copy, so a list already sent on itemsFlow keeps its
 * contents. Each change is followed by some mix of emitting itemsFlow or itemsUpdateFlow, saving
 * the stakes to AppPreferences, and re-resolving the bet type into jalveDorState. The subscribe
 * methods need the slip filled first, and they start watching updates only once the subscription
 * callback reports success.
 */
package com.selvetia.app.application.betslipnew.managers

import androidx.lifecycle.MutableLiveData
import app.websocket.PendingMegaBet
import storage.ActiveBetCountsHandler
import com.selvetia.app.application.betslipnew.datamodels.Bonus
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.JalveDorStakeCountErrorEntity
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchEntity
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetBonusItem
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetSelectedItem
import com.selvetia.app.model.rest.data.response.bet.bonus.TalsaVoOfTheDay
import com.selvetia.app.model.rest.data.response.bet.bonus.NewBonusRuleItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import com.selvetia.app.model.rest.data.response.bet.bonus.SystemTypeConfig
import com.selvetia.app.model.rest.data.response.bet.bonus.calculateBonus as calculateBonusFor
import com.selvetia.app.model.rest.data.response.bet.bonus.calculateFreeBetBonusForSingleV2
import com.selvetia.app.model.rest.data.response.bet.bonus.calculateFreeBetBonusV2
import com.selvetia.app.model.websocket.data.response.PellaDexUpdate
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import extensions.addItem
import app.util4.fillPlaceholders
import app.util4.orZero
import app.util4.productOf
import extensions.replaceWith
import extensions.updateIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import obnetro.talsaVoOfTheDayToBonusRuleItem
import app.format.percentOf
import mathutils.formatTwoDecimals
import maxbutton.MaxButtonState
import share.SharedBetSlip
import app.obrovik.ObroVikData
import app.jalvedor.balance.BalanceType
import app.jalvedor.model.BetAmountViewModel

/**
 * mainScope runs every emission and the factor timer. sportBalance is read only by the all-in
 * check in resolveMaxButtonState.
 */
class JalveDorManager2(
    private val mainScope: CoroutineScope,
    val megaBetManager: JalvedorPendingManager,
    private val userSharedObservable: StateFlow<UserShared?>,
    private var sportBalance: MutableLiveData<SportBalance>,
    private val activeBetCountsHandler: ActiveBetCountsHandler,
    val dataStore: SettingsDataStore,
) {
    /**
     * Used by isSelectionLimitExceeded only when two or more restricted items are in the slip. It
     * defaults to 0 until setSelectionLimitOffset is called.
     */
    private var selectionLimitOffset: Int = 0
    /**
     * Set by removeItemFromSlip when the removed item was a restricted event.
     * removeRestrictedItems reads it and always sets it back to false.
     */
    private var restrictedEventPending: Boolean = false
    /**
     * The one-second polling job. startFactorChangeTimer won't start a second job while this one
     * is active, and clearExpiredFactors cancels it and nulls it once no item is waiting to be
     * cleared.
     */
    private var pendingTimerJob: Job? = null

    /**
     * Written only by setTalsaVoOfTheDay and removeTalsaVoOfTheDay. While it is non-null, any new
     * extraItems list gets its rule item appended.
     */
    var talsaVoOfTheDay: TalsaVoOfTheDay? = null
        private set

    /**
     * The rule's bonusFactor multiplies the Multi total in calculateTotalOdds unless jalveDorType
     * is AUTO_BET. Each assignment also asks for a new totalOdd on jalveDorState.
     */
    var bonusRule: NewBonusRuleItem? = null
        set(value) {
            refreshTotalOdd()
            field = value
        }

    /**
     * Written by restoreSharedJalveDor from the shared slip's system count and the current item
     * count.
     */
    var systemTypeConfig: SystemTypeConfig? = null

    /**
     * These start at 0 and -1 and are created only on first access.
     */
    val zeroCountState: MutableLiveData<Int> by lazy { MutableLiveData(0) }
    val negativeCountState: MutableLiveData<Int> by lazy { MutableLiveData(-1) }

    /**
     * The slip itself. setItems and copyIfSnapshotted replace the whole reference, so a caller
     * that kept an earlier reference keeps that list, and later copy-then-change steps no longer
     * touch it.
     */
    var jalveDorItems: MutableList<JalveDorItem> = ArrayList()
        private set
    /**
     * Filled in place by onBonusResponses and passed to both free-bet calculators.
     */
    private val bonusIds: MutableList<Bonus> = ArrayList()
    /**
     * The free-bet state for the whole slip, used for Multi. updateMultiFreeBets rewrites its
     * bonus list and checked flag. validateFreeBetSelection and updateFreeBetMessage set its error
     * message.
     */
    var freeBetSelection: FreeBetSelectedItem =
        FreeBetSelectedItem(isChecked = false, availableFreeBetBonusList = null)
    /** The quick-stake amounts: three favourites and the max entry, as the favourites provider emits them. */
    var availableBonuses: List<BetAmountViewModel> = emptyList()

    /**
     * updateBetTypeState gets the new type as its argument, so the emitted betType and totalOdd
     * use that value and not the field it is about to replace.
     */
    var betType: JalveDorBetType = JalveDorBetType.Single
        set(value) {
            updateBetTypeState(value)
            field = value
        }

    /** The multi bet of the day, when set, is always appended to the new list. */
    var extraItems: MutableList<NewBonusRuleItem> = ArrayList()
        set(value) {
            // The incoming list itself is changed, so the caller's list gains the entry as well.
            // The entry goes at the end here, while setTalsaVoOfTheDay puts it at index 0.
            talsaVoOfTheDay?.let { value.add(it.talsaVoOfTheDayToBonusRuleItem()) }
            field = value
        }

    /**
     * Stake text typed per tab. All three keys exist from the start, and resetAmounts blanks them
     * again.
     */
    private var tabTexts: MutableMap<JalveDorBetType, String> = mutableMapOf(
        JalveDorBetType.Single to "",
        JalveDorBetType.Multi to "",
        JalveDorBetType.System to "",
    )

    /**
     * Gets the current list reference from emitItemsState. It has no replay, so collectors that
     * subscribe later only see the next emission.
     */
    private val itemsFlow = MutableSharedFlow<List<JalveDorItem>>()
    /**
     * Gets the list from emitItemsUpdate, which add, remove, replace and clear paths call,
     * sometimes alongside itemsFlow.
     */
    private val itemsUpdateFlow = MutableSharedFlow<List<JalveDorItem>>()
    /**
     * Null until onBonusResponses publishes rules, and set back to null by clearFreeBetSelections.
     * The free-bet code treats null as an empty rule list.
     */
    private val bonusRulesState = MutableStateFlow<List<UserBonusRulesByBatchEntity>?>(null)
    /**
     * Each writer copies the current value, changes a few fields and emits the copy inside a
     * launched coroutine. The copy is built when the coroutine runs, not when it is launched.
     */
    private val jalveDorState = MutableStateFlow(JalveDorState())
    /**
     * Carries each mega bet result after updateJalvedorState has stored it in jalveDorState.
     */
    private val megaBetResultFlow = MutableSharedFlow<PendingMegaBet?>()

    /**
     * Starts collecting the handler's counts on first subscription and shows 0 until the first
     * count arrives.
     */
    val activeBetCountsFlow: StateFlow<Int> =
        activeBetCountsHandler.activeBetCounts().stateIn(mainScope, SharingStarted.Lazily, 0)

    /**
     * Null until setWalletType is called. While it is null, resolveMaxButtonState returns NONE.
     */
    private val walletTypeState = MutableStateFlow<BalanceType?>(null)
    /**
     * canAddStake publishes each check result here and then resets it straight away to the default
     * entity.
     */
    private val stakeCountErrorState = MutableStateFlow(JalveDorStakeCountErrorEntity())
    /**
     * Set to 2 by updateRoundingInput for the Tournament wallet. Every other wallet uses
     * Config.currencyRoundingInput.
     */
    val roundingInputState = MutableStateFlow(Config.currencyRoundingInput)

    /** Set while the bet slip sheet is open. */
    var isJalveDorOpened: Boolean = false

    /**
     * The field is assigned before emitJalveDorConfig, so the emitted config carries the new type
     * together with the current count and total.
     */
    var jalveDorType: JalveDorType = JalveDorType.BETS
        set(value) {
            field = value
            emitJalveDorConfig()
        }

    /**
     * Every user emission runs the multi-of-the-day permission check. The collection lasts as long
     * as mainScope does.
     */
    init {
        userSharedObservable
            .onEach { checkTalsaVoDayAllowed() }
            .launchIn(mainScope)
    }

    /**
     * The property jalveDorItems already makes a JVM getter named getJalveDorItems, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("getJalveDorItemList")
    fun getJalveDorItems(): List<JalveDorItem> = jalveDorItems

    fun getItemsFlow(): SharedFlow<List<JalveDorItem>> = itemsFlow.asSharedFlow()

    fun getItemsUpdateFlow(): SharedFlow<List<JalveDorItem>> = itemsUpdateFlow.asSharedFlow()

    fun getJalveDorStateFlow(): StateFlow<JalveDorState> = jalveDorState.asStateFlow()

    // Set while the slip is open, so a single pick doesn't open it again.
    private val singleBetMode = MutableStateFlow(false)
    /**
     * Merges the slip state with the single-bet flag into one badge value. Eager sharing starts it
     * at construction, so the value stays current even before the button collects it.
     */
    private val jalveDorBadge: StateFlow<JalveDorBadgeUpdate> =
        kotlinx.coroutines.flow.combine(jalveDorState, singleBetMode) { state, ignoreSingle ->
            JalveDorBadgeUpdate(
                jalveDorItemsCount = state.count,
                jalveDorBetType = state.betType,
                totalOdd = state.totalOdd,
                ignoreSingleJalveDor = ignoreSingle,
                position = state.positionMode,
                pendingMegaBet = state.pendingMegaBet,
                jalveDorType = state.jalveDorType,
            )
        }.stateIn(mainScope, SharingStarted.Eagerly, JalveDorBadgeUpdate())

    /** What the bet slip button shows: the slip's count, type and odds. */
    fun getJalveDorBadge(): StateFlow<JalveDorBadgeUpdate> = jalveDorBadge

    /**
     * Feeds ignoreSingleJalveDor in the badge.
     */
    fun emitSingleBetMode(isSingleBetMode: Boolean) {
        singleBetMode.value = isSingleBetMode
    }

    fun getBonusRulesFlow(): StateFlow<List<UserBonusRulesByBatchEntity>?> = bonusRulesState.asStateFlow()

    fun getMegaBetResults(): SharedFlow<PendingMegaBet?> = megaBetResultFlow.asSharedFlow()

    private val jalveDorEvents = MutableSharedFlow<Unit>()

    /** Requests from the slip for the host screen to show the info sheet. */
    fun getJalveDorEvents(): SharedFlow<Unit> = jalveDorEvents.asSharedFlow()

    /**
     * The flow has no replay or buffer, so the event is lost if no screen is collecting it when it
     * fires.
     */
    fun requestInfoSheet() {
        mainScope.launch { jalveDorEvents.emit(Unit) }
    }

    fun getWalletTypeFlow(): StateFlow<BalanceType?> = walletTypeState.asStateFlow()

    fun getRoundingInputFlow(): StateFlow<Int> = roundingInputState.asStateFlow()

    fun getStakeCountErrorFlow(): StateFlow<JalveDorStakeCountErrorEntity> = stakeCountErrorState.asStateFlow()

    fun getTabText(tab: JalveDorBetType): String {
        return tabTexts[tab] ?: ""
    }

    fun setTabText(tab: JalveDorBetType, amount: String) {
        tabTexts[tab] = amount
    }

    /**
     * Raises or lowers the item count that isSelectionLimitExceeded needs when the slip has two or
     * more restricted items.
     */
    fun setSelectionLimitOffset(offset: Int) {
        selectionLimitOffset = offset
    }

    /**
     * A null list throws at the non-null assertion. The list is used as is, with no saving and no
     * bet-type refresh, and only itemsFlow is emitted.
     */
    fun setItemsDirect(list: MutableList<JalveDorItem>?) {
        setItems(list!!)
        emitItemsState()
    }

    /**
     * A null or empty list is ignored. A given type wins, otherwise resolveBetType picks one from
     * the new items and the current type. The type is set before the items are stored.
     */
    fun setItemsWithType(items: MutableList<JalveDorItem>?, type: JalveDorBetType? = null) {
        if (!items.isNullOrEmpty()) {
            betType = type ?: resolveBetType(items, betType)
            setItems(items)
            emitItemsState()
        }
    }

    /**
     * Boosted cards are reapplied only when moving into or out of Tournament. That is why the new
     * value is stored last: for example, Tournament to Real compares against the old Tournament
     * and reapplies, while Real to Bonus skips it.
     */
    fun setWalletType(jalveDorWalletType: BalanceType) {
        updateRoundingInput(jalveDorWalletType)
        val tournament = BalanceType.Tournament
        if (jalveDorWalletType == tournament || walletTypeState.value == tournament) {
            applyBoostedCards(jalveDorWalletType)
        }
        walletTypeState.value = jalveDorWalletType
    }

    fun updateRoundingInput(walletType: BalanceType) {
        roundingInputState.value =
            if (walletType == BalanceType.Tournament) 2 else Config.currencyRoundingInput
    }

    fun isTournamentWallet(): Boolean = walletTypeState.value == BalanceType.Tournament

    /**
     * Works on a fresh copy, giving every item the same amount (for example, 5.0 on three items
     * gives each 5.0). Only itemsFlow is emitted and nothing is saved.
     */
    fun setAmountForAll(amount: Double) {
        copyIfSnapshotted()
        for (item in jalveDorItems) {
            val updatedItem = item.copy(amount = amount)
            jalveDorItems[jalveDorItems.indexOf(item)] = updatedItem
        }
        emitItemsState()
    }

    /**
     * The stored value is always replaced. An entry already first in extraItems with the same type
     * is kept as it is, so it still holds the count and factor it was built with.
     */
    fun setTalsaVoOfTheDay(count: Int, factor: Double) {
        talsaVoOfTheDay = TalsaVoOfTheDay(count, factor)
        val first = extraItems.firstOrNull()
        if (first?.type != NewSportBonusType.TalsaVoOfTheDay) {
            talsaVoOfTheDay?.let { extraItems.add(0, it.talsaVoOfTheDayToBonusRuleItem()) }
        }
    }

    /**
     * addItem, removeBetItem, clearAll and a user without permission all call this, so any edit to
     * the slip drops the multi of the day.
     */
    fun removeTalsaVoOfTheDay() {
        extraItems.removeIf { it.type == NewSportBonusType.TalsaVoOfTheDay }
        talsaVoOfTheDay = null
    }

    /**
     * Nothing is removed when there is no user or no settings. The entry goes only when settings
     * exist and deny it.
     */
    fun checkTalsaVoDayAllowed() {
        if (userSharedObservable.value != null) {
            val userSettings = userSharedObservable.value?.userSettings
            if (userSettings != null && !userSettings.isDayOfMultiBetsAllowedForUser) {
                removeTalsaVoOfTheDay()
            }
        }
    }

    /**
     * The bonus ids are replaced in place and the rules are published in a launched coroutine.
     * Then the single free bets are rebuilt for every item.
     */
    fun onBonusResponses(responses: List<UserBonusRulesByBatchEntity>, bonusIds: List<Bonus>, refresh: Boolean) {
        this.bonusIds.replaceWith(bonusIds)
        mainScope.launch { bonusRulesState.emit(responses) }
        updateSingleFreeBets()
    }

    /**
     * Uses "GHS" as the currency when no user is loaded, and passes this manager so the bonus
     * calculation can read the slip.
     */
    fun calculateBonus(betTotal: Double) = calculateBonusFor(
        betTotal,
        userSharedObservable.value?.currencyShortName ?: "GHS",
        this,
    )

    // ── Clear ───────────────────────────────────────────────────────────────────

    fun clearAll() {
        // Order of steps: the multi of the day goes first, and the list is copied before clearing
        // so the last emitted list keeps its items. The empty list is then emitted on both flows
        // and saved. Setting jalveDorType last emits a config with count 0.
        removeTalsaVoOfTheDay()
        copyIfSnapshotted()
        jalveDorItems.clear()
        resetAmounts()
        emitItemsState()
        emitItemsUpdate()
        AppPreferences.setJalveDorStakes(jalveDorItems)
        jalveDorType = JalveDorType.BETS
    }

    /**
     * The amount is written on the item objects themselves, so any other list holding the same
     * items also sees 0.0.
     */
    fun resetAmounts() {
        tabTexts[JalveDorBetType.Single] = ""
        tabTexts[JalveDorBetType.Multi] = ""
        tabTexts[JalveDorBetType.System] = ""
        jalveDorItems.forEach { it.amount = 0.0 }
    }

    /**
     * Cancels the watches registered under this instance's hashCode, the key every watch and
     * create/delete subscription here uses.
     */
    fun unsubscribe() {
        JalveDorSubscribeManager.unsubscribeEvents(hashCode())
    }

    fun stopSubscriptions() {
        JalveDorSubscribeManager.unsubscribePellaDexAll()
    }

    // ── Items ───────────────────────────────────────────────────────────────────

    fun addItem(betItem: JalveDorItem) {
        // The item is appended to the current list without copying it first. The type is
        // re-resolved without restriction checks, only itemsUpdateFlow is emitted, and the Single
        // tab text is blanked.
        removeTalsaVoOfTheDay()
        jalveDorItems.add(betItem)
        AppPreferences.setJalveDorStakes(jalveDorItems)
        refreshJalveDorType()
        emitItemsUpdate()
        setTabText(JalveDorBetType.Single, "")
    }

    /** Adds [newItems] to the jalvedor, clearing the current content first if [replaceItems] is true. */
    fun addItems(newItems: List<JalveDorItem>?, replaceItems: Boolean = false) {
        if (!newItems.isNullOrEmpty()) {
            // Detaches from the list that may already have been emitted before clearing and
            // appending, so the earlier emission is not changed in place.
            setItems(jalveDorItems.toMutableList())
            // The list is empty after clear, so resetAmounts here only blanks the three tab texts.
            if (replaceItems) {
                jalveDorItems.clear()
                resetAmounts()
            }
            // Order of steps: save, emit the update, re-resolve the type, then emit itemsFlow with
            // the final list.
            jalveDorItems.addAll(newItems)
            AppPreferences.setJalveDorStakes(jalveDorItems)
            emitItemsUpdate()
            refreshJalveDorType()
            emitItemsState()
        }
    }

    /**
     * Restores only into an empty slip. A non-empty slip instead publishes the shared slip through
     * jalveDorState.
     */
    fun restoreSharedJalveDor(sharedJalveDor: SharedBetSlip?, noActiveMatches: () -> Unit) {
        // A null or empty shared slip does nothing. When the current slip is empty and none of the
        // shared matches is known to the socket cache, nothing is added and noActiveMatches is
        // called instead.
        if (sharedJalveDor != null && sharedJalveDor.items.isNotEmpty()) {
            if (jalveDorItems.isEmpty()) {
                if (hasNoActiveMatches(sharedJalveDor.items)) {
                    noActiveMatches()
                    return
                }
                // Items are added one at a time, and the type is chosen after each add. Example:
                // three shared items as System with systemCount 2 go Single after the first item,
                // Multi after the second, and on the third, once the sizes match, the shared type
                // with SystemTypeConfig(2, 3).
                for (item in sharedJalveDor.items) {
                    addItem(item)
                    if (sharedJalveDor.items.size == jalveDorItems.size) {
                        betType = sharedJalveDor.betType
                        val systemCount = sharedJalveDor.systemCount
                        if (systemCount != null) {
                            systemTypeConfig = SystemTypeConfig(systemCount.toInt(), getJalveDorItems().size)
                        }
                        continue
                    }
                    // Reached only before the last shared item. A slip of more than two items
                    // briefly gets the shared type with a system of 2 out of the current count.
                    if (sharedJalveDor.systemCount != null && jalveDorItems.size > 2) {
                        betType = sharedJalveDor.betType
                        systemTypeConfig = SystemTypeConfig(2, getJalveDorItems().size)
                        continue
                    }
                    if (jalveDorItems.size > 1) {
                        betType = JalveDorBetType.Multi
                        continue
                    }
                    betType = JalveDorBetType.Single
                }
            } else {
                emitSharedJalveDor(sharedJalveDor)
            }
        }
    }

    /** Restores a coupon loaded by booking number or key, as a shared slip is restored. */
    fun onObroVik(data: ObroVikData, notFound: () -> Unit) =
        restoreSharedJalveDor(SharedBetSlip(data.jalveDorItems, data.betType, data.systemIndex), notFound)

    /**
     * Only the first item with that stake id is removed.
     */
    fun removeStake(stakeId: Long) {
        jalveDorItems.firstOrNull { it.stakeId == stakeId }?.let { removeBetItem(it) }
    }

    /** Removes the item with the same bet builder id or stake id, or the same stake id and card id. */
    fun removeBetItem(jalveDorItem: JalveDorItem) {
        removeTalsaVoOfTheDay()
        copyIfSnapshotted()
        // Bet builder items match on either the builder guid or the stake id. Plain items need
        // both the stake id and the card id to match. When nothing matches, removeItemFromSlip
        // still emits and saves the unchanged list.
        val victim = if (jalveDorItem.pellaDexItems.isNotEmpty()) {
            jalveDorItems.firstOrNull {
                it.pellaDexGuId == jalveDorItem.pellaDexGuId
                        || it.stakeId == jalveDorItem.stakeId
            }
        } else {
            jalveDorItems.firstOrNull {
                it.stakeId == jalveDorItem.stakeId
                        && it.cardId == jalveDorItem.cardId
            }
        }
        removeItemFromSlip(victim)
    }

    /**
     * Only the first item carrying that card id is removed.
     */
    fun removeByCardId(cardId: String) {
        jalveDorItems.firstOrNull { it.cardId == cardId }?.let { removeItemFromSlip(it) }
    }

    /** Drops offer market items once no restricted event is left in the slip. */
    fun removeRestrictedItems() {
        // Acts only when a restricted item was removed since the last call. If another restricted
        // item is still there, it just clears the flag. Otherwise every offer-market item is
        // filtered out of a new list.
        if (restrictedEventPending) {
            if (jalveDorItems.any { it.isRestrictedEvent }) {
                restrictedEventPending = false
                return
            }
            copyIfSnapshotted()
            setItems(jalveDorItems.filter { !it.isOfferMarket }.toMutableList())
            if (jalveDorItems.size == 1) {
                // An equal copy of the lone remaining item, so that slot holds a new object.
                jalveDorItems[0] = jalveDorItems[0].copy()
            }
            if (jalveDorItems.isEmpty()) {
                jalveDorType = JalveDorType.BETS
            }
            emitItemsState()
            emitItemsUpdate()
            AppPreferences.setJalveDorStakes(jalveDorItems)
            refreshJalveDorType(true)
        }
        restrictedEventPending = false
    }

    /**
     * Every item whose guid equals the given one is replaced, including items whose guid is null
     * when null is passed. There is no copy first, and only itemsUpdateFlow is emitted.
     */
    fun replacePellaDexItem(betItem: JalveDorItem, pellaDexGuId: String?) {
        jalveDorItems.updateIf({ it.pellaDexGuId == pellaDexGuId }, { betItem })
        AppPreferences.setJalveDorStakes(jalveDorItems)
        refreshJalveDorType()
        emitItemsUpdate()
    }

    fun setMatchBetActive(matchId: Int, isActive: Boolean) {
        // Matches on the match id or the parent match id. The list is copied and emitted only when
        // at least one item matches.
        if (jalveDorItems.any { matchId == it.matchId || it.parentMatchId == matchId }) {
            copyIfSnapshotted()
            jalveDorItems.updateIf(
                { it.matchId == matchId || it.parentMatchId == matchId },
                { it.copy(isBetActive = isActive) },
            )
            emitItemsState()
        }
    }

    /** Resets all boosted-card factors back to their original factor. */
    fun resetBoostedFactors() {
        // Each boosted item gets its pre-boost factor back and loses its card. For example, factor
        // 2.2 with old factor 2.0 and 10 percent becomes 2.0 with boost 0. The list is saved but
        // not emitted.
        jalveDorItems.forEachIndexed { index, item ->
            if (item.boostedPercent != 0) {
                jalveDorItems[index] = item.copy(
                    factor = item.oldFactor,
                    oldFactor = 0.0,
                    boostedPercent = 0,
                    cardId = null,
                )
            }
        }
        AppPreferences.setJalveDorStakes(jalveDorItems)
    }

    fun clearOldArguments() {
        copyIfSnapshotted()
        // Zeroes oldArgument on every item that still holds one.
        jalveDorItems.updateIf({ !(it.oldArgument == 0.0) }, { it.copy(oldArgument = 0.0) })
        AppPreferences.setJalveDorStakes(jalveDorItems)
        emitItemsState()
    }

    fun applyFactorOverrides(pairs: Map<Long, Double?>) {
        // Entries with a null factor are skipped. The rest rewrite every item with that stake id
        // through applyFactorOverride, and one itemsFlow emission follows.
        if (pairs.isNotEmpty()) {
            copyIfSnapshotted()
            for (entry in pairs.entries) {
                val value = entry.value
                if (value != null) {
                    jalveDorItems.updateIf({ it.stakeId == entry.key }, { applyFactorOverride(value, it) }, true)
                }
            }
            emitItemsState()
        }
    }

    // ── Free bets ───────────────────────────────────────────────────────────────

    fun clearFreeBetSelections() {
        // The rules go back to null. replaceAll rewrites the current list in place with default
        // free-bet items, and nothing is emitted.
        freeBetSelection = FreeBetSelectedItem(isChecked = false, availableFreeBetBonusList = null)
        mainScope.launch { bonusRulesState.emit(null) }
        jalveDorItems.replaceAll { it.copy(freeBetItem = FreeBetSelectedItem()) }
    }

    fun resetFreeBetSelections() {
        // Also stamps each item with whether the Tournament wallet is selected. A
        // ConcurrentModificationException from replaceAll is printed and dropped, and itemsFlow is
        // emitted either way.
        copyIfSnapshotted()
        freeBetSelection = freeBetSelection.copy(isChecked = false, availableFreeBetBonusList = null)
        try {
            jalveDorItems.replaceAll { item ->
                item.copy(
                    isTournamentWalletSelected = walletTypeState.value == BalanceType.Tournament,
                    freeBetItem = item.freeBetItem.copy(
                        isChecked = false,
                        isInactive = false,
                        availableFreeBetBonusList = null,
                    ),
                )
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        emitItemsState()
    }

    /**
     * Only the first checked item is changed: it is unchecked and all of its bonuses are
     * unselected. Nothing is emitted.
     */
    fun deselectFreeBet() {
        freeBetSelection = freeBetSelection.copy(isChecked = false)
        val active = jalveDorItems.firstOrNull { it.freeBetItem.isChecked }
        if (active != null) {
            copyIfSnapshotted()
            val index = jalveDorItems.indexOf(active)
            val freeBetItem = active.freeBetItem
            val bonuses = active.freeBetItem.availableFreeBetBonusList
                ?.map { it.copy(isBonusSelected = false) }
            jalveDorItems[index] = active.copy(
                freeBetItem = freeBetItem.copy(isChecked = false, availableFreeBetBonusList = bonuses),
            )
        }
    }

    /**
     * Example with items A and B, checking A: A takes its selected bonus amount and becomes
     * checked, and B is unchecked and marked inactive. Unchecking A leaves every amount as it is
     * and marks none inactive. Each item's error message is cleared, and the callback runs before
     * itemsFlow.
     */
    fun selectFreeBetForItem(jalveDorItem: JalveDorItem, isChecked: Boolean, updateJalveDor: () -> Unit) {
        copyIfSnapshotted()
        jalveDorItems.forEachIndexed { index, item ->
            val isSameStake = item.stakeId == jalveDorItem.stakeId
            val amount = if (isSameStake && isChecked) {
                item.freeBetItem.selectedItem?.amount
            } else {
                item.amount
            }
            jalveDorItems[index] = item.copy(
                amount = amount,
                freeBetItem = item.freeBetItem.copy(
                    isChecked = if (isSameStake) isChecked else false,
                    isInactive = isChecked && !isSameStake,
                    freeBetErrorMessage = null,
                ),
            )
        }
        updateJalveDor()
        emitItemsState()
    }

    /**
     * The bonus list comes from the passed item, not from the slip's copy of it. Every slip item
     * with that stake id gets the chosen bonus selected and its amount set to the bonus amount.
     */
    fun selectFreeBet(item: JalveDorItem, freeBet: FreeBetBonusItem) {
        val bonuses = item.freeBetItem.availableFreeBetBonusList?.toList()
        val freeBetItem = item.freeBetItem
        copyIfSnapshotted()
        jalveDorItems.updateIf(
            { it.stakeId == item.stakeId },
            { applyFreeBetBonus(bonuses, freeBetItem, freeBet, it) },
        )
        emitItemsState()
    }

    fun updateSingleFreeBets(freeBetItem: FreeBetBonusItem? = null, stakeId: Long? = null) {
        // With the Tournament wallet, free bets are reset instead of being calculated.
        if (isTournamentWallet()) {
            resetFreeBetSelections()
            return
        }
        val checkedItem = jalveDorItems.firstOrNull { it.freeBetItem.isChecked }
        val updatedItems = jalveDorItems.map { item ->
            val rules = bonusRulesState.value ?: emptyList()
            // The odds passed here are the Single total from calculateTotalOdds, which is the
            // product of every item's factor in the slip with no bonus rule applied.
            val bonuses = calculateFreeBetBonusForSingleV2(
                item,
                rules,
                bonusIds,
                totalOdd = calculateTotalOdds(JalveDorBetType.Single),
            )?.toMutableList()
            // The extra bonus is added only to the item whose stake id matches, and only when that
            // item already has a bonus list.
            if (freeBetItem != null) {
                if (stakeId != null && stakeId == item.stakeId && bonuses != null) {
                    bonuses.addItem(freeBetItem)
                }
            }
            var isDisabled = false
            if (bonuses != null) {
                // With nothing checked, the first bonus of each item is preselected. Otherwise
                // each item's bonus with the checked item's bonus id is marked selected, and an id
                // of null marks none.
                if (checkedItem == null && bonuses.isNotEmpty()) {
                    bonuses[0] = bonuses[0].copy(isBonusSelected = true)
                } else {
                    val selectedBonusId = checkedItem?.freeBetItem?.selectedItem?.bonusId
                    bonuses.updateIf({ matchesBonusId(selectedBonusId, it) }, { selectBonus(it) })
                }
            }
            // Only the checked item stays checked, and only if it still has bonuses. Every other
            // item becomes inactive while one is checked.
            val isChecked = if (!bonuses.isNullOrEmpty() && checkedItem != null && item.stakeId == checkedItem.stakeId) {
                checkedItem.freeBetItem.isChecked
            } else {
                false
            }
            if (checkedItem != null && checkedItem.stakeId != item.stakeId) {
                isDisabled = true
            }
            // distinctBy keeps the first bonus for each bonusId, so the selection mark set above
            // survives only if it sits on that first entry.
            item.copy(
                freeBetItem = item.freeBetItem.copy(
                    isChecked = isChecked,
                    isInactive = isDisabled,
                    availableFreeBetBonusList = bonuses?.distinctBy { it.bonusId },
                ),
            )
        }
        setItems(updatedItems.toMutableList())
        emitItemsState()
    }

    /**
     * reset clears every selection and returns null without calculating.
     */
    fun updateMultiFreeBets(
        totalOdd: Double,
        reset: Boolean,
        freeBetItem: FreeBetBonusItem? = null,
    ): List<FreeBetBonusItem>? {
        if (reset) {
            resetFreeBetSelections()
            return null
        }
        val rules = getBonusRulesFlow().value
        val bonuses = calculateFreeBetBonusV2(
            jalveDorItems,
            rules ?: emptyList(),
            JalveDorBetType.Multi,
            totalOdd,
            bonusIds,
        )?.toMutableList()
        if (freeBetItem != null && bonuses != null) {
            bonuses.addItem(freeBetItem)
        }
        // The slip-wide check survives only while at least one bonus is still available.
        val isChecked = if (!bonuses.isNullOrEmpty()) freeBetSelection.isChecked else false
        val selectedBonus = freeBetSelection.availableFreeBetBonusList?.firstOrNull { it.isBonusSelected }
        // With no bonus selected before, the first new bonus is preselected. Otherwise the bonus
        // with the same id as the earlier selection is marked again.
        if (selectedBonus == null && !bonuses.isNullOrEmpty()) {
            bonuses[0] = bonuses[0].copy(isBonusSelected = true)
        } else if (bonuses != null) {
            bonuses.updateIf({ matchesSelectedBonus(selectedBonus, it) }, { selectBonus(it) })
        }
        // The stored list and the returned list are both deduplicated by bonusId, keeping the
        // first of each.
        freeBetSelection = freeBetSelection.copy(
            isChecked = isChecked,
            availableFreeBetBonusList = bonuses?.distinctBy { it.bonusId },
        )
        return bonuses?.distinctBy { it.bonusId }
    }

    // ── Mega bet ────────────────────────────────────────────────────────────────

    fun requestMegaBet(token: String, trackingId: Long, optionId: Long? = null) {
        // Each result is first stored in jalveDorState and then sent on megaBetResultFlow, so a
        // collector of the results finds the state already updated. The tracking id is recorded
        // after subscribing.
        megaBetManager.subscribeToUpdates(
            token,
            { result: PendingMegaBet? ->
                mainScope.launch {
                    updateJalvedorState(result)
                    megaBetResultFlow.emit(result)
                }
            },
            optionId,
        )
        MegaBetRequestTracker.track(trackingId)
    }

    // ── State emission ──────────────────────────────────────────────────────────

    fun emitJalveDorConfig() {
        // Sets refresh to true together with the count, the formatted Multi total and the slip
        // type.
        mainScope.launch {
            jalveDorState.emit(
                jalveDorState.value.copy(
                    count = jalveDorItems.size,
                    totalOdd = formatMultiTotal(betType),
                    refresh = true,
                    jalveDorType = jalveDorType,
                ),
            )
        }
    }

    /** Loads the count of open bets again; activeBetCountsFlow publishes it. A failure keeps the last. */
    fun refreshActiveBetCounts() {
        mainScope.launch { runCatching { activeBetCountsHandler.refresh() } }
    }

    /**
     * formatMultiTotal gives an empty string unless betType is Multi.
     */
    fun refreshTotalOdd() {
        mainScope.launch {
            jalveDorState.emit(jalveDorState.value.copy(totalOdd = formatMultiTotal(betType)))
        }
    }

    fun refreshJalveDor(refreshAmounts: Boolean) {
        mainScope.launch {
            jalveDorState.emit(jalveDorState.value.copy(refresh = true, refreshAmounts = refreshAmounts))
        }
    }

    fun emitSharedJalveDor(sharedJalveDor: SharedBetSlip?) {
        mainScope.launch {
            jalveDorState.emit(jalveDorState.value.copy(sharedJalveDor = sharedJalveDor))
        }
    }

    fun setPositionMode(positionMode: JalvedorPosition) {
        mainScope.launch {
            jalveDorState.emit(jalveDorState.value.copy(positionMode = positionMode))
        }
    }

    // ── Calculations and checks ─────────────────────────────────────────────────

    fun resolveMaxButtonState(
        amount: Double? = null,
        maxButtonState: MaxButtonState = MaxButtonState.NONE,
    ): MaxButtonState {
        // Example with the Real wallet, one Single item, all-in enabled and a balance of 50:
        // amount 80 with current state MAX gives ALL_IN, and amount 30 gives MAX. The Tournament
        // wallet gives NONE for several singles and ALL_IN otherwise. Every path also writes the
        // state onto every item without emitting.
        if (userSharedObservable.value == null) {
            val state = MaxButtonState.NONE
            applyMaxButtonState(state)
            return state
        }
        val walletType = getWalletTypeFlow().value
        if (walletType == null) {
            val state = MaxButtonState.NONE
            applyMaxButtonState(state)
            return state
        }
        // Several singles always mean MAX, or NONE on the Tournament wallet.
        val multipleSingles = betType == JalveDorBetType.Single && jalveDorItems.size > 1
        val state = when (walletType) {
            BalanceType.Tournament -> if (multipleSingles) MaxButtonState.NONE else MaxButtonState.ALL_IN
            BalanceType.AutoCalculate, BalanceType.Real, BalanceType.Bonus -> {
                if (multipleSingles) {
                    MaxButtonState.MAX
                } else if (!Config.isAllinEnabled) {
                    MaxButtonState.MAX
                } else {
                    // A missing balance counts as 0, so any positive amount exceeds it.
                    val balance = sportBalance.value?.balance.orZero()
                    if (amount != null && amount > balance && maxButtonState == MaxButtonState.MAX) {
                        MaxButtonState.ALL_IN
                    } else {
                        MaxButtonState.MAX
                    }
                }
            }
        }
        applyMaxButtonState(state)
        return state
    }

    /**
     * Used by refreshJalveDorType as the "multi allowed" flag. It is true with no restricted items.
     * With one restricted item it is true above 4 items. With more, the limit is the restricted
     * count plus selectionLimitOffset, e.g. 2 restricted and offset 2 gives true from 5 items.
     */
    fun isSelectionLimitExceeded(): Boolean {
        val restrictedCount = jalveDorItems.count { it.isRestrictedEvent }
        return when {
            restrictedCount == 0 -> true
            restrictedCount == 1 -> jalveDorItems.size > (restrictedCount + 3)
            else -> jalveDorItems.size > (restrictedCount + selectionLimitOffset)
        }
    }

    fun calculateTotalOdds(jalveDorBetType: JalveDorBetType): Double {
        // The product of all item factors; for example, 1.5 and 2.0 give 3.0. A Multi bonus factor
        // of 1.1 then makes it 3.3. When Config.talsaVoMaxTotalOdd is positive, the result is
        // capped at it.
        var total = jalveDorItems.productOf { it.factor }

        if (jalveDorBetType == JalveDorBetType.Multi && jalveDorType != JalveDorType.AUTO_BET) {
            bonusRule?.let { total *= it.bonusFactor }
        }

        return if (Config.talsaVoMaxTotalOdd > 0L && total > Config.talsaVoMaxTotalOdd) {
            Config.talsaVoMaxTotalOdd.toDouble()
        } else {
            total
        }
    }

    fun formatMultiTotal(jalveDorBetType: JalveDorBetType): String {
        if (jalveDorBetType != JalveDorBetType.Multi) return ""
        // Only Multi gets a formatted total. Every other type gets an empty string.
        return BalanceFormatter.formatBalance(calculateTotalOdds(jalveDorBetType))
    }

    fun canAddStake(
        jalveDorBetType: JalveDorBetType = betType,
        jalveDorItem: JalveDorItem? = null,
    ): Boolean {
        // The error is published and then reset to the default entity, so the state goes back to
        // no error at once. Only stakeCanBeAdded is returned.
        val error = getStakeCountError(jalveDorBetType, jalveDorItems, jalveDorItem)
        stakeCountErrorState.value = error.copy()
        stakeCountErrorState.value = JalveDorStakeCountErrorEntity()
        return error.stakeCanBeAdded
    }

    fun hasNoActiveMatches(items: List<JalveDorItem>): Boolean {
        // An empty list gives true. An item counts as active when either its match id or its
        // parent match id is known to the socket cache.
        return items.all {
            SocketDataManager.getInstance().getMatchById(it.matchId) == null
                    && SocketDataManager.getInstance().getMatchById(it.parentMatchId) == null
        }
    }

    fun hasOldArgumentItems(): Boolean {
        // With argument changes agreed by default, this is always false. Offer markets and boosted
        // cards are never counted.
        jalveDorItems.forEach { item ->
            if (!AppPreferences.isAgreeArgumentChangesDefault) {
                if (!item.isOfferMarket && !item.isBoostedCard) {
                    if (item.oldArgument != 0.0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun hasPellaDexItems(): Boolean = jalveDorItems.any { it.pellaDexItems.isNotEmpty() }

    fun hasLiveItems(): Boolean = jalveDorItems.any { it.isLive }

    /**
     * Offer markets and boosted cards are left out of the check.
     */
    fun hasFactorChanges(): Boolean =
        jalveDorItems.any { !it.isOfferMarket && !it.isBoostedCard && it.hasFactorChange }

    /**
     * A null card id matches items that carry no card.
     */
    fun hasCardId(cardId: String?): Boolean = jalveDorItems.any { it.cardId == cardId }

    fun hasStakeOnCard(stakeId: Long, cardId: String? = null): Boolean =
        jalveDorItems.any { it.stakeId == stakeId && it.cardId == cardId }

    // ── Subscriptions ───────────────────────────────────────────────────────────

    fun subscribeToMatches() {
        // Offer markets are skipped, and items with a parent match subscribe to the parent's id.
        // Match updates are watched only after the subscription succeeds.
        val matchIds = jalveDorItems
            .filter { !it.isOfferMarket }
            .map { item ->
                if (item.parentMatchId != 0) item.parentMatchId else item.matchId
            }
        JalveDorSubscribeManager.subscribeMatches(matchIds) { subscribed ->
            if (subscribed) subscribeToMatchUpdates()
        }
    }

    fun subscribeToStakes() {
        // Offer markets are left out. Stake updates are watched only after the subscription
        // succeeds.
        val stakeIds = jalveDorItems
            .filter { !it.isOfferMarket }
            .map { it.stakeId }
            .toList()
        JalveDorSubscribeManager.subscribeStakes(stakeIds) { subscribed ->
            if (subscribed) subscribeToStakeUpdates()
        }
    }

    fun subscribeToArgumentUpdates() {
        // Only non-offer items that have an argument are subscribed.
        val items = jalveDorItems.filter { !it.isOfferMarket && it.argument != null }
        JalveDorSubscribeManager.subscribeArguments(items) { subscribed ->
            if (subscribed) subscribeToArgumentChanges()
        }
    }

    fun subscribeToStakeActivation() {
        // Stakes created on the server mark the matching items and builder legs active. Deleted
        // stakes, in the next method, mark them inactive.
        JalveDorSubscribeManager.subscribeStakeCreate(hashCode()) { stakes ->
            applyStakeActivation(stakes, true)
            emitItemsState()
        }
    }

    fun subscribeToStakeDeactivation() {
        JalveDorSubscribeManager.subscribeStakeDelete(hashCode()) { stakes ->
            applyStakeActivation(stakes, false)
            emitItemsState()
        }
    }

    fun subscribePellaDexItems() {
        // Each bet builder item gets its own subscription, and its returned guid is stored through
        // onPellaDexSubscribed.
        for (item in jalveDorItems) {
            if (item.pellaDexItems.isNotEmpty()) {
                JalveDorSubscribeManager.subscribePellaDex(item) { guId ->
                    onPellaDexSubscribed(item, guId)
                }
            }
        }
    }

    fun refreshMatches() {
        // Updates the whole slip from the matches returned for its current items.
        JalveDorSubscribeManager.subscribeJalveDorItems(jalveDorItems) { matches -> applyMatches(matches) }
    }

    /** Polls every second and clears expired factor changes while the scope is active. */
    fun startFactorChangeTimer() {
        // At most one timer runs at a time. clearExpiredFactors ends it once nothing is pending.
        val job = pendingTimerJob
        if (job != null && job.isActive) {
            return
        }
        pendingTimerJob = mainScope.launch {
            while (isActive) {
                delay(1000L)
                clearExpiredFactors()
            }
        }
    }

    private fun subscribeToMatchUpdates() {
        // Registered under this instance's hashCode, the same key unsubscribe later uses.
        JalveDorSubscribeManager.watchMatchUpdates(hashCode()) { match -> onMatchUpdate(match) }
    }

    private fun subscribeToStakeUpdates() {
        JalveDorSubscribeManager.watchStakeUpdates(hashCode()) { stake -> onStakeUpdate(stake) }
    }

    private fun subscribeToArgumentChanges() {
        JalveDorSubscribeManager.watchArgumentUpdates(hashCode()) { stakes -> onArgumentUpdates(stakes) }
    }

    // ── Socket callbacks ────────────────────────────────────────────────────────

    /** Called when a match update arrives via WebSocket. */
    private fun onMatchUpdate(matchUpdate: Match) {
        // Items with a parent match are matched through the parent id, and all others through
        // their own match id.
        val affectedItems = jalveDorItems.filter { item ->
            if (item.parentMatchId != 0) item.parentMatchId == matchUpdate.id
            else item.matchId == matchUpdate.id
        }

        for (changedItem in affectedItems) {
            // An item whose active flag and both scores already equal the update is left alone.
            if (changedItem.isBetActive == matchUpdate.betIsActiveWithoutMathType
                && changedItem.homeTeamScore == matchUpdate.homeTeamScore
                && changedItem.awayTeamScore == matchUpdate.awayTeamScore
            ) {
                continue
            }
            // Writes the item's live flag onto the update object itself.
            matchUpdate.isLiveNow = changedItem.isLive
            copyIfSnapshotted()
            // This rewrite selects items by matchId only, and itemsFlow is emitted once for each
            // differing item in the loop.
            jalveDorItems.updateIf({ it.matchId == matchUpdate.id }, {
                it.copy(
                    homeTeamScore = matchUpdate.homeTeamScore,
                    awayTeamScore = matchUpdate.awayTeamScore,
                    isBetActive = matchUpdate.betIsActiveWithoutMathType,
                )
            })
            emitItemsState()
        }
    }

    private fun onStakeUpdate(stakeUpdate: Stake) {
        // After the new factors are applied, the free-bet checks run again, since odds limits
        // depend on the factors.
        applyStakes(stakeUpdate)
        validateFreeBetSelection()
    }

    /**
     * Synchronized on this instance, so two stake updates can't run this block at the same time.
     */
    @Synchronized
    private fun applyStakes(stake: Stake) {
        copyIfSnapshotted()
        val matchingItems = jalveDorItems.filter { it.stakeId == stake.id }

        for (item in matchingItems) {
            val updatedItem = item.copy()
            // An item is skipped when both its factor and its combined active flag already match
            // the stake.
            if (item.factor == stake.factor && item.isStakeActiveCombinedValue == stake.isActive) {
                continue
            }
            // Boosted items keep their pre-boost oldFactor. Others record the current factor; for
            // example, 2.0 moving to 2.1 stores oldFactor 2.0 and factor 2.1.
            updatedItem.oldFactor = if (item.boostedPercent != 0) item.oldFactor else updatedItem.factor
            updatedItem.factor = calculateFactor(updatedItem, stake)
            updatedItem.isBetActive = stake.isActive
            updatedItem.hasFactorChange = true
            // Starts the three-second window after which clearExpiredFactors zeroes oldFactor.
            updatedItem.clearOldFactorAt = System.currentTimeMillis()
            jalveDorItems[jalveDorItems.indexOf(item)] = updatedItem
        }

        if (matchingItems.isNotEmpty()) {
            emitItemsState()
            startFactorChangeTimer()
        }

        // The margin stake item is stored under the negated stake id.
        if (stake.getFStake() != null) {
            val marginItem = jalveDorItems.firstOrNull { it.stakeId == -stake.id }
            val updated = marginItem?.copy()
            if (updated != null) {
                val marginStake = stake.getFStake().marginStake
                if (marginStake != null) {
                    val factor = marginStake.factor
                    // When the margin item already matches, this returns from the whole method.
                    if (marginItem.factor == factor && marginItem.isStakeActiveCombinedValue == stake.isActive) {
                        return
                    }
                    updated.oldFactor = if (marginItem.boostedPercent != 0) marginItem.oldFactor else marginItem.factor
                    updated.factor = factor
                    updated.isBetActive = stake.isActive
                    updated.hasFactorChange = true
                    updated.clearOldFactorAt = System.currentTimeMillis()
                    jalveDorItems[jalveDorItems.indexOf(marginItem)] = updated
                    emitItemsState()
                    startFactorChangeTimer()
                }
            }
        }
    }

    /**
     * For each stake, plain items with that id are marked first, then matching legs inside every
     * bet builder item. Every builder item gets a new leg list even when no leg matched. Callers
     * emit afterwards.
     */
    private fun applyStakeActivation(stakes: List<Stake>, isActive: Boolean) {
        copyIfSnapshotted()
        for (stake in stakes) {
            jalveDorItems.updateIf({ it.stakeId == stake.id }, { it.copy(isStakeActive = isActive) })
            jalveDorItems.forEachIndexed { index, item ->
                if (item.pellaDexItems.isNotEmpty()) {
                    val builderItems = item.pellaDexItems.toMutableList()
                    builderItems.updateIf(
                        { it.stakeId == stake.id },
                        { it.copy(isStakeActive = isActive) },
                    )
                    jalveDorItems[index] = item.copy(pellaDexItems = builderItems)
                }
            }
        }
    }

    /** Called when argument updates arrive (handicap changes). */
    private fun onArgumentUpdates(argumentUpdateStake: List<Stake>) {
        for (stake in argumentUpdateStake) {
            // Finds the item with the stake's old id and copies it under the new id.
            val updatedItem = jalveDorItems
                .firstOrNull { stake.getmOldId() == it.stakeId }
                ?.copy(stakeId = stake.id)
            val argument = updatedItem?.argument
            if (updatedItem != null && argument != null) {
                // The new stake is already in the slip: drop the entry with the old stake id.
                if (jalveDorItems.firstOrNull { updatedItem.stakeId == it.stakeId } != null) {
                    removeStake(stake.getmOldId())
                } else {
                    // The previous argument becomes oldArgument and the new one is taken from the
                    // stake.
                    updatedItem.oldArgument = argument
                    updatedItem.argument = stake.argumentChanged.toDouble()
                    println("Handicap After Goal argument change $argument -> ${stake.argumentChanged}")
                    // Boosted items get the boost on the new factor. For example, 1.9 with 10
                    // percent gives 1.9 plus 0.19, which is 2.09, rounded to two decimals.
                    updatedItem.factor = if (updatedItem.boostedPercent != 0) {
                        (stake.factor + stake.factor * updatedItem.boostedPercent / 100).formatTwoDecimals()
                    } else {
                        stake.factor
                    }
                    copyIfSnapshotted()
                    jalveDorItems.updateIf({ it.stakeId == stake.getmOldId() }, { updatedItem })
                    mainScope.launch {
                        jalveDorState.emit(jalveDorState.value)
                    }
                    // Subscribing again makes argument and stake updates cover the new stake id.
                    subscribeToArgumentUpdates()
                    subscribeToStakes()
                    emitItemsState()
                    AppPreferences.setJalveDorStakes(jalveDorItems)
                }
            }
        }
    }

    private fun onPellaDexSubscribed(item: JalveDorItem, pellaDexGuId: String) {
        println("subscribeToPellaDexUpdaes $pellaDexGuId")
        // Stores the guid on every item with the same stake id. The watch call that follows runs
        // again for each bet builder item subscribed, each time under the same hashCode key.
        jalveDorItems.updateIf(
            { item.stakeId == it.stakeId },
            { it.copy(pellaDexGuId = pellaDexGuId) },
        )
        JalveDorSubscribeManager.watchPellaDexUpdates(hashCode()) { update ->
            applyPellaDexUpdate(update)
        }
    }

    private fun applyPellaDexUpdate(update: PellaDexUpdate) {
        // Updates with a factor of zero or less are ignored.
        if (!(update.factor <= 0.0)) {
            val item = jalveDorItems.firstOrNull { it.pellaDexGuId == update.id }
            if (item != null) {
                // Every item with that guid is replaced by a copy built from the first such item,
                // with the new factor and a started clear timer.
                jalveDorItems.updateIf({ it.pellaDexGuId == update.id }, {
                    val oldFactor = if (item.boostedPercent != 0) item.oldFactor else item.factor
                    val factor = update.factor
                    item.copy(
                        factor = if (!(factor > 0.0)) it.factor else factor,
                        oldFactor = oldFactor,
                        hasFactorChange = true,
                        clearOldFactorAt = System.currentTimeMillis(),
                    )
                })
                emitItemsState()
                startFactorChangeTimer()
            }
        }
    }

    private fun applyMatches(updateMatchList: List<Match>) {
        val updatedItems = mutableListOf<JalveDorItem>()

        for (item in jalveDorItems) {
            // Items are paired with matches by their own match id. Items with no match are marked
            // not live and not bet-active.
            val match = updateMatchList.firstOrNull { item.matchId == it.id }
            if (match != null) {
                var homeTeamScore: String? = match.homeTeamScore
                var awayTeamScore: String? = match.awayTeamScore
                val offerMarket = item.isOfferMarket
                // Offer-market items always stay bet-active and stake-active, whatever the match
                // says.
                var betActive = if (offerMarket) true else match.isBetActive
                val liveNow = match.isLiveNow
                val stake = match.stakes.firstOrNull {
                    // The stake must have the same id, and its type name must appear inside the
                    // item's type name, with case counted.
                    item.stakeId == it.id && item.stakeTypeName.contains(it.stakeTypeName, ignoreCase = false)
                }
                if (item.parentMatchId > 0) {
                    // Scores come from the parent match. A missing parent gives empty scores.
                    val parentMatch = updateMatchList.firstOrNull { item.parentMatchId == it.id }
                    homeTeamScore = parentMatch?.homeTeamScore ?: ""
                    awayTeamScore = parentMatch?.awayTeamScore ?: ""
                    betActive = if (offerMarket) true else match.isBetActive
                }
                if (item.pellaDexItems.isNotEmpty()) {
                    for (builderItem in item.pellaDexItems) {
                        val builderMatch = updateMatchList.firstOrNull { it.id == builderItem.matchId }
                        if (builderMatch != null) {
                            val builderStake = builderMatch.stakes.firstOrNull { builderItem.stakeId == it.id }
                            if (builderStake != null) {
                                // Sets the existing item's builder list before the copy below, so
                                // the copy shares that list.
                                item.pellaDexItems = item.pellaDexItems.toMutableList().apply {
                                    updateIf(
                                        { it.stakeId == builderStake.id },
                                        { it.copy(factor = builderStake.factor, isStakeActive = builderStake.isActive) },
                                    )
                                }
                            }
                        }
                    }
                }
                updatedItems.add(
                    item.copy(
                        homeTeamScore = homeTeamScore ?: "",
                        awayTeamScore = awayTeamScore ?: "",
                        isLive = liveNow,
                        factor = calculateFactor(item, stake),
                        isBetActive = betActive,
                        isStakeActive = if (offerMarket) true else stake != null && stake.isActive,
                    ),
                )
            } else {
                updatedItems.add(item.copy(isLive = false, isBetActive = false))
            }
        }

        // The list is replaced and emitted only when sameItems finds a difference, so updates that
        // change nothing don't trigger emissions.
        if (!sameItems(jalveDorItems, updatedItems)) {
            setItems(updatedItems)
            emitItemsState()
        }
    }

    // ── Internal helpers ────────────────────────────────────────────────────────

    private fun removeItemFromSlip(item: JalveDorItem?) {
        // Removing a restricted item arms removeRestrictedItems.
        if (item != null && item.isRestrictedEvent) {
            restrictedEventPending = true
        }
        // Removes the first equal item from the current list, and does nothing for null. The steps
        // that follow run either way.
        jalveDorItems.remove(item)
        if (jalveDorItems.size == 1) {
            jalveDorItems[0] = jalveDorItems[0].copy()
        }
        // Once the slip is empty, the slip type goes back to BETS, which also emits a config.
        if (jalveDorItems.isEmpty()) {
            jalveDorType = JalveDorType.BETS
        }
        // Runs before the emissions so that freeBetSelection's message and bonus list match the
        // smaller slip.
        updateFreeBetMessage()
        emitItemsState()
        emitItemsUpdate()
        AppPreferences.setJalveDorStakes(jalveDorItems)
        refreshJalveDorType(true)
    }

    private fun applyBoostedCards(walletType: BalanceType) {
        // Builds a new list, so earlier emissions keep their flags.
        setItems(
            jalveDorItems
                .map { it.copy(isTournamentWalletSelected = walletType == BalanceType.Tournament) }
                .toMutableList(),
        )
        emitItemsState()
    }

    private fun applyMaxButtonState(state: MaxButtonState) {
        // Writes the state onto each item of the current list in place, without copying or
        // emitting.
        val size = jalveDorItems.size
        for (index in 0 until size) {
            var item = jalveDorItems[index]
            if (item.freeBetItem == null) {
                item = item.copy(freeBetItem = FreeBetSelectedItem())
            }
            jalveDorItems[index] = item.copy(maxButtonState = state)
        }
    }

    private fun clearExpiredFactors() {
        val currentTime = System.currentTimeMillis()
        val size = jalveDorItems.size
        var anyChanged = false
        var anyPending = false

        for (index in 0 until size) {
            val item = jalveDorItems[index]
            val clearOldFactorAt = item.clearOldFactorAt
            if (clearOldFactorAt != null) {
                // Example: a change stamped at time t survives the ticks at t+1000 and t+2000 and
                // is cleared at the tick at t+3000 or later.
                if (currentTime - clearOldFactorAt >= 3000L) {
                    copyIfSnapshotted()
                    jalveDorItems[index] = item.copy(oldFactor = 0.0, clearOldFactorAt = null)
                    anyChanged = true
                }
                // An item cleared on this tick still counts as pending, so the timer is cancelled
                // on the next tick after the last clear.
                anyPending = true
            }
        }

        if (anyChanged) {
            emitItemsState()
        }

        if (!anyPending) {
            pendingTimerJob?.cancel()
            pendingTimerJob = null
        }
    }

    fun validateFreeBetSelection() {
        // The Tournament wallet skips all free-bet checks.
        if (isTournamentWallet()) return
        val translations = TranslationsPrefService.sportTranslations
        val selectedBonus: FreeBetBonusItem?
        if (freeBetSelection.isChecked) {
            val totalOdd = formatMultiTotal(JalveDorBetType.Multi)
            val selected = freeBetSelection.availableFreeBetBonusList?.firstOrNull { it.isBonusSelected }
            selectedBonus = selected
            // A missing rule or missing wagering makes every limit 0 through orZero.
            val rule = bonusRulesState.value?.firstOrNull { selected != null && selected.bonusId == it.bonusId }
            val wagering = rule?.wagering
            // Example with limits 1.5 to 10: a total of 3.0 is in range, a total of 1.2 gets the
            // minimum total message, and a total of 12 gets the maximum one. With no limits, any
            // total above 0 counts as above the maximum.
            val belowMin = totalOdd.toDouble() < wagering?.minTotalOdd.orZero()
            val aboveMax = totalOdd.toDouble() > wagering?.maxTotalOdd.orZero()
            val oddsInRange = !belowMin && !aboveMax
            val bonusMessage: String?
            if (jalveDorItems.size < rule?.minNumbOfSelections.orZero()) {
                bonusMessage = translations.jalvedorBonusMinSelection.fillPlaceholders(rule?.minNumbOfSelections)
            } else if (oddsInRange) {
                copyIfSnapshotted()
                // With the total in range, each item whose own factor falls outside the rule's
                // minOdd to maxOdd range gets the criteria message, and the others get none.
                jalveDorItems.forEachIndexed { index, item ->
                    val criteriaMessage = if (item.factor >= wagering?.minOdd.orZero()
                        && item.factor <= wagering?.maxOdd.orZero()
                    ) {
                        null
                    } else {
                        translations.bonusCriteriaNotMet
                    }
                    val freeBetItem = item.freeBetItem.copy(freeBetErrorMessage = criteriaMessage)
                    jalveDorItems[index] = item.copy(freeBetItem = freeBetItem)
                }
                emitItemsState()
                bonusMessage = null
            } else {
                bonusMessage = if (aboveMax) {
                    translations.jalvedorBonusMaxTotalOdd.fillPlaceholders(wagering?.maxTotalOdd)
                } else {
                    translations.jalvedorBonusMinTotalOdd.fillPlaceholders(wagering?.minTotalOdd)
                }
            }
            freeBetSelection = freeBetSelection.copy(freeBetErrorMessage = bonusMessage)
        } else {
            selectedBonus = null
        }
        // The selected Multi bonus is passed back in, so it stays in the recalculated list.
        updateMultiFreeBets(calculateTotalOdds(JalveDorBetType.Multi), false, selectedBonus)

        var selectedItem: FreeBetBonusItem? = null
        val checkedItem = jalveDorItems.firstOrNull { it.freeBetItem.isChecked }
        val stakeId: Long?
        if (checkedItem != null) {
            selectedItem = checkedItem.freeBetItem.selectedItem
            stakeId = checkedItem.stakeId
            if (selectedItem != null) {
                val bonusId = selectedItem.bonusId
                val rules = bonusRulesState.value
                if (rules != null) {
                    val rule = rules.firstOrNull { bonusId == it.bonusId }
                    if (rule != null) {
                        val wagering = rule.wagering
                        val message = if (checkedItem.factor >= wagering?.minOdd.orZero()
                            && checkedItem.factor <= wagering?.maxOdd.orZero()
                        ) {
                            null
                        } else {
                            translations.bonusCriteriaNotMet
                        }
                        val updatedItem = checkedItem.copy(
                            freeBetItem = checkedItem.freeBetItem.copy(freeBetErrorMessage = message),
                        )
                        copyIfSnapshotted()
                        jalveDorItems[jalveDorItems.indexOf(checkedItem)] = updatedItem
                        emitItemsState()
                    }
                }
            }
        } else {
            stakeId = null
        }
        // The checked item's bonus and stake id go along, so that bonus stays on that item's list.
        updateSingleFreeBets(selectedItem, stakeId)
    }

    /**
     * Only checks the minimum selection count. When that is met, the message is cleared.
     */
    private fun updateFreeBetMessage() {
        if (isTournamentWallet()) return
        var selectedBonus: FreeBetBonusItem? = null
        if (freeBetSelection.isChecked) {
            val selected = freeBetSelection.availableFreeBetBonusList?.firstOrNull { it.isBonusSelected }
            selectedBonus = selected
            val rule = bonusRulesState.value?.firstOrNull { selected != null && selected.bonusId == it.bonusId }
            var message: String? = null
            // Example: a rule needing 3 selections on a two-item slip sets the minimum selection
            // message.
            if (jalveDorItems.size < rule?.minNumbOfSelections.orZero()) {
                message = TranslationsPrefService.sportTranslations
                    .jalvedorBonusMinSelection
                    .fillPlaceholders(rule?.minNumbOfSelections)
            }
            freeBetSelection = freeBetSelection.copy(freeBetErrorMessage = message)
        }
        updateMultiFreeBets(calculateTotalOdds(JalveDorBetType.Multi), false, selectedBonus)
    }

    private fun refreshJalveDorType(checkRestrictions: Boolean = false) {
        // The multi-allowed flag reaches resolveBetType only when restrictions are checked, which
        // happens on the removal paths.
        val multiAllowed = isSelectionLimitExceeded()
        val newType = if (checkRestrictions) {
            resolveBetType(jalveDorItems, betType, multiAllowed)
        } else {
            resolveBetType(jalveDorItems, betType)
        }
        // Assigning betType already launches one state emission. The one below also brings count
        // and totalOdd for the new type.
        betType = newType
        val state = jalveDorState.value?.copy(
            count = jalveDorItems.size,
            betType = newType,
            totalOdd = formatMultiTotal(newType),
            refresh = false,
        )
        if (state != null) {
            mainScope.launch { jalveDorState.emit(state) }
        }
    }

    private fun updateBetTypeState(type: JalveDorBetType) {
        mainScope.launch {
            jalveDorState.emit(jalveDorState.value.copy(betType = type, totalOdd = formatMultiTotal(type)))
        }
    }

    /**
     * Sends the current list reference, so a later in-place change without a copy would show up in
     * it too.
     */
    private fun emitItemsState() {
        mainScope.launch { itemsFlow.emit(jalveDorItems) }
        // The count flag fires only when the size differs from the last emitted size. For example,
        // sizes 0, 0, 1 fire on the first and third calls. Since flaggedCount starts at -1, the
        // first call always fires.
        if (jalveDorItems.size != flaggedCount) mainScope.launch { emitFlag() }
        flaggedCount = jalveDorItems.size
    }

    private fun emitItemsUpdate() {
        mainScope.launch { itemsUpdateFlow.emit(jalveDorItems) }
    }

    /**
     * Replaces the reference without emitting or saving anything. Callers do both themselves.
     */
    fun setItems(items: MutableList<JalveDorItem>) {
        jalveDorItems = items
    }

    /**
     * A shallow copy: the item objects are shared with the previous list, and only the list itself
     * is new.
     */
    private fun copyIfSnapshotted() {
        setItems(jalveDorItems.toMutableList())
    }

    /**
     * Plain items are paired by stakeId and bet builder items by pellaDexGuId, then compared by
     * equality. Builder lists are compared recursively. With duplicate keys, only the first match
     * in newItems is used.
     */
    private fun sameItems(oldItems: List<JalveDorItem>, newItems: List<JalveDorItem>): Boolean {
        // Item order is ignored, so [A, B] and [B, A] count as the same.
        if (oldItems.size != newItems.size) return false

        for (item in oldItems) {
            if (item.pellaDexItems.isEmpty()) {
                val similarItem = newItems.find { it.stakeId == item.stakeId }
                if (item != similarItem) return false
            } else {
                val similarPellaDexItem = newItems.find { it.pellaDexGuId == item.pellaDexGuId }

                if (similarPellaDexItem?.pellaDexItems?.isNotEmpty() == true) {
                    if (item != similarPellaDexItem) return false
                    if (!sameItems(similarPellaDexItem.pellaDexItems, item.pellaDexItems)) return false
                } else {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Example: a stake at 2.0 with a 15 percent boost gives 2.0 plus 0.3, which is 2.3. Bet
     * builder items return their own factor before any boost is applied.
     */
    private fun calculateFactor(item: JalveDorItem, stake: Stake?): Double {
        val baseFactor = stake?.factor ?: item.factor
        // Bet builder items keep their current factor.
        if (item.pellaDexItems.isNotEmpty()) return item.factor
        if (item.boostedPercent != 0) {
            return (baseFactor + item.boostedPercent * baseFactor / 100).formatTwoDecimals()
        }
        return baseFactor
    }

    private fun applyFactorOverride(factor: Double, item: JalveDorItem): JalveDorItem {
        // An override of zero or less keeps the current factor. oldFactor is set to 0.0 when the
        // factor is unchanged and to the override otherwise.
        val newFactor = if (factor > 0.0) factor else item.factor
        return item.copy(
            factor = newFactor + percentOf(newFactor, item.boostedPercent),
            oldFactor = if (newFactor == item.factor) 0.0 else newFactor,
        )
    }

    private fun applyFreeBetBonus(
        availableList: List<FreeBetBonusItem>?,
        freeBetItem: FreeBetSelectedItem,
        selectedFreeBet: FreeBetBonusItem,
        item: JalveDorItem,
    ): JalveDorItem {
        // Only the bonus with the chosen id is marked selected, and duplicates by id are dropped,
        // keeping the first.
        val updatedBonusList = availableList?.map { bonus ->
            bonus.copy(isBonusSelected = bonus.bonusId == selectedFreeBet.bonusId)
        }?.distinctBy { it.bonusId }

        val updatedFreeBetItem = freeBetItem.copy(
            availableFreeBetBonusList = updatedBonusList,
            freeBetErrorMessage = null,
        )

        // The stake becomes the free bet's amount, and any earlier error message is cleared.
        return item.copy(
            amount = selectedFreeBet.amount,
            freeBetItem = updatedFreeBetItem,
        )
    }

    private fun selectBonus(item: FreeBetBonusItem): FreeBetBonusItem {
        return item.copy(isBonusSelected = true)
    }

    private fun matchesBonusId(selectedBonusId: Long?, bonusItem: FreeBetBonusItem): Boolean {
        // A null id never matches, so no bonus gets selected.
        return selectedBonusId != null && bonusItem.bonusId == selectedBonusId
    }

    private fun matchesSelectedBonus(
        freeBetSelectedItem: FreeBetBonusItem?,
        newBonus: FreeBetBonusItem,
    ): Boolean {
        // With no earlier selection, nothing matches and no bonus is marked.
        return freeBetSelectedItem != null && newBonus.bonusId == freeBetSelectedItem.bonusId
    }

    // User updates are collected without further handling
    private val userSharedCollector: suspend (UserShared) -> Unit = { }

    // Emits true each time the selection count changes; replays the last one.
    private val jalveDorCountFlow = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Starts at -1 so that the first emitItemsState always sends the count flag.
     */
    private var flaggedCount = -1

    fun getJalveDorCountFlow(): SharedFlow<Boolean> = jalveDorCountFlow.asSharedFlow()

    private suspend fun updateJalvedorState(pending: PendingMegaBet?) {
        // Stores a copy of the result, or null, which clears the pending mega bet from the badge.
        jalveDorState.emit(jalveDorState.value.copy(pendingMegaBet = pending?.copy()))
    }
    private suspend fun emitFlag() {
        // With replay 1, a collector that subscribes later still gets the last true.
        jalveDorCountFlow.emit(true)
    }
}
