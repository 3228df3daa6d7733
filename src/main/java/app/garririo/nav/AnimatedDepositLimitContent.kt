package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitsParams
import com.selvetia.casino.routing.GarriRioRoute
import deposit.limit.ui.DepositLimitScreen
import navigation.navigateToRoute
import app.animation.transition.b_2

internal class AnimatedDepositLimitContent(
    private val navController: NavHostController,
    private val textState: MutableState<String>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    /**
     * Key "depositData" must match the key AnimatedDepositLimitDetailContent reads; the params
     * travel as a Parcelable, which that screen needs to recover them.
     */
    private val openDepositLimitDetails: (DepositLimitsParams) -> Unit =
        { depositData ->
            navController.navigateToRoute(
                route = GarriRioRoute.DepositLimitDetailsScreen.route,
                bundle = bundleOf("depositData" to depositData)
            )
        }
    /**
     * Errors from the deposit-limit screen arrive as text and are stored in textState.
     */
    private val onTextChanged: (String) -> Unit =
        { textState.setTextState(it) }

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        DepositLimitScreen(
            onDepositLimitDetailsNavigation = openDepositLimitDetails,
            onDisplayError = onTextChanged
        )
    }
}
