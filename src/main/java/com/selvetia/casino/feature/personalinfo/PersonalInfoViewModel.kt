/*
 * Backs the personal-info profile screen: it turns the player's data and the form definitions into
 * per-field form states, fills the chooser option lists and submits the edited profile. Loading
 * starts in loadPersonalInfo or reloadPersonalInfo, whose player flow feeds loadForm or
 * loadFormWithSettings; these call applyFormFields and then publish a new PersonalInfoState
 * through updateState. Every field change goes through updateFormState, which keeps formStates,
 * the mirrored FormField value and saveEnabled in step. Country, region and city options load as a
 * chain, each step selecting the player's entry and starting the next. Saving first asks for an
 * SMS code when two-factor is on, then hands formStates and fieldValues to submitProfile.
 */
package com.selvetia.casino.feature.personalinfo

import account.Provider
import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.domain.enums.FieldName
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.InputEditOption
import com.selvetia.casino.domain.enums.verification.CDVerificationType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.app.BrandSettings
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.format.formatDateWithPattern
import app.format.formatLocalDate
import app.util4.nullIfEmpty
import extensions.setItems
import app.flags4.FlavorHelper
import app.ui.forms.NavigationItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mapper.toOption
import account.FlowProvider3
import app.schedule.PlayerEntity
import app.settings2.BrandSettingsRepository
import com.selvetia.melbetgh.R
import app.personalinfo.PersonalInfoState
import twofactor.IsTwoFactorEnabledUseCase
import usecase.DormantVerificationCodeUseCase
import usecase.GetDocumentsTypesUseCase
import usecase.GetProfileSettingsUseCase
import usecase.GetRegistrationCitiesUseCase
import usecase.GetRegistrationCountryUseCase
import usecase.GetRegistrationRegionsUseCase
import usecase.PersonalInfoFormUseCase
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.catch

/**
 * ViewModel for the Personal Information screen.
 * Fills the profile form from the player data, keeps the state of every form field
 * and of the dropdown selections, and handles email/mobile verification.
 *
 * Loads player data, the profile options and the regions of the player's country.
 */
class PersonalInfoViewModel(
    private val personalInfoForm: PersonalInfoFormUseCase,
    private val getPlayerData: FlowProvider3<PlayerEntity>,
    private val getProfileSettings: GetProfileSettingsUseCase,
    internal val settingsRepository: BrandSettingsRepository,
    private val isTwoFactorEnabled: IsTwoFactorEnabledUseCase,
    private val dormantVerificationCodeUseCase: DormantVerificationCodeUseCase,
    private val editData: Provider,
    private val userSharedObservable: MutableStateFlow<UserShared?>,
    private val getRegistrationCountry: GetRegistrationCountryUseCase,
    private val getRegistrationRegions: GetRegistrationRegionsUseCase,
    private val getRegistrationCities: GetRegistrationCitiesUseCase,
    private val getDocumentsTypes: GetDocumentsTypesUseCase,
    val prefs: SharedPrefs,
    private val flavorHelper: FlavorHelper,
    private val eventDelegate: EventDelegate,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
) : BaseMviViewModel<PersonalInfoState>() {

    /**
     * Set from playerData.email while applyFormFields fills the Email field; updateState shows the
     * verify-email button only while this is not blank, and checkEmailVerification reads it.
     */
    var email by mutableStateOf<String?>(null)
        private set
    /**
     * Set from playerData.phone for the MobileNumber field; it gates the verify-mobile button in
     * updateState and the check in checkMobileVerification the same way.
     */
    var mobileNumber by mutableStateOf<String?>(null)
        private set

    private val stepState = mutableIntStateOf(0)

    private val pendingItems = mutableStateOf<List<ChooserItemEntity>>(emptyList())

    /**
     * A default PersonalInfoState, which createInitialState also returns.
     */
    override val initialState by lazy { PersonalInfoState() }
    /**
     * Form state per field name, written only by updateFormState; saveEnabled is derived from its
     * visible entries, and sendVerificationCode submits the whole map.
     */
    private val formStates by lazy { mutableMapOf<String, NavigationItem>() }

    /**
     * Field name mapped to the value loaded from the player, with an empty value stored as null;
     * filled by applyFormFields and updateCountryField.
     */
    private val fieldValues by lazy { mutableMapOf<String, String?>() }

    private var personOptionsList: List<ChooserItemEntity>? = null

    /**
     * Set at the end of applyFormFields; while it is true, updateFormState keeps saveEnabled
     * false.
     */
    private var isValidInput = false

    /**
     * Recomputed after every updateFormState call and again at the end of applyFormFields.
     */
    var saveEnabled by mutableStateOf(false)
        private set

    /**
     * Last date picked in onBirthDateChanged, in the milliseconds handed to the format helpers.
     */
    var dateOfBirthMillis by mutableStateOf<Long?>(null)

    /**
     * Each option list is replaced through setItems when its data arrives; for the country, region
     * and city lists, emptiness decides whether the load*Options methods fetch again.
     */
    val countryOptions by lazy { mutableStateListOf<ChooserItemEntity>() }
    val nationalityOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    val citizenshipOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    val documentOptions by lazy { mutableStateListOf<ChooserItemEntity>() }
    val regionOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    val cityOptions by lazy { mutableStateListOf<ChooserItemEntity>() }
    val genderOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    private val exposedPersonOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    private val personOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    val currencyOptions by lazy { mutableStateListOf<ChooserItemEntity>() }
    val languageOptions by lazy { mutableStateListOf<ChooserItemEntity>() }
    val pepOptions by lazy { mutableStateListOf<ChooserItemEntity>() }

    /**
     * Set only by setCountries, to the entry whose id matches playerData.countryId; setCountryData
     * continues the region and city chain only when it is non-null.
     */
    var selectedCountry by mutableStateOf<ChooserItemEntity?>(null)
        private set
    /**
     * These initial values are computed once at construction, while the lazy option lists are
     * still empty, so they start as null until a set* or on*Changed method assigns them.
     */
    var selectedNationality by mutableStateOf(defaultNationality())
        private set
    var selectedCitizenship by mutableStateOf(defaultCitizenship())
        private set
    var selectedRegion by mutableStateOf<ChooserItemEntity?>(null)
        private set
    var selectedGender by mutableStateOf(genderOptions.firstOrNull { it.isDefault })
    private var selectedExposedPerson by mutableStateOf(personOptions.firstOrNull { it.isDefault })
    var selectedCurrency by mutableStateOf(currencyOptions.firstOrNull { it.isDefault })
        private set
    var selectedLanguage by mutableStateOf(languageOptions.firstOrNull { it.isDefault })
        private set
    var selectedPep by mutableStateOf(pepOptions.firstOrNull { it.isDefault })
        private set
    var selectedCity by mutableStateOf<ChooserItemEntity?>(null)

    /**
     * Field definitions of the column being applied; the required lookup, findFormField and the
     * isValidInput check all read it.
     */
    private val formFields = mutableStateListOf<FormInputType>()

    /**
     * Holds BuildConfigApp.IS_NEW_PLAT; when it is false, applyFormFields loads the country,
     * region and city lists for the location fields and makes verified email and mobile fields
     * read-only.
     */
    private val isLegacyPlatform = BuildConfigApp.IS_NEW_PLAT
    /**
     * Verification types given to updateVerificationTypes; the is*VerificationRequired checks
     * consult them when the build is not a builder build.
     */
    private var emptyFields: List<CDVerificationType>? = null
    /**
     * Result of the check in loadTwoFactorState; it stays false until that coroutine finishes, and
     * onSaveClicked branches on it.
     */
    private var bool: Boolean = false

    companion object {}

    /**
     * Both launches start at construction; ProfileFlowJob is invoked with this view model and then
     * with the launching scope, and the empty handler drops any exception it throws.
     */
    init {
        loadTwoFactorState()
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { ProfileFlowJob(this@PersonalInfoViewModel)(this) }
    }

    /**
     * Exposes the shared user flow as read-only; its current value is also the default userData in
     * updateState and the source of the targets in sendVerification.
     */
    internal fun profileFlow(): StateFlow<UserShared?> = userSharedObservable

    /** The brand's account verification types, which decide whether an unverified email or mobile offers verification. */
    internal fun updateVerificationTypes(types: List<CDVerificationType>?) {
        // Only stores the list and recomputes nothing, so it affects the next verification check,
        // such as the next form load.
        emptyFields = types
    }

    fun createInitialState(): PersonalInfoState = initialState

    /**
     * All defaults keep the form, player and button data but clear message, error, loading and the
     * sendCode and needVerify flags.
     */
    fun resetState() {
        updateState()
    }

    /**
     * Besides navigateTo, this call also clears loading, error and the one-shot flags, because
     * updateState defaults them.
     */
    fun onNavigationHandled() = updateState(navigateTo = null)

    /** Closing the profile drops the loaded form and player. */
    fun onProfileClosed() {
        // Replaces the state outright, unlike updateState, so formData, playerData and all flags
        // return to their defaults; view-model fields such as formStates and fieldValues are left
        // as they are.
        mutableState.value = PersonalInfoState()
    }

    /**
     * Falls back to 18 when there are no brand settings or clientMinAge is null; reads the
     * settings property without suspending.
     */
    fun getClientMinAge(): Int {
        return settingsRepository.settings
            .brandSettings?.clientMinAge ?: 18
    }

    // Populates the CountryId form field with the player's country data.
    private fun updateCountryField(playerData: PlayerEntity) {
        // The name goes into fieldValues and the id travels as additionalInfo; this runs for each
        // column before its fields are walked, so the CountryId case can overwrite it.
        fieldValues["CountryId"] = playerData.countryName
        updateFormState(
            "CountryId",
            playerData.countryName.orEmpty(),
            true,
            playerData.countryId.toString()
        )
    }

    // Both defaults are taken from the country list.
    private fun defaultNationality(): ChooserItemEntity? {
        // Picks an entry flagged default, else the first entry; returns null while countryOptions
        // is empty.
        return countryOptions.firstOrNull { it.isDefault } ?: countryOptions.firstOrNull()
    }

    private fun defaultCitizenship(): ChooserItemEntity? {
        return countryOptions.firstOrNull { it.isDefault } ?: countryOptions.firstOrNull()
    }

    private fun loadTwoFactorState() {
        // Failures are dropped by the empty handler, leaving bool false, so saving then proceeds
        // without the SMS step.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            bool = isTwoFactorEnabled()
        }
    }

    /**
     * Fetches the list of document types.
     */
    fun loadDocumentTypes() {
        // Does nothing while the state holds no player; otherwise the fetched list and that player
        // go to setDocumentTypes, which selects the player's document type.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            currentState.playerData?.let { playerData ->
                setDocumentTypes(getDocumentsTypes(), playerData)
            }
        }
    }

    /**
     * Fetches the city options unless they are already loaded.
     */
    private fun loadCityOptions(playerData: PlayerEntity?) {
        // Skips the fetch once any city is loaded, so a later region change does not refresh the
        // list through this path; a null player also fetches nothing.
        if (cityOptions.isEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                playerData?.let {
                    // Cities are requested by the player's region and country ids; setCities then
                    // picks the player's city and updates the CityId form state.
                    setCities(getRegistrationCities(it.regionId, it.countryId), it)
                }
            }
        }
    }

    /**
     * Fetches the region options, or applies the already loaded ones.
     */
    private fun loadRegionOptions(playerData: PlayerEntity?) {
        // An empty list means nothing is loaded yet, so the regions of the player's country are
        // fetched and then applied; otherwise the cached list is applied again, which reselects
        // the region and can continue to the city load.
        if (regionOptions.isEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                // setRegionData ignores the data when playerData is null.
                setRegionData(getRegistrationRegions(playerData?.countryId), playerData)
            }
            return
        }
        setRegionData(regionOptions, playerData)
    }

    /**
     * Fetches the country options, or applies the already loaded ones.
     */
    private fun loadCountryOptions() {
        // Uses the same cache rule as regions; setCountryData selects the player's country and
        // goes on to regions or cities.
        if (countryOptions.isEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                setCountryData(getRegistrationCountry())
            }
            return
        }
        // This path runs synchronously, so setCountryData reads the player already in the state,
        // because the load in progress stores its player through updateState only after
        // applyFormFields returns.
        setCountryData(countryOptions)
    }

    fun loadPersonalInfo() {
        // Every emission of the player flow reloads the whole form; errors from the flow or the
        // load reach the empty handler and leave the state unchanged.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            getPlayerData().collect { playerData ->
                loadForm(playerData, settingsRepository.getSettings().brandSettings)
            }
        }
    }

    fun reloadPersonalInfo() {
        // Clears loading before the reload; loadFormWithSettings sets it again when its combined
        // flow starts.
        updateState(isLoading = false)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Unlike loadPersonalInfo, this path also waits on the profile settings and shows
            // network errors in the error dialog.
            getPlayerData().collect { playerData ->
                loadFormWithSettings(playerData, settingsRepository.getSettings().brandSettings)
            }
        }
    }

    fun onLogoClicked() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    /**
     * Asks for SMS validation when two-factor is on, otherwise sends the data without a code.
     */
    fun onSaveClicked() {
        // When two-factor is on, only needVerify is set and nothing is submitted here.
        if (bool) {
            updateState(needSmsValidation = true)
            return
        }
        // Without two-factor the profile is sent with a null code.
        sendVerificationCode()
    }

    /**
     * Posts an analytics event for the SMS validation flow.
     */
    fun onSmsValidationEvent() {
        casinoAnalyticsManager.onProfileSmsValidationEvent()
    }

    /**
     * Handles a date-of-birth selection from the date picker.
     * Updates the form field with both the display date and the server date format.
     */
    fun onBirthDateChanged(dobMills: Long) {
        dateOfBirthMillis = dobMills
        // isValid is always true because the date comes from the picker; updateFormState also
        // mirrors the text into the BirthDate FormField.
        updateFormState(
            "BirthDate",
            formatDateWithPattern(dobMills),
            isValid = true,
            additionalInfo = formatLocalDate(dobMills),
        )
    }

    /**
     * Updates the form state for a specific field and returns its state.
     */
    fun updateField(
        name: String,
        value: String?,
        isValid: Boolean
    ) = updateFormState(
        name = name,
        value = value,
        isValid = isValid,
    )

    fun sendVerification(type: VerificationType) {
        // Targets come from the shared user, not from the form, so an email or number edited but
        // not yet saved is not used.
        val phoneValue = userSharedObservable.value?.mobileNumber
        val emailValue = userSharedObservable.value?.email
        val isPhoneBlank = phoneValue.isNullOrEmpty()
        val isEmailBlank = emailValue.isNullOrEmpty()

        // The requested type wins when its value is present; otherwise the phone is used, then the
        // email. Example: type Email with an empty email and a phone present sends the Email-type
        // request to the phone value.
        val target = when {
            type == VerificationType.Email && !isEmailBlank -> emailValue
            type == VerificationType.MobileNumber && !isPhoneBlank -> phoneValue
            !isPhoneBlank -> phoneValue
            !isEmailBlank -> emailValue
            else -> null
        }

        // With neither value present nothing is sent and the state is unchanged.
        if (!target.isNullOrEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                // Each emission sets sendCode; the next updateState call made without that
                // argument clears it again.
                dormantVerificationCodeUseCase(type, target).collect {
                    updateState(sendVerificationCode = true)
                }
            }
        }
    }

    fun sendVerificationCode(code: String? = null) {
        // Every later updateState call clears loading, including the error and success calls
        // below, because isLoading defaults to false.
        updateState(isLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // isEdit is true; the whole formStates map and fieldValues are handed over, together
            // with the code only when two-factor asked for one.
            editData.submitProfile(formStates, fieldValues, code, isEdit = true)
                .catchNetworkError { error -> updateState(errorDialog = error.errorMessage) }
                .collect {
                    // On success only the transient flags are reset; the form is not reloaded
                    // here.
                    updateState()
                }
        }
    }

    /**
     * Updates the UI state; omitted values keep the current state.
     */
    internal fun updateState(
        formData: List<Any>? = currentState.formData,
        userData: UserShared? = userSharedObservable.value,
        showVerifyEmail: Boolean = currentState.showVerifyEmailButton,
        enableVerifyEmail: Boolean = currentState.enableVerifyEmailButton,
        showVerifyMobile: Boolean = currentState.showVerifyMobileNumberButton,
        enableVerifyMobile: Boolean = currentState.enableVerifyMobileNumberButton,
        playerData: PlayerEntity? = currentState.playerData,
        navigateTo: String? = currentState.navigateTo,
        errorMessage: String? = null,
        sendVerificationCode: Boolean = false,
        needSmsValidation: Boolean = false,
        isLoading: Boolean = false,
        errorDialog: String? = null,
    ) {
        // Parameters defaulted from currentState carry over, while message, sendCode, needVerify,
        // showLoading and error default to null or false, so each call clears them unless they are
        // passed. The verify buttons also need a non-blank email or mobileNumber: showVerifyEmail
        // true with email "" still hides the button.
        mutableState.update { state ->
            state.copy(
                formData = formData.orEmpty(),
                userData = userData,
                message = errorMessage,
                showVerifyEmailButton = showVerifyEmail && !email.isNullOrBlank(),
                enableVerifyEmailButton = enableVerifyEmail,
                showVerifyMobileNumberButton = showVerifyMobile && !mobileNumber.isNullOrBlank(),
                enableVerifyMobileNumberButton = enableVerifyMobile,
                navigateTo = navigateTo,
                playerData = playerData,
                sendCode = sendVerificationCode,
                needVerify = needSmsValidation,
                showLoading = isLoading,
                error = errorDialog,
            )
        }
    }

    /**
     * Updates or creates a form state entry for a given field and recomputes whether saving is enabled.
     */
    private fun updateFormState(
        name: String,
        value: String? = null,
        isValid: Boolean = false,
        additionalInfo: String? = null,
        isChecked: Boolean? = null,
        isRequired: Boolean = false
    ): NavigationItem {
        // A field is required if the caller says so or if its FormField in formFields has
        // params.required; a name with no FormField is required only through isRequired.
        val required = isRequired ||
            formFields.filterIsInstance<FormField>()
                .firstOrNull { it.params.name == name }?.params?.required == true
        // An existing entry is copied and a missing one is created; in both cases an empty value
        // is stored as null.
        val formState = formStates[name]?.copy(name, value.nullIfEmpty(), isValid, additionalInfo, isChecked, required)
            ?: NavigationItem(name, value.nullIfEmpty(), isValid, additionalInfo, isChecked, required)
        formStates[name] = formState
        // Mirrors the value back into the FormField, turning null into "", so the visible field
        // and formStates agree.
        formFields.filterIsInstance<FormField>()
            .firstOrNull { it.params.name == name }?.value?.value = value ?: ""
        // Example: three visible entries, one of them not selected, give false; while isValidInput
        // is true the result is false whatever the entries hold.
        saveEnabled = !isValidInput && formStates.filterValues { it.isVisible }.all { it.value.isSelected }
        // Returned for updateField; internal callers ignore it.
        return formState
    }

    /**
     * Finds a form field by its FieldName type.
     */
    private fun findFormField(fieldName: FieldName): FormField? =
        formFields.filterIsInstance<FormField>().firstOrNull { it.params.name == fieldName.name }

    /**
     * True when the form has a CityId field; used together with hasRegionField to decide which
     * location lists to load.
     */
    private fun setFormFieldsFlag() = findFormField(FieldName.CityId) != null

    private fun hasEmailField() = findFormField(FieldName.Email) != null

    private fun hasMobileField() = findFormField(FieldName.MobileNumber) != null

    private fun hasRegionField() = findFormField(FieldName.RegionId) != null

    /**
     * Returns true if the email is not verified yet, its verification is enabled and the form has an email field.
     */
    private suspend fun shouldVerifyEmail(playerData: PlayerEntity): Boolean {
        // A verified email never shows the button, whatever the settings say.
        if (playerData.isEmailVerified) return false
        return isEmailVerificationRequired() && hasEmailField()
    }

    /**
     * Returns true if the phone is not verified yet, its verification is enabled and the form has a mobile field.
     */
    private suspend fun shouldVerifyMobile(playerData: PlayerEntity): Boolean {
        if (playerData.isPhoneVerified) return false
        return isMobileVerificationRequired() && hasMobileField()
    }

    /**
     * Returns the email verification status from the current UI state.
     */
    private fun isEmailVerified(): Boolean {
        // Reads the state's userData rather than the player entity.
        return currentState.userData?.isEmailVerified == true
    }

    /**
     * Returns whether email verification is enabled, from the brand settings on builder builds.
     */
    private suspend fun isEmailVerificationRequired(): Boolean {
        // Non-builder builds use the list from updateVerificationTypes; a null list counts as not
        // required.
        if (!BuildConfigApp.IS_BUILDER) {
            return emptyFields?.contains(CDVerificationType.EMAIL) == true
        }
        // Builder builds read the brand settings, suspending on getSettings.
        val brandSettings = settingsRepository.getSettings().brandSettings
        return brandSettings?.showEmailVerification == true
    }

    /**
     * Returns whether mobile verification is enabled, from the brand settings on builder builds.
     */
    private suspend fun isMobileVerificationRequired(): Boolean {
        if (!BuildConfigApp.IS_BUILDER) {
            return emptyFields?.contains(CDVerificationType.PHONE_NUMBER) == true
        }
        val brandSettings = settingsRepository.getSettings().brandSettings
        return brandSettings?.showMobileVerification == true
    }

    /**
     * Checks if the entered email still needs verification.
     */
    private suspend fun checkEmailVerification(playerData: PlayerEntity): Boolean {
        // Uses the email stored while the fields were applied; an empty email never requires
        // verification.
        if (!email.isNullOrEmpty() && !playerData.isEmailVerified) {
            return isEmailVerificationRequired()
        }
        return false
    }

    /**
     * Checks if the entered phone number still needs verification.
     */
    private suspend fun checkMobileVerification(playerData: PlayerEntity): Boolean {
        if (!mobileNumber.isNullOrEmpty() && !playerData.isPhoneVerified) {
            return isMobileVerificationRequired()
        }
        return false
    }

    /**
     * Any option other than always or never allows editing only while the value is empty. Example:
     * lastName "Doe" gives false, null or "" gives true.
     */
    private fun isFieldEditable(field: String?, editOption: InputEditOption): Boolean {
        if (editOption.isAlways()) return true
        if (editOption.isNever()) return false
        return field.isNullOrEmpty()
    }

    private suspend fun loadFormWithSettings(playerData: PlayerEntity, brandSettings: BrandSettings?) {
        // The profile settings value is discarded; combine only makes the form wait until both
        // flows have emitted, and it emits again whenever either one does.
        combine(getProfileSettings(), personalInfoForm()) { _, formInputTypes -> formInputTypes }
            .catchNetworkError { error -> updateState(errorDialog = error.errorMessage) }
            .onStart { updateState(isLoading = true) }
            .collect { formInputTypes ->
                setCurrencies(brandSettings, playerData)
                setLanguages(brandSettings, playerData)
                // Runs after setCurrencies and setLanguages, so the LanguageId case can show the
                // option name from languageOptions; the two check results decide whether an
                // unverified email or mobile gets an icon.
                applyFormFields(
                    formInputTypes,
                    playerData,
                    checkEmailVerification(playerData),
                    checkMobileVerification(playerData),
                )
                // Publishes the form and the player only after applyFormFields, so code that reads
                // currentState.playerData during the field loop still sees the previous player.
                updateState(
                    formData = formInputTypes,
                    showVerifyEmail = shouldVerifyEmail(playerData),
                    showVerifyMobile = shouldVerifyMobile(playerData),
                    playerData = playerData,
                )
            }
    }

    private suspend fun loadForm(playerData: PlayerEntity, brandSettings: BrandSettings?) {
        // Same steps as loadFormWithSettings, but without waiting on the profile settings and
        // without catching network errors, which then reach the caller's empty handler.
        personalInfoForm()
            .onStart { updateState(isLoading = true) }
            .collect { formInputTypes ->
                setCurrencies(brandSettings, playerData)
                setLanguages(brandSettings, playerData)
                applyFormFields(
                    formInputTypes,
                    playerData,
                    checkEmailVerification(playerData),
                    checkMobileVerification(playerData),
                )
                updateState(
                    formData = formInputTypes,
                    showVerifyEmail = shouldVerifyEmail(playerData),
                    showVerifyMobile = shouldVerifyMobile(playerData),
                    playerData = playerData,
                )
            }
    }

    /**
     * Applies the form field definitions to the form state.
     * Fills every field from the player data, sets its edit and lock flags
     * and the verification icons, then recomputes whether saving is enabled.
     */
    private fun applyFormFields(
        formInputTypes: List<FormInputType>,
        playerData: PlayerEntity,
        isEmailVerificationRequired: Boolean,
        isMobileVerificationRequired: Boolean,
    ) {
        // Only Column entries carry fields; every other form type is skipped.
        for (formInputType in formInputTypes) {
            if (formInputType !is FormInputType.Column) continue
            val fields = formInputType.fields
            // formFields is given this column's fields through setItems; findFormField,
            // updateFormState and the isValidInput check read them from there.
            formFields.setItems(fields)

            updateCountryField(playerData)

            // Each case sets params.enabled from isFieldEditable and either writes field.value
            // directly or goes through updateFormState; chooser cases can also start option loads
            // that finish later and overwrite that form state.
            for (field in fields) {
                if (field !is FormField) continue
                val params = field.params
                val name = params.name
                when (name) {
                    "SocialCardNumber" -> {
                        params.enabled = isFieldEditable(playerData.socialCardNumber, params.editOption)
                        updateFormState(
                            name,
                            playerData.socialCardNumber.orEmpty(),
                            !playerData.socialCardNumber.isNullOrEmpty()
                        )
                    }

                    "LastName" -> {
                        field.value.value = playerData.lastName.orEmpty()
                        params.enabled = isFieldEditable(playerData.lastName, params.editOption)
                    }

                    "DocumentType" -> {
                        // The fetch runs in its own coroutine; setDocumentTypes later replaces
                        // this form state with the chosen type and its id.
                        loadDocumentTypes()
                        params.enabled = isFieldEditable(playerData.documentTypeName, params.editOption)
                        updateFormState(
                            name,
                            playerData.documentTypeName.orEmpty(),
                            !playerData.documentTypeName.isNullOrEmpty()
                        )
                    }

                    "PoliticExposedPerson" -> {
                        params.enabled = isFieldEditable(playerData.personName, params.editOption)
                        updateFormState(
                            name,
                            playerData.personName.orEmpty(),
                            !playerData.personName.isNullOrEmpty()
                        )
                    }

                    "CountryId" -> {
                        // Starts the country, region and city chain; the form state stored here
                        // carries the name with no additionalInfo, and the id comes back when
                        // setCountryData calls onCountryChanged.
                        loadCountryOptions()
                        params.enabled = isFieldEditable(playerData.countryName, params.editOption)
                        updateFormState(name, playerData.countryName, !playerData.countryName.isNullOrEmpty())
                    }

                    "RegionId" -> {
                        if (!isLegacyPlatform) {
                            loadCountryOptions()
                        }
                        params.enabled = isFieldEditable(playerData.regionName, params.editOption)
                        updateFormState(name, playerData.regionName.orEmpty(), !playerData.regionName.isNullOrEmpty())
                    }

                    "Citizenship" -> {
                        params.enabled = isFieldEditable(playerData.citizenship, params.editOption)
                        updateFormState(
                            name,
                            playerData.citizenship.orEmpty(),
                            !playerData.citizenship.isNullOrEmpty()
                        )
                    }

                    "UserName" -> {
                        // UserName is written only into the field, so this case creates no form
                        // state entry.
                        field.value.value = playerData.userName
                    }

                    "NationalityId" -> {
                        params.enabled = isFieldEditable(playerData.nationalityName, params.editOption)
                        updateFormState(name, playerData.nationalityName, !playerData.nationalityName.isNullOrEmpty())
                    }

                    "CNP" -> {
                        field.value.value = playerData.cnp.orEmpty()
                        params.enabled = isFieldEditable(playerData.cnp, params.editOption)
                    }

                    "Email" -> {
                        // Read before the field is filled because it drives both readOnly and the
                        // icon.
                        val emailVerified = playerData.isEmailVerified
                        email = playerData.email
                        field.value.value = email.orEmpty()
                        if (!isLegacyPlatform) {
                            field.params.readOnly = emailVerified
                        }
                        params.enabled = isFieldEditable(playerData.email, params.editOption)
                        // An icon appears only for a non-empty value when verification is required
                        // or already done; null clears the icon. Example: an unverified address
                        // with verification not required shows no icon.
                        params.trailingIcon = field.value.value
                            .takeIf { it.isNotEmpty() && (isEmailVerificationRequired || emailVerified) }
                            ?.let { getCurrencyIcon(emailVerified) }
                    }

                    "DocumentNumber" -> {
                        field.value.value = playerData.documentNumber.orEmpty()
                        params.enabled = isFieldEditable(playerData.documentNumber, params.editOption)
                        // Verification status comes from the shared user, not the player entity,
                        // and any non-empty number gets an icon.
                        val documentVerified = userSharedObservable.value?.isDocumentVerified == true
                        params.trailingIcon = field.value.value
                            .takeIf { it.isNotEmpty() }
                            ?.let { getCurrencyIcon(documentVerified) }
                    }

                    "Address" -> {
                        params.enabled = isFieldEditable(playerData.address, params.editOption)
                        updateFormState(name, playerData.address.orEmpty(), !playerData.address.isNullOrEmpty())
                    }

                    "PlaceOfBirth" -> {
                        if (!isLegacyPlatform) {
                            loadCountryOptions()
                            // Region and city lists load only when the form has those fields, and
                            // each loader skips its fetch once its list is filled.
                            if (hasRegionField()) {
                                loadRegionOptions(playerData)
                            }
                            if (setFormFieldsFlag()) {
                                loadCityOptions(playerData)
                            }
                        }
                        params.enabled = isFieldEditable(playerData.cityName, params.editOption)
                        updateFormState(name, playerData.cityName.orEmpty(), !playerData.cityName.isNullOrEmpty())
                    }

                    "BirthDate" -> {
                        field.value.value = playerData.birthDay.orEmpty()
                        params.enabled = isFieldEditable(playerData.birthDay, params.editOption)
                        updateFormState(name, playerData.birthDay, !playerData.birthDay.isNullOrEmpty())
                    }

                    "CurrencyId" -> {
                        params.enabled = isFieldEditable(playerData.currencyId, params.editOption)
                        updateFormState(
                            "CurrencyId",
                            playerData.currencyId.orEmpty(),
                            !playerData.currencyId.isNullOrEmpty()
                        )
                    }

                    "ZipCode" -> {
                        params.enabled = isFieldEditable(playerData.zipCode, params.editOption)
                        updateFormState(name, playerData.zipCode, !playerData.zipCode.isNullOrEmpty())
                    }

                    "LanguageId" -> {
                        params.enabled = isFieldEditable(playerData.langId, params.editOption)
                        // Looks the language up by idString to show its name; with no match in
                        // languageOptions the raw langId is shown.
                        val language = languageOptions.firstOrNull { it.idString == playerData.langId }
                        updateFormState(
                            name,
                            language?.name ?: playerData.langId,
                            !playerData.langId.isNullOrEmpty()
                        )
                    }

                    "MobileNumber" -> {
                        mobileNumber = playerData.phone
                        field.value.value = mobileNumber.orEmpty()
                        val phoneVerified = playerData.isPhoneVerified
                        if (!isLegacyPlatform) {
                            field.params.readOnly = phoneVerified
                        }
                        params.enabled = isFieldEditable(playerData.phone, params.editOption)
                        // Valid when a number is present or the phone is already verified.
                        updateFormState(
                            name,
                            mobileNumber.orEmpty(),
                            !mobileNumber.isNullOrEmpty() || phoneVerified
                        )
                        params.trailingIcon = field.value.value
                            .takeIf { it.isNotEmpty() && (isMobileVerificationRequired || phoneVerified) }
                            ?.let { getCurrencyIcon(phoneVerified) }
                    }

                    "CityId" -> {
                        if (!isLegacyPlatform) {
                            loadCountryOptions()
                            if (hasRegionField()) {
                                loadRegionOptions(playerData)
                            }
                            if (setFormFieldsFlag()) {
                                loadCityOptions(playerData)
                            }
                        }
                        params.enabled = isFieldEditable(playerData.cityName, params.editOption)
                        updateFormState(name, playerData.cityName, !playerData.cityName.isNullOrEmpty())
                    }

                    "Gender" -> {
                        params.enabled = isFieldEditable(playerData.genderName, params.editOption)
                        updateFormState(name, playerData.genderName.orEmpty(), !playerData.genderName.isNullOrEmpty())
                    }

                    "FirstName" -> {
                        field.value.value = playerData.firstName.orEmpty()
                        params.enabled = isFieldEditable(playerData.firstName, params.editOption)
                    }

                    else -> Unit
                }
                // updateFormState mirrors values into field.value, so this records both directly
                // set and chooser-set values. An empty value is stored as null. These are the
                // loaded values; sendVerificationCode submits only the fields that differ from them.
                fieldValues[name] = field.value.value.nullIfEmpty()

                // Fields editable only once are locked as soon as they hold a value.
                if (params.editOption.isOnce()) {
                    // Example: gender 3 leaves the field enabled and not read-only, any other
                    // value locks it; a regionId of 5 makes CityId read-only and disabled, while 0
                    // does the reverse; CountryId stays editable only for a null or 0 id.
                    when (params.name) {
                        "Gender" -> {
                            field.params.readOnly = playerData.gender != 3
                            field.params.enabled = playerData.gender == 3
                        }

                        "CityId" -> {
                            field.params.readOnly = playerData.regionId != 0
                            field.params.enabled = playerData.regionId == null || playerData.regionId == 0
                        }

                        "CountryId" -> {
                            val isCountryEmpty = playerData.countryId == null || playerData.countryId == 0
                            field.params.readOnly = !isCountryEmpty
                            field.params.enabled = isCountryEmpty
                        }

                        else -> params.readOnly = field.value.value.isNotEmpty()
                    }
                }
                // A required field left empty is forced to invalid and required, which keeps
                // saveEnabled false until it is filled.
                if (params.required && field.value.value.isEmpty()) {
                    updateFormState(name, field.value.value, isValid = false, isRequired = true)
                }
            }
        }

        isValidInput = formFields.all { it is FormField && it.params.readOnly }
        // isValidInput is true only when every item in formFields is a FormField with
        // params.readOnly. Saving is then disabled. Otherwise the same all-selected rule as in
        // updateFormState applies.
        saveEnabled = if (!isValidInput) {
            formStates.filterValues { it.isVisible }.all { it.value.isSelected }
        } else {
            false
        }
    }

    private fun setDocumentTypes(docData: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        // The option list is replaced even when null is passed.
        documentOptions.setItems(docData)
        val documentTypeId = playerData.documentType
        // The name is written onto the player entity, which the DocumentType case reads as its
        // field value; onDocumentChanged stores the name with the type's id.
        if (documentTypeId != null) {
            val documentType = docData?.firstOrNull { it.id == documentTypeId }
            playerData.documentTypeName = documentType?.name.toString()
            onDocumentChanged(documentType)
        }
    }

    private fun onDocumentChanged(document: ChooserItemEntity?) {
        updateFormState(
            "DocumentType",
            document?.name.toString(),
            isValid = true,
            document?.id.toString()
        )
    }

    private fun setGenders(gendersList: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        genderOptions.setItems(gendersList)
        // A gender of 0 counts as unset and selects nothing.
        if (playerData.gender != 0) {
            val gender = gendersList?.firstOrNull { it.id == playerData.gender }
            playerData.genderName = gender?.name
            if (gender != null) {
                onGenderChanged(gender)
            }
        }
    }

    private fun setLanguages(brandSettings: BrandSettings?, playerData: PlayerEntity) {
        // Null entries and entries whose toOption gives null are dropped.
        val languages = brandSettings?.languages?.mapNotNull { it?.toOption() }
        if (!languages.isNullOrEmpty()) {
            languageOptions.setItems(languages)
            // The first entry passing any of the four tests wins, so a default entry listed before
            // the player's language is chosen. Example: with A flagged default and then B, a
            // langId matching B still selects A.
            val language = languages.firstOrNull {
                it.id.toString() == playerData.langId ||
                    it.isoCode == playerData.langId ||
                    it.code == playerData.langId ||
                    it.isDefault
            }
            if (language != null) {
                onLanguageChanged(language)
            }
        }
    }

    private fun setNationalities(nationalityData: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        nationalityOptions.setItems(nationalityData)
        val nationalityId = playerData.nationalityId
        // A null id or no match clears selectedNationality, while the player's stored name and id
        // stay as they were.
        val nationality = nationalityData?.firstOrNull { it.id == nationalityId }
        selectedNationality = nationality
        if (nationality != null) {
            playerData.nationalityName = nationality.name
            playerData.nationalityId = nationality.id
            onNationalityChanged(nationality)
        }
    }

    private fun setPeps(peps: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        pepOptions.setItems(peps)
        if (peps != null) {
            // Matches by comparing the option id as text with playerData.pep.
            val pep = peps.firstOrNull { it.id.toString() == playerData.pep }
            if (pep != null) {
                onPepChanged(pep)
            }
        }
    }

    private fun setExposedPersons(personList: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        exposedPersonOptions.setItems(personList)
        // Only a player flagged true gets a preselection; the option chosen is the first one whose
        // isDefault is true.
        if (playerData.politicExposedPerson == true) {
            val person = personList?.firstOrNull { it.isDefault == playerData.politicExposedPerson }
            playerData.personName = person?.name
            if (person != null) {
                onExposedPersonChanged(person)
            }
        }
    }

    private fun onExposedPersonChanged(person: ChooserItemEntity) {
        selectedExposedPerson = person
        updateFormState(
            "PoliticExposedPerson",
            person.name.orEmpty(),
            isValid = true,
            person.id.toString()
        )
    }

    private fun setRegions(regionData: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        // A null regionId leaves selectedRegion and regionName as they were.
        regionOptions.setItems(regionData)
        val regionId = playerData.regionId
        if (regionId != null) {
            val region = regionData?.firstOrNull { it.id == regionId }
            selectedRegion = region
            playerData.regionName = region?.name
        }
    }

    private fun setRegionData(data: List<ChooserItemEntity>, playerData: PlayerEntity?) {
        if (playerData != null) {
            setRegions(data, playerData)
            // Only a matched region leads on to the form update and the city load; loadCityOptions
            // still skips if cities are already loaded.
            val region = selectedRegion
            if (region != null) {
                onRegionSelected(region)
                loadCityOptions(playerData)
            }
        }
    }

    // A city matches by the player's city id or, failing that, by the region id.
    private fun setCities(cityList: List<ChooserItemEntity>, player: PlayerEntity) {
        cityOptions.setItems(cityList)
        val city = cityList.firstOrNull { it.id == player.cityId || it.id == player.regionId }
        selectedCity = city
        if (city != null) {
            player.cityName = city.name
            onCityChanged(city)
        }
    }

    private fun setCitizenships(nationalityData: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        if (!nationalityData.isNullOrEmpty()) {
            // Example: code "X" with name "Y" becomes "X - Y"; the copies, not the input list,
            // fill citizenshipOptions and are matched against nationalityId.
            val citizenships = nationalityData.map { it.copy(name = "${it.code} - ${it.name}") }
            citizenshipOptions.setItems(citizenships)
            val nationalityId = playerData.nationalityId
            val citizenship = citizenships.firstOrNull { it.id == nationalityId }
            selectedCitizenship = citizenship
            if (citizenship != null) {
                playerData.citizenship = citizenship.name
                playerData.nationalityId = citizenship.id
                onNationalityChanged(citizenship)
            }
        }
    }

    private fun setCountryData(data: List<ChooserItemEntity>) {
        // Selecting a country needs a player in the state; without one selectedCountry keeps its
        // earlier value.
        currentState.playerData?.let { setCountries(data, it) }
        val country = selectedCountry
        if (country != null) {
            onCountryChanged(country)
            // A form with neither a region nor a city field goes straight to the city load;
            // otherwise regions load first and their selection starts the city load.
            if (!hasRegionField() && !setFormFieldsFlag()) {
                loadCityOptions(currentState.playerData)
                return
            }
            loadRegionOptions(currentState.playerData)
        }
    }

    private fun setCountries(countryData: List<ChooserItemEntity>?, playerData: PlayerEntity) {
        // A null countryId leaves the selection and the player's country name and code untouched.
        countryOptions.setItems(countryData)
        val countryId = playerData.countryId
        if (countryId != null) {
            val country = countryData?.firstOrNull { it.id == countryId }
            selectedCountry = country
            playerData.countryName = country?.name
            playerData.countryCode = country?.code
        }
    }

    private fun setCurrencies(brandSettings: BrandSettings?, playerData: PlayerEntity) {
        // Each currency becomes an option with its id as isoCode and a label in the form "ID
        // (Name)"; null entries are dropped.
        val currencies = brandSettings?.currencies?.filterNotNull()?.map {
            ChooserItemEntity(
                isoCode = it.id,
                name = it.id + " (" + it.name + ")",
                isDefault = it.isDefault,
            )
        }
        if (!currencies.isNullOrEmpty()) {
            currencyOptions.setItems(currencies)
            // Matches by comparing the option id as text with playerData.currencyId.
            val currency = currencies.firstOrNull { it.id.toString() == playerData.currencyId }
            if (currency != null) {
                onCurrencyChanged(currency)
            }
        }
    }

    /**
     * The on*Changed handlers below all mark the field valid, store the option name as the value
     * and pass an identifier as additionalInfo; most of them also update their selected* property.
     */
    fun onCitizenshipChanged(nationality: ChooserItemEntity) {
        selectedCitizenship = nationality
        updateFormState(
            "Citizenship",
            nationality.name.orEmpty(),
            isValid = true,
            nationality.id.toString()
        )
    }

    fun onGenderChanged(gender: ChooserItemEntity) {
        selectedGender = gender
        updateFormState(
            "Gender",
            gender.name.orEmpty(),
            isValid = true,
            gender.id.toString()
        )
    }

    /**
     * Unlike the handlers that keep a selection, this one leaves selectedCountry unchanged and
     * does not reload regions or cities.
     */
    fun onCountryChanged(country: ChooserItemEntity) {
        updateFormState(
            "CountryId",
            country.name.orEmpty(),
            isValid = true,
            country.id.toString()
        )
    }

    /**
     * Passes the isoCode rather than the numeric id as additionalInfo.
     */
    fun onCurrencyChanged(currency: ChooserItemEntity) {
        selectedCurrency = currency
        updateFormState(
            "CurrencyId",
            currency.name.orEmpty(),
            isValid = true,
            currency.isoCode
        )
    }

    /**
     * Passes idString as additionalInfo, the same key the LanguageId case matches on.
     */
    fun onLanguageChanged(language: ChooserItemEntity) {
        selectedLanguage = language
        updateFormState(
            "LanguageId",
            language.name.orEmpty(),
            isValid = true,
            language.idString
        )
    }

    fun onPepChanged(pep: ChooserItemEntity) {
        selectedPep = pep
        updateFormState(
            "PoliticallyExposedPerson",
            pep.name.orEmpty(),
            isValid = true,
            pep.id.toString()
        )
    }

    fun onNationalityChanged(nationality: ChooserItemEntity) {
        selectedNationality = nationality
        updateFormState(
            "NationalityId",
            nationality.name.orEmpty(),
            isValid = true,
            nationality.id.toString()
        )
    }

    /**
     * Only the form state changes; selectedCity is set by setCities.
     */
    fun onCityChanged(city: ChooserItemEntity) {
        updateFormState(
            "CityId",
            city.name.orEmpty(),
            isValid = true,
            city.id.toString()
        )
    }

    /**
     * Only the form state changes; selectedRegion is set by setRegions.
     */
    fun onRegionSelected(region: ChooserItemEntity) {
        updateFormState(
            "RegionId",
            region.name.orEmpty(),
            isValid = true,
            region.id.toString()
        )
    }

    /**
     * Two fixed options with ids 1 and 2, labelled from the translations.
     */
    private fun createDefaultChoices() = listOf(
        ChooserItemEntity(
            id = 1,
            name = TranslationsPrefService.account.male,
        ),
        ChooserItemEntity(
            id = 2,
            name = TranslationsPrefService.account.female,
        ),
    )

    /**
     * The yes option is flagged default and the no option is not; neither has an id set here.
     */
    private fun createYesNoChoices() = listOf(
        ChooserItemEntity(name = TranslationsPrefService.general.yesButton, isDefault = true),
        ChooserItemEntity(name = TranslationsPrefService.general.noButton, isDefault = false),
    )

    // Icon shown next to a verifiable field: a check when verified, a warning otherwise.
    @DrawableRes
    private fun getCurrencyIcon(showCheckIcon: Boolean) =
        if (showCheckIcon) R.drawable.ic_check else R.drawable.ic_warning_2

    /**
     * Loads only the player into the state; network errors and any other flow error both become
     * the state message, and ErrorCallbackHandler is given no callback.
     */
    private fun loadPlayerData() {
        viewModelScope.launch(ErrorCallbackHandler(null)) {
            getPlayerData()
                .onStart { updateState(isLoading = true) }
                .catchNetworkError { error: APIError -> updateState(errorMessage = error.errorMessage) }
                .catch { e -> updateState(errorMessage = e.message) }
                .collect { playerData -> updateState(playerData = playerData) }
        }
    }

    /**
     * Fetches the regions of the player's country and applies them with setRegions only; no form
     * update or city load follows.
     */
    private fun loadRegions(player: PlayerEntity?) {
        viewModelScope.launch(ErrorCallbackHandler2(null)) {
            if (player != null) {
                player.countryId?.let { countryId ->
                    setRegions(getRegistrationRegions(countryId), player)
                }
            }
        }
    }

    // region Error Handlers
    class ErrorCallbackHandler(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Prints the stack trace, then calls onError when one was given; with a null callback it
         * only prints.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Handles exceptions exactly as ErrorCallbackHandler does, as a separate type.
     */
    class ErrorCallbackHandler2(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Handles exceptions exactly as ErrorCallbackHandler does, as a separate type.
     */
    class ErrorCallbackHandler3(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
    // endregion
}
