package ui.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import resources.icons.IconDrawables

/** The arrow that expands or collapses a section; it points up while expanded. */
@Composable
fun buttonExpand(
    isExpand: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(IconDrawables.getArrowDownIcon(), contentDescription = null, modifier = Modifier.rotate(if (isExpand) 180f else 0f))
    }
}
