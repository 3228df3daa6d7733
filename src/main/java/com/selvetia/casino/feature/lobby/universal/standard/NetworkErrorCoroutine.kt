package com.selvetia.casino.feature.lobby.universal.standard

import com.telbelia.dynamicsapi.exceptions.APIError

/**
 * Coroutine used to update UI state when a network error occurs.
 */
internal class NetworkErrorCoroutine(
    private val model: CULobbyStandardViewModel,
) {
    suspend operator fun invoke(error: APIError) {
        // Only the error message is kept in state, not the APIError itself.
        model.updateState(networkError = error.errorMessage)
    }
}
