/*
 * Lists the given menu entries as full-width, tappable text rows in a column.
 */
package profileui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu2.MenuEntity

/** The profile's sheet: its menu entries; a tap closes the sheet. */
@Composable
fun ProfileSheetContent(
    modifier: Modifier = Modifier,
    items: List<MenuEntity>,
    onDismiss: () -> Unit,
) {
    Column(modifier) {
        // Every row gets the same onDismiss, so a tap closes the sheet without telling the caller
        // which entry was chosen. clickable comes before padding, so the 16 dp padding is part of
        // the tap area. An empty list gives an empty column.
        items.forEach { item ->
            Text(
                text = item.getTitle(),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(16.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
