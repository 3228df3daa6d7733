package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda collector to trigger a refresh of bonuses based on a condition flow.
 * This collector is responsible for delaying, reloading bonuses, and updating the bonus state.
 *
 * @param viewModel The parent ViewModel.
 * @param entity The bonus entity used for bonus-specific update.
 */
internal class BonusRefreshCollector2(
    private val viewModel: EldeNexViewModel,
    private val entity: BonusEntity
) : FlowCollector<Boolean> {

    /**
     * Handles emitted boolean condition value.
     *
     * if true -> triggers bonus refresh process and updates the bonus state.
     */
    override suspend fun emit(value: Boolean) = refreshBonus(value)

    private suspend fun refreshBonus(value: Boolean) {
        // A false emission does nothing at all.
        if (value) {
            viewModel.fetchBonusDetails(bonusEntity = entity)
            // Suspends the collector for two seconds between updating the bonus and reloading the
            // list, so later condition values wait until this refresh ends.
            delay(2000L)
            viewModel.refreshBonuses()
            // The bonusId is passed only after refreshBonuses returns.
            viewModel.updateState(bonusResumedId = entity.bonusId)
        }
    }
}
