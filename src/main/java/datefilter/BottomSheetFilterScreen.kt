/*
 * Builds a filter screen in which the caller's content scrolls above a fixed row of apply and
 * reset buttons, and a bottom sheet with its own scrollable content is laid over it while the
 * caller's visibility flag is true. The screen holds no state of its own, so the sheet stays up
 * until the caller clears that flag, for example from onClose.
 */
package datefilter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import casino.ui.buttons.FilterButtons
import app.authentication.base.BaseScreen
import bottomsheet.BottomSheet
import spacer.ColumnSpacer
import dimens.horizontalContentPadding

@Composable
fun BottomSheetFilterScreen(
    modifier: Modifier = Modifier,
    isApplyEnabled: Boolean = true,
    isResetEnabled: Boolean = true,
    isSheetVisible: Boolean = false,
    onClose: () -> Unit = {},
    onApply: () -> Unit = {},
    onReset: () -> Unit = {},
    sheetContent: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    BaseScreen(modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalContentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height the buttons leave, which bounds it so
            // verticalScroll works and keeps the buttons pinned below however long the content is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
                ColumnSpacer()
            }

            // The enabled flags and callbacks pass straight through; both flags default to true.
            FilterButtons(
                showButtonEnabled = isApplyEnabled,
                resetButtonEnabled = isResetEnabled,
                onFilterApply = onApply,
                onFilterReset = onReset
            )
        }

        // The sheet is composed only while the flag is true, so hiding it discards its remembered
        // scroll state and reopening starts at the top.
        if (isSheetVisible) {
            BottomSheet(
                onDismiss = onClose,
                showDragHandle = true,
                skipPartiallyExpanded = false,
                blurredBackground = true,
                dismissOnBackPress = true,
                content = {
                    // Scrollable container for the sheet's own content
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Runs in a Start-aligned column, unlike the centred main content.
                        sheetContent()
                    }
                }
            )
        }
    }
}
