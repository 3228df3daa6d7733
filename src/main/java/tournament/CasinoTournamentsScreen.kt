package tournament

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation3.DeepLinkResolver
import briravex.BriraVexPersonalInfoWebView
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.briravex.casinotournament.CasinoTournamentViewModel

/**
 * The casino tournaments page, opened with the player's session. The app bar with its back button
 * shows only when showBackButton is set; links the app handles are resolved into a NavigateAction.
 */
@Composable
fun CasinoTournamentsScreen(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    onBack: () -> Unit = {},
    onActionClick: (NavigateAction) -> Unit = {},
    model: CasinoTournamentViewModel = viewModel(),
) {
    val state = model.uiState.collectAsState().value
    BriraVexPersonalInfoWebView(
        url = state.url,
        userTokenData = state.loginResponse,
        appBarTitle = state.title,
        showAppbar = showBackButton,
        onCustomAction = null,
        onTokenReceived = {},
        onActionClick = { onActionClick(DeepLinkResolver.resolveNavigation(it)) },
        modifier = modifier.fillMaxSize(),
        onBack = onBack,
    )
}
