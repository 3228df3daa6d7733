/*
 * Lets a view model's profile navigation be passed as a no-argument callback, and invoke and
 * navigate have the same effect.
 */
package com.selvetia.app.application.landing

/** Adapter: `() -> Unit` for [LandingViewModel.navigateToProfile]. */
internal class NavigateToProfileFunction(
    private val viewModel: LandingViewModel,
) : Function0<Unit> {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        viewModel.navigateToProfile()
    }
}
