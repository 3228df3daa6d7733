/*
 * Wraps the view model's navigateBack as a no-argument function value, used as the lobby screen's
 * back callback.
 */
package com.selvetia.app.application.casino

import com.selvetia.casino.feature.main.SelviRenViewModel

/**
 * Delegates to [SelviRenViewModel.navigateBack].
 */
internal class NavigateBackReference(
    private val model: SelviRenViewModel,
) : () -> Unit {
    override fun invoke() {
        model.navigateBack()
    }
}
