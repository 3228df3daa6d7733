/*
 * Drives a forgot-username form: loadControls fetches the form inputs, stores them, applies the
 * brand's captcha provider and builds one map of NavigationItem entries per Column input.
 * updateField writes a value both into the matching control and into those maps, then recomputes
 * which pages are enabled. submitForm either submits straight away or first runs Google reCAPTCHA,
 * and submitWithCaptcha sends the maps to the data source. Results, errors and loading flow out
 * through AuthenticationState. formInputs, fieldMaps and googleCaptchaRequired are shared by these
 * paths, so loadControls must run first for the others to find anything.
 */
package com.selvetia.app.application.centrivo.forgot.username

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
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
import app.ui.forms.NavigationItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings2.BrandSettingsRepository
import app.registration.AuthenticationState
import app.auth.form.ForgotUsernameDataSource
import app.auth.form.ForgotUsernameFormProvider

class ForgotUsernameViewModel(
    private val getForgotUsernameControls: ForgotUsernameFormProvider,
    private val getForgotUsername: ForgotUsernameDataSource,
    private val getCaptcha: CaptchaContract,
    private val settingsRepository: BrandSettingsRepository,
    private val application: Application
) : BaseMviViewModel<AuthenticationState>() {

    override val initialState: AuthenticationState = AuthenticationState()

    /**
     * Set to true only by applyCaptchaProvider for the two Google providers; submitForm reads it
     * to choose between a direct submit and the reCAPTCHA path.
     */
    private var googleCaptchaRequired = false

    /**
     * Starts with one entry, and loadControls appends another after its flow completes;
     * setPageEnabled ignores indexes past the end of this list.
     */
    val pageEnabled = mutableStateListOf(false)

    private val pageIndexState = mutableIntStateOf(0)
    val pageIndex: Int
        get() = pageIndexState.intValue

    private val formInputsState = mutableStateOf(emptyList<FormInputType>())
    val formInputs: List<FormInputType>
        get() = formInputsState.value

    /**
     * Holds one map per Column input, keyed by field name; an entry counts toward page validity
     * through its isSelected flag.
     */
    private val fieldMaps = mutableStateListOf<MutableMap<String, NavigationItem>>()

    override fun onReady() {
        updateState()
    }

    /**
     * Every call rewrites all six fields, so any argument left out falls back to its default. For
     * example, updateState(error = msg) also hides loading and clears the success flags and
     * userCredential.
     */
    private fun updateState(
        resetSuccess: Boolean = false,
        codeSuccess: Boolean = false,
        usernameSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null,
        userCredential: UserCredentialData? = null
    ) {
        mutableState.update {
            it.copy(
                userCredential = userCredential,
                codeSuccess = codeSuccess,
                resetSuccess = resetSuccess,
                userNameSuccess = usernameSuccess,
                showLoading = showLoading,
                error = error
            )
        }
    }

    private fun runGoogleRecaptcha() {
        // With no Android site key configured this returns at once, so submitForm then launches
        // nothing.
        val siteKey = settingsRepository.settings.brandSettings?.captcha?.androidKeyId ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.printStackTrace()
        }) {
            updateState(resetSuccess = true)
            val recaptchaClient = Recaptcha.fetchClient(application, siteKey)
            // execute returns a Result; a success submits with the token, and a failure is
            // reported as an error.
            val recaptchaResultTask = recaptchaClient.execute(RecaptchaAction.custom("forgotUsername"))
            recaptchaResultTask.onSuccess { recaptchaToken ->
                submitWithCaptcha(recaptchaToken)
            }
            recaptchaResultTask.exceptionOrNull()?.let {
                updateState(error = it.message)
            }
        }
    }

    private fun loadSelvetiaCaptcha() {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.printStackTrace()
        }) {
            // Each collected response carries a captcha id and image for the form's captcha field.
            getCaptcha.fetchCaptcha()
                .catchNetworkError {
                    // For a Selvetia provider this starts another captcha load, so a failed load
                    // keeps retrying until one succeeds.
                    applyCaptchaProvider()
                    updateState(error = it.errorMessage)
                }
                .collect { response ->
                    formInputs.forEach {
                        // Only FormGroup inputs are searched here, and only the first Captcha
                        // field in each one receives the id and image.
                        if (it is FormGroup) {
                            val captcha = it.fields.filterIsInstance<FormInputType.Captcha>().firstOrNull()
                            captcha?.let {
                                // Marks CaptchaKey as selected with the new captcha id, so its
                                // page can become enabled, and copies the id into any control
                                // named CaptchaKey.
                                updateField(
                                    NavigationItem(
                                        name = "CaptchaKey",
                                        subtitle = response.captchaId,
                                        isSelected = true,
                                    )
                                )
                                captcha.captchaImage.value = response.bitmap
                            }
                        }
                    }
                }
        }
    }

    private fun isSelvetiaCaptcha(): Boolean =
        settingsRepository.settings.brandSettings?.captcha?.provider == CaptchaProvider.Selvetia

    private fun setPageEnabled(page: Int, isEnable: Boolean) {
        // Guards the index: with pageEnabled holding two entries, page 1 is written but page 2 is
        // skipped.
        if (!pageEnabled.isNullOrEmpty() && pageEnabled.size > page) {
            pageEnabled[page] = isEnable
        }
    }

    private fun setFormInputs(list: List<FormInputType>) {
        formInputsState.value = list
    }

    fun applyCaptchaProvider() {
        // When the brand settings name no captcha provider, nothing is set up.
        when (settingsRepository.settings.brandSettings?.captcha?.provider ?: return) {
            CaptchaProvider.None -> {}
            CaptchaProvider.Selvetia -> loadSelvetiaCaptcha()
            CaptchaProvider.GoogleInvisible,
                CaptchaProvider.Google -> {
                googleCaptchaRequired = true
            }
        }
    }

    fun loadControls() {
        // Loading is shown before the launch, and onStart sets it again whenever collection
        // starts.
        updateState(showLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.printStackTrace()
        }) {
            getForgotUsernameControls.getControls()
                .onStart { updateState(showLoading = true) }
                .catchNetworkError {
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        applyCaptchaProvider()
                    }
                    updateState(error = it.errorMessage)
                }
                .collect {
                    // Clears loading and any earlier error once the controls arrive.
                    updateState()
                    // Inputs must be set before the captcha provider is applied, because the
                    // Selvetia load reads formInputs to find its captcha field.
                    setFormInputs(it)
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        applyCaptchaProvider()
                    }
                    // fieldMaps is never cleared, so each call to loadControls appends further
                    // maps for the same Columns.
                    formInputs.forEach { field ->
                        if (field is FormInputType.Column) {
                            val fieldMap = mutableMapOf<String, NavigationItem>()
                            fieldMaps.add(fieldMap)
                            field.fields.forEach {
                                if (it is FormField) {
                                    // Each FormField gets an entry carrying only its name, and a
                                    // later updateField call replaces it.
                                    fieldMap[it.params.name] = NavigationItem(name = it.params.name)
                                    when (it) {
                                        is FormInputType.Captcha -> {
                                            if (isSelvetiaCaptcha()) {
                                                // The Selvetia key entry starts with just its name;
                                                // loadSelvetiaCaptcha later replaces it with a
                                                // selected item carrying the captcha id, and the
                                                // refresh button loads a new captcha.
                                                fieldMap["CaptchaKey"] = NavigationItem(name = "CaptchaKey")
                                                it.onRefreshClicked = {
                                                    applyCaptchaProvider()
                                                }
                                            } else {
                                                // For Google providers, Captcha and CaptchaAction
                                                // start selected, so they never block page validity;
                                                // the token itself is filled in only at submit time.
                                                fieldMap["Captcha"] = NavigationItem(name = "Captcha", isSelected = true)
                                                fieldMap["CaptchaAction"] = NavigationItem(
                                                    name = "CaptchaAction",
                                                    subtitle = RecaptchaAction.custom("forgotUsername").action,
                                                    isSelected = true
                                                )
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            // Runs once the controls flow has completed
            pageEnabled.add(false)
        }
    }

    fun submitForm() {
        // googleCaptchaRequired is set only after controls load, so a submit made before then goes
        // out with no captcha token.
        if (!googleCaptchaRequired) {
            submitWithCaptcha()
            return
        }
        runGoogleRecaptcha()
    }

    fun updateField(data: NavigationItem) {
        formInputs.forEach { field ->
            if (field is FormInputType.Column) {
                val control = field.fields
                    .filterIsInstance<FormField>()
                    .firstOrNull {
                        // Control names match case-insensitively here, but the map lookup below
                        // needs an exact key.
                        it.params.name.equals(data.name, ignoreCase = true)
                    }
                // A null subtitle is written as an empty string.
                control?.value?.value = data.subtitle.orEmpty()
            }
        }
        fieldMaps.forEach { map ->
            if (map.containsKey(data.name)) {
                // Only keys that already exist are replaced, so an unknown name never adds an
                // entry.
                map[data.name] = data
            }
        }
        updateFieldValidity()
    }

    /**
     * A page is enabled when its map is empty or every entry is selected; with A selected and B
     * not, page 0 stays disabled.
     */
    private fun updateFieldValidity() {
        fieldMaps.forEachIndexed { index, selectedFields ->
            setPageEnabled(
                index,
                (selectedFields.isEmpty() || selectedFields.values.all { it.isSelected })
            )
        }
    }

    fun submitWithCaptcha(captchaToken: String? = null) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.printStackTrace()
        }) {
            captchaToken?.let {
                // Only the first map that holds a Captcha entry gets the token, and only if that
                // entry is already present.
                val captchaFieldMap = fieldMaps.find { it.containsKey("Captcha") }
                captchaFieldMap?.let { map ->
                    map["Captcha"]?.let { captcha ->
                        map["Captcha"] = captcha.copy(subtitle = captchaToken, isSelected = true)
                    }
                }
            }
            // Sends every page's map; a network error reapplies the captcha provider on the new
            // platform, so a Selvetia captcha is reloaded for the next try.
            getForgotUsername.submit(fieldMaps)
                .catchNetworkError {
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        applyCaptchaProvider()
                    }
                    updateState(error = it.errorMessage)
                }.collect {
                    // The emitted Boolean becomes userNameSuccess, and the other flags reset.
                    updateState(usernameSuccess = it)
                }
        }
    }
}
