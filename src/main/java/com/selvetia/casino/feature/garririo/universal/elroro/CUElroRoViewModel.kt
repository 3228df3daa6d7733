/*
 * Loads period settings and reasons from an observer into screen state, and submits a chosen
 * setting with a password. Loading starts in init: the observer's flow feeds handleLoaded, or
 * handleError on network errors, and both write through updateState into the shared mutable state.
 * Saving builds a request from the selected setting and shows a bottom-sheet loading flag while
 * the flow starts. On success it either shows a dialog or navigates to the success route. Every
 * change goes through updateState, which keeps unchanged fields but resets the loading flag and
 * error each time.
 */
package com.selvetia.casino.feature.garririo.universal.elroro

import androidx.lifecycle.viewModelScope
import app.consent2.AppDialogManager
import app.format.formatInstant
import com.selvetia.data.shared.ChooserItemNew
import app.mapper.toChooserItem
import app.pelrenix.ElroRoStatusObserver
import app.pelrenix.LobbyQuerySource
import com.selvetia.casino.routing.CUElroRoRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elroro.ui.CUElroRoState as ElroRoState

class CUElroRoViewModel(
    private val getCUElroRo: ElroRoStatusObserver,
    private val saveCUElroRo: LobbyQuerySource,
    private val eventDelegate: EventDelegate,
) : BaseMviEventBasedViewModel<ElroRoState>() {

    override val initialState by lazy { createInitialState() }

    init {
        // Loading begins as soon as the view model is created, so the screen needs no explicit
        // call to fetch data.
        loadElroRo()
    }

    private fun createInitialState(): ElroRoState {
        return ElroRoState()
    }

    private fun loadElroRo() {
        // Exceptions that escape the flow reach this handler and are only printed, so the state
        // keeps whatever it last held.
        viewModelScope.launch(ElroRoLoadErrorHandler()) {
            getCUElroRo.observeElroRo(true)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { e -> handleError(e) }
                .collect { handleLoaded(it) }
        }
    }

    /**
     * updateState is called here without showLoading, so the loading flag set in onStart is
     * cleared once data arrives. Each emission replaces the reasons, items and title.
     */
    private fun handleLoaded(response: CUElroRoResponse) {
        val periodItems = response.partnerElroRoSettings.map {
            it.toChooserItem()
        }
        // The period chooser keeps the order of partnerElroRoSettings, one item per
        // setting.
        updateState(
            showReason = response.showReason,
            garriRioReasons = response.garriRioReasons,
            periodMenuItems = periodItems,
            elroRoTitle = response.elroRoTitleText,
        )
    }

    private fun handleError(error: APIError) {
        // Only the screen-level error is set, and showLoading also falls back to false.
        updateState(error = error.errorMessage)
    }

    fun saveElroRo(
        data: PlatElroRoSetting?,
        password: String,
        reasonId: Int?,
        selectedDate: Long?
    ) {
        // Nothing is sent when no setting is selected.
        if (data == null) return
        // Only period type 5 with a chosen date yields a start date, formatted as month/day/year.
        // For type 5 without a date, and for every other type, startDate stays null.
        val untilDate = if (data.elroRoPeriodType == 5 && selectedDate != null) {
            formatInstant(selectedDate, "MM/dd/yyyy")
        } else null
        viewModelScope.launch(ElroRoSaveErrorHandler()) {
            // For type 5 the value is fixed at 1 and the date carries the choice, while other
            // types send the setting's own value. The link drops a trailing slash from originUrl
            // so the appended path is not doubled.
            val request = CUElroRoRequest(
                elroRoPeriodType = data.elroRoPeriodType,
                value = if (data.elroRoPeriodType == 5) 1 else data.value,
                password = password,
                elroRoReasonId = reasonId,
                startDate = untilDate,
                confirmationLink = "${Config.originUrl?.removeSuffix("/")}/Home/ConfirmElroRo?token="
            )
            // onStart raises the sheet's loading flag and clears any earlier password error before
            // the request runs. A network error clears loading and shows its message, while a
            // result goes to handleSaved.
            saveCUElroRo.submitElroRo(request)
                .onStart {
                    updateState(
                        passwordBottomSheetLoading = true,
                        passwordBottomSheetError = "",
                    )
                }
                .catchNetworkError { e -> handleSaveError(e) }
                .collect { handleSaved(it) }
        }
    }

    /**
     * The title is refreshed and the sheet marked successful in every case. Without email
     * confirmation only a dialog with the title appears. With it, the screen navigates to the
     * success route and stores the response message, or an empty string when it is null.
     */
    private fun handleSaved(response: CUElroRoResponse) {
        updateState(
            elroRoTitle = response.elroRoTitleText,
            passwordBottomSheetLoading = false,
            passwordBottomSheetSuccess = true,
        )
        if (!response.hasEmailConfirmation) {
            AppDialogManager.showDialogWithDismissCallback(response.elroRoTitleText)
        } else {
            goToSuccessScreen()
            // goToSuccessScreen runs in its own coroutine, so this update does not wait for
            // navigation.
            updateState(elroRoMessage = response.message.orEmpty())
        }
    }

    private fun handleSaveError(error: APIError) {
        updateState(
            passwordBottomSheetLoading = false,
            passwordBottomSheetError = error.errorMessage,
        )
    }

    /**
     * Each parameter defaults to its current value, so callers pass only the fields they change.
     * showLoading and error default to false and null instead, so any call that omits them clears
     * both. For example, handleSaved's call also wipes an earlier screen error.
     */
    private fun updateState(
        showReason: Boolean = currentState.showReasons,
        garriRioReasons: List<CUGarriRioReasonResponse>? = currentState.garriRioReasons,
        periodMenuItems: List<ChooserItemNew<PlatElroRoSetting>>? = currentState.periodMenuItems,
        elroRoTitle: String = currentState.elroRoTitle,
        elroRoMessage: String = currentState.elroRoMessage,
        passwordBottomSheetLoading: Boolean = currentState.passwordBottomSheetLoading,
        passwordBottomSheetError: String? = currentState.passwordBottomSheetError,
        passwordBottomSheetSuccess: Boolean = currentState.passwordBottomSheetSuccess,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // update applies the copy atomically, and a null password error is stored as an empty
        // string.
        mutableState.update {
            it.copy(
                showReasons = showReason,
                garriRioReasons = garriRioReasons,
                periodMenuItems = periodMenuItems,
                elroRoTitle = elroRoTitle,
                elroRoMessage = elroRoMessage,
                passwordBottomSheetLoading = passwordBottomSheetLoading,
                passwordBottomSheetError = passwordBottomSheetError.orEmpty(),
                passwordBottomSheetSuccess = passwordBottomSheetSuccess,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * Navigates to the universal self-exclusion success screen.
     */
    private fun goToSuccessScreen() {
        viewModelScope.launch {
            navigate(CUElroRoRoute.ElroRoSuccess.route)
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    /**
     * Replaces the default handling of uncaught exceptions in the load coroutine with printing the
     * stack trace.
     */
    private class ElroRoLoadErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Gives the save coroutine the same print-only handling.
     */
    private class ElroRoSaveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    companion object

}
