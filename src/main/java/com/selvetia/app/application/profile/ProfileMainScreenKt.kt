package com.selvetia.app.application.profile

import alerts.showInfoDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import captchamodel.CaptchaData
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.authentication.signin.PasskeySignInViewModel
import com.selvetia.app.application.authentication.signin.SignInFormViewModel
import com.selvetia.app.application.casino.NavigationActivity
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.application.webview.gamification.GamificationWebViewActivity
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.payment.PaymentActivity
import com.selvetia.casino.feature.profile.ProfileMenuContent
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.PaymentRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.selvetia.melbetgh.R
import app.consent2.AppDialogManager
import app.dormant.DormantAccountInfo
import info.InfoBottomSheetDialog
import utils.findActivity
import flags.FeatureFlags
import app.ui.loading.LoadingLayout
import com.telbelia.dynamicsapi.data.response.control.LoginForm
import logout.showLogoutDialog
import menu.SideMenuState
import support.SupportBottomSheet
import toolbar.TopBarData
import verification.VerificationCodeScreen
import authentication.verify.VerifyMobileFragment

/**
 * This screen shows the profile menu for a logged-in user, and otherwise the login form or a
 * verification-code step.
 */
@Composable
fun ProfileMainScreen(
    modifier: Modifier = Modifier,
    model: AuthenticationViewModel = viewModel(),
    passkeyModel: PasskeySignInViewModel = viewModel(),
    signInModel: SignInFormViewModel = viewModel(),
    onNavigate: (NavigateAction) -> Unit = {},
    onMenuClick: (MenuData) -> Unit,
    onLogout: () -> Unit = {},
    onBackClick: () -> Unit = onLogout,
    onNavigateBack: () -> Unit = onBackClick,
) {
    val isLoading by model.showProgressMutableLiveData.observeAsState(false)
    val sharedPrefs = model.sharedPrefs().observeAsState()
    val currentUser = model.userShared().observeAsState()
    // The dormant-account value is read directly rather than observed, so this state is re-seeded
    // only when a recomposition sees a different value; it is what drives the dormant handling
    // below.
    val twoFactorResult = remember(model.dormantAccountError().value) {
        mutableStateOf(model.dormantAccountError().value)
    }
    val mfaState = currentUser.value
    // This is re-seeded whenever the observed user changes: true while a user exists, false after
    // logout. The dormant callback can also override it.
    val showAuthentication = remember(mfaState) {
        mutableStateOf(currentUser.value != null)
    }
    val context = LocalContext.current
    val currentActivity = context.findActivity()
    val hostActivity = currentActivity as? FragmentActivity
    val pendingVerificationUser = model.pendingVerificationUser().collectAsStateWithLifecycle()
    val twoFactorCredentials = model.twoFactorCredentials().collectAsStateWithLifecycle()
    val verificationCodeError = model.verificationCodeError().collectAsStateWithLifecycle()
    val passkeyResult = passkeyModel.passkeyCredential().observeAsState()
    val passkeySignInState = passkeyModel.isPasskeyAvailable().collectAsStateWithLifecycle()
    val qrCodeDetails = model.twoStepLoginData().observeAsState()

    // The sheet opens only when the two-step build flag is on and QR data has arrived. The effect
    // runs again each time that data changes.
    LaunchedEffect(qrCodeDetails.value) {
        if (BuildConfigApp.TWO_STEP_LOGIN && qrCodeDetails.value != null) {
            openAuthenticationSheet(qrCodeDetails.value!!, hostActivity)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The captcha is cleared when this screen leaves composition, so a later visit does not reuse
    // a captcha id that may have expired.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            model.captchaState().value = null
        }
    }

    // Sign in with the passkey credential once one is available
    LaunchedEffect(passkeyResult) {
        passkeyResult.value?.let {
            model.signInWithPasskey(it)
        }
    }

    val loggedInUser = model.userShared().observeAsState()
    // Only a NavigationActivity host is told about the login; on any other host this is a no-op.
    LaunchedEffect(loggedInUser.value) {
        if (loggedInUser.value != null) {
            (context.findActivity() as? NavigationActivity)?.onUserLoggedIn()
        }
    }

    LoadingLayout(modifier.fillMaxSize(), isLoading) {
        // CallUs in handleMenuClick sets this flag, and dismissing the dialog resets it.
        val isProfileMainScreenUserDropDownMenuClicked = remember { mutableStateOf(false) }
        if (isProfileMainScreenUserDropDownMenuClicked.value) {
            showCallUsDialog(
                phoneNumbers = listOf(
                    Config.supportCallNumber,
                    Config.secondarySupportCallNumber
                ), onDismiss = {
                    isProfileMainScreenUserDropDownMenuClicked.value = false
                })
        }
        // The dormant error is handled only when the host is a FragmentActivity, and it is cleared
        // right after so the same dialog is not raised again on the next recomposition. Without a
        // FragmentActivity host the error stays set.
        if (twoFactorResult.value != null) {
            hostActivity?.let { activity ->
                handleDormantAccountError(activity.supportFragmentManager, twoFactorResult.value, {
                    // A non-null user coming back from the dormant sheet switches this screen to
                    // the profile menu; null switches it to the login side.
                    showAuthentication.value = it != null
                }, activity)
                model.clearDormantAccountError()
            }
        }
        val migratedUserVerification = model.migratedUserVerification().observeAsState()
        LaunchedEffect(migratedUserVerification.value) {
            ProfileRefreshEffect(model, context, migratedUserVerification)
        }
        if (showAuthentication.value) {
            // With the side menu enabled the icon toggles the drawer; otherwise it behaves like
            // back and calls onNavigateBack.
            val toolbarAction = if (SideMenuState.isEnabled()) {
                TopBarData.NavigationIcon(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { SideMenuState.isOpened = !SideMenuState.isOpened }
                )
            } else {
                TopBarData.NavigationIcon(onClick = onNavigateBack)
            }
            ProfileMenuContent(
                Modifier.fillMaxSize(),
                toolbarAction = toolbarAction,
                onNavigate = onNavigate,
                onMenuClick = { menuData ->
                    handleMenuClick(
                        context,
                        model,
                        onMenuClick,
                        hostActivity,
                        isProfileMainScreenUserDropDownMenuClicked,
                        sharedPrefs,
                        menuData
                    )
                },
                onBackClick = onNavigateBack,
            )
        } else {
            val loginOptions = signInModel.loginOptions().collectAsStateWithLifecycle(initialValue = emptyList())
            // The keyed Unit effect fires each time the login branch enters composition, so the
            // options reload after every logout.
            LaunchedEffect(Unit) {
                signInModel.loadLoginOptions()
            }
            // Pending verification takes priority over two-factor credentials, and the plain login
            // form is shown only when neither is set.
            if (pendingVerificationUser.value != null) {
                VerificationCodeScreen(
                    TranslationsPrefService.login.donetButton,
                    { model.cancelVerification() },
                    showCloseButton = true,
                    hasError = verificationCodeError.value,
                    onCloseClick = { model.cancelVerification() },
                    onCodeChanged = model::onCodeChanged,
                    onSubmitCode = { code ->
                        model.verifyUserCode(code, pendingVerificationUser.value!!)
                    },
                )
            } else if (twoFactorCredentials.value != null) {
                VerificationCodeScreen(
                    TranslationsPrefService.login.donetButton,
                    { model.cancelVerification() },
                    showCloseButton = true,
                    hasError = verificationCodeError.value,
                    onCloseClick = { model.cancelVerification() },
                    onCodeChanged = model::onCodeChanged,
                    onSubmitCode = { verificationCode ->
                        val data = twoFactorCredentials.value
                        if (data != null) {
                            model.signIn(
                                data.login,
                                data.password,
                                "Right menu",
                                data.dormantCode,
                                verificationCode
                            )
                        }
                    },
                )
            } else {
                LoginForm(
                    Modifier.fillMaxSize(),
                    "Right menu",
                    loginOptions = loginOptions.value,
                    captchaState = model.captchaState(),
                    isPasskeyAvailable = passkeySignInState.value,
                    onRegisterClick = { (hostActivity as? NavigationActivity)?.openRegistration() },
                    onForgotPasswordClick = { (hostActivity as? NavigationActivity)?.openForgotPassword() },
                    onSupportClick = { (hostActivity as? NavigationActivity)?.openLiveChat() },
                    onSignInClick = { userName, password, captcha ->
                        if (FeatureFlags.useExternalLogin) {
                            (hostActivity as? NavigationActivity)?.openLogin()
                        } else {
                            model.signIn(
                                userName,
                                password,
                                "Right menu",
                                isManualLogin = true,
                                captchaData = CaptchaData(model.captchaState().value?.captchaId ?: "", captcha)
                            )
                        }
                    },
                    onRefreshCaptcha = { model.refreshCaptcha() },
                    onPasskeyClick = { passkeyModel.startPasskeySignIn() },
                    onBackClick = onNavigateBack,
                )
            }
        }
    }
}

private fun handleMenuClick(
    context: Context,
    model: AuthenticationViewModel,
    onMenuClick: (MenuData) -> Unit,
    activity: FragmentActivity?,
    showCallUsDialog: MutableState<Boolean>,
    sharedPrefs: State<SharedPrefs?>,
    menuData: MenuData
) {
    // Routes are matched by their string. Any route not listed here opens ProfileActivity with the
    // whole menu item.
    when (menuData.route) {
        ProfileMenuRoute.Gamification.route -> GamificationWebViewActivity.start(context, menuData.title)
        ProfileMenuRoute.MyMission.route -> GamificationWebViewActivity.start(context, menuData.title)
        ProfileMenuRoute.Deposit.route -> {
            // Deposit goes through only while there is no self-exclusion message. Otherwise the
            // message is shown in a dialog, or nothing happens when there is no FragmentActivity.
            if (model.elroRoMessage().isEmpty()) {
                onMenuClick(NavigationMenuRoute.Deposit())
            } else if (activity != null) {
                activity.showInfoDialog(
                    TranslationsPrefService.account.elroRoSection,
                    model.elroRoMessage(),
                    TranslationsPrefService.account.gotItButton,
                    "",
                    onPositiveClick = { it.dismiss() },
                    onNegativeClick = { it.dismiss() },
                    onNeutralClick = {},
                )
            }
        }
        ProfileMenuRoute.DepositHistory.route -> {
            // History opens inside the profile when the flag is on, and in the payment flow
            // otherwise.
            if (FeatureFlags.openHistoryInProfile) {
                ProfileActivity.startWithRoute(context, ProfileMenuRoute.DepositHistory.route)
            } else {
                PaymentActivity.start(context, PaymentRoute.DepositHistoryRoute)
            }
        }
        ProfileMenuRoute.Withdrawal.route -> {
            // When identification is required, the verify button sends the user to the
            // Identification route instead of the withdrawal.
            if (model.isIdentificationRequired()) {
                activity?.showInfoDialog(
                    TranslationsPrefService.account.identificationSection,
                    TranslationsPrefService.account.bannerTitle,
                    TranslationsPrefService.account.verifyButton,
                    TranslationsPrefService.general.cancelButton,
                    onPositiveClick = {
                        onMenuClick(ProfileMenuRoute.Identification)
                        it.dismiss()
                    },
                )
            } else {
                PaymentActivity.start(context, PaymentRoute.WithdrawalRoute)
            }
        }
        ProfileMenuRoute.WithdrawalHistory.route -> {
            if (FeatureFlags.openHistoryInProfile) {
                ProfileActivity.startWithRoute(context, ProfileMenuRoute.WithdrawalHistory.route)
            } else {
                PaymentActivity.start(context, PaymentRoute.WithdrawalHistoryRoute)
            }
        }
        // Logout runs only after the user confirms the dialog.
        ProfileMenuRoute.LogoutRoute.route -> showLogoutDialog(context, onConfirm = {
            UserState.logoutUser(true)
        })
        ProfileMenuRoute.CallUs.route -> showCallUsDialog.value = true
        ProfileMenuRoute.KycToolStartFlow.route -> onMenuClick(menuData)
        ProfileMenuRoute.SportDraveNor.route -> onMenuClick(menuData)
        ProfileMenuRoute.ReferAFriend.route -> {
            val originUrl = Config.originUrl
            // The language code is appended directly after originUrl with no separator added
            // between them.
            val url = originUrl + sharedPrefs.value?.languageCode + "/ReferAFriend/Invite/"
            WebViewActivity.start(context, url, menuData.title, showToolbar = true)
        }
        else -> ProfileActivity.start(context, menuData)
    }
}

private fun handleDormantAccountError(
    fragmentManager: FragmentManager,
    data: DormantAccountInfo?,
    onSignInClick: (UserShared?) -> Unit,
    activity: FragmentActivity
) {
    // Only dormant type 10006 gets the bottom sheet, which is handed the stored login and
    // password. Every other type, and a null info, falls through to the generic dormant dialog.
    if (data != null && data.dormantAccountType == 10006) {
        InfoBottomSheetDialog.show(
            data.userLogin, data.password, fragmentManager, onSignInClick
        )
    } else {
        // The positive button opens the support sheet, the negative one does nothing, and the
        // neutral one only notifies AppDialogManager.
        activity.showInfoDialog(
            "Dormant account",
            TranslationsPrefService.login.inactiveText,
            "Support",
            TranslationsPrefService.general.cancelButton,
            onPositiveClick = {
                openSupport(fragmentManager, it)
            },
            onNegativeClick = {
                onNeutralQClick(it)
            },
            onNeutralClick = {
                onCancelAnswerClick(it)
            }
        )
    }
}

private fun openSupport(fragmentManager: FragmentManager, dialog: DialogInterface) {
    SupportBottomSheet.show(fragmentManager)
}

private fun onCancelAnswerClick(dialog: DialogInterface) {
    AppDialogManager.onDialogDismissed()
}

private fun onNeutralQClick(dialog: DialogInterface) {
}

/**
 * Inside AuthenticationActivity the verify fragment replaces the login container. From any other
 * host a new AuthenticationActivity is started with the data, and with no host nothing happens.
 */
private fun openAuthenticationSheet(
    data: UserCredentialData,
    activity: FragmentActivity?
) {
    (activity as? AuthenticationActivity)?.let { authenticationActivity ->
        VerifyMobileFragment.newInstance(data)
            .also {
                FragmentNavigator.replaceFragment(
                    it,
                    authenticationActivity.supportFragmentManager,
                    R.id.container_login,
                    true
                )
            }
    } ?: run {
        activity?.let {
            AuthenticationActivity.start(it, data)
        }
    }
}
