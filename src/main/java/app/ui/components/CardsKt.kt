/*
 * Wraps the Material 3 Card with app defaults: full width, surface-container background, large
 * shape and onSurface content color.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun BaseCard(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    border: BorderStroke? = null,
    shape: Shape = MaterialTheme.shapes.large,
    enabled: Boolean = true,
    elevation: CardElevation = CardDefaults.cardElevation(),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The card only reacts to clicks when it is enabled and has a click handler.
    val clickable = enabled && onClick != null
    // disabledContainerColor matches containerColor, so a card that has no handler or has enabled
    // set to false looks the same as a clickable one; it only stops handling clicks. The caller's
    // modifier comes first and fillMaxWidth is appended after it.
    Card(
        onClick = { onClick?.invoke() },
        modifier = modifier.fillMaxWidth(),
        enabled = clickable,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = containerColor,
        ),
        elevation = elevation,
        border = border,
    ) {
        content()
    }
}
