/*
 * Loads a tournament's details and its leaderboard from AccountApi on the IO dispatcher and
 * publishes each response's data through its own LiveData. Each load is a separate coroutine in
 * viewModelScope, so clearing the view model cancels it. If a load fails, its exception handler
 * prints the stack trace and leaves that LiveData unchanged.
 */
package com.selvetia.app.application.mivolia.betracedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.AccountApi
import app.user.UserSharedObservable
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsResponse
import com.selvetia.data.response.user.UserShared
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MivoLiaDetailsViewModel(
    val accountService: AccountApi,
    val userSharedObservable: UserSharedObservable
) : BaseViewModel() {
    val tournamentDetails = MutableLiveData<MivoLiaTournamentDetailsResponse?>()
    val leaderboard = MutableLiveData<MivoLiaLeaderboardResponse?>()

    fun loadTournamentDetails(tournamentId: Int) {
        viewModelScope.launch(TournamentDetailsExceptionHandler(null) + Dispatchers.IO) {
            // Without the settings of a signed-in user, the request is sent with user ID 0.
            val userId = (userSharedObservable.value as UserShared?)?.userSettings?.userID ?: 0

            val response = accountService.getMivoLiaTournamentDetails(
                tournamentId,
                userId,
                3000061,
                AppPreferences.languageId
            )
            // postValue is used because this code runs off the main thread; a null response or
            // null data posts null.
            tournamentDetails.postValue(response?.data)
        }
    }

    fun loadLeaderboard(tournamentId: Int, date: String) {
        viewModelScope.launch(LeaderboardExceptionHandler(null) + Dispatchers.IO) {

            val response = accountService.getMivoLiaLeaderboard(
                systemId = tournamentId,
                langId = AppPreferences.languageId,
                reqdate = date
            )
            // A null response or null data posts null to leaderboard as well.
            leaderboard.postValue(response?.data)
        }
    }

    /**
     * Both handlers are created here with a null callback, so an exception is only printed.
     */
    private class TournamentDetailsExceptionHandler(
        private val function: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }

    private class LeaderboardExceptionHandler(
        private val function: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }
}
