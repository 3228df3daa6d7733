package com.selvetia.app.application.details

import kotlinx.coroutines.flow.collect

class StageLoader(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val id: Int
) {
    /**
     * Collects the flow that adds this match to the favorite matches.
     */
    suspend operator fun invoke() {
        model.favoriteMatchesUseCase.loadBetSummary(id).collect()
    }
}
