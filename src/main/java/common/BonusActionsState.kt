/*
 * Describes which bonus action buttons to draw, and keeps one such state in the composition until
 * any of its four flags changes.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember

/** Which action buttons the bonus details screen shows for a bonus. */
@Immutable
data class BonusActionsState(
    val showActivate: Boolean = false,
    val showDeposit: Boolean = false,
    val showClaim: Boolean = false,
    val showCancel: Boolean = false,
) {
    /**
     * False only when all four flags are false, and the button rows in BonusActionButtons return
     * early in that case.
     */
    val isVisible: Boolean get() = showActivate || showDeposit || showClaim || showCancel
}

@Composable
fun rememberBonusActionsState(
    showActivate: Boolean = false,
    showDeposit: Boolean = false,
    showClaim: Boolean = false,
    showCancel: Boolean = false,
): BonusActionsState = remember(showActivate, showDeposit, showClaim, showCancel) {
    BonusActionsState(showActivate, showDeposit, showClaim, showCancel)
}
