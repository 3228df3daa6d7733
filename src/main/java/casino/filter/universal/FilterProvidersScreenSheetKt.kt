package casino.filter.universal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import components.BottomButtons

import providerlist.ProviderItem
import providerlist.ProvidersList

import theme.Dimens

/**
 * Selection is held by the caller. Taps come back through onProviderSelect with the Boolean, and
 * the sheet keeps nothing itself.
 */
@Composable
fun FilterProvidersScreenSheet(
    providers: List<ProviderItem>,
    resetButtonText: String,
    applyButtonText: String,
    isLoading: Boolean,
    isEmpty: Boolean,
    isSelectable: Boolean,
    selectedProviders: List<ProviderItem>,
    onProviderSelect: (ProviderItem, Boolean) -> Unit,
    onFilterApply: () -> Unit,
    onFilterReset: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding())
    ) {
        // Bottom padding leaves room for the buttons aligned at the bottom
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Dimens.itemPadding(), bottom = 104.dp)
        ) {
            // The loading, empty and selectable flags pass straight through, so the list decides
            // what to show for each.
            ProvidersList(
                filterProviders = providers,
                isLoading = isLoading,
                isEmpty = isEmpty,
                isSelectable = isSelectable,
                selectedProvider = selectedProviders,
                onProviderSelect = onProviderSelect,
            )
        }

        // Declared after the list, so the buttons draw on top of it, aligned at the bottom.
        BottomButtons(
            leftBtnDesc = resetButtonText,
            rightBtnDesc = applyButtonText,
            modifier = Modifier
                .align(Alignment.BottomCenter),
            onLeftBtnClicked = onFilterReset,
            onRightBtnClicked = onFilterApply,
        )
    }
}
