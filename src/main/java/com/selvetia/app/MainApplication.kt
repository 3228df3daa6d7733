package com.selvetia.app

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import app.theme.ThemeWrapper
import appconfig.AppBuildConfig
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.landing.LandingActivity
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.ConfigManager
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.theme.wrapper.ThemeMode
import java.util.Properties
import javax.inject.Inject
import toast.Toaster

/**
 * The program's start. The app's settings (assets/app.properties) and the preference stores are
 * set up before super.onCreate() builds the component and injects this class, since the network
 * providers read the base URLs from BuildConfigApp.
 */
class MainApplication : Hilt_MainApplication() {

    @Inject
    lateinit var balanceWorker: BalanceWorkerCallback

    @Inject
    lateinit var generalConfigDownloader: ConfigManager

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * The activity of the configured start page, as ActivityRouter.navigateToStartPage picks it.
     */
    val mainActivityClass: Class<*>
        get() = when (BuildConfigApp.MAIN_PAGE) {
            1 -> LandingActivity::class.java
            3 -> CasinoActivity::class.java
            else -> MainActivity::class.java
        }

    override fun onCreate() {
        loadAppSettings()
        AppPreferences.init(this)
        TranslationsPrefService.with(this)
        Toaster.init(this)
        super.onCreate()
        // The colours of every screen come from ThemeWrapper: the player's saved theme, or the device's.
        ThemeWrapper.setAppTheme(this, ThemeMode.fromCode(sharedPrefs.appTheme) ?: ThemeMode.SYSTEM)
        if (BuildConfigApp.APPS_FLYER_DEV.isNotEmpty()) {
            AppFlyer.initAppFlyer(this, BuildConfigApp.APPS_FLYER_DEV)
        }
        registerActivityLifecycleCallbacks(BalanceRefreshCallbacks())
        // SplashActivity waits for this config: UiStateManager posts it when it arrives.
        generalConfigDownloader.fetchConfigFromUrl(
            url = BuildConfigApp.CONFIG_BASE_URL,
            endpoint = BuildConfigApp.CONFIG_ENDPOINT
        )
    }

    /** The device's dark mode reaches the colours here while the player's theme is SYSTEM. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isDark = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ThemeWrapper.onSystemDarkModeChanged(this, isDark)
    }

    /**
     * Keeps the balances refreshing while the app is on screen: each resumed activity asks for the
     * refresh (a no-op while it runs or nobody is logged in), and it stops when the last activity
     * stops.
     */
    private inner class BalanceRefreshCallbacks : ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityResumed(activity: Activity) = balanceWorker.refresh()

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) balanceWorker.cancel()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Every "${server}" in a value is the operator's back end; the app.server system property,
     * when set, overrides the file's server, as app.telvonex does its TELVONEX_PARAMETERS.
     */
    private fun loadAppSettings() {
        val settings = Properties()
        assets.open(SETTINGS_FILE).use { settings.load(it) }
        val server = System.getProperty("app.server") ?: settings.getProperty("server")
        val value = { key: String -> settings.getProperty(key).replace("\${server}", server) }
        BuildConfigApp.apply {
            APPLICATION_ID = value("APPLICATION_ID")
            FLAVOUR = value("FLAVOUR")
            VERSION_NAME = value("VERSION_NAME")
            VERSION_CODE = value("VERSION_CODE").toInt()
            CURRENCY_ID = value("CURRENCY_ID")
            BANK_ID = value("BANK_ID").toInt()
            PARTNER_ID = value("PARTNER_ID").toInt()
            PARTNER_GUID = value("PARTNER_GUID")
            PARTNER_ID_PLAT = value("PARTNER_ID_PLAT")
            HOST = value("HOST")
            IS_NEW_PLAT = value("IS_NEW_PLAT").toBoolean()
            MAIN_PAGE = value("MAIN_PAGE").toInt()
            LANGUAGE_CODE = value("LANGUAGE_CODE")
            DEFAULT_ACCEPT_LANGUAGE = value("DEFAULT_ACCEPT_LANGUAGE")
            KickWin = value("KickWin")
            AUTH_TOKEN_SECRET = value("AUTH_TOKEN_SECRET")
            HUAWEI_APP_ID = value("HUAWEI_APP_ID")
            APPS_FLYER_DEV = value("APPS_FLYER_DEV")
            BASE_API_URL = value("BASE_API_URL")
            BASE_PLATFORM_URL = value("BASE_PLATFORM_URL")
            WEB_SOCKET_URL = value("WEB_SOCKET_URL")
            LIVE_WEB_VIEW_URL = value("LIVE_WEB_VIEW_URL")
            LIVE_365_BASE_URL = value("LIVE_365_BASE_URL")
            DOUBLE_DOOBLE_URL = value("DOUBLE_DOOBLE_URL")
            CONFIG_BASE_URL = value("CONFIG_BASE_URL")
            CONFIG_ENDPOINT = value("CONFIG_ENDPOINT")
            APP_CONFIG_BASE_URL = value("APP_CONFIG_BASE_URL")
        }
        AppBuildConfig.TELVONEX_PARAMETERS = System.getProperty("app.telvonex") ?: value("TELVONEX_PARAMETERS")
    }

    private companion object {
        const val SETTINGS_FILE = "app.properties"
    }
}
