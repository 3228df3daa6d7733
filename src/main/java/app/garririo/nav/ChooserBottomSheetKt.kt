package app.garririo.nav

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import bottomsheet.BottomSheet
import o40.ChooserBottomSheetMenu
import com.selvetia.data.shared.ChooserItemNew

@Composable
fun ChooserBottomSheet(
    itemList: List<ChooserItemNew<*>>,
    chooserItem: ChooserItemNew<*> = ChooserItemNew(),
    title: String = "",
    onDismiss: () -> Unit = {},
    onItemClick: (ChooserItemNew<*>) -> Unit = {},
) {
    BottomSheet(
        modifier = Modifier.f(),
        title = title,
        onDismiss = onDismiss,
    ) {
        // Item clicks go straight to onItemClick; this wrapper adds no dismiss call, so closing
        // the sheet after a pick is up to the caller.
        ChooserBottomSheetMenu(
            itemList = itemList,
            modifier = Modifier.padding(AppColors.defaultPadding),
            chooserItem = chooserItem,
            onItemClick = onItemClick,
        )
    }
}
