package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.conversation.communicationsScreen

class FilterRoute(
    private val onSelect: (String) -> Unit,
    private val onBack: () -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Remembered against onBack, so communicationsScreen receives the same lambda until onBack
        // changes.
        val onBackAction = remember(onBack) { { onBack() } }
        communicationsScreen(onClick = onSelect, onBack = onBackAction)
    }
}
