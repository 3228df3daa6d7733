/*
 * Hosts the complaint form content and wires its two picker fields to navigation. Tapping the
 * category field opens the category list route, and tapping the reply field opens the reply-method
 * route. The form reads the view model directly. The chooser screens in this package write their
 * picks into a ComplaintsViewModel and pop back rather than returning a result.
 */
package complaints.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extensions.navigateToRoute
import com.selvetia.casino.feature.complaints.ComplaintsViewModel
import com.selvetia.casino.routing.ComplaintsRoute

internal class ComplaintsFormComposable(
    private val model: ComplaintsViewModel,
    private val controller: NavHostController,
) {
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The lambdas capture the controller, so complaintScreenContent needs no NavHostController
        // of its own.
        val onCategoryClick: () -> Unit = {
            navigateToCategoryList(controller)
        }
        val onReplyClick: () -> Unit = {
            navigateToReplyMethods(controller)
        }
        complaintScreenContent(
            viewModel = model,
            onCategoryClick = onCategoryClick,
            onReplyClick = onReplyClick,
        )
    }

    private fun navigateToCategoryList(controller: NavHostController) {
        controller.navigateToRoute(ComplaintsRoute.ComplaintsCategoryList)
    }

    private fun navigateToReplyMethods(controller: NavHostController) {
        controller.navigateToRoute(ComplaintsRoute.ReplyMethodsList)
    }
}
