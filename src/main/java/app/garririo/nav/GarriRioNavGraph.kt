/*
 * Builds the NavHost for the responsible gaming screens. Each Animated*Content call returns
 * content that is then invoked with the builder's receiver scope and the back stack entry. The
 * shared messageDialog state goes to the bet limit, loss limit, deposit limit options, time-out,
 * ElroRo, AlraDor and access-limit screens. Only the ElroRo screen also gets isDialogOpen, and
 * only the home and JalvaNor screens read data.
 */
package app.garririo.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import accountclosure.AccountClosureMainScreen
import app.extensions.addRouteWithTransitions
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel
import com.selvetia.casino.routing.GarriRioRoute
import garririo.GarriRioState

/**
 * The CU responsible gaming destinations. A destination hands its info text up in [messageDialog];
 * the app bar's info button opens it through [isDialogOpen].
 */
@Composable
internal fun GarriRioNavGraph(
    navController: NavHostController,
    data: State<GarriRioState>,
    model: CUGarriRioViewModel,
    onBack: () -> Unit,
    messageDialog: MutableState<String?>,
    isDialogOpen: MutableState<Boolean>,
) {
    // The graph opens on the home menu, which is also the bottom of its back stack.
    NavHost(
        navController = navController,
        startDestination = GarriRioRoute.GarriRioHomeRoute.route,
        modifier = Modifier.fillMaxSize()
    ) {
        // Home is the only route registered with plain composable rather than
        // addRouteWithTransitions.
        composable(GarriRioRoute.GarriRioHomeRoute.route) { entry ->
            AnimatedMenuListContent(navController, data)(this, entry)
        }
        // The bet limit and loss limit routes share AnimatedBetLimitContent. This route leaves out
        // the BetLimitType argument that the loss limit route supplies.
        addRouteWithTransitions(GarriRioRoute.BetLimitOptionsScreen.route) { entry ->
            AnimatedBetLimitContent(navController, messageDialog)(this, entry)
        }
        addRouteWithTransitions(GarriRioRoute.LossLimitOptionsScreen.route) { entry ->
            AnimatedBetLimitContent(navController, messageDialog, BetLimitType.BetNetLossLimit)(this, entry)
        }
        addRouteWithTransitions(GarriRioRoute.DepositLimitOptionsScreen.route) { entry ->
            AnimatedDepositLimitContent(navController, messageDialog)(this, entry)
        }
        // The deposit limit details screen is the only limit screen that is not given
        // messageDialog.
        addRouteWithTransitions(GarriRioRoute.DepositLimitDetailsScreen.route) { entry ->
            AnimatedDepositLimitDetailContent(navController)(this, entry)
        }
        addRouteWithTransitions(GarriRioRoute.TimeOutsRoute.route) { entry ->
            AnimatedSelectorContent(messageDialog)(this, entry)
        }
        // This is the only destination that receives isDialogOpen alongside messageDialog.
        addRouteWithTransitions(GarriRioRoute.ElroRoRoute.route) { entry ->
            AnimatedSettingsContent(navController, messageDialog, isDialogOpen)(this, entry)
        }
        addRouteWithTransitions(GarriRioRoute.AlraDorRoute.route) { entry ->
            AnimatedTextFieldContent(messageDialog)(this, entry)
        }
        addRouteWithTransitions(GarriRioRoute.JalvaNor.route) { entry ->
            AnimatedTitleContent(data)(this, entry)
        }
        // Account closure is drawn directly rather than through an Animated*Content call, and it
        // does not use the back stack entry.
        addRouteWithTransitions(GarriRioRoute.AccountClosureRoute.route) {
            // Back first pops this graph's stack. When popBackStack returns false because nothing
            // could be popped, onBack hands the exit to the caller.
            AccountClosureMainScreen(onBackPressed = { if (!navController.popBackStack()) onBack() })
        }
        // Besides account closure, this is the only destination that receives onBack.
        addRouteWithTransitions(GarriRioRoute.AccessLimitRoute.route) { entry ->
            AnimatedBackConfirmContent(navController, onBack, messageDialog)(this, entry)
        }
    }
}
