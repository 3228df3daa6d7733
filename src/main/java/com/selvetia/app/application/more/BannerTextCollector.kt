/*
 * Applies each fab state emitted by a flow to the activity's fab view. It sets the badge text,
 * shows or hides the view, and pins the bottom margin to 20 dp while keeping the other margins.
 */
package com.selvetia.app.application.more

import android.view.View
import android.view.ViewGroup
import app.jalvedor.fab.JalveDorFabState
import app.util4.DimensionUtils.dpToPx
import kotlinx.coroutines.flow.FlowCollector

internal class BannerTextCollector(
    private val activity: MoreActivity
) : FlowCollector<JalveDorFabState> {
    override suspend fun emit(value: JalveDorFabState) {
        applyBannerState(value)
    }

    private suspend fun applyBannerState(state: JalveDorFabState) {
        activity.jalveDorFab.setText(state.badgeText)
        activity.jalveDorFab.visibility =
            if (state.showFab) View.VISIBLE else View.GONE

        val bottomMarginInDp = 20
        val bottomMarginInPx = dpToPx(bottomMarginInDp)
        val view = activity.jalveDorFab
        // The cast throws if the view's parent gives it layout params without margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            bottomMarginInPx
        )
        // Reassigning the params makes the view request a new layout, so the changed margin takes
        // effect.
        view.layoutParams = layoutParams
    }
}
