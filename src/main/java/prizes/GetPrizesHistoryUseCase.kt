package prizes

import androidx.paging.PagingData
import app.zennorio.ZennoRioFilterParams
import kotlinx.coroutines.flow.Flow

/** The player's prizes history for the filter, page by page. */
interface GetPrizesHistoryUseCase {
    operator fun invoke(filter: ZennoRioFilterParams): Flow<PagingData<Any>>
}
