package com.selvetia.casino.feature.eldenex

/**
 * Triggers eligibility check and updates ViewModel state.
 */
class CheckEligibilityJob(
    private val viewModel: EldeNexViewModel
) {
    /**
     * Suspended function that checks active bonus eligibility and updates state,
     * then triggers bonus refresh.
     */
    suspend fun checkEligibility() {
        val isActive = viewModel.bonusV2Enabled.loadActiveBonuses()
        viewModel.updateState(isV2Enabled = isActive)
        // Starts only after loadActiveBonuses returns and the eligibility flag is stored.
        viewModel.refreshBonuses()
    }
}
