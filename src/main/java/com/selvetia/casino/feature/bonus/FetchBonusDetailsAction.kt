/*
 * Loads a bonus's details through bonusDetailsUseCase and hands each result to
 * BonusDetailsCollector; network errors become an error message.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError

internal suspend fun CUBonusViewModel.fetchBonusDetailsAction(
    bonus: BonusEntity,
) {
    // Unlike the claim and activate actions, no loading state is set before this request.
    bonusDetailsUseCase
        .openBonusDetail(bonus)
        .catchNetworkError(
            action = {
                showFetchErrorAction(
                    apiError = it
                )
            }
        )
        .collect(collector = BonusDetailsCollector(model = this))
}
