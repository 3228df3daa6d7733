/*
 * A fun interface, so a lambda can implement it: bonus in, Flow<Boolean> out.
 */
package app.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.flow.Flow

fun interface BonusClaimAction {
    fun claimBonus(bonus: BonusEntity): Flow<Boolean>
}
