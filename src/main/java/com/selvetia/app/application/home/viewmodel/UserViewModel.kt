package com.selvetia.app.application.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.api3.AccountApi
import app.sports.api2.UnseenDoubleDoobleEntity
import app.sports.api2.map
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in player as the host screens show it: profile settings, balances and the DoubleDooble
 * win that is waiting to be shown. Nothing is fetched while no one is signed in; a failed request
 * is posted as an error event for the activity that observes this view model.
 */
class UserViewModel(
    private val userSharedObservable: MutableStateFlow<UserShared?>,
    private val balanceWorker: BalanceWorkerCallback,
    private val accountApi: AccountApi,
    private val sharedPrefs: SharedPrefs,
) : BaseViewModel() {

    private val _unseenDoubleDooble = MutableStateFlow<UnseenDoubleDoobleEntity?>(null)
    val unseenDoubleDooble: StateFlow<UnseenDoubleDoobleEntity?> = _unseenDoubleDooble.asStateFlow()

    /** Starts the periodic balance refresh; it runs once per sign-in, however often it is called. */
    fun initialize() {
        balanceWorker.refresh()
    }

    fun loadBalance() {
        balanceWorker.getBalanceOneTime(0L)
    }

    /** Reads the player's settings into the shared user. */
    fun loadProfile() {
        if (userSharedObservable.value == null) return
        launchLogged {
            val response = accountApi.getUserSettings()
            if (response.isSuccess) {
                userSharedObservable.value = userSharedObservable.value?.copy(userSettings = response.data)
            }
        }
    }

    /** A screen started loading: the player's profile and balances are read again. */
    fun refreshUser() {
        loadProfile()
        loadBalance()
    }

    /** The landing page is the first screen after sign-in, so a pending win is looked for there. */
    fun onLandingCreated() {
        checkUnseenDoubleDooble()
    }

    /** Looks up the player's first DoubleDooble win not yet shown. */
    fun checkUnseenDoubleDooble() {
        val user = userSharedObservable.value ?: return
        launchLogged {
            val response = accountApi.getUnseenPopups(user.id.toInt(), BuildConfigApp.PARTNER_ID, sharedPrefs.languageId)
            if (response.isSuccess) {
                _unseenDoubleDooble.value = response.data?.doubleDooblePopups?.firstOrNull()?.map()
            }
        }
    }

    /** Marks the shown win as seen, so it is not offered again. */
    fun claimWinAmount(orderNumber: Long) {
        val user = userSharedObservable.value ?: return
        _unseenDoubleDooble.value = null
        launchLogged {
            accountApi.setDoubleDooblePopupSeen(user.id.toInt(), BuildConfigApp.PARTNER_ID, sharedPrefs.languageId, orderNumber)
        }
    }

    /** Shows [message] to the player through the screen that observes this view model. */
    fun showMessage(message: String) {
        postError(ErrorInfo.newBuilder().withMessage(message).build())
    }

    private fun launchLogged(block: suspend () -> Unit) {
        viewModelScope.launch {
            runCatching { block() }.onFailure { postError(ErrorInfo.newBuilder().withCode(7).withMessage(it.message).build()) }
        }
    }
}
