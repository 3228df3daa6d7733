/*
 * Drives a multi-page change-password form and keeps the device account's stored password in step
 * with the server. observeUser combines the user stream with the form controls, may insert
 * verification pages after the first group, and builds one name-to-NavigationItem map per Column
 * group in formPages. onFieldChanged and onFocusChanged validate entries against those maps and
 * recompute per-page validity in formPagesState. observeUserLoop then either starts code
 * verification or submits at once; a successful submit writes the new password into AccountManager
 * and publishes fresh UserAuthData. All screen output goes through updateState, which also clears
 * loading and error unless a call sets them.
 */
package com.selvetia.casino.feature.changepass

import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.UserAuthData
import changepassword.ChangePasswordUseCase
import changepassword.GetChangePassControlsUseCase
import com.selvetia.casino.domain.enums.ChangePasswordResult
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.casino.domain.enums.verification.VerificationFor
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.hilt.android.lifecycle.HiltViewModel
import app.form.InputFieldParams
import app.ui.forms.NavigationItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.buildRegistrationParams
import otp.OtpVerificationSettingEntity
import state.ChangePasswordViewState
import twofactor.IsTwoFactorEnabledUseCase
import app.verification.GetVerificationSettingsUseCase
import app.verification.VerificationCodeSender

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val isTwoFactorEnabled: IsTwoFactorEnabledUseCase,
    private val getChangePassControls: GetChangePassControlsUseCase,
    private val changePassword: ChangePasswordUseCase,
    private val verifyData: VerificationCodeSender,
    private val accountManager: AccountManager,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sessionExpiredLiveData: MutableLiveData<Boolean>,
    private val getVerificationSettingsUseCase: GetVerificationSettingsUseCase,
    private val eventDelegate: EventDelegate
) : BaseMviViewModel<ChangePasswordViewState>() {

    /**
     * These strings must equal the field params names; validatePasswordMatch uses the same
     * literals directly.
     */
    companion object {
        private const val CURRENT_PASSWORD_KEY = "CurrentPassword"
        private const val NEW_PASSWORD_KEY = "NewPassword"
        private const val CONFIRM_PASSWORD_KEY = "ConfirmPassword"
    }

    /**
     * Holds one map per Column group from the controls, keyed by field name, so verification pages
     * never appear here while formGroups does include them.
     */
    private val formPages = mutableStateListOf<MutableMap<String, NavigationItem>>()
    override val initialState: ChangePasswordViewState by lazy { ChangePasswordViewState() }
    /**
     * Starts with a single false entry; setPageValidity ignores any index past the list's end.
     */
    private val formPagesState = mutableStateListOf(false)
    private val formGroups = mutableStateOf(listOf<FormInputType>())
    /**
     * The delegated property gets JVM accessors named getCurrentPage/setCurrentPage, which would
     * clash with the explicit functions below, so they are renamed.
     */
    @get:JvmName("readCurrentPage") @set:JvmName("writeCurrentPage")
    private var currentPage by mutableIntStateOf(0)
    private val isOtpEnabled = mutableStateOf(false)
    /**
     * Read once at construction; changes to Config later do not affect this value.
     */
    private val enableMultiSign = mutableStateOf(BuildConfigApp.IS_NEW_PLAT && Config.isMultiSignIn)

    override fun onReady() {
        super.onReady()
        // Clears any pending code-sent flag and cached credentials, and through updateState's
        // defaults also clears loading and error.
        updateState(sendCode = false, userAuthData = null)
    }

    fun isMultiSignIn(): Boolean = enableMultiSign.value

    fun getFormGroups(): List<FormInputType> = formGroups.value

    private fun setFormGroups(groups: List<FormInputType>) {
        formGroups.value = groups
    }

    fun getCurrentPage(): Int = currentPage

    private fun setCurrentPage(page: Int) {
        currentPage = page
    }

    private fun setPageValidity(page: Int, isEnable: Boolean) {
        if (formPagesState.size > page) formPagesState[page] = isEnable
    }

    fun getFormPagesState(): SnapshotStateList<Boolean> = formPagesState

    fun isOtpEnabled(): Boolean = isOtpEnabled.value

    fun setOtpEnabled(otpEnabled: Boolean) {
        isOtpEnabled.value = otpEnabled
    }

    private fun updatePassword(newPassword: String) {
        // Silently does nothing when no account of this app's type exists.
        findAccount()?.let { account ->
            accountManager.setPassword(account, newPassword)
        }
    }

    private fun getStoredUsername(): String? = findAccount()?.name
    private fun getStoredPassword(): String? = findAccount()?.let {
        accountManager.getPassword(it)
    }

    /**
     * Takes the first account of the application's type, so with several accounts only the first
     * is read or updated; with none, getStoredPassword is null and the current password can never
     * validate.
     */
    private fun findAccount(): Account? =
        accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID).firstOrNull()

    /**
     * Every omitted argument keeps its current value except showLoading and error, which reset to
     * false and null; so any plain updateState() call ends a loading state and dismisses an error.
     */
    private fun updateState(
        sendCode: Boolean = currentState.sendCode,
        userAuthData: UserAuthData? = currentState.userAuthData,
        verified: Boolean = currentState.verified,
        otpCount: Int = currentState.otpCount,
        otpType: VerificationInputType? = currentState.otpType,
        otpTimeInSeconds: Long = currentState.otpTimeInSeconds,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                sendCode = sendCode,
                userAuthData = userAuthData,
                verified = verified,
                otpCount = otpCount,
                otpType = otpType,
                otpTimeInSeconds = otpTimeInSeconds,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * Matches the name case-insensitively, but only among Password fields inside FormGroup entries
     * of formGroups.
     */
    private fun getPasswordField(name: String): FormField? =
        getFormGroups().filterIsInstance<FormGroup>()
            .flatMap { it.fields }
            .filterIsInstance<FormInputType.Password>()
            .firstOrNull { it.params.name.equals(name, true) }

    /**
     * The field's own value is checked, not the NavigationItem subtitle; an empty value is invalid
     * even when no password is stored.
     */
    private fun validateCurrentPassword(
        inputField: FormInputType.CurrentPassword,
        navigationItem: NavigationItem
    ): NavigationItem {
        val currentPassword = inputField.value.value
        val isValid = currentPassword.isNotEmpty() && currentPassword == getStoredPassword()

        return navigationItem.copy(isSelected = isValid)
    }

    private fun validatePasswordMatch(
        inputField: FormInputType.Password,
        navigationItem: NavigationItem
    ): NavigationItem {
        // Entries are looked up by exact key in formPages, while the field objects below are
        // matched case-insensitively through getPasswordField.
        val newPasswordMap = formPages.firstOrNull { it.containsKey("NewPassword") }
        val confirmPasswordMap = formPages.firstOrNull { it.containsKey("ConfirmPassword") }

        val newPasswordItem = newPasswordMap?.get("NewPassword")
        val confirmPasswordItem = confirmPasswordMap?.get("ConfirmPassword")

        val newPasswordField = getPasswordField("NewPassword") as? FormInputType.Password
        val confirmPasswordField = getPasswordField("ConfirmPassword") as? FormInputType.Password

        // The branch uses exact-case names, so a field whose name differs only in case falls
        // through to the else branch unchanged.
        return when (inputField.params.name) {
            "NewPassword" -> {
                val newPassword = navigationItem.subtitle
                val newPasswordSelected = navigationItem.isSelected
                val confirmPasswordItemSubtitle = confirmPasswordItem?.subtitle

                // Both sides must be non-empty; for example new "abc1" with confirm "abc1" gives
                // true, and new "abc1" with confirm empty gives false.
                val isMatch = when {
                    newPassword.isNullOrEmpty() -> false
                    confirmPasswordItemSubtitle.isNullOrEmpty() -> false
                    else -> newPassword == confirmPasswordItemSubtitle
                }

                // Both fields get the same isMatch flag so the UI can show the mismatch on either
                // input.
                newPasswordField?.isMatch?.value = isMatch
                confirmPasswordField?.isMatch?.value = isMatch

                val isValid = isMatch && newPasswordSelected

                // The confirm entry is rewritten in place so its validity follows edits to the new
                // password; the new-password item itself is returned unchanged.
                if (confirmPasswordItem != null && confirmPasswordMap != null) {
                    confirmPasswordMap.put(
                        "ConfirmPassword", confirmPasswordItem.copy(isSelected = isValid)
                    )
                }
                navigationItem
            }

            "ConfirmPassword" -> {
                // Unlike the other branch, an empty confirmation equals an empty new password, but
                // then newPasswordItemSubtitle is empty and isMatch is false anyway.
                val confirmPassword = navigationItem.subtitle
                val newPasswordItemSelected = newPasswordItem?.isSelected ?: false
                val newPasswordItemSubtitle = newPasswordItem?.subtitle

                val isMatch = when {
                    newPasswordItemSubtitle.isNullOrEmpty() -> false
                    else -> confirmPassword == newPasswordItemSubtitle
                }

                newPasswordField?.isMatch?.value = isMatch
                confirmPasswordField?.isMatch?.value = isMatch

                // Confirm counts as valid only when it matches and the new-password entry is
                // itself selected, e.g. new "abc1" selected and confirm "abc1" gives true.
                navigationItem.copy(isSelected = isMatch && newPasswordItemSelected)
            }

            else -> {
                navigationItem
            }
        }
    }

    /**
     * A page is valid when it has no entries or every entry is selected; the result for index i
     * lands in formPagesState[i] if that slot exists.
     */
    private fun updatePageValidations() =
        formPages.forEachIndexed { position, page ->
            setPageValidity(position, page.isEmpty() || page.values.all { it.isSelected })
        }

    fun submitChangePassword(code: String? = null) {
        // Values come from the formPages maps via buildRegistrationParams, so they reflect the
        // NavigationItems, not the field state objects.
        val params = formPages.buildRegistrationParams()
        val currentPassword = params[CURRENT_PASSWORD_KEY]?.toString()
        val newPassword = params[NEW_PASSWORD_KEY]?.toString()
        val confirmPassword = params[CONFIRM_PASSWORD_KEY]?.toString()
        if (currentPassword.isNullOrEmpty()) {
            updateState(error = "Current Password can't be empty.")
            return
        }

        if (newPassword.isNullOrEmpty()) {
            updateState(error = "New Password can't be empty.")
            return
        }

        if (confirmPassword.isNullOrEmpty()) {
            updateState(error = "Confirmed Password can't be empty.")
            return
        }

        // The same-password check runs only on the new platform build; otherwise identical
        // passwords go to the server.
        if (currentPassword == newPassword&&BuildConfigApp.IS_NEW_PLAT) {
            updateState(error = TranslationsPrefService.changePassword.currentPasswordMatchesWithNewPassword)
            return
        }

        // Arguments are positional, so their order must match the request constructor;
        // confirmPassword rather than newPassword is the value later saved locally, which is the
        // same text once both match.
        val changeParam = ChangePasswordNewPlatRequest(
            code,
            currentPassword,
            confirmPassword,
            newPassword,
            currentPassword,
            isOtpEnabled()
        )
        // Exceptions not handled by catchNetworkError only print a stack trace; network errors are
        // written to state by the handler below.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            changePassword(changeParam)
                .catchNetworkError { updateState(error = it.errorMessage) }
                .onStart { updateState(showLoading = true) }
                .collect {
                    // Runs once per emitted result: the session is marked not expired, the new
                    // password is saved to the account, and credentials are published with the
                    // stored account name.
                    sessionExpiredLiveData.postValue(false)
                    updatePassword(confirmPassword)
                    updateState(userAuthData = UserAuthData(getStoredUsername(), confirmPassword))
                    // Marks the first page valid after success.
                    setPageValidity(0, true)
                }
        }
    }

    fun onFocusChanged(hasFocus: Boolean, params: InputFieldParams) {
        // Validation here runs only when a field loses focus.
        if (hasFocus) return
        if (params.name.equals(CURRENT_PASSWORD_KEY)) {
            val currentPasswordMap = formPages.firstOrNull { it.containsKey(CURRENT_PASSWORD_KEY) }
            val currentPasswordItem = currentPasswordMap?.get(CURRENT_PASSWORD_KEY)
            val currentPassword = currentPasswordItem?.subtitle
            // Nothing changes while the current password is empty, so an untouched field keeps its
            // previous selection state.
            if (!currentPassword.isNullOrEmpty() && currentPasswordItem != null) {
                val isValid = currentPassword == getStoredPassword()
                currentPasswordMap?.set(
                    CURRENT_PASSWORD_KEY,
                    currentPasswordItem.copy(isSelected = isValid)
                )
            }
        } else if (params.name.equals(NEW_PASSWORD_KEY) || params.name.equals(
                CONFIRM_PASSWORD_KEY
            )
        ) {
            val currentField =
                getPasswordField(params.name) as? FormInputType.Password
            val passwordMap =
                formPages.firstOrNull { it.containsKey(params.name) }
            val navigationItem = passwordMap?.get(params.name)
            // The returned item is not stored; only the side effects count, namely the isMatch
            // flags and, for NewPassword, the rewritten confirm entry.
            if (currentField != null && navigationItem != null)
                validatePasswordMatch(currentField, navigationItem)
        }
        updatePageValidations()
    }

    fun onFieldChanged(data: NavigationItem) {
        // Fields are found case-insensitively inside Column groups only; unmatched names skip
        // validation and the item is stored as given.
        val inputField = formGroups.value.asSequence()
            .filterIsInstance<FormInputType.Column>()
            .flatMap { it.fields }
            .filterIsInstance<FormField>()
            .firstOrNull { it.params.name.equals(data.name, true) }

        // Copies the typed text into the field state before validation so the current-password
        // check sees the new value.
        inputField?.value?.value = data.subtitle.orEmpty()

        val updatedItem = when (inputField) {
            is FormInputType.CurrentPassword -> validateCurrentPassword(inputField, data)
            is FormInputType.Password -> validatePasswordMatch(inputField, data)
            else -> data
        }

        // Replacement uses exact-key lookup, unlike the case-insensitive field search above.
        formPages.forEach { page ->
            if (page.containsKey(data.name)) {
                page[data.name] = updatedItem
            }
        }
        updatePageValidations()
    }

    private fun goToNextPage() {
        // The page can reach formGroups.size, one past the last index.
        if (getCurrentPage() < formGroups.value.size) setCurrentPage(getCurrentPage() + 1)
    }

    fun goToPreviousPage(): Boolean {
        // Returns false at the first page so the caller can handle back navigation itself.
        if (getCurrentPage() == 0) return false
        setCurrentPage(getCurrentPage() - 1)
        return true
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun observeUser() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Re-runs whenever either the user or the controls emit.
            combine(userSharedObservable, getChangePassControls(false)) { user, changePassControls ->
                user to changePassControls
            }
                .onStart { updateState(showLoading = true) }
                .collect { (user, changePassControls) ->
                    val email = user?.email
                    val mobile = user?.mobileNumber
                    // Page inserts assume at least one control group; e.g. with controls [A, B],
                    // both contacts and two-factor on, the list becomes [A, choose, verify, B].
                    val twoFactorEnabled = isTwoFactorEnabled()

                    val newList = changePassControls.toMutableList()
                    if (twoFactorEnabled) {
                        if (!email.isNullOrEmpty() && !mobile.isNullOrEmpty()) {
                            newList.add(
                                1,
                                FormInputType.VerificationPageChoose(mutableStateOf(email), mutableStateOf(mobile))
                            )
                            newList.add(2, FormInputType.VerificationPage())
                        } else if (!email.isNullOrEmpty() || !mobile.isNullOrEmpty()) {
                            // With only one contact available there is no choice page, just the
                            // verification page at index 1.
                            newList.add(1, FormInputType.VerificationPage())
                        }
                    }
                    // Maps are built from the original controls, so formPages index i matches the
                    // i-th Column group, not formGroups indices after the inserts.
                    changePassControls.forEach {
                        if (it is FormInputType.Column){
                            val map = mutableMapOf<String, NavigationItem>()
                            formPages.add(map)
                            it.fields.forEach { field ->
                                if (field is FormField) {
                                    val name = field.params.name
                                    map[name] = NavigationItem(name)
                                    if (field is FormInputType.CurrentPassword){
                                        // Pre-fills the current-password field state with the
                                        // stored password.
                                        field.currentPassword.value = getStoredPassword()
                                    }
                                }
                            }
                        }
                    }
                    setFormGroups(newList)
                    updateState()
                }
            formPagesState.add(false)
        }
    }

    fun observeUserLoop() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The first page is marked invalid before the flow branches.
            setPageValidity(0, false)
            userSharedObservable.collect {
                val twoFactorEnabled = isTwoFactorEnabled()
                // For each user emission, two-factor users start verification with no chosen type,
                // others submit directly.
                if (twoFactorEnabled) selectVerificationType(null) else submitChangePassword()
            }
        }
    }

    fun selectVerificationType(selectedType: VerificationType?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Loading OTP settings runs in its own coroutine, in parallel with sending the code
            // below.
            if (selectedType != null) sendVerificationCode(selectedType)

            userSharedObservable.collect { user ->
                val email = user?.email
                val mobile = user?.mobileNumber
                // Passing a null type lets the sender decide whether a choice is needed, reported
                // as NeedChoose.
                verifyData.sendCode(email, mobile, selectedType, VerificationFor.ChangePassword.type)
                    .onStart { updateState(showLoading = true) }
                    .catchNetworkError { updateState(error = it.errorMessage) }
                    .collect { result ->
                        when (result) {
                            ChangePasswordResult.NeedChoose -> {
                                // updateState() here clears loading before moving to the choice
                                // page.
                                updateState()
                                goToNextPage()
                            }

                            ChangePasswordResult.CodeSent -> {
                                // Advancing after CodeSent moves the user onto the code-entry
                                // page.
                                updateState(sendCode = true)
                                goToNextPage()
                            }

                            ChangePasswordResult.HasNoVerifiedEmailAndMobile -> {
                                updateState(error = "Your email address and mobile number are not verified.")
                            }
                        }
                    }
            }
        }
    }

    private fun sendVerificationCode(verificationType: VerificationType) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The updateState call below clears this loading flag once the settings arrive.
            updateState(showLoading = true)
            val settings = loadVerificationType(verificationType)
            updateState(
                otpCount = settings.inputCount,
                otpType = settings.inputType,
                otpTimeInSeconds = settings.resendTimeInSeconds
            )
        }
    }

    private suspend fun loadVerificationType(verificationType: VerificationType): OtpVerificationSettingEntity =
        withContext(Dispatchers.IO) {
            // Mobile verification maps to SMS; every other type falls back to email settings.
            val actionType = if (verificationType.isMobileVerification)
                VerificationActionType.SMS_VERIFICATION
            else
                VerificationActionType.EMAIL_VERIFICATION
            getVerificationSettingsUseCase(actionType)
        }
}
