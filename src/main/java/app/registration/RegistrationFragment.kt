/*
 * Runs the registration flow in a fragment whose UI is drawn with Compose. A nested NavHost holds
 * the form, verification, deposit and chooser destinations. renderContent collects
 * RegistrationViewModel's uiState and takes the credentials, the success flag, the loading flag
 * and the error from it. Two LaunchedEffects pass success to AccountVerificationAction and errors
 * to SubmitMessageAction. Chooser screens read and write selections on the shared
 * registrationViewModel and then pop back to the form. The birth date field instead sets a
 * fragment-level flag that shows a date picker. onViewCreated starts the registration and observes
 * the user, and any non-null user routes to deposit and ends the activity.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as AnimatedComposableScope
import app.authentication.base.BaseChooserScreen
import app.consent2.AppDialogManager
import app.extensions.navigateToRoute
import app.wiring.ConstantFlags
import com.selvetia.casino.routing.AuthRoute
import com.selvetia.casino.routing.ChooserListRoute
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.prefs.TranslationsPrefService
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.centrivo.CentrivoSecondaryFragmentBase
import com.selvetia.app.application.centrivo.RegistrationViewModel
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.casino.domain.enums.FieldName
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.melbetgh.R
import app.fenvimex.SignInFragment
import app.restriction.AccessRestriction
import app.ui.forms.NavigationItem
import app.navigation5.ActivityRouter
import app.extensions.addRouteWithTransitions as chooser
import app.extensions.navigateToChooser
import app.flags6.LocationRestrictionDialog
import app.ui.loading.LoadingLayout
import app.registration.ui.RegisterScreen
import app.registration.ui.rememberRegisterScreenState
import app.verify.email.EmailVerificationAfterRegisterDialog
import info.InfoBottomSheetDialog
import app.util4.finishActivity
import app.util4.finishSafely
import app.util4.rollYears
import app.snackbar.SnackBarHost
import ui.datepicker.ComposeDatePicker

/**
 * Uses two view models that hold state across recompositions: registrationViewModel for form data
 * and authenticationViewModel for login, restrictions and progress.
 */
class RegistrationFragment : CentrivoSecondaryFragmentBase() {

    /**
     * Held as Lazy values so the internal properties further down can delegate to them. Each view
     * model is created on its first read, and that read must come after the fragment is attached.
     */
    private val registrationViewModelLazy = viewModels<RegistrationViewModel>()
    private val authenticationViewModelLazy = viewModels<AuthenticationViewModel>()

    // Controls the visibility of the birth date picker
    private val showProgress = mutableStateOf(false)

    /**
     * Set in onViewCreated from the "referring_section" argument, or empty when the argument or
     * bundle is missing. It is passed to both startRegistration and login.
     */
    private var referringSection: String = ""

    /**
     * Being lateinit, reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: SharedPrefs
    /**
     * onViewCreated sets this. With no arguments bundle it becomes false, because the `it != null`
     * check fails. With a bundle that lacks the key it stays true.
     */
    private var entryPointSignIn = true

    @Composable
    override fun renderContent() {
        // Each emission of uiState recomposes this function. The readRegistrationState calls below
        // then read the same snapshot value.
        val registrationState = registrationViewModel.uiState.collectAsState()
        val registrationData = registrationState.readRegistrationState().userCredential

        // This local shadows the picker flag field. The LiveData progress feeds only the loading
        // overlay and reads false until its first emission. The picker check below reaches the
        // field through this.showProgress.
        val showProgress = authenticationViewModel.showProgressMutableLiveData.observeAsState(false)
        val isRegistered = registrationState.readRegistrationState().regSuccess
        val showLoading = registrationState.readRegistrationState().showLoading
        // Null when no software keyboard controller is available, so every use below goes through
        // a safe call.
        val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
        // Remembered, so the same controller survives recomposition. The nav host, the
        // verification action and back handling all share this one controller.
        val navController = rememberNavController()

        // Keyed on both values, so the effect restarts when either changes. The step after
        // registration (email verification, the verify route, login) runs only while isRegistered
        // is true.
        LaunchedEffect(registrationData, isRegistered) {
            // Hides the keyboard before the success step may open a dialog, navigate or log in.
            if (isRegistered) keyboardController?.hide()
            // When isRegistered is false, run returns at once. A first composition with no result,
            // or a credential change before success, therefore does nothing.
            AccountVerificationAction(isRegistered, registrationData, this@RegistrationFragment, navController, keyboardController).run()
        }

        // onFieldSelected sets this flag for the BirthDate field. hideProgress and
        // onBirthDateSelected clear it, so the picker disappears on either dismiss or confirm.
        if (this.showProgress.value) {
            val registrationUserData = registrationViewModel.getBirthDate()
            val settings = registrationViewModel.getBrandSettings()
            // The latest selectable date comes from the brand's minimum client age through
            // rollYears. The age falls back to 18 when the settings or their clientMinAge are
            // null.
            val millis = (settings?.clientMinAge ?: 18).rollYears().timeInMillis

            // There is no lower bound. The initial selection is the stored birth date, and
            // confirming stores the chosen millis in the view model before closing.
            ComposeDatePicker(
                initialSelectedDateMillis = registrationUserData,
                maxDateMillis = millis,
                minDateMillis = null,
                confirmText = TranslationsPrefService.general.confirmButton,
                cancelText = TranslationsPrefService.general.cancelButton,
                onDismiss = ::hideProgress,
                onConfirm = ::onBirthDateSelected,
            )
        }
        val error = registrationState.readRegistrationState().error
        // Keyed on the error, so the message opens once per distinct value rather than on every
        // recomposition. A null or empty value shows nothing.
        LaunchedEffect(error) {
            // The action reads the error again from the state at run time rather than taking this
            // captured value.
            SubmitMessageAction(registrationState, this@RegistrationFragment).run()
        }

        // The overlay shows when either source reports loading. For example, showLoading false
        // with the authentication progress true still shows it.
        LoadingLayout(
            modifier = Modifier
                .fillMaxSize(),
            isLoading = showLoading || showProgress.readLoadingValue(),
        ) {
            // The credentials are passed down so that the verification destination sees the same
            // data as the success effect. A back request from the form goes through
            // onBackNavigation.
            RegistrationNavHost(
                navController = navController,
                data = registrationData,
                onDismissRequest = { onBackNavigation(keyboardController, navController) },
            )
        }
        // Reads the dialog manager's current state holder value each time this function
        // recomposes.
        SnackBarHost(
            modifier = Modifier.fillMaxWidth(),
            data = AppDialogManager.stateHolderFlow.value,
        )
    }

    /**
     * Both the cancel and the confirm callbacks end the hosting activity, so the flow closes
     * whichever way the dialog is left.
     */
    private fun showEmailVerificationDialog(emailToVerify: String) {
        EmailVerificationAfterRegisterDialog.show(
            parentFragmentManager,
            emailToVerify,
            onCancel = { finishOnCancel() },
            onConfirmAction = { finishOnDismiss() }
        )
    }

    /**
     * activity is null once the fragment is detached, and then nothing is finished.
     */
    private fun finishOnCancel() {
        activity?.let {
            it.finishSafely()
        }
    }

    private fun finishOnDismiss() {
        activity?.let {
            it.finishSafely()
        }
    }

    private fun State<AuthenticationState>.readRegistrationState(): AuthenticationState = value

    private fun State<Boolean>.readLoadingValue(): Boolean = value

    /**
     * Closes the picker without storing a date.
     */
    private fun hideProgress() {
        setShowProgress(false)
    }

    /**
     * Stores the date first, then closes the picker.
     */
    private fun onBirthDateSelected(millis: Long) {
        registrationViewModel.setBirthDate(millis)
        setShowProgress(false)
    }

    /**
     * Always hides the keyboard and resets the registration in the authentication view model. Only
     * when isNotEmailAndMobile returns false does it go on to pop a destination.
     */
    private fun onBackNavigation(
        keyboardController: SoftwareKeyboardController?,
        navControllerCurrent: NavHostController,
    ) {
        keyboardController?.hide()
        authenticationViewModel.resetRegistration()
        val isRoot = registrationViewModel.isNotEmailAndMobile()
        if (!isRoot) {
            // The pop falls back through three levels in order. First the inner NavHost stack; if
            // that pops nothing, the parent fragment back stack; if that is empty, the activity's
            // own back handling.
            val controlled = navControllerCurrent.popBackStack()
            if (!controlled) {
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Each view model is resolved on first access through the Lazy fields declared at the top of
     * the class.
     */
    internal val authenticationViewModel by authenticationViewModelLazy
    internal val registrationViewModel by registrationViewModelLazy

    companion object {
        /**
         * The argument keys must match the ones onViewCreated reads, or the defaults apply there.
         */
        fun newInstance(
            entryPointSignIn: Boolean,
            referringSection: String,
        ): RegistrationFragment {
            val args = Bundle(1).apply {
                putBoolean("entryPointSignIn", entryPointSignIn)
                putString("referring_section", referringSection)
            }
            return RegistrationFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The form route is the start destination. A back request at the root therefore falls through
     * to the fragment or activity levels in onBackNavigation.
     */
    @Composable
    private fun RegistrationNavHost(
        navController: NavHostController,
        data: UserCredentialData?,
        onDismissRequest: () -> Unit,
    ) {
        NavHost(
            navController = navController,
            startDestination = AuthRoute.RegistrationRoute.route,
        ) {
            composable(
                route = AuthRoute.RegistrationRoute.route,
            ) {
                // Each destination helper is built fresh on every composition of its route. They
                // keep no state of their own beyond the fragment and controller references.
                FormDestination(this@RegistrationFragment, navController, onDismissRequest).FormContent(this, it)
            }

            composable(
                route = AuthRoute.VerifyAccountRoute.route,
            ) {
                VerificationDestination(data, this@RegistrationFragment, navController).VerificationContent(this, it)
            }

            composable(
                route = AuthRoute.DepositRoute.route,
            ) {
                DepositHistoryDestination(navController).DepositHistoryContent(this, it)
            }

            // Inside these builder lambdas, `this` is the NavGraphBuilder or the animated scope.
            // The fragment is therefore captured once for all chooser routes.
            val fragment = this@RegistrationFragment
            // chooser is addRouteWithTransitions under an alias. Every route below passes the
            // animated scope and the back stack entry into its screen.
            chooser(ChooserListRoute.Countries.route) { CountryChooserDestination(fragment, navController).CountriesContent(this, it) }
            chooser(ChooserListRoute.Nationality.route) { NationalityChooserDestination(fragment, navController).NationalitiesContent(this, it) }
            chooser(ChooserListRoute.Citizenship.route) { CitizenshipChooserDestination(fragment, navController).CitizenshipContent(this, it) }
            chooser(ChooserListRoute.Cities.route) { CityChooserDestination(fragment, navController).CitiesContent(this, it) }
            chooser(ChooserListRoute.Regions.route) { RegionsScreenContent(fragment, navController)(this, it) }
            chooser(ChooserListRoute.Gender.route) { GenderScreenContent(fragment, navController)(this, it) }
            chooser(ChooserListRoute.Person.route) { PersonChooserScreen(fragment, navController).renderChooser(this, it) }
            chooser(ChooserListRoute.Currency.route) { CurrencyChooserScreen(fragment, navController).renderChooser(this, it) }
            chooser(ChooserListRoute.Pep.route) { PepChooserScreen(fragment, navController).renderChooser(this, it) }
            chooser(ChooserListRoute.Languages.route) { LanguageChooserScreen(fragment, navController).renderChooser(this, it) }
            chooser(ChooserListRoute.DepositLimits.route) { DepositLimitChooserScreen(fragment, navController).renderChooser(this, it) }
            chooser(ChooserListRoute.Documents.route) { DocumentsDestination(fragment, navController).DocumentsContent(this, it) }
        }
    }

    /**
     * Shows either the location restriction dialog or the multi-page register form. Every form
     * callback is routed to a fragment method.
     */
    @Composable
    internal fun RegistrationScreen(
        navCurrent: NavHostController,
        onDismissRequest: () -> Unit = {},
    ) {
        val focusManager: FocusManager = LocalFocusManager.current
        val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

        // Both flows are collected with lifecycle awareness, so they stop being collected while
        // the lifecycle is below its started state.
        val authenticationState = authenticationViewModel.accessRestriction.collectAsStateWithLifecycle()
        val publicFeature = authenticationViewModel.publicFeatureEnabled.collectAsStateWithLifecycle().readFlagPublic()
        // The deposit limit's period notice shows only when there is more than one period.
        val hasMultipleBrands = (registrationViewModel.depositLimitItems.size > 1)

        // Only the Registration and LoginAndRegistration restrictions block the form. A null or
        // any other restriction renders it. The dialog call sits in composition, so it runs again
        // on each recomposition that takes this branch.
        if (getRestriction(authenticationState) in
            listOf(
                AccessRestriction.Registration,
                AccessRestriction.LoginAndRegistration
            )
        ) {
            LocationRestrictionDialog.showDialog(
                parentFragmentManager,
                getRestriction(authenticationState)!!,
                onLoginButton = ::openLoginScreen,
                onBackClick = onDismissRequest
            )
        } else {
            // indexOf gives -1 when the selected deposit limit is null or not in the list. For
            // example, with items [A, B] and nothing selected, the index is -1.
            val registerScreenState = rememberRegisterScreenState(
                pageDataList = registrationViewModel.getPageDataList(),
                selectedBrandIndex = registrationViewModel.depositLimitItems.indexOf(registrationViewModel.selectedDepositLimit),
                isRegister = true,
                currentPage = registrationViewModel.currentPage,
            )

            // Each form callback maps to one fragment method. A field tap becomes a picker or a
            // chooser route, the register button advances a step, and sign-in swaps in the sign-in
            // fragment.
            RegisterScreen(
                state = registerScreenState,
                modifier = Modifier
                    .fillMaxSize(),
                pages = registrationViewModel.getPages(),
                showBlurButton = publicFeature,
                hasMultipleBrands = hasMultipleBrands,
                showBlur = null,
                onWebViewClick = { url, title ->
                    openWebView(url, title)
                },
                onFieldChanged = { data ->
                    onCountrySelected(data)
                },
                onSelectBrand = {
                    showNoticeDialog()
                },
                onMultiSelected = { field ->
                    onBrandSelected(focusManager, keyboardController, field)
                },
                onFieldSelected = { field ->
                    onFieldSelected(navCurrent, field)
                },
                onSignIn = ::openSignInFragment,
                onContinueClick = ::openItsMeLogin,
                onTermsClick = { url, title ->
                    openTermsWebView(url, title)
                },
                onRegisterClick = ::submitRegistration,
                onDismiss = onDismissRequest
            )
        }
    }

    private fun getRestriction(state: State<AccessRestriction?>): AccessRestriction? = state.value

    private fun State<Boolean>.readFlagPublic(): Boolean = value

    /**
     * Adds the sign-in fragment into the login container. openSignInFragment instead replaces it
     * by the tag "SignInFragment".
     */
    private fun openLoginScreen() {
        FragmentNavigator.addFragment(
            SignInFragment.newInstance(),
            parentFragmentManager,
            R.id.container_login,
            false
        )
    }

    private fun openWebView(url: String, title: String) {
        WebViewActivity.launch(
            context = requireContext(),
            webViewUrl = url,
            title = title,
        )
    }

    /**
     * Forwards whatever item the screen reports as changed to updateFieldData, whichever field it
     * belongs to.
     */
    private fun onCountrySelected(item: NavigationItem) {
        registrationViewModel.updateFieldData(item)
    }

    private fun showNoticeDialog() {
        InfoBottomSheetDialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * Clears focus and hides the keyboard before the update, so a text field being edited loses
     * focus when a choice is made.
     */
    private fun onBrandSelected(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        navigationItem: NavigationItem,
    ) {
        focusManager.clearFocus()
        keyboardController?.hide()
        registrationViewModel.updateFieldData(navigationItem)
    }

    private fun onFieldSelected(
        navController: NavHostController,
        field: String,
    ) {

        // valueOf throws IllegalArgumentException when the string is not exactly the name of a
        // FieldName constant.
        val resolve = FieldName.valueOf(field)

        // BirthDate is the only field handled in place, by showing the date picker. Every other
        // field is sent to its chooser route.
        when (resolve) {
            FieldName.BirthDate -> setShowProgress(true)
            else -> navController.navigateToChooser(resolve)
        }
    }

    private fun openSignInFragment() {
        FragmentNavigator.replaceFragmentByTag(
            SignInFragment.newInstance(),
            parentFragmentManager,
            "SignInFragment",
            R.id.container_login,
            false
        )
    }

    /**
     * Builds a URI from the view model and offers it in a system chooser titled from the
     * translations.
     */
    private fun openItsMeLogin() {
        val uri = registrationViewModel.buildItsMeUri()
        startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                ),
                TranslationsPrefService.general.registerWithItsMe
            )
        )
    }

    private fun openTermsWebView(url: String, title: String) {
        WebViewActivity.launch(
            context = requireContext(),
            webViewUrl = url,
            title = title,
        )
    }

    /**
     * The fragment does not wait on this call. renderContent's effects react to the regSuccess and
     * error values it reads from uiState.
     */
    private fun submitRegistration() {
        registrationViewModel.moveToNextStep()
    }

    /**
     * A null user is ignored. Any non-null user sends the flow on to deposit, which finishes the
     * activity.
     */
    private fun onUserShared(userShared: UserShared?) {
        if (userShared != null) {
            navigateToDeposit()
        }
    }

    /**
     * The only writer of the picker flag that renderContent reads.
     */
    private fun setShowProgress(option: Boolean) {
        showProgress.value = option
    }

    /**
     * Logs in with the registered credentials under the STANDARD_REGISTRATION flow type. A user
     * posted to the LiveData observed in onViewCreated would then reach navigateToDeposit.
     */
    internal fun login(login: UserCredentialData) {
        authenticationViewModel.loginDefault(
            loginName = login.login,
            pass = login.password,
            referringSection = referringSection,
            authFlowType = AuthenticationFlowType.STANDARD_REGISTRATION,
        )
    }

    /**
     * The "openDeposit" extra carries isPolicyAgreed. The router is started with the fragment
     * context before the activity is finished.
     */
    private fun navigateToDeposit() {
        val intent = Intent().apply {
            putExtra(
                "openDeposit",
                registrationViewModel.isPolicyAgreed
            )
        }

        ActivityRouter.navigateWithTermsCheck(requireContext(), intent = intent)
        activity.finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle may be null. The getString and getBoolean calls carry their own defaults for
        // missing keys.
        arguments.let {
            referringSection = it?.getString("referring_section") ?: ""
            entryPointSignIn = it != null && it.getBoolean("entryPointSignIn", true)
        }

        // Starts the registration each time the view is created, with the activity name and the
        // referring section.
        registrationViewModel.startRegistration(context.getActivityName(), referringSection)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        authenticationViewModel.getUserLiveDataRaw().observe(viewLifecycleOwner) { userShared ->
            onUserShared(userShared)
        }
        authenticationViewModel.observeServiceErrors()
    }

    /**
     * Decides the step after a successful registration, in this order: the forced email
     * verification dialog, then the verify route when strictFlag is set, then an immediate login,
     * else a back navigation. clipboard is the keyboard controller passed in from renderContent.
     */
    class AccountVerificationAction(
        private val verifyAccount: Boolean,
        private val credentials: UserCredentialData?,
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
        private val clipboard: SoftwareKeyboardController?,
    ) {
        fun run() {
            if (!verifyAccount) {
                return
            }
            // With forceVerifyEmail true but a null or empty email, the dialog is skipped and the
            // checks below decide.
            val email = credentials?.emailAddress

            // If email verification is forced, show the email verification screen.
            if (credentials?.forceVerifyEmail == true && !email.isNullOrEmpty()) {
                fragment.showEmailVerificationDialog(email)
                return
            }

            when {
                // Flag-controlled account verification flow.
                ConstantFlags.strictFlag -> {
                    // Navigates first, then tells the view model that the account is verified.
                    navController.navigateToRoute(AuthRoute.VerifyAccountRoute)
                    fragment.registrationViewModel.onAccountVerified()
                }

                // Log in right away after registration.
                credentials?.loginImmediately == true -> {
                    // Reached only with the flag off. credentials is non-null here because the ==
                    // true check fails on null, so login gets a non-null value.
                    AppDialogManager.showSnackBar(
                        TranslationsPrefService.registration.congratulationsOnRegistration
                    )
                    // Shows the congratulations snackbar before the login starts.
                    fragment.login(credentials)
                }

                else -> fragment.onBackNavigation(
                    keyboardController = clipboard,
                    navControllerCurrent = navController,
                )
            }
        }
    }

    /**
     * Resolves creation extras through a fallback chain. It uses the producer's result when that
     * is non-null, else the owner's default extras when the owner has a default factory, else
     * CreationExtras.Empty. The owner is only forced when the producer is null or returns null.
     */
    class CreationExtrasFactory(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val lazy: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    /**
     * Lists the currencies with the current one marked. Picking one stores it on the shared view
     * model and returns to the previous destination.
     */
    class CurrencyChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModel
            val items = vm.currencyItems
            val selectedCurrency = vm.selectedCurrency
            val title = ChooserListRoute.Currency.title

            // Remembered per fragment and controller, so recomposition keeps one lambda. It
            // captures the view model read at the first composition with those keys.
            val onCurrencySelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectCurrency(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                title = title,
                items = items,
                selectedItem = selectedCurrency,
                onItemSelect = onCurrencySelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    /**
     * Shows the deposit limit list titled from the translations. The stored choice also sets
     * selectedBrandIndex on the register form.
     */
    class DepositLimitChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModel
            val items = vm.depositLimitItems
            val selectedDepositLimit = vm.selectedDepositLimit
            val title = TranslationsPrefService.account.depositLimitSection

            val onDepositLimitSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectDepositLimit(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                title = title,
                items = items,
                selectedItem = selectedDepositLimit,
                onItemSelect = onDepositLimitSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    /**
     * Always returns the same fragment it was built with.
     */
    class FragmentProvider(
        private val fragment: Fragment,
    ) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Shaped as a function so it fits where a factory producer is expected. Reading lazy.value on
     * the first call creates the owner.
     */
    class FragmentViewModelFactory(
        private val fragment: Fragment,
        private val lazy: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Prefers the default factory of the value from lazy.value when it implements
            // HasDefaultViewModelProviderFactory. Otherwise it uses the fragment's own default
            // factory, so the result is never null.
            val parentActivity = lazy.value as? HasDefaultViewModelProviderFactory
            return parentActivity?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    /**
     * Lists the languages titled from the translations. A choice is stored through selectLanguage,
     * then the screen pops.
     */
    class LanguageChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModel
            val items = vm.languageItems
            val selectedLanguage = vm.selectedLanguage
            val title = TranslationsPrefService.account.language

            val onLanguageSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectLanguage(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                title = title,
                items = items,
                selectedItem = selectedLanguage,
                onItemSelect = onLanguageSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    /**
     * Offers the yes/no list for the Pep field. A choice is stored through selectPep, then the
     * screen pops.
     */
    class PepChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModel
            val items = vm.yesNoList
            val selectedPep = vm.selectedPoliticExposed
            val title = ChooserListRoute.Pep.title

            val onPepSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectPep(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                title = title,
                items = items,
                selectedItem = selectedPep,
                onItemSelect = onPepSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    /**
     * Offers the person list under the Person route title. A choice is stored through
     * selectPerson, then the screen pops.
     */
    class PersonChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModel
            val items = vm.personList
            val selectedPerson = vm.selectedPerson
            val title = ChooserListRoute.Person.title

            val onPersonSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectPerson(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                title = title,
                items = items,
                selectedItem = selectedPerson,
                onItemSelect = onPersonSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    /**
     * Shows the current error in a dialog. Dismissing it calls clearSubmitState on the
     * registration view model.
     */
    class SubmitMessageAction(
        private val state: State<AuthenticationState>,
        private val fragment: RegistrationFragment,
    ) {
        fun run() {
            val message = state.value.error
            // Null and empty messages both end here, so no dialog opens.
            if (message.isNullOrEmpty()) {
                return
            }
            AppDialogManager.showDialogWithDismissCallback(
                message = state.value.error,
                onDismiss = { resetSubmitState() }
            )
        }

        private fun resetSubmitState() {
            fragment.registrationViewModel.clearSubmitState()
        }
    }

    /**
     * Calls the supplier on every invoke without caching. Repeated calls may return different
     * owners.
     */
    class ViewModelStoreOwnerSupplier(
        private val supplier: () -> ViewModelStoreOwner,
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = supplier()
    }

    /**
     * The Lazy keeps its first value, so every call reads the store of the same owner.
     */
    class ViewModelStoreSupplier(
        private val lazy: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelStore {
        // Resolves the owner held by the lazy and reads its store.
        override fun invoke(): ViewModelStore =
            lazy.value.viewModelStore
    }
}
