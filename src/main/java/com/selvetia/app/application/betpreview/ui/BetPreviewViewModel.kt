package com.selvetia.app.application.betpreview.ui

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.viewmodel.BaseViewModel

/**
 * Exposes jalveDorManager as a public property and adds no state or behaviour of its own.
 */
class BetPreviewViewModel(
    val jalveDorManager: JalveDorManager2
) : BaseViewModel() {

}
