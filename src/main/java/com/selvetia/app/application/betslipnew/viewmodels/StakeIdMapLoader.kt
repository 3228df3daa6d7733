package com.selvetia.app.application.betslipnew.viewmodels

private suspend fun JalvedorMainViewModel.StakeIdMapLoader() {
    // Only items with bet builder entries get a map entry; for a duplicate stakeId the last one
    // wins.
    jalveDorItems.setStakeIdMap(
        jalveDorItems.getItems()
            .filter { it.pellaDexItems.isNotEmpty() }
            .associate { bsi -> bsi.stakeId to loadPellaDexInfo(bsi) }
    )
}
