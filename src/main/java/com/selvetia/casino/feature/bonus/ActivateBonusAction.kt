/*
 * Activates a bonus through resumeBonusUseCase, setting loading first and turning network errors
 * into an error message for the screen.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart

internal suspend fun CUBonusViewModel.activateBonusAction(bonus: BonusEntity) {
    // Suspends until the flow ends, including the emitter's ten-second wait after any true value.
    resumeBonusUseCase
        .activateBonus(bonus)
        .onStart {
            // Mark as loading
            resetFetchStateAction()
        }
        .catchNetworkError(
            action = {
                showClaimErrorAction(
                    apiError = it
                )
            }
        )
        .collect(collector = ActivationLoadingEmitter(model = this, bonus = bonus))
}
