/*
 * Loads the general config from one of three sources and publishes it to the app.
 * fetchConfigFromUrl requests base URL plus file name, and a successful response with a body goes
 * through handleValidData. That method persists the config, stores it in AppSessionState and posts
 * it to UiStateManager. A non-successful response goes through handleConfigRequest, and a thrown
 * exception goes through reportError. Either way, loadFromUrl picks Firebase Remote Config or a
 * second fetch against the fallback host. Remote Config failures end in notifyConfigFailure, which
 * posts on draveNor.
 */
package com.selvetia.app.managers

import app.api3.GeneralConfigApi
import com.selvetia.data.store.entity.GeneralConfig
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.firebase.ktx.Firebase
import app.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ConfigManager(
    private val service: GeneralConfigApi,
    private val scope: CoroutineScope,
    private val generalConfigDataStore: GeneralConfigDataStore
) {
    private fun reportError(
        throwable: Throwable,
        useRemoteConfig: Boolean,
        configFileName: String
    ) {
        // A new coroutine is launched because the exception handler that calls this is a plain
        // callback. The exception is recorded in Crashlytics before the next source is tried.
        scope.launch {
            FirebaseCrashlytics.getInstance().recordException(throwable)

            // useRemoteConfig carries the caller's loadFromUrl. It is true after a fallback-host
            // failure, so Remote Config comes next. It is false after the primary host, so the
            // fallback host is tried with loadFromUrl set.
            if (useRemoteConfig) {
                loadRemoteConfig()
            } else {
                fetchConfigFromUrl(
                    url = "https://fallback.sportsbook.example/android/sportsbook/config/",
                    endpoint = configFileName,
                    loadFromUrl = true
                )
            }

            throwable.printStackTrace()
        }
    }

    /**
     * Takes the same branch as reportError, for responses that were not successful or had no body
     * but threw nothing.
     */
    private suspend fun handleConfigRequest(useRemoteConfig: Boolean, configFileName: String) =
        if (useRemoteConfig) {
            loadRemoteConfig()
        } else {
            fetchConfigFromUrl(
                url = "https://fallback.sportsbook.example/android/sportsbook/config/",
                endpoint = configFileName,
                loadFromUrl = true
            )
        }

    private suspend fun loadRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        try {
            val remoteConfigValue = remoteConfig.run {
                // Waits for fetch and activation before reading app_config; a failed task throws
                // and is caught below.
                fetchAndActivate().await()
                getString("app_config")
            }

            val data = Gson().fromJson(remoteConfigValue, GeneralConfig::class.java)
            if (remoteConfigValue.isNotEmpty() && data != null) {
                handleValidData(data)
            } else {
                notifyConfigFailure()
            }
        } catch (e: Exception) {
            // Fetch and parse exceptions are turned into the failure notification rather than
            // rethrown, so this source ends the chain.
            notifyConfigFailure()
        }
    }

    private suspend fun handleValidData(data: GeneralConfig) {
        data.apply {
            // The config is saved to the data store and kept in the session before observers are
            // notified.
            generalConfigDataStore.saveConfig(this)
            AppSessionState.generalConfig = this

            // Configs with a version above 35 are posted to cheque, all others to stakes.
            if (version > 35) {
                UiStateManager.getInstance().cheque.postValue(this)
            } else {
                UiStateManager.getInstance().stakes.postValue(this)
            }
            SocketDataManager.getInstance().stopDataLoads()
        }
    }

    private fun notifyConfigFailure() = UiStateManager
        .getInstance().draveNor.postValue(Unit)

    fun fetchConfigFromUrl(
        url: String = "https://config.sportsbook.example/android/sportsbook/config/",
        endpoint: String = "config_partner_3000061.json",
        loadFromUrl : Boolean = false
    ) {
        // Failed requests are reported and retried from the next config source
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            reportError(
                throwable = throwable,
                configFileName = endpoint,
                useRemoteConfig = loadFromUrl
            )
        }

        // The handler sees exceptions thrown in this coroutine, such as network errors from the
        // service call; non-success responses or a null body take the else branch instead.
        scope.launch(exceptionHandler) {
            val response = service.getGeneralConfig("$url$endpoint")

            if (response.isSuccessful && response.body() != null) {
                handleValidData(response.body()!!)
            } else {
                handleConfigRequest(loadFromUrl, endpoint)
            }
        }
    }
}
