/*
 * Holds and updates the state of a responsible-gaming screen: which limit and exclusion entries
 * its menu shows, timeout requests, site leave time and limit values. callLoadLimits is the entry
 * point: it force-refreshes brand settings, keeps the feature flags in fields, builds the menu in
 * a fixed order and then starts the matching follow-up loads. Each public action runs in
 * launchCoroutine and writes results through copy-based updateState. Network failures set
 * errorTwo, and some also set isErrorState, until resetErrorState clears them.
 */
package com.selvetia.casino.feature.garririo.dynamics

import app.menu2.MenuEntity
import app.alvador.CDAlraDorEntity
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import formatting.parseDoubleOrZero
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

/**
 * Immutable screen state; every change produces a new copy through updateState, so fields not
 * named in a copy call keep their previous values.
 */
@Deprecated("Old dynamics screen code")
data class CDGarriRioViewState(
    val mutableLoadingTimeOut: Boolean = false,
    val timeOutRequested: Boolean? = null,

    val siteLeaveTime: String = "",
    val garriRioMenuList: List<MenuEntity>? = null,
    val showAlraDorStatus: Boolean? = null,
    val mutableLoadingElroRo: Boolean = false,
    val mutableShowElroRoScreen: Boolean? = null,
    val showLoadingHistory: Boolean = false,
    val showLoadingSingleBet: Boolean = false,
    val mutableLimitLoading: Boolean = false,
    val showLoadingSessionTime: Boolean = false,
    val errorTwo: String? = null,

    val isReferenceFlow: Boolean = false,
    val isErrorState: Boolean = false,

    val states: Boolean = false,
    val isAlraDorOpened: Boolean = false,
    val dublicatedEntity: Boolean = false,

    val nsepUrl: String? = null,
    val limits: Map<RGLimitTimeType, Double>? = null,
    val limitsLoaded: Boolean = false,
    val isLoading: Boolean = false,
)

/**
 * Keeps no screen data outside viewState except the brand flags cached by callLoadLimits;
 * repositories are resolved through get() whenever they are read.
 */
@Deprecated("Old dynamics screen code")
class CDGarriRioViewModel : MviDynamicsViewModel<CDGarriRioViewState>(
    initialState = CDGarriRioViewState()
) {

    /**
     * The custom getter calls get() on every read, so no instance is stored in this class.
     */
    private val garriRioFeedbackRepository: GarriRioFeedbackRepository
        get() = get()

    private val settingsRepository: BrandSettingsRepository
        get() = get()

    // Brand feature flags taken from the last loaded settings.
    private var betLimitEnabled = false
    private var singleBetLimitEnabled = false
    private var lossLimitEnabled = false
    private var brandAlraDorStatus: AlraDorStatus? = null
    private var depositLimitEnabled = false
    private var elroRoEnabled = false
    private var timeoutEnabled = false
    private var accountClosureEnabled = false
    private var accessLimitEnabled = false
    private var timeLimitEnabled = false

    /**
     * Same request as requestTimeout, but run as the uiEvent of launchCoroutine; errors reaching
     * this handler set only errorTwo and leave isErrorState untouched.
     */
    fun requestTimeOut() = launchCoroutine(
        uiEvent = { requestTimeout() },
        errorHandler = { _, networkError -> updateState { copy(errorTwo = networkError.errorMessage) } })

    fun requestTimeout() {
        launchCoroutine {
            // onStart turns on both loading flags and clears the old error before the first value
            // arrives; each emitted status is stored in timeOutRequested.
            val flow = getGarriRioTimeoutHasUseCase()
            flow.catchNetworkError {
                updateState {
                    copy(
                        errorTwo = it.errorMessage,
                        isErrorState = true
                    )
                }
            }.onStart {
                updateState {
                    copy(
                        showLoadingSingleBet = true,
                        showLoadingHistory = true,
                        errorTwo = null
                    )
                }
            }.collect {
                updateState {
                    copy(
                        timeOutRequested = it.status
                    )
                }
            }
        }
    }

    /**
     * Shows the history loader, then asks the repository to confirm the timeout; when the callback
     * status is false, nothing else happens here.
     */
    fun confirmTimeOut() = launchCoroutine(
        uiEvent = {
            updateState { copy(showLoadingHistory = true) }
            garriRioFeedbackRepository.getGarriRioTimeoutConfirm()
        },
        operationCallback = { status, _ ->
            if (status) {
                // If a menu list already exists, only the confirmation is recorded and the method
                // returns before loading time limits.
                viewState.value.garriRioMenuList?.let {
                    updateState {
                        copy(
                            timeOutRequested = true,
                            showLoadingHistory = false
                        )
                    }
                    return@launchCoroutine
                }
                updateState {
                    copy(
                        timeOutRequested = true,
                        showLoadingHistory = false
                    )
                }
                // Without a menu list, the confirmation is followed by a time-limit load.
                callLoadTimeLimits()
            }
        },
        errorHandler = { _, networkError ->
            updateState {
                copy(
                    errorTwo = networkError.errorMessage,
                    isErrorState = true
                )
            }
        }
    )

    /**
     * flatMapLatest is still experimental in kotlinx.coroutines, hence the opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun callLoadTimeLimits() {
        launchCoroutine {
            // For each value from the site-leave-time use case, flatMapLatest drops the previous
            // settings subscription and starts a new one.
            val flow = getSetSiteLeaveTimeUseCase()
            flow.catchNetworkError {
                updateState {
                    copy(
                        errorTwo = it.errorMessage,
                        isErrorState = true
                    )
                }
            }.onStart {
                updateState {
                    copy(
                        showLoadingHistory = true,
                        errorTwo = null
                    )
                }
            }.flatMapLatest {
                // A failed settings Result maps to null; exceptions thrown by the settings stream
                // go to retry.
                settingsRepository.observeSettings().map { settings ->
                    settings.fold(onSuccess = { settings ->
                        settings. getSiteLeaveTimeLoad()
                    },onFailure = {
                        null
                    })
                }.retry(retries = Long.MAX_VALUE) {
                    // retry never gives up: it waits TIME_DELAY_MILLS (60 000 ms, one minute),
                    // asks the repository for settings again and returns true to resubscribe.
                    delay(timeMillis = TIME_DELAY_MILLS)
                    settingsRepository.getSettings()
                    // distinctUntilChanged drops repeats, so an unchanged leave time causes no
                    // state update.
                    true
                }.distinctUntilChanged()

            }.collect {
                // Null values are skipped, so showLoadingHistory stays true until a non-null leave
                // time arrives.
                val siteLeaveTime = it ?: return@collect
                updateState {
                    copy(
                        siteLeaveTime = siteLeaveTime,
                        errorTwo = null,
                        showLoadingHistory = false
                    )
                }
            }
        }
    }

    /**
     * Loads the stored limit amounts; onStart raises isLoading, and each emission replaces limits
     * and marks limitsLoaded.
     */
    private fun checkLoadLimits() {
        launchCoroutine {
            getLimitsUseCase()
                .catchNetworkError {
                    updateState { copy(errorTwo = it.errorMessage) }
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.collect { limits ->
                    updateState {
                        copy(
                            limits = limits,
                            limitsLoaded = true
                        )
                    }
                }
        }
    }

    /**
     * Sends one limit as a single-entry map keyed by its time type, with the amount text converted
     * by parseDoubleOrZero; limitType is passed through unchanged.
     */
    fun setLimit(limitTimeType: RGLimitTimeType, amount: String, limitType: String) {
        launchCoroutine {
            setLimitsUseCase.setLimits(mapOf(limitTimeType to amount.parseDoubleOrZero()), limitType)
                .catchNetworkError {
                    updateState { copy(errorTwo = it.errorMessage) }
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.collect {
                    // isLoading is cleared on each value the set call emits; a network error sets
                    // only errorTwo.
                    updateState { copy(isLoading = false) }
                }
        }
    }

    fun callLoadLimits() {
        launchCoroutine {
            // forceRefresh asks for fresh settings instead of a cached copy; if brandSettings or
            // its features are null, the method returns, leaving the cached flags and the menu as
            // they were.
            val settings = settingsRepository.getSettings(forceRefresh = true)
            val brandFeatures = settings.brandSettings?.features ?: return@launchCoroutine
            val isBetLimitEnabled = brandFeatures.betLimit
            val isSingleBetLimitEnabled = brandFeatures.singleBetLimit
            val isLossLimitEnabled = brandFeatures.lossLimit
            val alraDorStatus = brandFeatures.alraDorStatus
            val isDepositLimitEnabled = brandFeatures.depositLimit
            val isElroRoEnabled = brandFeatures.elroRo
            val isTimeoutEnabled = brandFeatures.timeout
            val isAccountClosureEnabled = brandFeatures.accountClosure
            val isAccessLimitEnabled = brandFeatures.accessLimit
            val isTimeLimitEnabled = brandFeatures.timeLimit

            betLimitEnabled = isBetLimitEnabled
            singleBetLimitEnabled = isSingleBetLimitEnabled
            lossLimitEnabled = isLossLimitEnabled
            brandAlraDorStatus = alraDorStatus
            depositLimitEnabled = isDepositLimitEnabled
            elroRoEnabled = isElroRoEnabled
            timeoutEnabled = isTimeoutEnabled
            accountClosureEnabled = isAccountClosureEnabled
            accessLimitEnabled = isAccessLimitEnabled
            timeLimitEnabled = isTimeLimitEnabled

            // Menu order is fixed by the order of the checks below. Example: with only
            // depositLimit and timeout enabled and alraDorStatus Disabled, the list is
            // DepositLimitOptionsScreen then TimeOutsRoute.
            val garriRioMenuList = mutableListOf<MenuEntity>()

            if (isDepositLimitEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.DepositLimitOptionsScreen,
                        text = TranslationsPrefService.account.depositLimitSection
                    )
                )
            if (isBetLimitEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.BetLimitOptionsScreen,
                        text = TranslationsPrefService.account.betLimitSection
                    )
                )
            if (isLossLimitEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.LossLimitOptionsScreen,
                        text = TranslationsPrefService.account.lossLimitSection
                    )
                )

            // Nothing sets this flag, so the Nsep entry and link are not shown.
            val shouldShowNsep = false
            // collect suspends until the AlraDor flow completes, so the entries after it and the
            // menu update wait for it. Each emission updates showAlraDorStatus, and each emission
            // whose model is not brand level appends an AlraDor entry.
            if (alraDorStatus != AlraDorStatus.Disabled) {
                getAlraDorUseCase().collect { model: CDAlraDorEntity ->
                    updateState {
                        copy(showAlraDorStatus = model.isRunning)
                    }
                    if (!model.isBrandLevel) {
                        garriRioMenuList.add(
                            MenuEntity(
                                screen = GarriRioRoute.AlraDorRoute,
                                text = TranslationsPrefService.account.alraDorSection
                            )
                        )
                    }
                }
            }

            if (isAccessLimitEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.AccessLimitRoute,
                        text = TranslationsPrefService.account.accessLimitSection
                    )
                )
            if (isElroRoEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.ElroRoRoute,
                        text = TranslationsPrefService.account.elroRoSection
                    )
                )
            if (isTimeoutEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.TimeOutsRoute,
                        text = TranslationsPrefService.account.timeOutSection
                    )
                )

            // Reached only if shouldShowNsep is true.
            if (shouldShowNsep) {
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.JalvaNor,
                        text = TranslationsPrefService.account.nsepSection
                    )
                )
            }

            if (isTimeLimitEnabled) {
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.TimeLimitsRoute,
                        text = TranslationsPrefService.account.rngTimeLimitSection
                    )
                )
            }

            if (isAccountClosureEnabled)
                garriRioMenuList.add(
                    MenuEntity(
                        screen = GarriRioRoute.AccountClosureRoute,
                        text = TranslationsPrefService.account.accountClosureSection
                    )
                )
            // The menu is published in one update together with isLoading = false.
            updateState {
                copy(
                    garriRioMenuList = garriRioMenuList,
                    isLoading = false
                )
            }

            // Follow-up loads depend on the same local flags that built the menu: bet limit starts
            // checkLoadLimits, deposit limit starts confirmTimeOut, loss limit starts
            // callLoadTimeLimits and time limit starts callObserveSettings.
            if (isBetLimitEnabled) {
                checkLoadLimits()
            }

            if (isDepositLimitEnabled) {
                confirmTimeOut()
            }

            if (isLossLimitEnabled) {
                callLoadTimeLimits()
            }

            if (isTimeLimitEnabled) {
                callObserveSettings()
            }

            // The Nsep link is loaded only under the same flag that adds its menu entry.
            if (shouldShowNsep) {
                val link = getNsepUrlUseCase.load()
                updateState { copy(nsepUrl = link) }
            }
        }
    }


    /**
     * Mirrors the settings stream into siteLeaveTime; a failed Result or a null value becomes an
     * empty string, and unlike callLoadTimeLimits there is no retry.
     */
    private fun callObserveSettings() = launchCoroutine {
        settingsRepository.observeSettings()
            .map { settings ->
                settings.fold(onSuccess = { it.getSiteLeaveTimeLoad() }, onFailure = { null })
            }.distinctUntilChanged()
            .collect {
                updateState { copy(siteLeaveTime = it ?: "") }
            }
    }

    fun setReferenceFlow(referenceFlow: Boolean) = updateState {
        copy(isReferenceFlow = referenceFlow)
    }

    /**
     * Clears both error fields together so the screen leaves the error state in one update.
     */
    fun resetErrorState() = updateState {
        copy(isErrorState = false, errorTwo = null)
    }

    fun setAlraDorStateOpened(isOpened: Boolean) = updateState {
        copy(isAlraDorOpened = isOpened)
    }

    companion object {
        /**
         * Pause between settings retries in callLoadTimeLimits.
         */
        private const val TIME_DELAY_MILLS: Long = 60_000L
    }

}
