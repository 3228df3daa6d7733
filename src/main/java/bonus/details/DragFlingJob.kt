/*
 * Links vertical drag gestures to a shared height state through applyDragDelta. Dragging down
 * grows the height, dragging up shrinks it, and ending a drag leaves the height where it is.
 */
package bonus.details

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

// Resizes the content by a fixed step on every vertical drag event.
private suspend fun dragFlingJob(pointerInputScope: PointerInputScope, heightState: MutableState<Dp>) {
    pointerInputScope.detectVerticalDragGestures(
        onDragEnd = { noOp() },
        onVerticalDrag = { change, dragDelta -> applyDragDelta(heightState, change, dragDelta) },
    )
}

private fun noOp() = Unit

private fun applyDragDelta(heightState: MutableState<Dp>, change: PointerInputChange, dragDelta: Float) {
    // Consuming the change stops other pointer handlers from also acting on this drag.
    change.consume()
    val currentHeight = getMeasuredHeightValue(heightState)
    when {
        // Growth is allowed while the height is at or below maxContentHeight, so the last step can
        // take it up to one step past that maximum.
        dragDelta > 0 -> {
            if (currentHeight <= maxContentHeight()) {
                updateMeasuredHeight(heightState, currentHeight + dragStep())
            }
        }

        else -> {
            // A zero delta also falls into this branch and shrinks the height.
            val newHeight = currentHeight - dragStep()
            updateMeasuredHeight(heightState, newHeight)
        }

    }
}
