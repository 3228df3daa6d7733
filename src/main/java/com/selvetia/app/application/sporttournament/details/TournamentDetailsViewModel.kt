/*
 * Backs the tournament details screen. Selecting a tournament stores its info in one shared data
 * object, picks a date in the tournament's range, and starts the monthly and daily detail requests
 * on IO coroutines. Each successful response is merged into that same object and reposted through
 * liveData. Three lazily created calendars hold the start, end and selected dates, and each
 * selection overwrites them.
 */
package com.selvetia.app.application.sporttournament.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.AccountApi
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.isTournamentActive
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.response.user.UserShared
import app.util4.currentCalendar
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class TournamentDetailsViewModel(
    val jalveDorManager: JalveDorManager2,
    val sportBalance: MutableLiveData<*>,
    userShared: StateFlow<UserShared?>,
    private val accountService: AccountApi
) : BaseViewModel() {
    var state = TournamentState.CURRENT
    /**
     * Read once, from the StateFlow's value at construction. It is null if no user is present
     * then, and later user changes are not picked up.
     */
    val userTotoId = userShared.value?.totoId

    var selectedTournamentId = 0

    /**
     * Created on first use in resolveSelectedDate, then reused and overwritten on every selection,
     * like the end and selected calendars.
     */
    private val startCalendar : Calendar by lazy {
        createStartCalendar()
    }

    private val endCalendar : Calendar by lazy {
        createEndCalendar()
    }

    private val selectedCalendar : Calendar by lazy {
        createSelectedCalendar()
    }

    /**
     * One instance serves both loads and the selection, so every post sends the same object with
     * its latest merged fields.
     */
    private val tournamentData = SportTournamentMainCurrentData()
    private val tournamentLiveData = MutableLiveData<SportTournamentMainCurrentData>()
    val liveData: LiveData<SportTournamentMainCurrentData>
        get() = tournamentLiveData

    private fun resolveSelectedDate(it: SportTournamentInfo) : String{
        val startDate = DateTimeUtils.parseIsoDate(it.startDate)
        val endDate = DateTimeUtils.parseIsoDate(it.endDate)
        startCalendar.time = startDate
        endCalendar.time = endDate
        // Only the hour is reset, so minutes and seconds stay and the value still sits a little
        // after midnight.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
        }
        val currentDate = today.time


        // Both comparisons are strict. With a range from the 1st to the 31st, the 10th keeps
        // today. A today before the start or after the end falls back to the start date.
        if (currentDate.compareTo(startCalendar.time) > 0 && currentDate.compareTo(endCalendar.time) < 0){
            selectedCalendar.time = today.time
        }else {
            selectedCalendar.time = startCalendar.time
        }
        return DateTimeUtils.calendarToIso(selectedCalendar)
    }

    private fun createSelectedCalendar() : Calendar {
        return currentCalendar()
    }

    private fun createEndCalendar() : Calendar {
        return currentCalendar()
    }

    private fun createStartCalendar() : Calendar {
        return currentCalendar()
    }


    // region Side Effects
    fun loadDailyTournaments(
        tournamentId : Int,
        date : String
    ) {
        setFailure(true)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        // Requests run on Dispatchers.IO. An uncaught exception reaches the handler, which only
        // prints the stack trace, so liveData is not updated.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val data = accountService.getTournamentDetailDaily(
                tournamentId ,3000061,date, AppPreferences.languageId
            )

            // A failed result or null data leaves tournamentData unchanged and posts nothing.
            if (data.isSuccess) {
                data.data?.let {
                    tournamentData.setDailyTournamentsDetailss(it)
                    // postValue is used because this runs off the main thread.
                    tournamentLiveData.postValue(tournamentData)
                }
            }
        }
    }


    fun isJalveDorEmpty() = isTournamentActive()

    fun loadMonthlyTournaments(
        tournamentId : Int,
        date : String
    ) {
        setFailure(true)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        // Runs independently of the daily request. Either may finish first, and each merges only
        // its own part.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val data =  accountService.getTournamentDetailMonthly(
                tournamentId, 3000061 , date,
                AppPreferences.languageId
            )

            if (data.isSuccess) {
                data.data?.let {
                    tournamentData.setMonthlyTournamentDetailss(it)
                    tournamentLiveData.postValue(tournamentData)
                }
            }
        }
    }

    // endregion

    // region UI Functions
    fun onTournamentSelected(value: SportTournamentInfo?) {
        value?.let {
            tournamentData.sportTournamentInfo = value
            // The info is posted at once, before either detail request returns.
            tournamentLiveData.postValue(tournamentData)
            val selectedDate = resolveSelectedDate(value)
            // Both loads start without waiting for each other, using the same computed date.
            loadMonthlyTournaments(it.tournamentId,selectedDate )
            loadDailyTournaments(it.tournamentId,selectedDate)

        }

    }

    // endregion
}
