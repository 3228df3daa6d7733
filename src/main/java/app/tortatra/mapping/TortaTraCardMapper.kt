package app.tortatra.mapping

import app.mapper.Mapper
import app.promotions.PromotionData
import app.promotions.PromotionData.TortaTraData
import app.promotions.GarneBexCardEntity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.model.rest.data.response.tortatra.GarneBexCardItem

/**
 * Bet slip items are read each time map runs, so a card's isSelected flag reflects the list's
 * contents at that moment.
 */
internal class TortaTraCardMapper(
    private val jalveDorItems: List<JalveDorItem>
) : Mapper<GarneBexCardItem, PromotionData> {
    /**
     * Arguments are positional and must follow the entity constructor's order. Each stake is
     * mapped in its original order.
     */
    override fun map(from: GarneBexCardItem): PromotionData {
        // isSelected is true when any bet slip item's cardId equals the card id; an empty list
        // leaves it false.
        return TortaTraData(
            GarneBexCardEntity(
                from.awayTeamName,
                from.betFactor,
                from.boostedPercent,
                from.championshipId,
                from.championshipName,
                from.cardType,
                from.date,
                from.eAT,
                from.eCN,
                from.eHT,
                from.eventId,
                from.eventName,
                from.eventSportName,
                from.oldFactor,
                from.groupPriority,
                from.homeTeam,
                from.isSuperTip,
                from.id,
                from.isInLive,
                from.fullName,
                from.orderingPriority,
                from.peen,
                from.pen,
                from.parentMatchId,
                from.rId,
                from.stakes.map { TortaTraStakeMapper().map(it) },
                from.sportId,
                from.sportName,
                from.tP,
                from.isTortaTra,
                isSelected = jalveDorItems.find { jalveDorItem -> jalveDorItem.cardId == from.id } != null
            )
        )
    }
}
