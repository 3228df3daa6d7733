package app.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.flow.Flow

/**
 * Takes the BonusEntity to store.
 */
interface BonusPersister {
    suspend fun saveBonus(bonus: BonusEntity): Flow<Boolean>
}
