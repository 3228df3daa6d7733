package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import betlimit.BetLimitScreen
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import androidx.compose.animation.AnimatedContentScope

internal class AnimatedBetLimitContent(
    private val navController: NavHostController,
    private val textState: MutableState<String?>,
    private val type: BetLimitType = BetLimitType.BetLimit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    private val onTextChanged: (String) -> Unit = { textState.value = it }
    /**
     * The Boolean from popBackStack() is ignored here; nothing else runs when it returns false.
     */
    private val navigateBack: () -> Unit = { navController.popBackStack() }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The screen shows the given type (bet or net loss limit); PIN verification text is stored
        // in textState.
        BetLimitScreen(
            type = type,
            onPinCodeVerification = onTextChanged,
            onBackPressed = navigateBack,
        )
    }
}
