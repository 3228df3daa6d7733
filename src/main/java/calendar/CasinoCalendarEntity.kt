package calendar

import com.selvetia.casino.domain.entity.promotions.PromotionEntity

/**
 * A calendar's name and the promotions it shows.
 */
data class CasinoCalendarEntity(
    val calendarName: String,
    val promotions: List<PromotionEntity>
)
