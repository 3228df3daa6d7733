/*
 * Backs the system-bet slip screen: it computes the maximum stake, places the bet, refreshes offer
 * and reference data for the slip items and estimates the winnings. The slip items, wallet type
 * and system configuration are read from jalveDorManager each time they are needed. The max stake
 * is published through a replaying shared flow that is reset to null whenever the slip count
 * changes. The max-button state lives in a separate state flow. placeBet reports progress through
 * a loading callback that must be registered beforehand with setLoadingCallback.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.isTalsaVoDisabled
import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.Config
import com.selvetia.data.response.balance.SportBalance
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.jalvedor.reference.BetPlacementContract
import app.jalvedor.reference.MaxBetAmountContract
import app.jalvedor.reference.BonusDetailsSource
import app.jalvedor.reference.ReferenceChecker
import app.jalvedor.balance.BalanceType
import app.fenvimex.FeatureFlags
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
import maxbutton.MaxButtonState
import obnetro.createBetRequest
import obnetro.createMaxBetAmountRequest
import app.util4.orZero

class JalveDorSystemViewModel(
    private val jalveDorUseCase: BetPlacementContract,
    private val checkPairingReference: ReferenceChecker,
    private val offerMarketUseCase: BonusDetailsSource,
    val jalveDorManager: JalveDorManager2,
    private val userSharedObservable: StateFlow<*>,
    private val sportBalance: MutableLiveData<SportBalance>,
    private val maxBetAmountUseCase: MaxBetAmountContract,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
) : ViewModel() {

    /**
     * Receives true when a bet request starts and false from the error branch of that request; the
     * shown code never passes null.
     */
    private var loadingCallback: ((Boolean?) -> Unit)? = null
    /**
     * Stays 0.0 until setPendingAmount is called, so isButtonEnabled rejects the bet on the amount
     * check until then.
     */
    private var pendingAmount: Double = 0.0
    private val selectionCount = jalveDorManager.zeroCountState
    private val negativeCount = jalveDorManager.negativeCountState
    private val maxBetFlow = MutableSharedFlow<Double?>(replay = 1)
    /**
     * Starts at MAX; it is emitted to after each positive limit and on onMaxButtonPublish.
     */
    val maxButtonState by lazy {
        MutableStateFlow(MaxButtonState.MAX)
    }

    val maxBetAmountFlow: SharedFlow<Double?>
        get() = maxBetFlow

    val maxButtonStateFlow: StateFlow<MaxButtonState>
        get() = maxButtonState.asStateFlow()

    init {
        viewModelScope.launch {
            // Clear the cached max bet amount whenever the bet slip count changes after its first value
            jalveDorManager.getJalveDorCountFlow().drop(1).collectLatest {
                // The null also makes the next fetch see a previous max of 0, so the all-in cap is
                // not applied on the first fetch after a count change.
                maxBetFlow.emit(null)
            }
        }
    }

    fun onLoginClick(pageName: String) {
        casinoAnalyticsManager.onLoginClickEvent(pageName, "Jalvedor")
    }

    fun maxBetAmount(
        betAmount: Double,
        agreeArgumentChanges: Boolean,
        factorChangesHigher: Boolean,
        agreeFactorChanges: Boolean,
        walletType: BalanceType
    ): Job {
        // Failures are only printed; maxBetFlow keeps its previous value.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        return viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            // A tournament wallet sends no request and emits the tournament balance, or 0.0 when
            // no balance has been loaded.
            if (walletType == BalanceType.Tournament) {
                maxBetFlow.emit(getSportBalance().value?.tournamentBalance ?: 0.0)
                return@launch
            }
            val jalveDorItemRequest = jalveDorManager.getJalveDorItems()
            val request = createMaxBetAmountRequest(
                betAmount,
                JalveDorBetType.System.serverType,
                agreeFactorChanges,
                factorChangesHigher,
                agreeArgumentChanges,
                jalveDorItemRequest,
                walletType
            )
            maxBetAmountUseCase.fetchMaxBetAmount(request).collect {
                val maxAvailableAmount = it.limit
                // A zero or negative limit is skipped, so neither the max stake nor the button
                // state changes for that emission.
                if (maxAvailableAmount <= 0.0) return@collect

                // The wallet type comes from the manager at collect time, not from the walletType
                // parameter. Any value that is not Real or Bonus uses the real balance.
                val userBalance = when (jalveDorManager.getWalletTypeFlow().value as? BalanceType) {
                    BalanceType.Real -> getSportBalance().value?.balance.orZero()
                    BalanceType.Bonus -> getSportBalance().value?.bonusBalance.orZero()
                    else -> getSportBalance().value?.balance.orZero()
                }
                val lastMaxAmount = maxBetFlow.replayCache.firstOrNull().orZero()

                // All-in: cap at the balance only when the limit is unchanged since the last emission
                val calculatedMaxBet =
                    if (Config.isAllinEnabled && maxAvailableAmount > userBalance && lastMaxAmount == maxAvailableAmount)
                        userBalance
                    else
                        maxAvailableAmount

                maxBetFlow.emit(calculatedMaxBet)
                // The button state is resolved from the raw limit, not from the balance-capped
                // amount.
                maxButtonState.emit(jalveDorManager.resolveMaxButtonState(maxAvailableAmount, maxButtonState.value))
            }
        }
    }

    fun placeBet(
        betAmount: Double,
        betType: Int,
        agreeArgumentChanges: Boolean,
        factorChangesHigher: Boolean,
        agreeFactorChanges: Boolean,
        placeBetResponseNew: ((PlaceBetResponseModel) -> Unit)?,
        possibleWin: Double?,
    ) {
        // Loading is switched on before the request is built; the shown success path does not
        // switch it off again.
        loadingCallback?.invoke(true)
        val tmp = jalveDorManager.getJalveDorItems()
        val selectedBalanceType = jalveDorManager.getWalletTypeFlow().value
        val request = createBetRequest(
            selectedBalanceType as? BalanceType ?: BalanceType.AutoCalculate,
            agreeArgumentChanges,
            agreeFactorChanges,
            false,
            betAmount,
            betType,
            factorChangesHigher = factorChangesHigher,
            systemTypeNumber = jalveDorManager.systemTypeConfig?.groupNumber.orZero(),
            jalveDorItems = tmp,
            possibleWin = possibleWin
        )

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(exceptionHandler) {
            jalveDorUseCase.placeBet(request)
                .catchNetworkError {
                    // Turning loading off here is the only failure signal the caller gets; the
                    // exception handler below just prints.
                    loadingCallback?.invoke(false)
                }
                .collect {
                    // Each emitted response is paired with the exact request that produced it.
                    placeBetResponseNew?.invoke(
                        PlaceBetResponseModel(
                            placeBetResponseNew = it,
                            placeBetRequest = request,
                        )
                    )
                }
        }
    }

    fun setPendingAmount(amount: Double) {
        pendingAmount = amount
    }

    fun setLoadingCallback(callback: ((Boolean?) -> Unit)?) {
        loadingCallback = callback
    }

    fun clearExpiredFactors() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {
            // Results are discarded; the call is made only for the use case's own side effects,
            // and network errors are ignored.
            offerMarketUseCase.fetchOfferMarkets(jalveDorManager.getJalveDorItems())
                .catchNetworkError { }
                .collect { }
        }
    }

    fun checkPairing() {
        // Unlike clearExpiredFactors, this runs on the scope's default dispatcher rather than
        // Dispatchers.IO.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            checkPairingReference.checkReferences(jalveDorManager.getJalveDorItems())
                .catchNetworkError { }
                .collect { }
        }
    }

    fun isButtonEnabled(): Boolean {
        // With validation turned off, the button is enabled whatever the slip contains.
        if (!FeatureFlags.isJalveDorValidationEnabled()) return true

        val isTournament = jalveDorManager.isTournamentWallet()
        val hasDisabledItem = jalveDorManager.getJalveDorItems().any {
            isTalsaVoDisabled(it, isTournament, jalveDorManager.jalveDorType)
        }

        // Old argument items enable the button without a pending amount, provided no item is
        // disabled.
        if (!hasDisabledItem && jalveDorManager.hasOldArgumentItems()) return true

        // Otherwise the button needs both no disabled item and a positive pending amount.
        return !hasDisabledItem && pendingAmount > 0
    }

    fun getSelectionCount() = selectionCount

    fun getPendingAmount(): Double = pendingAmount

    fun getLoadingCallback(): ((Boolean?) -> Unit)? = loadingCallback

    fun getSportBalance(): MutableLiveData<SportBalance> = sportBalance
    fun getNegativeCount() = negativeCount

    fun calculateWinnings(amount: Double): Double = run {
        val groupNumber = jalveDorManager.systemTypeConfig?.groupNumber.orZero()
        val combinations = JalveDorCalculator.listCombinations(
            jalveDorManager.getJalveDorItems(),
            groupNumber
        )
        // The stake is split evenly across the combinations. For example, 30 across 3 combinations
        // gives 10 each, and a combination with factors 2.0 and 1.5 returns 3.0 × 10 = 30. Null
        // items count as a factor of 1.0. With no combinations the division yields a non-finite
        // value, but summing the empty list still returns 0.0.
        val unitStake = amount / combinations.size

        combinations.sumOf { combination ->
            combination.fold(1.0) { acc, item -> acc * (item?.factor ?: 1.0) } * unitStake
        }
    }

    fun onMaxButtonPublish(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }

        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // Runs on Dispatchers.IO, and the resolved state replaces the current one; errors are
            // only printed.
            maxButtonState.emit(jalveDorManager.resolveMaxButtonState())
        }
    }
}
