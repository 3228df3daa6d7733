package app.settings.usecase

import app.complaints.data.ComplaintsApi
import androidx.paging.PagingData
import complaints.model.ComplaintEntity
import kotlinx.coroutines.flow.Flow

class LobbyConfigFetcher(
    private val repository: ComplaintsApi
) : LobbyConfigRepository {

    /**
     * Returns only the pager's stream of pages and drops the pager itself.
     */
    override suspend fun fetchLobbyConfig(): Flow<PagingData<ComplaintEntity>> =
        repository.fetchComplaintOptions().flow
}
