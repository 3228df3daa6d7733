/*
 * Draws a clickable text label in a row, optionally with a leading icon button and a trailing
 * icon, and underlines the label when selected. The row carries the click handling, and both icons
 * are wired to the same onClick lambda.
 */
package ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import spacing.trailingIconPadding

/**
 * color drives the text, the trailing tint and, by default, the leading icon. fontWeight and
 * selected override parts of textStyle.
 */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.primary,
    iconColor: Color = color,
    fontWeight: FontWeight = FontWeight.Medium,
    alignment: Arrangement.Horizontal = Arrangement.Start,
    selected: Boolean = false,
    enabled: Boolean = true,
    trailingIcon: Painter? = null,
    leadingIcon: Painter? = null,
    onClick: () -> Unit = {}
) {
    // Role.Button gives the whole row button semantics, and enabled controls the row's click
    // handling.
    Row(
        modifier = modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        horizontalArrangement = alignment,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When a leading icon is present, it is rendered as a ButtonWithIcon that uses iconColor
        // and onClick.
        if (leadingIcon != null) ButtonWithIcon(
            icon = leadingIcon,
            contentColor = iconColor,
            onClick = onClick
        )

        // color is applied both directly and in the copied style, and the label is capped at two
        // lines.
        Text(
            text = text,
            color = color,
            fontWeight = fontWeight,
            textDecoration = if (selected) TextDecoration.Underline else TextDecoration.None,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = textStyle.copy(color = color)
        )

        // The trailing icon is 14 dp inside trailingIconPadding on each side and has its own
        // clickable that calls onClick.
        if (trailingIcon != null) Icon(
            painter = trailingIcon,
            contentDescription = "Details",
            modifier = Modifier
                .padding(horizontal = trailingIconPadding)
                .size(14.dp)
                .clickable { onClick() },
            tint = color
        )
    }
}
