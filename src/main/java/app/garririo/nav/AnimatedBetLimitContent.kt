package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import betlimit.BetLimitScreen
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import app.animation.transition.b_2

internal class AnimatedBetLimitContent(
    private val navController: NavHostController,
    private val textState: MutableState<String>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    private val onTextChanged: (String) -> Unit = { textState.setTextState(it) }
    /**
     * The Boolean from g0() is ignored here; nothing else runs when it returns false.
     */
    private val navigateBack: () -> Unit = { navController.g0() }

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The screen is fixed to BetLimitType.BetLimit; PIN verification text is stored in
        // textState.
        BetLimitScreen(
            type = BetLimitType.BetLimit,
            onPinCodeVerification = onTextChanged,
            onBackPressed = navigateBack,
        )
    }
}
