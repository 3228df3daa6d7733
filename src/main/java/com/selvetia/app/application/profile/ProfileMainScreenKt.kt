/*
 * Composes the profile tab from an AuthenticationViewModel. A signed-in user gets the profile home
 * screen; anyone else gets a login flow that shows two-factor code entry for a pending user first,
 * then a retry with stored credentials, and otherwise the plain login form. LiveData and flows
 * from the view models become Compose state. Effects react to that state by opening mobile
 * verification, handing a migrated account to AuthenticationActivity, logging in with a passkey or
 * telling NavigationActivity about a login. A login error starts dormant-account handling and is
 * then cleared in the view model, and taps on the profile menu go through handleMenuClick, which
 * picks a screen, dialog or callback for each route.
 */
package com.selvetia.app.application.profile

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
import androidx.hilt.navigation.compose.hiltViewModel
import app.dormant.DormantAccountBottomSheet
import app.navbar2.BottomNavState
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
import com.selvetia.casino.feature.profile.ProfileHomeScreen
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
import app.util4.activity
import app.fenvimex.FeatureFlags
import app.ui.loading.LoadingLayout
import app.security.verification.TwoFactorVerificationSheet
import com.selvetia.data.response.user.MigratedUserVerificationBaseData
import kotlinx.coroutines.flow.filterIsInstance
import app.ui.button.IconButton
import ui.datepicker.createMaterialDialog
import authentication.verify.VerifyMobileFragment

@Composable
fun ProfileMainScreen(
    modifier: Modifier = Modifier,
    model: AuthenticationViewModel = hiltViewModel(),
    passkeyModel: PasskeySignInViewModel = hiltViewModel(),
    signInModel: SignInFormViewModel = hiltViewModel(),
    onNavigate: (NavigateAction) -> Unit = {},
    onMenuClick: (MenuData) -> Unit,
    onLogout: () -> Unit = {},
    onBackClick: () -> Unit = onLogout,
    onNavigateBack: () -> Unit = onBackClick,
) {
    // Starts as false until the LiveData posts, and only a true value puts LoadingLayout into its
    // loading state.
    val isLoading by model.loadingFlag.observeAsState(false)
    // Kept as a State rather than its value and passed whole into handleMenuClick, so a menu tap
    // reads the prefs current at tap time.
    val sharedPrefs = model.getSharedPrefsLiveData().observeAsState()
    val currentUser = model.getUserStateLiveData().observeAsState()
    // The dormant-account error is observed, so this state is re-seeded when a login posts it; it
    // is what drives the dormant handling below.
    val loginError by model.getLoginErrorLiveData().observeAsState()
    // When clearLoginError makes the LiveData post null, the key changes and this state is rebuilt
    // as null, which ends the dormant handling below.
    val twoFactorResult = remember(loginError) {
        mutableStateOf(loginError?.let { DormantAccountInfo(it.username, it.password, it.code) })
    }
    val mfaState = currentUser.value
    // Recomputed from the user whenever the user changes. Between such changes, the
    // dormant-account callback can also set it.
    val showAuthentication = remember(mfaState) {
        mutableStateOf(currentUser.value != null)
    }
    val context = LocalContext.current
    val currentActivity = context.activity
    // Null when the context's activity is not a FragmentActivity; the dormant handling, the
    // material dialogs and the verification sheet are then skipped.
    val hostActivity = currentActivity as? FragmentActivity
    // This and the pending credentials below decide which verification sheet the logged-out branch
    // shows. The error flag is passed to both sheets as showError.
    val pendingVerificationUser = model.getTwoFactorUserFlow().collectAsStateWithLifecycle()
    val twoFactorCredentials = model.getPendingCredentialsFlow().collectAsStateWithLifecycle()
    val verificationCodeError = model.getTwoFactorVerificationRequiredFlow().collectAsStateWithLifecycle()
    val passkeyResult = passkeyModel.getAuthResult().observeAsState()
    val passkeySignInState = passkeyModel.getPasskeyEnabled().collectAsStateWithLifecycle()
    val qrCodeDetails = model.getMobileVerificationLiveData().observeAsState()

    // Keyed on the value, so each newly posted set of details opens verification again, and only
    // builds with TWO_STEP_LOGIN enabled react.
    LaunchedEffect(qrCodeDetails.value) {
        if (BuildConfigApp.TWO_STEP_LOGIN && qrCodeDetails.value != null) {
            openAuthenticationSheet(qrCodeDetails.value!!, hostActivity)
        }
    }

    // The captcha comes from the view model's events; a new one replaces the one shown.
    val captchaState = remember { mutableStateOf<CaptchaData?>(null) }
    // The collection runs while this composable stays composed with the same model instance, and
    // it is cancelled when the composable leaves.
    LaunchedEffect(model) {
        model.getEvents().filterIsInstance<CaptchaData>().collect { captchaState.value = it }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Clearing on dispose means the form shows no captcha until a fresh CaptchaData event arrives.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            captchaState.value = null
        }
    }

    // Sign in with the passkey credential once one is available
    LaunchedEffect(passkeyResult) {
        passkeyResult.value?.let {
            model.loginWithPasskey(it)
        }
    }

    // Observes the same user LiveData as currentUser. Each new non-null user notifies the host,
    // and hosts that are not a NavigationActivity ignore it.
    val loggedInUser = model.getUserStateLiveData().observeAsState()
    LaunchedEffect(loggedInUser.value) {
        if (loggedInUser.value != null) {
            (context.activity as? NavigationActivity)?.onUserLoggedIn()
        }
    }

    LoadingLayout(modifier.fillMaxSize(), isLoading == true) {
        // Set to true by the CallUs route in handleMenuClick; the call-us dialog is shown while it
        // is true.
        val isProfileMainScreenUserDropDownMenuClicked = remember { mutableStateOf(false) }
        if (isProfileMainScreenUserDropDownMenuClicked.value) {
            // listOfNotNull drops absent numbers, so the dialog gets zero, one or two entries.
            ShowCallUsDialog(
                numbersList = listOfNotNull(
                    Config.supportCallNumber,
                    Config.secondarySupportCallNumber
                ), onDismissRequest = {
                    isProfileMainScreenUserDropDownMenuClicked.value = false
                })
        }
        // This runs during composition. clearLoginError leads to loginError becoming null, then
        // twoFactorResult becoming null, so the block is skipped on the next pass. Without a
        // FragmentActivity host nothing is shown and the error stays set.
        if (twoFactorResult.value != null) {
            hostActivity?.let { activity ->
                handleDormantAccountError(activity.supportFragmentManager, twoFactorResult.value, {
                    // A user returned from the dormant sheet switches to the profile home screen,
                    // and a null return switches to the login branch.
                    showAuthentication.value = it != null
                }, activity)
                model.clearLoginError()
            }
        }
        val migratedUserVerification = model.getMigratedUserLiveData().observeAsState()
        // Keyed on the value. After clearMigratedUser the value is null and the effect returns
        // without launching anything.
        LaunchedEffect(migratedUserVerification.value) {
            ProfileRefreshEffect(model, context, migratedUserVerification)
        }
        if (showAuthentication.value) {
            // With the side menu enabled the icon toggles the drawer; otherwise it behaves like
            // back and calls onNavigateBack.
            val toolbarAction = if (FeatureFlags.isSideMenuEnabled()) {
                IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen }
                )
            } else {
                IconButton.NavigationButton(onClick = onNavigateBack)
            }
            // Menu taps take the call-us flag and the prefs state along, so handleMenuClick can
            // open the dialog here or read the language code.
            ProfileHomeScreen(
                Modifier.fillMaxSize(),
                navigationItem = toolbarAction,
                onNavigateAction = onNavigate,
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
            val loginOptions = signInModel.uiItemsFlow.collectAsStateWithLifecycle()
            // With Unit as the key, initialize runs each time this logged-out branch enters
            // composition, for example after showAuthentication turns false.
            LaunchedEffect(Unit) {
                signInModel.initialize()
            }
            // The pending two-factor user takes priority over pending credentials. The login form
            // appears only when neither is set.
            if (pendingVerificationUser.value != null) {
                // The code is recorded first and then verified against the pending user. The
                // branch condition guarantees that user is present when the sheet is composed.
                TwoFactorVerificationSheet(
                    TranslationsPrefService.login.donetButton,
                    { model.logout() },
                    showSheet = true,
                    showError = verificationCodeError.value,
                    onSendCode = { code ->
                        model.onTwoFactorCodeEntered(code)
                        model.verifyTwoFactorCode(code, pendingVerificationUser.value!!)
                    },
                )
            } else if (twoFactorCredentials.value != null) {
                // The login is repeated with the stored login, password and dormant code plus the
                // typed code. The null check covers credentials that were cleared before the tap.
                TwoFactorVerificationSheet(
                    TranslationsPrefService.login.donetButton,
                    { model.logout() },
                    showSheet = true,
                    showError = verificationCodeError.value,
                    onSendCode = { verificationCode ->
                        model.onTwoFactorCodeEntered(verificationCode)
                        val data = twoFactorCredentials.value
                        if (data != null) {
                            model.login(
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
                // "Right menu" is the same source label that the two-factor retry passes to login.
                LoginForm(
                    Modifier.fillMaxSize(),
                    "Right menu",
                    loginOptions = loginOptions.value,
                    captchaState = captchaState.value,
                    isPasskeyAvailable = passkeySignInState.value,
                    onRegisterClick = { (hostActivity as? NavigationActivity)?.openRegistration() },
                    onForgotPasswordClick = { (hostActivity as? NavigationActivity)?.openForgotPassword() },
                    showForgotUsername = signInModel.isForgotUsernameVisible,
                    onForgotUsernameClick = { (hostActivity as? NavigationActivity)?.navigate(NavigateAction.ForgotUsername) },
                    onSupportClick = { (hostActivity as? NavigationActivity)?.openLiveChat() },
                    onSignInClick = { userName, password, captcha ->
                        if (FeatureFlags.useExternalLogin) {
                            (hostActivity as? NavigationActivity)?.openLogin()
                        } else {
                            // The captcha pairs the key from the last CaptchaData event with the
                            // answer the user typed.
                            model.login(
                                userName,
                                password,
                                "Right menu",
                                isManuallyTyped = true,
                                captcha = CaptchaData(captchaState.value?.key ?: "", captcha)
                            )
                        }
                    },
                    onRefreshCaptcha = { model.loadCaptcha() },
                    onPasskeyClick = { passkeyModel.observeLoginOptions() },
                    onBackClick = onNavigateBack,
                )
            }
        }
    }
}

/**
 * Maps a profile menu route to an action. Some routes start an activity or a web view, some show a
 * dialog or raise the call-us flag, some are forwarded to onMenuClick, and any unlisted route
 * opens ProfileActivity with the menu data.
 */
private fun handleMenuClick(
    context: Context,
    model: AuthenticationViewModel,
    onMenuClick: (MenuData) -> Unit,
    activity: FragmentActivity?,
    showCallUsDialog: MutableState<Boolean>,
    sharedPrefs: State<SharedPrefs?>,
    menuData: MenuData
) {
    when (menuData.route) {
        // Gamification and MyMission both open the gamification web view, differing only in the
        // title passed.
        ProfileMenuRoute.Gamification.route -> GamificationWebViewActivity.start(context, menuData.title)
        ProfileMenuRoute.MyMission.route -> GamificationWebViewActivity.start(context, menuData.title)
        ProfileMenuRoute.Deposit.route -> {
            // A null or empty period forwards the deposit route. Otherwise a dialog shows the
            // period text, both buttons only dismiss it, and without an activity nothing happens.
            if (model.getElroRoPeriod().isNullOrEmpty()) {
                onMenuClick(NavigationMenuRoute.Deposit())
            } else if (activity != null) {
                activity.createMaterialDialog(
                    TranslationsPrefService.account.elroRoSection,
                    model.getElroRoPeriod(),
                    TranslationsPrefService.account.gotItButton,
                    "",
                    positiveButtonAction = { it.dismiss() },
                    negativeButtonAction = { it.dismiss() },
                    dismissListener = {},
                )
            }
        }
        ProfileMenuRoute.DepositHistory.route -> {
            // The flag chooses whether deposit history opens inside ProfileActivity or in
            // PaymentActivity; the withdrawal history route below follows the same rule.
            if (FeatureFlags.openHistoryInProfile) {
                ProfileActivity.startWithRoute(context, ProfileMenuRoute.DepositHistory.route)
            } else {
                PaymentActivity.start(context, PaymentRoute.DepositHistoryRoute)
            }
        }
        ProfileMenuRoute.Withdrawal.route -> {
            // Under simple verification, withdrawal is replaced by a prompt whose verify button
            // forwards the Identification route and then dismisses. Otherwise the withdrawal
            // payment screen opens directly.
            if (model.isZalvovikSimpleVerify()) {
                activity?.createMaterialDialog(
                    TranslationsPrefService.account.identificationSection,
                    TranslationsPrefService.account.bannerTitle,
                    TranslationsPrefService.account.verifyButton,
                    TranslationsPrefService.general.cancelButton,
                    positiveButtonAction = {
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
        // Only the confirm button logs out. Cancelling leaves the session as it is, and a null
        // activity shows nothing.
        ProfileMenuRoute.LogoutRoute.route -> activity?.createMaterialDialog(
            message = TranslationsPrefService.account.logoutHint,
            negativeText = TranslationsPrefService.general.cancelButton,
            positiveButtonAction = { UserState.logoutUser(true) },
        )
        // Only raises the flag; ProfileMainScreen composes the dialog on its next pass.
        ProfileMenuRoute.CallUs.route -> showCallUsDialog.value = true
        // KYC and this sport route are forwarded unchanged, so the caller's onMenuClick decides
        // where they go.
        ProfileMenuRoute.KycToolStartFlow.route -> onMenuClick(menuData)
        ProfileMenuRoute.SportDraveNor.route -> onMenuClick(menuData)
        ProfileMenuRoute.ReferAFriend.route -> {
            val originUrl = Config.originUrl
            // The URL joins the configured origin, the language code from the prefs and the invite
            // path, in that order.
            val url = originUrl + sharedPrefs.value?.languageCode + "/ReferAFriend/Invite/"
            WebViewActivity.start(context, url, menuData.title, hideToolbar = false)
        }
        else -> ProfileActivity.start(context, menuData)
    }
}

/**
 * Shows the dormant-account sheet for type 10006. Null data or any other type gets a generic
 * dialog instead. onSignInClick is passed only to the sheet.
 */
private fun handleDormantAccountError(
    fragmentManager: FragmentManager,
    data: DormantAccountInfo?,
    onSignInClick: (UserShared?) -> Unit,
    activity: FragmentActivity
) {
    if (data != null && data.dormantAccountType == 10006) {
        DormantAccountBottomSheet.show(
            data.userLogin, data.password, fragmentManager, onSignInClick
        )
    } else {
        // Support opens the info sheet, cancel does nothing, and dismissing calls
        // AppDialogManager.showDialogVisible.
        activity.createMaterialDialog(
            "Dormant account",
            TranslationsPrefService.login.inactiveText,
            "Support",
            TranslationsPrefService.general.cancelButton,
            positiveButtonAction = {
                openSupport(fragmentManager, it)
            },
            negativeButtonAction = {
                onNeutralQClick(it)
            },
            dismissListener = {
                onCancelAnswerClick(it)
            }
        )
    }
}

/**
 * The dialog argument is unused. The info sheet is shown on the same fragment manager the dormant
 * handling received.
 */
private fun openSupport(fragmentManager: FragmentManager, dialog: DialogInterface) {
    InfoBottomSheetDialog.show(fragmentManager)
}

/**
 * Runs as the dismiss listener of the generic dormant dialog.
 */
private fun onCancelAnswerClick(dialog: DialogInterface) {
    AppDialogManager.showDialogVisible()
}

private fun onNeutralQClick(dialog: DialogInterface) {
}

/**
 * Opens mobile verification for the given credentials. An AuthenticationActivity host swaps
 * VerifyMobileFragment into its own login container. Any other non-null activity launches
 * AuthenticationActivity with the credentials, and a null activity does nothing.
 */
private fun openAuthenticationSheet(
    data: UserCredentialData,
    activity: FragmentActivity?
) {
    (activity as? AuthenticationActivity)?.let { authenticationActivity ->
        VerifyMobileFragment.newInstance(data.login, data.password)
            .also {
                // The fragment replaces whatever is in container_login on the authentication
                // activity's own fragment manager.
                FragmentNavigator.replaceFragment(
                    it,
                    authenticationActivity.supportFragmentManager,
                    R.id.container_login,
                    true
                )
            }
    } ?: run {
        // The let block yields the non-null fragment, so this fallback runs only when the activity
        // is not an AuthenticationActivity.
        activity?.let {
            AuthenticationActivity.launchWithCredentials(it, data)
        }
    }
}

/**
 * A migrated account's first login is handed to AuthenticationActivity with its credentials, and
 * the view model forgets it so it is handed on once.
 */
private fun ProfileRefreshEffect(
    model: AuthenticationViewModel,
    context: Context,
    migratedUserVerification: State<MigratedUserVerificationBaseData?>,
) {
    // With no migrated user the function returns here, so clearing happens only after a launch.
    val data = migratedUserVerification.value ?: return
    AuthenticationActivity.launchWithCredentials(context, UserCredentialData(data.login, data.pass))
    // Clearing changes the observed value to null, and that re-keys the caller's LaunchedEffect
    // into a run that returns at once.
    model.clearMigratedUser()
}
