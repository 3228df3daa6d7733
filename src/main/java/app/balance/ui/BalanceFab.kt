package app.balance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import balance.BalanceEntity

/** A UI template's floating balance button: draws the player's total balance, a tap on it opens the balance. */
interface BalanceFab {
    @Composable
    fun Render(
        modifier: Modifier,
        totalBalance: BalanceEntity,
        onBalanceClick: () -> Unit,
    )
}
