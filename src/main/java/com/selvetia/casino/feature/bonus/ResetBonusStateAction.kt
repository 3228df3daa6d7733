/*
 * Sets showLoading; claimBonusAction calls it just before its request starts.
 */
package com.selvetia.casino.feature.bonus

internal suspend fun CUBonusViewModel.resetBonusStateAction() {
    updateState(showLoading = true)
}
