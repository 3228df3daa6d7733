/*
 * Builds the app's modal sheet on Material 3's ModalBottomSheet: its flags set the sheet state,
 * scrim, drag handle and back-press behaviour, and a header row sits above the caller's content.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import icons.closeIcon

/**
 * A modal bottom sheet with an optional title row and close icon. With dismissOnClickOutside
 * false, neither a scrim tap nor a swipe hides it; only onDismiss, called by the content or the
 * close icon, does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    title: String? = null,
    showTitle: Boolean = true,
    showCloseIcon: Boolean = false,
    showDragHandle: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    blurredBackground: Boolean = false,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    onDismiss: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // confirmValueChange refuses any move to Hidden while dismissOnClickOutside is false: a target
    // of Hidden gives false || false = false and is refused, while a target of Expanded always
    // passes.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = { it != SheetValue.Hidden || dismissOnClickOutside },
    )
    // The blurred option only darkens the scrim to 60% black; no blur effect is applied here.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        scrimColor = if (blurredBackground) Color.Black.copy(alpha = 0.6f) else BottomSheetDefaults.ScrimColor,
        dragHandle = if (showDragHandle) ({ BottomSheetDefaults.DragHandle() }) else null,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = dismissOnBackPress),
    ) {
        // The header is drawn only when a title will show or the close icon is on; for example,
        // showTitle true with an empty title and no close icon gives no row at all.
        if ((showTitle && !title.isNullOrEmpty()) || showCloseIcon) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f lets the text fill the width left over, which pushes the close icon to
                // the end; it still takes that space when it is empty because showTitle is false.
                Text(
                    text = if (showTitle) title.orEmpty() else "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                if (showCloseIcon) {
                    // The icon calls onDismiss directly and does not animate the sheet state, so
                    // the sheet closes only when the caller stops composing it, as
                    // BaseModalBottomSheetLayout does through hide().
                    IconButton(onClick = onDismiss) {
                        // "Close" is a fixed literal, used as the screen-reader label.
                        Icon(painter = closeIcon, contentDescription = "Close")
                    }
                }
            }
        }
        // The caller's content goes below the header, in the sheet's column.
        content()
    }
}
