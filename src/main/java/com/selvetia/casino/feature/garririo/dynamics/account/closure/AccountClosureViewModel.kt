/*
 * Drives an account-closure screen: it loads closure reasons into a chooser, sends a verification
 * code to the user's email or phone, and then deletes the account using a reason id and that code.
 * Every flow writes to one shared state only through updateState, and each flow's network errors
 * are turned into the state's error text. The screen is expected to call
 * loadAccountClosureReasons, then sendVerificationCode, then deleteAccount. Any other exception
 * thrown in these coroutines is only printed.
 */
package com.selvetia.casino.feature.garririo.dynamics.account.closure

import accountclosure.AccountClosureState
import account.VerificationCodeFlow
import androidx.lifecycle.viewModelScope
import o40.ChooserItem
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import accountclosure.AccountClosureRequest
import garririo.AccountClosureReasonsUseCase
import garririo.DeleteAccountUseCase
import app.verification.GetVerificationSettingsUseCase

class AccountClosureViewModel(
    private val dormantVerificationCodeUseCase: VerificationCodeFlow,
    private val accountClosureReasonsUseCase: AccountClosureReasonsUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sharedPrefs: SharedPrefs,
    private val getVerificationSettingsUseCase: GetVerificationSettingsUseCase,
) : BaseMviViewModel<AccountClosureState>() {

    /**
     * Lazy, so the default state with the loader shown is built once, on the first read of
     * initialState.
     */
    private val defaultState = lazy { createDefaultState() }

    private fun createDefaultState() = AccountClosureState(
        showLoading = true
    )

    override val initialState: AccountClosureState get() = defaultState.value

    /**
     * Only error and showLoading have fixed defaults, so any call that does not pass them clears
     * the error and hides the loader. email and mobileNumber are reread from userSharedObservable
     * rather than kept from the state, so they become null while no user is present.
     */
    fun updateState(
        error: String? = null,
        showLoading: Boolean = false,
        chooserItemList: List<ChooserItem>? = currentState.chooserItemList,
        selectedChooserItem: ChooserItem? = currentState.selectedChooserItem,
        isAgreeSwitcher: Boolean = currentState.isAgreeSwitcher,
        verificationCodeSuccess: Boolean = currentState.verificationCodeSuccess,
        message: String? = currentState.message,
        email: String? = userSharedObservable.value?.email,
        mobileNumber: String? = userSharedObservable.value?.mobileNumber,
        otpCount: Int = currentState.otpCount,
        otpType: VerificationInputType = currentState.otpType,
        otpTimeInSeconds: Long = currentState.otpTimeInSeconds,
    ) {
        mutableState.update {
            it.copy(
                showLoading = showLoading,
                error = error,
                chooserItemList = chooserItemList,
                message = message,
                selectedChooserItem = selectedChooserItem,
                verificationCodeSuccess = verificationCodeSuccess,
                isAgreeSwitcher = isAgreeSwitcher,
                mobileNumber = mobileNumber,
                email = email,
                otpCount = otpCount,
                otpType = otpType,
                otpTimeInSeconds = otpTimeInSeconds,
            )
        }
    }

    fun deleteAccount(
        reasonId: Int,
        code: String
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            // onStart shows the loader before the request runs, and a network failure puts the
            // error message into state, which also hides the loader.
            deleteAccountUseCase(
                    payload = DeleteAccountPayload(
                        reason = reasonId,
                        code = code
                    )
                ).onStart {
                    updateState(showLoading = true)
                }.catchNetworkError { updateState(error = it.errorMessage) }
                .collect {
                // A true result keeps the loader shown and puts the translated closed message in
                // state. The user is then logged out and the auth mode is switched to guest. A
                // false result changes nothing here.
                if (it) {
                    val accountClosed = TranslationsPrefService.account.accountClosed
                    updateState(showLoading = true, message = accountClosed)
                    UserState.logoutUser(true)
                    sharedPrefs.authMode = AuthMode.GUEST
                }
            }
        }
    }

    fun sendVerificationCode(type: VerificationType) {
        val mobileNumber = currentState.mobileNumber
        val email = currentState.email
        // Prefer the requested channel, otherwise fall back to whichever contact is set
        val emailOrMobile = when (type) {
            // For example, Email with an empty email and mobile "555" sends to "555". Mobile with
            // both numbers set sends to the mobile number.
            VerificationType.Email -> if (email.isNullOrEmpty()) mobileNumber else email
            else -> if (mobileNumber.isNullOrEmpty()) email else mobileNumber
        }

        // When both contacts are null or empty, nothing is requested and the state stays as it is.
        if (!emailOrMobile.isNullOrEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e ->
                e.printStackTrace()
            }) {
                // Without a user name, no request is made and the loader is never shown.
                userSharedObservable.value?.userName?.let { userName ->
                    dormantVerificationCodeUseCase.createFlow(userName, type, emailOrMobile, 9)
                        .onStart {
                            updateState(showLoading = true)
                        }
                        .catchNetworkError { updateState(error = it.errorMessage) }
                        .collect { isSuccess ->
                        val message = TranslationsPrefService.account.confirmationText
                        // A null result counts as a failure. The confirmation text is stored
                        // either way, and the loader is hidden.
                        updateState(verificationCodeSuccess = isSuccess == true, message = message)
                    }
                }
            }
        }
    }

    fun loadAccountClosureReasons() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            accountClosureReasonsUseCase(AccountClosureRequest.AccountClosureSite)
                .catchNetworkError { updateState(error = it.errorMessage) }
                .collect {
                // The first reason is preselected. An empty list leaves no selection, and the
                // loader is hidden.
                updateState(chooserItemList = it, selectedChooserItem = it.firstOrNull())
            }
        }
    }
}
