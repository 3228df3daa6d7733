/*
 * Collects favoriteMatchesUseCase.loadBet(id) as a Boolean flow and hands every value to
 * BooleanDiscarder, so only running the flow matters.
 */
package com.selvetia.app.application.details

import kotlinx.coroutines.flow.Flow

class StageFlowCollector(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val id: Int
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (model.favoriteMatchesUseCase.loadBet(id) as Flow<Boolean>)
            .collect(BooleanDiscarder)
    }
}
