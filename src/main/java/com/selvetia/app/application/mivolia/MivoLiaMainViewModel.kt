/*
 * Loads tournament data and exposes it through five LiveData fields. Construction starts two loads
 * on the IO dispatcher: the tournament overview from the data source's fetchAll flow, and a
 * winnings list from the account API. Each overview value is split into upcoming (sorted by start
 * date), last and current lists. The current list is then passed to the data source's load flow to
 * fill the active tournaments with leaderboards. Selecting a tournament reruns the overview load
 * when its flow emits true, and posts an error otherwise.
 */
package com.selvetia.app.application.mivolia

import app.api3.AccountApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWinningResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentsMainResponse
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Comparator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.mivolia.data.CouponDataSource

class MivoLiaMainViewModel constructor(
    private val accountService: AccountApi,
    private val mivoLiaMainUseCase: CouponDataSource,
    private val sportBalance: MutableLiveData<*>?,
) : BaseViewModel() {

    /**
     * All fields are written from IO coroutines, so every update goes through postValue rather
     * than setValue.
     */
    private val upcomingTournaments = MutableLiveData<List<MivoLiaTournamentResponse>>()

    private val lastTournament = MutableLiveData<List<MivoLiaTournamentResponse>>()

    private val currentTournaments = MutableLiveData<List<MivoLiaTournamentResponse>>()

    private val allTournaments = MutableLiveData<List<MivoLiaTournamentWinningResponse>>()

    private val activeTournaments = MutableLiveData<List<MivoLiaTournamentWithLeaderboard>>()

    /**
     * Both loads run as separate coroutines, so their results can arrive in either order.
     */
    init {
        loadTournaments()
        loadRaceList()
    }

    private fun loadRaceList() {
        // A null data field in the response is posted as an empty list, so observers always
        // receive a non-null list.
        viewModelScope.launch(InitExceptionHandler() + Dispatchers.IO) {
            val languageId = AppPreferences.languageId
            val userId = 3000061
            val response = accountService.getMivoLiaTournamentWinnings(userId, languageId)

            val list = response.data
            allTournaments.postValue(list?.toList().orEmpty())
        }
    }

    fun selectTournament(tournamentId: Int) {
        // setFailure is passed true before the request starts; only a collector receiving a value
        // passes false again.
        setFailure(true)
        viewModelScope.launch(TournamentExceptionHandler() + Dispatchers.IO) {
            mivoLiaMainUseCase.fetchById(tournamentId)
                .collect(TournamentSelectCollector(this@MivoLiaMainViewModel))
        }
    }

    fun loadTournaments() {
        setFailure(true)
        // Each call starts a new coroutine without cancelling earlier ones, so overlapping loads
        // can post in any order; whichever posts last wins.
        viewModelScope.launch(LoadingExceptionHandler() + Dispatchers.IO) {
            mivoLiaMainUseCase.fetchAll()
                .collect(MainResponseCollector(this@MivoLiaMainViewModel))
        }
    }

    /**
     * Runs once for every non-null value that fetchAll emits. Each run launches its own load of
     * active tournaments, built from that response's current list.
     */
    private fun processMainResponse(response: MivoLiaTournamentsMainResponse) {
        setFailure(false)

        upcomingTournaments.postValue(
            response.upcoming.toList()
                .sortedWith(StartDateComparator())
        )

        // The last list is posted as received, without copying or sorting.
        lastTournament.postValue(response.last)

        currentTournaments.postValue(response.current.toList())

        viewModelScope.launch(ResponseExceptionHandler() + Dispatchers.IO) {
            mivoLiaMainUseCase.load(
                response.current.toList(),
                AppPreferences.languageId,
            ).collect(ActiveTournamentsCollector(this@MivoLiaMainViewModel))
        }
    }

    /**
     * Receives leaderboard-enriched tournaments from the load flow and clears the failure flag on
     * every emission.
     */
    private class ActiveTournamentsCollector(
        private val model: MivoLiaMainViewModel,
    ) : FlowCollector<List<MivoLiaTournamentWithLeaderboard>> {
        override suspend fun emit(value: List<MivoLiaTournamentWithLeaderboard>) {
            model.setFailure(false)
            model.activeTournaments.postValue(value)
        }
    }

    private class TournamentSelectCollector(
        private val model: MivoLiaMainViewModel,
    ) : FlowCollector<Boolean> {
        /**
         * A true value triggers a full reload through loadTournaments. A false value posts an
         * error with code 3 and a translated message.
         */
        override suspend fun emit(value: Boolean) {
            model.setFailure(false)
            if (value) {
                model.loadTournaments()
            } else {
                model.postError(
                    ErrorInfo.newBuilder()
                        .setCode(3)
                        .setMessage(TranslationsPrefService.sportTranslations.autobetPlaceError)
                        .build(),
                )
            }
        }
    }

    private class MainResponseCollector(
        private val model: MivoLiaMainViewModel,
    ) : FlowCollector<MivoLiaTournamentsMainResponse?> {
        /**
         * Null emissions are dropped. The lists keep their previous values, and setFailure is not
         * reset to false.
         */
        override suspend fun emit(value: MivoLiaTournamentsMainResponse?) {
            if (value != null) {
                model.processMainResponse(value)
            }
        }
    }

    /**
     * All four handler classes behave the same way. Every instance here is built without a
     * callback, so onError is null and an exception is only printed.
     */
    private class TournamentExceptionHandler(private val onError: ((Throwable) -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class LoadingExceptionHandler(private val onError: ((Throwable) -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class ResponseExceptionHandler(private val onError: ((Throwable) -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class InitExceptionHandler(private val onError: ((Throwable) -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class StartDateComparator : Comparator<MivoLiaTournamentResponse> {
        override fun compare(
            o1: MivoLiaTournamentResponse,
            o2: MivoLiaTournamentResponse,
        ): Int {
            // Sorts ascending by startDate, and sortedWith keeps equal dates in their original
            // order. For example, start dates 5, 2 and 2 come out as 2, 2, 5, with the two 2s
            // unchanged relative to each other. If startDate can be null, compareValues places
            // those entries first.
            return compareValues(
                o1.startDate,
                o2.startDate,
            )
        }
    }

    /**
     * The getters return the MutableLiveData objects themselves, not read-only views.
     */
    fun getActiveTournaments() = activeTournaments

    fun getCurrentTournaments() = currentTournaments

    fun getLastTournament() = lastTournament

    fun getUpcomingTournaments() = upcomingTournaments

    fun getAllTournaments() = allTournaments
}
