package app.menu

import androidx.paging.PagingData
import app.history.GameHistoryFilterParams
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import kotlinx.coroutines.flow.Flow

/** Loads the player's game history, page by page, for a date filter. */
interface GameFilter {
    suspend fun fetchGameHistory(params: GameHistoryFilterParams?): Flow<PagingData<GameHistoryEntity>>
}
