package com.selvetia.casino.feature.lobby.universal.standard

/**
 * Builds the initial list and applies it to the view model.
 */
internal class ApplyStateCoroutine(
    private val model: CULobbyStandardViewModel,
)
{
    suspend operator fun invoke() {
        // The list is fully built before the model receives it in one call.
        val lobbyList = model.buildInitialList()
        model.applyProviders(lobbyList)
    }
}
