/*
 * Shows the shared transactions screen opened on the withdrawal tab via
 * TransactionType.Withdrawal, with the route's onBack callback passed straight through for leaving
 * the screen.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.casino.feature.transactions.TransactionsScreen

class ProfileWithdrawRoute(
    private val onBack: () -> Unit
) {

    @Composable
    fun AnimatedContentScope.renderContent(entry: NavBackStackEntry) {
        TransactionsScreen(
            initialTab = TransactionType.Withdrawal,
            onBack = onBack
        )
    }
}
