package com.selvetia.casino.feature.lobby.universal.standard

/**
 * Loads the lobbies for the current type and applies them when any are found.
 */
internal class LoadLobbiesCoroutine(
    private val model: CULobbyStandardViewModel,
    private val providerIds: Array<String>,
    private val categoryIds: Array<String>,
    private val page: Int,
    private val filterId: Long?,
) {
    suspend operator fun invoke() {
        val lobbies = model.countSource().getCounts(model.lobbyType)
        // An empty result skips both calls, so lobbies and items applied earlier stay as they
        // were.
        if (lobbies.isNotEmpty()) {
            model.loadLobbyItems(lobbies)
            model.applyLobbies(lobbies, providerIds, categoryIds, page, filterId)
        }
    }
}
