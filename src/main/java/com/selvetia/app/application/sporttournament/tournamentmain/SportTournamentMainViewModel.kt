/*
 * Loads tournament data for a sports-tournament screen through AccountApi and exposes it as
 * LiveData for a view to observe. Each load method starts its own coroutine on viewModelScope with
 * Dispatchers.IO and a per-request exception handler, and publishes results with postValue from
 * inside that coroutine. Tournament info, daily details and monthly details all write into one
 * shared currentData object, which is then reposted through the details stream. The view calls
 * loadInitialData for the three base requests, and the daily, monthly and results loads separately
 * with their own arguments.
 */
package com.selvetia.app.application.sporttournament.tournamentmain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.AccountApi
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentWinnersResponse
import com.selvetia.data.response.balance.SportBalance
import androidx.lifecycle.LifecycleOwner
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * sportBalance is only returned by getSportBalance, and balanceUpdateManager is only exposed as a
 * public property; no load method here touches either.
 */
class SportTournamentMainViewModel(
    private var sportBalance: MutableLiveData<SportBalance>,
    val balanceUpdateManager: BalanceWorkerCallback,
    private val userShared: StateFlow<UserShared?>?,
    private val accountService: AccountApi
) : BaseViewModel() {
    // LiveData for tournament info
    private val tournamentInfoLiveData: MutableLiveData<SportTournamentInfo> by lazy {
        // Created on first access; the default synchronized lazy yields one instance even when the
        // first access comes from an IO-thread coroutine.
        createTournamentInfoLiveData()
    }
 private val tournamentListLiveData: MutableLiveData<List<SportTournamentInfo>> by lazy {
        createTournamentListLiveData()
    }
    // Holds the current tournament data
    val currentData = SportTournamentMainCurrentData()

    // LiveData for current data changes

    private val currentDataLiveData by lazy {
        // Carries the shared currentData object; every post sends the same reference, so observers
        // read whatever its fields hold at the time.
        createCurrentDataLiveData()
    }


    /**
     * Filled by loadSportsList from getUpcomingTournaments, not to be confused with
     * sportListLiveData below.
     */
    private val sportsListLiveData by lazy {
        createSportsListLiveData()
    }

    /**
     * Filled by loadSportList from getTournamentResults with winners entries rather than
     * tournament info.
     */
    private val sportListLiveData by lazy {
        createSportListLiveData()
    }





    private fun createTournamentInfoLiveData(): MutableLiveData<SportTournamentInfo> {
        return MutableLiveData()
    }

    private fun createTournamentListLiveData(): MutableLiveData<List<SportTournamentInfo>> {
        return MutableLiveData()
    }
    private fun createCurrentDataLiveData(): MutableLiveData<SportTournamentMainCurrentData> {
        return MutableLiveData()
    }


    private fun createSportsListLiveData(): MutableLiveData<List<SportTournamentInfo>> {
        return MutableLiveData()
    }

    private fun createSportListLiveData(): MutableLiveData<List<SportTournamentWinnersResponse>> {
        return MutableLiveData()
    }

    /**
     * Gets currency short name from user shared data or default
     */

    val currencyShortName: String
        get() = userShared?.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID

    // Public functions for accessing data

    fun getTournamentInfo(): LiveData<SportTournamentInfo> {
        return tournamentInfoLiveData
    }



    fun getTournamentList(): LiveData<List<SportTournamentInfo>> {
        return tournamentListLiveData
    }

    /**
     * Returns the mutable instance passed to the constructor, so callers can post to the same
     * LiveData that others observe.
     */
    fun getSportBalance(): MutableLiveData<SportBalance> {
        return sportBalance
    }


    fun getTournamentDetails(): LiveData<SportTournamentMainCurrentData> {
        return currentDataLiveData
    }

    // Main data loading function

    fun loadInitialData() {
        // Load tournament info
        loadTournamentInfo()

        // Load sports list
        loadSportsList()

        // The three loads run as independent coroutines, so their results can arrive in any order,
        // and under viewModelScope's supervisor job one failing does not cancel the others.
        loadTournamentList()


    }

    fun getSportsList(): LiveData<List<SportTournamentInfo>> {
        return sportsListLiveData
    }

    /**
     * Loads tournament information from the API
     */
    private fun loadTournamentInfo() {
        // postValue is used because this block runs on an IO thread; on an exception the handler
        // only prints it, nothing is posted, and observers keep their previous value.
        viewModelScope.launch(TournamentInfoExceptionHandler() + Dispatchers.IO) {
            val languageId = AppPreferences.languageId
            val response = accountService.getCurrentTournament(
                3000061, languageId
            )
            if (response.isSuccess) {
                tournamentInfoLiveData.postValue(response.data)
                // Storing the info in currentData means the next post through the details stream,
                // from here or from a daily or monthly load, carries it too.
                currentData.sportTournamentInfo = response.data
                currentDataLiveData.postValue(currentData)
            }
        }
    }

    private fun loadTournamentList() {
        viewModelScope.launch(TournamentListExceptionHandler() + Dispatchers.IO) {
            val languageId = AppPreferences.languageId
            val response = accountService.getFinishedTournaments(3000061, languageId)
            if (response.isSuccess) {
                // A successful response with null data posts an empty list, replacing any earlier
                // list.
                tournamentListLiveData.postValue(response.data?.toList() ?: emptyList())
            }
        }
    }


    private fun loadSportsList() {
        viewModelScope.launch(SportsListExceptionHandler() + Dispatchers.IO) {
            // Unlike the other requests, this one passes no languageId.
            val response = accountService.getUpcomingTournaments(3000061)
            if (response.isSuccess) {
                sportsListLiveData.postValue(response.data?.toList() ?: emptyList())
            }
        }
    }

    /**
     * setFailure(true) runs on the calling thread before the launch; setFailure(false) runs once
     * the response has returned, whether or not it succeeded.
     */
    fun loadDailyTournaments(tournamentId: Int, reqDate: String) {
        setFailure(true)
        viewModelScope.launch(DailyTournamentsExceptionHandler() + Dispatchers.IO) {
            val languageId = AppPreferences.languageId
            val response = accountService.getTournamentDetailDaily(
                tournamentId, 3000061, reqDate, languageId
            )
            setFailure(false)
                    // Only a successful response with non-null data updates currentData; any other
                    // outcome leaves the details stream untouched.
                    if (response.isSuccess && response.data != null) {
                        response.data?.let {
                            currentData.setDailyTournamentsDetailss(it)
                            currentDataLiveData.postValue(currentData)
                        }
                    }
        }
    }

    /**
     * Same flow as loadDailyTournaments, but the request goes to the monthly endpoint and the
     * result goes into currentData's monthly setter.
     */
    fun loadMonthlyTournaments(tournamentId: Int, reqDate: String) {
        setFailure(true)
        viewModelScope.launch(MonthlyTournamentsExceptionHandler() + Dispatchers.IO) {
            val languageId = AppPreferences.languageId
            val response = accountService.getTournamentDetailMonthly(
                tournamentId, 3000061, reqDate, languageId
            )
            setFailure(false)
            if (response.isSuccess && response.data != null) {
                response.data?.let {
                    currentData.setMonthlyTournamentDetailss(it)
                    currentDataLiveData.postValue(currentData)
                }
            }
        }
    }

    fun loadSportList() {
        viewModelScope.launch(SportListExceptionHandler() + Dispatchers.IO) {
            val languageId = AppPreferences.languageId
            val response = accountService.getTournamentResults(3000061, languageId)


                // Posts response.data as a list, or an empty list when data is null.
                sportListLiveData.postValue(response.data?.toList() ?: emptyList())

        }
    }

    fun getSportList(): LiveData<List<SportTournamentWinnersResponse>> {
        return sportListLiveData
    }

    /** Drops what the owner observes of the base's flags, so a new view's observeViewModel adds them once. */
    fun clearObservers(owner: LifecycleOwner) {
        // Removes only observers bound to this owner from each of the five base flags; observers
        // registered by other owners stay attached.
        listOf(failureFlag, dismissFlag, errorEvents, loadingFlag, codeEvents).forEach { it.removeObservers(owner) }
    }
    /**
     * Handler for tournament info loading errors
     */
    private class TournamentInfoExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Prints the stack trace only; by the time this runs the coroutine has ended, so no
         * LiveData is posted for that request.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class DailyTournamentsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Receives what getTournamentDetailDaily or the daily setter throws inside
         * loadDailyTournaments.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class TournamentListExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Covers loadTournamentList; on failure the finished-tournaments list keeps its last
         * posted value.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class MonthlyTournamentsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Receives what the monthly request or setter throws inside loadMonthlyTournaments;
         * currentData keeps its earlier monthly state.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Handler for sports list loading errors
     */
    private class SportsListExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Covers loadSportsList; on failure the upcoming list is left as it was.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
    private class SportListExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Covers loadSportList; on failure the winners list is not posted.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
