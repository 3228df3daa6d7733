/*
 * Starts a mega-bet load for an order number in the view model scope. It collects the resulting
 * flow without using its values. Any thrown exception is printed rather than propagated.
 */
package com.selvetia.app.application.megabet

import androidx.lifecycle.viewModelScope
import app.injection2.SuspendItemLoader
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MegaBetViewModel constructor(
    private val megaBetUseCase: SuspendItemLoader,
    val userSharedObservable: StateFlow<UserShared?>,
) : BaseViewModel() {

    fun fetchMegaBet(orderNumber: Long) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        viewModelScope.launch(exceptionHandler) {
            val result = megaBetUseCase.loadItem(orderNumber)
            // Collecting is what makes the loader's flow run; its values are ignored.
            result.collect { /* no-op */ }
        }
    }
}
