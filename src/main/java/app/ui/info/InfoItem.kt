/*
 * Draws a full-width card row, 56 dp tall, with a title on the left and an info text at the right
 * end. InfoMenuItem supplies the card and the click handling, and it renders the row through
 * showInfoMenu, which delegates to the private InfoMenu.
 */
package app.ui.info

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.components.BaseCard
import ui.chips.LargeLabelText
import theme.textPadding

@Composable
private fun InfoMenu(
    title: String,
    info: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LargeLabelText(
            title = title,
            modifier = Modifier.padding(textPadding).weight(1f),
        )
        LargeLabelText(
            title = info,
            modifier = Modifier.padding(textPadding),
        )
    }
}

@Composable
fun InfoMenuItem(
    title: String,
    info: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    label: String? = null,
    onClick: ((String, String) -> Unit)? = null,
) {
    BaseCard(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        containerColor = containerColor,
        shape = shape,
        enabled = enabled,
        onClick = { onClick?.invoke(label.toString(), title) },
    ) {
        showInfoMenu(title, info)
    }
}

@Composable
fun showInfoMenu(
    title: String,
    info: String,
) {
    InfoMenu(title, info)
}
