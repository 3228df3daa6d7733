package app.garririo.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.defaultPadding
import bottomsheet.BottomSheet
import o40.ChooserBottomSheetMenuContent
import com.selvetia.data.shared.ChooserItemNew

@Composable
fun <T> ChooserBottomSheet(
    items: List<ChooserItemNew<T>>,
    selectedItem: ChooserItemNew<T>? = null,
    title: String = "",
    onDismiss: () -> Unit = {},
    onItemSelect: (ChooserItemNew<T>) -> Unit = {},
) {
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        title = title,
        onDismiss = onDismiss,
    ) {
        // Item clicks go straight to onItemSelect; this wrapper adds no dismiss call, so closing
        // the sheet after a pick is up to the caller.
        ChooserBottomSheetMenuContent(
            menu = items,
            modifier = Modifier.padding(defaultPadding),
            current = selectedItem,
            onItemClick = onItemSelect,
        )
    }
}
