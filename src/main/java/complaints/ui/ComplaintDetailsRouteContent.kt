/*
 * Shows one complaint's details, reading its id from the complaint_id navigation argument that the
 * history screen sets.
 */
package complaints.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.util4.intOrZero
import com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryItemDetailsScreen

object ComplaintDetailsRouteContent {
    @Composable
    fun renderDetails(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Bundle.getInt returns 0 for an absent key, so the id is null only when arguments is
        // null.
        val complaintId = backStackEntry.arguments?.getInt("complaint_id")
        ComplaintsHistoryItemDetailsScreen(
            complaintId = complaintId.intOrZero(),
        )
    }
}
