/*
 * Lays out one swipe action as a centred column that fills the height the caller's row gives it.
 * The caller supplies both colours and the click.
 */
package action

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign

/** An action revealed under a swiped row: an icon over its text, the whole of it clickable. */
@Composable
fun SwipeActionButton(
    painter: Painter,
    text: String,
    modifier: Modifier = Modifier,
    iconColor: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    // fillMaxHeight comes before clickable, so the touch area spans the full height and not only
    // the icon and text.
    Column(
        modifier = modifier.fillMaxHeight().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label doubles as the icon's content description, so accessibility services announce
        // the action's text.
        Icon(painter = painter, contentDescription = text, tint = iconColor)
        Text(text = text, color = textColor, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
    }
}
