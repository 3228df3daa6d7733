package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Whether a layout's modal sheet is shown; show() and hide() switch it. */
class ModalSheetState {
    var isVisible by mutableStateOf(false)
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}

@Composable
fun rememberBottomSheetState(): ModalSheetState = remember { ModalSheetState() }

/** The screen's content, with sheetContent in a modal bottom sheet over it while the state is visible. */
@Composable
fun BaseModalBottomSheetLayout(
    sheetState: ModalSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) { content() }
    if (sheetState.isVisible) {
        BottomSheet(onDismiss = { sheetState.hide() }, content = sheetContent)
    }
}
