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
import extensions.collectLatestInFragment
import app.forgotpassword.ui.ForgotPasswordFragment
import iconstyles.IconStyles
import app.icons4.PasswordIcon
import app.icons4.PatternIcon
import javax.inject.Inject
import app.navigation5.ActivityRouter
import verification.verificationSheet
import signinscreen.NewQuickSignInScreen
import app.ui.loading.LoadingLayout
import util.finishSafely
import app.wiring.ConstantFlags
import app.webview.AuthWebFragment
import info.InfoBottomSheetDialog
import app.consent2.AppDialogManager
import ui.events.EventObserver

@AndroidEntryPoint
class FenviMexFragment : SignInBaseFragment() {

    private val authViewModel: AuthenticationViewModel by viewModels()
    private val signInViewModel: SignInFormViewModel by viewModels()

    private val accountState: MutableState<Account?> = mutableStateOf(null)

    private val biometricType: BiometricType
        get() = biometricManager.type

    /**
     * Held only in a field, not in arguments. A fragment recreated by the system through the
     * no-arg constructor has no onBack, so login events are then ignored.
     */
    private var onBack: (() -> Unit)? = null

    @Inject
    lateinit var biometricManager: BiometricAuthenticator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared on every creation, including recreation after a configuration change.
        authViewModel.clearCdAccessToken()
    }

    private fun isBiometricAvailable(): Boolean {
        return biometricManager.canAuthenticate()
    }

    override fun onDestroy() {
        // Drops the caller's lambda so it is not kept alive past the fragment.
        onBack = null
        super.onDestroy()
    }

    /**
     * This runs on every start, not just the first, so the biometric prompt is shown again each
     * time the fragment returns to the foreground while an account argument is present.
     */
    override fun onStart() {
        super.onStart()

        val account = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // From API 33 the typed getParcelable overload is used. Older releases only have
                // the deprecated untyped one.
                arguments?.getParcelable("accountKey", Account::class.java)
            }

            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Account>("accountKey")
            }
        }

        // The prompt is started before accountState is set. The callback captures the account
        // passed here, not the state value.
        account?.let(::startBiometricAuth)
        accountState.value = account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signInViewModel.loadUiItems()

        // A null result is ignored. Any non-null result leaves the sign-in activity for the start
        // page.
        authViewModel.loginResultLiveData.observe(viewLifecycleOwner) { authResult ->
            if (authResult != null) {
                ActivityRouter.navigateToStartPage(view.context)
                activity?.finishSafely()
            }
        }

        // The error is cleared after it is shown, so the same error is not shown again.
        authViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { error ->
            AppDialogManager.showError(error.key)
            authViewModel.postError(null)
        })

        collectLatestInFragment(authViewModel.loginEventsFlow) {
            onBack?.invoke()
        }
    }

    @Composable
    override fun renderContent() {
        // The PinOrPassLock type gets the pattern icon and every other type gets the password
        // icon. The type is read from biometricManager on each access.
        val loginSignupIcon = if (biometricType == BiometricType.PinOrPassLock) {
            PatternIcon.getPatternIcon(IconStyles.defaultStyle())
        } else {
            PasswordIcon.getPasswordIcon(IconStyles.defaultStyle())
        }

        val progressState by authViewModel.showProgressMutableLiveData.observeAsState(false)
        val successResult by authViewModel.loadingFlow.collectAsStateWithLifecycle()
        val pendingCredentials by authViewModel.authFlowFlow.collectAsStateWithLifecycle()
        val navigationEvent by authViewModel.loginEventFlowPublic.collectAsStateWithLifecycle()

        val keyboardController = LocalSoftwareKeyboardController.current

        // Order matters here. A pending 2FA result wins over stored credentials, and the sign-in
        // form only shows when both are null.
        when {
            successResult != null -> {
                verificationSheet(
                    doneButtonText = TranslationsPrefService.login.donetButton,
                    onDismissRequest = { authViewModel.logout() },
                    isLoading = true,
                    navigationEvent = navigationEvent,
                    onRestartClick = { authViewModel.logout() },
                    onCodeEntered = authViewModel::onCodeChanged,
                    onDoneClick = {
                        authViewModel.verifyTwoFactorCode(it, successResult!!)
                    }
                )
            }

            // The code entered in the sheet is sent as tfc with the held credentials, which
            // repeats the login instead of verifying against a result.
            pendingCredentials != null -> {
                verificationSheet(
                    doneButtonText = TranslationsPrefService.login.donetButton,
                    onDismissRequest = { authViewModel.logout() },
                    isLoading = true,
                    navigationEvent = navigationEvent,
                    onRestartClick = { authViewModel.logout() },
                    onCodeEntered = authViewModel::onCodeChanged,
                    onDoneClick = {
                        pendingCredentials?.let { credentials ->
                            authViewModel.login(
                                userName = credentials.login,
                                password = credentials.password,
                                authType = "Quick sign in",
                                dormantCode = credentials.dormantCode,
                                tfc = it
                            )
                        }
                    }
                )
            }

            else -> {
                // The spinner stays up while either the form items load or a login request is in
                // progress.
                val isLoading = signInViewModel.isFormLoading() || progressState

                LoadingLayout(
                    modifier = Modifier.fillMaxSize(),
                    isLoading = isLoading,
                ) {

                    NewQuickSignInScreen(
                        uiItems = signInViewModel.uiItemsFlow
                            .collectAsStateWithLifecycle(emptyList()).value,
                        showBiometricButton = isBiometricAvailable() && AppFeatureFlags.isBiometricLoginEnabled(),
                        biometricButtonText = TranslationsPrefService.account.loginWithBiometrics,
                        modifier = Modifier.fillMaxSize(),
                        biometricIcon = loginSignupIcon,
                        onBiometricClick = { accountState.value?.let { startBiometricAuth(it) } },
                        onForgotPasswordClick = {
                            if (ConstantFlags.clickableFlag) {
                                // With the flag on, password recovery opens in a web page.
                                // Otherwise the native screen is used. Both go on the back stack.
                                FragmentNavigator.addFragment(
                                    fragment =  AuthWebFragment.newInstance(getString(R.string.third_partner_forgot_password)),
                                    fragmentManager = requireActivity().supportFragmentManager,
                                    containerId = R.id.container_login,
                                    addToBackStack = true
                                )
                            } else {
                                FragmentNavigator.addFragment(
                                    fragment = ForgotPasswordFragment(),
                                    fragmentManager = requireActivity().supportFragmentManager,
                                    containerId = R.id.container_login,
                                    addToBackStack = true,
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
                                    userName = userName,
                                    password = password,
                                    authType = "Quick sign in",
                                    fromBiometric = true
                                )
                            }
                        },
                        onBackClick = {
                            if (isAdded) {
                                authViewModel.loginWithAccount(requireContext())
                            }
                        }
                    )
                }

            }
        }
    }

    /**
     * Does nothing unless confirmation is required or device credentials are allowed, and the
     * feature flag is on. In that case no prompt appears and the password form stays.
     */
    private fun startBiometricAuth(account: Account) {
        val shouldUseBiometric =
            (biometricManager.isConfirmationRequired || biometricManager.isDeviceCredentialAllowed)
        if (shouldUseBiometric && AppFeatureFlags.isBiometricLoginEnabled()) {
            // The callback is registered before the prompt is shown so that its result is handled
            // for this account.
            biometricManager.setCallback(object : AuthCallback {
                override fun onStatusChanged(status: FingerprintState) {}
                override fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    val accountManager = AccountManager.get(context)
                    dismissKeyboard()

                    // This flag decides between a refresh token read from the account's user data
                    // and the password stored in AccountManager.
                    if (ConstantFlags.clickableFlag) {
                        val refreshToken =
                            accountManager.getUserData(account, "user_token_key")
                        authViewModel.loginWithRefreshTokenDefault(refreshToken)
                    } else {
                        val userName = account.name
                        val password = accountManager.getPassword(account)
                        authViewModel.login(
                            userName = userName,
                            password = password,
                            authType = "Quick sign in"
                        )
                    }
                }

                // Errors are only logged. The user stays on the screen and can still enter a
                // password.
                override fun onError(error: String) {
                    dismissKeyboard()
                    Log.e("Fingerprint", error)
                }
            })

            biometricManager.showBiometricPrompt(
                fragment = this,
                title = TranslationsPrefService.account.loginWithBiometrics,
                subtitle = TranslationsPrefService.account.tryFaceID,
                cancelMessage =  TranslationsPrefService.general.cancelButton
            )
        }
    }

    companion object Factory {
        fun create(account: Account, onBack: () -> Unit): FenviMexFragment {
            return FenviMexFragment().apply {
                this.onBack = onBack
                // The key must match the one read in onStart, otherwise no account is found and
                // neither the prompt nor password login works.
                arguments = Bundle(1).apply {
                    putParcelable("accountKey", account)
                }
            }
        }
    }
}
