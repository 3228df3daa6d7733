package promotions2

import calendar.CasinoCalendarEntity
import calendar.PromotionFilterParams
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import kotlinx.coroutines.flow.Flow

/** The promotions of a casino calendar for the filter, mapped with the given categories. */
interface PromotionCategoryFlowSource {
    fun load(params: PromotionFilterParams, allCategories: List<PromotionCategoryEntity>): Flow<CasinoCalendarEntity>
}
