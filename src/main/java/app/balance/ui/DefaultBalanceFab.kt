/*
 * Implements BalanceFab with a composable Render that takes a modifier, a total balance and a
 * click callback.
 */
package app.balance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import balance.BalanceEntity

class DefaultBalanceFab : BalanceFab {
    @Composable
    override fun Render(
        modifier: Modifier,
        totalBalance: BalanceEntity,
        onBalanceClick: () -> Unit,
    ) {
        TemplateXBalanceFab()
    }
}
