/*
 * Chooses between the web document screen and the native KYC document screen based on visible, and
 * reports the opposite value to onVisibleChange. Back goes to onBack in both branches. Web actions
 * go to onUrlChange, and native menu picks go to onSelect.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import kycdocument.KycDocumentMainScreen
import briravex.WebDocumentScreen

class ToggleableRoute(
    private val visible: Boolean,
    private val onVisibleChange: (Boolean) -> Unit,
    private val onUrlChange: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The web variant hides the surrounding chrome, the native one shows it
        if (visible) {
            // Called during composition, so it repeats on every recomposition while this branch is
            // shown.
            onVisibleChange(false)
            WebDocumentScreen(onActionClick = onUrlChange, onBack = onBack)
        } else {
            onVisibleChange(true)
            // Keyed on onBack, so the native screen keeps the same back lambda until onBack is
            // replaced.
            val onBackAction = remember(onBack) { { onBack() } }
            KycDocumentMainScreen(onMenuClick = onSelect, onBack = onBackAction)
        }
    }
}
