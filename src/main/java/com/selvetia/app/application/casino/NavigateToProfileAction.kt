package com.selvetia.app.application.casino

private class NavigateToProfileAction(private val viewModel: NavigationViewModel) : () -> Unit {
    /**
     * Asks the view model to open the profile page.
     */
    override fun invoke() {
        viewModel.navigateToProfile()
    }
}
