/*
 * Holds the state for a sports screen and exposes it through coroutine flows and LiveData. Sports
 * come from SocketDataManager's filtered list into one state flow and tournament groups from the
 * group source into another. getSportsCombinedFlow joins the two, emitting again whenever either
 * changes. Recommended leagues go out on a shared flow, and footer content, when the build flag is
 * set, is loaded into the pre-match state flow at construction. shouldRefreshTournamentGroups
 * reads the group flow's current value, so it can return true only after refreshTournamentGroups
 * has stored groups that differ from the empty default.
 */
package com.selvetia.app.application.sports

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.quatalio.JalveDorLocalSource
import app.leagues.ValraRoSource
import app.tournament.EventByGroupSource
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.isTournamentActive
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.SportCombineData
import com.selvetia.app.utils.CollectionsUtils
import com.selvetia.casino.domain.usecases.footer.FooterUseCase
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.util4.convertDateTimeZoneOrDefault
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportsViewModel(
    private val valraRoUseCase: ValraRoSource,
    private val tournamentGroupsUseCase: EventByGroupSource,
    private val jalveDorManager: JalveDorManager2,
    private val getInformationFooter: FooterUseCase,
    private val lorveBexService: LorveBexService,
    private val favoriteTournamentUseCase: JalveDorLocalSource
) : BaseViewModel() {

    /**
     * A shared flow with no replay or buffer, so league lists emitted by refreshValraRo reach only
     * collectors already subscribed. With no subscriber the value is dropped.
     */
    private val sportsListFlow by lazy { MutableSharedFlow<List<Any>>() }
    private val preMatchSportsFlow by lazy { MutableStateFlow<List<Any>>(emptyList()) }

    private val privateSportsListFlow by lazy { MutableStateFlow<List<Sport>>(emptyList()) }
    /**
     * Serves both as the starting value and as the fallback on network errors, so
     * shouldRefreshTournamentGroups can compare against it to tell whether real groups have
     * arrived.
     */
    private val emptyRennoRio by lazy { RennoRioResponse(emptyList(), emptyList()) }
    private val privateRennoRioFlow by lazy {
        MutableStateFlow(emptyRennoRio)
    }
    private val countLiveData by lazy { MutableLiveData<Int>() }

    private val footerVisibleFlow = MutableStateFlow(false)
    private val footerVisibleFlowObservable: StateFlow<Boolean> = footerVisibleFlow.asStateFlow()

    /**
     * Starts true, is cleared by shouldRefreshTournamentGroups and can be set again through
     * setInitialLoad, so each reset allows one more true result.
     */
    private var isInitialLoad = true

    /**
     * Only prints the stack trace, so a coroutine launched with it ends quietly on failure and
     * leaves its flows at their last value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    init {
        if (BuildConfigApp.FOOTER_IN_SPORT) {
            loadFooterInformation()
        }
    }

    private fun loadFooterInformation() {
        viewModelScope.launch {
            // Fetching runs on IO, while the assignment happens back on viewModelScope's main
            // dispatcher. getFooterInformation turns any Exception into an empty list, so the
            // pre-match flow receives an empty list instead of failing.
            val list = withContext(Dispatchers.IO) { getFooterInformation() }
            preMatchSportsFlow.value = list
        }
    }

    private suspend fun getFooterInformation(): List<Any> {
        return try {
            getInformationFooter.load()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * A function to get the LiveData that tracks the filter type.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFilterTypeLiveData(): LiveData<Int> = SocketDataManager.getInstance().getTabLiveData(false) as LiveData<Int>

    fun setPreMatchFilterType(preMatchFilterType: List<Any>?) {
        SocketDataManager.getInstance().updateSports(preMatchFilterType!!)
    }

    fun getPreMatchSportsFlow(): StateFlow<List<Any>> {
        return preMatchSportsFlow
    }

    fun hasJalveDorSelections(): Boolean = isTournamentActive()

    /**
     * A function to get the sports combined data as a flow.
     */
    fun getSportsCombinedFlow(): Flow<SportCombineData> {
        // Both inputs are state flows with initial values, so the first SportCombineData is built
        // at once from the empty sports list and the empty group default. Errors are only logged,
        // and the combined flow completes after one.
        return privateSportsListFlow.combine(privateRennoRioFlow) { sportsResult, rennoRioResult ->
            SportCombineData(sportsResult, rennoRioResult)
        }.catchNetworkError { apiError ->
            Log.e("getPrematchSportData", apiError.errorMessage)
        }.catch { throwable ->
            Log.e("getPrematchSportData", throwable.message.toString())
        }
    }

    /**
     * A function to get the sports list as a sharedflow
     */
    fun getSportsListFlow(): SharedFlow<List<Any>> = sportsListFlow.asSharedFlow()

    /**
     * A function to refresh the recommended leagues.
     */
    fun refreshValraRo() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            valraRoUseCase.fetch(
                ValraRoRequest(
                    AppPreferences.languageId,
                    3000061
                )
            ).catchNetworkError { }
                .collect { emptyList ->
                    sportsListFlow.emit(emptyList)
                }
        }
    }

    /**
     * A function to refresh the pre-match sports, those of the date filter while one is set.
     */
    fun refreshPreMatchSports() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // Keeps only Sport items from the socket's filtered list and drops any other element
            // types. The footer is hidden after each refresh.
            privateSportsListFlow.emit(SocketDataManager.getInstance().getFilteredSports().filterIsInstance<Sport>())
            setFooterState(false)
        }
    }

    fun refreshPreMatchData() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val response = lorveBexService.getSuperTipEvents(
                AppPreferences.languageId,
                3000061,
                TimeZone.getDefault().rawOffset / (1000 * 60 * 60),
                AppSessionState.language
            )
            // Only a successful, non-empty result updates the notifications and the count.
            // Otherwise both keep their previous values. postValue is used because this runs on
            // IO.
            if (response.isSuccess && !CollectionsUtils.isNullOrEmpty(response.data)) {
                UiStateManager.getInstance().notifications.postValue(response.data)
                countLiveData.postValue(response.data!!.size)
            }
        }
    }

    /**
     * A function to refresh the tournament groups.
     */
    fun refreshTournamentGroups() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // Passes the socket manager's current tab value, which may be null if nothing has set
            // it yet. On a network error the groups fall back to the empty default, which makes
            // shouldRefreshTournamentGroups return false.
            tournamentGroupsUseCase.getTournamentGroups(getFilterTypeLiveData().value)
                .catchNetworkError { privateRennoRioFlow.emit(emptyRennoRio) }
                .collect { rennoRioResult -> privateRennoRioFlow.emit(rennoRioResult) }
        }
    }

    /**
     * A function to get the start time of the tournament.
     */
    fun getTournamentStartTime(): String {
        return Config.tournamentStartTime.convertDateTimeZoneOrDefault()
    }

    fun getFooterVisibleFlow(): StateFlow<Boolean> = footerVisibleFlowObservable

    // True only once: on the first call after the tournament groups differ from the empty default.
    fun shouldRefreshTournamentGroups(): Boolean {
        val isEmptyGroup = privateRennoRioFlow.value == emptyRennoRio
        if (isInitialLoad && !isEmptyGroup) {
            isInitialLoad = false
            return true
        }
        return false
    }

    fun setInitialLoad(isInitial: Boolean) {
        isInitialLoad = isInitial
    }

    fun setFooterState(isVisible: Boolean) {
        // StateFlow ignores a value equal to the current one, so repeated calls with the same flag
        // don't notify collectors again.
        viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
            footerVisibleFlow.emit(isVisible)
        }
    }
}
