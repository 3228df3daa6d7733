/*
 * A () -> Unit object whose invocation calls onLogoClicked on the view model.
 */
package complaints.ui

import com.selvetia.casino.feature.complaints.ComplaintsViewModel

internal class NavigateToLandingFunction(private val viewModel: ComplaintsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onLogoClicked()
    }
}
