/*
 * Runs the itsme registration form. On creation it loads brand settings, then the form fields from
 * itsMeRegistrationFormUseCase on the IO dispatcher. It puts the minimum age into the terms field
 * and publishes the list through loadingStateFlow. submitCode adds the redirect URI and the code
 * to the shared params map and sends it to observeItsMe. A true result sets isLoading from
 * shouldOpenDeposit and emits true on errorStateFlow. A failed submission shows a dialog, posts an
 * ErrorInfo and logs the message.
 */
package com.selvetia.app.application.authentication.itsme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.utils.AppLogger
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.data.helpers.getItsMeRedirectUri
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError

import player.account.ItsMeService
import app.consent2.AppDialogManager
import app.flags4.FlavorHelper
import registration.NoArgAction
import app.settings2.BrandSettingsRepository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RegistrationItsMeViewModel(
    private val itsMeRegistrationFormUseCase: NoArgAction,
    private val itsMeRegistrationRepository: ItsMeService,
    private val settingsRepository: BrandSettingsRepository,
    private val flavorHelper: FlavorHelper,
) : BaseViewModel() {

    /**
     * submitCode overwrites only RedirectUri and Code, so any other keys put here stay in every
     * later request.
     */
    val params = mutableMapOf<String, String>()
    /**
     * Backs errorStateFlow; it starts false, and only a successful submitCode emits true. Nothing
     * here sets it back to false.
     */
    private val loadingStateHolder by lazy { MutableStateFlow(false) }
    /**
     * Backs loadingStateFlow; it stays null until the form list arrives.
     */
    private val errorState = MutableStateFlow<List<FormField>?>(null)
    val fieldValidity = mutableStateMapOf<String, Boolean>()
    /**
     * Java callers reach this setter as setOpenDeposit instead of setLoading.
     */
    @set:JvmName("setOpenDeposit")
    var isLoading by mutableStateOf(false)

    val errorStateFlow get() = loadingStateHolder.asStateFlow()
    val loadingStateFlow get() = errorState.asStateFlow()

    init {
        // Exceptions the flow does not handle, such as one from getSettings, only print a stack
        // trace.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            // Settings are read before collection starts, so the age is ready when the fields
            // arrive.
            val settings = settingsRepository.getSettings()
            itsMeRegistrationFormUseCase()
                .onStart { setLoading(true) }
                .catchNetworkError {
                    setLoading(false)
                }
                .collect { response ->
                    setLoading(false)
                    // Puts the client minimum age into the terms and conditions text
                    response.filterIsInstance<FormField>()
                        .find { it.params.name == "TermsAndConditions" }
                        ?.apply {
                            // With clientMinAge 18, "_AGE_" becomes "18"; a null brandSettings or
                            // age inserts the text "null".
                            params.htmlContent = params.htmlContent
                                .replace(
                                    "_AGE_",
                                    settings.brandSettings?.clientMinAge.toString(),
                                )
                        }

                    // Emits the full field list, not only errors, so loadingStateFlow is how the
                    // form reaches collectors.
                    errorState.emit(response)
                }
        }
    }

    fun submitCode(code: String) {
        // Both keys are rewritten on each call, so a retry replaces the previous code.
        params["RedirectUri"] = getItsMeRedirectUri()
        params["Code"] = code
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            // catch handles upstream failures, so they never reach the exception handler. A false
            // result emits nothing and does not call setLoading(false).
            itsMeRegistrationRepository.observeItsMe(params)
                .onStart { setLoading(true) }
                .catch { error ->
                    setLoading(false)
                    showApiError(error.message)
                }
                .collect {
                    if (it) {
                        // isLoading follows shouldOpenDeposit(), while errorStateFlow turns true on
                        // every success.
                        isLoading = flavorHelper.shouldOpenDeposit()
                        loadingStateHolder.emit(true)
                    }
                }
        }
    }

    /**
     * Reports one failure three ways; a null message still posts and logs, and it logs as "null".
     */
    private fun showApiError(apiError: String?) {
        AppDialogManager.showErrorDialog(apiError)
        postError(
            ErrorInfo.newBuilder()
                .setKey(TranslationsPrefService.login.loginForm)
                .setMessage(apiError)
                .build(),
        )
        AppLogger.error(apiError.toString())
    }

    companion object
}
