/*
 * Claims a bonus through pauseBonusUseCase, setting loading first and turning network errors into
 * an error message for the screen.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart

internal suspend fun CUBonusViewModel.claimBonusAction(bonus: BonusEntity) {
    // Suspends until the flow ends, including the emitter's ten-second wait after any true value.
    pauseBonusUseCase
        .claimBonus(bonus)
        .onStart {
            // Mark as loading
            resetBonusStateAction()
        }
        .catchNetworkError(
            action = {
                showActivateErrorAction(
                    apiError = it
                )
            }
        )
        .collect(collector = BonusLoadingEmitter(model = this, bonus = bonus))
}
