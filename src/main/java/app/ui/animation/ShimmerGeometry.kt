/*
 * Converts a layout's position in the root and its size into a Rect in root coordinates.
 */
package app.ui.animation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal fun LayoutCoordinates.toRect(): Rect {
    val offset = positionInRoot()
    // The right and bottom edges are the root offset plus the width and height.
    return Rect(
        offset.x,
        offset.y,
        offset.x + size.width,
        offset.y + size.height,
    )
}
