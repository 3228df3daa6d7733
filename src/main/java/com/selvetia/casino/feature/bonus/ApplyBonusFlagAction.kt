/*
 * Syncs the bonus flag through the wallet use case, then reloads wallet state.
 */
package com.selvetia.casino.feature.bonus

internal suspend fun CUBonusViewModel.applyBonusFlagAction(
    isBonus: Boolean,
) {
    changeWalletStateUseCase.syncBonuses(isBonus)
    // Update wallet state
    loadWalletState()
}
