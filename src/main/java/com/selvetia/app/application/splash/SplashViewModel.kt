/*
 * Coordinates startup work. After the translation worker reports back, it fetches lobby categories
 * for each recognized bottom-nav item on the IO dispatcher, collects the nav-bar config to set a
 * pending route, and then publishes the stored auth mode through authModeFlow. Without
 * translations it posts true to the loading LiveData instead. Other calls refresh the general
 * config, pass the background worker a result or failure depending on cachedFlag, and open the
 * socket when liveFlag is off. Errors in the nav chain also publish the auth mode.
 */
package com.selvetia.app.application.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.ConfigManager
import com.selvetia.app.worker.ResultHandler
import com.selvetia.app.worker.WorkerCallback
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.store.entity.CDCasinoBottomNavItem
import socket.client.SocketClient
import app.wiring.ConstantFlags
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import api2.LobbyApi
import app.mapping.CategoryMapper
import app.navbar.NavBarsConfigEntity
import navbar.NavBarSource
import app.navbar2.BottomNavState

class SplashViewModel(
    private val sharedPrefs: SharedPrefs,
    private val translationWorker: ResultHandler,
    private val backgroundWorker: WorkerCallback,
    private val generalConfigDownloader: ConfigManager,
    private val lobbyCategoryManager: CategoryCache,
    private val cdLobbyMobileService: LobbyApi,
    private val navBarsConfig: NavBarSource,
    private val cuSocketClient: SocketClient
) : BaseViewModel() {

    /**
     * Starts at null and keeps null until updateAuthMode runs; lazy, so the flow is made on first
     * access.
     */
    private val authModeFlow: MutableStateFlow<AuthMode?> by lazy {
        createAuthModeFlow()
    }

    private val loadingLiveData: MutableLiveData<Boolean> by lazy {
        createLoadingLiveData()
    }

    fun observeAuthMode(): StateFlow<AuthMode?> = authModeFlow.asStateFlow()

    fun getLoading(): LiveData<Boolean> = loadingLiveData

    fun syncBottomNavItems(cdCasinoBottomNavItems: List<CDCasinoBottomNavItem>?) {
        // Nothing happens until the translation worker invokes this listener; a null result counts
        // as no translations because of the == true check.
        translationWorker.setResultListener { hasTranslations ->
            handleNavItems(cdCasinoBottomNavItems, hasTranslations == true)
        }
    }

    fun refreshGeneralConfig() {
        generalConfigDownloader.fetchConfigFromUrl(BuildConfigApp.CONFIG_BASE_URL, BuildConfigApp.CONFIG_ENDPOINT)
    }

    fun stopSportWorker() {
        // Acts only when cachedFlag is off, the opposite condition from subscribeOblaTix.
        if (!ConstantFlags.cachedFlag) backgroundWorker.onFailed()
    }

    fun subscribeOblaTix(countryIso: String) {
        // Mirror of stopSportWorker: the worker gets onResult only while cachedFlag is on, with
        // the oblaTix URL, a literal key string, the saved language id and the given country code.
        if (ConstantFlags.cachedFlag) {
            backgroundWorker.onResult(
                Config.urls.oblaTixUrl,
                "SPORT_SOCKET_APP_ID",
                sharedPrefs.languageId,
                countryIso
            )
        }
    }

    fun connectCuSocket() {
        val url = Config.urls.cuSocketUrl
        // Connects only when liveFlag is off and a socket URL is set; a null or empty URL is
        // silently skipped.
        if (!ConstantFlags.liveFlag && !url.isNullOrEmpty()) {
            cuSocketClient.connect("$url?partnerId=1004")
        }
    }

    // ==================== Private ====================

    private fun handleNavItems(
        cdCasinoBottomNavItems: List<CDCasinoBottomNavItem>?,
        hasTranslations: Boolean
    ) {
        if (hasTranslations) {
            // Uncaught failures in the launched coroutine, such as a thrown fetch, are printed and
            // still run updateAuthMode.
            val handler = CoroutineErrorHandler { updateAuthMode() }
            viewModelScope.launch(handler + Dispatchers.IO) {
                // Categories are fetched one lobby type at a time, in list order; aliases
                // LobbyType does not recognize are skipped, and a null list skips the loop.
                cdCasinoBottomNavItems?.forEach { cdCasinoBottomNavItem ->
                    LobbyType.findByAlias(cdCasinoBottomNavItem.lobbyTypeAlias)
                        ?.let {
                            fetchLobbyCategories(it)
                        }
                }
                // catch handles only upstream errors: it publishes the auth mode and lets the flow
                // complete normally, so the final updateAuthMode also runs.
                navBarsConfig.observeNavBars(cdCasinoBottomNavItems, selectDefault = true)
                    .catch {
                        updateAuthMode()
                    }
                    .collect(NavRouteCollector)
                updateAuthMode()
            }
        } else {
            // Without translations no categories or nav bars load; postValue works from whichever
            // thread calls the listener.
            loadingLiveData.postValue(true)
        }
    }

    private fun updateAuthMode() {
        // StateFlow skips emission when the stored auth mode equals the current value.
        authModeFlow.value = sharedPrefs.authMode
    }

    private suspend fun fetchLobbyCategories(lobbyType: LobbyType) {
        val isAuthorized = sharedPrefs.isLoggedIn
        val response = cdLobbyMobileService.getGroups(
            lobbyName = lobbyType.id,
            lang = sharedPrefs.languageCode,
            isLoggedIn = isAuthorized
        )

        // Unsuccessful responses leave the cache untouched; a null body stores an empty list,
        // since the main category is added only inside the let.
        if (response.isSuccessful()) {
            val lobbyCategories = response.body()
                ?.let { list ->
                    CategoryMapper().mapAll(list)
                        .toMutableList()
                        .apply {
                            // Outside ProjectX builds the shared main category is prepended, e.g.
                            // mapped [A, B] becomes [main, A, B].
                            if (!BuildConfigApp.isProjectX) {
                                add(
                                    index = 0,
                                    element = CategoryCache.mainCategory
                                )
                            }
                        }.toList()
                }.orEmpty()

            lobbyCategoryManager.putLobbyCategories(
                lobbyType = lobbyType,
                categories = lobbyCategories,
                fromServer = isAuthorized
            )
        }
    }

    // ==================== NavRouteCollector ====================

    private object NavRouteCollector : FlowCollector<NavBarsConfigEntity> {
        /**
         * Each emitted config overwrites the pending route, so the last collected emission wins.
         */
        override suspend fun emit(value: NavBarsConfigEntity) {
            navigateToFirstRoute(value)
        }

        private fun navigateToFirstRoute(navBarsConfig: NavBarsConfigEntity?) {
            // A null config or an empty drawer list assigns null to pendingRoute.
            navBarsConfig?.drawerItems?.firstOrNull().let {
                BottomNavState.pendingRoute = it
            }
        }
    }

    // ==================== CoroutineErrorHandler ====================

    private class CoroutineErrorHandler(private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Prints the trace before the callback; with a null onError this only logs.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private fun createAuthModeFlow(): MutableStateFlow<AuthMode?> = MutableStateFlow(null)

    private fun createLoadingLiveData(): MutableLiveData<Boolean> = MutableLiveData(false)
}
