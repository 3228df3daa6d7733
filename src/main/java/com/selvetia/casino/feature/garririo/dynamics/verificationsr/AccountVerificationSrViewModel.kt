/*
 * Drives code verification for a migrated account. It builds chooser options from the login data,
 * requests a message code for the chosen type and loads the OTP input settings, then checks a
 * submitted code and publishes the resulting user to the shared user flow. Every state change goes
 * through updateState, which copies the current AccountVerificationState. verifyCode reads
 * verificationKey from state, so it depends on loadChooserItems and selectVerificationType having
 * stored a key first.
 */
package com.selvetia.casino.feature.garririo.dynamics.verificationsr

import account.verification.AccountVerificationState
import account.verification.buildChooserItems
import androidx.lifecycle.viewModelScope
import o40.ChooserItem
import app.pelrenix.ClientMessageCodeContract
import app.pelrenix.GetVerifyClientMessageCodeUseCase
import com.selvetia.casino.domain.entity.migrateduserverification.MigratedAccountSelectedVerificationTypeInfo
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.response.user.MigratedUserVerificationBaseData
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.response.player.account.CUPlayerDataResponse
import com.telbelia.universalapi.data.response.player.account.SendCodeVerification
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.cuToUserSharedSerbian
import otp.OtpVerificationSettingEntity
import app.verification.GetVerificationSettingsUseCase

class AccountVerificationSrViewModel(
    private val migratedAccountVerification: ClientMessageCodeContract,
    private val getVerifyClientMessageCode: GetVerifyClientMessageCodeUseCase,
    private val userSharedObservable: MutableStateFlow<UserShared?>,
    private val getVerificationSettingsUseCase: GetVerificationSettingsUseCase,
) : BaseMviViewModel<AccountVerificationState>() {

    /**
     * The screen starts with showLoading true and stays that way until loadChooserItems or another
     * updateState call clears it.
     */
    override val initialState: AccountVerificationState by lazy { defaultState() }

    private fun defaultState() = AccountVerificationState(
        showLoading = true
    )

    /**
     * Calling updateState with no arguments clears error and sets showLoading false while keeping
     * every other field from the current state.
     */
    fun resetState() {
        updateState()
    }

    /**
     * error and showLoading default to null and false rather than to current values, so any call
     * that omits them clears the error and hides loading; for example, updateState(otpCount = 6)
     * also hides the spinner. All other defaults are read from currentState when the call is made.
     * The key parameter is written to clientIdentifier.
     */
    fun updateState(
        error: String? = null,
        showLoading: Boolean = false,
        chooserItemList: List<ChooserItem>? = currentState.chooserItemList,
        selectedChooserItem: ChooserItem? = currentState.selectedChooserItem,
        isAgreeSwitcher: Boolean = currentState.isAgreeSwitcher,
        verificationCodeSuccess: Boolean = currentState.verificationCodeSuccess,
        message: String? = currentState.message,
        isMobileNumber: Boolean = currentState.isMobileNumber,
        isEmail: Boolean = currentState.isEmail,
        key: String = currentState.clientIdentifier,
        verificationKey: String = currentState.verificationKey,
        otpCount: Int = currentState.otpCount,
        otpType: VerificationInputType = currentState.otpType,
        otpTimeInSeconds: Long = currentState.otpTimeInSeconds,
    ) {
        mutableState.update {
            it.copy(
                error = error,
                chooserItemList = chooserItemList,
                selectedChooserItem = selectedChooserItem,
                message = message,
                isAgreeSwitcher = isAgreeSwitcher,
                verificationCodeSuccess = verificationCodeSuccess,
                showLoading = showLoading,
                isMobileNumber = isMobileNumber,
                isEmail = isEmail,
                clientIdentifier = key,
                verificationKey = verificationKey,
                otpCount = otpCount,
                otpType = otpType,
                otpTimeInSeconds = otpTimeInSeconds,
            )
        }
    }

    fun loadChooserItems(migratedUserVerificationBaseData: MigratedUserVerificationBaseData) {
        // The handler only prints exceptions, so a failure leaves the state unchanged, including
        // showLoading.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Options come from alterFirstLoginForSerbian, and the first one is preselected; an
            // empty list leaves selectedChooserItem null.
            val chooserItems = migratedUserVerificationBaseData.alterFirstLoginForSerbian.buildChooserItems()
            val verificationKey = migratedUserVerificationBaseData.alterFirstLoginForSerbian.key
            // The login is stored as clientIdentifier through updateState's key parameter.
            val clientIdentifier = migratedUserVerificationBaseData.login
            val isEmailVerification = migratedUserVerificationBaseData.alterFirstLoginForSerbian.isEmail
            val isMobileVerification = migratedUserVerificationBaseData.alterFirstLoginForSerbian.isMobile
            updateState(
                chooserItemList = chooserItems,
                selectedChooserItem = chooserItems.firstOrNull(),
                isMobileNumber = isMobileVerification,
                isEmail = isEmailVerification,
                key = clientIdentifier,
                verificationKey = verificationKey,
                showLoading = false,
            )
        }
    }

    fun selectVerificationType(type: MigratedAccountSelectedVerificationTypeInfo) {
        updateState(showLoading = true)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(exceptionHandler) {
            // sendVerificationCode launches its own coroutine and returns at once, so the settings
            // load runs alongside the code request below; both paths finish by setting showLoading
            // false.
            sendVerificationCode(type.verificationType)
            // On a network error, only loading is hidden; the other fields keep their values and
            // error is cleared by updateState's default.
            migratedAccountVerification.requestClientMessageCode(
                clientIdentifier = type.clientIdentifier,
                // 0 for mobile verification, 1 otherwise
                clientMessageType = if (!type.verificationType.isMobileVerification) 1 else 0,
            ).catchNetworkError { _ ->
                updateState(
                    showLoading = false,
                )
            }.collect {
                // A null payload stores an empty verificationKey, replacing the key set by
                // loadChooserItems. A payload of another type throws here and is only printed by
                // the handler.
                val sendCodeVerification = it.data as SendCodeVerification?
                updateState(
                    showLoading = false,
                    verificationKey = sendCodeVerification?.verificationKey ?: ""
                )
            }
        }
    }

    fun verifyCode(
        selectedVerificationTypeInfo: MigratedAccountSelectedVerificationTypeInfo,
        code: String,
        migratedUserVerificationBaseData: MigratedUserVerificationBaseData
    ) {
        // verificationCodeSuccess is reset to false first, so a true value can only come from this
        // request's result.
        updateState(
            showLoading = true,
            verificationCodeSuccess = false
        )
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(exceptionHandler) {
            // The verification key comes from state, as set by selectVerificationType, while the
            // identifier is taken directly from the login.
            getVerifyClientMessageCode(
                code = code,
                clientIdentifier = migratedUserVerificationBaseData.login,
                verificationKey = currentState.verificationKey,
                // 0 for mobile verification, 1 otherwise
                clientMessageType = if (!selectedVerificationTypeInfo.verificationType.isMobileVerification) 1 else 0,
            ).collect {
                val cuPlayerDataResponse = it.data as CUPlayerDataResponse?
                val userShared = if (cuPlayerDataResponse != null) cuPlayerDataResponse.cuToUserSharedSerbian() else null
                // This is written on every emission, so a response without player data sets the
                // shared user to null.
                userSharedObservable.value = userShared
                // Success needs both a payload and a null or empty error list; for example, data
                // with one error entry gives false.
                val isSuccess = it.data != null && it.errorEntryList.isNullOrEmpty()
                updateState(
                    error = it.getError(),
                    showLoading = false,
                    verificationCodeSuccess = isSuccess
                )
            }
        }
    }

    /**
     * Loads the OTP input settings for the chosen type and stores the input count, input type and
     * resend time used to build the code entry.
     */
    private fun sendVerificationCode(verificationType: VerificationType) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(exceptionHandler) {
            updateState(
                showLoading = true
            )
            // Mobile types load the SMS registration settings and all others load the email ones.
            // The call runs on Dispatchers.IO.
            val setting = requestVerificationAction(verificationType)
            // showLoading is omitted, so this call hides loading and clears error as well.
            updateState(
                otpCount = setting.inputCount,
                otpType = setting.inputType,
                otpTimeInSeconds = setting.resendTimeInSeconds
            )
        }
    }

    /**
     * The choice uses the same isMobileVerification flag as clientMessageType, so a given
     * VerificationType gets matching settings and message types.
     */
    private suspend fun requestVerificationAction(verificationType: VerificationType): OtpVerificationSettingEntity {
        return withContext(Dispatchers.IO) {
            getVerificationSettingsUseCase(
                if (verificationType.isMobileVerification) {
                    VerificationActionType.SMS_REGISTRATION
                } else {
                    VerificationActionType.EMAIL_REGISTRATION
                }
            )
        }
    }

}
