/*
 * Holds the screen state for signed-out users: the app language list and chosen language, whether
 * the forgot-username option shows, a loading flag and an error message. loadInitialData starts
 * two independent coroutines, one following the current language and one reading brand settings,
 * and both write through updateState. changeLanguage collects a flow of success flags from
 * changeAppLanguage and, on failure, reloads the languages. applyCurrentLanguage reads
 * currentState, so it does something only after a language has been loaded.
 */
package com.selvetia.casino.feature.authentication.unauthorized

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.settings2.BrandSettingsRepository
import app.settings.model.ChooserItemEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings4.FetchService
import app.settings4.Loader
import app.settings4.Refresher
import auth.state.UnauthorizedState

internal class UnauthorizedViewModel(
    private val getAppLanguages: Refresher,
    private val getCurrentAppLanguage: Loader,
    private val changeAppLanguage: FetchService,
    private val brandSettings: BrandSettingsRepository
) : BaseMviViewModel<UnauthorizedState>() {

    /**
     * Built lazily once, so initialState always returns this same instance.
     */
    private val state: UnauthorizedState by lazy {
        createInitialState()
    }

    // Failures of launched work are only logged
    private val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    private fun updateState(
        currentAppLang: ChooserItemEntity? = currentState.currentAppLang,
        appLanguages: List<ChooserItemEntity> = currentState.appLanguages,
        showForgotUsername: Boolean = currentState.showForgotUsername,
        showLoading: Boolean = false,
        error: String? = null
    ) = mutableState.update {
        it.copy(
            currentAppLang = currentAppLang,
            appLanguages = appLanguages,
            showForgotUsername = showForgotUsername,
            showLoading = showLoading,
            error = error
        )
    }

    private suspend fun observeLanguages() {
        // Each emitted current language triggers a fresh refresh of the full language list.
        getCurrentAppLanguage.loadItems().collect { languageItem ->
            val list = getAppLanguages.refresh()
            updateState(
                currentAppLang = if (list.size <= 1) null else languageItem,
                appLanguages = list,
            )
        }
    }

    private fun createInitialState(): UnauthorizedState {
        return UnauthorizedState()
    }

    fun applyCurrentLanguage(context: Context) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(exceptionHandler) {
            currentState.currentAppLang?.let { lang ->
                changeAppLanguage.load(context, lang, false)
            }
        }
    }

    fun changeLanguage(context: Context, languageItem: ChooserItemEntity) {
        viewModelScope.launch(exceptionHandler) {
            changeAppLanguage.load(context, languageItem, true)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { _ ->
                    observeLanguages()
                    updateState(error = "Failed to change app language")
                }
                .catch {
                    observeLanguages()
                    updateState(error = "Failed to change app language")
                }
                .collect { success ->
                    if (success) {
                        updateState(currentAppLang = languageItem)
                    } else {
                        updateState(error = "Failed to change app language")
                        observeLanguages()
                    }
                }
        }
    }

    override val initialState: UnauthorizedState
        get() = state

    fun loadInitialData() {
        viewModelScope.launch(exceptionHandler) {
            observeLanguages()
        }
        viewModelScope.launch(exceptionHandler) {
            val settings = brandSettings.getSettings()
            // A missing settings object or a null flag both hide the option; only an explicit true
            // shows it.
            updateState(showForgotUsername = settings.brandSettings?.forgotUsername == true)
        }
    }
}
