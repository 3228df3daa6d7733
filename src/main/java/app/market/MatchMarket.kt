package app.market

import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem

/**
 * Every field has a default, so MatchMarket() builds an empty market.
 */
data class MatchMarket(
    val stakes: List<*> = emptyList<Any?>(),
    val stakeTypeName: String = "",
    val isMarginOdd: Boolean = false,
    val isEnhancedOdds: Boolean = false,
    val promotionInfoItem: PromotionInfoItem? = null,
    val isDublicatePriority: Boolean = false,
)
