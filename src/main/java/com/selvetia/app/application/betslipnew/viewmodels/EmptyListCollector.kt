/*
 * Flow collector for nullable lists that ignores every value it receives.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private object EmptyListCollector : FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {}
}
