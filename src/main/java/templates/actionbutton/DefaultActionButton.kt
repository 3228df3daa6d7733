/*
 * Default implementation that passes the data, modifier and click callback unchanged to
 * TemplateXActionButton.
 */
package templates.actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.links.ActionLinkEntity

class DefaultActionButton : CasinoActionButtons {
    @Composable
    override fun render(
        data: List<ActionLinkEntity>,
        modifier: Modifier,
        onActionClick: (ActionLinkEntity) -> Unit,
    ) {
        // A new instance per composition is fine because the class holds no state.
        TemplateXActionButton().render(
            data = data,
            onActionClick = onActionClick,
            modifier = modifier,
        )
    }
}
