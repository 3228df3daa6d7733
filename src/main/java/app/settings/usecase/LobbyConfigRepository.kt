package app.settings.usecase

import androidx.paging.PagingData
import complaints.model.ComplaintEntity
import kotlinx.coroutines.flow.Flow

/** The player's complaints, page by page. */
interface LobbyConfigRepository {
    suspend fun fetchLobbyConfig(): Flow<PagingData<ComplaintEntity>>
}
