/*
 * Shows the APIError's message as the screen error; activateBonusAction uses it.
 */
package com.selvetia.casino.feature.bonus

import com.telbelia.dynamicsapi.exceptions.APIError

internal suspend fun CUBonusViewModel.showClaimErrorAction(
    apiError: APIError,
) {
    updateState(error = apiError.errorMessage)
}
