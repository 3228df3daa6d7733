package com.selvetia.app.application.betslipnew.wallettype

import ag0.p0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.j0_2
import app.jalvedor.reference.AvailableBetTypesContract
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2

class JalveDorWalletViewModel(
    private val jalveDorWalletUseCase: AvailableBetTypesContract,
    val sportBalance: j0_2,
    val jalveDorManager: JalveDorManager2,
    val userSharedObservable: p0,
) : ViewModel() {

    /**
     * Each read calls the use case again and returns a new LiveData, so observers should keep one
     * reference.
     */
    val walletBalance get() = jalveDorWalletUseCase().asLiveData()
}
