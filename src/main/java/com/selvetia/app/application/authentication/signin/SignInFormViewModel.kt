/*
 * Holds the sign-in screen's state: a loading flag, forgot-username visibility, the language list,
 * the selected language and the login form controls. initialize() starts several IO coroutines
 * that fill the language list, follow the current app language, read brand settings and collect
 * login controls. Each coroutine has its own exception handler that prints the stack trace.
 * changeLanguage passes a language to changeAppLanguage: a true result updates selectedLanguage,
 * while a false result or an error re-reads the current language. Loading is set true when a flow
 * starts and false on an error or on each emission.
 */
package com.selvetia.app.application.authentication.signin

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppSessionState
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.settings4.FetchService
import app.settings4.Loader
import app.settings4.Refresher
import data.login.LoginControlsSource
import app.mapper2.toLanguageModel
import com.selvetia.casino.domain.enums.FormInputType
import app.settings.model.ChooserItemEntity
import app.settings2.BrandSettingsRepository

class SignInFormViewModel(
    private val getLoginForms: LoginControlsSource,
    private val settingsRepository: BrandSettingsRepository,
    private val changeAppLanguage: FetchService,
    private val getLanguages: Refresher,
    private val getCurrentAppLanguage: Loader,
    sharedPrefs: SharedPrefs,
) : BaseViewModel() {

    /**
     * The setter is renamed because its default JVM name, setLoading(boolean), would clash with
     * the overridden setLoading below.
     */
    @set:JvmName("writeLoading")
    private var isLoading by mutableStateOf(false)

    /**
     * Holds the collected login form controls, not languages; it stays an empty list until
     * fetchLoginControls emits.
     */
    private val lazyLanguagesState by lazy {
        MutableStateFlow<List<FormInputType>>(listOf())
    }
    val uiItemsFlow: StateFlow<List<FormInputType>>
        get() = lazyLanguagesState.asStateFlow()

    /**
     * Renamed for the same reason: the default setter name would clash with the public
     * setForgotUsernameVisible function.
     */
    @set:JvmName("writeForgotUsernameVisible")
    private var forgotUsernameVisible by mutableStateOf(false)
    val isForgotUsernameVisible get() = forgotUsernameVisible
    val isLoadingState get() = isLoading


    /**
     * Empty until loadLanguages finishes.
     */
    private val languagesState: MutableStateFlow<List<ChooserItemEntity>> =
        MutableStateFlow(listOf())
    val languages: StateFlow<List<ChooserItemEntity>> =
        languagesState.asStateFlow()

    private val brandSettings = settingsRepository.settings.brandSettings

    /**
     * Seeded from saved preferences, with the language code also used as the display name, until
     * observeCurrentLanguage emits a full item.
     */
    var selectedLanguage: ChooserItemEntity by mutableStateOf(
        ChooserItemEntity(
            id = sharedPrefs.languageId,
            code = sharedPrefs.languageCode,
            name = sharedPrefs.languageCode
        )
    )
        private set

    /**
     * A null brandSettings gives false, as does a null or false flag.
     */
    fun isOneClickRegistrationEnabled() =
        settingsRepository.settings.brandSettings?.oneClickRegistrationEnabled == true

    fun signIn(context: Context) {
        viewModelScope.launch(
            SignInErrorHandler()
                .plus(Dispatchers.IO)
        ) {
            // Sends the current selection with false as the third argument, whereas changeLanguage
            // passes true.
            changeAppLanguage.load(context, selectedLanguage, false)
        }
    }

    fun initialize() {
        loadLanguages()
        observeCurrentLanguage()
        isOneClickRegistrationEnabled()
        viewModelScope.launch(
            InitializeErrorHandler()
                .plus(Dispatchers.IO)
        ) {
            loadForgotUsername()
            // For a third-partner build, forgot-username settings still load but login controls
            // are never fetched, so uiItemsFlow stays empty.
            if (BuildConfigApp.IS_THIRD_PARTNER) return@launch
            getLoginForms.fetchLoginControls()
                .onStart {
                    setLoading(true)
                }.catchNetworkError {
                    setLoading(false)
                }.catch {
                    setLoading(false)
                }.collect { settings ->
                    lazyLanguagesState.value = settings
                    setLoading(false)
                }
        }
    }

    private suspend fun loadForgotUsername() {
        // If brandSettings is null, the visibility keeps its previous value, which starts as
        // false.
        val settings = settingsRepository.getSettings(true)
        settings.brandSettings?.run {
            setForgotUsernameVisible(forgotUsername)
        }
    }

    fun setForgotUsernameVisible(visible: Boolean) {
        forgotUsernameVisible = visible
    }

    fun changeLanguage(context: Context, languageItem: ChooserItemEntity) {
        viewModelScope.launch(
            LanguageChangeErrorHandler()
                .plus(Dispatchers.IO)
        ) {
            changeAppLanguage.load(context, languageItem, true)
                .onStart {
                    setLoading(true)
                }.catchNetworkError {
                    // After a failure the selection is re-read from the app, so the UI does not
                    // show a language that was never applied.
                    observeCurrentLanguage()
                    setLoading(false)
                }.catch {
                    observeCurrentLanguage()
                    setLoading(false)
                }.collect {
                    // For example, choosing an item that the call reports as applied (true) stores
                    // that item; false restores whatever the app reports as current.
                    if (it) setSelectedLanguage(languageItem)
                    else observeCurrentLanguage()
                    setLoading(false)
                }
        }
    }

    /**
     * Each call launches a new collector, so initialize plus every failed change adds another
     * coroutine that writes selectedLanguage.
     */
    private fun observeCurrentLanguage() {
        viewModelScope.launch(
            ObserveLanguageErrorHandler()
                .plus(Dispatchers.IO)
        ) {
            getCurrentAppLanguage.loadItems().collect {
                setSelectedLanguage(it)
            }
        }
    }

    /**
     * Prints the stack trace and then runs the optional callback; none of the uses here pass one,
     * so only printing happens. The other handler classes below behave the same way.
     */
    private class LanguageChangeErrorHandler(private val function: (Throwable.() -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }

    private class SignInErrorHandler(private val function: (Throwable.() -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }

    private fun loadLanguages() {
        viewModelScope.launch(
            LoadLanguagesErrorHandler()
                .plus(Dispatchers.IO)
        ) {
            // Falls back to the languages of the general config when none are returned
            val items = getLanguages.refresh().ifEmpty {
                // A null generalConfig or null languagesItems also yields an empty list.
                AppSessionState.generalConfig?.languagesItems
                    ?.map { item ->
                        item.toLanguageModel()
                    } ?: emptyList()
            }
            languagesState.value = items
        }
    }

    private class LoadLanguagesErrorHandler(private val function: (Throwable.() -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }

    private class ObserveLanguageErrorHandler(private val function: (Throwable.() -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }

    private class InitializeErrorHandler(private val function: (Throwable.() -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            function?.invoke(e)
        }
    }

    /**
     * Renamed because selectedLanguage's private setter already compiles to setSelectedLanguage on
     * the JVM.
     */
    @JvmName("applySelectedLanguage")
    private fun setSelectedLanguage(languageItem: ChooserItemEntity) {
        selectedLanguage = languageItem
    }

    /**
     * Called from coroutines on Dispatchers.IO, so Compose state is written off the main thread.
     */
    override fun setLoading(value: Boolean) {
        isLoading = value
    }
}
