/*
 * Shows a quick sign-in screen for one Android account that is passed in through the fragment
 * arguments. Factory.create sets those arguments and the back callback. onStart then reads the
 * account into accountState and may open the biometric prompt. renderContent shows a two-factor
 * sheet or the password form, depending on what the authentication view model emits, and login
 * calls go back into that view model. Once the user state becomes non-null, onViewCreated sends
 * the app to the start page and finishes the host activity.
 */
package app.fenvimex

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.authentication.signin.SignInBaseFragment
import com.selvetia.app.application.authentication.signin.SignInFormViewModel
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.biometric.AuthCallback
import app.biometric.BiometricAuthenticator
import app.biometric.BiometricType
import app.biometric.FingerprintState
import dagger.hilt.android.AndroidEntryPoint
import app.extensions2.collectLatestInFragment
import app.forgotpassword.ui.ForgotPasswordFragment
import app.icons4.getPasswordIcon
import app.icons4.getPatternIcon
import androidx.compose.material.icons.Icons
import javax.inject.Inject
import app.navigation5.ActivityRouter
import verification.verificationSheet
import signinscreen.NewQuickSignInScreen
import app.ui.loading.LoadingLayout
import app.util4.finishSafely
import app.wiring.ConstantFlags
import app.webview.AuthWebFragment
import info.InfoBottomSheetDialog
import app.consent2.AppDialogManager
import ui.events.EventObserver
import com.selvetia.app.utils.ErrorInfo

@AndroidEntryPoint
class FenviMexFragment : SignInBaseFragment() {

    /**
     * Both view models come from the fragment-scoped viewModels() delegate, so they belong to this
     * fragment instance rather than to the activity.
     */
    private val authViewModel: AuthenticationViewModel by viewModels()
    private val signInViewModel: SignInFormViewModel by viewModels()

    /**
     * Compose state, null until onStart copies the account in; while it is null, the password
     * login and the biometric button do nothing.
     */
    private val accountState: MutableState<Account?> = mutableStateOf(null)

    /**
     * A getter rather than a stored value, so each recomposition reads the current type from the
     * injected authenticator.
     */
    private val biometricType: BiometricType
        get() = biometricManager.type

    /**
     * Set only by Factory.create and never written to the arguments, so a fragment the system
     * recreates with the no-arg constructor has a null callback, and the stored-account collector
     * then does nothing.
     */
    private var onBack: (() -> Unit)? = null

    @Inject
    lateinit var biometricManager: BiometricAuthenticator

    /**
     * Runs on every creation of the fragment, including re-creation after a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authViewModel.clearCdAccessToken()
    }

    private fun isBiometricAvailable(): Boolean {
        return biometricManager.canAuthenticate()
    }

    override fun onDestroy() {
        // Drops the caller's lambda so whatever it captured is not held past destroy.
        onBack = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // API 33 and later use the typed getParcelable; older versions fall back to the deprecated
        // untyped overload, which reads the same "accountKey" entry.
        val account = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelable("accountKey", Account::class.java)
            }

            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Account>("accountKey")
            }
        }

        // Because this runs in onStart, the prompt is started again each time the fragment returns
        // to the started state, not only on first display; a missing account skips it and leaves
        // the state null.
        account?.let(::startBiometricAuth)
        accountState.value = account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so initialize runs again when the view is rebuilt.
        signInViewModel.initialize()

        // Any non-null user state counts as a finished sign-in: the start page is launched and the
        // host activity is closed.
        authViewModel.getUserStateLiveData().observe(viewLifecycleOwner) { authResult ->
            if (authResult != null) {
                ActivityRouter.navigateToStartPage(view.context)
                activity?.finishSafely()
            }
        }

        // After the dialog is shown, the error is posted back as null so the same error is not
        // shown again.
        authViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver<ErrorInfo> { error ->
            AppDialogManager.showErrorDialog(error.key)
            authViewModel.postError(null)
        })

        // Back signs in with the stored account's token and removes the account; once it is gone
        // the full sign-in form takes over.
        collectLatestInFragment(authViewModel.getStoredAccountLiveData().asFlow()) {
            // LiveData.asFlow first emits the current value if one is set, so onBack can run as
            // soon as collection starts, not only after a back press.
            onBack?.invoke()
        }
    }

    @Composable
    override fun renderContent() {
        // The pattern icon is used when the device lock is a PIN or password; every other
        // biometric type gets the password icon.
        val loginSignupIcon = if (biometricType == BiometricType.PinOrPassLock) {
            Icons.Filled.getPatternIcon()
        } else {
            Icons.Filled.getPasswordIcon()
        }

        // The LiveData flag starts as false; because the observed value is nullable, the form
        // below compares it with == true.
        val progressState by authViewModel.loadingFlag.observeAsState(false)
        val successResult by authViewModel.getTwoFactorUserFlow().collectAsStateWithLifecycle()
        val pendingCredentials by authViewModel.getPendingCredentialsFlow().collectAsStateWithLifecycle()
        val navigationEvent by authViewModel.getTwoFactorVerificationRequiredFlow().collectAsStateWithLifecycle()

        val keyboardController = LocalSoftwareKeyboardController.current

        // Branches are checked in order, so a two-factor user wins over pending credentials; for
        // example, if both are non-null, only the first sheet is shown and the password form is
        // hidden.
        when {
            successResult != null -> {
                // Done checks the entered code against the two-factor user captured here;
                // dismissing or restarting logs out.
                verificationSheet(
                    doneButtonText = TranslationsPrefService.login.donetButton,
                    onDismissRequest = { authViewModel.logout() },
                    isLoading = true,
                    navigationEvent = navigationEvent,
                    onRestartClick = { authViewModel.logout() },
                    onCodeEntered = authViewModel::onTwoFactorCodeEntered,
                    onDoneClick = {
                        authViewModel.verifyTwoFactorCode(it, successResult!!)
                    }
                )
            }

            // Here Done repeats the original login with the saved login, password and dormant
            // code, adding the entered code as the two-factor code.
            pendingCredentials != null -> {
                verificationSheet(
                    doneButtonText = TranslationsPrefService.login.donetButton,
                    onDismissRequest = { authViewModel.logout() },
                    isLoading = true,
                    navigationEvent = navigationEvent,
                    onRestartClick = { authViewModel.logout() },
                    onCodeEntered = authViewModel::onTwoFactorCodeEntered,
                    onDoneClick = {
                        pendingCredentials?.let { credentials ->
                            authViewModel.login(
                                login = credentials.login,
                                password = credentials.password,
                                referringSection = "Quick sign in",
                                dormantCode = credentials.dormantCode,
                                twoFactorCode = it
                            )
                        }
                    }
                )
            }

            else -> {
                // The spinner shows while either the form view model or the authentication flag
                // reports loading.
                val isLoading = signInViewModel.isLoadingState || progressState == true

                LoadingLayout(
                    modifier = Modifier.fillMaxSize(),
                    isLoading = isLoading,
                ) {

                    // uiItems starts from an empty list until the flow emits. Password login uses
                    // the account name as the login, so it does nothing until accountState holds
                    // an account.
                    NewQuickSignInScreen(
                        uiItems = signInViewModel.uiItemsFlow
                            .collectAsStateWithLifecycle(emptyList()).value,
                        showBiometricButton = isBiometricAvailable() && FeatureFlags.isBiometricLoginEnabled(),
                        biometricButtonText = TranslationsPrefService.account.loginWithBiometrics,
                        modifier = Modifier.fillMaxSize(),
                        biometricIcon = loginSignupIcon,
                        onBiometricClick = { accountState.value?.let { startBiometricAuth(it) } },
                        onForgotPasswordClick = {
                            if (ConstantFlags.clickableFlag) {
                                // With the flag on, forgot-password opens a web page from a string
                                // resource; otherwise the native screen is used. Both are added on
                                // top in container_login.
                                FragmentNavigator.addFragment(
                                    fragment =  AuthWebFragment.newInstance(getString(R.string.third_partner_forgot_password)),
                                    supportFragmentManager = requireActivity().supportFragmentManager,
                                    container = R.id.container_login,
                                    add = true
                                )
                            } else {
                                FragmentNavigator.addFragment(
                                    fragment = ForgotPasswordFragment(),
                                    supportFragmentManager = requireActivity().supportFragmentManager,
                                    container = R.id.container_login,
                                    add = true,
                                )
                            }
                        },
                        onQuestionClick = {
                            keyboardController?.hide()
                            InfoBottomSheetDialog.show(requireActivity().supportFragmentManager)
                        },
                        onLoginClick = { password ->
                            keyboardController?.hide()
                            accountState.value?.name?.let { userName ->
                                authViewModel.login(
                                    login = userName,
                                    password = password,
                                    referringSection = "Quick sign in",
                                )
                            }
                        },
                        onBackClick = {
                            if (isAdded) {
                                // The isAdded check guards requireContext, which throws once the
                                // fragment is detached from its host.
                                authViewModel.loginWithStoredAccount(requireContext())
                            }
                        }
                    )
                }

            }
        }
    }

    /**
     * Nothing happens unless the authenticator requires confirmation or allows the device
     * credential, and the biometric feature flag is also on.
     */
    private fun startBiometricAuth(account: Account) {
        val shouldUseBiometric =
            (biometricManager.isConfirmationRequired || biometricManager.isDeviceCredentialAllowed)
        if (shouldUseBiometric && FeatureFlags.isBiometricLoginEnabled()) {
            biometricManager.setCallback(object : AuthCallback {
                override fun onFingerprintState(status: FingerprintState) {}
                override fun onAuthenticationError(result: BiometricPrompt.AuthenticationResult) {
                    val accountManager = AccountManager.get(context)
                    dismissKeyboard()

                    // With the flag on, the stored user-data token is sent to refreshLogin, and a
                    // missing token becomes an empty string. Otherwise the account name and the
                    // password saved in AccountManager go to login.
                    if (ConstantFlags.clickableFlag) {
                        val refreshToken =
                            accountManager.getUserData(account, "user_token_key")
                        authViewModel.refreshLogin(refreshToken.orEmpty())
                    } else {
                        val userName = account.name
                        val password = accountManager.getPassword(account)
                        authViewModel.login(
                            login = userName,
                            password = password,
                            referringSection = "Quick sign in"
                        )
                    }
                }

                // Errors are only logged under the "Fingerprint" tag after the keyboard is
                // dismissed, so the form stays up for manual sign-in.
                override fun onError(error: String) {
                    dismissKeyboard()
                    Log.e("Fingerprint", error)
                }
            })

            // Mask 96 leaves the authenticators and the confirmation flag at their defaults.
            BiometricAuthenticator.Defaults.showBiometricPrompt(
                biometricManager, this,
                TranslationsPrefService.account.loginWithBiometrics,
                TranslationsPrefService.account.tryFaceID,
                null,
                TranslationsPrefService.general.cancelButton,
                0, false, 96, null
            )
        }
    }

    companion object Factory {
        /**
         * This is the intended way to build the fragment: without the "accountKey" argument,
         * onStart finds no account, so no prompt opens and password login is a no-op.
         */
        fun create(account: Account, onBack: () -> Unit): FenviMexFragment {
            return FenviMexFragment().apply {
                this.onBack = onBack
                // Bundle(1) only sizes the bundle for its single entry; the account is stored as a
                // Parcelable under the same key onStart reads.
                arguments = Bundle(1).apply {
                    putParcelable("accountKey", account)
                }
            }
        }
    }
}
