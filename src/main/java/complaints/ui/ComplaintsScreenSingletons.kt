/*
 * Holds the details-route content as a single shared composable lambda that forwards its scope and
 * back-stack entry to renderDetails.
 */
package complaints.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComplaintsScreenSingletons {
    val complaintDetailsContent: @Composable (
        AnimatedContentScope,
        NavBackStackEntry,
    ) -> Unit = { scope, backStackEntry ->
        ComplaintDetailsRouteContent.renderDetails(scope, backStackEntry)
    }
}
