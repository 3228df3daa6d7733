/*
 * Maps each stake id to its fetched pellaDex stakes for items that have pellaDexItems, and passes
 * the map to applyFactorOverrides.
 */
package com.selvetia.app.application.betslipnew.viewmodels

internal suspend fun JalvedorMainViewModel.StakeIdMapLoader() {
    jalveDorManager.applyFactorOverrides(
        jalveDorManager.getJalveDorItems()
            .filter { it.pellaDexItems.isNotEmpty() }
            .associate { bsi -> bsi.stakeId to fetchPellaDexStakes(bsi) as Double? }
    )
}
