/*
 * Hosts a two-destination flow inside one Scaffold whose top bar title follows the current back
 * stack entry. A single Hilt-provided view model is shared by both destinations and the top bar
 * buttons. It drives navigation by emitting events that this screen turns into NavController
 * calls. The back arrow and home icon delegate to the view model, while the info icon calls
 * onNavigate directly with a string read from TranslationsPrefService.account.
 */
package elroro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.feature.garririo.universal.elroro.CUElroRoViewModel
import com.selvetia.casino.routing.CUElroRoRoute
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.ObserveAsEvents
import app.util4.navigateToRoute
import dimens.contentPadding
import navanim.animatedComposable

/**
 * Scaffold with NavHost for self-exclusion: home and success destinations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CUElroRoMainScreen(
    model: CUElroRoViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onNavigate: (String) -> Unit = {}
) {
    // With enter-always behaviour the bar collapses as content scrolls up and reappears on any
    // downward scroll; it only sees scrolling because its nestedScrollConnection is attached to
    // the Scaffold modifier below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = rememberNavController()
    // Starting from null means the first composition, before the back stack flow emits, has no
    // route; the title then falls back to an empty string through orEmpty, as it also does for any
    // route findByRoute does not match.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute = CUElroRoRoute.findByRoute(currentEntry?.destination?.route)
    val title = currentRoute?.title.orEmpty()

    // A NavigateTo event with a null route is passed on as an empty string. For Back, popBackStack
    // returns false when there is nothing left to pop, as on the start destination, so onBack
    // hands control to the caller instead.
    ObserveAsEvents(model.events) { event ->
        when (event) {
            is NavigationEvent.NavigateTo -> navController.navigateToRoute(event.route.orEmpty(), event.args)
            is NavigationEvent.Back -> if (!navController.popBackStack()) onBack.invoke()
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = model::navigateBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = model::onLogoClick) {
                        Icon(Icons.Filled.Home, contentDescription = null)
                    }
                    IconButton(onClick = { onNavigate(TranslationsPrefService.account.elroRoDescription) }) {
                        Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = CUElroRoRoute.ElroRoHome.route,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Home is the start destination and is added without the animated wrapper used for
            // success; both receive the same model instance, so state set on home is still there
            // after navigating to success.
            composable(CUElroRoRoute.ElroRoHome.route) {
                CUElroRoHomeScreen(modifier = Modifier.fillMaxSize(), model = model)
            }
            animatedComposable(CUElroRoRoute.ElroRoSuccess.route) {
                ElroRoSuccessDestination(modifier = Modifier.fillMaxSize(), viewModel = model)
            }
        }
    }

}

/**
 * Shown after a save that needs email confirmation: the returned title and message.
 */
@Composable
private fun ElroRoSuccessDestination(
    modifier: Modifier = Modifier,
    viewModel: CUElroRoViewModel,
) {
    // Passing initialState as the initial value lets the first frame render a title and message
    // before uiState emits anything.
    val state by viewModel.uiState.collectAsState(viewModel.initialState)
    Column(modifier = modifier.padding(contentPadding)) {
        Text(
            text = state.elroRoTitle,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // The message is pushed below the title by contentPadding, the same amount the Column uses
        // around its edges.
        Text(
            text = state.elroRoMessage,
            modifier = Modifier.fillMaxWidth().padding(top = contentPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
