/*
 * Drives the information screen: it loads a form from the footer menu source into MVI state,
 * builds the origin URL and posts logo and profile navigation as app events. Every state change
 * goes through updateFormState, which rewrites data, loading flag and error together. A load sets
 * loading on start, then records either an error message or the first received item.
 */
package com.selvetia.casino.feature.information

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.information.InformationState
import app.menu.FooterMenuSource
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CVInformationViewModel(
    private val getInformationFormUseCase: FooterMenuSource,
    private val prefs: SharedPrefs,
    private val userData: StateFlow<*>,
    private val eventDelegate: EventDelegate,
) : BaseMviViewModel<InformationState>() {

    /**
     * Lazy, so userData is read once on first access, and later changes to it do not update the
     * login flag.
     */
    override val initialState: InformationState by lazy {
        InformationState(
            isLoggedIn = userData.value != null,
        )
    }

    /**
     * Because of the defaults, a call that passes only informationData also clears loading and
     * error, while loading or error updates keep the data already shown.
     */
    fun updateFormState(
        informationData: FormInputType? = currentState.informationData,
        isLoading: Boolean = false,
        error: String? = null,
    ) = mutableState.update {
        it.copy(
            informationData = informationData,
            showLoading = isLoading,
            error = error,
        )
    }

    fun buildLocalizedUrl(): String? {
        // If IS_BUILDER or IS_NEW_PLAT is true, append the language code to the URL
        return if (BuildConfigApp.IS_BUILDER || BuildConfigApp.IS_NEW_PLAT) {
            Config.originUrl?.let {
                // For example, language code en is added as one more path segment after the
                // origin's path.
                Uri.parse(it)?.buildUpon()
                    ?.appendPath(prefs.languageCode)
                    ?.build()
            }.toString()
        }
        // Otherwise, return the original URL
        else
            Config.originUrl
    }

    fun loadInformationForm() {
        val handler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }

        viewModelScope.launch(handler) {
            getInformationFormUseCase.loadFooterMenu()
                .onStart {
                    updateFormState(isLoading = true)
                }.catchNetworkError {
                    updateFormState(isLoading = false, error = it.message)
                }.catch {
                    updateFormState(isLoading = false, error = it.message)
                }.collect {
                    // An empty emission stores null and clears the shown data.
                    updateFormState(informationData = it.firstOrNull())
                }
        }
    }

    fun onLogoClick() {
        // Launched in viewModelScope, so posting is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun navigateToProfile(bundle: Bundle? = null) {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle))
        }
    }
}
