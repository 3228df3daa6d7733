/*
 * Drives a multi-page password change for a migrated account. loadInitialData merges the user
 * profile with the loaded controls into formFields, inserting verification pages when two-factor
 * is on, and builds one name-keyed map per column in formPages. onFormInputChanged writes each
 * edit into both of these and recomputes pageEnabledStates. selectVerificationType sends a code
 * and advances pageIndex, while submitPasswordChange checks the collected values, calls the change
 * flow and stores the new password in AccountManager. All UI state goes through updateState, which
 * clears loading and error unless they are passed.
 */
package com.selvetia.casino.feature.garririo.dynamics.verificationsr.changepass

import access.OnCancelCallback
import account.PasswordChangeFlow
import changepassword.GetChangePassControlsUseCase
import kotlinx.coroutines.flow.StateFlow
import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mapper.buildRegistrationParams
import app.ui.forms.NavigationItem
import app.verification.GetVerificationSettingsUseCase
import app.verification.VerificationCodeSender
import auth.UserAuthData
import com.selvetia.casino.domain.enums.ChangePasswordResult
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.casino.domain.enums.verification.VerificationFor
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import otp.OtpVerificationSettingEntity
import state.ChangePasswordViewState

/**
 * isTwoFactorEnabled is only queried through isEnabled() while fields load, and
 * sessionExpiredLiveData is only ever posted false, after a successful change.
 */
class MigratedAccountChangePasswordViewModel(
    private val isTwoFactorEnabled: OnCancelCallback,
    private val getChangePassControls: GetChangePassControlsUseCase,
    private val changePassword: PasswordChangeFlow,
    private val verifyData: VerificationCodeSender,
    private val accountManager: AccountManager,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sessionExpiredLiveData: MutableLiveData<Boolean>,
    private val getVerificationSettingsUseCase: GetVerificationSettingsUseCase
) : BaseMviViewModel<ChangePasswordViewState>() {

    /**
     * Built on the first read of initialState, so createInitialState runs once per view model.
     */
    private val initialStateImpl by lazy { createInitialState() }
    override val initialState: ChangePasswordViewState
        get() = initialStateImpl

    /**
     * One flag per form page, starting with a single entry for page 0; setPageEnabled ignores
     * indices beyond its size, so only existing entries can change.
     */
    val pageEnabledStates = mutableStateListOf(false)
    /**
     * Changed only by advancePage after a verification result, and capped at formFields.size.
     */
    var pageIndex by mutableIntStateOf(0)
        private set

    /**
     * The rendered sequence: the loaded controls plus any inserted verification pages.
     */
    var formFields by mutableStateOf<List<FormInputType>>(emptyList())
        private set

    /**
     * One map per Column in the loaded controls, keyed by field name; each value holds the typed
     * text in subtitle and whether the field counts as valid in isSelected.
     */
    private val formPages = mutableStateListOf<MutableMap<String, NavigationItem>>()

    /**
     * Null when no account of this application's type exists; read when the CurrentPassword field
     * is filled.
     */
    private val _currentPassword
        get() = getAccount()?.let { accountManager.getPassword(it) }

    /**
     * Order matters: reduceTextData may replace isSelected for the confirmation field, that
     * adjusted item is what gets stored, and validate then reads the stored items.
     */
    fun onFormInputChanged(data: NavigationItem) {
        val newData = formFields.reduceTextData(data)
        formPages.updateFormValues(data, newData)
        validate()
    }

    /**
     * Writes the typed text into the matching field of each column, matching names
     * case-insensitively, and returns data unchanged except for ConfirmPassword. Example: typing
     * "abc" into ConfirmPassword while the stored NewPassword entry is selected with subtitle
     * "abc" gives isSelected = true and isMatch = true; if NewPassword is unselected or differs,
     * both become false.
     */
    private fun List<FormInputType>.reduceTextData(data: NavigationItem): NavigationItem {
        var newData = data
        forEach {
            if (it is FormInputType.Column) {
                it.fields.filterIsInstance<FormField>()
                    .find { t -> t.params.name.equals(data.name, true) }
                    ?.let { p ->
                        p.value?.value = data.subtitle.orEmpty()
                        if (p is FormInputType.Password) {
                            val confirmationPass = p.params.name == "ConfirmPassword"
                            if (confirmationPass) {
                                // The NewPassword entry comes from formPages, so it reflects the
                                // last stored edit of that field rather than the field object.
                                val nwPass = formPages.find { m ->
                                    m.containsKey("NewPassword")
                                }?.get("NewPassword")
                                val isValid = nwPass?.isSelected == true &&
                                        p.value.value == nwPass.subtitle
                                newData = data.copy(
                                    isSelected = isValid
                                )
                                p.isMatch.value = isValid
                            }
                        }
                    }
            }
        }
        return newData
    }

    /**
     * Replaces the entry in each page map that already holds the name; names never registered in
     * loadInitialData are dropped.
     */
    private fun MutableList<MutableMap<String, NavigationItem>>.updateFormValues(
        data: NavigationItem,
        newData: NavigationItem
    ) {
        forEach { map ->
            if (map.containsKey(data.name)) {
                map[data.name] = newData
            }
        }
    }

    /**
     * A page is enabled only when all its entries are selected; an empty page map counts as
     * enabled, because all over no items is true.
     */
    private fun validate() {
        val list = formPages
        list.forEachIndexed { i, m ->
            setPageEnabled(i, m.values.all { it.isSelected })
        }
    }

    /**
     * The collect body reruns on every emission of either source, the user profile flow or the
     * controls flow.
     */
    fun loadInitialData() {

        viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            combine(
                userSharedObservable,
                getChangePassControls(true),
            ) { userAccountData, passControls ->
                return@combine userAccountData to passControls
            }.onStart {
                updateState(
                    showLoading = true,
                )
            }.collect {
                val userAccountData = it.first
                val passControls = it.second
                val email = userAccountData?.email
                val mobile = userAccountData?.mobileNumber
                // Example of the insertion below: with email and mobile both set, controls [A, B]
                // become [A, chooser, verification, B]; with only one set they become [A,
                // verification, B]; with neither, or two-factor off, the list is unchanged.
                val isTwoFactorEnabled = isTwoFactorEnabled.isEnabled()
                val list = passControls.toMutableList()
                if (isTwoFactorEnabled) {
                    if (!email.isNullOrEmpty() && !mobile.isNullOrEmpty()) {
                        list.add(
                            index = 1,
                            element = FormInputType.VerificationPageChoose(
                                mutableStateOf(email),
                                mutableStateOf(mobile),
                            )
                        )
                        list.add(
                            index = 2,
                            element = FormInputType.VerificationPage()
                        )
                    } else if (!email.isNullOrEmpty() || !mobile.isNullOrEmpty()) {
                        list.add(
                            index = 1,
                            element = FormInputType.VerificationPage()
                        )
                    }
                }
                // Pages are built from passControls, not from list, so the inserted verification
                // pages get no entry in formPages.
                passControls.forEach { f ->
                    if (f is FormInputType.Column) {
                        val rowPage = mutableMapOf<String, NavigationItem>()
                        formPages.add(rowPage)
                        f.fields.forEach { ff ->
                            if (ff is FormField) {
                                val name = ff.params.name
                                rowPage[name] = NavigationItem(name = name)
                                if (ff is FormInputType.CurrentPassword) {
                                    // Prefills the current-password field from the stored account;
                                    // it stays null if no account exists.
                                    ff.currentPassword.value = _currentPassword
                                }
                            }
                        }
                    }
                }
                formFields = list
                // Called with no arguments, this clears the loading flag and any earlier error.
                updateState()
            }
            pageEnabledStates.add(false)
        }
    }

    /**
     * A given type launches a separate coroutine for the OTP settings, which runs alongside the
     * send below rather than before it. The send is repeated for each emission of the user profile
     * flow, using its current email and mobile.
     */
    fun selectVerificationType(selectedVerificationType: VerificationType? = null) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            selectedVerificationType?.let {
                requestVerificationCode(it)
            }

            userSharedObservable.collect {
                val email = it?.email
                val mobile = it?.mobileNumber
                verifyData
                    .sendCode(
                        email,
                        mobile,
                        selectedVerificationType,
                        VerificationFor.ChangePassword.type
                    )
                    .onStart {
                        updateState(showLoading = true)
                    }.catchNetworkError {
                        // Network failures become an error message, and updateState's default
                        // clears loading.
                        apiError ->
                        updateState(error = apiError.errorMessage)
                    }.collect { data ->
                        when (data) {
                            ChangePasswordResult.HasNoVerifiedEmailAndMobile -> updateState(
                                error = "Your email address and mobile number are not verified."
                            )
                            ChangePasswordResult.NeedChoose -> {
                                updateState()
                                advancePage()
                            }

                            ChangePasswordResult.CodeSent -> {
                                updateState(sendCode = true)
                                advancePage()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Shows loading, then stores the OTP input count, input type and resend time; updateState's
     * default clears loading again.
     */
    private fun requestVerificationCode(selectedVerificationType: VerificationType) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            updateState(showLoading = true)
            val settings =
                fetchVerificationResult(selectedVerificationType)
            updateState(
                otpCount = settings.inputCount,
                otpType = settings.inputType,
                otpTimeInSeconds = settings.resendTimeInSeconds,
            )
        }
    }

    private suspend fun fetchVerificationResult(
        selectedVerificationType: VerificationType,
    ): OtpVerificationSettingEntity {
        // Any type not flagged as mobile falls back to email verification.
        val type: VerificationActionType = if (selectedVerificationType.isMobileVerification) {
            VerificationActionType.SMS_VERIFICATION
        } else VerificationActionType.EMAIL_VERIFICATION

        // The settings use case runs on the IO dispatcher.
        return withContext(
            Dispatchers.IO
        ) {
            getVerificationSettingsUseCase(type)
        }
    }

    /**
     * Reads the new and confirmation values from formPages, not from parameters, and checks in
     * order: empty current, empty new, empty confirmation, then current equal to new; the first
     * failing check sets its error and nothing is sent.
     */
    fun submitPasswordChange(
        userName: String,
        currentPassword: String
    ) {
        val pass = formPages.buildRegistrationParams()
        val newPassword = pass["NewPassword"]?.toString()
        val confirmedPassword = pass["ConfirmPassword"]?.toString()
        when {
            currentPassword.isEmpty() -> updateState(error = "Current Password can't be empty.")
            newPassword.isNullOrEmpty() -> updateState(error = "New Password can't be empty.")
            confirmedPassword.isNullOrEmpty() -> updateState(error = "Confirmed Password can't be empty.")
            currentPassword == newPassword -> updateState(
                error = TranslationsPrefService.changePassword.currentPasswordMatchesWithNewPassword
            )

            else -> {
                // The same currentPassword fills both oldPassword and currentPassword.
                val request = ChangePasswordNewPlatRequest(
                    oldPassword = currentPassword,
                    confirmPassword = confirmedPassword,
                    newPassword = newPassword,
                    currentPassword = currentPassword,
                )

                viewModelScope.launch(
                    CoroutineExceptionHandler { _, e ->
                        e.printStackTrace()
                    }
                ) {
                    // Each emission of the change flow is handled as success.
                    changePassword
                        .changePassword(request)
                        .catchNetworkError {
                                apiError,
                            ->
                            updateState(error = apiError.errorMessage)
                        }.onStart {
                            updateState(showLoading = true)
                        }.collect {
                            sessionExpiredLiveData.postValue(false)
                            // The stored account password and the returned UserAuthData both take
                            // the confirmation value.
                            setCurrentPassword(confirmedPassword)
                            updateState(
                                userAuthData = UserAuthData(
                                    username = userName,
                                    password = confirmedPassword
                                )
                            )
                            // Re-enables page 0, which verifyPasswordChange disabled before
                            // submitting.
                            setPageEnabled(0, true)
                        }
                }
            }
        }
    }

    /**
     * Disables page 0 first, then submits again on every emission of the user profile flow,
     * reusing the same userName and currentPassword each time.
     */
    fun verifyPasswordChange(
        userName: String,
        currentPassword: String
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            setPageEnabled(0, false)
            userSharedObservable.collect {
                submitPasswordChange(
                    userName,
                    currentPassword,
                )
            }
        }
    }

    /**
     * Example: with pageEnabledStates holding one entry, setPageEnabled(1, true) does nothing.
     */
    private fun setPageEnabled(page: Int, isEnable: Boolean) {
        if (pageEnabledStates.size > page) {
            pageEnabledStates[page] = isEnable
        }
    }

    /**
     * Does nothing when no account of this application's type exists.
     */
    private fun setCurrentPassword(newPassword: String) {
        getAccount()?.let {
            accountManager.setPassword(it, newPassword)
        }
    }

    /**
     * Takes the first account registered under the application id; other accounts of that type are
     * ignored.
     */
    private fun getAccount(): Account? {
        return accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID)
            .firstOrNull()
    }

    /**
     * Example: with four entries in formFields, pageIndex can reach 4, one past the last index,
     * and then stays there.
     */
    private fun advancePage() {
        if (pageIndex < formFields.size) {
            pageIndex++
        }
    }

    private fun createInitialState(): ChangePasswordViewState {
        return ChangePasswordViewState()
    }

    /**
     * Each call resets showLoading to false and error to null unless they are passed, while the
     * other fields default to their current values. The copy arguments are positional, so they
     * must follow the order of ChangePasswordViewState's constructor parameters.
     */
    private fun updateState(
        showLoading: Boolean = false,
        error: String? = null,
        sendCode: Boolean = currentState.sendCode,
        userAuthData: UserAuthData? = currentState.userAuthData,
        verified: Boolean = currentState.verified,
        otpCount: Int = currentState.otpCount,
        otpType: VerificationInputType? = currentState.otpType,
        otpTimeInSeconds: Long = currentState.otpTimeInSeconds
    ) {
        mutableState.update {
            it.copy(
                sendCode,
                userAuthData,
                verified,
                otpCount,
                otpType,
                otpTimeInSeconds,
                showLoading,
                error
            )
        }
    }

    companion object
}
