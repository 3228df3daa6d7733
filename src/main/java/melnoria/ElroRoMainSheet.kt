package melnoria

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.garririo.dynamics.elroro.CDElroRoViewModel
import com.selvetia.casino.routing.ElroRoSheetsRoute
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The closing steps of self-exclusion in a sheet with its own NavHost over [ElroRoSheetsRoute]:
 * the decision (the model's other limit options, or continue), the summary of the choices, then
 * the password that submits them. Dismissing the sheet goes to onBackScreen.
 */
@Composable
fun ElroRoMainSheet(
    model: CDElroRoViewModel,
    onBackScreen: () -> Unit,
    onMenuClick: (Any) -> Unit,
) {
    val state by model.uiState.collectAsState()
    val navController = rememberNavController()
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        title = TranslationsPrefService.account.elroRoSection,
        onDismiss = onBackScreen,
    ) {
        NavHost(
            navController = navController,
            startDestination = ElroRoSheetsRoute.ElroRoPermanentReasonsScreenRoute.route,
        ) {
            composable(ElroRoSheetsRoute.ElroRoPermanentReasonsScreenRoute.route) {
                CDElroRoPermanentReasonsScreen(
                    list = state.menu.orEmpty(),
                    showContinue = true,
                    onReasonClick = onMenuClick,
                    onContinueClick = { navController.navigate(ElroRoSheetsRoute.ElroRoSummaryScreenRoute.route) },
                )
            }
            composable(ElroRoSheetsRoute.ElroRoSummaryScreenRoute.route) {
                // The pending pick is what submitWithPassword sends when it is set.
                CDElroRoSummaryScreen(
                    periodText = (model.pendingPeriod ?: model.selectedPeriod)?.text,
                    reasonText = model.selectedReason?.text,
                    commentText = model.comment,
                    onContinueClick = { navController.navigate(ElroRoSheetsRoute.ElroRoConfirmPassScreenRoute.route) },
                )
            }
            composable(ElroRoSheetsRoute.ElroRoConfirmPassScreenRoute.route) {
                CDElroRoConfirmPassScreen(onPasswordSubmit = model::submitWithPassword)
            }
        }
    }
}
