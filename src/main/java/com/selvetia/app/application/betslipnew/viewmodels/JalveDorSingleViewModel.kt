/*
 * Manages a single-bet slip. It reads the selected items from jalveDorManager, sums their stakes
 * and possible winnings for display, and builds and sends single, free-bet and automatic bet
 * requests through the placement contract. Max stake limits come from the max-bet contract, are
 * written back into the manager's items and published on maxBetAmountFlow and maxBetTypeFlow, and
 * each later rounding change clears the published limit. Callers register placeBetCallback before
 * placing a bet: it receives true when a request starts and false when a network error ends it,
 * while the response callback passed to each call receives the wrapped response.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.text.Editable
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.isSingleBetDisabled
import com.selvetia.app.model.PlaceAutoBetResponseModel
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.app.model.rest.data.response.MaxBetSingleResponse
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetBonusItem
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.analytics.SportAnalyticsManager
import com.selvetia.data.configs.Config
import com.selvetia.data.response.balance.SportBalance
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.jalvedor.balance.BalanceType
import maxbutton.MaxButtonState
import app.jalvedor.reference.BetPlacementContract
import app.jalvedor.reference.MaxBetAmountContract
import app.jalvedor.reference.ReferenceChecker
import app.jalvedor.reference.BonusDetailsSource
import app.fenvimex.FeatureFlags
import app.common.CurrencySymbols
import app.util4.formatGroupedDecimal
import app.util4.orZero
import app.util4.parseDoubleOrZero
import obnetro.AutoBetRange
import obnetro.createAutoBetRequest
import obnetro.createBetRequest
import obnetro.createMaxBetAmountRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * sportBalance is only read here: it supplies the tournament, real and bonus balances used when
 * resolving the max stake, and getSportBalance hands the same instance to callers.
 */
class JalveDorSingleViewModel(
    private val jalveDorUseCase: BetPlacementContract,
    private val maxBetAmountUseCase: MaxBetAmountContract,
    private val checkPairingReference: ReferenceChecker,
    private val offerMarketUseCase: BonusDetailsSource,
    val jalveDorManager: JalveDorManager2,
    private var sportBalance: MutableLiveData<SportBalance>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val sportAnalyticsManager: SportAnalyticsManager,
) : ViewModel() {

    /**
     * Stays null until setAutoJalveDorState or updateAutoJalveDorState gives it a value; while it
     * is null, onAmountTextChanged ignores all input.
     */
    private var autoJalveDorState: AutoBetRange? = null

    /**
     * Read by isPlaceBetAllowed as the selection count; it is the manager's own LiveData, not a
     * copy.
     */
    private val jalveDorCountLiveData: LiveData<Int> =
        jalveDorManager.zeroCountState

    /**
     * replay = 1 keeps the last published limit, so late collectors receive it and
     * applyMaxBetLimits can compare the next limit against it through replayCache; null means no
     * known limit.
     */
    private val maxBetAmountFlow by lazy {
        MutableSharedFlow<Double?>(replay = 1)
    }

    /**
     * Starts at MAX; as a StateFlow, setting the current value again does not notify collectors.
     */
    private val maxBetTypeFlow by lazy {
        MutableStateFlow(MaxButtonState.MAX)
    }

    init {
        // Every rounding change after the current one resets the max bet amount
        viewModelScope.launch {
            jalveDorManager.getRoundingInputFlow().drop(1).collectLatest {
                // Clearing the replayed limit makes the next all-in comparison in
                // applyMaxBetLimits start fresh.
                maxBetAmountFlow.emit(null)
                // autoBetResultFlow has no replay, so this true is lost if nobody is collecting at
                // that moment.
                autoBetResultFlow.emit(true)
            }
        }
    }

    private val autoBetResultFlow by lazy {
        MutableSharedFlow<Boolean>()
    }

    /**
     * A selected free-bet item replaces the list: with amounts 10 and 5 and a free-bet item of 10
     * the sum is 10, and without it the sum is 15. Null amounts count as zero.
     */
    private fun sumBetAmounts(
        jalveDorItems: List<JalveDorItem> = jalveDorManager.getJalveDorItems(),
        freeBetSelected: JalveDorItem? = null
    ): Double {
        val sum = when {
            freeBetSelected != null -> {
                freeBetSelected.amount.orZero()

            }
            else -> {
                jalveDorItems.sumOf { jalveDorItem ->
                    jalveDorItem.amount.orZero()
                }
            }
        }

        return sum
    }

    /**
     *      Area for Livedata, StateFlow and SharedFlow
     */

    private var placeBetCallback: ((Any?) -> Unit)? = null

    /**
     * Auto-bet stake, set by setAutoBetAmount and copied onto every item by applyAutoBetAmount.
     */
    private var betAmount: Double = 0.0

    /**
     *      Area for Getters
     */
    fun getJalveDorItems(): List<JalveDorItem> {
        return jalveDorManager.getJalveDorItems()
    }

    /**
     * The public val jalveDorManager already yields a JVM getter named getJalveDorManager, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("getJalveDorManager2")
    fun getJalveDorManager(): JalveDorManager2 {
        return jalveDorManager
    }

    fun getAutoJalveDorState(): AutoBetRange? {
        return autoJalveDorState
    }

    fun getAutoBetAmount(): Double {
        return betAmount
    }

    fun getJalveDorCountLiveData(): LiveData<Int> {
        return jalveDorCountLiveData
    }

    fun getMaxBetTypeFlow(): StateFlow<MaxButtonState> {
        return maxBetTypeFlow.asStateFlow()
    }

    fun getMaxBetAmountFlow(): SharedFlow<Double?> {
        return maxBetAmountFlow
    }

    fun getAutoBetResultFlow(): SharedFlow<Boolean> {
        return autoBetResultFlow
    }

    fun getPlaceBetCallback(): ((Any?) -> Unit)? {
        return placeBetCallback
    }

    fun getSportBalance(): MutableLiveData<SportBalance> {
        return sportBalance
    }

    fun trackLoginClick(pageName: String) {
        casinoAnalyticsManager.onLoginClickEvent(pageName, "Jalvedor")
    }

    /**
     * For a tournament wallet the tournament balance, which may be null, is published as the limit
     * with no server call. Otherwise each limits list emitted by the contract goes to
     * applyMaxBetLimits. Exceptions are printed by the handler and nothing is published for them.
     */
    fun getMaxBetAmount(
        betAmount: Double,
        agreeArgumentChanges: Boolean,
        factorChangesHigher: Boolean,
        agreeFactorChanges: Boolean,
        walletType: BalanceType,
        itemList: List<JalveDorItem> = emptyList()
    ): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            if (walletType == BalanceType.Tournament) {
                maxBetAmountFlow.emit(sportBalance.value?.tournamentBalance)
                return@launch
            }
            val request = createMaxBetAmountRequest(
                betAmount,
                JalveDorBetType.Single.serverType,
                agreeFactorChanges,
                factorChangesHigher,
                agreeArgumentChanges,
                itemList,
                walletType
            )
            maxBetAmountUseCase.fetchMaxBetAmountFallback(request)
                .collect { limits ->
                    applyMaxBetLimits(limits)
                }
        }
    }

    private fun applyMaxBetLimits(limits: List<MaxBetSingleResponse>) {
        // The mutable copy is edited in place and then handed back through setItemsDirect.
        val jalveDorItems = jalveDorManager.getJalveDorItems().toMutableList()
        // If either the limits or the items are empty, neither the items nor the published flows
        // change.
        if (limits.isNotEmpty() && jalveDorItems.isNotEmpty()) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                } + Dispatchers.IO
            ) {
                autoBetResultFlow.emit(true)
                // With several items each one takes the limit whose stakeId matches its own, and
                // items without a match keep their old maxBetAmount. In this branch nothing is
                // emitted on maxBetAmountFlow or maxBetTypeFlow.
                if (jalveDorItems.size > 1) {
                    jalveDorItems.forEachIndexed { index, jalveDorItem ->
                        val response = limits.firstOrNull { it.stakeId == jalveDorItem.stakeId }
                        if (response != null) {
                            jalveDorItems[index] = jalveDorItem.copy(maxBetAmount = response.limit.orZero())
                        }
                    }
                    jalveDorManager.setItemsDirect(jalveDorItems)
                    return@launch
                }
                // With one item, the first limit is used whatever its stakeId.
                val jalveDorItem = jalveDorItems.first()
                val limit = limits.firstOrNull()?.limit.orZero()
                // A Bonus wallet is compared with the bonus balance; every other wallet, null
                // included, is compared with the real balance.
                val balance = when (jalveDorManager.getWalletTypeFlow().value) {
                    BalanceType.Real -> sportBalance.value?.balance.orZero()
                    BalanceType.Bonus -> sportBalance.value?.bonusBalance.orZero()
                    else -> sportBalance.value?.balance.orZero()
                }
                val lastMaxBetAmount = maxBetAmountFlow.replayCache.firstOrNull().orZero()
                // With all-in enabled a repeated limit above the balance is capped to the balance
                val maxBetAmount =
                    if (Config.isAllinEnabled && limit > balance && lastMaxBetAmount == limit) balance else limit
                jalveDorManager.setItemsDirect(mutableListOf(jalveDorItem.copy(maxBetAmount = maxBetAmount)))
                maxBetAmountFlow.emit(maxBetAmount)
                // The button state is worked out from the raw server limit, not from the capped
                // amount.
                maxBetTypeFlow.emit(jalveDorManager.resolveMaxButtonState(limit, maxBetTypeFlow.value))
            }
        }
    }

    fun getTotalAmountText(): String {
        var totalAll = 0.0
        jalveDorManager.getJalveDorItems().forEach {
            totalAll += it.amount.orZero()
        }
        // No stake at all gives "0" with the currency code; any other total is grouped with
        // Config.currencyRounding.
        if (totalAll == 0.0) {
            return "0 ${CurrencySymbols.getCurrencyCode()}"
        }
        var total = 0.0
        jalveDorManager.getJalveDorItems().forEach {
            total += it.amount.orZero()
        }
        return "${total.formatGroupedDecimal(Config.currencyRounding)} ${CurrencySymbols.getCurrencyCode()}"
    }

    fun getTotalWinningsText(): String {
        val totalWinnings = getTotalWinnings()
        // Winnings of zero or less show as "0"; positive values use the current rounding input,
        // not Config.currencyRounding.
        val winningsText = if (totalWinnings > 0.0) {
            totalWinnings.formatGroupedDecimal(jalveDorManager.getRoundingInputFlow().value)
        } else {
            "0"
        }
        // A tournament wallet shows the number alone, with no currency code.
        if (jalveDorManager.getWalletTypeFlow().value == BalanceType.Tournament) {
            return winningsText
        }
        return "$winningsText ${CurrencySymbols.getCurrencyCode()}"
    }

    /** Only restricted events are left: the host screen shows the info sheet. */
    fun showRestrictedEventsWarning() {
        jalveDorManager.requestInfoSheet()
    }

    fun hasBettableItems(): Boolean {
        val items = jalveDorManager.getJalveDorItems()
        if (items.isEmpty()) return false
        // True when at least one item is neither an offer market nor a restricted event.
        return items.any { !it.isOfferMarket && !it.isRestrictedEvent }
    }

    fun placeAutoBet(
        maxFactor: Double,
        minFactor: Double,
        isAutoBetOnlyPreMatch: Boolean,
        placeBetResponseNew: ((Any?) -> Unit)?
    ) {
        // Runs on the main thread before the coroutine is launched, so the caller learns a request
        // has started before any network work.
        placeBetCallback?.invoke(true)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            // The total includes every item, but when there is more than one item only those with
            // a positive amount are sent. For example, amounts 10 and 0 give a total of 10 and a
            // request with only the first item.
            val totalAmount: Double = sumBetAmounts(jalveDorManager.getJalveDorItems())
            val jalveDorItems = if (jalveDorManager.getJalveDorItems().size > 1) {
                jalveDorManager.getJalveDorItems().filter { jalveDorItem ->
                    jalveDorItem.amount.orZero() > 0.0
                }
            } else {
                jalveDorManager.getJalveDorItems()
            }
            val autoBetRequest = createAutoBetRequest(
                maxFactor,
                minFactor,
                totalAmount,
                isAutoBetOnlyPreMatch,
                jalveDorItems
            )

            val autoBetResponseFlow = jalveDorUseCase.placeAutoBet(autoBetRequest)

            autoBetResponseFlow
                .catchNetworkError {
                    // On a network error only placeBetCallback hears of it; placeBetResponseNew is
                    // not called.
                    placeBetCallback?.invoke(false)
                }
                .collect {
                    placeBetResponseNew?.invoke(PlaceAutoBetResponseModel(it, autoBetRequest))
                }
        }
    }

    fun placeSingleBet(
        betType: Int,
        agreeArgumentChanges: Boolean,
        factorChangesHigher: Boolean,
        agreeFactorChanges: Boolean,
        placeBetResponseNew: ((Any?) -> Unit)?,
        freeBetBonusNotExist: () -> Unit
    ) {
        val jalveDorItems = jalveDorManager.getJalveDorItems()

        // Only the first checked free-bet item counts; any others are ignored.
        val freeBetItem = jalveDorItems.firstOrNull { it.freeBetItem.isChecked }

        // A free bet sends that one item. Otherwise a multi-item slip drops zero-stake items, and
        // a one-item slip is sent as it is.
        val probableJalveDorItems = jalveDorItems.let {
             when {
                freeBetItem != null -> listOf (freeBetItem)
                 it.size > 1 -> it.filter { jalveDorItem ->
                     jalveDorItem.amount.orZero() > 0.0
                 }
                 else -> it
             }
        }

        // Offer-market and restricted items are removed after the choice above, so a free-bet item
        // that is restricted leaves validItems empty.
        val validItems = probableJalveDorItems.filter {
            !it.isOfferMarket && !it.isRestrictedEvent
        }

        // A free bet always uses the Bonus wallet; otherwise a null wallet from the manager
        // becomes AutoCalculate.
        val walletType = when (freeBetItem) {
            null -> {
                jalveDorManager.getWalletTypeFlow().value ?: BalanceType.AutoCalculate
            }
            else -> BalanceType.Bonus
        }

        placeBetCallback?.invoke(true)

        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // With a free-bet item the total is its amount even if validItems filtered it out, and
            // possible winnings cover every item in the manager, not just validItems.
            val totalAmount: Double = sumBetAmounts(validItems, freeBetItem)
            val totalWinnings = getTotalWinnings()

            val model = createBetRequest(
                walletType = walletType,
                agreeArgumentChanges = agreeArgumentChanges,
                agreeFactorChanges = agreeFactorChanges,
                isBatch = false,
                totalAmount = totalAmount,
                betType = betType,
                factorChangesHigher = factorChangesHigher,
                jalveDorItems = validItems,
                possibleWin = totalWinnings,
                bonusId = (freeBetItem?.freeBetItem?.selectedItem?.bonusId)
            )

            jalveDorUseCase.placeBet(model)
                .catchNetworkError {
                    placeBetCallback?.invoke(false)
                }
                .collect {
                    placeBetResponseNew?.invoke(PlaceBetResponseModel(it, model))
                    sportAnalyticsManager.onPlaceBetSuccessEvent(
                        walletType.name,
                        betType,
                        agreeFactorChanges,
                        agreeArgumentChanges,
                        (it.data as PlaceBetResponseNew).orderNumber
                    )
                    if (it.message == "BONUS_NOT_EXISTS") {
                        // The rest of the collector runs on Dispatchers.IO, so this call is moved
                        // to the main thread.
                        withContext(Dispatchers.Main) {
                            freeBetBonusNotExist.invoke()
                        }
                    }
                }
        }
    }

    fun getTotalWinnings(): Double {
        var totalWinnings = 0.0
        jalveDorManager.getJalveDorItems().forEach {
            // Example: factor 2.5 and amount 10 give 25; with a free bet the stake is subtracted,
            // giving 15.
            var betsItemTotal = it.factor * it.amount.orZero()
            if (it.freeBetItem.isChecked) {
                betsItemTotal -= it.amount.orZero()
            }
            totalWinnings += betsItemTotal
        }
        return totalWinnings
    }

    fun removeJalveDorItem(jalveDorItem: JalveDorItem) {
        jalveDorManager.removeBetItem(jalveDorItem)
    }

    fun applyAutoBetAmount() {
        jalveDorManager.setAmountForAll(betAmount)
    }

    fun setAutoJalveDorState(autoJalveDorState: AutoBetRange?) {
        this.autoJalveDorState = autoJalveDorState
    }

    fun selectFreeBet(jalveDorItem: JalveDorItem, selectedItem: FreeBetBonusItem?) {
        // The error state is read before selecting, so revalidation runs only when the item
        // already had an error message.
        val isFreeBetValidated = jalveDorItem.freeBetItem.freeBetErrorMessage.isNullOrEmpty()
        // A null selection leaves the current free-bet choice unchanged.
        if (selectedItem != null) {
            jalveDorManager.selectFreeBet(jalveDorItem, selectedItem)
        }
        if (!isFreeBetValidated) {
            jalveDorManager.validateFreeBetSelection()
        }
    }

    fun setAutoBetAmount(amount: Double) {
        betAmount = amount
    }

    fun setPlaceBetCallback(callback: ((Any?) -> Unit)?) {
        placeBetCallback = callback
    }

    /**
     *       On Text changed methods
     */
    fun onAmountTextChanged(isSelectFrom: Boolean, text: Editable?) {
        // Spaces are removed and commas become dots, so "1 234,5" parses as 1234.5; null or
        // unparseable text gives 0.0.
        val doubleValue = text?.toString()
            ?.trim()
            ?.replace(',', '.')
            ?.replace(" ", "")
            ?.toDoubleOrNull() ?: 0.0
        autoJalveDorState?.let { auto ->
            if (isSelectFrom) {
                updateAutoJalveDorState(
                    auto.copy(
                        minOdd = doubleValue
                    )
                )
            } else {
                updateAutoJalveDorState(
                    auto.copy(
                        maxOdd = doubleValue,
                    )
                )
            }
        }
    }

    fun updateAutoJalveDorState(autoJalveDorState: AutoBetRange?) {
        // A null argument is ignored, unlike setAutoJalveDorState, which stores null.
        autoJalveDorState?.apply {
            this@JalveDorSingleViewModel.autoJalveDorState = this
        }
    }

    /**
     * Called with no limit, the manager resolves the button state from its own data, and the
     * result is written directly into the StateFlow.
     */
    fun requestMaxBetType(): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // Without arguments the state is worked out by jalveDorManager alone, unlike the
            // limit-based call in applyMaxBetLimits.
            maxBetTypeFlow.value = jalveDorManager.resolveMaxButtonState()
        }
    }

    fun checkOfferMarkets() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // The request is collected only so that it runs; emitted values are not used here and
            // network errors end it with no callback.
            offerMarketUseCase.fetchOfferMarkets(jalveDorManager.getJalveDorItems())
                .catchNetworkError {

                }
                .collect {

                }
        }
    }

    fun checkPairingReferences() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // Same pattern as checkOfferMarkets: the check runs for the current items, and nothing
            // here reacts to its values or network errors.
            checkPairingReference.checkReferences(jalveDorManager.getJalveDorItems())
                .catchNetworkError {

                }
                .collect {

                }
        }
    }

    fun isPlaceBetAllowed(): Boolean {
        val selectionCount = getJalveDorCountLiveData().value
        // Read as (count != 0 && no bettable items) || flags off. A null count also counts as
        // non-zero, so a slip holding only restricted or offer items, or any slip while
        // FeatureFlags is off, returns true before any other check.
        if (selectionCount != 0 && hasBettableItems().not() || FeatureFlags.isEnabled().not()) return true
        val jalveDorItems = getJalveDorItems()
        val isTournamentWallet = jalveDorManager.isTournamentWallet()
        if (jalveDorItems.isEmpty()) return false
        // When every item is disabled for single bets under the current wallet and slip type,
        // placing is refused.
        if (jalveDorItems.all { item ->
                item.isSingleBetDisabled(isTournamentWallet, jalveDorManager.jalveDorType)
            }) return false
        // Items with old arguments allow placing whatever the stakes are.
        if (jalveDorManager.hasOldArgumentItems()) return true

        val freeBetItem = jalveDorItems.firstOrNull { it.freeBetItem.isChecked }
        // A checked free-bet item decides alone: it must have no error message, not be disabled
        // and have a positive amount.
        if (freeBetItem != null) {
            val isFreeBetValidated = freeBetItem.freeBetItem.freeBetErrorMessage.isNullOrEmpty()
            if (isFreeBetValidated && !freeBetItem.isSingleBetDisabled(isTournamentWallet, jalveDorManager.jalveDorType)) {
                val betAmount = freeBetItem.amount.orZero()
                return betAmount > 0.0
            } else {
                return false
            }
        }

        // Without a free bet, one enabled item with a positive stake is enough.
        return jalveDorItems.any { jalveDorItem ->
            val amount = jalveDorItem.amount.orZero()
            amount > 0.0 && !jalveDorItem.isSingleBetDisabled(isTournamentWallet, jalveDorManager.jalveDorType)
        }
    }

    fun sumAmountText(amountText: String, favoriteAmount: Double): String {
        // Example: "1.5" plus 2.0 gives "3.5", 1.0 plus 2.0 gives "3", and 100 stays "100" because
        // toPlainString avoids the exponent form that stripTrailingZeros produces.
        return (amountText.parseDoubleOrZero() + favoriteAmount)
            .toBigDecimal()
            .stripTrailingZeros()
            .toPlainString()
    }
}
