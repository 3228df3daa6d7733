package lazylist

import androidx.paging.PagingData
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import kotlinx.coroutines.flow.Flow

/**
 * A list of games loaded page by page, as the related games of a game details sheet.
 */
typealias LazyGameList = Flow<PagingData<BaseGameEntity>>
