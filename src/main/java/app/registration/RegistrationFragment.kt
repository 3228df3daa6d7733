package app.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.c3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.q0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.animation.transition.AnimatedComposableScope
import app.authentication.base.BaseChooserScreen
import app.consent2.AppDialogManager
import app.extensions.navigateToRoute
import app.wiring.ConstantFlags
import com.selvetia.casino.routing.AuthRoute
import com.selvetia.casino.routing.ChooserListRoute
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.prefs.TranslationsPrefService

class RegistrationFragment {
    /**
     * Decides the step after registration, in this priority: forced email verification, the
     * flagged verify-account route, immediate login, and otherwise back navigation.
     */
    class AccountVerificationAction(
        private val verifyAccount: Boolean,
        private val credentials: UserCredentialData?,
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
        private val clipboard: c3_2,
    ) {
        fun run() {
            // Nothing runs unless verification was requested, and the credentials are not read at
            // all in that case.
            if (!verifyAccount) {
                return
            }
            val email = credentials?.emailAddress

            // If email verification is forced, show the email verification screen.
            if (credentials?.forceVerifyEmail == true && !email.isNullOrEmpty()) {
                fragment.showEmailVerification(email)
                return
            }

            when {
                // Flag-controlled account verification flow.
                ConstantFlags.strictFlag -> {
                    // When the flag is set, loginImmediately is ignored. The route is pushed
                    // first, and only then is the view model told the account is verified.
                    navController.navigateToRoute(AuthRoute.VerifyAccountRoute)
                    fragment.registrationViewModelOf().onAccountVerified()
                }

                // Log in right away after registration.
                credentials?.loginImmediately == true -> {
                    // Reached only with the flag off. credentials is non-null here because the ==
                    // true check fails on null, so submitCredentials gets a non-null value.
                    AppDialogManager.instance.showSnackBar(
                        TranslationsPrefService.registration.congratulationsOnRegistration
                    )
                    fragment.submitCredentials(credentials)
                }

                else -> fragment.handleBackNavigation(
                    clipboard = clipboard,
                    navController = navController,
                )
            }
        }
    }

    class CreationExtrasFactory(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val lazy: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        /**
         * Fallback chain: the producer's extras, then the owner's default extras if it implements
         * HasDefaultViewModelProviderFactory, then Empty. A missing producer or one returning null
         * both fall through, so this never returns null.
         */
        override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: (q0_2.a(lazy) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    class CurrencyChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        /**
         * Items, selection and title are read again on every composition. scope and entry are not
         * used.
         */
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModelOf()
            val items = vm.currencyItems
            val selectedCurrency = vm.selectedCurrency
            val title = ChooserListRoute.Currency.title

            // Selecting stores the item in the view model first, then pops this chooser off the
            // back stack.
            val onCurrencySelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectCurrency(item)
                    popBackStack()
                }
            }
            // Back only pops and leaves the current selection unchanged.
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                screenTitle = title,
                items = items,
                selectedItem = selectedCurrency,
                onItemClick = onCurrencySelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    class DepositLimitChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModelOf()
            val items = vm.depositLimitItems
            val selectedDepositLimit = vm.selectedDepositLimit
            val title = TranslationsPrefService.account.depositLimitSection

            // Same pattern as the other choosers: store the deposit limit, then pop back.
            val onDepositLimitSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectDepositLimit(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                screenTitle = title,
                items = items,
                selectedItem = selectedDepositLimit,
                onItemClick = onDepositLimitSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    class FragmentProvider(
        private val fragment: Fragment,
    ) : () -> Fragment {
        /**
         * Always returns the same instance that was passed in.
         */
        override fun invoke(): Fragment = fragment
    }

    class FragmentViewModelFactory(
        private val fragment: Fragment,
        private val lazy: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Prefers the default factory of the value from q0_2.a(lazy) when it implements
            // HasDefaultViewModelProviderFactory. Otherwise it uses the fragment's own default
            // factory, so the result is never null.
            val parentActivity = q0_2.a(lazy) as? HasDefaultViewModelProviderFactory
            return parentActivity?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    class LanguageChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModelOf()
            val items = vm.languageItems
            val selectedLanguage = vm.selectedLanguage
            val title = TranslationsPrefService.account.language

            // Same pattern as the other choosers: store the language, then pop back.
            val onLanguageSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectLanguage(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                screenTitle = title,
                items = items,
                selectedItem = selectedLanguage,
                onItemClick = onLanguageSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    class PepChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModelOf()
            val items = vm.pepItems
            val selectedPep = vm.selectedPep
            val title = ChooserListRoute.Pep.title

            // Same pattern as the other choosers: store the item, then pop back.
            val onPepSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectPep(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                screenTitle = title,
                items = items,
                selectedItem = selectedPep,
                onItemClick = onPepSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    class PersonChooserScreen(
        private val fragment: RegistrationFragment,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderChooser(
            scope: AnimatedComposableScope,
            entry: NavBackStackEntry,
        ) {
            val vm = fragment.registrationViewModelOf()
            val items = vm.personItems
            val selectedPerson = vm.selectedPerson
            val title = ChooserListRoute.Person.title

            // Same pattern as the other choosers: store the item, then pop back.
            val onPersonSelected = remember(fragment, navController) {
                { item: app.settings.model.ChooserItemEntity ->
                    vm.selectPerson(item)
                    popBackStack()
                }
            }
            val onBackClicked = remember(navController) { { popBackStack() } }

            BaseChooserScreen(
                screenTitle = title,
                items = items,
                selectedItem = selectedPerson,
                onItemClick = onPersonSelected,
                onBackClick = onBackClicked
            )
        }

        private fun popBackStack() {
            navController.popBackStack()
        }
    }

    class SubmitMessageAction(
        private val state: State<RegistrationUiState>,
        private val fragment: RegistrationFragment,
    ) {
        fun run() {
            val message = state.value.message
            // Null and empty messages show nothing, so the dialog appears only when there is text.
            if (message.isNullOrEmpty()) {
                return
            }
            // Dismissing clears the submit state through a view model looked up at dismiss time
            // rather than one captured here.
            AppDialogManager.instance.showDialogWithDismissCallback(
                message = state.value.message,
                onDismiss = { resetSubmitState() }
            )
        }

        private fun resetSubmitState() {
            fragment.registrationViewModelOf().clearSubmitState()
        }
    }

    class ViewModelStoreOwnerSupplier(
        private val supplier: () -> ViewModelStoreOwner,
    ) : () -> ViewModelStoreOwner {
        /**
         * The supplier is called on every invoke, and nothing is cached here.
         */
        override fun invoke(): ViewModelStoreOwner = supplier()
    }

    class ViewModelStoreSupplier(
        private val lazy: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelStore {
        // Resolves the owner held by the lazy and reads its store.
        override fun invoke(): ViewModelStore =
            q0_2.a(lazy).viewModelStore
    }
}
