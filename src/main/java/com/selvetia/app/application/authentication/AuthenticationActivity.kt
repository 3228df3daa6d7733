/*
 * Hosts the sign-in flow. It reads the launching intent's extras and feature flags, and from them
 * puts one of several login fragments into the single container. The companion's launch methods
 * build those intents, setting the task flags and extras. onCreate copies the extras into fields,
 * runs any logout request, clears the user state and then calls processIntent. processIntent
 * chooses the registration, account or general auth screen, and the account and auth screens can
 * switch to a web login fragment. A session-expired observer shows a blocking dialog that logs out
 * and relaunches this activity with a fresh task.
 */
package com.selvetia.app.application.authentication

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.biometric.BiometricAuthenticator
import bonus.BonusPageSource
import com.selvetia.app.base.view.activities.ActivityViewController
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.data.store.SettingsDataStore
import com.selvetia.melbetgh.R
import app.wiring.ConstantFlags
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TwoFrameBinding
import ui.datepicker.createMaterialDialog
import app.util4.finishSafely
import app.util4.isTiramisuOrHigher
import app.util4.setStatusBarColor
import home.HomeActivity
import app.itsme.RegistrationItsMeFragment
import javax.inject.Inject
import app.navigation3.LinkType
import app.fenvimex.FeatureFlags
import app.fenvimex.FenviMexFragment
import app.fenvimex.SignInFragment
import app.theme.ThemeWrapper
import app.webview.AuthWebFragment

@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity(), ActivityViewController {

    // UI bindings
    private var binding: TwoFrameBinding? = null

    @Inject
    lateinit var settingsDataStore: SettingsDataStore

    // Intent params
    private var authDialogType: Int = 0

    @Inject
    lateinit var biometricManager: BiometricAuthenticator

    /**
     * Passed to SignInFragment. Only launchKeepingPrevious sets the extra to true.
     */
    private var keepPreviousActivity = false
    /**
     * When true, setResultIfRequired reports RESULT_OK on back press and again on destroy.
     */
    private var closeWithResult = false

    private val viewModel: AuthenticationViewModel by viewModels()

    /**
     * Indexes AuthenticationScreen.entries by the ordinal that the launchers store, and defaults
     * to Login when the extra is absent.
     */
    private var sectionId = AuthenticationScreen.Login

    private fun processIntent(
    ) {
        // When the activity is already finishing, the account extra is ignored, so the account
        // branch below cannot run.
        val accountKey: Account? = if (!isFinishing) {
            intent?.let {
                // On Tiramisu and higher the typed getParcelableExtra overload is used; older
                // releases fall back to the untyped generic form.
                if (isTiramisuOrHigher()) {
                    it.getParcelableExtra(ACCOUNT_KEY, Account::class.java)
                } else {
                    it.getParcelableExtra<Account>(ACCOUNT_KEY)
                }
            }
        } else {
            null
        }

        val itsMeAction = LinkType.findByAlias(intent.getStringExtra(KEY_ITS_ME_ACTION))

        // The order of branches sets priority: an ItsMe registration alias wins over an account,
        // and everything else falls through to the general auth screen.
        when {
            itsMeAction == LinkType.ItsMeRegistration -> showRegistrationFragment()

            // The comparison is with true, so a null flag result counts as disabled. Example: a
            // non-null account with the flag at null goes to showAuthFragment.
            accountKey != null &&
                    FeatureFlags.isAccountLoginEnabled() == true -> showAccountFragment(accountKey)

            else -> showAuthFragment()
        }
    }

    private fun canUseBiometric(): Boolean {
        // Either a biometric check or a device credential counts as usable.
        return biometricManager.canAuthenticate() || biometricManager.isDeviceCredentialAllowed()
    }

    private fun showAccountFragment(account: Account) {
        // Only third-partner builds can take the web route, and only when biometrics can't be used
        // or the biometric flag is explicitly false; a null flag keeps the native account
        // fragment.
        if (BuildConfigApp.IS_THIRD_PARTNER &&
            (canUseBiometric().not() ||
                    FeatureFlags.isBiometricLoginEnabled() == false)
        ) {
            val title = TranslationsPrefService.sportTranslations.jalvedorLogin
            val redirectRules =
                AuthWebFragment.newInstanceWithRules(
                    title = title,
                    redirectRules = R.string.third_partner_login_url,
                    screenName = intent.extras?.getString(EXTRAS_SCREEN_NAME)
                )
            // The view model is prepared before the web fragment replaces the container.
            viewModel.prepareBriraVexLogin()
            FragmentNavigator.replaceFragment(
                fragment = redirectRules,
                supportFragmentManager = supportFragmentManager,
                container = R.id.container_login,
                false,
                0
            )
            // Returning here stops the native account fragment from also being placed in the
            // container.
            return
        }
        FragmentNavigator.replaceFragment(
            fragment = FenviMexFragment.create(account) {
                // The fragment's callback pops the back stack immediately and then shows the
                // general auth fragment in its place.
                supportFragmentManager.popBackStackImmediate()
                showAuthFragment()
            },
            supportFragmentManager = supportFragmentManager,
            container = R.id.container_login,
            false,
            0
        )
    }

    private fun showAuthFragment() {
        // When this flag is set, the web fragment is added rather than replaced, and only Register
        // selects the registration URL; Login and every other section use the login URL.
        if (ConstantFlags.clickableFlag) {
            val redirectId =
                if (sectionId == AuthenticationScreen.Register) R.string.third_partner_reg_url else R.string.third_partner_login_url
            val title = TranslationsPrefService.sportTranslations.jalvedorLogin
            FragmentNavigator.addFragment(
                fragment = AuthWebFragment.newInstanceWithRules(
                    title = title,
                    redirectRules = redirectId,
                    screenName = intent.extras?.getString(EXTRAS_SCREEN_NAME)
                ),
                supportFragmentManager = supportFragmentManager,
                container = R.id.container_login,
                false
            )
        } else {
            // Native path: SignInFragment gets the section, the keepPreviousActivity flag, any
            // prefilled credentials and the screen name.
            FragmentNavigator.replaceFragment(
                fragment = SignInFragment.newInstance(
                    sectionId,
                    keepPreviousActivity,
                    loginData = if (!isFinishing) {
                        // Credentials come from LOGIN_DATA, which launchWithCredentials writes;
                        // when the activity is finishing, null is passed instead.
                        intent?.let {
                            if (isTiramisuOrHigher()) {
                                it.getParcelableExtra(LOGIN_DATA, UserCredentialData::class.java)
                            } else {
                                it.getParcelableExtra<UserCredentialData>(LOGIN_DATA)
                            }
                        }
                    } else null,
                    screenName = intent.extras?.getString(EXTRAS_SCREEN_NAME)
                ),
                supportFragmentManager = supportFragmentManager,
                container = R.id.container_login,
                false,
                0
            )

            // Checked after the fragment transaction has been issued, so the dialog step comes
            // after the sign-in screen.
            if (authDialogType == 1)
                showAuthDialog()
        }
    }

    private fun showRegistrationFragment() {
        val registrationFragment = RegistrationItsMeFragment.newInstance()
        FragmentNavigator.replaceFragment(
            fragment = registrationFragment,
            supportFragmentManager = supportFragmentManager,
            container = R.id.container_login,
            false,
            0
        )
    }

    private fun setResultIfRequired() {
        if (closeWithResult) {
            // The result carries an empty Intent; callers get only the OK code.
            setResult(Activity.RESULT_OK, Intent())
        }
    }

    private fun showSessionExpiredDialog(

    ) {
        // The dialog can't be cancelled, so the positive button is the only way out of it.
        this.createMaterialDialog(
            message = TranslationsPrefService.general.sessionExpired,
            positiveText = TranslationsPrefService.sportTranslations.draveNorSearchBtnOk,
            cancelable = false,
            positiveButtonAction = { dialog ->
                viewModel.setSessionExpired(
                    false
                )
                restartAuthentication()

                dialog.dismiss()
            }
        )
    }

    private fun restartAuthentication() {
        // Logs out first, then relaunches without keeping state. The new instance clears the task
        // and carries LOGOUT=true, so its onCreate runs logout once more through
        // handleLogoutExtra.
        viewModel.logout(this)
        launchLogout(
            context = this,
            keepState = false
        )
    }

    private fun showAuthDialog() {
        // Intentionally empty.
    }

    private fun handleLogoutExtra() {
        // A missing extra reads as false, so only launchers that put LOGOUT=true trigger a logout
        // here.
        val isLogout = intent.getBooleanExtra(LOGOUT, false)
        if (isLogout) {
            viewModel.logout(
                context = this
            )
        }
    }

    override fun observeSessionExpired() {
        // The dialog is shown only when the emitted value is true and the user-state live data
        // already holds a value.
        viewModel.getSessionExpiredLiveData().observe(this) { loggedIn ->
            if (loggedIn && viewModel.getUserStateLiveData().value != null) {
                showSessionExpiredDialog()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Every activity result, whatever its code, triggers setLoading(false) after super
        // passes the result on.
        setLoading(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a non-blank ItsMe action triggers re-routing. Note that processIntent reads the
        // activity's intent property rather than this parameter.
        intent.getStringExtra(KEY_ITS_ME_ACTION)?.let {
            if (it.isNotBlank()) processIntent()
        }
    }

    override fun onBackPressed() {
        // As the task root there is nothing to return to, so HomeActivity is started before
        // finishing.
        if (isTaskRoot) {
            HomeActivity.start(
                context = this
            )
            finishSafely()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Pops one fragment level and keeps the activity open; no result is set on this path.
            supportFragmentManager.popBackStackImmediate()
        } else {
            // The result is set before finishing so the caller can receive it.
            setResultIfRequired()
            finishSafely()
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )
        // The status bar is coloured before the content view is set.
        setStatusBarColor(
            color = BonusPageSource.statusBarColor(),
            isDarkMode = ThemeWrapper.isDarkMode
        )

        // Observers are registered before the intent is handled, so a session expiry emitted early
        // is still caught.
        observeViewModel(viewModel)

        observeSessionExpired()

        intent?.also {
            // Extras are read only on first creation. After recreation, these four fields keep
            // their declared defaults: Login, false, 0, false.
            if (savedInstanceState == null) {
                // An ordinal outside the enum's range would throw an index error here.
                sectionId =
                    AuthenticationScreen.entries[it.getIntExtra(
                        AUTH_SCREEN_IDENTIFIER,
                        AuthenticationScreen.Login.ordinal
                    )]
                keepPreviousActivity = it.getBooleanExtra(KEEP_PREVIOUS_ACTIVITY, false)
                authDialogType = it.getIntExtra(AUTH_DIALOG_TYPE, 0)
                closeWithResult = it.getBooleanExtra(CLOSE_WITH_RESULT, false)
            }
        }

        binding = DataBindingUtil.setContentView<TwoFrameBinding>(this, R.layout.activity_authentication)

        // Logout runs before processIntent, so the chosen fragment starts from a logged-out view
        // model.
        handleLogoutExtra()
        registerKeyboardObserver()

        // Runs on every creation, whatever the extras say.
        UserState.logoutUser(null)

        // Must come after the fields are filled, because showAuthFragment reads sectionId and
        // keepPreviousActivity.
        processIntent()
    }

    override fun onDestroy() {
        // Observers are removed and the binding is released before the result is set and super
        // runs.
        viewModel.removeObservers(this)
        binding?.unbind()
        binding = null
        // This can repeat the result already set by onBackPressed; it is the same OK result with
        // an empty Intent.
        setResultIfRequired()
        super.onDestroy()
    }

    companion object {
        /**
         * Public keys let other code build or read the same extras; the private ones are written
         * only by the launchers below.
         */
        const val LOGIN_DATA = "loginData"

        private const val AUTH_SCREEN_IDENTIFIER = "authSectionIdKey"
        private const val LOGOUT = "logout"
        private const val KEEP_PREVIOUS_ACTIVITY = "keep_previous_activity"
        private const val CLOSE_WITH_RESULT = "close_with_result"
        const val ACCOUNT_KEY: String = "accountKey"
        const val EXTRAS_SCREEN_NAME: String = "screenName"
        private const val AUTH_DIALOG_TYPE = "auth_dialog"

        const val KEY_ITS_ME_CODE: String = "its_me_code"
        const val KEY_ITS_ME_ACTION: String = "its_me_action"

        @JvmStatic
        fun launch(context: Context) = launchWithScreen(
            context = context
        )

        @JvmStatic
        fun launchKeepingState(context: Context, keepState: Boolean) =
            launchWithScreen(
                context = context,
                keepState = keepState
            )

        @JvmStatic
        fun launchSection(
            context: Context,
            sectionId: AuthenticationScreen,
            keepState: Boolean
        ): Unit = launchSectionWithScreen(
            context = context,
            sectionId = sectionId,
            keepState = keepState
        )

        @JvmStatic
        fun launchWithLogout(
            context: Context,
            sectionId: AuthenticationScreen,
            keepState: Boolean,
            logout: Boolean,
            screenName: String?
        ): Unit = context.startActivity(
            Intent(
                context,
                AuthenticationActivity::class.java
            ).also {
                // Without keepState, NEW_TASK together with CLEAR_TASK removes the activities
                // below, so isTaskRoot becomes true in onBackPressed.
                if (!keepState) {
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                it.putExtra(AUTH_SCREEN_IDENTIFIER, sectionId.ordinal)
                it.putExtra(EXTRAS_SCREEN_NAME, screenName)
                it.putExtra(LOGOUT, logout)
            }
        )

        @JvmStatic
        fun launchKeepingPrevious(
            context: Context,
            sectionId: AuthenticationScreen,
            keepState: Boolean
        ): Unit = context.startActivity(
            Intent(
                context,
                AuthenticationActivity::class.java
            ).also {
                if (!keepState) {
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                it.putExtra(AUTH_SCREEN_IDENTIFIER, sectionId.ordinal)
                it.putExtra(LOGOUT, false)
                it.putExtra(KEEP_PREVIOUS_ACTIVITY, true)
            }
        )

        /**
         * Stores no section or logout extra, so onCreate falls back to Login and skips logout.
         */
        fun launchWithScreen(
            context: Context,
            keepState: Boolean = false,
            screenName: String? = null
        ) = context.startActivity(Intent(context, AuthenticationActivity::class.java).also {
            it.addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            if (!keepState) {
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }

            it.putExtra(EXTRAS_SCREEN_NAME, screenName)

        })

        /**
         * Always clears the task; SINGLE_TOP lets an existing top instance take the intent through
         * onNewIntent. The action is stored by alias for LinkType.findByAlias.
         */
        fun launchItsMe(
            context: Context,
            code: String,
            actionType: LinkType,
            screenName: String?
        ) = context.startActivity(
            Intent(context, AuthenticationActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                it.putExtra(EXTRAS_SCREEN_NAME, screenName)
                it.putExtra(KEY_ITS_ME_CODE, code)
                it.putExtra(KEY_ITS_ME_ACTION, actionType.alias)
            }
        )

        /**
         * Every section launch through here requests a logout in the new instance.
         */
        fun launchSectionWithScreen(
            context: Context,
            sectionId: AuthenticationScreen = AuthenticationScreen.Login,
            keepState: Boolean = false,
            screenName: String? = null
        ): Unit = launchWithLogout(
            context = context,
            sectionId = sectionId,
            keepState = keepState,
            logout = true,
            screenName = screenName
        )

        /**
         * Always clears the task. A null account leads processIntent to the general auth screen.
         */
        fun launchWithAccount(
            context: Context,
            account: Account?
        ) = context.startActivity(
            Intent(context, AuthenticationActivity::class.java).also {
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                it.putExtra(ACCOUNT_KEY, account)
            }
        )

        fun launchLogout(
            context: Context,
            keepState: Boolean,
            screenName: String? = null
        ) = context.startActivity(
            Intent(context, AuthenticationActivity::class.java).also {
                if (!keepState) {
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                it.putExtra(LOGOUT, true)
                it.putExtra(EXTRAS_SCREEN_NAME, screenName)
            }
        )

        /**
         * Always clears the task. The credentials reach SignInFragment only on the non-web path of
         * showAuthFragment.
         */
        fun launchWithCredentials(
            context: Context,
            data: UserCredentialData?
        ) {
            context.startActivity(
                Intent(context, AuthenticationActivity::class.java).also {
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                    it.putExtra(LOGIN_DATA, data)
                }
            )
        }
    }
}
