/*
 * Declares the contract for drawing a list of action links, reporting each tap through
 * onActionClick.
 */
package templates.actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.links.ActionLinkEntity

interface CasinoActionButtons {
    @Composable
    fun render(
        data: List<ActionLinkEntity>,
        modifier: Modifier,
        onActionClick: (ActionLinkEntity) -> Unit,
    )
}
