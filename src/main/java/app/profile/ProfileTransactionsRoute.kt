/*
 * Shows the shared transactions screen without an initialTab, so the screen's own default tab
 * applies, and passes the route's onBack callback straight through.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.feature.transactions.TransactionsScreen

class ProfileTransactionsRoute(
    private val onBack: () -> Unit
) {

    @Composable
    fun AnimatedContentScope.renderContent(entry: NavBackStackEntry) {
        TransactionsScreen(
            onBack = onBack
        )
    }
}
