package usecase

import app.history.HistoryDetailsEntity
import kotlinx.coroutines.flow.Flow

/** The operations of one game-history entry, looked up by its id and server date. */
interface MineTiaUseCase {
    fun execute(id: Long, serverDate: String?): Flow<List<HistoryDetailsEntity>>
}
