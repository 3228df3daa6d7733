/*
 * Maps a position index to a Flow of the BonusEntity there, without suspending.
 */
package app.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.flow.Flow

interface BonusPositionLookup {
    fun fetchBonusByPosition(position: Int): Flow<BonusEntity>
}
