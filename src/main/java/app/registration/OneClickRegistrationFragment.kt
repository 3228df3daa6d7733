/*
 * Runs a one-click account registration flow inside a fragment whose Compose content hosts its own
 * navigation graph. That graph has the registration form, chooser lists for country, currency and
 * language, and a success screen. Form edits and registration go to OneClickRegistrationViewModel,
 * while close handling, access restrictions and the follow-up login go to AuthenticationViewModel.
 * renderContent watches the one-click UI state and login progress, shows messages, and after a
 * successful registration either logs in with the returned credentials or sets a flag that opens
 * the success route. The entryPointSignIn flag, read from the arguments in onViewCreated, decides
 * whether closing steps back or finishes the activity.
 */
package app.registration

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.centrivo.CentrivoFragmentBase
import com.selvetia.app.application.centrivo.OneClickRegistrationViewModel
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.casino.domain.enums.FieldName
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.casino.routing.AuthRoute
import com.selvetia.casino.routing.ChooserListRoute
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.restriction.AccessRestriction
import app.util4.finishActivity
import app.util4.finishSafely
import app.util4.navigateWithBundle
import app.authentication.base.BaseChooserScreen
import app.wiring.ConstantFlags
import app.flags6.LocationRestrictionDialog
import app.extensions.addRouteWithTransitions
import app.extensions.navigateToChooser
import app.register.FastRegisterSuccessScreen
import app.ui.forms.NavigationItem
import info.InfoBottomSheetDialog
import app.settings.model.ChooserItemEntity
import app.navigation5.ActivityRouter
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager
import app.registration.ui.OneClickRegisterScreen
import app.fenvimex.SignInFragment

class OneClickRegistrationFragment : CentrivoFragmentBase() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * recompositions, but they are not shared with sibling fragments.
     */
    private val oneClickViewModel: OneClickRegistrationViewModel by viewModels()
    private val authViewModel: AuthenticationViewModel by viewModels()

    lateinit var sharedPrefs: SharedPrefs

    /**
     * True makes closing step back through navigateBack, and false finishes the host activity. The
     * value stays true until onViewCreated overwrites it.
     */
    private var entryPointSignIn: Boolean = true

    companion object {
        /**
         * Stores the flag under "entryPointSignIn", the same key onViewCreated reads back.
         */
        fun newInstance(entryPointSignIn: Boolean): OneClickRegistrationFragment =
            OneClickRegistrationFragment().apply {
                arguments = bundleOf("entryPointSignIn" to entryPointSignIn)
            }
    }

    /**
     * Shows either the location restriction dialog or the one-click form, depending on the
     * accessRestriction flow.
     */
    @Composable
    private fun OneClickRegistrationScreen(navController: NavHostController) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val registrationMode by
            authViewModel.accessRestriction.collectAsStateWithLifecycle()
        val registrationEnabled by
            authViewModel.publicFeatureEnabled.collectAsStateWithLifecycle()

        // Only the Registration and LoginAndRegistration restrictions block the form; a null value
        // or any other restriction shows it.
        val isRegistrationBlockedByLocation =
            registrationMode in listOf(
                AccessRestriction.Registration,
                AccessRestriction.LoginAndRegistration,
            )

        if (isRegistrationBlockedByLocation) {
            // The !! cannot fail here, because the membership check above is only true for one of
            // the two non-null restrictions.
            LocationRestrictionDialog.showDialog(
                requireActivity().supportFragmentManager,
                registrationMode!!,
                onLoginButton = ::openLogin,
                onBackClick = {
                    closeRegistration(
                        keyboardController = keyboardController,
                        navController = navController,
                    )
                },
            )
        } else {
            // Passes each form event to a handler in this fragment. isNew is parsed strictly: a
            // value of "true" gives true, "false" gives false, and anything else, such as "True"
            // or "abc", gives null.
            OneClickRegisterScreen(
                registrationSteps = oneClickViewModel.registrationPagesState(),
                nextEnabled = oneClickViewModel.isSubmitEnabled(),
                showItsMe = registrationEnabled,
                onItsMeClick = ::openRegisterWithItsMe,
                onFieldChanged = { field ->
                    onSocialOptionSelected(
                        focusManager = focusManager,
                        keyboardController = keyboardController,
                        option = NavigationItem(field.name, field.value, field.isValid, isNew = field.value.toBooleanStrictOrNull()),
                    )
                },
                onChooserSelected = { field -> onFieldNavigate(navController, field) },
                onOneClickRegister = { onActivitySourceRecorded(keyboardController) },
                onStandardRegister = { openFastRegistration(keyboardController) },
                onSecondary = ::openSignInFromRegister,
                onClose = {
                    closeRegistration(
                        keyboardController = keyboardController,
                        navController = navController,
                    )
                },
            )
        }
    }

    /**
     * Adds SignInFragment into R.id.container_login through FragmentNavigator, with the same
     * arguments openSignInFromRegister uses.
     */
    private fun openLogin() {
        FragmentNavigator.addFragment(
            SignInFragment.newInstance(),
            parentFragmentManager,
            R.id.container_login,
            false,
        )
    }

    /**
     * Notifies authViewModel and hides the keyboard first. Then it either steps back, first
     * through the nested graph and then through the fragment stack, or finishes the activity
     * through finishSafely.
     */
    private fun closeRegistration(
        keyboardController: SoftwareKeyboardController?,
        navController: NavHostController,
    ) {
        authViewModel.onRegisterCloseClick()
        keyboardController?.hide()
        if (entryPointSignIn) {
            navigateBack(navController)
        } else {
            activity?.finishSafely()
        }
    }

    /**
     * Wraps an ACTION_VIEW intent for itsMeUri in a system chooser titled with the translated
     * text, so the user picks which app opens the link.
     */
    private fun openRegisterWithItsMe() {
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW, oneClickViewModel.itsMeUri()),
                TranslationsPrefService.general.registerWithItsMe,
            ),
        )
    }

    private fun selectRegistrationOption(item: NavigationItem) {
        oneClickViewModel.updateField(item)
    }

    private fun showAgreementDialog(keyboardController: SoftwareKeyboardController?) {
        keyboardController?.hide()
        InfoBottomSheetDialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * Clears focus and hides the keyboard before the view model receives the changed field.
     */
    private fun onSocialOptionSelected(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        option: NavigationItem,
    ) {
        focusManager.clearFocus()
        keyboardController?.hide()
        oneClickViewModel.updateField(option)
    }

    /**
     * FieldName.valueOf throws IllegalArgumentException unless the string exactly matches an enum
     * constant name.
     */
    private fun onFieldNavigate(
        navController: NavHostController,
        field: String,
    ) {
        navController.navigateToChooser(
            FieldName.valueOf(field),
        )
    }

    /**
     * Starts the one-click registration through prepare, using the host activity's name. The
     * outcome flags this screen reacts to, such as regSuccess and userCredential, are read from
     * uiState in renderContent.
     */
    private fun onActivitySourceRecorded(keyboardController: SoftwareKeyboardController?) {
        keyboardController?.hide()
        oneClickViewModel.prepare(context.getActivityName())
    }

    /**
     * Hands the fragment's own entryPointSignIn to the full registration form so it closes the
     * same way, and tags the referring section as "One click". Unlike the sign-in navigation, it
     * passes true as the last argument.
     */
    private fun openFastRegistration(keyboardController: SoftwareKeyboardController?) {
        keyboardController?.hide()
        FragmentNavigator.addFragment(
            RegistrationFragment.newInstance(
                entryPointSignIn = entryPointSignIn,
                referringSection = "One click",
            ),
            parentFragmentManager,
            R.id.container_login,
            true,
        )
    }

    private fun openSignInFromRegister() {
        FragmentNavigator.addFragment(
            SignInFragment.newInstance(),
            parentFragmentManager,
            R.id.container_login,
            false,
        )
    }

    private fun closeRegistrationAfterSuccess(
        keyboardController: SoftwareKeyboardController?,
        navController: NavHostController,
    ) {
        authViewModel.onRegisterCloseClick()
        keyboardController?.hide()
        if (entryPointSignIn) {
            navigateBack(navController)
        } else {
            activity?.finishSafely()
        }
    }

    @Composable
    private fun RegistrationNavHost(navController: NavHostController) {
        // The nested graph opens on the one-click form; every other route is pushed on top of it.
        NavHost(
            navController = navController,
            startDestination = AuthRoute.OneClickRegistrationRoute.route,
            builder = {
                buildNavGraph(navController)
            },
        )
    }

    private fun NavGraphBuilder.buildNavGraph(navController: NavHostController) {
        composable(AuthRoute.OneClickRegistrationRoute.route) {
            OneClickRegistrationScreen(navController = navController)
        }
        addRouteWithTransitions(AuthRoute.FastRegistrationRoute.route) {
            // The success screen reads its credentials from the "UserData" argument, which
            // renderContent supplies through navigateWithBundle. Going back from this screen
            // leaves the flow through finishRegistration.
            FastRegisterSuccessScreen(
                viewModel = oneClickViewModel,
                data = it.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        // On API 33 and newer the typed getParcelable is used. Older versions read
                        // the value untyped and use a safe cast, so a value of another type yields
                        // null instead of throwing.
                        bundle.getParcelable("UserData", UserCredentialData::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("UserData") as? UserCredentialData
                    }
                },
                onBack = { finishRegistration() },
            )
        }
        // Each chooser pops itself on back. Its selection handler below also pops it after storing
        // the choice.
        addRouteWithTransitions(ChooserListRoute.Countries.route) {
            BaseChooserScreen(
                title = ChooserListRoute.Countries.title,
                items = oneClickViewModel.countries(),
                selectedItem = oneClickViewModel.currentCountry(),
                onItemSelect = { onCountrySelected(navController, it) },
                onBackClick = { navController.popBackStack() },
            )
        }
        addRouteWithTransitions(ChooserListRoute.Currency.route) {
            BaseChooserScreen(
                title = ChooserListRoute.Currency.title,
                selectedItem = oneClickViewModel.currentCurrency(),
                items = oneClickViewModel.nationalities(),
                onItemSelect = { onCurrencySelected(navController, it) },
                onBackClick = { navController.popBackStack() },
            )
        }
        addRouteWithTransitions(ChooserListRoute.Languages.route) {
            BaseChooserScreen(
                title = TranslationsPrefService.account.language,
                items = oneClickViewModel.languages(),
                selectedItem = oneClickViewModel.currentLanguage(),
                onItemSelect = { onLanguageSelected(navController, it) },
                onBackClick = { navController.popBackStack() },
            )
        }
    }

    /**
     * Records the choice as a NavigationItem named "CountryId", with the entity's name as subtitle
     * and its id as a string in iconUrl, so id 5 becomes "5". The chooser is popped between
     * updateField and selectCountry.
     */
    private fun onCountrySelected(navController: NavHostController, it: ChooserItemEntity) {
        oneClickViewModel.updateField(
            NavigationItem(
                name = "CountryId",
                subtitle = it.name,
                isSelected = true,
                iconUrl = it.id.toString(),
            ),
        )
        navController.popBackStack()
        oneClickViewModel.selectCountry(it)
    }

    /**
     * Stores the selected currency, then leaves the chooser.
     */
    private fun onCurrencySelected(navController: NavHostController, it: ChooserItemEntity) {
        oneClickViewModel.selectCurrency(it)
        navController.popBackStack()
    }

    /**
     * Stores the selected language, then leaves the chooser.
     */
    private fun onLanguageSelected(navController: NavHostController, it: ChooserItemEntity) {
        oneClickViewModel.selectLanguage(it)
        navController.popBackStack()
    }

    // Pops the fragment itself only when the nav stack didn't handle the back step.
    private fun navigateBack(navController: NavController) {
        // popBackStack returns false when the nested graph has nothing to pop, for example on the
        // start destination; only then is this fragment's transaction popped.
        if (!navController.popBackStack()) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Opens the start page and then finishes the current activity, so the registration screens are
     * not left behind it.
     */
    private fun finishRegistration() {
        ActivityRouter.navigateToStartPage(requireContext())
        activity.finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundle without the key yields the default true, but missing arguments yield false. An
        // instance not created through newInstance therefore finishes the activity on close.
        entryPointSignIn = arguments?.getBoolean("entryPointSignIn", true) ?: false
        // Loads the form data for the host activity's name and starts observing service errors
        // before the content collects any state.
        oneClickViewModel.reload(context.getActivityName())
        authViewModel.observeServiceErrors()
    }

    @Composable
    override fun renderContent() {
        // Everything below recomposes when uiState emits. The success, pdf and email flags drive
        // one-shot effects.
        val oneClickState by oneClickViewModel.uiState.collectAsState()
        val successResponse = oneClickState.userCredential
        val isLoginInProgress by
            authViewModel.showProgressMutableLiveData
                .observeAsState(false)
        val isRegistrationSuccess = oneClickState.regSuccess
        val isPdfSuccess = oneClickState.pdfSuccess
        val isEmailSuccess = oneClickState.emailSuccess

        // Remembered across recompositions. True means the success route is opened directly,
        // without the automatic login.
        val loginStatus = remember {
            mutableStateOf(false)
        }

        // Keyed on both values so the effect runs again if the credential arrives after regSuccess
        // has become true. When verification is required, only loginStatus is set, and the effect
        // inside LoadingLayout then navigates to the success route.
        LaunchedEffect(successResponse, isRegistrationSuccess) {
            // Tracing the cases: with regSuccess true and strictFlag false, a non-null credential
            // triggers loginDefault, and a null credential pops the activity's fragment back stack
            // instead. With strictFlag true, the login is skipped and only loginStatus is set. The
            // success message is shown in every case.
            if (isRegistrationSuccess) {
                AppDialogManager.showSuccess(
                    TranslationsPrefService.registration.congratulationsOnRegistration,
                )
                if (ConstantFlags.strictFlag) {
                    loginStatus.value = true
                } else {
                    if (successResponse != null) {
                        loginStatus.value = false
                        authViewModel.loginDefault(
                            loginName = successResponse.login,
                            pass = successResponse.password,
                            referringSection = "One click",
                            authFlowType = AuthenticationFlowType.ONE_CLICK_REGISTRATION,
                        )
                    } else {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
        }

        // Keyed on the error value, so it runs on the first composition and on every change,
        // passing the current value, including the initial one, to showError.
        LaunchedEffect(oneClickState.error) {
            AppDialogManager.showError(oneClickState.error)
        }

        // Shows the file-saved message once each time isPdfSuccess becomes true, or on entry if it
        // is already true.
        LaunchedEffect(isPdfSuccess) {
            if (isPdfSuccess) {
                AppDialogManager.showSuccess(
                    TranslationsPrefService.registration.fileSavedMessage,
                )
            }
        }

        // After the success message, leaves the flow in the same way as finishRegistration: it
        // opens the start page and finishes the activity.
        LaunchedEffect(isEmailSuccess) {
            if (isEmailSuccess) {
                AppDialogManager.showSuccess(
                    TranslationsPrefService.registration.oneClickSuccessText,
                )
                ActivityRouter.navigateToStartPage(requireContext())
                activity.finishActivity()
            }
        }

        LaunchedEffect(oneClickState.error) {
            AppDialogManager.showError(oneClickState.error)
        }

        // The overlay stays up while either the one-click request or the follow-up login is in
        // progress.
        LoadingLayout(
            modifier = Modifier.fillMaxSize(),
            isLoading = oneClickState.showLoading || isLoginInProgress,
        ) {
            // Created inside the loading layout so that the nested graph, the back handler and
            // both navigation effects share one controller.
            val navController = rememberNavController()

            RegistrationNavHost(navController)

            // System back notifies authViewModel and steps back. Unlike closeRegistration, it
            // neither hides the keyboard nor checks entryPointSignIn.
            BackHandler {
                authViewModel.onRegisterCloseClick()
                navigateBack(navController)
            }

            // Runs again whenever loginStatus or the credential changes. It navigates only while
            // loginStatus is true, bundling whatever credential is current at that moment.
            LaunchedEffect(loginStatus.value, successResponse) {
                if (loginStatus.value) {
                    navController.navigateWithBundle(AuthRoute.FastRegistrationRoute.route, bundleOf("UserData" to successResponse))
                }
            }

            // Observes the raw login result. Its initial value is null until the LiveData delivers
            // a user.
            val loginUserInfo by
                authViewModel.getUserLiveDataRaw().observeAsState()

            // Any non-null login result leads to the success route (the new credentials). A null result,
            // including the initial one, does nothing.
            LaunchedEffect(loginUserInfo) {
                if (loginUserInfo != null) {
                    navController.navigateWithBundle(AuthRoute.FastRegistrationRoute.route, bundleOf("UserData" to successResponse))
                }
            }
        }
    }
}
