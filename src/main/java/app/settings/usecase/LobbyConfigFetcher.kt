package app.settings.usecase

import app.complaints.data.ComplaintsApi
import app.settings.model.LobbyConfigEntity

class LobbyConfigFetcher(
    private val repository: ComplaintsApi
) : LobbyConfigRepository {

    /**
     * Returns only the response payload and drops the surrounding wrapper.
     */
    override suspend fun fetchLobbyConfig(): LobbyConfigEntity? =
        repository.fetchComplaintOptions().data
}
