package ui.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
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

/** A menu header's arrow: [icon] as given while collapsed, turned to point up while expanded. */
@Composable
fun ButtonExpand(
    expanded: Boolean,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = null, modifier = Modifier.rotate(if (expanded) 180f else 0f))
    }
}

/** A menu header's arrow for a row that opens elsewhere: [icon] turned to point forward. */
@Composable
fun ButtonForward(
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = null, modifier = Modifier.rotate(-90f))
    }
}
