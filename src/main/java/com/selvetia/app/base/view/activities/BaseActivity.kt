/*
 * Base activity for the app's screens. It applies the stored language to the context and the
 * layout direction, and it watches two maintenance sources, opening the maintenance screen when
 * either reports true. It shows session-expiry dialogs. On creation it reads the stored general
 * config and, outside SplashActivity, pushes its URLs and flags into RetrofitConfig, both Retrofit
 * clients and the global Config, then starts the location-restriction checks. Info dialogs go
 * through a companion StateFlow holding a stack, so pushInfoDialog works from anywhere and each
 * collecting instance shows the stack's top.
 */
package com.selvetia.app.base.view.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.text.TextUtilsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.network2.SessionAuthenticator
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.location.LocationRestrictionViewModel
import com.selvetia.app.application.maintenance.MaintenanceActivity
import com.selvetia.app.application.splash.SplashActivity
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.DigiDefaultDialogData
import com.selvetia.app.utils.AlertDialogs.showErrorDialog
import com.selvetia.app.utils.AppLogger
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.data.store.entity.GeneralConfig
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore
import com.telbelia.dynamicsapi.data.RetrofitConfig
import api2.AccountApi
import ui.datepicker.createMaterialDialog
import ui.events.EventObserver
import app.util4.closeAllActivities
import app.extensions2.collectWhenStarted
import app.util4.finishSafely
import app.fenvimex.FeatureFlags
import app.format.ContextLocaleHelper
import app.flags6.LocationRestrictionDialog
import app.di4.RetrofitBaseUrl.overrideBaseUrl
import progress.ProgressAware
import app.api3.AccountApi as SportAccountApi
import app.restriction.AccessRestriction
import retrofit2.Retrofit
import sport.api.service.SportAuthApi
import socket.client.SocketClient
import app.theme.applySystemBarColors
import app.common.GraphicsVendor
import app.di3.WebSocketClient
import java.util.Locale
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses inherit the maintenance, locale, config and info-dialog wiring from onCreate. They
 * opt into session-expiry dialogs by calling observeSessionExpired, and into view-model events by
 * calling observeViewModel.
 */
abstract class BaseActivity : GeneralActivity(), ProgressAware {

    /**
     * A true value raises a session dialog in observeSessionExpired, which then posts false so the
     * same expiry is handled only once.
     */
    @Inject
    lateinit var sessionExpiredLiveData: MutableLiveData<Boolean>

    /**
     * Only true acts: it opens the maintenance screen, and false is ignored.
     */
    @Inject
    lateinit var maintenanceFlow: MutableStateFlow<Boolean>

    @Inject
    lateinit var cuSocketClient: SocketClient

    @Inject
    lateinit var tokenMutableLiveData: MutableLiveData<String?>

    @Inject
    lateinit var userSharedMutableObservable: MutableStateFlow<Any?>

    @Inject
    lateinit var config: RetrofitConfig

    /**
     * Its base URL is replaced in applyGeneralConfig with the platform URL from the general
     * config.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var sportDataSource: AccountApi

    @Inject
    lateinit var sportRepository: SportAccountApi

    @Inject
    lateinit var sportAuthenticator: SessionAuthenticator

    /**
     * Its base URL is replaced in applyGeneralConfig with the config's webApiUrl, or an empty
     * string when that is missing.
     */
    @Inject
    lateinit var sportRetrofit: Retrofit

    @Inject
    lateinit var sportAuthApi: SportAuthApi

    @Inject
    lateinit var generalConfigDataStore: GeneralConfigDataStore

    protected val authViewModel: AuthenticationViewModel by viewModels()
    private val locationRestrictionViewModel: LocationRestrictionViewModel by viewModels()

    /**
     * The info dialog currently shown by this instance. It is dismissed and replaced whenever a
     * new stack top arrives.
     */
    private var infoDialog: Dialog? = null


    /**
     * Non-null while a session dialog is open in this activity. It keeps repeated expiry signals
     * from stacking dialogs, and the buttons, dismissListener and onDestroy set it back to null.
     */
    private var multiSignInDialog: DialogInterface? = null

    private fun openMaintenanceActivity(
        isMaintenance: Boolean, imageUrl: String? = null,
    ) {
        // Leaving maintenance (false) does nothing here. It neither closes the maintenance screen
        // nor navigates back.
        if (isMaintenance) {
            MaintenanceActivity.start(this, imageUrl)
            finishSafely()
        }
    }

    private fun resetSessionState() {
        // Clears the pending confirmation, the token and the shared user. The user is cleared
        // inside lifecycleScope because emit is a suspend call.
        UiStateManager.getInstance().confirm.value = null
        tokenMutableLiveData.value = null
        lifecycleScope.launch { userSharedMutableObservable.emit(null) }
    }

    /**
     * Synchronized on this activity instance, so two calls on the same activity cannot interleave
     * the dismiss-and-replace of infoDialog.
     */
    @Synchronized
    private fun showInfoDialog(infoMessageData: DigiDefaultDialogData) {
        infoDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            infoDialog = null
        }
        infoDialog = showErrorDialog(infoMessageData)
        // The dialog is still built for a destroyed or finishing activity but is not shown, since
        // showing a window for a dead activity fails.
        if (!(this.isDestroyed || this.isFinishing)) {
            infoDialog?.show()
        }
    }

    override fun disconnectSockets() {
        SocketDataManager.getInstance().disconnectSocket()
    }

    fun handleAction(actionId: Int): Boolean {
        return false
    }

    protected fun showQuitAppDialog() {
        // Cancelable. Yes finishes only this activity, and Cancel just dismisses.
        createMaterialDialog(
            message = TranslationsPrefService.sportTranslations.quitAppDialogTitle,
            positiveText = TranslationsPrefService.general.yesButton,
            negativeText = TranslationsPrefService.general.cancelButton,
            cancelable = true,
            positiveButtonAction = {
                finishSafely()
            },
            negativeButtonAction = {
                it.dismiss()
            })
    }

    /** The logout's dialog, the splash's and then the landing's: its OK logs out and opens the login. */
    protected fun showLogoutDialog() {
        // Not cancelable, so OK is the only way out. The login screen is launched before
        // UserState.logoutUser(null) runs.
        createMaterialDialog(
            message = TranslationsPrefService.account.logoutHint,
            positiveText = TranslationsPrefService.general.okButton,
            cancelable = false,
            positiveButtonAction = { dialog ->
                dialog.dismiss()
                navigateToLogin()
                UserState.logoutUser(null)
            }
        )
    }

    protected fun navigateToLogin() {
        // Logs out through the view model first, then opens AuthenticationActivity with keepState
        // = false.
        authViewModel.logout(this)

        AuthenticationActivity.launchLogout(
            context = this,
            keepState = false
        )
    }

    protected fun observeViewModel(vm: BaseViewModel) {
        vm.apply {
            // Errors are wrapped in EventObserver and passed to setAppBarListener. A null
            // failureFlag counts as not loading.
            errorEvents.observe(this@BaseActivity, EventObserver(::setAppBarListener))
            failureFlag.observe(this@BaseActivity) { this@BaseActivity.setLoading(it == true) }
            codeEvents.observe(this@BaseActivity) { handleAction(it as Int) }
        }
    }

    /**
     * Open so subclasses can replace the dialogs. The observer is tied to this activity and
     * removed in onPause, so expiry is only reacted to after this is called again.
     */
    protected open fun observeSessionExpired() {
        sessionExpiredLiveData.observe(this) { hasExpired ->
            if (hasExpired && FeatureFlags.shouldShowSessionExpired()) {
                // Multi sign-in: one OK button that logs the user out with true. Otherwise the
                // "another device" dialog offers to continue here or close.
                if (Config.isMultiSignIn) {
                    if (multiSignInDialog == null) {
                        multiSignInDialog = createMaterialDialog(
                            message = TranslationsPrefService.general.sessionExpired,
                            cancelable = false,
                            positiveButtonAction = {
                                it.dismiss()
                                multiSignInDialog = null
                                UserState.logoutUser(true)
                            },
                            dismissListener = {
                                multiSignInDialog = null
                            }
                        )
                    }
                } else {
                    if (multiSignInDialog == null)
                        multiSignInDialog = createMaterialDialog(
                            title = TranslationsPrefService.general.anotherDevicePopUpTitle,
                            message = TranslationsPrefService.general.anotherDevicePopUpText,
                            positiveText = TranslationsPrefService.general.continueOnThisDeviceButton,
                            negativeText = TranslationsPrefService.general.closeButton,
                            cancelable = false,
                            positiveButtonAction = {
                                it.dismiss()
                                multiSignInDialog = null
                                if (FeatureFlags.isFenviMexEnabled()) {
                                    // With the FenviMex flag, stored accounts are checked. Without
                                    // it, session state is reset and the splash is restarted with
                                    // true.
                                    authViewModel.checkStoredAccounts("Base")
                                } else {
                                    resetSessionState()
                                    SplashActivity.start(this, true)
                                }
                            },
                            negativeButtonAction = {
                                if (!FeatureFlags.isFenviMexEnabled()) {
                                    // Closing logs out through the view model only when the
                                    // FenviMex flag is off. Every activity is then closed in
                                    // either case.
                                    authViewModel.logout(this)
                                }
                                it.dismiss()
                                multiSignInDialog = null
                                closeAllActivities()
                            },
                            dismissListener = {
                                multiSignInDialog = null
                            }
                        )
                }

                // Resets the flag asynchronously. The resulting false fails the hasExpired check,
                // so no second dialog is raised.
                sessionExpiredLiveData.postValue(false)
            }
        }
    }

    /**
     * Wraps the base context with the stored language code so resources resolve in that language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            ContextLocaleHelper.wrapContext(
                base,
                AppPreferences.languageIsoCode
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Derives the direction from the same stored language. For example, "ar" gives a
        // right-to-left layout and "en" gives left-to-right.
        val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(
            Locale(AppPreferences.languageIsoCode)
        )
        window.decorView.layoutDirection = layoutDirection
        observeMaintenanceAndSocketState()

        lifecycleScope.launch {
            // With no stored config nothing is applied, and location restriction is never
            // observed. The splash applies only the config that the start fetches, once its
            // version check lets it through, so a stored one doesn't hand over past the update.
            generalConfigDataStore.getConfig()?.takeIf { this@BaseActivity !is SplashActivity }?.let { generalConfig ->
                applyGeneralConfig(generalConfig)
                // Restriction checks start only after the config has been applied, and only in
                // this branch.
                observeLocationRestriction()
            }
        }

        // Each emission is the whole stack. An empty stack is normalized to null, and a non-empty
        // one shows its top without removing it.
        collectWhenStarted(dialogQueue) { stack ->
            if (stack.isNullOrEmpty()) {
                dialogQueue.emit(null)
            } else {
                showInfoDialog(stack.peek())
            }
        }
    }

    private fun observeMaintenanceAndSocketState() {
        collectWhenStarted(maintenanceFlow) { isMaintenance ->
            openMaintenanceActivity(isMaintenance)
        }

        // Socket maintenance events can carry an image URL. A null event counts as inactive and so
        // does nothing.
        collectWhenStarted(cuSocketClient.getMaintenanceEvents()) { data ->
            val isActive = data?.isActive ?: false
            val imageUrl = data?.imageUrl
            openMaintenanceActivity(isActive, imageUrl)
        }
    }

    private fun observeLocationRestriction() {
        // Each true value shows the full-block dialog. False neither shows nor dismisses anything.
        collectWhenStarted(locationRestrictionViewModel.restrictedFlow) { isRestricted ->
            if (isRestricted) {
                LocationRestrictionDialog.showDialog(
                    fragmentManager = supportFragmentManager,
                    appRestrictionType = AccessRestriction.FullBlock,
                )
            }
        }
        // Triggered after the collector is registered.
        locationRestrictionViewModel.loadRestrictions()
    }

    override fun onDestroy() {
        // Dismissing here keeps a session dialog from outliving its window. It also clears the
        // guard.
        multiSignInDialog?.dismiss()
        multiSignInDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Removes every observer this activity holds on sessionExpiredLiveData, so a paused screen
        // raises no session dialog.
        sessionExpiredLiveData.removeObservers(this)
    }

    protected open fun applyGeneralConfig(generalConfig: GeneralConfig) {
        // Missing URLs become empty strings. config.apiUrl must be set before overrideBaseUrl
        // reads it below.
        config.apiUrl = generalConfig.urls?.platformUrl.orEmpty()
        config.referer = generalConfig.urls?.origin.orEmpty()
        config.appId = "YOUR_APP_ID"
        config.versionCode = 35
        config.langCode = AppPreferences.languageIsoCode
        config.builderUrl = generalConfig.urls?.builderUrl.orEmpty()
        config.partnerId = "1004"
        overrideBaseUrl(config.apiUrl, retrofit)
        overrideBaseUrl(generalConfig.urls?.webApiUrl.orEmpty(), sportRetrofit)
        sportAuthenticator.setInProgress(WebSocketClient.getInstance().observeMessage as LiveData<Boolean>)

        // Only the listed fields and URLs change. urls.copy keeps every other field of the
        // existing urls.
        Config.apply {
            liveChat = generalConfig.liveChat
            isLeagueAndEventCountdown = generalConfig.isLeagueAndEventCountdown
            supportCallNumber = generalConfig.supportCallNumber
            secondarySupportCallNumber = generalConfig.secondarySupportCallNumber
            isMultiSignIn = generalConfig.isMultiSignIn
            allowedCountries = generalConfig.allowedCountries
            restrictedCountries = generalConfig.restrictedCountries
            cdCasinoBottomNavItems = generalConfig.cdCasinoBottomNavItems

            // Fields without orEmpty stay null when the config lacks them, while the rest become
            // empty strings.
            urls = urls.copy(
                platformUrl = generalConfig.urls?.platformUrl.orEmpty(),
                originUrl = generalConfig.urls?.origin,
                localSettingImageUrl = generalConfig.urls?.imageUrl.orEmpty(),
                builderUrl = generalConfig.urls?.builderUrl.orEmpty(),
                campaignUrl = generalConfig.urls?.campaignUrl,
                sportUrl = generalConfig.urls?.webApiUrl.orEmpty(),
                megaBetSocketUrl = generalConfig.urls?.megaBetSocketUrl.orEmpty(),
                relumUrl = generalConfig.urls?.relumUrl.orEmpty(),
                originSport = generalConfig.urls?.originSport.orEmpty(),
                webApiUT = generalConfig.urls?.webApiUT.orEmpty(),
                evneToUrl = generalConfig.urls?.evneToUrl.orEmpty(),
                cuSocketUrl = generalConfig.urls?.cuSocketUrl,
                paymentUrl = generalConfig.urls?.paymentUrl,
                thermsAndConditionUrl = generalConfig.urls?.thermsAndConditionUrl,
                supportPageUrl = generalConfig.urls?.supportPageUrl,
                jackpotUrl = generalConfig.urls?.jackpotUrl.orEmpty()
            )
        }

        GraphicsVendor.vendor = "GHS"

        // The maintenance socket connects only when the config has maintenanceWssUrl. This runs on
        // every onCreate that applies a stored config.
        generalConfig.urls?.maintenanceWssUrl?.let { url ->
            WebSocketClient.getInstance().connect(url, "YOUR_MAINTENANCE_CHANNEL_ID")
        }
        AppLogger.info("General Config Load success")
    }

    companion object {
        // Pending info dialogs; the top of the stack is the one shown
        private val dialogQueue = MutableStateFlow<Stack<DigiDefaultDialogData>?>(null)

        fun pushInfoDialog(infoMessageData: DigiDefaultDialogData) {
            // Copies the current stack, or a new one when null, before pushing. The emitted stack
            // is then never mutated in place, and the new value differs by one element, so the
            // StateFlow emits it.
            val dialogStack = (dialogQueue.value ?: Stack<DigiDefaultDialogData>()).clone() as Stack<DigiDefaultDialogData>
            dialogStack.push(infoMessageData)
            dialogQueue.value = dialogStack
        }
    }
}
