/*
 * Shows the declarations flow as one scaffold holding its own nested navigation graph, a top bar
 * that collapses on scroll, and an info bottom sheet. DeclarationsViewModel's uiState drives the
 * bar title, both child screens and the sheet contents. User actions go to the model, which emits
 * navigation events; this screen applies them to its local NavController. Each back-stack change
 * is sent back through selectRoute, which keeps currentRoute matching the visible destination.
 * When the nested stack cannot pop any further, control passes to the caller's onBack.
 */
package app.declaration.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import navanim.animatedComposable
import app.snackbar.SnackBarHost
import androidx.compose.material3.TopAppBar
import app.util4.ObserveAsEvents
import utils.navigateSafe
import app.resources.DrawableResources
import app.consent2.AppDialogManager
import app.ui.button.IconButton
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.declaration.DeclarationsViewModel
import com.selvetia.casino.routing.DeclarationsRoute
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.prefs.TranslationsPrefService
import resources.icons.IconDrawables

/**
 * onBack runs only after the model asks to go back and the nested stack has no entry left to pop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeclarationsScreen(
    modifier: Modifier = Modifier,
    model: DeclarationsViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    // With enterAlways the bar hides as content scrolls up and comes back on any downward scroll.
    // It reaches the content through the Scaffold's nestedScroll modifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The NavController is local to this screen, so its routes form a graph separate from any
    // outer navigation.
    val navController = rememberNavController()
    // remember keeps the flag across recompositions but not across configuration changes.
    var sheetVisible by remember { mutableStateOf(false) }

    // The flow starts at null, so the first selectRoute call can receive a null route before the
    // start destination is set.
    val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val uiState = model.uiState.collectAsState(initial = model.initialState)

    // Keyed on the entry, so the effect restarts on every destination change and cancels any run
    // still in progress.
    LaunchedEffect(backStackEntry.value) {
        model.selectRoute(backStackEntry.value?.destination?.route)
        // Expand the top bar again whenever the destination changes
        scrollBehavior.state.heightOffset = 0f
    }

    // Keyed on the error value, so the dialog is requested again only when that value changes. An
    // equal error reported twice in a row does not trigger it a second time.
    LaunchedEffect(uiState.value.error) {
        AppDialogManager.showErrorDialog(uiState.value.error)
    }

    // Each event is handled once, and the NavController is the only thing it mutates.
    ObserveAsEvents(model.events) { event ->
        when (event) {
            is NavigationEvent.NavigateTo -> navController.navigateSafe(
                route = event.route,
                navOptions = navOptions(event.navOptions)
            )

            is NavigationEvent.Back -> if (!navController.popBackStack()) {
                // popBackStack returns false when no entry is left to pop, which means the list
                // screen is the only one showing. In that case the flow is exited.
                onBack()
            }
        }
    }

    val snackBarState = AppDialogManager.stateHolderFlow

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth(),
                title = { Text(uiState.value.currentRoute.title) },
                navigationIcon = { IconButton.NavigationButton(onClick = { model.navigateBack() }).Content() },
                actions = {
                    if (uiState.value.currentRoute == DeclarationsRoute.SubmitDeclarationsRoute) {
                        // The info icon appears only on the submit route, and a tap on it just
                        // opens the sheet. It has no content description.
                        Icon(
                            painter = IconDrawables.drawable(DrawableResources.ic_info_small),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(12.dp)
                                .clickable { sheetVisible = true },
                        )
                    }
                    IconButton.LogoButton(onClick = { model.onLogoClick() }).Content()
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackBarState.value)
        },
    ) { contentPadding ->
        NavHost(
            navController = navController,
            startDestination = DeclarationsRoute.DeclarationsListRoute.route,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            // The list screen does not navigate by itself; its clicks go to the model, and any
            // route change arrives as a NavigateTo event.
            composable(
                route = DeclarationsRoute.DeclarationsListRoute.route,
            ) {
                DeclarationsListScreen(
                    state = uiState.value,
                    modifier = Modifier.fillMaxSize(),
                    onDeclareAllClick = { model.submitDeclarations() },
                    onItemClick = { model.selectDeclaration(it) },
                )
            }
            // The submit destination uses animatedComposable, while the list uses plain
            // composable.
            animatedComposable(
                route = DeclarationsRoute.SubmitDeclarationsRoute.route,
            ) {
                // Back here calls saveDeclarations instead of popping. Leaving this screen
                // therefore depends on the model emitting a Back event.
                SubmitDeclarationScreen(
                    state = uiState.value,
                    viewModel = model,
                    modifier = Modifier.fillMaxSize(),
                    onBack = { model.saveDeclarations() }
                )
            }
        }
        // The sheet sits inside the Scaffold content and exists only while the flag is set. Each
        // dismissal path clears the flag.
        if (sheetVisible) {
            BottomSheet(
                title = TranslationsPrefService.cashier.declaration,
                showTitle = true,
                showCloseIcon = true,
                skipPartiallyExpanded = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                onDismiss = { sheetVisible = false },
            ) {
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    // If declarationData or its sources are null, the sheet shows only its title
                    // above an empty column.
                    uiState.value.declarationData?.sources?.forEach { item ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = item.title,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Each title sits 8dp above its summary, and sources are spaced 32dp
                            // apart by the outer Column.
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = item.summary,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}
