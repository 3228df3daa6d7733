/*
 * Backs an identity-check screen: names, passport number, INN/SNILS and birth date are kept in
 * separate MutableStateFlows, filled by the set* and is*Valid methods, and read back when a submit
 * method builds its request. Each submit method launches on viewModelScope with Dispatchers.IO,
 * collects a use-case flow, and reports progress through updateState, which rewrites the screen
 * state's level, loading flag and error together. Results that the screen state does not carry go
 * to their own flows: client status, portal URL, the esia and tinkoff results, and the birth-date
 * check. identifyToSimpleLevel sends whichever of INN or SNILS the last isInnSnilsValid call
 * stored, so that check has to run before it.
 */
package com.selvetia.casino.feature.zalvovik.identify

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.app.BrandSettings
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest
import app.format.formatIsoMillis
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.zalvovik.IdentityVerificationApi
import app.zalvovik.identify.PassportDataScreenState
import app.quatelix.IdentifyZalvovikUseCase
import app.quatelix.IdentifyToSimpleLZalvovikUseCase
import app.quatelix.TinkoffRequestContract
import app.quatelix.TinkoffUseCase
import app.quatelix.VerificationSessionUseCase

/**
 * Takes a use case for each request, the shared user flow that supplies id, category, birth date
 * and limit flag, and the repository used for the status and channel lookups.
 */
class IdentificationViewModel(
    private val zalvovikTinkOffUseCase: TinkoffUseCase,
    private val zalvovikEsiaToSimpleUseCase: TinkoffUseCase,
    private val zalvovikClientInnUseCase: IdentifyZalvovikUseCase,
    private val zalvovikUserBirthDatelUseCase: TinkoffRequestContract,
    private val zalvovikIdentifyToSimpleLevelUseCase: IdentifyToSimpleLZalvovikUseCase,
    private val checkVerificationSessionUseCase: VerificationSessionUseCase,
    private val userShared: StateFlow<UserShared?>,
    private val zalvovikRepo : IdentityVerificationApi,
    ) : BaseMviViewModel<PassportDataScreenState>() {

    override val initialState: PassportDataScreenState = PassportDataScreenState()
    /**
     * Null until the status fetch in init succeeds; with TWO_STEP_LOGIN off it stays null for the
     * life of the view model.
     */
    private val clientStatusState : MutableStateFlow<ZalvovikClientStatusResponse?> = MutableStateFlow<ZalvovikClientStatusResponse?>(null)
    val clientStatusFlow: StateFlow<ZalvovikClientStatusResponse?> = clientStatusState
    
    init {
        // Загружаем статус ZALVOVIK при инициализации ViewModel (только для двухшаговой авторизации)
        if (BuildConfigApp.TWO_STEP_LOGIN) {
            // Runs only when TWO_STEP_LOGIN is set. Any other status response leaves the flow
            // null, and if fetchZalvovikStatus throws, the handler prints the stack trace and the
            // value stays null.
            viewModelScope.launch(
                CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO
            ) {
                val data= zalvovikRepo.fetchZalvovikStatus()
                if (data.isSuccess()){
                    clientStatusState.value = data.data
                } else {
                    clientStatusState.value = null
                }
            }
        }
    }
    /**
     * Read once while the view model is built, from whatever user userShared holds then; later
     * user updates do not change it, and it is null when no user is loaded.
     */
    val externalLimit = userShared.value?.isExternalLimit

    private val lastNameState = MutableStateFlow(value = "")
    val lastNameFlow: StateFlow<String> = lastNameState.asStateFlow()

    private val nameState = MutableStateFlow(value = "")
    val nameFlow: StateFlow<String> = nameState.asStateFlow()

    private val secondNameState = MutableStateFlow(value = "")
    val secondNameFlow: StateFlow<String> = secondNameState.asStateFlow()

    private val documentState = MutableStateFlow(value = "")
    val documentFlow: StateFlow<String> = documentState.asStateFlow()

    private val innSnilsState = MutableStateFlow(value = "")
    val innSnilsFlow: StateFlow<String> = innSnilsState.asStateFlow()

    /**
     * True means INN mode; isInnSnilsValid takes its mode as a parameter rather than reading this
     * flag.
     */
    private val isInnState = MutableStateFlow(value = true)
    val isInnFlow: StateFlow<Boolean> = isInnState.asStateFlow()

    /**
     * Both start null; after isInnSnilsValid accepts input containing a digit, exactly one of
     * innNumberState and snilsNumberState holds it, and identifyToSimpleLevel sends both as they
     * stand.
     */
    private val innNumberState = MutableStateFlow<String?>(value = null)
    private val innNumberFlow: StateFlow<String?> = innNumberState.asStateFlow()

    private val snilsNumberState = MutableStateFlow<String?>(value = null)
    private val snilsNumberFlow: StateFlow<String?> = snilsNumberState.asStateFlow()

    /**
     * Seeded from the user's stored birth date at construction; setBirthDate overrides it, and the
     * requests format it with formatIsoMillis or send an empty string when it is null.
     */
    private val birthDateState = MutableStateFlow<Long?>(value = userShared.value?.birthDate)
    val birthDateFlow: StateFlow<Long?> = birthDateState.asStateFlow()

    private val brandSettingsState = mutableStateOf<BrandSettings?>(null)

    /**
     * Each of these flows is created on first access, whether a read through its getter or a write
     * from a collector; the getters wrap the same instance every time, so all subscribers see one
     * stream. This one holds the Boolean emitted by submitUserBirthDate, not request progress.
     */
    private val loadingStateLazy = (lazy {
        MutableStateFlow(value = false)
    })
    private val tinkoffResultStateLazy = (lazy {
        MutableStateFlow<String?>(value = null)
    })
    private val esiaResultStateLazy = (lazy {
        MutableStateFlow<String?>(value = null)
    })

    val loadingFlow: StateFlow<Boolean>
        get() = loadingStateLazy.value.asStateFlow()

    val brandSettings: BrandSettings?
        get() = brandSettingsState.value

    /**
     * Read live from userShared on each access, so a request launched later uses the user loaded
     * at that moment, or null if none is loaded.
     */
    val userId: Long?
        get() = userShared.value?.id

    val esiaResultFlow: StateFlow<String?>
        get() = esiaResultStateLazy.value.asStateFlow()

    val tinkoffResultFlow: StateFlow<String?>
        get() = tinkoffResultStateLazy.value.asStateFlow()

    /**
     * Needs at least four characters, or substring throws; for "4510123456" documentHead gives
     * "4510" and documentTail gives "123456".
     */
    val documentTail: String
        get() = documentState.value.substring(4)

    val documentHead: String
        get() = documentState.value.substring(0, 4)

    /**
     * The defaults matter: passing only the level clears both the loading flag and the error, and
     * omitting the level keeps the current one. All three fields are replaced in a single atomic
     * update.
     */
    private fun updateState(
        identifyToSimpleLevel: String? = currentState.identifyToSimpleLevel,
        isLoading: Boolean = false,
        errorMessage: String? = null,
    ) {
        mutableState.update {
            it.copy(
                identifyToSimpleLevel = identifyToSimpleLevel,
                showLoading = isLoading,
                error = errorMessage,
            )
        }
    }

    /**
     * Creates a verification session and puts each emitted value into the screen's level. There is
     * no catch stage, so a failing flow reaches the handler, which only prints the trace, and
     * showLoading stays true as onStart left it.
     */
    fun checkVerificationSession() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO,
        )
        {
            checkVerificationSessionUseCase.createSession(VerificationSessionRequest(BuildConfigApp.PARTNER_ID_PLAT, userId))
                .onStart {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = true,
                        errorMessage = null,
                    )
                }
                .collect { state ->
                    updateState(
                        identifyToSimpleLevel = state,
                        isLoading = false,
                        errorMessage = null,
                    )
                }
        }
    }

    /**
     * Sends the request with no birth date; each emitted value becomes both the screen's level and
     * the value of esiaResultFlow. Network errors go through catchNetworkError and other upstream
     * exceptions through catch; each puts the exception message into error and clears the loading
     * flag.
     */
    fun submitEsia() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO,
        ) {
            zalvovikEsiaToSimpleUseCase.sendTinkoffRequest(TinkoffRequest(BuildConfigApp.PARTNER_ID_PLAT, userId,null))
                .onStart {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = true,
                        errorMessage = null,
                    )
                }
                .catchNetworkError {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .catch {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .collect {
                    updateState(
                        identifyToSimpleLevel = it,
                        isLoading = false,
                        errorMessage = null,
                    )
                    esiaResultStateLazy.value.value = it
                }
        }
    }

    /**
     * All fields are read before the launch, so edits made while the request runs do not change
     * what is sent. The emitted value is written as text into innSnilsState, replacing what the
     * user typed in that field, while the level stays unchanged.
     */
    fun submitIdentifyZalvovik() {
        val names = nameState.value 
        val lastNames = lastNameState.value
        val fatherName = secondNameState.value
        val birthDate = birthDateState.value
        // A null birth date is sent as an empty string.
        val birthDate2 = birthDate?.let { formatIsoMillis(it) } ?: ""
        val documentSeries = this@IdentificationViewModel.documentHead // Серия паспорта (первые 4 цифры)
        val documentNumber = this@IdentificationViewModel.documentTail // Номер документа (остальные цифры)


        val payload = IdentifyZalvovikPayload(
                firstName = names,
                lastName = lastNames,
                paternalName = fatherName,
                birthDate = birthDate2,
                documentSeries = documentSeries,
                documentNumber = documentNumber
            ) 

        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO,
        ) {
            zalvovikClientInnUseCase.identifyZalvovik(payload)
                .onStart {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = true,
                        errorMessage = null,
                    )
                }
                .catchNetworkError {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .catch {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .collect {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = null,
                    )
                    innSnilsState.value = it.toString()
                }
        }
    }

    /**
     * Same request shape as submitEsia but through its own use case; the result goes only to
     * tinkoffResultFlow, and the screen's level is left as it was.
     */
    fun submitTinkoff() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO,
        ) {
            zalvovikTinkOffUseCase.sendTinkoffRequest(TinkoffRequest(BuildConfigApp.PARTNER_ID_PLAT, userId,null))
                .onStart {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = true,
                        errorMessage = null,
                    )
                }
                .catchNetworkError {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .catch {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .collect {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = null,
                    )
                    tinkoffResultStateLazy.value.value = it
                }
        }
    }

    /**
     * Sends the current birth date and stores each emitted Boolean in loadingStateLazy, which
     * loadingFlow and getPhoneCheckResult read. No onStart or catch is attached, so the screen
     * state is not touched and failures only reach the handler.
     */
    fun submitUserBirthDate() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO,
        ) {
            zalvovikUserBirthDatelUseCase.sendTinkoffRequest(TinkoffRequest(
                partnerId =  BuildConfigApp.PARTNER_ID_PLAT,
                clientId = userId,
                birthDate =  birthDateState.value?.let { formatIsoMillis(it) } ?: ""))
                    .collect {
                loadingStateLazy.value.value = it 
            }
        }
    }

    /**
     * Builds the full payload from the current fields and sends it; each collected value replaces
     * the screen's level, and the omitted errorMessage argument defaults to null, which clears any
     * earlier error.
     */
    fun identifyToSimpleLevel() {
        //Идентификация пользователя до упрощенного уровня
        val partnerId = BuildConfigApp.PARTNER_ID_PLAT // Идентификатор партнера
        val userId = this.userId // ID пользователя
        val name = nameState.value // Имя пользователя
        val lastName = lastNameState.value // Фамилия пользователя
        val fatherName = secondNameState.value // Отчество пользователя
        // snils and inn are filled only if isInnSnilsValid ran on input holding a digit; otherwise
        // both are sent as null.
        val snilsNumber  = this@IdentificationViewModel.snilsNumberState.value // СНИЛС
        val birthDate2 = birthDateState.value?.let { formatIsoMillis(it) } ?: "" // Дата рождения
        val innNumberState = this@IdentificationViewModel.innNumberState.value  // ИНН пользователя (может быть null, если выбран СНИЛС)
        val documentSeries = this@IdentificationViewModel.documentHead // Серия паспорта (первые 4 цифры)
        val documentNumber = this@IdentificationViewModel.documentTail // Номер документа (остальные цифры)
        val citizenship = "RUS" // Гражданство
        // Passed as isPublicOfficialPerson, so that flag is always sent as false.
        val isSelfEmployed = false // Признак самозанятости


        val payload = IdentifyToSimpleLZalvovikPayload(
            partnerId = partnerId,
            clientId = userId,
            firstName = name,
            lastName = lastName,
            paternalName = fatherName,
            snils = snilsNumber,
            birthDate = birthDate2,
            inn = innNumberState,
            documentSeries = documentSeries,
            documentNumber = documentNumber,
            citizenship = citizenship,
            isPublicOfficialPerson = isSelfEmployed
        )

        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } +
                    Dispatchers.IO,
        ) {
            zalvovikIdentifyToSimpleLevelUseCase.identifyToSimpleL(payload)
              .onStart {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = true,
                        errorMessage = null,
                    )
                }
                .catchNetworkError  {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .catch {
                    updateState(
                        identifyToSimpleLevel = currentState.identifyToSimpleLevel,
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
                .collect {
                    updateState(
                        identifyToSimpleLevel = it,
                        isLoading = false,
                    )
                }
        }
    }

    /**
     * Keeps the level and drops the error and the loading flag, while resetState also clears the
     * level.
     */
    fun clearError() {
        updateState(
            identifyToSimpleLevel = currentState.identifyToSimpleLevel,
            isLoading = false,
            errorMessage = null,
        )
    }

    fun resetState() {
        updateState(
            identifyToSimpleLevel = null,
            isLoading = false,
            errorMessage = null,
        )
    }
    /**
     * Written only by onScreenStarted after a successful fetch; a failed fetch leaves the previous
     * value, which starts as null.
     */
    private val urlState = MutableStateFlow<String?>(null)

    /** The service portal link: the redirect of the user's category channel, null until loaded. */
    fun urlFlow(): StateFlow<String?> = urlState.asStateFlow()

    /** The result of the birth-date request that submitUserBirthDate sends. */
    fun getPhoneCheckResult(): Boolean = loadingStateLazy.value.value

    /**
     * Looks up the channel for the user's category, passing null when no user is loaded.
     */
    fun onScreenStarted() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, t -> t.printStackTrace() } + Dispatchers.IO
        ) {
            val data = zalvovikRepo.fetchZalvovikChannel(userShared.value?.categoryId)
            if (data.isSuccess()) urlState.value = data.data?.redirectUrl
        }
    }

    /**
     * The setters only replace the stored text or value; no validation or formatting happens here,
     * so callers run the is*Valid checks themselves.
     */
    fun setBirthDate(date: Long) {
        birthDateState.value = date
    }

    fun setDocument(document: String) {
        documentState.value = document
    }

    fun setInnSnils(innSnils: String) {
        innSnilsState.value = innSnils
    }

    fun setLastName(lastName: String) {
        lastNameState.value = lastName
    }

    fun setName(name: String) {
        nameState.value = name
    }

    fun setSecondName(secondName: String) {
        secondNameState.value = secondName
    }

    fun setIsInn(isInn: Boolean) {
        isInnState.value = isInn
    }

    /**
     * Stores the input as a side effect, and only when it contains at least one digit: INN mode
     * fills innNumberState and nulls snilsNumberState, and SNILS mode does the reverse. Length
     * counts every character, not just digits, so "123456789012" passes in INN mode (12) and
     * "1234567890a" passes in SNILS mode (11); "abc" returns false and leaves both stores
     * unchanged.
     */
    fun isInnSnilsValid(innSnils: String, selectionModeInn: Boolean): Boolean {
        val trimData = innSnils
        if (trimData.any { it.isDigit() }) {
            if (selectionModeInn == true) {
                innNumberState.value = innSnils
                snilsNumberState.value = null
                return trimData.count() == 12

            } else {
                snilsNumberState.value = innSnils
                innNumberState.value = null
                return trimData.count() == 11
            }
        }
        return false
    }
    /**
     * Only the length is checked: any 10 characters pass, which is the size that documentHead and
     * documentTail split as 4 + 6.
     */
    fun isPassNumberValid(passNumber: String): Boolean {
        val value = passNumber
        return value.length == 10
    }

    /**
     * An empty patronymic is accepted; otherwise it needs 2 to 50 characters drawn from Cyrillic
     * letters, whitespace, ASCII punctuation or hyphen, so "Ив" passes and "I" fails.
     */
    fun isFatherNameValid(fatherName: String): Boolean {
        val value = fatherName
        if (value.isEmpty()) {
            return true
        }
        return value.let { it.length in 2..50 } && 
                value.matches(Regex("^[А-Яа-яЁё\\s\\p{Punct}-]+$"))
    }

    /**
     * Requires one or more Cyrillic letters and nothing else, so an empty string fails, as does
     * any value containing a space or a hyphen, such as a hyphenated double name.
     */
    fun isNameValid(names: String): Boolean {
        val value = names
        return  value.matches(Regex("^[А-Яа-яЁё]+$"))
    }
}
