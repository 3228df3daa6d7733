/*
 * Shows the complaint history list and turns a tap on an entry into navigation to that complaint's
 * details route. Before navigating, it stores the entry's category as a custom title in the view
 * model. It passes the complaint id in a bundle under complaint_id.
 */
package complaints.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.complaints.history.ComplaintsHistoryScreen
import app.util4.navigateWithBundle
import com.selvetia.casino.feature.complaints.ComplaintsViewModel
import com.selvetia.casino.routing.ComplaintsRoute
import complaints.model.ComplaintEntity

internal class ComplaintsHistoryComposable(
    private val model: ComplaintsViewModel,
    private val controller: NavHostController,
) {
    @Composable
    fun renderHistory(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ComplaintsHistoryScreen(
            onComplaintClick = { item ->
                openComplaintDetails(model, controller, item)
            },
        )
    }

    private fun openComplaintDetails(
        model: ComplaintsViewModel,
        controller: NavHostController,
        item: ComplaintEntity,
    ) {
        model.setCustomTitle(item.category)
        // This key must match the one ComplaintDetailsRouteContent reads; if the two differ, the
        // details screen finds no id under its key.
        controller.navigateWithBundle(
            ComplaintsRoute.ComplaintsHistoryItemDetails.route,
            bundleOf("complaint_id" to item.complaintId),
        )
    }
}
