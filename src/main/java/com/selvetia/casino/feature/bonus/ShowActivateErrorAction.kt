/*
 * Shows the APIError's message as the screen error; claimBonusAction uses it.
 */
package com.selvetia.casino.feature.bonus

import com.telbelia.dynamicsapi.exceptions.APIError

internal suspend fun CUBonusViewModel.showActivateErrorAction(
    apiError: APIError,
) {
    updateState(error = apiError.errorMessage)
}
