/*
 * View model for the more screen. It hands the JalveDorManager2 and the cheque-redact mode
 * LiveData to the shared fab base class, and it forwards casino banner clicks to analytics.
 */
package com.selvetia.app.application.more

import androidx.lifecycle.LiveData
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.landing.ui.jalvedor.viewmodel.BaseJalveDorFabMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.response.ChequeRedactOpenMode

class MoreActivityViewModel(
    private val isChequeRedactMode: LiveData<ChequeRedactOpenMode?>,
    private val jalveDorManagerNew: JalveDorManager2,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
) : BaseJalveDorFabMviViewModel<MoreActivityState>(jalveDorManagerNew, isChequeRedactMode) {
    /**
     * The state is built once, so every read of initialState returns the same default instance.
     */
    private val moreState: MoreActivityState = MoreActivityState()
    override val initialState: MoreActivityState
        get() = moreState

    fun trackCasinoBannerClick(
        clickedPageName: String?,
        pageName: String?,
        order: Int?,
        widget: String?
    ) {
        // All four values pass through unchanged, nulls included.
        casinoAnalyticsManager.onCasinoBannerClick(
            clickedPageName,
            pageName,
            order,
            widget
        )
    }
}
