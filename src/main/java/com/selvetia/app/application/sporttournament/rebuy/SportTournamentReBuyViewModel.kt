/*
 * Drives a tournament rebuy screen by fetching a tournament's rebuy limits, checking entered
 * amounts against them and submitting a rebuy. loadRebuyInfo stores the result in a private field
 * for isAmountInvalid and posts it to the view. submitRebuy requests a one-time balance refresh,
 * then posts success or reports the response message. Network calls run on the IO dispatcher, so
 * LiveData is updated with postValue.
 */
package com.selvetia.app.application.sporttournament.rebuy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.AccountApi
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentRebuyInfo
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.response.balance.SportBalance
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportTournamentReBuyViewModel constructor(
    val sportBalance: MutableLiveData<SportBalance>,
    private val balanceWorker: BalanceWorkerCallback,
    private val accountService: AccountApi
) : BaseViewModel() {

    /**
     * This class only sets the starting value of NONE and never changes it.
     */
    val amountTypeLiveData: MutableLiveData<AmountMode> by lazy { MutableLiveData(AmountMode.NONE) }
    val rebuyInfoLiveData: MutableLiveData<SportTournamentRebuyInfo> by lazy { MutableLiveData() }
    val successLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    private var rebuyInfo: SportTournamentRebuyInfo? = null

    fun loadRebuyInfo(tournamentId: Int) {
        // Failures are only printed and no LiveData changes, so the view keeps its previous state.
        val ceh = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(ceh + Dispatchers.IO) {
            accountService
                .getRebuyInfo(tournamentId.toLong(), 3000061, AppPreferences.languageId)
                .takeIf { it.isSuccess }?.let { response ->
                    setRebuyInfo(response.data as SportTournamentRebuyInfo?)
                    rebuyInfoLiveData.postValue(response.data as SportTournamentRebuyInfo?)
                }
        }
    }

    fun submitRebuy(coins: Double) {
        val ceh = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(ceh + Dispatchers.IO) {
            accountService
                .tournamentRebuy(coins.toInt(), 3000061, AppPreferences.languageId)
                .also {
                    // The refresh runs whether or not the rebuy succeeded, before the result is
                    // inspected.
                    balanceWorker.getBalanceOneTime(0)
                }.let { response ->
                    if (response.isSuccess && response.data != 162) {
                        successLiveData.postValue(true)
                    } else {
                        reportError(response.message)
                    }
                }
        }
    }

    fun setRebuyInfo(rebuyInfo: SportTournamentRebuyInfo?) {
        this.rebuyInfo = rebuyInfo
    }

    /**
     * Returns true until info is loaded. Bounds are inclusive, so with a min of 10 and a max of
     * 50, both 10 and 50 pass but 50.01 fails.
     */
    fun isAmountInvalid(amount: Double): Boolean {
        return rebuyInfo?.let {
            !(amount >= it.minCoinsAmount && amount <= it.maxCoinsAmount)
        } ?: true
    }

    enum class AmountMode {
        NONE, MIN, MAX
    }
}
