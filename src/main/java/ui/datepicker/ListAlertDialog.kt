package ui.datepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog listing [items], one row each; a tap on a row hands its index and text to onItemClick.
 * The positive button calls onConfirm, the negative one onDismiss; when cancelable, a tap outside
 * or back calls onDismissRequest.
 */
@Composable
fun AlertDialog(
    items: List<String>,
    positive: String,
    negative: String,
    cancelable: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onItemClick: (Int, String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(positive) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(negative) } },
        text = {
            Column {
                items.forEachIndexed { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(index, item) }
                            .padding(vertical = 12.dp),
                    )
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}
