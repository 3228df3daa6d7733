/*
 * Composes the deposit-limit detail screen from the DepositLimitsParams stored under "depositData"
 * in the back-stack entry's arguments, and pops the back stack when that screen reports a back
 * press.
 */
package app.garririo.nav

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitsParams
import deposit.limit.ui.PlatDepositLimitDetailScreen
import androidx.compose.animation.AnimatedContentScope

internal class AnimatedDepositLimitDetailContent(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    private val navigateBack: () -> Unit = { navController.popBackStack() }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val depositDataBundle = navBackStackEntry.arguments
        // API 33 and later use the typed getParcelable overload. Older versions read an untyped
        // Parcelable and cast it with as?, so a value of another type gives null instead of
        // throwing.
        val depositData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                depositDataBundle?.getParcelable(
                    "depositData",
                    DepositLimitsParams::class.java
                )
            } else {
                depositDataBundle?.getParcelable<Parcelable>("depositData") as? DepositLimitsParams
            }
        // When the arguments are missing or hold no matching value, nothing is composed and the
        // destination stays blank.
        depositData?.let {
            PlatDepositLimitDetailScreen(
                depositLimitsParams = it,
                onBackPress = navigateBack
            )
        }
    }
}
