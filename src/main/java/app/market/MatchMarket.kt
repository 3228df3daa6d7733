/*
 * Holds one market's stakes together with its stake type name, flags for odds and duplicate
 * priority, and optional promotion info; every field has a default.
 */
package app.market

import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem
import com.selvetia.app.model.websocket.data.response.Stake

data class MatchMarket(
    val stakes: List<Stake> = emptyList(),
    val stakeTypeName: String = "",
    val isMarginOdd: Boolean = false,
    val isEnhancedOdds: Boolean = false,
    val promotionInfo: PromotionInfoItem? = null,
    val isDuplicatePriority: Boolean = false,
)
