/*
 * Runs a one-click registration form. reload fetches the form pages into registrationPages and
 * builds, for each grouped page, a name-to-NavigationItem map in fieldGroups. It then applies the
 * default country, currency, deposit limit and language. updateField and the select methods write
 * each edit into both the matching form field and the maps, then recompute submitEnabled from the
 * isSelected flags. prepare either fetches a Google captcha token first or calls submit directly,
 * and submit sends every map value to registerUser and reports the outcome through setState.
 * checkCaptcha must run before prepare for the token path to be taken, and the select methods rely
 * on reload having filled registrationPages.
 */
package com.selvetia.app.application.centrivo

import account.GetConfirmEmailUseCase
import account.GetRegistrationControlsUseCase
import account.RegisterUserUseCase
import account.SavePdfUseCase
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.quatelix.CaptchaContract
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.CaptchaProvider
import com.selvetia.data.helpers.getItsMeRedirectUri
import com.selvetia.data.response.app.BrandSettings
import extensions.replaceWith
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.forms.NavigationItem
import app.navigation3.LinkType
import usecase.GetRegistrationCitiesUseCase
import usecase.GetRegistrationCountryUseCase
import registration.GetRegistrationSettings
import app.settings2.BrandSettingsRepository
import app.registration.AuthenticationState

/**
 * The form data is kept in Compose snapshot state, so composables that read these values recompose
 * when they change. The reactive screen flags live in AuthenticationState.
 */
class OneClickRegistrationViewModel(
    private val getRegistrationControls: GetRegistrationControlsUseCase,
    private val getRegistrationSettings: GetRegistrationSettings,
    private val getRegistrationCities: GetRegistrationCitiesUseCase,
    private val registerUser: RegisterUserUseCase,
    internal val savePdf: SavePdfUseCase,
    internal val sendEmail: GetConfirmEmailUseCase,
    internal val captchaUseCase: CaptchaContract,
    private val settingsRepository: BrandSettingsRepository,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val getRegistrationCountry: GetRegistrationCountryUseCase,
    private val userShared: MutableStateFlow<Boolean>,
    private val application: Application,
) : BaseMviViewModel<AuthenticationState>() {
    /**
     * setState copies every flag it knows into this state on each call. Any flag a caller leaves
     * out goes back to its default.
     */
    override val initialState = AuthenticationState()

    /**
     * Holds the password returned by registerUser. onRegistered reads it back through getPassword.
     */
    private val password = mutableStateOf<String?>(null)

    private val login = mutableStateOf<String?>(null)

    /**
     * Refilled on each reload. selectCountry, onDepositLimitSelected, updateField and findField
     * search it, so those methods find nothing before the first reload finishes.
     */
    internal val registrationPages = mutableStateListOf<RegistrationPageData>()

    /**
     * The chooser lists are empty until filled. loadRegistrationSettings fills the country, gender
     * and pep lists, and only when the settings carry a non-empty list.
     */
    private val countriesList by lazy { mutableStateListOf<ChooserItemEntity>() }
    private val documentsList by lazy { mutableStateListOf<ChooserItemEntity>() }
    private val gendersList by lazy { mutableStateListOf<ChooserItemEntity>() }
    private val nationalitiesList by lazy { mutableStateListOf<ChooserItemEntity>() }
    private val languagesList by lazy { mutableStateListOf<ChooserItemEntity>() }
    private val pepsList by lazy { mutableStateListOf<ChooserItemEntity>() }
    /**
     * Built once from RGLimitTimeType.limits. Unlike the other lists it is not empty at
     * construction.
     */
    private val limitsList by lazy { RGLimitTimeType.limits.map { it.asChooser(false) } }

    /**
     * Starts at 0. tryDecrementAttempts lowers it one step at a time and never takes it below
     * zero.
     */
    private val attempts = mutableIntStateOf(0)

    /**
     * Holds the country calling code, always with a leading "+" once selectCountry has set it.
     * fullPhoneNumber joins it with phoneNumberText.
     */
    private val countryCodeText = mutableStateOf<String?>(null)
    /**
     * Holds the number as typed, without the country code.
     */
    private val phoneNumberText = mutableStateOf<String?>(null)
    private val emailText = mutableStateOf<String?>(null)
    private val brandSettingsState = mutableStateOf<BrandSettings?>(null)
    private val submitEnabled = mutableStateOf(false)

    /**
     * These initialisers call the default helpers while the lazy lists are still empty, so every
     * selection starts as null except selectedLimitPeriod, whose list is prebuilt.
     */
    private val selectedCountry = mutableStateOf(defaultCountry())
    private val selectedGender = mutableStateOf(defaultGender())
    private val selectedLanguage = mutableStateOf(defaultLanguage())
    private val selectedPep = mutableStateOf(defaultPep())
    private val selectedLimitPeriod = mutableStateOf(defaultLimitPeriod())
    /**
     * The currency selection is drawn from nationalitiesList through defaultNationality.
     */
    private val selectedCurrency = mutableStateOf(defaultNationality())
    /**
     * Holds one map per FormGroup page, keyed by field name. isSelected marks a field as
     * satisfied, and submit sends the values of all maps in page order.
     */
    private val fieldGroups = mutableStateListOf<MutableMap<String, NavigationItem>>()
    /**
     * Only checkCaptcha sets this, for the Google providers, and nothing in this class clears it.
     */
    private var isGoogleCaptcha = false

    /**
     * Rebuilds the whole form. Loading is shown and submit is disabled first, and the maps are
     * cleared before the asynchronous work starts so old and new entries never mix. An exception
     * inside the coroutine ends it without any further state update.
     */
    fun reload(activityName: String) {
        setState(showLoading = true)
        setSubmitEnabled(false)
        fieldGroups.clear()
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Brand settings are stored before the pages are processed because the terms text
            // below reads brandSettings() for the minimum age.
            settingsRepository.settings.brandSettings?.let { setBrandSettings(it) }
            // collect suspends until the settings flow completes, so every emission is applied
            // before the controls are fetched.
            loadRegistrationSettings()

            val pages = getRegistrationControls(activityName)
            registrationPages.clear()
            registrationPages.addAll(pages)
            pages.forEach { page ->
                val form = page.form
                if (form is FormGroup) {
                    // Each captcha field gets a refresh action bound to this view model.
                    form.fields.filterIsInstance<FormInputType.Captcha>().forEach { it.onRefreshClicked = RefreshCaptchaAction(this@OneClickRegistrationViewModel) }
                    // "_AGE_" in the terms text becomes the brand minimum age, as in the full registration.
                    form.fields.filterIsInstance<FormField>().filter { it.params.name == "TermsAndConditions" }.forEach { it.params.htmlContent = it.params.htmlContent.replace("_AGE_", brandSettings()?.clientMinAge?.toString() ?: "18") }
                    // Optional fields start satisfied and required ones do not. For example, a
                    // required Email and an optional Promo give {Email=false, Promo=true}, which
                    // keeps submit off until Email is filled. If two fields share a name,
                    // associate keeps the last one.
                    fieldGroups.add(
                        form.fields
                            .filterIsInstance<FormField>()
                            .associate { field ->
                                field.params.name to NavigationItem(
                                    name = field.params.name,
                                    subtitle = field.value.value,
                                    isSelected = !field.params.required,
                                )
                            }
                            .toMutableMap(),
                    )
                }
            }

            // A country marked as default by the country use case wins. Otherwise the default or
            // first entry of countriesList is used, and if that list is empty nothing is selected.
            getRegistrationCountry().firstOrNull { it.isDefault }?.let { selectCountry(it) } ?: selectDefaultCountry()
            // Currency options are loaded before the default currency is chosen, and settings are
            // loaded before the default language, because each default is picked from the list
            // loaded just before it.
            CurrencyOptionsLoader(this@OneClickRegistrationViewModel).run()
            selectDefaultCurrency()
            initDepositLimit()
            SettingsLoadTask(this@OneClickRegistrationViewModel).run()
            selectDefaultLanguage()
            // The buttons are recomputed after every default has been written, and the bare
            // setState() then clears the loading flag.
            updateButtons()
            setState()
        }
    }

    /**
     * Returns the live state list itself, not a snapshot.
     */
    fun countries() = countriesList

    fun nationalities() = nationalitiesList

    fun languages() = languagesList

    fun currentCountry() = selectedCountry.value

    fun currentCurrency() = selectedCurrency.value

    fun currentLanguage() = selectedLanguage.value

    fun getLogin(): String? = login.value
    fun registrationPagesState(): SnapshotStateList<RegistrationPageData> = registrationPages

    fun getPassword(): String? = password.value
    /**
     * For example, with 2 attempts left it returns true and leaves 1. At 0 it returns false and
     * leaves the count unchanged.
     */
    fun tryDecrementAttempts(): Boolean {
        val canDecrement = remainingAttempts() > 0

        if (canDecrement) setAttempts(remainingAttempts() - 1)

        return canDecrement
    }

    /**
     * Success hands the returned credentials to onRegistered. A failure shows the error message,
     * which also clears loading because setState resets it.
     */
    fun submit(activityName: String, captchaToken: String? = null) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            setState(showLoading = true)
            // All groups are flattened in page order. The captcha token stays null on the direct
            // path taken by prepare.
            registerUser(fieldGroups.flatMap { it.values }, captchaToken)
                .onSuccess { user ->
                    onRegistered(user.userName, user.password, user.userId, activityName)
                }
                .onFailure { error ->
                    setState(error = error.message)
                    // The captcha is reset only for the Selvetia provider.
                    resetCaptcha()
                }
        }
    }

    /**
     * Null or empty lists in an emission leave the current contents in place. For genders and peps
     * the selection becomes the item marked isDefault, or null when none is marked; there is no
     * first-item fallback as in defaultGender.
     */
    private suspend fun loadRegistrationSettings() {
        getRegistrationSettings().collect { settings ->
            val countries = settings.countries
            if (!countries.isNullOrEmpty()) {
                countriesList.replaceWith(countries)
            }

            val genders = settings.genders
            if (!genders.isNullOrEmpty()) {
                gendersList.replaceWith(genders)
                setSelectedGender(genders.firstOrNull { it.isDefault })
            }

            val peps = settings.peps
            if (!peps.isNullOrEmpty()) {
                pepsList.clear()
                pepsList.addAll(peps)
                setSelectedPep(peps.firstOrNull { it.isDefault })
            }
        }
    }

    /**
     * Credentials are attached only when both values are non-empty. Otherwise success is reported
     * without them. Either way, loading is cleared.
     */
    private fun onCredentialsReady(login: String?, password: String?) {
        if (!login.isNullOrEmpty() && !password.isNullOrEmpty()) {
            setState(regSuccess = true, userCredential = UserCredentialData(login, password))
            return
        }
        setState(regSuccess = true)
    }

    /**
     * Login and password are stored before onCredentialsReady reads them back through the getters.
     * The user id is sent to analytics as a string.
     */
    private fun onRegistered(userName: String?, pass: String?, userId: Int, activityName: String) {
        setState(showLoading = false)
        setLogin(userName)
        setPassword(pass)
        casinoAnalyticsManager.onRegistrationEvent("One click", userId.toString(), "One click", activityName)
        onCredentialsReady(getLogin(), getPassword())
    }

    /**
     * Without a captcha androidKeyId in the brand settings nothing is launched, so submit is not
     * called on this path.
     */
    private fun loadCaptcha(activityName: String) {
        settingsRepository.settings.brandSettings?.captcha?.androidKeyId?.let { androidKeyId ->
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                val token = captchaUseCase.getRecaptchaToken(application, androidKeyId)
                submit(activityName, token)
            }
        }
    }

    fun itsMeUri() = itsMeUri(settingsRepository)

    /**
     * UserRefreshAction runs with this coroutine scope. Loading is set here, before it starts.
     */
    fun refreshUser() {
        setState(showLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            UserRefreshAction(this@OneClickRegistrationViewModel)(this)
        }
    }

    fun sendEmail(email: String) {
        setState(showLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            SendEmailRoutine(this@OneClickRegistrationViewModel, email).invoke()
        }
    }

    /**
     * Google providers need a token before registering, so that path goes through loadCaptcha.
     * Every other provider submits at once.
     */
    fun prepare(activityName: String) {
        if (isGoogleCaptcha) {
            loadCaptcha(activityName = activityName)
        } else {
            submit(activityName = activityName)
        }
    }

    fun setSubmitEnabled(value: Boolean) {
        this.submitEnabled.value = value
    }

    /**
     * The calling code gets a "+" prefix when it lacks one: "32" becomes "+32", "+32" is kept and
     * null stays null.
     */
    fun selectCountry(country: ChooserItemEntity) {
        val code = country.code
        val countryCode = if (code != null && !code.startsWith("+")) "+" + country.code
        else country.code

        setCountryCode(countryCode = countryCode)

        setSelectedCountry(country)

        // With "+32" and a stored number "470123456", fullPhone is "+32470123456". With no stored
        // number it is null.
        val fullPhone = if (!phoneNumber().isNullOrEmpty()) countryCode + phoneNumber()
        else null

        // Stops at the first page whose form is neither a phone input nor a group
        val phoneField = run {
            for (page in registrationPages) {
                when (val form = page.form) {
                    is FormInputType.Phone -> return@run form
                    is FormGroup -> form.fields.forEach { field ->
                        if (field is FormInputType.Phone) return@run field
                        if (field is FormGroup) {
                            field.fields.forEach { nested ->
                                if (nested is FormInputType.Phone) return@run nested
                            }
                        }
                    }

                    else -> return@run null
                }
            }
            null
        }

        // The phone is required only when a phone field was found and is marked required.
        val phoneValidation = phoneField?.params?.required == true

        // The country id travels in iconUrl as a string, and the display name goes in subtitle.
        val item = NavigationItem(
            name = "CountryId",
            subtitle = country.name ?: "",
            isSelected = true,
            iconUrl = country.id.toString(),
        )

        // The number counts as satisfied when the phone is optional or a full number exists.
        val currentField = NavigationItem(
            name = "MobileNumber",
            subtitle = fullPhone,
            isSelected = !phoneValidation || !fullPhone.isNullOrEmpty(),
        )

        for (group in fieldGroups) {
            val groupCopy = group.toMutableMap()
            for (entry in groupCopy.entries) {
                if (entry.key == "MobileNumber") {
                    groupCopy["MobileNumber"] = currentField
                    break
                }
                if (entry.key == "CountryId") {
                    groupCopy["CountryId"] = item
                    break
                }
            }
        }

        // updateField writes CountryId into every group, even groups without that key.
        updateField(item)

        if (!phoneNumber().isNullOrEmpty())
            // The bare number is passed so that updateField rebuilds the full number with the new
            // code. For example, "470123456" after switching to "+33" is stored as "+33470123456".
            updateField(currentField.copy(subtitle = phoneNumber()))

        // Keeps the phone field's own code display in step with the selection.
        phoneField?.countryCode?.value = countryCode

        // Fetches getRegistrationCities for the chosen country id with no region, and puts the
        // result into documentsList.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            documentsList.replaceWith(getRegistrationCities(regionId = null, countryId = country.id))
        }
    }

    /**
     * The currency id travels in iconUrl, and updateField writes the entry only into groups that
     * already have a CurrencyId key.
     */
    fun selectCurrency(currency: ChooserItemEntity) {
        setSelectedCurrency(currency)

        updateField(
            NavigationItem(
                name = "CurrencyId",
                subtitle = currency.name,
                isSelected = true,
                iconUrl = currency.idString,
            ),
        )
    }

    /**
     * Normalises the item, writes the raw value into the matching form fields, stores the item in
     * the maps, and then recomputes the submit button.
     */
    fun updateField(data: NavigationItem) {
        var updatedData = when {
            // A non-empty mobile number is stored bare, while the map gets code plus number. An
            // empty number passes through unchanged.
            data.name == "MobileNumber" &&
                    !data.subtitle.isNullOrEmpty() -> {
                setPhoneNumber(data.subtitle)
                data.copy(subtitle = fullPhoneNumber())
            }

            data.name == "Email" -> {
                setEmail(data.subtitle)
                data
            }

            else -> data
        }
        // On each grouped page, the first field whose name matches case-insensitively receives the
        // raw subtitle, not the combined phone number. A null subtitle becomes "".
        registrationPages.forEach { page ->
            val form = page.form
            if (form is FormGroup) {
                val field = form.fields
                    .filterIsInstance<FormField>()
                    .firstOrNull { it.params.name.equals(data.name, ignoreCase = true) }
                field?.value?.value = data.subtitle ?: ""

                // A confirm-password field can replace the stored item with one whose isSelected
                // reflects the match. A switch is checked only when isNew is exactly true.
                if (field is FormInputType.Password) {
                    updatedData = confirmPasswordField(field, data)
                } else if (field is FormInputType.Switch) {
                    field.isChecked.value = data.isNew == true
                }
            }
        }

        // DepositLimitPeriod and CountryId are added to every group even without an existing key,
        // which makes them part of the submitted values and of each group's button check. Any
        // other name is stored only in groups that already hold it.
        for (group in fieldGroups) {
            when {
                data.name == "DepositLimitPeriod" -> group[data.name] = updatedData

                data.name == "CountryId" -> group[data.name] = updatedData

                group.containsKey(data.name) -> group[data.name] = updatedData
            }
        }

        updateButtons()
    }

    fun brandSettings() = brandSettingsState.value

    /** The brand's languages, for the language chooser. */
    internal fun settingsFlowProvider() = flowOf(
        brandSettings()?.languages.orEmpty().filterNotNull().map {
            // Null entries in the brand's language list are dropped. Without brand settings the
            // flow emits an empty list.
            ChooserItemEntity(idString = it.id, name = it.name, isDefault = it.isDefault)
        },
    )

    /** The form asks for a currency. */
    val isCurrencyEnabled: Boolean get() = fieldGroups.any { it.containsKey("CurrencyId") }

    /** Adds a value that no form field holds (the captcha's key) to the first page's values. */
    internal fun addItem(item: NavigationItem) {
        // When no group exists yet the item is discarded.
        fieldGroups.firstOrNull()?.put(item.name, item)
    }

    fun isSubmitEnabled() = submitEnabled.value

    /**
     * Without a configured provider nothing happens. The Selvetia provider collects a new captcha,
     * and both Google variants only switch prepare onto the token path.
     */
    fun checkCaptcha() {
        settingsRepository.settings.brandSettings?.captcha?.provider?.let {
            when (it) {
                CaptchaProvider.None -> Unit

                CaptchaProvider.Selvetia -> viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    CaptchaCollectionTask(this@OneClickRegistrationViewModel).run()
                }

                CaptchaProvider.Google, CaptchaProvider.GoogleInvisible -> {
                    isGoogleCaptcha = true
                }
            }
        }
    }

    /**
     * The selection is recorded even when null, but only a non-null period goes on to update the
     * chooser and the maps.
     */
    private fun onDepositLimitSelected(selected: ChooserItemEntity?) {
        setSelectedPeriod(selected)
        if (selected == null) return

        // Stops at the first page whose form is neither a chooser with text nor a group
        val chooser = run {
            for (page in registrationPages) {
                when (val form = page.form) {
                    is FormInputType.ChooserWithText -> return@run form
                    is FormGroup -> form.fields.forEach { field ->
                        if (field is FormInputType.ChooserWithText) return@run field
                        if (field is FormGroup) {
                            field.fields.forEach { nested ->
                                if (nested is FormInputType.ChooserWithText) return@run nested
                            }
                        }
                    }

                    else -> return@run null
                }
            }
            null
        }

        // The chooser with text shows the period name and is switched to numeric entry.
        chooser?.apply {
            chooserText.value = selected.name
            chooserIsNumeric.value = true
        }
        // The period id is sent as both subtitle and iconUrl.
        updateField(
            NavigationItem(
                name = "DepositLimitPeriod",
                subtitle = selected.id.toString(),
                isSelected = true,
                iconUrl = selected.id.toString(),
            ),
        )
    }

    fun selectLanguage(language: ChooserItemEntity) {
        setSelectedLanguage(language)
        updateField(
            NavigationItem(
                name = "LanguageId",
                subtitle = language.name,
                isSelected = true,
                iconUrl = language.idString,
            ),
        )
    }

    private fun initDepositLimit() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Applies the first limit marked isDefault, or else the first limit.
            onDepositLimitSelected(defaultLimitPeriod())
        }
    }

    private fun selectDefaultLanguage() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Only the selection changes here. Unlike selectLanguage, no LanguageId entry is
            // written to the maps.
            setSelectedLanguage(defaultLanguage())
        }
    }

    private fun selectDefaultCountry() {
        // Does nothing when the country list is empty.
        defaultCountry()?.let { selectCountry(it) }
    }

    private fun selectDefaultCurrency() {
        defaultNationality()?.let { selectCurrency(it) }
    }

    private fun resetCaptcha() {
        // Acts only when the Selvetia provider is configured and the first page has a Captcha
        // field. The captcha is refreshed and the typed value is cleared.
        if (isSelvetiaCaptcha()) {
            val field = findField("Captcha")
            if (field != null) {
                // Calling checkCaptcha again starts a new captcha collection for this provider.
                checkCaptcha()
                field.value.value = ""
            }
        }
    }

    /**
     * Each group overwrites submitEnabled in turn, so the value left is the last group's result.
     * For example, groups [all satisfied] and [one unsatisfied] leave it false, while the reverse
     * order leaves it true. With no groups it stays unchanged, and an empty group counts as
     * satisfied.
     */
    private fun updateButtons() {
        fieldGroups.forEachIndexed { index, group ->
            Log.d(
                "fields [$index] ",
                "${group.values.map { "${it.name} | ${it.isSelected}" }}",
            )

            // A group enables submit only when every one of its entries has isSelected set.
            val isSubmitEnabled = group.values.all { it.isSelected }
            Log.d("button", "[$index] $isSubmitEnabled")

            enableSubmit(isSubmitEnabled)
        }
    }

    private fun enableSubmit(isEnable: Boolean) {
        setSubmitEnabled(isEnable)
    }

    private fun setBrandSettings(settings: BrandSettings) {
        brandSettingsState.value = settings
    }

    /**
     * Each default helper prefers the entry marked isDefault, falls back to the first entry, and
     * returns null for an empty list.
     */
    private fun defaultCountry() = countriesList.firstOrNull { it.isDefault }
        ?: countriesList.firstOrNull()

    private fun defaultGender() = gendersList.firstOrNull { it.isDefault }
        ?: gendersList.firstOrNull()

    private fun defaultLanguage() = languagesList.firstOrNull { it.isDefault }
        ?: languagesList.firstOrNull()

    private fun defaultPep() = pepsList.firstOrNull { it.isDefault }
        ?: pepsList.firstOrNull()

    private fun defaultNationality() = nationalitiesList.firstOrNull { it.isDefault }
        ?: nationalitiesList.firstOrNull()

    private fun defaultLimitPeriod() = limitsList.firstOrNull { it.isDefault }
        ?: limitsList.firstOrNull()

    private fun setSelectedCountry(country: ChooserItemEntity) {
        selectedCountry.value = country
    }

    private fun setSelectedCurrency(currency: ChooserItemEntity) {
        selectedCurrency.value = currency
    }

    private fun setSelectedPeriod(period: ChooserItemEntity?) {
        selectedLimitPeriod.value = period
    }

    private fun setSelectedGender(gender: ChooserItemEntity?) {
        selectedGender.value = gender
    }

    private fun setSelectedLanguage(language: ChooserItemEntity?) {
        selectedLanguage.value = language
    }

    private fun setSelectedPep(pep: ChooserItemEntity?) {
        selectedPep.value = pep
    }

    // Only the first registration page is searched
    private fun findField(name: String): FormField? {
        val form = registrationPages.firstOrNull()?.form
        if (form is FormGroup) {
            return form.fields
                .filterIsInstance<FormField>()
                .firstOrNull { it.params.name.equals(name, ignoreCase = true) }
        }
        return null
    }

    private fun remainingAttempts() = attempts.intValue

    private fun setAttempts(cnt: Int) {
        attempts.intValue = cnt
    }

    private fun setCountryCode(countryCode: String?) {
        countryCodeText.value = countryCode
    }

    private fun setLogin(login: String?) {
        login.also { this.login.value = it }
    }

    private fun setPassword(pass: String?) {
        pass.also { password.value = it }
    }

    private fun setEmail(email: String?) {
        email.also { emailText.value = it }
    }

    private fun setPhoneNumber(phone: String?) {
        phone.also { phoneNumberText.value = it }
    }

    private fun fullPhoneNumber() = countryCode() + phoneNumber()
    private fun countryCode() = countryCodeText.value
    private fun phoneNumber() = phoneNumberText.value

    /**
     * True when either build flag is set.
     */
    private fun isNewOrBuilder(): Boolean = BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER

    private fun isSelvetiaCaptcha() =
        settingsRepository.settings.brandSettings?.captcha?.provider == CaptchaProvider.Selvetia

    /**
     * Acts only on a password field named ConfirmPassword. Any other password field returns its
     * item unchanged.
     */
    private fun confirmPasswordField(
        field: FormInputType.Password,
        data: NavigationItem,
    ): NavigationItem {
        if (field.params.name != "ConfirmPassword") return data

        // The first group that holds a Password entry supplies the password to compare against.
        val fieldsGroup = fieldGroups.firstOrNull {
            it.containsKey("Password")
        }

        val passwordItem = fieldsGroup?.get("Password")

        // The confirm value was already written at the form-field step in updateField. Without a
        // Password entry the comparison is against null and is false.
        val isMatch = field.value.value == passwordItem?.subtitle
        field.isMatch.value = isMatch
        val passwordField = findField("Password")
        if (passwordField is FormInputType.Password) {
            passwordField.isMatch.value = isMatch
        }
        if (passwordItem != null) {
            // The password entry takes its isSelected from the confirm item, so both fields are
            // satisfied or unsatisfied together.
            fieldsGroup.put("Password", passwordItem.copy(isSelected = data.isSelected))
        }
        // For example, "abc1" against "abc1" with isSelected true gives true, while "abc2" gives
        // false whatever isSelected was.
        return data.copy(isSelected = isMatch && data.isSelected)
    }

    internal fun setState(
        showLoading: Boolean = false,
        regSuccess: Boolean = false,
        error: String? = null,
        userCredential: UserCredentialData? = null,
        pdfSuccess: Boolean = false,
        emailSuccess: Boolean = false,
    ) {
        // Flags the caller does not pass go back to their defaults. For example, setState(error =
        // msg) also clears showLoading, regSuccess and userCredential. State fields not listed
        // here are kept by copy.
        mutableState.update {
            it.copy(
                userCredential = userCredential,
                regSuccess = regSuccess,
                pdfSuccess = pdfSuccess,
                emailSuccess = emailSuccess,
                showLoading = showLoading,
                error = error,
            )
        }
    }
}

/**
 * Returns null when the brand settings have no itsMeSettings. Otherwise it builds an authorization
 * URI under v2/authorization with the brand's client id, the code response type, the
 * ItsMeRegistration link alias as state, a scope built from the project name, a fixed claims JSON
 * and the redirect URI from getItsMeRedirectUri. Uri.Builder encodes each query value.
 */
fun itsMeUri(settingsRepository: BrandSettingsRepository) = settingsRepository.settings.brandSettings?.itsMeSettings?.let {
    Uri.parse("https://idp.prd.itsme.services/")
        .buildUpon()
        .appendPath("v2")
        .appendPath("authorization")
        .appendQueryParameter("client_id", it.clientId)
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("state", LinkType.ItsMeRegistration.alias)
        .appendQueryParameter(
            "scope",
            "service:" + it.projectName + "_DATA_SHARING openid profile address email",
        )
        .appendQueryParameter(
            "claims",
            "{\"id_token\": {\"name\":null,\"http://itsme.services/v2/claim/BENationalNumber\":null,\"given_name\":null,\"family_name\":null,\"address\":null,\"birthdate\":null,\"gender\":null,\"phone_number_verified\":null,\"http://itsme.services/v2/claim/place_of_birth\":null,\"locale\":null,\"http://itsme.services/v2/claim/claim_citizenship_as_iso\":null,\"phone_number\":null}}",
        )
        .appendQueryParameter("redirect_uri", getItsMeRedirectUri())
        .build()
}
