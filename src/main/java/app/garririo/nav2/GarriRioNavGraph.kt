/*
 * Builds the NavHost for the GarriRio section, mapping each GarriRioRoute string to the composable
 * wrapper that draws it. The controller, the observed GarriRioState, the view model and the exit
 * callback are held once here and passed down to whichever screens need them. Each destination
 * lambda builds its wrapper and calls its Content-style method with the animated scope and the
 * back stack entry.
 */
package app.garririo.nav2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.extensions.addRouteWithTransitions
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.selvetia.casino.routing.GarriRioRoute
import garririo.GarriRioState

/**
 * onBack is handed only to the ElroRo, account closure and access limit destinations; every other
 * screen receives some mix of controller, state and model.
 */
class GarriRioNavGraph(
    private val controller: NavHostController,
    private val state: State<GarriRioState>,
    private val model: CDGarriRioViewModel,
    private val onBack: () -> Unit
) {

    @Composable
    fun BoxScope.Content() {
        // The start route is the home list, so it must be one of the routes registered in
        // buildNavGraph for the host to have a first screen to show.
        NavHost(
            navController = controller,
            startDestination = GarriRioRoute.GarriRioHomeRoute.route,
            modifier = Modifier.fillMaxSize()
        ) {
            buildNavGraph(controller, state, model, onBack)
        }
    }

    /**
     * Each wrapper object is constructed inside its destination lambda, so a new instance is made
     * whenever that lambda runs, and only the constructor arguments carry across.
     */
    private fun NavGraphBuilder.buildNavGraph(
        controller: NavHostController,
        state: State<GarriRioState>,
        model: CDGarriRioViewModel,
        onBack: () -> Unit
    ) {
        // The home list is the only route added with plain composable; every other route goes
        // through addRouteWithTransitions.
        composable(GarriRioRoute.GarriRioHomeRoute.route) { backStackEntry ->
            MenuListComposable(controller, state).Content(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.BetLimitOptionsScreen.route) { backStackEntry ->
            BetLimitsScreen(controller, state).showBetLimitsScreen(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.DepositLimitOptionsScreen.route) { backStackEntry ->
            DepositLimitsScreen(controller, state).showDepositLimitsScreen(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.LossLimitOptionsScreen.route) { backStackEntry ->
            LossLimitsScreen(controller, state).showLossLimitsScreen(this, backStackEntry)
        }
        // The limit editors take the view model rather than the controller, except the deposit
        // editor, which gets both.
        addRouteWithTransitions(GarriRioRoute.EditBetLimitsRoute.route) { backStackEntry ->
            BetLimitEditScreen(model).showBetLimitEditor(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.EditSingleBetLimitsRoute.route) { backStackEntry ->
            BetLimitDialog(model).showBetLimitDialog(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.EditDepositLimitsRoute.route) { backStackEntry ->
            DepositLimitEditScreen(controller, model).showDepositLimitEditor(this, backStackEntry)
        }
        // LossLimitContent and ElroRoContent declare Content as an AnimatedContentScope extension
        // inside the class. with() supplies the instance while the lambda's own receiver supplies
        // the scope, and both are needed for the call to resolve.
        addRouteWithTransitions(GarriRioRoute.EditLossLimitsRoute.route) { backStackEntry ->
            with(LossLimitContent(model)) { Content(backStackEntry) }
        }
        addRouteWithTransitions(GarriRioRoute.ElroRoRoute.route) { backStackEntry ->
            with(ElroRoContent(controller, onBack)) { Content(backStackEntry) }
        }
        addRouteWithTransitions(GarriRioRoute.AlraDorRoute.route) { backStackEntry ->
            AlraDorPeriodComposable(model, state).Content(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.TimeOutsRoute.route) { backStackEntry ->
            ChooserDialogComposable(model, state).Content(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.JalvaNor.route) { backStackEntry ->
            ScreenContentComposable(state).Content(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.AccountClosureRoute.route) { backStackEntry ->
            LandingBackComposable(model, controller, onBack).Content(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.AccessLimitRoute.route) { backStackEntry ->
            LandingTopBarComposable(model, controller, onBack).Content(this, backStackEntry)
        }
        // The time limit list gets the controller as well as model and state, while its editor
        // below gets only model and state.
        addRouteWithTransitions(GarriRioRoute.TimeLimitsRoute.route) { backStackEntry ->
            TimeLimitListComposable(model, controller, state).Content(this, backStackEntry)
        }
        addRouteWithTransitions(GarriRioRoute.EditTimeLimitsRoute.route) { backStackEntry ->
            EditTimeLimitComposable(model, state).Content(this, backStackEntry)
        }
    }
}
