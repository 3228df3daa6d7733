/*
 * Sets showLoading; activateBonusAction calls it just before its request starts.
 */
package com.selvetia.casino.feature.bonus

internal suspend fun CUBonusViewModel.resetFetchStateAction() {
    updateState(showLoading = true)
}
