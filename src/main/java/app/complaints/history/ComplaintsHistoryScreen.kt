/*
 * Renders the paged complaints history inside BaseScreen, filling the screen. The view model's
 * complaints flow is collected as lazy paging items. When no items are loaded, the empty-list view
 * is shown. Otherwise a vertically padded LazyColumn lists each loaded complaint. Tapping a row
 * hands its ComplaintEntity to onComplaintClick, which by default does nothing.
 */
package app.complaints.history

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.authentication.base.BaseScreen
import app.complaints.history2.ComplaintHistoryItem
import app.complaints.history2.ComplaintsHistoryEmptyList
import app.promo.AppColors
import com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryViewModel
import complaints.model.ComplaintEntity

@Composable
fun ComplaintsHistoryScreen(
    model: ComplaintsHistoryViewModel = hiltViewModel(),
    onComplaintClick: (ComplaintEntity) -> Unit = {},
) {
    BaseScreen(
        modifier = Modifier.fillMaxSize()
    ) {
        val complaints = model.complaints.collectAsLazyPagingItems()

        if (complaints.itemCount == 0) {
            ComplaintsHistoryEmptyList()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = AppColors.verticalPadding)
            ) {
                if (complaints.itemCount > 0) {
                    // Safely capture it once
                    val snapshot = complaints.itemSnapshotList
                    // Snapshot entries are null at placeholder positions that are not loaded yet,
                    // so those rows render nothing.
                    itemsIndexed(snapshot) { _, complaint ->
                        if (complaint != null) {
                            ComplaintHistoryItem(complaint = complaint, onComplaintClick = onComplaintClick)
                        }
                    }
                }
            }
        }
    }
}
