/*
 * Holds the wallet-selection dependencies for the bet slip and exposes the available bet types as
 * LiveData.
 */
package com.selvetia.app.application.betslipnew.wallettype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.jalvedor.reference.AvailableBetTypesContract
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.data.response.balance.SportBalance
import kotlinx.coroutines.flow.StateFlow

class JalveDorWalletViewModel(
    private val jalveDorWalletUseCase: AvailableBetTypesContract,
    val sportBalance: MutableLiveData<SportBalance>,
    val jalveDorManager: JalveDorManager2,
    val userSharedObservable: StateFlow<Any?>,
) : ViewModel() {

    /**
     * Because this is a getter, each read calls the use case again and wraps the result in a new
     * LiveData, so two reads give two separate instances.
     */
    val walletBalance get() = jalveDorWalletUseCase().asLiveData()
}
