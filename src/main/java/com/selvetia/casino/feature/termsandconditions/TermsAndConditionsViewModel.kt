/*
 * Runs the terms-and-conditions consent flow: it checks whether the player must accept new terms,
 * shows or dismisses the terms dialog, and sends the accept or decline choice to the repository.
 * State lives in mutableState and changes only through updateState. Work runs in viewModelScope on
 * the IO dispatcher. After an accept response, handleAcceptResult records the acceptance time,
 * closes the dialog, sets the GoToApp event and posts the result to
 * AppDialogManager.loadingVisibilityLive.
 */
package com.selvetia.casino.feature.termsandconditions

import state.AppComponent
import androidx.lifecycle.viewModelScope
import app.consent.AgreementChecker
import app.consent.AgreementRepository
import app.consent2.AppDialogManager
import app.consent2.ConsentStatus
import app.dialog.events.DialogAction
import app.dialogs.DialogData
import app.dialogs.DialogManager
import app.format.formatIsoMillis
import account.StringSuspendSource
import com.selvetia.casino.domain.enums.popups.DialogType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.termsandconditions.AcceptTermsAndConditionsResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.Calendar
import java.util.TimeZone

class TermsAndConditionsViewModel(
    private val acceptTermsAndCondition: AgreementRepository,
    private val newTermsAndConditionsAvailabilityCheck: AgreementChecker,
    private val updatePlayerLocalData: StringSuspendSource,
    private val dialogManager: DialogManager,
    val sharedPrefs: SharedPrefs
) : BaseMviViewModel<AppComponent>() {

    override val initialState: AppComponent = AppComponent()

    /**
     * Fields that are not passed keep their current values, except showLoading and error. These
     * default to false and null, so every call clears them unless given. For example,
     * updateState(event = DialogAction.GoToApp) also hides loading.
     */
    private fun updateState(
        event: DialogAction? = currentState.event,
        message: String = currentState.message,
        isSuccess: Boolean = currentState.isSuccess,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update { state ->
            state.copy(
                message = message,
                isSuccess = isSuccess,
                event = event,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun acceptTermsAndConditions() {
        // The handler only prints the stack trace, so an exception from the repository ends the
        // coroutine with no further state update.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            updateState(showLoading = true)
            val result = acceptTermsAndCondition.accept(true)
            // Loading is cleared before the result is handled, so it is off on both the success
            // and the failure path.
            updateState(showLoading = false)
            handleAcceptResult(result)
        }
    }

    fun checkTermsAvailability() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val status = newTermsAndConditionsAvailabilityCheck.check()
            // Only NEED_TO_ACCEPT shows the dialog and records the event. Any other status
            // dismisses it, and accepted is true only for ACCEPTED.
            val accepted = if (status == ConsentStatus.NEED_TO_ACCEPT) {
                val action = DialogAction.ShowTermsConditionsDialog
                updateState(event = action)
                dialogManager.show(data = DialogData.TermsAndConditions(action))
                false
            } else {
                dialogManager.dismiss(DialogType.TERMS_AND_CONDITIONS)
                status == ConsentStatus.ACCEPTED
            }
            if (accepted) {
                dialogManager.dismiss(DialogType.TERMS_AND_CONDITIONS)
            }
            // Posts true only when the status is ACCEPTED. It posts false both while acceptance is
            // pending and for any other status.
            AppDialogManager.loadingVisibilityLive.postValue(accepted)
        }
    }

    private suspend fun handleAcceptResult(result: Response<AcceptTermsAndConditionsResponse>) {
        // On failure the error body text becomes the message, or an empty string if there is none.
        // The flow still ends with the dialog dismissed and the GoToApp event, as on success.
        if (!result.isSuccessful) {
            val message = result.errorBody()?.string()
            updateState(message = message.orEmpty(), isSuccess = false)
            dialogManager.dismiss(DialogType.TERMS_AND_CONDITIONS)
            // The event is set in a separate update after the dismissal, so the message and
            // isSuccess are already in state when GoToApp is emitted.
            updateState(event = DialogAction.GoToApp)
            AppDialogManager.loadingVisibilityLive.postValue(result.isSuccessful)
            return
        }

        // The acceptance time is taken in the device's default zone and stored locally in the
        // ISO form with milliseconds that AgreementStatusChecker reads at the next start.
        val now = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        val formattedString = formatIsoMillis(now)
        // The local timestamp is written only after a successful response, never when the request
        // fails.
        updatePlayerLocalData.load(formattedString)
        val message = result.body()?.message
        updateState(
            message = message.orEmpty(),
            isSuccess = true,
            showLoading = false
        )
        dialogManager.dismiss(DialogType.TERMS_AND_CONDITIONS)
        updateState(event = DialogAction.GoToApp)
        AppDialogManager.loadingVisibilityLive.postValue(result.isSuccessful)
    }

    /**
     * The repository result is ignored here. Declining changes only the loading flag, with no
     * dialog dismissal or event.
     */
    fun declineTermsAndConditions() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            updateState(showLoading = true)
            acceptTermsAndCondition.accept(false)
            updateState(showLoading = false)
        }
    }
}
