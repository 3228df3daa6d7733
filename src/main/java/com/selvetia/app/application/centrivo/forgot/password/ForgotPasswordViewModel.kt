/*
 * Drives a two-step password recovery screen. The first form collects the account identifier, plus
 * a captcha where one is configured, and requests either a reset code or, on one brand, an emailed
 * link. The second form collects the code and a new password and submits the reset. Both forms
 * become per-column maps of NavigationItem entries in pageData, and every input, captcha value and
 * validation result is stored there. loadRecoverPassForm appends its maps after the first form's,
 * and the page-enabled flags are set by map index. Results reach the UI through the base class's
 * AuthenticationState, plus a one-shot event when the email link is sent.
 */
package com.selvetia.app.application.centrivo.forgot.password

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth.form.ForgotPassUseCase
import app.auth.form.GetForgotPassCodeUseCase
import app.auth.form.GetForgotPassFormControlsUseCase
import app.auth.form.RecoverPasswordFormProvider
import app.quatelix.CaptchaContract
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.CaptchaProvider
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.form.InputFieldParams
import app.ui.forms.NavigationItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mapper.buildRegistrationParams
import app.recovery.SessionFlowProvider
import app.registration.AuthenticationState
import app.settings2.BrandSettingsRepository
import app.util4.isEmailAddress

/**
 * Dependencies are use cases that return flows for each form and request, the captcha fetcher, the
 * email-link flow, brand settings that hold the captcha configuration, and the Application that
 * the reCAPTCHA client needs.
 */
class ForgotPasswordViewModel(
    private val getForgotPassFormControls: GetForgotPassFormControlsUseCase,
    private val getRecoverPassFormControls: RecoverPasswordFormProvider,
    private val getForgotPassCode: GetForgotPassCodeUseCase,
    private val getForgotPass: ForgotPassUseCase,
    private val getCaptcha: CaptchaContract,
    private val sendRecoverPasswordEmailLink: SessionFlowProvider,
    private val settingsRepository: BrandSettingsRepository,
    private val application: Application,
) : BaseMviViewModel<AuthenticationState>() {

    /**
     * Only handleCaptchaProvider sets this, to true, for the Google providers, and nothing here
     * sets it back. onSubmit reads it to decide whether a token must be fetched before submitting.
     */
    private var recaptchaRequired: Boolean = false
    /**
     * Starting state before any load; updateUiState later overwrites its flags.
     */
    override val initialState: AuthenticationState = AuthenticationState()

    // Page enabled state (using mutableStateOf for Compose reactivity)
    private val page0Enabled = mutableStateOf(false)
    /**
     * Held as Compose state, so screens reading isPage0Enabled or isPage1Enabled recompose
     * whenever updatePageEnabledStates or the loaders change these flags.
     */
    private val page1Enabled = mutableStateOf(false)

    // Current page state
    private val currentPage = mutableIntStateOf(0)

    // Page data storage
    private val formInputTypes = mutableStateOf<List<FormInputType>>(emptyList())
    /**
     * Field objects of the recover-password form. findFormField and updateFieldData search only
     * this list, while the first form's fields live in formInputTypes.
     */
    private val formGroups = mutableStateOf<List<FormInputType>>(emptyList())
    /**
     * One map per form column, keyed by field name, with the typed value as subtitle and validity
     * as isSelected. The first form's maps come first and the recover form's follow. Index 0
     * drives page0Enabled, index 1 drives page1Enabled, and buildRegistrationParams reads every
     * map for both submissions.
     */
    private val pageData = mutableStateListOf<MutableMap<String, NavigationItem>>()

    /**
     * CONFLATED keeps only the latest undelivered signal, so send never suspends and repeated
     * sends before collection collapse into one. receiveAsFlow hands each signal to a single
     * collector.
     */
    private val eventChannel = Channel<Unit>(Channel.CONFLATED)

    // Expose the event as a Flow
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Failures that escape catchNetworkError inside launched coroutines are only printed, so they
     * never reach the UI state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    init {
        // The first form is requested as soon as the view model exists; the recover form waits for
        // loadRecoverPassForm.
        loadForgotPassForm()
    }

    /**
     * Only Password-typed fields inside the recover form's FormGroup entries are considered,
     * matched by name ignoring case; a matching name of any other type yields null.
     */
    private fun findFormField(fieldName: String): FormField? {
        return formGroups.value
            .filterIsInstance<FormGroup>()
            .flatMap { it.fields }
            .filterIsInstance<FormInputType.Password>()
            .firstOrNull { it.params.name.equals(fieldName, ignoreCase = true) }
    }

    private fun loadRecaptchaToken() {
        // With no Android key id configured, the function returns without submitting or reporting
        // anything.
        val androidKeyId = settingsRepository.settings
            .brandSettings?.captcha?.androidKeyId ?: return

        viewModelScope.launch(exceptionHandler) {
            updateUiState(showLoading = true)

            // Runs the custom forgotPass action. A token goes straight to submitForgotPassword,
            // while a failed execution shows its message, which also turns loading off.
            Recaptcha.fetchClient(application, androidKeyId)
                .execute(RecaptchaAction.custom("forgotPass"))
                .onSuccess { token ->
                    submitForgotPassword(token)
                }
                .onFailure { exception ->
                    updateUiState(error = exception.message)
                }
        }
    }

    //region Forgot Password (Page 0)

    // Initial load for first page
    private fun loadForgotPassForm() {
        // Loading is set on the calling thread before the IO coroutine starts, so the spinner
        // appears at once.
        updateUiState(showLoading = true)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            getForgotPassFormControls()
                .onStart { updateUiState(showLoading = true) }
                .catchNetworkError { error ->
                    updateUiState(error = error.errorMessage)
                }
                .collect {
                    // Each emission clears loading and any error, then stores the controls as the
                    // first form's fields.
                    updateUiState()
                    setFormInputTypes(it)
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        // Either starts a Selvetia captcha download or marks reCAPTCHA as
                        // required, depending on the configured provider.
                        handleCaptchaProvider()
                    }
                    // Every Column becomes a new map appended to pageData; a further emission
                    // appends more maps rather than replacing the earlier ones.
                    it.forEach { inputType ->
                        if (inputType is FormInputType.Column) {
                            val page = mutableMapOf<String, NavigationItem>()
                            pageData.add(page)
                            inputType.fields.forEach { field ->
                                if (field is FormField) {
                                    val fieldName = field.params.name
                                    // Entries start unselected, so the page stays disabled until
                                    // each field reports a valid value.
                                    page[fieldName] =
                                        NavigationItem(
                                            name = field.params.name,
                                        )
                                    if (BuildConfigApp.IS_NEW_PLAT) {
                                        if (field is FormInputType.Captcha) {
                                            // The provider is read from settings at this moment,
                                            // per captcha field.
                                            if (checkSelvetiaCaptcha() == true) {
                                                // The captcha id travels in its own CaptchaKey entry
                                                // next to the typed answer. loadSelvetiaCaptcha
                                                // fills it in through setFieldValue.
                                                page["CaptchaKey"] =
                                                    NavigationItem(
                                                        name = "CaptchaKey",
                                                    )
                                                // The refresh button reruns the provider switch,
                                                // which for Selvetia downloads a new image and id.
                                                field.onRefreshClicked = {
                                                    handleCaptchaProvider()
                                                }
                                            } else {
                                                // Non-Selvetia providers get Captcha and
                                                // CaptchaAction entries that start selected, so they
                                                // never hold the page disabled. The Captcha subtitle
                                                // is filled with the token in submitForgotPassword.
                                                // If the field is itself named Captcha, this
                                                // replaces the entry added just above.
                                                page["Captcha"] =
                                                    NavigationItem(
                                                        name = "Captcha",
                                                        isSelected = true,
                                                    )
                                                // Its subtitle is the same action name that
                                                // loadRecaptchaToken passes to execute, so it
                                                // travels with the other pageData parameters.
                                                page["CaptchaAction"] =
                                                    NavigationItem(
                                                        name = "CaptchaAction",
                                                        subtitle = RecaptchaAction
                                                            .custom("forgotPass")
                                                            .action,
                                                        isSelected = true,
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // Runs once collection returns. It leaves submit disabled until field input recomputes
            // the flags.
            setPage0Enabled(false)
        }
    }

    //endregion

    //region User Interactions (Page 0)

    // Handle field data update
    fun updateFieldData(data: NavigationItem) {
        // validatePasswordField may return a copy with a different isSelected, and that copy is
        // what gets stored.
        var enhancedData = data

        // Update corresponding form group field if it exists
        formGroups.value.forEach { item ->
            if (item is FormInputType.Column) {
                // Only Column entries of the recover form are searched, so input on the first form
                // changes just its pageData entry here.
                val field = item.fields
                    .filterIsInstance<FormField>()
                    .find { it.params.name.equals(data.name, ignoreCase = true) }

                // Written before the password branch so that validatePasswordField compares
                // against the value just typed.
                field?.value?.value = data.subtitle.orEmpty()

                if (field is FormInputType.Password) {
                    enhancedData = validatePasswordField(field, data)
                } else {
                    field?.value?.value = data.subtitle.orEmpty()
                }
            }
        }

        // Update pageData
        pageData.forEach { screen ->
            if (screen.containsKey(enhancedData.name)) {
                // The copy keeps the same name, so the checked key and the written key agree. A
                // name found in no map is ignored.
                screen[data.name] = enhancedData
            }
        }

        updatePageEnabledStates()
    }

    private fun validatePasswordField(
        field: FormInputType.Password,
        data: NavigationItem,
    ): NavigationItem {
        // Example: the Password entry holds "abc1". Typing "abc1" here sets isMatch on both fields
        // and selects ConfirmPassword only if the Password entry is itself selected. Typing "abc"
        // leaves it unselected.
        if (field.params.name == "ConfirmPassword") {
            val currentPassword = pageData.find { it.containsKey("Password") }?.get("Password")
            val isMatch = field.value.value == currentPassword?.subtitle
            field.isMatch.value = isMatch
            findFormField("Password")?.let { password ->
                if (password is FormInputType.Password) {
                    password.isMatch.value = isMatch
                }
            }
            return data.copy(isSelected = isMatch && currentPassword!!.isSelected)
        } else if (field.params.name == "Password") {
            // When the password changes after a confirmation was typed, the stored ConfirmPassword
            // entry is reselected or deselected to match. Editing the password after confirming
            // can therefore disable the page again.
            val confirmPasswordScreen = pageData.find { it.containsKey("ConfirmPassword") }
            val confirmPassword = confirmPasswordScreen?.get("ConfirmPassword")
            if (!confirmPassword?.subtitle.isNullOrEmpty()) {
                val isMatch = field.value.value == confirmPassword?.subtitle
                field.isMatch.value = isMatch
                findFormField("ConfirmPassword")?.let {
                    if (it is FormInputType.Password) {
                        it.isMatch.value = isMatch
                    }
                }
                // ✅ Update ConfirmPassword with isMatch validation result
                confirmPasswordScreen!!["ConfirmPassword"] = confirmPassword!!.copy(isSelected = isMatch)
            }
            // The Password entry keeps the isSelected that the caller sent.
            return data
        }
        return data
    }

    // Handle field focus changes
    fun onFieldFocusChanged(
        hasFocus: Boolean,
        params: InputFieldParams,
    ) {
        // Only losing focus matters. This refreshes the match indicators without changing any
        // entry's isSelected, so enablement still follows the stored entries.
        when (hasFocus) {
            false -> {
                if (params.name == "Password" || params.name == "ConfirmPassword") {
                    val confirmPassword = pageData.firstOrNull { it.containsKey("ConfirmPassword") }?.get("ConfirmPassword")
                    // Nothing happens until ConfirmPassword has text, so leaving Password first
                    // shows no mismatch.
                    if (!confirmPassword?.subtitle.isNullOrEmpty()) {
                        val password = pageData.firstOrNull { it.containsKey("Password") }?.get("Password")
                        val isMatch = password?.subtitle == confirmPassword?.subtitle
                        val passwordFormField =
                            findFormField("Password") as? FormInputType.Password
                        val confirmPasswordFormField =
                            findFormField("ConfirmPassword") as? FormInputType.Password
                        passwordFormField?.isMatch?.value = isMatch
                        confirmPasswordFormField?.isMatch?.value = isMatch
                        updatePageEnabledStates()
                    }
                }
            }

            else -> {

            }
        }
    }

    // Submit the forgot password request, fetching a reCAPTCHA token first when required
    fun onSubmit() {
        // recaptchaRequired is true only after handleCaptchaProvider has seen a Google provider;
        // otherwise the request goes out without a token.
        if (!recaptchaRequired) {
            submitForgotPassword()
        } else {
            loadRecaptchaToken()
        }
    }

    fun submitForgotPassword(captchaToken: String? = null) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The token lands only in an existing Captcha entry, which is also marked selected.
            captchaToken?.let { token ->
                pageData.find { it.containsKey("Captcha") }?.let { screen ->
                    screen["Captcha"]?.let { captchaData ->
                        screen["Captcha"] = captchaData.copy(subtitle = token, isSelected = true)
                    }
                }
            }

            // Built from every map in pageData, including the recover form's if it has been
            // loaded.
            val forgotData = pageData.buildRegistrationParams()
            // Calling toString on a missing entry gives the text "null", which then goes through
            // the email check like any other value.
            val param = forgotData["EmailOrMobile"].toString()

            // Only on that brand and only for an email-shaped value is a recovery link requested.
            // Mobile numbers, and every other brand, request a code.
            if (BuildConfigApp.isTotoRO && param.isEmailAddress()) {
                sendRecoverPasswordEmailLink
                    .createFlow(
                        param,
                        forgotData["UserName"].toString()
                    )
                    .onStart { updateUiState(showLoading = true) }
                    .catchNetworkError { error ->
                        updateUiState(error = error.errorMessage)
                    }
                    .collect {
                        // Clears loading before the event goes out.
                        updateUiState()
                        // Notify that the recovery link was sent
                        eventChannel.send(Unit)
                    }
            } else {
                // Success is reported through codeSuccess with the emitted value; the defaults of
                // updateUiState reset the other flags.
                getForgotPassCode(forgotData)
                    .onStart { updateUiState(showLoading = true) }
                    .catchNetworkError { error ->
                        if (BuildConfigApp.IS_NEW_PLAT) {
                            // Reloads the Selvetia captcha, or re-arms reCAPTCHA, so the next
                            // attempt does not reuse the previous challenge.
                            handleCaptchaProvider()
                        }
                        // Set after the captcha refresh has been triggered, and it turns loading
                        // off.
                        updateUiState(error = error.errorMessage)
                    }
                    .collect { updateUiState(codeSuccess = it) }
            }
        }
    }

    /**
     * Empties the typed answer of the first Captcha field in each first-form group, on the new
     * platform only; pageData entries are left as they were.
     */
    fun clearCaptchaValue() {
        if (BuildConfigApp.IS_NEW_PLAT) {
            formInputTypes.value.forEach { item ->
                if (item is FormGroup) {
                    (item.fields.firstOrNull { it is FormInputType.Captcha } as? FormInputType.Captcha)?.let {
                        it.value.value = ""
                    }
                }
            }
        }
    }

    /**
     * Unlike updateFieldData, this writes to the first form's fields and stores data with no
     * password check. loadSelvetiaCaptcha uses it to place the captcha id.
     */
    fun setFieldValue(data: NavigationItem) {
        formInputTypes.value.forEach { item ->
            if (item is FormInputType.Column) {
                val field = item.fields
                    .filterIsInstance<FormField>()
                    .find { it.params.name.equals(data.name, ignoreCase = true) }

                field?.value?.value = data.subtitle.orEmpty()
            }
        }

        pageData.forEach { screen ->
            if (screen.containsKey(data.name)) {
                // The entry is replaced whole, so the caller's isSelected decides validity.
                screen[data.name] = data
            }
        }
        updatePageEnabledStates()
    }

    //endregion

    fun handleCaptchaProvider() {
        // Null when settings lack a captcha block, which the null branch below absorbs.
        val captchaProvider = settingsRepository.settings
            .brandSettings?.captcha?.provider

        when (captchaProvider) {
            // None and missing configuration leave recaptchaRequired as it is.
            CaptchaProvider.None -> {

            }
            CaptchaProvider.Selvetia -> {
                loadSelvetiaCaptcha()
            }
            CaptchaProvider.Google, CaptchaProvider.GoogleInvisible -> {
                recaptchaRequired = true
            }

            null -> {

            }
        }
    }

    fun loadSelvetiaCaptcha() {
        if (BuildConfigApp.IS_NEW_PLAT) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                // On failure, handleCaptchaProvider runs again, which for a Selvetia provider
                // starts another fetch, and the error message is shown.
                getCaptcha.fetchCaptcha()
                    .catchNetworkError { error ->
                        handleCaptchaProvider()
                        updateUiState(error = error.errorMessage)
                    }
                    .collect { captchaResponse ->
                        formInputTypes.value.forEach { item ->
                            if (item is FormGroup) {
                                (item.fields.firstOrNull { it is FormInputType.Captcha } as? FormInputType.Captcha)
                                    ?.let { captchaField ->
                                        setFieldValue(
                                            NavigationItem(
                                                "CaptchaKey",
                                                captchaResponse.captchaId,
                                                true,
                                            ),
                                        )
                                        captchaField.captchaImage.value = captchaResponse.bitmap
                                        // The previous answer no longer fits the new image, so it
                                        // is cleared.
                                        captchaField.value.value = ""
                                        updatePageEnabledStates()
                                        // Forced off after the recompute, because the Captcha
                                        // entry in pageData may still be selected from the
                                        // previous answer.
                                        setPage0Enabled(false)
                                    }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Compares the configured provider at call time; missing settings give false.
     */
    private fun checkSelvetiaCaptcha() =
        settingsRepository.settings
            .brandSettings?.captcha?.provider == CaptchaProvider.Selvetia

    // Update enabled states of each page
    private fun updatePageEnabledStates() {
        pageData.forEachIndexed { index, screen ->
            val isEnable = screen.isEmpty() || screen.all { it.value.isSelected }
            setPageEnabled(index, isEnable)
        }
    }

    private fun setPageEnabled(
        page: Int,
        isEnable: Boolean,
    ) {
        // Indices past 1 are ignored, so only the first two maps set a flag.
        when (page) {
            0 -> setPage0Enabled(isEnable)
            1 -> setPage1Enabled(isEnable)
            else -> {}
        }
    }

    //region Recover Password (Page 1)

    fun loadRecoverPassForm() {
        updateUiState(showLoading = true)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            getRecoverPassFormControls.loadRecoverPasswordForm()
                .onStart { updateUiState(showLoading = true) }
                .catchNetworkError { error ->
                    updateUiState(error = error.errorMessage)
                }
                .collect {
                    updateUiState()
                    // Nulls are dropped from the stored list; the loop below skips them through
                    // its type check.
                    setFormGroups(it.filterNotNull())
                    it.forEach { inputType ->
                        if (inputType is FormInputType.Column) {
                            val page = mutableMapOf<String, NavigationItem>()
                            // Appended after the first form's maps. With a one-column first form,
                            // this map becomes index 1 and drives page1Enabled.
                            pageData.add(page)
                            inputType.fields.forEach { field ->
                                if (field is FormField) {
                                    val fieldName = field.params.name
                                    page[fieldName] =
                                        NavigationItem(
                                            name = fieldName,
                                        )
                                }
                            }
                        }
                    }
                }
            // Leaves the reset button disabled until input recomputes the flags.
            setPage1Enabled(false)
        }
    }

    fun submitPasswordReset() {
        // Read before launching, so it reflects pageData at the moment of the call.
        val resetData = pageData.buildRegistrationParams()
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Missing password, confirmation or code entries become empty strings, while missing
            // identifier entries are passed as null.
            getForgotPass(
                newPassword = resetData["Password"]?.toString().orEmpty(),
                confirmNewPassword = resetData["ConfirmPassword"]?.toString().orEmpty(),
                confirmationCode = resetData["ResetCode"]?.toString().orEmpty(),
                emailOrMobile = resetData["EmailOrMobile"]?.toString(),
                userName = resetData["UserName"]?.toString(),
            ).onStart {
                updateUiState(showLoading = true)
            }.catchNetworkError { error ->
                if (BuildConfigApp.IS_NEW_PLAT) {
                    // Gives the next attempt a fresh captcha or a re-armed reCAPTCHA.
                    handleCaptchaProvider()
                }
                updateUiState(error = error.errorMessage)
            }.collect {
                // A successful reset sets resetSuccess and clears every other flag.
                updateUiState(resetSuccess = it)
            }
        }
    }

    //endregion

    //region Apply State Changes

    // Update page enabled state
    private fun setPage0Enabled(value: Boolean) {
        page0Enabled.value = value
    }

    private fun setPage1Enabled(value: Boolean) {
        page1Enabled.value = value
    }

    // Apply loaded forms to pages
    private fun setFormInputTypes(formInputTypes: List<FormInputType>) {
        this.formInputTypes.value = formInputTypes
    }

    private fun setFormGroups(formGroups: List<FormInputType>) {
        this.formGroups.value = formGroups
    }

    /**
     * Resets the UI state to its defaults: not loading, no error, no success flags and no
     * credential.
     */
    override fun onReady() {
        updateUiState()
    }

    // Helpers
    private fun updateUiState(
        resetSuccess: Boolean = false,
        codeSuccess: Boolean = false,
        usernameSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null,
        userCredential: UserCredentialData? = null,
    ) {
        // Every listed field is overwritten on each call, so omitted arguments reset their flags.
        // For example, updateUiState(error = msg) also clears showLoading and codeSuccess.
        mutableState.update {
            it.copy(
                userCredential = userCredential,
                codeSuccess = codeSuccess,
                resetSuccess = resetSuccess,
                userNameSuccess = usernameSuccess,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    //endregion

    companion object

    // Getters
    fun isPage0Enabled() = page0Enabled.value

    fun isPage1Enabled() = page1Enabled.value

    fun getCurrentPage() = currentPage.intValue

    /**
     * The first form's field objects, as last stored by loadForgotPassForm.
     */
    fun getFormInputTypes() = formInputTypes.value

    /**
     * The recover form's field objects, as last stored by loadRecoverPassForm.
     */
    fun getFormGroups() = formGroups.value
}
