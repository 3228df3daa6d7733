/*
 * ViewModel for the e-sport screen that adds nothing to its base class but a starting state,
 * passing the JalveDorManager2 and the cheque redact mode LiveData straight up.
 */
package com.selvetia.app.application.esport.activity

import androidx.lifecycle.LiveData
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.landing.ui.jalvedor.viewmodel.BaseJalveDorFabMviViewModel
import com.selvetia.data.response.ChequeRedactOpenMode

class ESportViewModel(
    private val isChequeRedactMode: LiveData<ChequeRedactOpenMode?>,
    private val jalveDorManagerNew: JalveDorManager2
) : BaseJalveDorFabMviViewModel<ESportState>(jalveDorManagerNew, isChequeRedactMode) {
    /**
     * Starts with loading off and no error.
     */
    override val initialState: ESportState = ESportState()
}
