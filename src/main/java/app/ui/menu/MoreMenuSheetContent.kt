/*
 * Lists the More menu's entries in a lazy column, so rows compose only as they scroll into view.
 * contentPadding goes to the list itself, letting the caller keep the first and last rows clear of
 * the sheet's edges or overlapping bars.
 */
package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.routing.MenuData

/**
 * The entries of the More menu sheet, one clickable row per item showing its title; a tap hands
 * the item to [onMenuClick].
 */
@Composable
fun MoreMenuSheetContent(
    onMenuClick: (MenuData) -> Unit,
    items: List<MenuData>,
    contentPadding: PaddingValues,
) {
    LazyColumn(contentPadding = contentPadding) {
        // fillMaxWidth comes before clickable, so the whole row width is the tap target. The
        // vertical padding comes after it, inside the target, which makes the target taller.
        items(items) { item ->
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMenuClick(item) }
                    .padding(vertical = 12.dp)
            )
        }
    }
}
