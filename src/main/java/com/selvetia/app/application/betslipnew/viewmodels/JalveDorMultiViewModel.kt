/*
 * Backs a multi-bet slip screen: the stake lives in a one-slot replaying shared flow and the
 * max-button state in a state flow, both fed from user input and from max-bet lookups. Bet and
 * auto-bet placement build requests from the items and free-bet selection held by jalveDorManager.
 * They run on IO and hand each response back through caller callbacks. The shared loadingCallback
 * is raised when a placement starts. Rule and market lookups run fire-and-forget, so their
 * failures are only printed.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import android.text.Editable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import obnetro.AutoBetRange
import obnetro.createAutoBetRequest
import obnetro.createBetRequest
import obnetro.createMaxBetAmountRequest
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.isTalsaVoDisabled
import com.selvetia.app.model.PlaceAutoBetResponseModel
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusInfoForShare
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetBonusItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.Config
import com.selvetia.data.response.balance.SportBalance
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maxbutton.MaxButtonState
import app.fenvimex.FeatureFlags
import app.jalvedor.reference.BetPlacementContract
import app.jalvedor.reference.BonusRulesContract
import app.jalvedor.reference.MaxBetAmountContract
import app.jalvedor.reference.BonusDetailsSource
import app.jalvedor.reference.ReferenceChecker
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.longOrZero
import app.util4.parseDoubleOrZero
import app.util4.sanitizeDecimalInput
import app.jalvedor.balance.BalanceType

class JalveDorMultiViewModel(
    private val jalveDorUseCase: BetPlacementContract,
    private val bonusRuleUseCase: BonusRulesContract,
    private val checkPairingReference: ReferenceChecker,
    private val offerMarketUseCase: BonusDetailsSource,
    val jalveDorManager: JalveDorManager2,
    private val maxBetAmountUseCase: MaxBetAmountContract,
    val sportBalance: MutableLiveData<SportBalance>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager
) : ViewModel() {

    /**
     * Invoked with true when a bet or auto bet starts, and with false from the catchNetworkError
     * block of those requests.
     */
    var loadingCallback: ((Boolean) -> Unit)? = null
    /**
     * Last sanitized stake from updateInputAmount; it is the auto-bet stake and must be above 0
     * for canPlaceBet to pass its final check.
     */
    var currentFactor: Double = 0.0
    /**
     * Only ever replaced by a non-null value through updateAutoBetState; onAmountTextChanged edits
     * it only once it is set.
     */
    var autoBetState: AutoBetRange? = null

    val betCountLiveData = jalveDorManager.zeroCountState
    val selectedStakeLiveData = jalveDorManager.negativeCountState

    /**
     * Replay of 1 keeps the latest amount in replayCache, which placeTournamentBet reads back;
     * null is emitted to clear the field.
     */
    val amountFlow: MutableSharedFlow<Double?> by lazy { createAmountFlow() }
    private val maxBetStateFlow: MutableStateFlow<MaxButtonState> by lazy { createMaxBetStateFlow() }

    /**
     * checkJalveDorEmpty runs before the rounding collector starts, so bonus rules are requested
     * as soon as the view model exists.
     */
    init {
        checkJalveDorEmpty()

        viewModelScope.launch {
            // drop(1) skips the rounding value present at start, so only later precision changes
            // clear the amount; collectLatest drops a pending emit if rounding changes again.
            jalveDorManager.roundingInputState.drop(1).collectLatest {
                amountFlow.emit(null)
            }
        }
    }

    val maxBetSharedFlow: StateFlow<MaxButtonState> get() = maxBetStateFlow.asStateFlow()

    val amountStateFlow: SharedFlow<Double?> get() = amountFlow

    private fun createAmountFlow(): MutableSharedFlow<Double?> {
        return MutableSharedFlow<Double?>(1)
    }

    private fun createMaxBetStateFlow(): MutableStateFlow<MaxButtonState> {
        return MutableStateFlow(MaxButtonState.MAX)
    }

    private fun findTalsaVoDayId(): Int {
        // An id is sent only for a TalsaVoOfTheDay rule. Every other case sends 0.
        return if (jalveDorManager.bonusRule?.type == NewSportBonusType.TalsaVoOfTheDay) {
            jalveDorManager.talsaVoOfTheDay?.id ?: 0
        } else {
            0
        }
    }

    /**
     * Loads bonus rules only when the list is still empty; with the flag off the list becomes an
     * empty ArrayList instead.
     */
    private fun checkJalveDorEmpty() {
        if (jalveDorManager.extraItems.isEmpty()) {
            if (FeatureFlags.isEnabled()) {
                viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                } + Dispatchers.IO) {
                    // Each emission replaces the whole list, so the last emitted list wins.
                    bonusRuleUseCase.fetchBonusRules().collect { extraList ->
                        jalveDorManager.extraItems = extraList
                    }
                }
            } else {
                jalveDorManager.extraItems = ArrayList()
            }
        }
    }

    fun refreshJalveDor() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // Emitted values are discarded; only running the flow matters here.
            offerMarketUseCase.fetchOfferMarkets(jalveDorManager.jalveDorItems).collect { }
        }
    }

    /**
     * Returns the launched Job; the state is computed on IO from the manager with no limit
     * argument.
     */
    fun refreshMaxBet() = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO
    ) {
        maxBetStateFlow.emit(jalveDorManager.resolveMaxButtonState())
    }

    fun trackLoginClick(pageName: String) {
        casinoAnalyticsManager.onLoginClickEvent(pageName, "Jalvedor")
    }

    fun placeTournamentBet(betAmount: Double,
                           agreeArgumentChanges: Boolean,
                           factorChangesHigher: Boolean,
                           agreeFactorChanges: Boolean,
                           walletType: BalanceType) = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO
    ) {
        // A tournament wallet skips the server lookup: its balance, or 0.0 when no balance is
        // loaded, becomes the amount.
        if (walletType == BalanceType.Tournament) {
            amountFlow.emit(sportBalance.value?.tournamentBalance ?: 0.0)
            return@launch
        }

        val requester = createMaxBetAmountRequest(
            betAmount,
            JalveDorBetType.Multi.serverType,
            agreeFactorChanges,
            factorChangesHigher,
            agreeArgumentChanges,
            jalveDorManager.jalveDorItems, walletType
        )
        this@JalveDorMultiViewModel.maxBetAmountUseCase.fetchMaxBetAmount(requester).collect { multiMaxBet ->
            if (multiMaxBet.limit <= 0.0)
                return@collect

            // Bonus balance is used only when the wallet flow says Bonus; any other wallet,
            // including null, uses the main balance.
            val balance = if (jalveDorManager.getWalletTypeFlow().value == BalanceType.Bonus) {
                sportBalance.value?.bonusBalance.doubleOrZero()
            } else {
                sportBalance.value?.balance.doubleOrZero()
            }
            // The amount currently shown, taken from the replay slot.
            val currentAmount = amountFlow.replayCache.firstOrNull().doubleOrZero()

            var maxBet = multiMaxBet.limit
            // check isAllinEnabled
            if (Config.isAllinEnabled && maxBet > balance && currentAmount == maxBet) {
                maxBet = balance
            }

            amountFlow.emit(maxBet)
            val newBetState =
                jalveDorManager.resolveMaxButtonState(multiMaxBet.limit, maxBetStateFlow.value)
            maxBetStateFlow.emit(newBetState)
        }
    }

    fun placeAutoBet(
        maxFactor: Double,
        minFactor: Double,
        isAutoBetOnlyPreMatch: Boolean,
        placeBetResponseNew: ((PlaceAutoBetResponseModel?) -> Unit)?
    ) {
        loadingCallback?.invoke(true)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // The stake comes from currentFactor, not from a parameter, so updateInputAmount must
            // have run first.
            val requestModel = createAutoBetRequest(
                maxFactor = maxFactor,
                minFactor = minFactor,
                stake = currentFactor, onlyPreMatch = isAutoBetOnlyPreMatch,
                jalveDorItems = jalveDorManager.jalveDorItems
            )

            jalveDorUseCase.placeAutoBet(
                requestModel
            ).catchNetworkError {
                loadingCallback?.invoke(false)
            }.collect {
                // Each emission goes to the callback together with the request that produced it.
                Log.e("placeau", it.body().toString())
                placeBetResponseNew?.invoke(PlaceAutoBetResponseModel(it, requestModel))
            }
        }
    }

    fun placeBetWithBonus(
      betAmount: Double, betType: Int, agreeArgumentChanges: Boolean, factorChangesHigher:
      Boolean, agreeFactorChanges: Boolean, placeBetResponseNew: ((PlaceBetResponseModel?) ->
      Unit)?, possibleWin: Double?, bonusFactor: Double?, bonusInfoForShareList: List<BonusInfoForShare>,
      freeBetBonusNotExist: () -> Unit
    ) {
        // A checked free bet forces the bonus wallet. Otherwise the wallet flow value is used,
        // with AutoCalculate when it is null. This is read on the caller's thread before
        // launching.
        val walletType: BalanceType = when {
            jalveDorManager.freeBetSelection.isChecked -> BalanceType.Bonus
            else -> {
                jalveDorManager.getWalletTypeFlow().value ?: BalanceType.AutoCalculate
            }
        }

        loadingCallback?.invoke(true)
        viewModelScope.launch(
          CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val model = createBetRequest(
                walletType,
                agreeArgumentChanges,
                agreeFactorChanges,
                false,
                betAmount,
                betType,
                jalveDorManager.bonusRule?.type?.ordinal.intOrZero(),
                factorChangesHigher,
                jalveDorItems = jalveDorManager.jalveDorItems,
                possibleWin = possibleWin,
                talsaVoOfTheDayId = findTalsaVoDayId(),
                bonusFactor = bonusFactor,
                bonusInfo = bonusInfoForShareList,
                bonusId = jalveDorManager.freeBetSelection.getSelectedBonusId()
            )

            jalveDorUseCase.placeBet(model).catchNetworkError {
                loadingCallback?.invoke(false)
            }.collect {
                // The callback runs on the IO thread; only the missing-bonus callback is switched
                // to Main.
                placeBetResponseNew?.invoke(PlaceBetResponseModel(it, model))

                if (it.message == "BONUS_NOT_EXISTS") {
                    withContext(Dispatchers.Main) { freeBetBonusNotExist.invoke() }
                }
            }
        }
    }

    /**
     * A null state is ignored, so the previous range is kept.
     */
    fun updateAutoBetState(autoJalveDorState: AutoBetRange?) {
        autoJalveDorState?.let {
            this@JalveDorMultiViewModel.autoBetState = it
        }
    }

    fun applyFreeBetBonus(item: FreeBetBonusItem?) {
        // The bonus whose id matches item is marked selected and every other one cleared. A null
        // item unchecks the free bet and compares ids against the longOrZero result.
        jalveDorManager.freeBetSelection = jalveDorManager.freeBetSelection.copy(
          isChecked =  item != null,
            availableFreeBetBonusList =  jalveDorManager.freeBetSelection.availableFreeBetBonusList?.map {
                it.copy(
                    isBonusSelected = it.bonusId == item?.bonusId.longOrZero()
                )
            }
        )
        // Selecting a bonus copies its amount into the stake, which goes through the same rounding
        // as typed input.
        if (jalveDorManager.freeBetSelection.selectedItem != null) {
            updateInputAmount(inputAmount = jalveDorManager.freeBetSelection.selectedItem?.amount.toString())
        }
    }

    fun updateInputAmount(inputAmount: String?) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            // Input is trimmed to the rounding precision. A null or empty input gives 0.0. On the
            // main thread, so that the amounts follow in the order they were typed.
            val amount = inputAmount?.sanitizeDecimalInput(
                jalveDorManager.roundingInputState.value.toInt()
            )
                ?.toDoubleOrNull() ?: 0.0

            // Set before emitting so canPlaceBet and placeAutoBet see the same value that
            // collectors receive.
            currentFactor = amount
            amountFlow.emit(amount)
        }
    }

    fun onAmountTextChanged(
        isSelectFrom: Boolean,
        text: Editable?
    ) {
        // Spaces are removed and a comma becomes a dot, so " 1 234,5 " gives 1234.5; null or
        // unparsable text gives 0.0.
        val increasedValue = text?.toString()?.trim()?.replace(',', '.')
            ?.replace(" ", "")?.toDoubleOrNull() ?: 0.0
        autoBetState?.let {
            // isSelectFrom picks minOdd. Otherwise the value goes to maxOdd.
            if (isSelectFrom)
                updateAutoBetState(
                    it.copy(
                        minOdd = increasedValue
                    )
                )
            else
                updateAutoBetState(
                    it.copy(
                        maxOdd = increasedValue
                    )
                )
        }
    }

    /**
     * Returns what calculateBonus gives for the total.
     */
    fun getBetsForTotal(
        totalAmount: Double, isTournamentWallet:
        Boolean
    ) = jalveDorManager.calculateBonus(totalAmount)

    /**
     * Returns true early when the bet count is not 0 or the feature flag is off. Otherwise a
     * single disabled item blocks the bet. Example: with no disabled or old items, an unchecked
     * free bet and currentFactor 0, it returns false; at 5.0 it returns true.
     */
    fun canPlaceBet(): Boolean {
        if (betCountLiveData.value != 0 || !FeatureFlags.isEnabled()) {
            return true
        }
        val wallet = jalveDorManager.isTournamentWallet()
        val betDisable = jalveDorManager.jalveDorItems.any {
            isTalsaVoDisabled(
                it,
                wallet,
                jalveDorManager.jalveDorType
            )
        }
        // Old argument items allow placing regardless of the free-bet error or stake.
        if (!betDisable && jalveDorManager.hasOldArgumentItems()) {
            return true
        }
        // A free-bet error counts only while the free bet is checked.
        val hasFreeBetError = jalveDorManager.freeBetSelection.isChecked &&
            !jalveDorManager.freeBetSelection.freeBetErrorMessage.isNullOrEmpty()
        return !betDisable && !hasFreeBetError && currentFactor > 0.0
    }

    fun fetchMaxBetAmount() {
        // Runs the reference check on the slip items; network errors and emitted values are both
        // ignored.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO
        ) {
            checkPairingReference
                .checkReferences(jalveDorManager.jalveDorItems)
                .catchNetworkError { }.collect { }
        }
    }

    fun sumAmounts(amountText: String, favoriteAmount: Double): String {
        val amount = amountText.parseDoubleOrZero()
        // Double to BigDecimal goes through its decimal string, then trailing zeros are stripped
        // and the result is printed without an exponent. "10" plus 5.0 gives "15", "10.50" plus
        // 5.0 gives "15.5", and 1.0E7 prints as "10000000".
        return (amount + favoriteAmount).toBigDecimal().stripTrailingZeros().toPlainString()
    }
}
