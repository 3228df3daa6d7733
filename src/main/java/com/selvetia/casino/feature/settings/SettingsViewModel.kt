/*
 * Keeps the settings screen's state and rebuilds its item lists whenever a value changes.
 * loadSettings starts loaders that read auth mode, languages, odd format, balance visibility,
 * favorite bet amounts and MelveDor values from prefs, the data store and the injected sources,
 * and most of them report through emitUpdate. emitUpdate is the single place that writes
 * mutableState: it merges the passed values with currentState, rebuilds the general, betting and
 * quick-login sections and publishes one copied state. User actions usually write the preference
 * first and then call emitUpdate, so the sections match the stored value. The initial state comes
 * lazily from the stored auth mode, and onReady forces one full rebuild.
 */
package com.selvetia.casino.feature.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.biometric.BiometricAuthenticator
import app.settings2.BrandSettingsRepository
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.domain.enums.Settings
import com.selvetia.casino.routing.SettingsRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import app.consent2.AppDialogManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.odds.OddFormat
import melvedor.EnableMelveDorSource
import melvedor.MelveDorAmountSource
import app.settings.SettingsScreenState
import app.menu2.GdprSettingItem
import app.settings4.FetchService
import app.settings4.ListProvider
import app.settings4.Loader
import app.settings4.Refresher

/**
 * The MVI base class supplies mutableState, currentState and navigate; every state change in this
 * class goes through emitUpdate rather than touching mutableState directly.
 */
class SettingsViewModel(
    internal val changeAppLanguage: FetchService,
    private val getAppLanguages: Refresher,
    private val getUserAuthModes: ListProvider,
    private val getCurrentAppLanguage: Loader,
    internal val dataStore: SettingsDataStore,
    internal val sharedPrefs: SharedPrefs,
    private val userShared: StateFlow<UserShared?>,
    private val biometricManager: BiometricAuthenticator,
    private val eventDelegate: EventDelegate,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val enableMelveDor: EnableMelveDorSource,
    private val melveDorAmount: MelveDorAmountSource,
) : BaseMviEventBasedViewModel<SettingsScreenState>() {

    /**
     * Set asynchronously by loadNewPlatNotifications and read by generalItems, so the
     * Notifications entry appears only when an emitUpdate runs after the flag has loaded as true.
     */
    private var isNewPlatNotificationAllowed = false
    /**
     * Both limits are fixed once in init from the user's currency at construction time; a user who
     * loads later does not change them.
     */
    val minSingleBetAmount: Double
    val maxSingleBetAmount: Double

    /**
     * The initial state is built on the first initialState read, from whatever auth mode
     * sharedPrefs holds at that moment.
     */
    private val uiStateLazy = lazy { createState() }

    init {
        // With no loaded user, the build's default currency id is used.
        val currency = (userShared.value as? UserShared)?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        // Takes the smaller of the currency limit and the global limit, e.g. a currency minimum of
        // 1.0 and a global minimum of 0.5 give 0.5.
        minSingleBetAmount = minOf(Config.minSingleBetAmount(currency), Config.minBetAmount)

        val currency2 = (userShared.value as? UserShared)?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        maxSingleBetAmount = Config.maxSingleBetAmount(currency2)
    }

    /**
     * Only the two login toggles are derived here; every other field keeps its SettingsScreenState
     * default. Example: a stored PASSWORD mode leaves both false, and AUTO gives stayLoggedIn true
     * with biometricLoginEnabled false.
     */
    private fun createState(): SettingsScreenState {
        val isAutoLogin = sharedPrefs.authMode == AuthMode.AUTO
        val isBiometric = sharedPrefs.authMode == AuthMode.BIOMETRIC

        return SettingsScreenState(
            biometricLoginEnabled = isBiometric,
            stayLoggedIn = isAutoLogin,
        )
    }

    private fun loadNewPlatNotifications() {
        // On builds without the new platform the flag stays false, and generalItems takes the
        // older notifications branch anyway.
        if (!BuildConfigApp.IS_NEW_PLAT) return
        viewModelScope.launch {
            // Assigning the field does not emit; the new value shows only on the next emitUpdate.
            isNewPlatNotificationAllowed = loadNotificationFlag()
        }
    }

    private fun loadLanguages() {
        // Any exception from loading is caught by the empty handler and dropped, so the state
        // keeps its previous languages. The current language is the first loaded item, or null
        // when none load.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            emitUpdate(
                selectedLanguage = getCurrentAppLanguage.loadItems().firstOrNull(),
                languages = getAppLanguages.refresh(),
            )
        }
    }

    private fun refreshAuthMode() {
        // Matches the stored mode to an auth-mode item by ordinal; selectedAuthMode becomes null
        // if authModes has not loaded yet or holds no item with that ordinal.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val authMode = sharedPrefs.authMode
            emitUpdate(
                selectedAuthMode = currentState.authModes.firstOrNull { it.id == authMode.ordinal },
                biometricLoginEnabled = authMode == AuthMode.BIOMETRIC,
                stayLoggedIn = authMode == AuthMode.AUTO,
            )
        }
    }

    private fun loadShowBalance() {
        // The balance visibility work is delegated to BalanceVisibilityCollector, which receives
        // this view model.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { BalanceVisibilityCollector(this@SettingsViewModel).execute() }
    }

    private fun loadOddFormatOptions() {
        if (!BuildConfigApp.ENABLE_ODD_FORMATS) return

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The stored integer is turned back into an OddFormat through fromId.
            emitUpdate(selectedOddFormat = OddFormat.fromId(sharedPrefs.oddFormat))
        }
    }

    private fun loadMelveDorSettings() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            emitUpdate(
                enableMelveDor = enableMelveDor().first() == true,
                melveDorAmount = melveDorAmount().first(),
            )
        }
    }

    private fun loadFavoriteAmounts() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Only the first value of the favorite-bets flow is taken and converted to a list, so
            // later changes in the store are not followed here.
            emitUpdate(favoriteAmounts = dataStore.favoriteBets.first().toList())
        }
    }

    private fun isBiometricAvailable(): Boolean {
        // Counts as available when the device can use biometrics or allows device credentials.
        return biometricManager.canAuthenticate() || biometricManager.isDeviceCredentialAllowed()
    }

    /**
     * The guest list always holds the language entry, whatever the number of languages.
     */
    private fun languageItems(appLang: String): List<GdprSettingItem> {
        return listOf(
            GdprSettingItem(
                id = Settings.Language,
                title = appLang,
                route = SettingsRoute.LanguageListRoute,
            )
        )
    }

    private fun generalItems(appLang: String, showBalance: Boolean, languages: List<ChooserItemEntity>): List<GdprSettingItem> {
        val size = languages.size
        var notificationsItem: GdprSettingItem? = null
        // The language entry is only worth showing when there is something to choose from
        val languageItem = if (size > 1) {
            GdprSettingItem(
                id = Settings.Language,
                title = appLang,
                route = SettingsRoute.LanguageListRoute,
            )
        } else {
            null
        }
        val showBalanceItem = GdprSettingItem(
            id = Settings.ShowBalance,
            isEnabled = showBalance,
        )
        // New-platform builds add Notifications only when the brand flag is set; other builds
        // always add PlatNotifications, and both need hasNotificationSettings and a non-isTotoRO
        // build.
        if (Config.hasNotificationSettings && !BuildConfigApp.isTotoRO) {
            if (BuildConfigApp.IS_NEW_PLAT) {
                if (isNewPlatNotificationAllowed) {
                    notificationsItem = GdprSettingItem(
                        id = Settings.Notifications,
                        route = SettingsRoute.NotificationSettingsRoute,
                    )
                }
            } else {
                notificationsItem = GdprSettingItem(
                    id = Settings.PlatNotifications,
                    route = SettingsRoute.PlatNotificationSettingsRoute,
                )
            }
        }
        // Absent entries are dropped and the order stays fixed. Example: one language on an
        // older-platform build gives ShowBalance then PlatNotifications.
        return listOfNotNull(languageItem, showBalanceItem, notificationsItem)
    }

    private fun guestOddFormatItems(selectedOddFormat: OddFormat): List<GdprSettingItem> {
        // Guests get one odd-format entry with an id and a route, added whether or not
        // ENABLE_ODD_FORMATS is set.
        return listOf(
            GdprSettingItem(
                id = Settings.OddFormat,
                title = oddFormatLabel(selectedOddFormat),
                route = SettingsRoute.OddTypeSettingsRoute,
            )
        )
    }

    private fun oddFormatItems(selectedOddFormat: OddFormat): List<GdprSettingItem> {
        val enableOdd = BuildConfigApp.ENABLE_ODD_FORMATS
        val items = mutableListOf<GdprSettingItem>()

        // The odd-format row has a null id and carries Settings.OddFormat as chooserId; when
        // ENABLE_ODD_FORMATS is off the row stays in the list but is hidden and not highlighted.
        items.add(
            GdprSettingItem(
                id = null,
                title = oddFormatLabel(selectedOddFormat),
                isHighlighted = enableOdd,
                titleRes = TranslationsPrefService.account.oddFormat,
                isVisible = enableOdd,
                route = SettingsRoute.OddTypeSettingsRoute,
                chooserId = Settings.OddFormat,
            )
        )
        items.add(
            GdprSettingItem(
                id = Settings.FavoriteBets,
                route = SettingsRoute.FavoriteBetsAmountRoute,
            )
        )
        // The MelveDor entry depends on Config.enableMelveDor, not on the user's enableMelveDor
        // state value.
        if (Config.enableMelveDor) {
            items.add(
                GdprSettingItem(
                    id = Settings.MelveDorSettings,
                    route = SettingsRoute.MelveDorSettingsRoute,
                )
            )
        }
        return items
    }

    private fun quickLoginItems(): List<GdprSettingItem> {
        // getUserAuthModes is called on every rebuild; with one mode or none, the quick-login
        // section is empty.
        if (getUserAuthModes().size <= 1) return emptyList()
        return listOf(
            GdprSettingItem(
                id = Settings.FenviMex,
                title = sharedPrefs.authMode.authModeName,
                route = SettingsRoute.QuickLoginSettingsRoute,
            )
        )
    }

    /**
     * Checks whether any notification channel is enabled in the brand settings
     */
    private suspend fun loadNotificationFlag(): Boolean {
        val preferences = brandSettingsRepository.getSettings().brandSettings?.notificationPreferences
            ?: return false

        // A null channel counts as off. Example: bonuses with only email true gives true even if
        // the other three channels are null.
        return listOf(
            preferences.bonuses,
            preferences.deposit,
            preferences.withdrawal,
            preferences.promotion
        ).any { notification ->
            notification?.let { it.sms || it.pushNotification || it.email } == true
        }
    }

    private fun showLoginModeChangeMessage() {
        AppDialogManager.showMessage(TranslationsPrefService.account.loginModeChangeMessage)
    }

    fun onAuthModeSelected(option: ChooserItemEntity) {
        // Option ids are compared with AuthMode ordinals; any id other than AUTO or BIOMETRIC
        // falls through to PASSWORD.
        when (option.id) {
            AuthMode.AUTO.ordinal -> {
                emitUpdate(askToEnableBiometric = false)
                enableAutoLogin()
                showLoginModeChangeMessage()
            }

            AuthMode.BIOMETRIC.ordinal -> {
                // When biometrics are unavailable, the stored mode is left unchanged and the
                // screen is only asked to prompt the user.
                if (isBiometricAvailable()) {
                    enableBiometric()
                    emitUpdate(askToEnableBiometric = false)
                    showLoginModeChangeMessage()
                } else {
                    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                        emitUpdate(askToEnableBiometric = true)
                    }
                }
            }

            else -> {
                emitUpdate(askToEnableBiometric = false)
                sharedPrefs.authMode = AuthMode.PASSWORD
                showLoginModeChangeMessage()
            }
        }
        // Runs after every branch so selectedAuthMode and both toggles are re-read from the stored
        // mode.
        refreshAuthMode()
    }

    fun enableBiometric() {
        // The preference is written before the state, so the quick-login title rebuilt inside
        // emitUpdate already shows the biometric mode.
        sharedPrefs.authMode = AuthMode.BIOMETRIC
        emitUpdate(
            biometricLoginEnabled = true,
            stayLoggedIn = false,
            askToEnableBiometric = false,
        )
    }

    /**
     * Rebuilds the settings sections from the given values and publishes them as the new state.
     */
    internal fun emitUpdate(
        selectedLanguage: ChooserItemEntity? = currentState.selectedLanguage,
        selectedAuthMode: ChooserItemEntity? = currentState.selectedAuthMode,
        languages: List<ChooserItemEntity> = currentState.languages,
        authModes: List<ChooserItemEntity> = currentState.authModes,
        biometricLoginEnabled: Boolean = currentState.biometricLoginEnabled,
        showBalance: Boolean = currentState.showBalance,
        stayLoggedIn: Boolean = currentState.stayLoggedIn,
        selectedOddFormat: OddFormat = currentState.selectedOddFormat,
        favoriteAmounts: List<Double> = currentState.favoriteAmounts,
        askToEnableBiometric: Boolean = currentState.askToEnableBiometric,
        enableMelveDor: Boolean = currentState.enableMelveDor,
        melveDorAmount: Double? = currentState.melveDorAmount,
        error: String? = null,
        showLoading: Boolean = false,
    ) {
        // Guests and users without a loaded profile get the reduced settings list
        val isGuest = sharedPrefs.authMode == AuthMode.GUEST || userShared.value == null
        // Without a selected language the stored language code is shown as the title.
        val appLang = selectedLanguage?.name ?: sharedPrefs.languageCode
        val generalSettings = if (isGuest) languageItems(appLang) else generalItems(appLang, showBalance, languages)
        val bettingSettings = if (isGuest) guestOddFormatItems(selectedOddFormat) else oddFormatItems(selectedOddFormat)
        // Quick-login items are built for guests too; only the general and betting sections switch
        // on isGuest.
        val quickLoginSettings = quickLoginItems()
        // error and showLoading are not defaulted from currentState, so every call that omits them
        // resets them to null and false.
        mutableState.update {
            it.copy(
                generalSettings = generalSettings,
                quickLoginSettings = quickLoginSettings,
                bettingSettings = bettingSettings,
                selectedLanguage = selectedLanguage,
                selectedAuthMode = selectedAuthMode,
                languages = languages,
                authModes = authModes,
                biometricLoginEnabled = biometricLoginEnabled,
                showBalance = showBalance,
                stayLoggedIn = stayLoggedIn,
                selectedOddFormat = selectedOddFormat,
                askToEnableBiometric = askToEnableBiometric,
                favoriteAmounts = favoriteAmounts,
                enableMelveDor = enableMelveDor,
                melveDorAmount = melveDorAmount,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * The first read builds the state from the current auth mode; later reads return that same
     * object.
     */
    override val initialState: SettingsScreenState get() = uiStateLazy.value

    fun onLanguageSelected(
        context: Context,
        languageItem: ChooserItemEntity,
        restart: Boolean,
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The language change runs to completion before languages are reloaded, so the reload
            // sees the new selection.
            LanguageChangeFlow(this@SettingsViewModel, context, languageItem, restart).execute()
            loadLanguages()
        }
    }

    fun onOddFormatSelected(oddFormat: ChooserItemEntity) {
        if (!BuildConfigApp.ENABLE_ODD_FORMATS) return
        // The chooser id is stored as the odd-format id, which matches the ordinal ids that
        // oddFormatOptions hands out.
        val oddFormatOption = oddFormat.id

        // The prefs value is set right away and the data store write runs in the background; the
        // state update below does not wait for it.
        sharedPrefs.oddFormat = oddFormatOption
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            dataStore.setOddFormat(oddFormatOption)
        }
        emitUpdate(selectedOddFormat = OddFormat.fromId(oddFormatOption))
    }

    fun loadSettings() {
        loadNewPlatNotifications()
        loadOddFormatOptions()
        loadShowBalance()
        loadFavoriteAmounts()
        loadLanguages()
        // Only ChooserItemEntity elements of the provider list are kept as auth-mode options.
        val authModes = getUserAuthModes().filterIsInstance<ChooserItemEntity>()
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            emitUpdate(
                selectedAuthMode = authModes.firstOrNull { it.id == sharedPrefs.authMode.ordinal },
                authModes = authModes,
            )
        }
        loadMelveDorSettings()
    }

    /** The odd formats to choose from, each with its OddFormat ordinal as id. */
    val oddFormatOptions: List<ChooserItemEntity>
        get() = OddFormat.entries.map { ChooserItemEntity(id = it.ordinal, name = oddFormatLabel(it)) }

    /** Opens a settings destination: the screen's nav graph receives it as a navigation event. */
    fun openRoute(route: String?) {
        // A null route is ignored and nothing is navigated.
        route ?: return
        viewModelScope.launch { navigate(route) }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun showMessage(message: String?) {
        viewModelScope.launch {
            // A null message is shown as an empty string.
            AppDialogManager.showMessage(message ?: "")
        }
    }

    fun applyChanges(context: Context) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Nothing happens when no language has been selected; otherwise the selected language
            // is applied with the flag set to true.
            currentState.selectedLanguage?.let { changeAppLanguage.load(context, it, true) }
        }
    }

    fun saveFavoriteAmounts(amounts: DoubleArray) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The store write finishes before the state is updated, and if it throws, the handler
            // drops it and the state keeps the old amounts.
            dataStore.setFavoriteBets(amounts)
            emitUpdate(favoriteAmounts = amounts.toList())
        }
    }

    override fun onReady() {
        super.onReady()
        // Rebuilds all sections from the current state once the base class reports ready.
        emitUpdate()
    }

    private fun oddFormatLabel(oddFormat: OddFormat): String {
        // The when covers every OddFormat entry, so adding an entry requires a label here.
        return when (oddFormat) {
            OddFormat.DECIMAL -> TranslationsPrefService.account.oddFormatDecimal
            OddFormat.FRACTIONAL -> TranslationsPrefService.account.oddFormatFractional
            OddFormat.AMERICAN -> TranslationsPrefService.account.oddFormatAmerican
            OddFormat.HONG_KONG -> TranslationsPrefService.account.oddFormatHongkong
            OddFormat.MALAY -> TranslationsPrefService.account.oddFormatMalay
            OddFormat.INDO -> TranslationsPrefService.account.oddFormatIndo
        }
    }

    fun onShowBalanceChanged(show: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Persisting runs in the background, apart from the dialog flags set below.
            dataStore.setShowBalance(show)
        }
        // On isBetera builds the flags follow the switch only for a physically verified user.
        // Example: show true with an unverified or missing user still sets both flags to false.
        if (BuildConfigApp.isBetera) {
            val user = userShared.value
            if (user == null || !user.isPhysicalVerified) {
                AppDialogManager.apply {
                    setPrimaryFlag(false)
                    setSecondaryVisible(false)
                }
            } else {
                AppDialogManager.apply {
                    setPrimaryFlag(show)
                    setSecondaryVisible(show)
                }
            }
        } else {
            AppDialogManager.apply {
                setPrimaryFlag(show)
                setSecondaryVisible(show)
            }
        }
        emitUpdate(showBalance = show)
    }

    fun enableAutoLogin() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The auto-login reset is delegated to ResetAuthModeToAuto, which receives this view
            // model.
            ResetAuthModeToAuto(this@SettingsViewModel)()
        }
    }

    fun setAskToEnableBiometric(askToEnableBiometric: Boolean) {
        // Only the prompt flag changes; the other fields are kept from currentState.
        emitUpdate(askToEnableBiometric = askToEnableBiometric)
    }

    fun onMelveDorEnabledChanged(enable: Boolean) {
        // Saving is delegated to SaveEnableMelveDor; errors are dropped by the empty handler.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { SaveEnableMelveDor(this@SettingsViewModel, enable)() }
    }

    fun onMelveDorAmountChanged(amount: Double, withMessage: Boolean = true) {
        // withMessage is passed on unchanged to SaveMelveDorAmount and defaults to true.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { SaveMelveDorAmount(this@SettingsViewModel, amount, withMessage)() }
    }
}
