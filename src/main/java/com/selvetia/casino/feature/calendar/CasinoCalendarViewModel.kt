/*
 * Backs a casino promotion calendar screen by keeping one CasinoCalendarState that every public
 * action and background load rewrites through updateState. The starting state comes from the
 * constructor arguments or, failing those, from saved state. Promotions are reloaded with
 * forceLoad whenever the user flow emits, so a login or logout refreshes the list for the
 * currently selected day. Categories are fetched once in the background into promotionsList, and
 * that same list instance is handed to each promotions load. Joining a campaign needs a logged-in
 * state and reloads promotions after each result.
 */
package com.selvetia.casino.feature.calendar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util4.replaceContents
import calendar.PromotionFilterParams
import casino.calendar.CasinoCalendarState
import com.selvetia.casino.domain.enums.calendar.CalendarWeekDay
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import promotions2.PromotionCategoryFlowSource
import promotions2.PromotionCategoryLoader
import promotions2.PromotionsFlowSource

class CasinoCalendarViewModel(
    savedStateHandle: SavedStateHandle,
    private val calendarId: Long?,
    private val calendarName: String?,
    private val getPromotions: PromotionCategoryFlowSource,
    private val getPromotionCategories: PromotionCategoryLoader,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val eventDelegate: EventDelegate,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val joinToCampaign: PromotionsFlowSource
) : BaseMviViewModel<CasinoCalendarState>() {

    /**
     * Creates a [CasinoCalendarViewModel] for the given calendar id and name.
     */
    interface Factory {
        fun create(
            calendarId: Long?,
            calendarName: String?
        ): CasinoCalendarViewModel
    }

    /**
     * One list instance is filled by the init coroutine and passed to every getPromotions.load
     * call, so later loads receive whatever categories have been written into it by then.
     */
    private val promotionsList by lazy { ArrayList<PromotionCategoryEntity>() }

    /**
     * Constructor values take priority over saved state; for example, a null calendarId with a
     * saved "casinoCalendarId" of 5 gives a state with id 5, while no id from either source gives
     * a state with no id and an error message.
     */
    override val initialState: CasinoCalendarState by lazy {
        val calendarId = calendarId ?: savedStateHandle.get<Long>("casinoCalendarId")
        val calendarName = calendarName ?: savedStateHandle.get<String>("casinoCalendarName")
        calendarId?.let {
            CasinoCalendarState(
                calendarTitle = calendarName ?: "",
                calendarId = calendarId,
                isLoggedIn = userSharedObservable.value != null
            )
        } ?: CasinoCalendarState(
            calendarTitle = calendarName ?: "",
            isLoggedIn = userSharedObservable.value != null,
            error = "Invalid casino calendar id: null, $calendarName"
        )
    }

    init {
        // A StateFlow delivers its current value on collection, so this runs once at start and
        // again on each change of user, and forceLoad bypasses the same-day check in
        // loadPromotions.
        userSharedObservable.onEach {
            updateState(isLoggedIn = it != null)
            loadPromotions(currentState.selectedDay, forceLoad = true)
        }.launchIn(viewModelScope)

        // Failures here are only printed because no callback is given, leaving promotionsList
        // unchanged.
        viewModelScope.launch(InitErrorHandler() + Dispatchers.IO) {
            val categories = getPromotionCategories.load()
            promotionsList.replaceContents(categories)
        }
    }

    /**
     * The throwable is ignored, and the defaults of updateState clear both the loading flag and
     * any error while keeping the other fields.
     */
    private fun onLoadError(throwable: Throwable) {
        updateState()
    }

    private fun trackProfileOrLoginClick() {
        casinoAnalyticsManager.onBottomNavBarClickEvent(
            if (currentState.isLoggedIn) "Profile" else "Log in",
            "Casino"
        )
    }

    /**
     * Every field defaults to its current value except showLoading and error, which reset to false
     * and null, so any call that omits them hides the spinner and clears the error.
     */
    private fun updateState(
        calendarId: Long? = currentState.calendarId,
        calendarTitle: String = currentState.calendarTitle,
        promotions: List<PromotionEntity> = currentState.promotions,
        selectedDay: CalendarWeekDay = currentState.selectedDay,
        isLoggedIn: Boolean = currentState.isLoggedIn,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                calendarTitle = calendarTitle,
                calendarId = calendarId,
                promotions = promotions,
                isLoggedIn = isLoggedIn,
                selectedDay = selectedDay,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * A logged-out user triggers UserState.logoutUser(true) and nothing is joined.
     */
    fun joinCampaign(campaignId: Long) {
        if (!currentState.isLoggedIn) {
            UserState.logoutUser(true)
            return
        }

        // The flow's own catch turns upstream failures into an error message, and the handler
        // receives exceptions that escape the collect block; each emission clears loading and
        // calls loadPromotions() with no day, and because null never equals the non-null selected
        // day, that reload runs with CalendarWeekDay.ALL.
        viewModelScope.launch(CampaignErrorHandler { onLoadError(it) } + Dispatchers.IO) {
            joinToCampaign.promotionFlow(campaignId)
                .onStart { updateState(showLoading = true) }
                .catch { error -> updateState(error = error.extractErrorMessage()) }
                .collect {
                    updateState()
                    loadPromotions()
                }
        }
    }

    /**
     * The analytics label is read before navigation, so it reflects "Profile" or "Log in" from the
     * login state at the moment of the click.
     */
    fun navigateToProfile(deposit: Bundle? = null) {
        trackProfileOrLoginClick()
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(deposit))
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    /**
     * Installed as a coroutine context element so uncaught exceptions from the launched coroutine
     * are printed and, when a callback is supplied, passed on to it.
     */
    private class InitErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()  // Log the exception
            onError?.invoke(exception)           // Trigger the error callback if needed
        }
    }

    private class CampaignErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()  // Log the exception
            onError?.invoke(exception)           // Trigger the error callback if needed
        }
    }

    private class PromotionsErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()  // Log the exception
            onError?.invoke(exception)           // Trigger the error callback if needed
        }
    }

    /**
     * The request is skipped only when the given day equals the selected day and forceLoad is
     * false; the category default is read from the current state at call time.
     */
    fun loadPromotions(
        day: CalendarWeekDay? = null,
        category: Long? = currentState.calendarId,
        forceLoad: Boolean = false
    ) {
        if (day == currentState.selectedDay && !forceLoad) return

        val safeItem = day ?: CalendarWeekDay.ALL
        viewModelScope.launch(PromotionsErrorHandler() + Dispatchers.IO) {
            getPromotions.load(
                PromotionFilterParams(
                    categoryId = category,
                    calendarDay = safeItem
                ), promotionsList
            ).catchNetworkError { exception ->
                updateState(
                    calendarId = category,
                    selectedDay = safeItem,
                    error = exception.message
                )
            }.onStart {
                // Loading is shown with the new day and category before the first value arrives;
                // each collected result then replaces the title with its calendarName and the
                // promotions list, and clears loading through the updateState defaults.
                updateState(
                    calendarId = category,
                    showLoading = true,
                    selectedDay = safeItem
                )
            }.collect { casinoPromotion ->
                updateState(
                    calendarId = category,
                    calendarTitle = casinoPromotion.calendarName,
                    promotions = casinoPromotion.promotions,
                    selectedDay = safeItem
                )
            }
        }
    }

    companion object
}
