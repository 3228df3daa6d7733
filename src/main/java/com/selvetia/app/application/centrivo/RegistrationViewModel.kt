/*
 * Keeps a multi-page registration form as Compose snapshot state and drives it through loading,
 * per-page checks, captcha and the final registration. startRegistration hands off to
 * SettingsLoader. FormFieldsCollector then rebuilds the step list kept on RegistrationStep itself,
 * gives each page its own map in stepFields, and seeds defaults through the select and set
 * methods. Those methods all write through updateFieldData, which stores a value only in a page
 * that already holds that field name, so the form must be built before picks reach stepFields.
 * moveToNextStep acts only when every value on the current page is selected: it submits a middle
 * page, or verifies and then registers on the last one. Screen state (loading, error, success,
 * credentials) changes only through mutableState.update.
 */
package com.selvetia.app.application.centrivo

import androidx.compose.runtime.mutableStateMapOf
import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.quatelix.CaptchaContract
import app.registration.AuthenticationState
import app.settings.model.ChooserItemEntity
import app.settings2.BrandSettingsRepository
import app.util4.replaceContents
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.enums.CaptchaProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.ConsentRepository
import registration.GetRegistrationSettings
import registration.RegisterSourceImpl
import registration.MarketFilterRepository
import registration.SuspendProcessAction
import usecase.GetRegistrationCitiesUseCase
import usecase.GetRegistrationRegionsUseCase
import app.form.RegistrationCaptchaResponseEntity
import app.ui.forms.NavigationItem
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.BuildConfigApp
import account.PlayerCountryUseCase
import account.PlayerCurrencyUseCase
import com.selvetia.data.enums.RegistrationStep
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.response.app.BrandSettings
import com.google.android.recaptcha.RecaptchaAction
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * The registration form: its pages and steps, the values typed and picked on each page, the
 * checks of each page with the back end, the captcha, and the registration itself.
 */
class RegistrationViewModel(
    val application: Application,
    val settingsRepository: BrandSettingsRepository,
    val processAction: SuspendProcessAction,
    val registrationApi: RegisterSourceImpl,
    val userRepository: MarketFilterRepository,
    private val verifyRepository: ConsentRepository,
    val captchaContract: CaptchaContract,
    private val getRegistrationSettings: GetRegistrationSettings,
    val getRegions: GetRegistrationRegionsUseCase,
    val getCities: GetRegistrationCitiesUseCase,
    val countriesFlow: PlayerCountryUseCase,
    val currencyAction: PlayerCurrencyUseCase,
) : BaseMviViewModel<AuthenticationState>() {
    /**
     * clearRegistrationState puts this same object back, but it leaves the pages, the field values
     * and the selections as they are.
     */
    override val initialState = AuthenticationState()

    /** The form's pages, by step, as the form controls give them. */
    val pagesMap = mutableStateMapOf<RegistrationStep, RegistrationPageData>()

    /** The values typed or picked on each page, by field name. */
    val stepFields = mutableMapOf<RegistrationStep, MutableMap<String, NavigationItem>>()

    /** Whether each page's values were checked by the back end. */
    val pageValidationMap = mutableStateMapOf<RegistrationStep, Boolean>()

    /**
     * This is a live view of stepFields, not a copy. mutableMapOf keeps insertion order, so the
     * pages come in the order FormFieldsCollector registered them, and each firstNotNullOfOrNull
     * lookup below finds the earliest page that holds a name.
     */
    val formDataValuesCollection: Collection<MutableMap<String, NavigationItem>>
        get() = stepFields.values

    private val currentStepState = mutableStateOf<RegistrationStep>(RegistrationStep.First)
    val currentStep: RegistrationStep get() = currentStepState.value
    /**
     * A step whose index is negative still maps to page 0; for example, index -1 gives 0.
     */
    val currentPage: Int get() = currentStep.index.coerceAtLeast(0)

    /**
     * This map is keyed by field name and never stores a null message, because
     * setFieldErrorFromModel removes the key instead. updateFieldData drops a field's error as
     * soon as a new value for it arrives.
     */
    private val fieldErrors = mutableStateMapOf<String, String?>()
    private val brandSettingsState = mutableStateOf<BrandSettings?>(null)
    private val verificationType = mutableStateOf(VerificationType.None)
    private val emailsMatch = mutableStateOf(true)
    private val cnpHidden = mutableStateOf(false)
    /**
     * setCountry sets this only for a residency pick, and FormFieldsCollector clears it when a
     * DocumentType field is registered.
     */
    private val countryId = mutableStateOf<Int?>(null)
    private val previousMobileNumber = mutableStateOf<String?>(null)
    private val registrationCredentials = mutableStateOf<UserCredentialData?>(null)

    val countries = mutableStateListOf<ChooserItemEntity>()
    val nationalityOptions = mutableStateListOf<ChooserItemEntity>()
    val genderOptions = mutableStateListOf<ChooserItemEntity>()
    val personList = mutableStateListOf<ChooserItemEntity>()
    val currencyItems = mutableStateListOf<ChooserItemEntity>()
    /**
     * The list is built once, on first use, from RGLimitTimeType.limits.
     * getLimitPeriodDefaultIndex and selectDepositLimitPeriod both index into this same list.
     */
    val depositLimitItems by lazy { RGLimitTimeType.limits.map { it.asChooser(false) } }

    /** The answers of the politically exposed person question, from the registration settings. */
    val yesNoList = mutableStateListOf<ChooserItemEntity>()
    val languageItems = mutableStateListOf<ChooserItemEntity>()

    var selectedLanguage: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedNationality: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedCurrency: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedDocumentType: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedGender: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedPoliticExposed: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedDepositLimit: ChooserItemEntity? by mutableStateOf(null)
        private set
    var dateOfBirth: Long? by mutableStateOf(null)
        private set

    val isNewPlatform: Boolean get() = BuildConfigApp.IS_NEW_PLAT
    /**
     * Both flags come from the build configuration, so they cannot change while the app runs.
     */
    fun isNewPlatformOrBuilder(): Boolean = BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER

    /** The brand's own captcha (a picture and its key) rather than reCAPTCHA. */
    val isCaptchaEnabled: Boolean
        get() = brandSettingsState.value?.captcha?.provider == CaptchaProvider.Selvetia
    val isCnpStepHidden: Boolean get() = cnpHidden.value
    /**
     * Only EmailAndMobile forces the mobile step; setupVerificationFlow appends it through
     * addForceMobileRegStep.
     */
    val forceMobileVerification: Boolean
        get() = verificationType.value == VerificationType.EmailAndMobile

    fun getBrandSettings(): BrandSettings? = brandSettingsState.value
    fun getBirthDate(): Long? = dateOfBirth
    fun fieldError(name: String): String? = fieldErrors[name]

    /**
     * Loads the brand settings, the registration settings and the form, then builds the pages.
     * The masked email and phone are the ones a verification step shows.
     */
    fun startRegistration(maskedEmail: String, maskedPhoneNumber: String) {
        // The loading flag is raised before the coroutine starts, so the screen shows progress at
        // once. SettingsLoader, or the handlers it reaches, is what clears it.
        updateState(isLoading = true)
        // Uncaught failures in this coroutine only print their stack trace. The handler is built
        // with the CoroutineExceptionHandler key, so it fills the handler slot of the launch
        // context.
        viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
            SettingsLoader(this@RegistrationViewModel, maskedEmail, maskedPhoneNumber).invoke()
        }
    }

    fun applyBrandSettings(settings: BrandSettings?) {
        brandSettingsState.value = settings
    }

    fun setCountryIdFromModel(id: Int?) {
        countryId.value = id
    }

    fun clearCountryId() {
        countryId.value = null
    }

    /** The countries, nationalities and genders of the registration settings. */
    suspend fun loadRegistrationData() {
        // A network error ends loading and shows its message. Each list below is replaced only
        // when the settings carry a non-empty one; a null or empty list keeps what was there
        // before. The loading flag is cleared on every emission.
        getRegistrationSettings().catchNetworkError { updateState(isLoading = false, errorMessage = it.errorMessage) }
            .collect { settings ->
                settings.countries?.takeIf { it.isNotEmpty() }?.let {
                    countries.replaceContents(it)
                    // The same country list feeds both the residence chooser and the nationality
                    // chooser.
                    nationalityOptions.replaceContents(it)
                }
                settings.genders?.takeIf { it.isNotEmpty() }?.let { genderOptions.replaceContents(it) }
                settings.persons?.takeIf { it.isNotEmpty() }?.let { yesNoList.replaceContents(it) }
                updateState(isLoading = false)
            }
    }

    fun setCurrencyListFromModel(currencies: List<ChooserItemEntity>?) {
        currencyItems.replaceContents(currencies)
        // A pick is made only when none exists, so a choice the player already made survives a
        // reload. The item marked default is preferred, and otherwise the first item is taken.
        if (selectedCurrency == null) selectedCurrency = currencies?.firstOrNull { it.isDefault } ?: currencies?.firstOrNull()
    }

    fun setDefaultLanguage(language: ChooserItemEntity?) {
        selectedLanguage = language
    }

    fun setPersonList(list: List<ChooserItemEntity>) {
        personList.replaceContents(list.toList())
        // The pick is replaced on every call and becomes null when no item is marked default, even
        // if the player had chosen an answer earlier.
        selectedPoliticExposed = list.firstOrNull { it.isDefault }
    }

    fun setVerificationType(type: VerificationType) {
        verificationType.value = type
    }

    /** Registers the form's pages for the form steps, in the order that the steps take. */
    fun setupFormFields(value: List<FormInputType>, maskedEmail: String?, maskedPhoneNumber: String?) {
        // The shared step list is rebuilt from scratch. One page is appended for each form item
        // that getRegistrationPageByIndex maps to a page; items with no page are skipped. For
        // example, three items with pages only for positions 0 and 1 leave two steps. The first
        // step becomes current, with RegistrationStep.First used when the list ends up empty.
        RegistrationStep.values.clear()
        value.forEachIndexed { index, _ ->
            RegistrationStep.getRegistrationPageByIndex(index)?.let { RegistrationStep.addPage(RegistrationStep.values.size, it) }
        }
        currentStepState.value = RegistrationStep.values.firstOrNull() ?: RegistrationStep.First
    }

    /** Adds the verification steps that the brand asks for after the form's pages. */
    fun setupVerificationFlow(type: VerificationType, maskedEmail: String?, maskedPhoneNumber: String?) {
        // Verification steps are appended at the end of the list, so they follow every form page.
        // EmailOrMobile and None add no step.
        when (type) {
            VerificationType.EmailAndMobile -> RegistrationStep.addForceMobileRegStep(RegistrationStep.values.size)
            VerificationType.Email -> RegistrationStep.addPage(RegistrationStep.values.size, RegistrationStep.EmailVerification)
            VerificationType.MobileNumber -> RegistrationStep.addPage(RegistrationStep.values.size, RegistrationStep.MobileVerification)
            else -> Unit
        }
    }

    /** With the brand's own captcha a new picture is fetched; reCAPTCHA needs nothing here. */
    fun checkCaptchaProvider() {
        // Only the brand's own captcha needs a fresh picture, and ProviderFlowCollector gets it.
        // For reCAPTCHA this call does nothing.
        if (isCaptchaEnabled) {
            viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
                ProviderFlowCollector(this@RegistrationViewModel)(this)
            }
        }
    }

    /** A wrong captcha is cleared and a new picture fetched, on the given step's page. */
    fun resetCaptchaFromModel(step: RegistrationStep) {
        // The token is wiped and the entry set unselected, so moveToNextStep refuses that page
        // until a new value marks the captcha selected again.
        stepFields[step]?.let { fields ->
            fields["Captcha"]?.let { fields["Captcha"] = it.copy(subtitle = null, isSelected = false) }
        }
        checkCaptchaProvider()
    }

    fun onNationalityFieldAdded() {
        // A nationality the player already picked is kept.
        if (selectedNationality == null) selectNationalityDefault()
    }

    fun onCitizenshipFieldAdded() {
        // Citizenship copies the chosen nationality; with none chosen, nothing is written.
        selectedNationality?.let { updateFieldData(NavigationItem("Citizenship", it.name, true, it.id.toString())) }
    }

    /**
     * indexOfFirst returns -1 when no item is marked default, and that is raised to 0, so the
     * first period is used. With an empty list, selectDepositLimitPeriod then finds nothing at
     * index 0 and selects nothing.
     */
    fun getLimitPeriodDefaultIndex(): Int = depositLimitItems.indexOfFirst { it.isDefault }.coerceAtLeast(0)

    fun selectDepositLimitPeriod(index: Int) {
        depositLimitItems.getOrNull(index)?.let { selectDepositLimit(it) }
    }

    fun selectDepositLimit(item: ChooserItemEntity) {
        selectedDepositLimit = item
        // The period's name goes in as the shown text, and its id goes in as a string in the last
        // argument.
        updateFieldData(NavigationItem("DepositLimitPeriod", item.name, true, item.id.toString()))
    }

    fun selectCountry(id: Int) {
        // An id that is not in the loaded countries changes nothing.
        countries.firstOrNull { it.id == id }?.let { country ->
            updateFieldData(NavigationItem("CountryId", country.name, true, country.id.toString()))
        }
    }

    fun selectNationalityDefault() {
        // The default nationality is written to the CountryId field, the same as
        // setDefaultNationalityCode writes.
        val country = nationalityOptions.firstOrNull { it.isDefault } ?: nationalityOptions.firstOrNull()
        selectedNationality = country
        country?.let { updateFieldData(NavigationItem("CountryId", it.name, true, it.id.toString())) }
    }

    fun setDefaultNationalityCode(code: String) {
        // The code may match either the item's code or its ISO code. With no match the selection
        // becomes null and nothing is written to the form.
        selectedNationality = nationalityOptions.firstOrNull { it.code == code || it.isoCode == code }
        selectedNationality?.let { updateFieldData(NavigationItem("CountryId", it.name, true, it.id.toString())) }
    }

    fun resetSelectedNationality() {
        selectedNationality = null
    }

    /** Clears the error and the loading flag before the form's fields are filled. */
    fun resetState() {
        updateState(isLoading = false)
        // All field errors are dropped, not only the error of the field being filled.
        fieldErrors.clear()
    }

    fun selectCurrency(item: ChooserItemEntity) {
        selectedCurrency = item
        // Unlike the other pickers, the currency's name goes into both slots; the CurrencyId
        // seeding in FormFieldsCollector does the same.
        updateFieldData(NavigationItem("CurrencyId", item.name, true, item.name))
    }

    fun selectLanguage(item: ChooserItemEntity) {
        selectedLanguage = item
        updateFieldData(NavigationItem("LanguageId", item.name, true, item.idString))
    }

    fun selectGender(item: ChooserItemEntity) {
        selectedGender = item
        updateFieldData(NavigationItem("Gender", item.name, true, item.id.toString()))
    }

    fun selectDocumentType(item: ChooserItemEntity) {
        selectedDocumentType = item
        updateFieldData(NavigationItem("DocumentType", item.name, true, item.id.toString()))
    }

    fun selectPep(item: ChooserItemEntity) {
        selectedPoliticExposed = item
        updateFieldData(NavigationItem("PoliticallyExposedPerson", item.name, true, item.id.toString()))
    }

    fun setBirthDate(millis: Long) {
        // A date picked by the player always makes the field required, so it counts as filled only
        // when a date is given.
        updateDateOfBirth(millis, isRequired = true)
    }

    /** The birth date goes as yyyy-MM-dd; an optional empty date counts as filled. */
    fun updateDateOfBirth(date: Long?, isRequired: Boolean) {
        dateOfBirth = date
        // Locale.US keeps the digits ASCII. SimpleDateFormat uses the device's default time zone,
        // so the day shown depends on that zone. Example: optional and null gives text null and
        // isSelected true; required and null gives false, which blocks the page.
        val text = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it)) }
        updateFieldData(NavigationItem("BirthDate", text, text != null || !isRequired))
    }

    fun setEmailsMatchState(match: Boolean) {
        emailsMatch.value = match
    }

    fun setCnpState(hidden: Boolean) {
        cnpHidden.value = hidden
    }

    /** Publishes the pages' fields once all pages are walked: a page with no value missing is valid. */
    fun updateStepFields(fields: Map<RegistrationStep, MutableMap<String, NavigationItem>>) {
        // A page is valid only when each of its values is selected. A page with no fields counts
        // as valid, because all() is true on an empty collection.
        fields.forEach { (step, values) -> pageValidationMap[step] = values.values.all { it.isSelected } }
    }

    /**
     * Stores a typed or picked value in the page that holds its field (the ConfirmEmail field is
     * checked against Email), and clears the field's error.
     */
    fun updateFieldData(item: NavigationItem) {
        // The first page, in insertion order, that already holds this name gets the value. A name
        // that no page holds is dropped without notice, and its error stays.
        val page = stepFields.entries.firstOrNull { it.value.containsKey(item.name) }?.value ?: return
        page[item.name] = item
        fieldErrors.remove(item.name)
        // The match is worked out again from the stored values. A missing confirmation counts as a
        // match. For example, Email "a@x" with ConfirmEmail "a@y" gives false.
        if (item.name == "ConfirmEmail" || item.name == "Email") {
            val email = formDataValuesCollection.firstNotNullOfOrNull { it["Email"] }?.subtitle
            val confirm = formDataValuesCollection.firstNotNullOfOrNull { it["ConfirmEmail"] }?.subtitle
            setEmailsMatchState(confirm == null || email == confirm)
        }
    }

    fun setFieldErrors(errors: Map<String, String?>) {
        errors.forEach { (key, message) -> setFieldErrorFromModel(key, message) }
    }

    fun setFieldErrorFromModel(key: String, message: String?) {
        // A null message clears the field's error instead of storing a null.
        if (message == null) fieldErrors.remove(key) else fieldErrors[key] = message
    }

    fun setPreviousMobileNumber(number: String) {
        previousMobileNumber.value = number
    }

    fun moveNext() {
        // RegistrationStep works out which step follows; the view model only stores it.
        currentStepState.value = currentStep.next
    }

    fun resolveStep(): RegistrationStep = currentStep

    fun setStepFromModel(step: RegistrationStep) {
        currentStepState.value = step
    }

    /**
     * The register button: the current page's values are checked with the back end, then the
     * next page shows, or on the last page the player is registered.
     */
    fun moveToNextStep() {
        // Nothing happens when the current step has no page of fields, or when any value is
        // unselected. No error is raised in either case, so the page simply does not advance.
        val fields = stepFields[currentStep] ?: return
        if (fields.values.any { !it.isSelected }) return
        viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
            // The current page is treated as the last one when it has no following step, or when
            // the following step is not a form page, such as a verification step. That page is
            // verified and then registered; any other page goes to SubmitRegistrationCoroutine.
            if (currentStep.next == currentStep || currentStep.next !is RegistrationStep.RegistrationPage) {
                loadVerification { register() }
            } else {
                SubmitRegistrationCoroutine(this@RegistrationViewModel, fields)()
            }
        }
    }

    private fun register() {
        // Each page is checked for UserName first and then Email, and the first page that has
        // either one wins. This means an Email on an earlier page is chosen over a UserName on a
        // later page. When neither exists, the name is empty.
        val userName = formDataValuesCollection.firstNotNullOfOrNull { it["UserName"] ?: it["Email"] }?.subtitle.orEmpty()
        val password = formDataValuesCollection.firstNotNullOfOrNull { it["Password"] }?.subtitle.orEmpty()
        // The site key is read before launching and the provider inside the coroutine. Google and
        // GoogleInvisible with a key go through RecaptchaVerifier; every other case, the brand's
        // own captcha included, registers with a null token.
        val siteKey = brandSettingsState.value?.captcha?.androidKeyId
        viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
            val provider = brandSettingsState.value?.captcha?.provider
            if (siteKey != null && (provider == CaptchaProvider.Google || provider == CaptchaProvider.GoogleInvisible)) {
                RecaptchaVerifier(this@RegistrationViewModel, siteKey, false, {}, userName, password)(this)
            } else {
                CaptchaTokenRegistrar(null, this@RegistrationViewModel, userName, password)(this)
            }
        }
    }

    fun checkCaptchaFromModel(onVerified: () -> Unit, token: String) {
        // getValue cannot fail here because the page was chosen by containsKey. onVerified runs
        // even when no page has a Captcha field.
        formDataValuesCollection.firstOrNull { it.containsKey("Captcha") }?.let {
            it["Captcha"] = it.getValue("Captcha").copy(subtitle = token, isSelected = true)
        }
        onVerified()
    }

    fun sendCaptchaRequest(userName: String, password: String, token: String) {
        viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
            CaptchaTokenRegistrar(token, this@RegistrationViewModel, userName, password)(this)
        }
    }

    /** The player is registered: the credentials go to the login. */
    fun completeRegistration(currencyId: Any?, userName: String, userPassword: String) {
        // Registration ends with credentials marked for an immediate login, and they are kept both
        // here and in the screen state.
        val credentials = UserCredentialData(userName, userPassword, loginImmediately = true)
        registrationCredentials.value = credentials
        mutableState.update { it.copy(showLoading = false, regSuccess = true, userCredential = credentials) }
    }

    fun setState(isLoading: Boolean = false, error: String? = null) {
        // Both values are always overwritten, so a call with no arguments clears the loading flag
        // and the error.
        mutableState.update { it.copy(showLoading = isLoading, error = error) }
    }

    fun updateScreenState(isLoading: Boolean = false, isSuccess: Boolean = false, errorMessage: String? = null) {
        // Each call also sets regSuccess, which is false unless the caller passes true.
        mutableState.update { it.copy(showLoading = isLoading, regSuccess = isSuccess, error = errorMessage) }
    }

    /** Only the given values change; isReset is the submit's progress. */
    fun updateState(isLoading: Boolean? = null, errorMessage: String? = null, isReset: Boolean? = null) {
        // A null argument keeps the current value, and isReset wins over isLoading. For example,
        // isLoading = true with isReset = false gives showLoading false. A null errorMessage
        // cannot clear the error; clearSubmitState does that.
        mutableState.update {
            it.copy(showLoading = isReset ?: isLoading ?: it.showLoading, error = errorMessage ?: it.error)
        }
    }

    fun clearSubmitState() {
        mutableState.update { it.copy(error = null) }
    }

    /** The pages of the form in the order of their steps, and the steps. */
    fun getPageDataList(): List<RegistrationPageData> = getPages().mapNotNull { pagesMap[it] }
    fun getPages(): List<RegistrationStep> = pagesMap.keys.sortedBy { it.index }

    /** Back on a later page goes to the page before it and keeps the screen; on the first page it doesn't. */
    fun isNotEmailAndMobile(): Boolean = (currentStep.index > 0).also { if (it) currentStepState.value = currentStep.dec() }

    /**
     * The terms count as agreed when any page holds a selected TermsAndConditions value.
     */
    val isPolicyAgreed: Boolean get() = formDataValuesCollection.any { it["TermsAndConditions"]?.isSelected == true }
    fun buildItsMeUri() = itsMeUri(settingsRepository)

    /** The account goes to its verification: the login waits for it. */
    fun onAccountVerified() = mutableState.update { it.copy(regSuccess = false) }
    /**
     * The whole screen state goes back to its start value in one update.
     */
    fun clearRegistrationState() = mutableState.update { initialState }

    /**
     * These lists and picks belong to the address and document pickers. Most of them reach the
     * form through updateFieldData, but setNationality and setCitizenship only store the pick.
     */
    val cities = mutableStateListOf<ChooserItemEntity>()
    val regions = mutableStateListOf<ChooserItemEntity>()
    val documentItems = mutableStateListOf<ChooserItemEntity>()
    var selectedCountry: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedCitizenship: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedCity: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedRegion: ChooserItemEntity? by mutableStateOf(null)
        private set
    var selectedPerson: ChooserItemEntity? by mutableStateOf(null)
        private set

    fun setCountry(item: ChooserItemEntity, isResidency: Boolean) {
        selectedCountry = item
        // Only a residency pick sets countryId. The RegistrationFlowCollector launch runs for
        // every pick.
        if (isResidency) countryId.value = item.id
        viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
            RegistrationFlowCollector(this@RegistrationViewModel, item)(this)
        }
    }

    fun setNationality(item: ChooserItemEntity) {
        // Unlike setDefaultNationalityCode, this writes no form field.
        selectedNationality = item
    }

    fun setCitizenship(item: ChooserItemEntity) {
        selectedCitizenship = item
    }

    fun setCity(item: ChooserItemEntity) {
        selectedCity = item
        updateFieldData(NavigationItem("CityId", item.name, true, item.id.toString()))
    }

    fun selectRegion(item: ChooserItemEntity) {
        selectedRegion = item
        // The region's field value is stored before LoadHistoryCoroutine is launched with the
        // picked item.
        updateFieldData(NavigationItem("RegionId", item.name, true, item.id.toString()))
        viewModelScope.launch(StackPrintingExceptionHandler(CoroutineExceptionHandler)) {
            LoadHistoryCoroutine(this@RegistrationViewModel, item)()
        }
    }

    fun selectPerson(item: ChooserItemEntity) {
        selectedPerson = item
        // This is stored under the name PoliticExposedPerson, so it reaches the form only on a
        // page that registered that exact name. selectPep writes PoliticallyExposedPerson instead.
        updateFieldData(NavigationItem("PoliticExposedPerson", item.name, true, item.id.toString()))
    }

    object FormFieldFilter : Function1<Any?, Boolean> {
        /**
         * Returns true only for FormField instances; null and every other type give false.
         */
        override fun invoke(p1: Any?): Boolean {
            return p1 is FormField
        }
    }

    class StepIndexComparator : Comparator<RegistrationStep> {
        /**
         * Steps are ordered by ascending index, the same order getPages uses.
         */
        override fun compare(a: RegistrationStep, b: RegistrationStep): Int =
            compareValues(a.index, b.index)
    }

    /**
     * This is attached as the captcha input's refresh action. Each click runs
     * checkCaptchaProvider, which fetches a picture only for the brand's own captcha.
     */
    inner class CaptchaRefresher : Function0<Unit> {
        private fun refreshCaptcha() {
            checkCaptchaProvider()
        }

        override fun invoke() {
            refreshCaptcha()
        }
    }

    /**
     * The masked email and phone are passed on to setupFormFields, and brandSettings decides the
     * verification type, the captcha handling and the minimum age text.
     */
    inner class FormFieldsCollector(
        private val brandSettings: BrandSettings?,
        private val maskedEmail: String?,
        private val maskedPhoneNumber: String?,
    ) : FlowCollector<List<FormInputType>> {
        override suspend fun emit(value: List<FormInputType>) {
            collectFormFields(value)
        }

        private suspend fun collectFormFields(value: List<FormInputType>) {
            updateState(isLoading = false)
            // The answers come from yesNoList, which loadRegistrationData fills. If that has not
            // run yet, the list is empty and no answer is preselected.
            setPersonList(yesNoList)
            // Without brand settings, no verification is required.
            val verificationTypeFromModel =
                brandSettings?.registrationVerification ?: VerificationType.None
            setVerificationType(verificationTypeFromModel)
            // Every branch builds the pages. Only EmailAndMobile and the other types that are
            // neither None nor EmailOrMobile also append verification steps.
            when {
                verificationTypeFromModel == VerificationType.EmailOrMobile -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                }

                verificationTypeFromModel == VerificationType.EmailAndMobile -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                    setupVerificationFlow(
                        verificationTypeFromModel,
                        maskedEmail,
                        maskedPhoneNumber
                    )
                }

                verificationTypeFromModel != VerificationType.None -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                    setupVerificationFlow(
                        verificationTypeFromModel,
                        maskedEmail,
                        maskedPhoneNumber
                    )
                }

                else -> {
                    setupFormFields(value, maskedEmail, maskedPhoneNumber)
                }
            }
            // On the new platform, the captcha picture is fetched before the fields are walked,
            // but only when the brand's own captcha is on.
            if (BuildConfigApp.IS_NEW_PLAT) {
                checkCaptchaProvider()
            }
            // The index counts every item, not only columns, so index - 1 is the item's own
            // position in value, the same position setupFormFields used. For example, for [Column,
            // X, Column] the pages are looked up at 0 and 2.
            var index = 0
            loop@ for (item in value) {
                index++
                when (item) {
                    is FormInputType.Column -> {
                        val page = RegistrationStep.getRegistrationPageByIndex(index - 1) ?: continue@loop
                        // A snapshot map lets Compose see each later change to a value. It
                        // replaces any map this page had from an earlier build.
                        val stepFieldMap = mutableStateMapOf<String, NavigationItem>()
                        stepFields[page] = stepFieldMap

                        val formFields = item.fields
                        for (field in formFields) {
                            if (field is FormField) {
                                val fieldName = field.params.name
                                // Only an optional field with an empty value starts as filled. A
                                // required field starts unfilled until the player enters a value
                                // or one of the seeding branches below writes one.
                                val isLastName =
                                    field.value.value.toString().isEmpty() && !field.params.required
                                stepFieldMap[fieldName] = NavigationItem(
                                    name = fieldName,
                                    isSelected = isLastName,
                                )

                                // These branches run right after the field's entry exists, because
                                // updateFieldData drops names that no page holds yet. A seed whose
                                // target field sits on a page built later is lost.
                                when (fieldName) {
                                    "NationalityId" -> {
                                        onNationalityFieldAdded()
                                    }

                                    "Citizenship" -> {
                                        onCitizenshipFieldAdded()
                                    }

                                    "DepositLimitPeriod" -> {
                                        // DepositLimitPeriodAmount seeds the period too, but both
                                        // branches write only the DepositLimitPeriod entry.
                                        selectDepositLimitPeriod(getLimitPeriodDefaultIndex())
                                    }

                                    "DepositLimitPeriodAmount" -> {
                                        selectDepositLimitPeriod(getLimitPeriodDefaultIndex())
                                    }

                                    "LanguageId" -> {
                                        // The language counts as filled even when none is chosen,
                                        // with an empty subtitle.
                                        val language = NavigationItem(
                                            name = "LanguageId",
                                            subtitle = selectedLanguage?.name ?: "",
                                            isSelected = true,
                                            iconUrl = selectedLanguage?.idString,
                                        )
                                        updateFieldData(language)
                                    }

                                    "RegionId" -> {
                                        // When a nationality is chosen, a region field makes the
                                        // same country the CountryId value.
                                        selectedNationality?.let {
                                            selectCountry(it.id)
                                        }
                                    }

                                    "CountryId", "MobileNumber" -> {
                                        // The same defaulting runs for a mobile number field. New
                                        // platform and builder builds take the default
                                        // nationality. Otherwise the field's default code is used,
                                        // and with no code the selection is cleared.
                                        if (isNewPlatformOrBuilder()) {
                                            selectNationalityDefault()
                                        } else if (field.params.defaultValue != null) {
                                            field.params.defaultValue?.let {
                                                setDefaultNationalityCode(it)
                                            }
                                        } else {
                                            resetSelectedNationality()
                                        }
                                    }

                                    "CurrencyId" -> {
                                        // All field errors and the loading flag are cleared at
                                        // this point in the walk.
                                        resetState()

                                        val currency = NavigationItem(
                                            name = "CurrencyId",
                                            subtitle = selectedCurrency?.name ?: "",
                                            isSelected = true,
                                            iconUrl = selectedCurrency?.name,
                                        )
                                        updateFieldData(currency)
                                    }

                                    "Captcha" -> {
                                        // With the brand's own captcha, an unselected CaptchaKey
                                        // entry blocks the page until CaptchaImageCollector stores
                                        // a key. The captcha input found on the pages gets the
                                        // refresh action.
                                        if (isCaptchaEnabled) {
                                            val captchaKey = NavigationItem(
                                                name = "CaptchaKey",
                                            )
                                            stepFieldMap["CaptchaKey"] =
                                                captchaKey

                                            var captchaInput: FormInputType.Captcha? = null
                                            for (entry in pagesMap.entries) {
                                                if (entry.key !is RegistrationStep.RegistrationPage) continue
                                                val form = entry.value.form
                                                if (form is FormInputType.Captcha) {
                                                    captchaInput = form
                                                    break
                                                }
                                                // The search ends at the first registration page whose form is neither a captcha nor a group.
                                                if (form !is FormGroup) break
                                                captchaInput = form.fields.firstNotNullOfOrNull { innerField ->
                                                    when (innerField) {
                                                        is FormInputType.Captcha -> innerField
                                                        is FormGroup -> innerField.fields.firstOrNull { groupedField -> groupedField is FormInputType.Captcha } as? FormInputType.Captcha
                                                        else -> null
                                                    }
                                                }
                                                if (captchaInput != null) break
                                            }

                                            captchaInput?.onRefreshClicked = CaptchaRefresher()
                                        } else {
                                            // reCAPTCHA needs no input on the page, so Captcha and
                                            // CaptchaAction are filled from the start, and
                                            // CaptchaAction carries the sign-up action string.
                                            val captcha = NavigationItem(
                                                name = "Captcha",
                                                isSelected = true,
                                            )

                                            stepFieldMap["Captcha"] =
                                                captcha

                                            val captchaAction =
                                                NavigationItem(
                                                    name = "CaptchaAction",
                                                    subtitle = RecaptchaAction.SIGNUP.action,
                                                    isSelected = true,
                                                )

                                            stepFieldMap["CaptchaAction"] =
                                                captchaAction
                                        }
                                    }

                                    "DocumentType" -> {
                                        // Registering a document type clears any residency country
                                        // id picked before.
                                        clearCountryId()
                                        val docType = NavigationItem(
                                            name = "DocumentType",
                                            subtitle = selectedDocumentType?.name ?: "",
                                            isSelected = true,
                                            iconUrl = selectedDocumentType?.id?.toString(),
                                        )

                                        updateFieldData(docType)
                                    }

                                    "BirthDate" -> {
                                        // The field's own required flag decides whether an empty
                                        // date counts as filled.
                                        updateDateOfBirth(date = dateOfBirth, isRequired = field.params.required)
                                    }

                                    "Gender" -> {
                                        val gender = NavigationItem(
                                            name = "Gender",
                                            subtitle = selectedGender?.name ?: "",
                                            isSelected = true,
                                            iconUrl = selectedGender?.id?.toString(),
                                        )

                                        updateFieldData(gender)
                                    }

                                    "ConfirmEmail" -> {
                                        // A new confirmation field starts as a match.
                                        setEmailsMatchState(true)
                                    }

                                    "PoliticallyExposedPerson" -> {
                                        val politicallyExposedPerson = NavigationItem(
                                            name = "PoliticallyExposedPerson",
                                            subtitle = selectedPoliticExposed?.name ?: "",
                                            isSelected = true,
                                            iconUrl = selectedPoliticExposed?.id?.toString(),
                                        )

                                        updateFieldData(politicallyExposedPerson)
                                    }

                                    "TermsAndConditions" -> {
                                        // The placeholder becomes the brand's minimum age, or 18
                                        // without one; for example, a minimum age of 21 gives
                                        // "21". The replacement changes the field's params in
                                        // place.
                                        field.params.htmlContent = field.params.htmlContent
                                            .replace("_AGE_", brandSettings?.clientMinAge?.toString() ?: "18")
                                    }
                                }
                            }
                        }
                    }

                    else -> Unit
                }

                // This loop runs for every item, so every page in pagesMap ends up marked
                // unchecked. updateStepFields then recomputes the pages that have fields, and
                // pages without fields stay false.
                for (entry in pagesMap.entries) {
                    pageValidationMap[entry.key] = false
                }
            }

            if (isCnpStepHidden) {
                // A hidden CNP step stays hidden only on the new platform; elsewhere it is shown
                // again.
                setCnpState(isNewPlatform)
            }

            updateStepFields(stepFields)
        }
    }

    /**
     * A new captcha picture has its id stored as a filled CaptchaKey, which unblocks the page, and
     * its bitmap shown on the input. When no page has a captcha input, nothing is stored.
     */
    inner class CaptchaImageCollector : FlowCollector<RegistrationCaptchaResponseEntity> {
        override suspend fun emit(value: RegistrationCaptchaResponseEntity) {
            updateCaptchaImage(value)
        }

        private suspend fun updateCaptchaImage(value: RegistrationCaptchaResponseEntity) {
            var captchaInput: FormInputType.Captcha? = null
            for (entry in pagesMap.entries) {
                if (entry.key !is RegistrationStep.RegistrationPage) continue
                val form = entry.value.form
                if (form is FormInputType.Captcha) {
                    captchaInput = form
                    break
                }
                // The search ends at the first registration page whose form is neither a captcha nor a group.
                if (form !is FormGroup) break
                captchaInput = form.fields.firstNotNullOfOrNull { innerField ->
                    when (innerField) {
                        is FormInputType.Captcha -> innerField
                        is FormGroup -> innerField.fields
                            .firstOrNull { groupedField -> groupedField is FormInputType.Captcha } as? FormInputType.Captcha

                        else -> null
                    }
                }
                if (captchaInput != null) break
            }

            captchaInput?.let { field ->
                val captchaKey = NavigationItem(
                    name = "CaptchaKey",
                    subtitle = value.captchaId,
                    isSelected = true,
                )
                updateFieldData(captchaKey)

                // The bitmap is written to the input's own holder, not to stepFields.
                field.captchaImage.value = value.bitmap
            }
        }
    }

    /**
     * Only a true result ends loading and runs the action. A false result does nothing here.
     */
    inner class InvokeIfTrueCollector(private val onTrue: () -> Unit) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            invokeIfTrue(value)
        }

        private suspend fun invokeIfTrue(value: Boolean) {
            if (value) {
                updateState(isLoading = false)
                onTrue()
            }
        }
    }

    class StackPrintingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures are only printed, so a coroutine that fails leaves the loading flag and the
            // current step as they were.
            exception.printStackTrace()
        }
    }

    /**
     * All pages' values go to verifyRepository.handle. Only an exact true counts as success; null
     * or false do not. A network error shows its message and resets the captcha on the current
     * page, and loading is raised when collection starts.
     */
    private suspend fun loadVerification(onSuccess: () -> Unit) {
        val flow = verifyRepository
            .handle(formDataValuesCollection.toList())
            .map { it == true }
            .catchNetworkError {
                updateState(errorMessage = it.errorMessage)
                resetCaptchaFromModel(currentStep)
            }
            .onStart { updateState(isLoading = true) }
        flow.collect(InvokeIfTrueCollector(onTrue = onSuccess))
    }
}
