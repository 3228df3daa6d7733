package ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Shape of the item at index in a list whose last index is lastIndex: the first item rounds its
 * top corners, the last one its bottom corners, and a single item all four.
 */
fun listItemShape(index: Int, lastIndex: Int): Shape {
    val top = if (index == 0) 8.dp else 0.dp
    val bottom = if (index == lastIndex) 8.dp else 0.dp
    return RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom)
}
