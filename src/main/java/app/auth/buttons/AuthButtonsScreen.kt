package app.auth.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.state.AnalyticsProvider
import casino.ui.buttons.LoginAndRegisterButtons
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.data.extensions.getActivityName
import dagger.hilt.android.EntryPointAccessors
import app.util4.activity

// EN: Composable that renders the auth buttons screen and its visual layout.
// KA: Composable, რომელიც ხატავს auth buttons-ის ეკრანს და მის ვიზუალურ layout-ს.
// EN: Composable AuthButtons renders the auth screen UI.
// KA: Composable AuthButtons ხატავს auth ეკრანის UI-ს.
@Composable
// EN: Renders AuthButtons for the current state.
// KA: ხატავს AuthButtons მიმდინარე მდგომარეობისთვის.
internal fun AuthButtons(
    referringSection: String,
    modifier: Modifier = Modifier,
    model: AuthButtonsViewModel = hiltViewModel(),
    onLoginClick: () -> Unit = {},
    onRegistrationClick: () -> Unit = {}
) {
// EN: Collects viewModel values needed by the screen.
// KA: ატარებს viewModel მნიშვნელობებს ეკრანისთვის საჭირო მონაცემების მისაღებად.
// EN: Gathers the required viewModel inputs for the composable.
// KA: აგროვებს viewModel inputs, რომლებიც composable-ს სჭირდება.
    val state = model.uiState.collectAsStateWithLifecycle(initialValue = model.initialState)

// EN: Updates view state in response to viewModel state.
// KA: განაახლებს ხედის მდგომარეობას viewModel მდგომარეობის საპასუხოდ.
// EN: Keeps render state in sync with the viewModel state.
// KA: ანხორციელებს render state-ის სინქრონიზაციას viewModel-ის მდგომარეობასთან.
    AuthenticationButtonsScreen(
        state = state.value,
        referringSection = referringSection,
        modifier = modifier,
        onLoginClick = onLoginClick,
        onRegistrationClick = onRegistrationClick
    )
}

/**
 * Emits nothing unless the buttons are enabled and the type is not Join, so the caller reserves no
 * space for them otherwise.
 */
@Composable
// EN: Renders AuthenticationButtonsScreen for the current state.
// KA: ხატავს AuthenticationButtonsScreen მიმდინარე მდგომარეობისთვის.
private fun AuthenticationButtonsScreen(
    state: AuthButtonsState,
    referringSection: String,
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit = {},
    onRegistrationClick: () -> Unit = {}
) {
// EN: Branches UI rendering based on this condition.
// KA: ჩართავს UI-ის რენდერს ამ პირობაზე დაყრდნობით.
// EN: Branches the UI logic based on the condition.
// KA: ატარებს UI ლოგიკას condition-ის მიხედვით.
    if (state.showAuthButtons && state.isNotJoinType) {
        // The context is read here because the entry point lookup and the click-time activity name
        // both need it.
        val context = LocalContext.current

// EN: Captures analyticsManager so it can be reused across recompositions.
// KA: ინახავს analyticsManager ისე, რომ recomposition-ებს შორის ხელახლა გამოყენებადი იყოს.
// EN: Retrieves analyticsManager lazily and reuses it between recompositions.
// KA: იღებს analyticsManager-ს lazy-mode-ში და იყენებს მას recomposition-ებს შორის.
        val analyticsManager = remember {
            // With no keys, the lookup runs once while this branch stays composed; a later context
            // change does not refresh it.
            EntryPointAccessors.fromApplication(context, AnalyticsProvider::class.java).analyticsManager
        }
        // Derived from the caller's modifier, so size and padding set by the caller still apply to
        // the buttons.
        val buttonModifier = modifier.fillMaxWidth()

// EN: Captures onLoginClickEvent so it can be reused across recompositions.
// KA: ინახავს onLoginClickEvent ისე, რომ recomposition-ებს შორის ხელახლა გამოყენებადი იყოს.
// EN: Retrieves onLoginClickEvent lazily and reuses it between recompositions.
// KA: იღებს onLoginClickEvent-ს lazy-mode-ში და იყენებს მას recomposition-ებს შორის.
        val onLoginAction = remember(analyticsManager, context, referringSection, onLoginClick) {
            {
                // The page name is resolved from the activity at click time, not during
                // composition.
                analyticsManager.onLoginClickEvent(
                    pageName = context.activity.getActivityName(),
                    referringSection = referringSection
                )
                // The analytics event is sent before the callback, so it is logged even if the
                // callback navigates away.
                onLoginClick()
            }
        }

// EN: Captures onRegistrationClickEvent so it can be reused across recompositions.
// KA: ინახავს onRegistrationClickEvent ისე, რომ recomposition-ებს შორის ხელახლა გამოყენებადი იყოს.
// EN: Retrieves onRegistrationClickEvent lazily and reuses it between recompositions.
// KA: იღებს onRegistrationClickEvent-ს lazy-mode-ში და იყენებს მას recomposition-ებს შორის.
        val onLoginClick = remember(analyticsManager, context, referringSection, onRegistrationClick) {
            {
                // The remember keys include referringSection and the callback, so the lambda never
                // keeps a stale section or handler.
                analyticsManager.onRegistrationClickEvent(
                    pageName = context.activity.getActivityName(),
                    referringSection = referringSection
                )
                // Runs after the event is logged, same order as the other handler.
                onRegistrationClick()
            }
        }

// EN: Renders the visual elements needed for this block.
// KA: ხატავს ამ ბლოკისთვის საჭირო ვიზუალურ ელემენტებს.
// EN: Renders the current block elements for the screen segment.
// KA: ხატავს ამ ეკრანის მონაკვეთისთვის საჭირო ბლოკის ელემენტებს.
        LoginAndRegisterButtons(
            modifier = buttonModifier,
            onLoginClick = onLoginAction,
            onRegisterClick = onLoginClick,
        )
    }
}
