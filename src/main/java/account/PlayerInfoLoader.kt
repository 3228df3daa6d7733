package account

import kotlinx.coroutines.flow.Flow

/** The cities of a country's region (the ids as the caller names them), once a collection. */
interface PlayerInfoLoader {
    fun loadPlayerInfo(playerId: Int, memberId: Int?): Flow<Any?>
}
