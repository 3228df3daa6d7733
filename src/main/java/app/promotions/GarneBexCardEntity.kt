/*
 * Immutable data for one promotion card: match, teams, odds, stakes and flags. Its only behaviour
 * is building a display title from the two team names. Its cardType and rId become the common keys
 * of PromotionData.TortaTraData.
 */
package app.promotions

import com.selvetia.app.application.home.garnebex.models.GarneBexCardItemStakeEntity

data class GarneBexCardEntity (
    val awayTeamName: String,
    val betFactor: Double,
    val boostedPercent: Int,
    val championshipId: Int,
    val championshipName: String,
    val cardType: Int,
    val date: String,
    val eAT: String,
    val eCN: String,
    val eHT: String,
    val eventId: Int?,
    val eventName: String,
    val eventSportName: String,
    val oldFactor: Double,
    val groupPriority: Int,
    val homeTeam: String,
    val isSuperTip: Boolean,
    val id: String,
    val isInLive: Boolean,
    val fullName: String,
    val orderingPriority: Int,
    val peen: String,
    val pen: String,
    val parentMatchId: Int,
    val rId: Int,
    val stakes: List<GarneBexCardItemStakeEntity>,
    val sportId: Int,
    val sportName: String,
    val tP: Int,
    val isTortaTra: Boolean,
    val isSelected: Boolean
) {

    /**
     * The away name decides the format: home "A" with away "B" gives "A - B", while an empty away
     * name gives just "A".
     */
    fun getMatchTitle(): String = if (awayTeamName.length > 0) "${homeTeam} - ${awayTeamName}" else "${homeTeam}"
}
