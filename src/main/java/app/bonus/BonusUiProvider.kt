/*
 * One call that gives a bonus's UI content as a flow, keyed by its id, family and UI type.
 */
package app.bonus

import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import kotlinx.coroutines.flow.Flow

interface BonusUiProvider {
    fun fetchBonusUi(
        bonusId: Long,
        bonusFamily: Long,
        bonusUIType: BonusUIType,
        queryName: String? = null,
        showUpcomingEventsOnly: Boolean
    ): Flow<Any>
}
