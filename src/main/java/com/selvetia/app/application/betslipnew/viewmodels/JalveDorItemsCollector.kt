/*
 * Passes the current items to checkReferences and collects the resulting flow only to run it,
 * ignoring each value; the catchNetworkError block is empty.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import com.telbelia.dynamicsapi.exceptions.catchNetworkError

@Suppress("SwallowedException")
private suspend fun JalvedorMainViewModel.JalveDorItemsCollector() {
    checkPairingReference.checkReferences(jalveDorManager.getJalveDorItems())
        .catchNetworkError { }
        .collect {}
}
