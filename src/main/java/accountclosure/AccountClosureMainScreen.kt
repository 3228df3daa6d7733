/*
 * Hosts the account closure flow: it collects the view model's state, creates the inner nav
 * controller and hands both to AccountClosureNavGraph, inside a Scaffold with a collapsing top bar
 * and a loading overlay. System back and the top bar's back button share one action, which walks
 * the inner back stack before leaving the flow. Error and message values in the state are shown
 * through AppDialogManager whenever they change. The list of reasons is requested once per view
 * model instance.
 */
package accountclosure

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel
import com.selvetia.casino.routing.AccountClosureRoute
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager
import components.AppComponents
import appbar.AppBarConfig
import app.ui.button.IconButton

/**
 * Main composable for account closure flow.
 * - Uses LocalSoftwareKeyboardController for keyboard management
 * - Handles back navigation and error/message display
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountClosureMainScreen(
    modifier: Modifier = Modifier,
    model: AccountClosureViewModel = hiltViewModel(),
    onLogoClick: () -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The initial state gives the first frame something to draw before the state flow emits.
    val uiState = model.uiState.collectAsState(initial = model.initialState)
    val navController = rememberNavController()
    // This is null until the NavHost sets its start destination, so findByRoute can receive a null
    // route.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(null)

    // Reset the top bar on navigation change
    LaunchedEffect(currentEntry) {
        // A zero offset expands the top bar again, so a new destination does not inherit the
        // collapse left by scrolling on the previous screen.
        scrollBehavior.state.heightOffset = 0f
    }

    // Pops the inner back stack, or leaves the flow when it is empty
    val onBackAction: () -> Unit = {
        navController.popBackStack().takeIf { it } ?: onBackPressed()
    }
    // popBackStack returns false when nothing is left to pop, which happens on the home
    // destination; takeIf then yields null and onBackPressed leaves the flow.
    BackHandler(onBack = onBackAction)

    val currentRoute = AccountClosureRoute.findByRoute(currentEntry?.destination?.route)
    // The title is recomputed only when the resolved route changes, not on every state update.
    val appBarTitle by remember(currentRoute) {
        mutableStateOf(currentRoute.title)
    }

    // Handle error and message dialogs
    LaunchedEffect(uiState.value.error) {
        // The effect restarts only when the error value changes, so an error equal to the previous
        // one is not shown a second time.
        uiState.value.error?.let { AppDialogManager.showError(it) }
    }

    LaunchedEffect(uiState.value.message) {
        uiState.value.message?.let { AppDialogManager.showMessage(it) }
    }

    // Runs once per view model instance
    LaunchedEffect(model) {
        model.loadAccountClosureReasons()
    }

    // Connecting the scroll behavior through nestedScroll lets scrolling in the content collapse
    // and expand the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.topBar.Content(
                modifier = Modifier.fillMaxWidth(),
                config = AppBarConfig(title = appBarTitle, onBackClick = onBackAction),
                title = appBarTitle,
                navigationItem = IconButton.NavigationButton(onClick = onBackAction),
                logoItem = IconButton.LogoButton(onClick = onLogoClick),
                actions = listOf(IconButton.BalanceButton()),
                scrollBehavior = scrollBehavior
            )
        }
    ) { scaffoldPadding ->
        LoadingLayout(
            modifier = Modifier.padding(scaffoldPadding).fillMaxSize(),
            isLoading = uiState.value.showLoading,
            content = {
                AccountClosureNavGraph(
                    navController = navController,
                    uiState = uiState,
                    context = context,
                    model = model,
                    keyboardController = keyboardController
                ).Content()
            },
        )
    }
}
