/*
 * Runs the startup screen that loads remote settings, checks the app version and decides where the
 * user goes next. Settings arrive through UiStateManager LiveData: one stream applies them
 * straight away, another first shows an update dialog that either applies them or starts an update
 * from a store or a downloaded APK. applyGeneralConfig copies the settings into Config and the
 * Retrofit base URLs, then starts sockets and view model work. Routing pairs the auth mode with
 * the service restriction status: a full block shows a restriction dialog, a logged-in user
 * triggers a stored-account check, and other modes go to handleAuthMode. The authMode field links
 * that combined collector to the later LiveData observers, which call handleAuthMode again
 * whenever the stored account or user state changes.
 */
package com.selvetia.app.application.splash

import android.accounts.Account
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.managers.ApkDownloadTask
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.AlertDialogs
import com.selvetia.app.utils.ScreenUtils
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.AppLogger
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.data.store.entity.GeneralConfig
import com.selvetia.melbetgh.R
import com.google.gson.Gson
import app.common.GraphicsVendor
import app.databinding.ComposeContainerBinding
import ui.datepicker.createMaterialDialog
import ui.events.EventObserver
import app.extensions2.collectLatestInActivity
import app.extensions2.showNoInternetSnackbar
import app.fenvimex.FeatureFlags
import app.wiring.ConstantFlags
import introduction.IntroductionDialogFragment
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.flags6.LocationRestrictionDialog
import app.navigation5.ActivityRouter
import app.di4.RetrofitBaseUrl.overrideBaseUrl
import app.restriction.AccessRestriction
import app.theme.applySystemBarColors
import app.util4.finishActivity
import app.util4.finishWithoutTransition
import app.di3.WebSocketClient

/**
 * Also acts as the ApkDownloadTask listener, so the download reports progress and the finished
 * file back through onProgress and onFinished.
 */
class SplashActivity : Hilt_SplashActivity(), ApkDownloadTask.DownloadListener {
    /**
     * Assigned at the end of onCreate and cleared in onDestroy, so every later use goes through a
     * safe call and does nothing once the activity is destroyed. LiveData only delivers to
     * observers once the activity is started, so observers registered in onCreate see the field
     * already set.
     */
    private var binding: ComposeContainerBinding? = null
    private val splashViewModel: SplashViewModel by viewModels()
    private val authenticationViewModel: AuthenticationViewModel by viewModels()
    /**
     * Stays null until showUpdateProgress inflates the update stub, so progress callbacks before
     * that only touch null views.
     */
    private var progressText: TextView? = null
    /**
     * Holds the last non-null login status from the combined flow. While it is still null, the
     * stored-account observer passes null to handleAuthMode, which then takes the else branch and
     * continues to home.
     */
    private var authMode: AuthMode? = null

    companion object {
        /**
         * Puts an isLoggedOut extra that isLoggedOut() reads back to decide whether sports are
         * preloaded, then calls finishActivity on the calling context.
         */
        fun start(context: Context, isLoggedOut: Boolean) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intent.putExtra("isLoggedOut", isLoggedOut)
            context.startActivity(intent)
            context.finishActivity()
        }
    }

    /**
     * Intentionally empty; the splash never changes the container's visibility.
     */
    override fun setContainerVisibility(show: Boolean, container: ViewGroup) {
    }

    /**
     * PASSWORD and BIOMETRIC open AuthenticationActivity with the given account, which may be
     * null. PASSWORD also calls continueAsGuest first when clickableFlag is set. GUEST logs out
     * before going home, and null or any other mode goes straight home. For example, a logged-in
     * user under a Login restriction arrives here as GUEST with a null account.
     */
    private fun handleAuthMode(loginStatus: AuthMode?, dialogResult: Account?) {
        when (loginStatus) {
            AuthMode.PASSWORD, AuthMode.BIOMETRIC -> {
                if (AuthMode.PASSWORD == loginStatus && ConstantFlags.clickableFlag) {
                    authenticationViewModel.continueAsGuest()
                }
                AuthenticationActivity.launchWithAccount(
                    this,
                    dialogResult
                )
            }

            AuthMode.GUEST -> {
                authenticationViewModel.logout(this)
                continueToHome()
            }

            else -> {
                continueToHome()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors()
        val binding: ComposeContainerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Clears any loading state before the observers below start reporting.
        setLoading(false)
        observeViewModels()
        AppFlyer.subscribeAppsFlayerDeepLink(intent)
        // The splash content is drawn in Compose inside the data-bound layout, while the update
        // progress views come from a separate view stub.
        binding.composeView.setContent { SplashComposables.themedLambda.invoke(currentComposer, 0) }
        this.binding = binding
    }

    override fun onDestroy() {
        // Views and the binding are released before super.onDestroy so no callback can reach them
        // afterwards.
        splashViewModel.removeObservers(this)
        progressText = null
        progressBar = null
        binding?.unbind()
        binding = null
        super.onDestroy()
    }

    /**
     * Missing URL fields become empty strings, except originUrl, campaignUrl, cuSocketUrl,
     * paymentUrl, thermsAndConditionUrl and supportPageUrl, which stay null. The method runs from
     * the stakes observer and from the second dialog action in checkAppVersion. It sets the base
     * URLs first and only then starts error observation, the bottom-nav sync and the socket
     * subscriptions.
     */
    override fun applyGeneralConfig(generalConfig: GeneralConfig) {
        config.apply {
            apiUrl = generalConfig.urls?.platformUrl ?: ""
            referer = generalConfig.urls?.origin ?: ""
            appId = "com.selvetia.melbetgh"
            // The same literal is compared with minVersion in checkAppVersion.
            versionCode = 35
            langCode = AppPreferences.languageIsoCode
            builderUrl = generalConfig.urls?.builderUrl ?: ""
            partnerId = "1004"
        }
        // The main Retrofit client takes the platform URL and the sport client takes webApiUrl; a
        // missing webApiUrl is passed as an empty string.
        overrideBaseUrl(config.apiUrl, retrofit)
        overrideBaseUrl(generalConfig.urls?.webApiUrl ?: "", sportRetrofit)
        Config.liveChat = generalConfig.liveChat
        Config.isLeagueAndEventCountdown = generalConfig.isLeagueAndEventCountdown
        Config.supportCallNumber = generalConfig.supportCallNumber
        Config.secondarySupportCallNumber =
            generalConfig.secondarySupportCallNumber
        Config.isMultiSignIn = generalConfig.isMultiSignIn
        Config.hasMyMission = generalConfig.hasMyMission
        Config.urls = Config.urls.copy(
            platformUrl = generalConfig.urls?.platformUrl ?: "",
            originUrl = generalConfig.urls?.origin,
            localSettingImageUrl = generalConfig.urls?.imageUrl ?: "",
            builderUrl = generalConfig.urls?.builderUrl ?: "",
            campaignUrl = generalConfig.urls?.campaignUrl,
            sportUrl = generalConfig.urls?.webApiUrl ?: "",
            oblaTixUrl = generalConfig.urls?.webSocketUrl ?: "",
            megaBetSocketUrl = generalConfig.urls?.megaBetSocketUrl ?: "",
            relumUrl = generalConfig.urls?.relumUrl ?: "",
            originSport = generalConfig.urls?.originSport ?: "",
            webApiUT = generalConfig.urls?.webApiUT ?: "",
            evneToUrl = generalConfig.urls?.evneToUrl ?: "",
            cuSocketUrl = generalConfig.urls?.cuSocketUrl,
            paymentUrl = generalConfig.urls?.paymentUrl,
            thermsAndConditionUrl = generalConfig.urls?.thermsAndConditionUrl,
            supportPageUrl = generalConfig.urls?.supportPageUrl,
            jackpotUrl = generalConfig.urls?.jackpotUrl ?: ""
        )
        authenticationViewModel.observeServiceErrors()
        splashViewModel.syncBottomNavItems(
            generalConfig.cdCasinoBottomNavItems
        )
        GraphicsVendor.vendor = "GHS"
        // The maintenance socket is connected only when the config provides its URL.
        generalConfig.urls?.maintenanceWssUrl?.let {
            WebSocketClient.getInstance().connect(
                it,
                "MAINTENANCE_SOCKET_KEY"
            )
        }
        splashViewModel.stopSportWorker()
        // The device country code is upper-cased with the default locale before subscribing.
        splashViewModel.subscribeOblaTix(
            ScreenUtils.getCountryIsoCode(this).uppercase(
                Locale.getDefault()
            )
        )
        splashViewModel.connectCuSocket()
        AppLogger.info("General Config Load success")
    }

    /**
     * Returns early when there is no binding or stub. Otherwise the bar starts indeterminate and
     * switches to determinate on the first positive progress value.
     */
    private fun showUpdateProgress(binding: ComposeContainerBinding?) {
        val viewStub = binding?.helperView?.viewStub ?: return
        val stub = viewStub.inflate()
        progressText =
            stub?.findViewById<TextView?>(R.id.text_progress)
                .apply {
                    this?.text = getString(R.string.text_checking_updates)
                }
        if (ConstantFlags.scrollableFlag) {
            stub?.findViewById<View?>(R.id.selvetia_logo)?.visibility =
                View.VISIBLE
        }
        progressBar = stub?.findViewById(R.id.progressBar)
        progressBar?.isIndeterminate = true
    }

    /**
     * The compose view is hidden while the dialog is shown.
     */
    private fun checkAppVersion(generalConfig: GeneralConfig) {
        binding?.composeView?.visibility = View.GONE
        AlertDialogs.showUpdateDialog(
            this,
            35 < generalConfig.minVersion,
            { dialog, _ ->
                dialog?.dismiss()
                // The first matching flag picks the update path; with neither flag set, the APK is
                // downloaded into the external cache directory.
                when {
                    ConstantFlags.animatedFlag -> openPlayStore()
                    ConstantFlags.hiddenFlag -> openHuaweiAppGallery()
                    else -> {
                        showUpdateProgress(binding)
                        // Passes this activity as the listener; the URL may be null if the config
                        // omits it.
                        ApkDownloadTask(externalCacheDir, this).execute(
                            generalConfig.urls?.apkDownloadUrl
                        )
                    }
                }
            }
        ) { dialog: DialogInterface?, _: Int ->
            AppSessionState.generalConfig = generalConfig
            // The config is saved in AppSessionState before applyGeneralConfig runs, so later
            // retries can read it back from there.
            applyGeneralConfig(generalConfig)
            dialog?.dismiss()
        }
    }

    /**
     * Queries every activity that can handle the market intent and aims the intent explicitly at
     * the one from the named package. If none is installed, it opens the web page instead.
     */
    private fun openHuaweiAppGallery() {
        val appGallery =
            Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
        val resInfos = packageManager.queryIntentActivities(appGallery, 0)
        for (it in resInfos) {
            val packageName = it.activityInfo.applicationInfo.packageName
            if ("com.huawei.appmarket" == packageName) {
                appGallery.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                appGallery.component = ComponentName(packageName, it.activityInfo.name)
                startActivity(appGallery)
                return
            }
        }
        val url = "https://appgallery.cloud.huawei.com/marketshare/app/C".toUri()
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    /**
     * Tries the market scheme first and falls back to the web store page when no app can handle
     * it.
     */
    private fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName".toUri()
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    override fun onFinished(apkFile: File?) {
        installApk(apkFile)
    }

    /**
     * A value of zero is ignored, so the bar stays indeterminate. Any positive value, for example
     * 42, makes it determinate at 42 and formats 42 into the progress text.
     */
    override fun onProgress(progress: Int) {
        progress.let { p ->
            if (p == 0) return
            if (p > 0) progressBar?.isIndeterminate = false
            progressBar?.progress = p
            progressText?.apply {
                val text = String.format(
                    Locale.getDefault(), getString(R.string.download_progress_text), p
                )
                this.text = text
            }
        }
    }

    /**
     * The MIME type comes from the file extension, and the file is shared through the FileProvider
     * authority with read and write grants.
     */
    private fun installApk(file: File?) {
        if (file == null) {
            return
        }
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        val uri = FileProvider.getUriForFile(
            this, "com.selvetia.melbetgh.provider", file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // When package installs are not allowed yet, both activities are started: the settings
        // screen ends up on top and the installer sits beneath it. The activity finishes on both
        // paths.
        if (!packageManager.canRequestPackageInstalls()) {
            val unknownSource =
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            val data = String.format("package:%s", packageName).toUri()
            unknownSource.setData(data)
            startActivities(arrayOf(intent, unknownSource))
            finish()
            return
        }
        startActivity(intent)
        finish()
    }

    private fun observeViewModels() {
        if (isLoggedOut()) {
            // Sports are preloaded only when the activity was started after a logout.
            SocketDataManager.getInstance().loadSports()
        }

        // Null configs are ignored; a non-null value must be a GeneralConfig or the cast throws.
        UiStateManager.getInstance().stakes.observe(this) { config ->
            config?.let { applyGeneralConfig(it as GeneralConfig) }
        }

        // This value goes through the update check instead of being applied directly; it is cast
        // without a null check.
        UiStateManager.getInstance().cheque.observe(this) { generalConfig ->
            checkAppVersion(generalConfig as GeneralConfig)
        }

        UiStateManager.getInstance().draveNor.observe(this) { message ->
            message?.let {
                // The snackbar action asks the view model to fetch the general config again.
                binding?.rootFrame?.showNoInternetSnackbar {
                    splashViewModel.refreshGeneralConfig()
                }
            }
        }
        observeViewModel(authenticationViewModel)
        splashViewModel.getLoading().observe(this) { loading ->
            if (loading) {
                // The retry re-syncs the bottom-nav items from the config saved in
                // AppSessionState, which may still be null.
                binding?.rootFrame?.showNoInternetSnackbar {
                    splashViewModel.syncBottomNavItems(
                        AppSessionState.generalConfig?.cdCasinoBottomNavItems
                    )
                }
            }
        }

        // The pair is emitted again whenever either source changes, but only after a service
        // status exists. Because collection uses latest, a new pair cancels handling of the
        // previous one.
        collectLatestInActivity(
            combine(
                splashViewModel.observeAuthMode(),
                authenticationViewModel.serviceStatusPublic,
            ) { a, b -> a to b }.filter { it.second != null }
        ) {
            val (loginStatus: AuthMode?, serviceStatus: AccessRestriction?) = it
            loginStatus?.let {
                authMode = loginStatus
                // A full block stops routing completely and leaves the user on the restriction
                // dialog.
                if (serviceStatus == AccessRestriction.FullBlock) {
                    LocationRestrictionDialog.showDialog(
                        supportFragmentManager,
                        serviceStatus
                    )
                    return@collectLatestInActivity
                }
                if (loginStatus.isLoggedIn()) {
                    // For example, a logged-in mode with LoginAndRegistration is routed as GUEST,
                    // which logs out and continues home.
                    if (serviceStatus in listOf(
                            AccessRestriction.Login,
                            AccessRestriction.LoginAndRegistration
                        )
                    ) {
                        handleAuthMode(AuthMode.GUEST, null)
                    } else {
                        // The result comes back through the stored-account and user-state
                        // observers below, which then call handleAuthMode.
                        authenticationViewModel.checkStoredAccounts("Splash")
                    }
                } else {
                    // Uses whatever account the LiveData holds right now, which may be null.
                    handleAuthMode(loginStatus, authenticationViewModel.getStoredAccountLiveData().value)
                }
            }
        }

        authenticationViewModel.getUserStateLiveData().observe(this) { result ->
            result?.let {
                // Re-routing on a user-state change happens only after the combined flow has set
                // authMode.
                authMode?.let {
                    handleAuthMode(authMode, authenticationViewModel.getStoredAccountLiveData().value)
                }
            }
        }

        authenticationViewModel.getStoredAccountLiveData().observe(this) { account: Account? ->
            handleAuthMode(authMode, account)
        }

        // EventObserver delivers each error only once and passes it to setAppBarListener.
        splashViewModel.errorEvents.observe(
            this,
            EventObserver<ErrorInfo> { errorWithTag -> setAppBarListener(errorWithTag) }
        )
        splashViewModel.loadingFlag.observe(this) { loginLoading ->
            if (loginLoading == true) {
                navigateToLogin()
            }
        }
        // Collects for the activity's lifetime and shows the logout dialog only when the first
        // element of the pair is true.
        lifecycleScope.launch {
            UserState.logoutUser.collect { s ->
                if (s.first == true) {
                    showLogoutDialog()
                }
            }
        }
        authenticationViewModel.getLimitsPromptLiveData().observe(this) { blocked: Boolean ->
            if (blocked) {
                showAccountBlockedDialog()
            }
        }
        observeSessionExpired()
    }

    private fun continueToHome() {
        // The preference is cleared before the dialog is dismissed, so the introduction appears at
        // most once; navigation waits for the dismiss callback.
        if (ConstantFlags.wideFlag && AppPreferences.showIntroduction) {
            showIntroductionDialog()
            AppPreferences.showIntroduction = false
            return
        }
        navigateToHome()
    }

    private fun navigateToHome() {
        // With either deep-link extra present, a rebuilt intent is forwarded; otherwise the splash
        // intent itself is passed on. The splash finishes in both cases.
        if (intent.hasExtra("deepLinkSection") || intent.hasExtra("EventId")) {
            ActivityRouter.navigateWithTermsCheck(this, buildDeepLinkIntent())
        } else {
            ActivityRouter.navigateWithTermsCheck(this, intent)
        }
        finishWithoutTransition()
    }

    private fun showIntroductionDialog() {
        val introductionDialogFragment = IntroductionDialogFragment()
        introductionDialogFragment.onDismiss = {
            navigateToHome()
            setLoading(false)
        }
        introductionDialogFragment.show(
            supportFragmentManager,
            "IntroductionDialogFragment"
        )
    }

    private fun showSessionExpiredDialog() {
        // Falls back to "OK" when the translation is empty, and resets the expired flag before
        // dismissing the dialog and navigating to login.
        createMaterialDialog(
            message = TranslationsPrefService.general.sessionExpired,
            positiveText = if (TranslationsPrefService.general.okButton.isEmpty())
                "OK"
            else
                TranslationsPrefService.general.okButton,
            cancelable = false,
            positiveButtonAction = { dialog ->
                authenticationViewModel.setSessionExpired(false)
                dialog.dismiss()
                navigateToLogin()
            }
        )
    }

    private fun showAccountBlockedDialog() {
        // Resets the limits prompt after dismissing, so the observer does not reopen the dialog
        // for the same state.
        createMaterialDialog(
            message = TranslationsPrefService.general.gameLaunchFailedAccountBlocked,
            positiveText = TranslationsPrefService.general.okButton,
            cancelable = false,
            positiveButtonAction = { dialog ->
                dialog.dismiss()
                authenticationViewModel.resetLimitsPrompt()
                navigateToLogin()
            }
        )
    }

    /**
     * Missing extras become empty strings, and the incoming notificationId is stored under the
     * NotificationId key. For example, an intent carrying only EventId=7 produces JSON with
     * EventId set to 7 and the other four keys empty.
     */
    private fun buildDeepLinkIntent(): Intent {
        return Intent().apply {
            val deepLinkData = mapOf(
                "deepLinkSection" to (intent?.getStringExtra("deepLinkSection") ?: ""),
                "deepLinkData" to (intent?.getStringExtra("deepLinkData") ?: ""),
                "NotificationId" to (intent?.getStringExtra("notificationId") ?: ""),
                "clientId" to (intent?.getStringExtra("clientId") ?: ""),
                "EventId" to (intent?.getStringExtra("EventId") ?: "")
            )
            putExtra("notificationDeeplinkData", Gson().toJson(deepLinkData))
        }
    }

    private fun isLoggedOut(): Boolean {
        return intent.getBooleanExtra("isLoggedOut", false)
    }

    /**
     * Observes and handles session state changes, including session expiration events.
     * This method should be called during activity setup to start listening for session state updates.
     */
    override fun observeSessionExpired() {
        // A dialog appears only when the value is true and the feature flag allows it.
        authenticationViewModel.getSessionExpiredLiveData().observe(this) { expired ->
            if (expired && FeatureFlags.shouldShowSessionExpired()) {
                showSessionExpiredDialog()
            }
        }
    }

    /**
     * Set only by showUpdateProgress and cleared in onDestroy, like progressText.
     */
    private var progressBar: ProgressBar? = null
}
