package app.gamebutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The row of a game's launch buttons (play, and demo or deposit) that a UI template draws.
 */
interface GameButtons {
    @Composable
    fun render(
        modifier: Modifier,
        enabled: Boolean,
        showDeposit: Boolean,
        onDemoClick: () -> Unit,
        onDepositClick: () -> Unit,
        onPlayClick: () -> Unit,
    )
}
