/*
 * Runs a complaint form screen. It keeps each entered field in private vars and copies them into a
 * ComplaintsState through updateState, and most setters also recompute whether the send button is
 * enabled. When the view model is created, guests get a captcha loaded and logged-in players get
 * personal fields prefilled from their player data. submitComplaint builds a ComplaintsFormEntity
 * from the private vars and collects the use case's flow, which results in an error or success
 * message in state. routeState tracks the current screen apart from the MVI state, and logo and
 * profile actions are posted as app events.
 */
package com.selvetia.casino.feature.complaints

import account.PlayerInfoProvider
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.quatelix.CaptchaContract
import com.selvetia.casino.routing.ComplaintsRoute
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import complaints.ui.ComplaintsState
import format.PlayerFormatter
import app.format.parseShortDateToMillis
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.model.ChooserItemEntity
import usecase.SendComplaintsUseCase
import app.util4.isNullOrZero
import app.util4.isValidAddressLine
import app.util4.isValidCode
import app.util4.isValidEmailPattern
import app.util4.isValidPersonName

/**
 * The private vars, not currentState, are what isFormValid and submitComplaint read; the state
 * only mirrors them for the UI, so a setter must write the var for validation to see the change.
 */
internal class ComplaintsViewModel(
    private val userSharedObservable: StateFlow<UserShared?>,
    private val getCaptcha: CaptchaContract,
    private val getPlayerData: PlayerInfoProvider,
    private val sendComplaints: SendComplaintsUseCase,
    private val eventDelegate: EventDelegate,
) : BaseMviViewModel<ComplaintsState>() {

    /**
     * Lazy, so createInitialState runs on first access and takes the field values the private vars
     * hold at that moment; the category and reply-method lists are fixed here.
     */
    override val initialState: ComplaintsState by lazy { createInitialState() }

    /**
     * Starts on the home route; setRoute later stores whatever ComplaintsRoute.findByRoute
     * returns, hence the nullable type.
     */
    private val routeFlow = MutableStateFlow<ComplaintsRoute?>(ComplaintsRoute.ComplaintsHome)
    val routeState: StateFlow<ComplaintsRoute?> = routeFlow

    /**
     * Read once at construction, so a user change in userSharedObservable afterwards does not
     * reach the submitted userName.
     */
    private val userName: String? = userSharedObservable.value?.userName
    private var fullName: String? = null
    private var birthDate: Long? = null
    private var socialCardNumber: String? = null
    private var residenceAddress: String? = null
    private var emailAddress: String? = null
    private var complaintCategory: ChooserItemEntity? = null
    private var chosenReplyMethod: ChooserItemEntity? = null
    private var descriptionText: String? = null
    /**
     * Readable from outside but set only through attachFile and removeAttachedFile; updateState
     * always copies this property into state rather than taking it as a parameter.
     */
    var attachedFile: File? = null
        private set
    /**
     * Holds the captcha text the user types, while captchaId identifies the fetched captcha;
     * submitComplaint sends them crosswise as captchaText and captchaKey.
     */
    private var captchaKey: String? = null
    private var captchaId: String? = null
    private var captchaImage: Bitmap? = null

    /**
     * The ids given here, 1 to 15 for categories and 1 to 2 for reply methods, are what
     * submitComplaint sends as category and replyChannel; names are taken from
     * TranslationsPrefService when this runs.
     */
    private fun createInitialState(): ComplaintsState {
        return ComplaintsState(
            isLoggedIn = isUserLoggedIn(),
            complaintCategory = listOf(
                ChooserItemEntity(
                    id = 1,
                    name = TranslationsPrefService.forms.complaintFormGameBettingOdds,
                ),
                ChooserItemEntity(
                    id = 2,
                    name = TranslationsPrefService.forms.complaintFormCancellation,
                ),
                ChooserItemEntity(
                    id = 3,
                    name = TranslationsPrefService.forms.complaintFormExclusion,
                ),
                ChooserItemEntity(
                    id = 4,
                    name = TranslationsPrefService.forms.complaintFormWinnings,
                ),
                ChooserItemEntity(
                    id = 5,
                    name = TranslationsPrefService.forms.complaintFormBonus,
                ),
                ChooserItemEntity(
                    id = 6,
                    name = TranslationsPrefService.forms.complaintFormIllegalConduct,
                ),
                ChooserItemEntity(
                    id = 7,
                    name = TranslationsPrefService.forms.complaintFormCashOut,
                ),
                ChooserItemEntity(
                    id = 8,
                    name = TranslationsPrefService.forms.complaintFormCommercialCommunication,
                ),
                ChooserItemEntity(
                    id = 9,
                    name = TranslationsPrefService.forms.complaintFormTermsOfParticipation,
                ),
                ChooserItemEntity(
                    id = 10,
                    name = TranslationsPrefService.forms.complaintFormGamingLimits,
                ),
                ChooserItemEntity(
                    id = 11,
                    name = TranslationsPrefService.forms.complaintFormPaymentsOfWinnings,
                ),
                ChooserItemEntity(
                    id = 12,
                    name = TranslationsPrefService.forms.complaintFormIdentificationAndVerification,
                ),
                ChooserItemEntity(
                    id = 13,
                    name = TranslationsPrefService.forms.complaintFormGarriRio,
                ),
                ChooserItemEntity(
                    id = 14,
                    name = TranslationsPrefService.forms.complaintFormAccountBlocking,
                ),
                ChooserItemEntity(
                    id = 15,
                    name = TranslationsPrefService.forms.complaintFormOther,
                )
            ),
            fullName = fullName,
            birthDate = birthDate,
            socialCardNumber = socialCardNumber,
            emailAddress = emailAddress,
            replyMethod = listOf(
                ChooserItemEntity(
                    id = 1,
                    name = TranslationsPrefService.forms.complaintFormEmailOption,
                ),
                ChooserItemEntity(
                    id = 2,
                    name = TranslationsPrefService.forms.complaintFormLetterOption,
                ),
            ),
        )
    }

    /**
     * Guests need a captcha to pass isCaptchaValid, while logged-in players skip it and instead
     * get their fields prefilled; login is judged by userSharedObservable's value at construction.
     */
    init {
        if (!isUserLoggedIn()) loadCaptcha()
        else loadPlayerData()
    }

    /**
     * The nullable checks are compared with == true so a field never set counts as invalid: with
     * emailAddress still null, isEmailValid() returns null, null == true is false, and the whole
     * form is invalid. A file and, for guests, captcha text are also required.
     */
    private fun isFormValid(): Boolean {
        return !complaintCategory?.name.isNullOrEmpty()
                && isFullNameValid() == true
                && hasBirthDate()
                && isSocialCardValid() == true
                && isResidenceAddressValid() == true
                && isEmailValid() == true
                && hasReplyMethod()
                && hasDescriptionText() == true
                && hasAttachedFile()
                && isCaptchaValid()
    }

    /**
     * Re-reads the shared user value on each call rather than caching it.
     */
    private fun isUserLoggedIn() = userSharedObservable.value != null

    private fun hasAttachedFile() = attachedFile != null

    private fun hasReplyMethod() = !chosenReplyMethod?.name.isNullOrEmpty()

    private fun hasBirthDate() = !birthDate.isNullOrZero()

    /**
     * Always true for logged-in players; guests need non-empty typed captcha text, checked only
     * for presence, not correctness.
     */
    private fun isCaptchaValid(): Boolean {
        return if (!isUserLoggedIn()) !captchaKey.isNullOrEmpty() else true
    }

    /**
     * Returns null until a description is set and false for an empty one, which isFormValid treats
     * the same.
     */
    fun hasDescriptionText() = descriptionText?.isNotEmpty()

    fun isEmailValid() = emailAddress?.isValidEmailPattern()

    fun isFullNameValid() = fullName?.isValidPersonName()

    fun isResidenceAddressValid() = residenceAddress?.isValidAddressLine()

    fun isSocialCardValid() = socialCardNumber?.isValidCode()

    fun onLogoClicked() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun navigateToProfile(data: Bundle? = null) {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle = data))
        }
    }

    /**
     * The file is not passed to updateState; it reaches the state because updateState copies
     * attachedFile itself.
     */
    fun attachFile(attachedFile: File?) {
        this.attachedFile = attachedFile
        updateState(enableSendButton = isFormValid())
    }

    fun removeAttachedFile() {
        this.attachedFile = null
        updateState(enableSendButton = isFormValid())
    }

    /**
     * Builds the request straight from the private vars, not from currentState; failures other
     * than network errors go only to printStackTrace.
     */
    fun submitComplaint() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            // captchaKey receives captchaId and captchaText receives the typed captchaKey; for
            // logged-in players both stay null unless a captcha was loaded and text entered.
            sendComplaints.invoke(
                model = ComplaintsFormEntity(
                    category = complaintCategory?.id,
                    replyChannel = chosenReplyMethod?.id,
                    fullName = fullName,
                    email = emailAddress,
                    address = residenceAddress,
                    description = descriptionText,
                    birthDate = birthDate,
                    documentNumber = socialCardNumber,
                    file = attachedFile,
                    userName = userName,
                    captchaKey = captchaId,
                    captchaText = captchaKey,
                )
            )
                .onStart {
                    // Clears any earlier error when the request starts; like every updateState
                    // call it also resets successMessage to null.
                    updateState(error = "")
                }
                .catchNetworkError { networkError ->
                    updateState(error = networkError.errorMessage)
                }
                .collect { isSubmitted ->
                    if (isSubmitted) {
                        // Only a true emission sets the success message; false leaves the state
                        // untouched.
                        updateState(successMessage = TranslationsPrefService.account.success)
                    }
                }
        }
    }

    /**
     * Each setter writes its var before calling isFormValid, since validation reads the vars;
     * reversing the order would compute the button from the previous value.
     */
    fun setBirthDate(birthDate: Long) {
        this.birthDate = birthDate
        updateState(birthDate = birthDate, enableSendButton = isFormValid())
    }

    /**
     * Stores the typed captcha text, which is what isCaptchaValid checks for guests.
     */
    fun setCaptchaKey(captchaKey: String) {
        this.captchaKey = captchaKey
        updateState(captchaKey = captchaKey, enableSendButton = isFormValid())
    }

    fun setCategory(category: ChooserItemEntity) {
        this.complaintCategory = category
        updateState(complaintCategory = category, enableSendButton = isFormValid())
    }

    fun setReplyMethod(replyMethod: ChooserItemEntity) {
        this.chosenReplyMethod = replyMethod
        updateState(chosenReplyMethod = replyMethod, enableSendButton = isFormValid())
    }

    fun setDescriptionText(description: String) {
        this.descriptionText = description
        updateState(descriptionText = description, enableSendButton = isFormValid())
    }

    fun setEmailAddress(email: String) {
        this.emailAddress = email
        updateState(emailAddress = email, enableSendButton = isFormValid())
    }

    fun setFullName(fullName: String) {
        this.fullName = fullName
        updateState(fullName = fullName, enableSendButton = isFormValid())
    }

    fun setResidenceAddress(residenceAddress: String) {
        this.residenceAddress = residenceAddress
        updateState(residenceAddress = residenceAddress, enableSendButton = isFormValid())
    }

    fun setSocialCardNumber(socialCardNumber: String) {
        this.socialCardNumber = socialCardNumber
        updateState(socialCardNumber = socialCardNumber, enableSendButton = isFormValid())
    }

    /**
     * Clears the typed text and fetches a new image; captchaId is replaced only once the new
     * captcha arrives, and enableSendButton keeps its previous value here.
     */
    fun resetCaptcha() {
        this.captchaKey = null
        updateState(captchaKey = null)
        loadCaptcha()
    }

    /**
     * Any route other than the history details screen resets customTitle to null, so a title set
     * for details is dropped on leaving it.
     */
    fun setRoute(route: String) {
        this.routeFlow.value = ComplaintsRoute.findByRoute(route = route)
        // Only the history details screen keeps its custom title
        if (route != ComplaintsRoute.ComplaintsHistoryItemDetails.route) updateState(customTitle = null)
    }

    fun setCustomTitle(title: String) {
        updateState(customTitle = title)
    }

    /**
     * Each failed fetch clears captchaId and starts loadCaptcha again in a new coroutine, so
     * fetching repeats until one succeeds.
     */
    fun loadCaptcha() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            getCaptcha.fetchCaptcha()
                .catchNetworkError {
                    // Request a fresh captcha after a failed load
                    captchaId = null
                    loadCaptcha()
                }
                .collect { model ->
                    captchaId = model.captchaId
                    captchaImage = model.bitmap
                    updateState(captchaImage = model.bitmap)
                }
        }
    }

    /**
     * Runs on Dispatchers.IO, so the var assignments and state updates below happen off the main
     * thread.
     */
    private fun loadPlayerData() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            getPlayerData.invoke()
                .catchNetworkError { networkError ->
                    updateState(error = networkError.errorMessage)
                }
                .collect { model ->
                    val birthDate: Long? = parseShortDateToMillis(model.birthDay)
                    val name: String = PlayerFormatter.fullName(
                        firstName = model.firstName,
                        lastName = model.lastName,
                        middleName = model.middleName
                    )
                    // socialCardNumber wins unless null or empty: with socialCardNumber "" and
                    // documentNumber "X", code is "X".
                    val code: String? =
                        if (model.socialCardNumber.isNullOrEmpty()) model.documentNumber
                        else model.socialCardNumber
                    val address: String? = PlayerFormatter.address(
                        country = model.countryName,
                        city = model.cityName,
                        region = model.regionName,
                        address = model.address,
                        nationality = model.nationalityName,
                    )

                    // The vars are overwritten only by non-null values, except fullName which
                    // always is; the state below instead receives the raw values, so a null birth
                    // date shows as null while the var keeps an earlier one.
                    birthDate?.let { this@ComplaintsViewModel.birthDate = it }
                    fullName = name
                    code?.let { socialCardNumber = it }
                    model.email?.let { emailAddress = it }
                    address?.let { residenceAddress = it }

                    // enableSendButton is not recomputed here, so prefilled fields do not enable
                    // sending until a setter runs.
                    updateState(
                        fullName = name,
                        birthDate = birthDate,
                        socialCardNumber = code,
                        residenceAddress = address,
                        emailAddress = model.email,
                    )
                }
        }
    }

    /**
     * Parameters default to the current state so callers pass only what changes, except
     * showLoading and successMessage, which reset to false and null on every call, and captchaKey
     * and captchaImage, which default to the private vars; after a success message,
     * setFullName("A") clears it.
     */
    private fun updateState(
        complaintCategory: ChooserItemEntity? = currentState.currentChosenComplaintCategory,
        fullName: String? = currentState.fullName,
        birthDate: Long? = currentState.birthDate,
        socialCardNumber: String? = currentState.socialCardNumber,
        residenceAddress: String? = currentState.fullResidenceAddress,
        emailAddress: String? = currentState.emailAddress,
        chosenReplyMethod: ChooserItemEntity? = currentState.currentChosenReplyMethod,
        descriptionText: String? = currentState.description,
        captchaKey: String? = this.captchaKey,
        captchaImage: Bitmap? = this.captchaImage,
        enableSendButton: Boolean = currentState.enableSendButton,
        customTitle: String? = currentState.customTitle,
        showLoading: Boolean = false,
        error: String? = currentState.error,
        successMessage: String? = null,
    ) {
        // The defaults are evaluated from currentState before update runs; update then applies
        // copy to the latest state value and may re-run the lambda if another update lands at the
        // same time.
        mutableState.update {
            it.copy(
                currentChosenComplaintCategory = complaintCategory,
                fullName = fullName,
                birthDate = birthDate,
                socialCardNumber = socialCardNumber,
                fullResidenceAddress = residenceAddress,
                emailAddress = emailAddress,
                currentChosenReplyMethod = chosenReplyMethod,
                description = descriptionText,
                attachedFile = attachedFile,
                captchaKey = captchaKey,
                captchaImage = captchaImage,
                enableSendButton = enableSendButton,
                customTitle = customTitle,
                showLoading = showLoading,
                error = error,
                successMessage = successMessage,
            )
        }
    }
}
