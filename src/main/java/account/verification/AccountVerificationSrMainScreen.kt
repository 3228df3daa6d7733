/*
 * Shows a multi-step account verification flow (pick a channel, enter a code, create a new
 * password, plus a home step) inside its own nested NavHost, all driven by one view model's UI
 * state. The state stream controls the loading overlay, the popup messages and errors, and the
 * automatic move to password creation once code verification succeeds. selectInitialRoute picks
 * the first step from the base data, and selectVerificationType supplies the channel when the code
 * step is opened without arguments. System back and the app bar back both go through
 * onBackPressed. That function leaves the flow through a caller callback once the nested stack
 * cannot pop any further.
 */
package account.verification

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.appbar.SimpleAppBar
import changepass.MigratedAccountChangePasswordScreen
import com.selvetia.casino.domain.entity.migrateduserverification.MigratedAccountSelectedVerificationTypeInfo
import com.selvetia.casino.feature.garririo.dynamics.verificationsr.AccountVerificationSrViewModel
import com.selvetia.casino.routing.MigratedAccountVerificationRoute
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.MigratedUserVerificationBaseData
import ui.datepicker.showDialog
import app.ui.loading.LoadingLayout
import navanim.animatedComposable
import app.util4.navigateToRoute
import auth.UserAuthData as PasswordChangeResult
import app.consent2.AppDialogManager as PopupManager
import app.snackbar.SnackBarHost

/**
 * Hosts the whole flow. The screens share accountState and talk to each other only through the
 * nested navController and bundle arguments. Arguments are stored under string keys, and each
 * reader must use the same key as its writer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountVerificationSrMainScreen(
    modifier: Modifier = Modifier,
    migratedUserVerificationBaseData: MigratedUserVerificationBaseData,
    model: AccountVerificationSrViewModel = hiltViewModel(),
    onVariantSelected: (PasswordChangeResult) -> Unit = {},
    onCreatePasswordBack: () -> Unit = {},
    onHomeBack: () -> Unit = {}
) {
    // Every emission of uiState recomposes the screen and re-evaluates the effects keyed below.
    val accountState by model.uiState.collectAsState()
    // This controller is remembered for the life of this composable and is separate from any outer
    // navigation. Because of that, back presses have to be routed through it by hand.
    val navController: NavHostController = rememberNavController()
    // The initial value is null until the NavHost builds its graph. findByRoute must therefore
    // accept a null route, since its result type is non-null.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute: MigratedAccountVerificationRoute =
        MigratedAccountVerificationRoute.findByRoute(currentEntry?.destination?.route)
    // The title is recomputed only when currentRoute changes, so it follows navigation and not
    // other state updates.
    val routeTitle by remember(currentRoute) { mutableStateOf(currentRoute.title) }
    val snackBarState by PopupManager.stateHolderFlow
    // Keyed on the view model instance, so the chooser items load once per model and not on every
    // recomposition.
    LaunchedEffect(model) {
        model.loadChooserItems(migratedUserVerificationBaseData)
    }
    // Keyed on the whole state, so this runs on any state change while verificationCodeSuccess is true,
    // not only when the flag turns on.
    LaunchedEffect(accountState) {

        // The base data is passed under the key "MigratedUserVerificationBaseData". The
        // create-password destination reads it back with that same key, and renaming one side
        // leaves baseData null there.
        if (accountState.verificationCodeSuccess){
            val args = bundleOf(
                "MigratedUserVerificationBaseData" to migratedUserVerificationBaseData
            )
            navController.navigateToRoute(
                MigratedAccountVerificationRoute.MigratedAccountCreateNewPasswordScreenRoute.route,
                args
            )
        }
    }
    // This relaunches only when message changes. An identical message arriving twice in a row is
    // shown once, unless resetState changes it in between. Blank or null messages are skipped and
    // do not trigger resetState.
    LaunchedEffect(accountState.message) {

        accountState.message?.let { it ->
            if (it.isNotBlank()){
                PopupManager.showMessage(
                    accountState.message
                )

                model.resetState()
            }
        }
    }
    // There is no reset after showing an error. Because of that, the same error value repeated
    // back to back does not relaunch the effect or show the popup again.
    LaunchedEffect(accountState.error) {

        accountState.error?.let{
            PopupManager.showError(
                it
            )
        }
    }
    // Both values are captured during composition. The code-entry callbacks and the home dialog
    // use them later, outside composition.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // System back follows the same rules as the app bar arrow, so the two cannot lead to different
    // places.
    BackHandler(onBack = {
        onBackPressed(navController, onCreatePasswordBack, onHomeBack)
    })
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                title = routeTitle,
                onBack = {
                    onBackPressed(navController, onCreatePasswordBack, onHomeBack)
                }
            )
        },
        snackbarHost = {
            SnackBarHost(
                data = snackBarState
            )
        }
    ) { paddingValues ->
        LoadingLayout(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            isLoading = accountState.showLoading,
            content = {
                val startDestination = selectInitialRoute(migratedUserVerificationBaseData).route
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // On submit, the chosen type is handed to the code step as a parcelable under
                    // "MigratedUserVerificationTypeData". The code step parses that argument
                    // first.
                    animatedComposable(MigratedAccountVerificationRoute.MigratedAccountVerificationVarialntChooserScreenRoute.route) {
                        VariantChooserScreen(
                            accountState.isMobileNumber,
                            accountState.isEmail,
                            accountState.clientIdentifier,
                            onSubmit = { type ->
                                navController.navigateToRoute(
                                    MigratedAccountVerificationRoute.MigratedAccountVerificationEnterCodeScreenRoute.route,
                                    bundleOf("MigratedUserVerificationTypeData" to type)
                                )
                            }
                        )
                    }
                    // Android 13 and later use the typed getParcelable, while older versions use
                    // the untyped call with a safe cast. A missing or wrong-typed value becomes
                    // null on either path.
                    animatedComposable(MigratedAccountVerificationRoute.MigratedAccountVerificationEnterCodeScreenRoute.route) { entry ->
                        // Without a passed type the one derived from the base data is used
                        val typeInfo = entry.arguments?.let { args ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                args.getParcelable(
                                    "MigratedUserVerificationTypeData",
                                    MigratedAccountSelectedVerificationTypeInfo::class.java
                                )
                            } else {
                                args.getParcelable("MigratedUserVerificationTypeData") as? MigratedAccountSelectedVerificationTypeInfo
                            }
                        } ?: selectVerificationType(migratedUserVerificationBaseData)
                        // A confirmed code goes to verifyCode. When that succeeds,
                        // verificationCodeSuccess turns on, and the effect above navigates to
                        // password creation; this screen never navigates there directly.
                        // onAutoSubmit calls the model's own selectVerificationType, not the
                        // top-level function of that name.
                        EnterCodeScreen(
                            accountState.otpTimeInSeconds,
                            accountState.otpCount,
                            accountState.otpType,
                            typeInfo,
                            onConfirm = { code ->
                                keyboardController?.hide()
                                model.verifyCode(typeInfo, code, migratedUserVerificationBaseData = migratedUserVerificationBaseData)
                            },
                            onAutoSubmit = { type ->
                                keyboardController?.hide()
                                model.selectVerificationType(type)
                            }
                        )
                    }
                    // baseData stays null when the route is reached without the bundle, and it is
                    // passed on as null.
                    animatedComposable(MigratedAccountVerificationRoute.MigratedAccountCreateNewPasswordScreenRoute.route) { entry ->
                        val baseData = entry.arguments?.let { args ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                args.getParcelable(
                                    "MigratedUserVerificationBaseData",
                                    MigratedUserVerificationBaseData::class.java
                                )
                            } else {
                                args.getParcelable("MigratedUserVerificationBaseData") as? MigratedUserVerificationBaseData
                            }
                        }
                        // Finishing password creation calls onCreatePasswordBack, the same
                        // callback back navigation uses on this step. Events from that screen are
                        // forwarded to onVariantSelected.
                        MigratedAccountChangePasswordScreen(
                            onFinished = onCreatePasswordBack,
                            onEvent = onVariantSelected,
                            verificationData = baseData
                        )
                    }
                    // This route uses plain composable instead of animatedComposable, so it gets
                    // no animated transitions.
                    composable(MigratedAccountVerificationRoute.AccountVerificationSrHomeRoute.route) {
                        AccountVerificationSrScreen(
                            accountState,
                            onSubmit = {
                                if (!accountState.isMobileNumber && !accountState.isEmail) {
                                    // When neither channel is available, a single-button dialog
                                    // with an empty title explains this, and the user stays on
                                    // this step. Otherwise the chooser opens with no arguments.
                                    context.showDialog(
                                        title = "",
                                        message = TranslationsPrefService.account.confirmationCodeNoChannel,
                                        positiveText = TranslationsPrefService.general.okButton,
                                        negativeText = null,
                                        cancelable = true,
                                        negativeButtonAction = {},
                                        positiveButtonAction = { dialogInterface ->
                                            dialogInterface.dismiss()
                                        }
                                    )
                                } else {
                                    navController.navigate(
                                        MigratedAccountVerificationRoute.MigratedAccountVerificationVarialntChooserScreenRoute.route
                                    )
                                }
                            },
                            onReasonIgnored = { item ->
                                model.updateState(selectedChooserItem = item)
                            },
                            onToggleIgnored = { isLoading ->
                                model.updateState(isAgreeSwitcher = isLoading)
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * popBackStack returns false when nothing can be popped, meaning only the start destination is
 * left, and only then does onHomeBack run. For example, if the flow starts on the code step, one
 * back press calls onHomeBack. The path chooser, then code step, then back instead returns to the
 * chooser.
 */
private fun onBackPressed(controller: NavController,
onCreatePasswordBack: () -> Unit,
onHomeBack: () -> Unit) {
    if (controller.currentDestination?.route == MigratedAccountVerificationRoute.MigratedAccountCreateNewPasswordScreenRoute.route) {
        onCreatePasswordBack() // Execute only if user is on create new password screen
    } else {
        if (controller.popBackStack().not()) onHomeBack() // pop was not success
    }
}

/**
 * Email is checked before mobile, so when both flags are set the result is VerificationType.Email
 * with login as the identifier. With neither flag set, it returns None with an empty identifier
 * and no code request on page open.
 */
fun selectVerificationType(migratedUserVerificationBaseData: MigratedUserVerificationBaseData
): MigratedAccountSelectedVerificationTypeInfo {
    return when {
        migratedUserVerificationBaseData.alterFirstLoginForSerbian.isEmail -> {
            MigratedAccountSelectedVerificationTypeInfo(
                isRequestVerificationCodeNeedOnPageOpen = migratedUserVerificationBaseData.isRequestVerificationCodeNeedOnPageOpen,
                verificationType = VerificationType.Email,
                clientIdentifier = migratedUserVerificationBaseData.login
            )
        }

        migratedUserVerificationBaseData.alterFirstLoginForSerbian.isMobile -> {
            MigratedAccountSelectedVerificationTypeInfo(
                isRequestVerificationCodeNeedOnPageOpen = migratedUserVerificationBaseData.isRequestVerificationCodeNeedOnPageOpen,
                verificationType = VerificationType.MobileNumber,
                clientIdentifier = migratedUserVerificationBaseData.login
            )
        }

        else -> {
            MigratedAccountSelectedVerificationTypeInfo(
                isRequestVerificationCodeNeedOnPageOpen = false,
                verificationType = VerificationType.None,
                clientIdentifier = ""
            )
        }
    }
}

/**
 * Only the combination of mobile and email leads to the chooser. A single channel, or none, starts
 * on the code step, which then relies on selectVerificationType because no argument was passed.
 */
fun selectInitialRoute(migratedUserVerificationBaseData: MigratedUserVerificationBaseData,
): MigratedAccountVerificationRoute {
    return when {
        migratedUserVerificationBaseData.alterFirstLoginForSerbian.isMobile &&
                migratedUserVerificationBaseData.alterFirstLoginForSerbian.isEmail -> {
            MigratedAccountVerificationRoute.MigratedAccountVerificationVarialntChooserScreenRoute
        }

        else -> {
            MigratedAccountVerificationRoute.MigratedAccountVerificationEnterCodeScreenRoute
        }
    }
}
