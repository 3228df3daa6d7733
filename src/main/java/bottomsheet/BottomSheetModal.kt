package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A BottomSheet whose ways of being cancelled (back button, outside tap or swipe) are chosen one by
 * one; any allowed cancel calls onCancelled. A handle that cannot be dragged also stops the
 * sheet from being swiped or tapped away.
 */
@Composable
fun BottomSheetModal(
    modifier: Modifier = Modifier,
    hasHandle: Boolean = true,
    isHandleDraggable: Boolean = true,
    canCancelUsingBackButton: Boolean = true,
    canCancelUsingOutside: Boolean = true,
    canCancelUsingSwipe: Boolean = true,
    onCancelled: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    BottomSheet(
        modifier = modifier,
        showDragHandle = hasHandle,
        dismissOnBackPress = canCancelUsingBackButton,
        dismissOnClickOutside = canCancelUsingOutside && canCancelUsingSwipe && isHandleDraggable,
        onDismiss = onCancelled,
        content = content,
    )
}
