/*
 * Drives a screen that checks a one-time code sent to the user's email or mobile number, using a
 * shared cached user in `sharedData`. On creation it loads the OTP settings for the channel: how
 * many inputs, their type and the resend time. It may also send a first code, depending on
 * `verificationType` and on what the cached user already has verified. The screen then calls the
 * resend and verify methods. Every result goes through `updateState`, and a successful check
 * writes the new verified flag back into `sharedData`.
 */
package com.selvetia.casino.feature.verify.profile

import account.FlowProvider3
import androidx.lifecycle.viewModelScope
import app.consent2.AppDialogManager
import app.format.parseDateToMillis
import app.schedule.PlayerEntity
import app.verification.EmailCodeResender
import app.verification.GetVerificationSettingsUseCase
import app.verification.MobileCodeResender
import app.verification.VerifyEmailUseCase
import app.verification.VerifyMobileUseCase
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import otp.OtpVerificationSettingEntity
import state.ChangePasswordViewState

/**
 * Email and mobile number come in as assisted arguments. Whenever `sharedData` holds a value for
 * them, that cached value takes priority.
 */
class VerifyUserViewModel @AssistedInject constructor(
    @Assisted private val verificationType: VerificationType,
    @Assisted("email") private val email: String?,
    @Assisted("mobileNumber") private val mobileNumber: String?,
    private val verifyUserMobile: VerifyMobileUseCase,
    private val verifyUserEmail: VerifyEmailUseCase,
    private val resendMobileCode: MobileCodeResender,
    private val resendEmailCode: EmailCodeResender,
    private val sharedData: MutableStateFlow<UserShared?>,
    private val getPlayerData: FlowProvider3<PlayerEntity>,
    private val getVerificationSettingsUseCase: GetVerificationSettingsUseCase
) : BaseMviViewModel<ChangePasswordViewState>() {

    /**
     * Built once, so `initialState` hands out the same instance on every read.
     */
    private val state =
        ChangePasswordViewState()

    /**
     * Both calls launch or inspect work straight away. Settings loading and the first code request
     * therefore run concurrently, and `checkVerificationStatus` sees `sharedData` as it is at
     * construction.
     */
    init {
        loadVerificationSettings()
        checkVerificationStatus()
    }

    override val initialState: ChangePasswordViewState get() = state

    private fun loadVerificationSettings() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            updateState(showLoading = true)
            val data = fetchVerificationSettings(verificationType);
            // `showLoading` and `error` are not passed here, so they fall back to their defaults
            // of false and null. This one call stores the settings and also clears the loading
            // flag set just above.
            updateState(
                otpCount = data.inputCount,
                otpType = data.inputType,
                otpTimeInSeconds = data.resendTimeInSeconds
            )
        }
    }

    /**
     * If a cached user exists but its email is null, the constructor argument is used instead.
     */
    private fun getEmailValue(): String? {
        return sharedData.value?.email ?: email
    }

    private fun getMobileNumberValue() : String? {
        return sharedData.value?.mobileNumber ?: mobileNumber
    }

    /**
     * Only mobile verification maps to the SMS action; every other type, including `EmailOrMobile`
     * and `None`, asks for the email settings. The lookup runs on the IO dispatcher.
     */
    private suspend fun fetchVerificationSettings(verificationType: VerificationType): OtpVerificationSettingEntity {
        return withContext(Dispatchers.IO) {
            val verificationActionType = if (verificationType.isMobileVerification) {
                VerificationActionType.SMS_VERIFICATION
            } else {
                VerificationActionType.EMAIL_VERIFICATION
            }
            getVerificationSettingsUseCase.invoke(verificationActionType)
        }
    }

    /**
     * With a cached user, a code is sent only for a channel that is not yet verified. For
     * `EmailAndMobile`, only the email flag is checked here. Without a cached user,
     * `EmailAndMobile` sends a mobile code instead. `EmailOrMobile` and `None` never send anything
     * automatically.
     */
    private fun checkVerificationStatus() {
        sharedData.value?.let { data ->
            // Send a code for whatever is not verified yet
            when (verificationType) {
                VerificationType.Email -> {
                    if (!data.isEmailVerified) {
                        resendEmailVerification()
                    }
                }

                VerificationType.MobileNumber -> {
                    if (!data.isMobileVerified) {
                        resendMobileVerification()
                    }
                }

                VerificationType.EmailAndMobile -> {
                    if (!data.isEmailVerified) {
                        resendEmailVerification()
                    }
                }

                VerificationType.EmailOrMobile, VerificationType.None -> {

                }
            }
        } ?: run {
            // No cached user: send a code according to the verification type
            when (verificationType) {
                VerificationType.Email -> resendEmailVerification()
                VerificationType.MobileNumber -> resendMobileVerification()
                VerificationType.EmailOrMobile, VerificationType.None -> {  }
                VerificationType.EmailAndMobile -> resendMobileVerification()
            }
        }
    }

    /**
     * Called after a successful mobile check. Each emission of the player flow marks the state
     * verified, so `verified` only becomes true once player data arrives.
     */
    private fun refreshPlayerData() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            getPlayerData()
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }
                .collect {
                    // Keep the cached user if present, otherwise build it from the player data
                    val updatedData = sharedData.value ?: UserShared(it.id, it.userName).copy(
                        firstName = it.firstName,
                        lastName = it.lastName,
                        email = it.email,
                        mobileNumber = it.phone,
                        isMobileVerified = it.isPhoneVerified,
                        birthDate = it.birthDay?.let { day -> "${day}Z".parseDateToMillis() },
                        address = it.address,
                        city = it.cityName,
                        zipCode = it.zipCode,
                        isDocumentVerified = it.isDocumentVerified,
                        isProfileCompleted = it.isProfileCompleted
                    )
                    sharedData.value = updatedData

                    updateState(verified = true)
                    AppDialogManager.showErrorVisible()
                }
        }
    }

    /**
     * `showLoading` and `error` default to false and null rather than to their current values.
     * Every call that omits them therefore hides the loading indicator and clears the error. For
     * example, `updateState(verified = true)` also sets `showLoading` to false. The other fields
     * default to the current state, so they persist.
     */
    internal fun updateState(
        showLoading: Boolean = false,
        error: String? = null,
        verified: Boolean = currentState.verified,
        otpCount: Int = currentState.otpCount,
        otpType: VerificationInputType? = currentState.otpType,
        otpTimeInSeconds: Long = currentState.otpTimeInSeconds
    ) {
        mutableState.update {
            it.copy(
                verified = verified,
                otpCount = otpCount,
                otpType = otpType,
                otpTimeInSeconds = otpTimeInSeconds,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * This chain sets no loading state on start and has no general `catch`, unlike
     * `resendMobileVerification`. Anything that gets past `catchNetworkError` reaches the
     * exception handler, which only prints it. Each emission hides the loading flag.
     */
    fun resendEmailVerification() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            resendEmailCode(getEmailValue())
                .catchNetworkError { error ->
                    // on execute error
                    updateState(error = error.errorMessage)
                }.collect {
                    updateState(showLoading = false)
                }
        }
    }

    /**
     * The general `catch` comes after `catchNetworkError`, so any error that gets past it still
     * ends up as an error message in the state.
     */
    fun resendMobileVerification() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            resendMobileCode(getMobileNumberValue())
                .catchNetworkError { error ->
                    // on execute error
                    updateState(error = error.errorMessage)
                }.catch { error ->
                    updateState(error = error.message)
                }.onStart {
                    updateState(showLoading = true)
                }
                .collect {
                    updateState(showLoading = false)
                }
        }
    }

    /**
     * On success the state first gets `verified = false` and no error. The cached user is then
     * updated, the dialog call runs, and finally `verified` is set to true, so the flag passes
     * through false before becoming true. A false result shows the translated invalid-code
     * message.
     */
    fun verifyEmail(verificationCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            verifyUserEmail(getEmailValue(), verificationCode)
                .catchNetworkError { error ->
                    // on execute error
                    updateState(error = error.errorMessage)
                }.onStart {
                    updateState(showLoading = true)
                }.collect { isVerified ->
                    when {
                        isVerified -> {
                            updateState(
                                error = null,
                                verified = false
                            )
                            // With no cached user, `?.copy` yields null, so `sharedData` stays
                            // null.
                            sharedData.value = sharedData.value?.copy(isEmailVerified = true)
                            AppDialogManager.showErrorVisible()
                            updateState(verified = true)
                        }
                        else -> {
                            updateState(
                                error = TranslationsPrefService.account.invalidConfirmationCode,
                                verified = false
                            )
                        }
                    }
            }
        }
    }

    /**
     * Unlike `verifyEmail`, success does not set `verified` here. It leaves `verified` false and
     * calls `refreshPlayerData`, which sets it to true once the player data comes back.
     */
    fun verifyMobile(verificationCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            verifyUserMobile(getMobileNumberValue(), verificationCode)
                .catchNetworkError { error ->
                    // on execute error
                    updateState(error = error.errorMessage)
                }.onStart {
                    updateState(showLoading = true)
                }.collect { isVerified ->
                    when {
                        isVerified -> {
                            updateState(error = null, verified = false)
                            // As in `verifyEmail`, this leaves `sharedData` null when no user is
                            // cached.
                            sharedData.value = sharedData.value?.copy(isMobileVerified = true)
                            refreshPlayerData()
                        }
                        else -> updateState(
                            error = TranslationsPrefService.account.invalidConfirmationCode,
                            verified = false
                        )
                    }
                }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            verificationType: VerificationType,
            @Assisted("email") email: String?,
            @Assisted("mobileNumber") mobileNumber: String?
        ): VerifyUserViewModel
    }
}
