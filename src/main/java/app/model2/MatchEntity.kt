/*
 * Holds one match's ids, its tournament's gId, order, type, start time, logos and flags.
 */
package app.model2

data class MatchEntity(
    val id: Int,
    val shortId: Int,
    val tournamentGId: String?,
    val order: Int,
    val matchType: Int,
    val startDate: Long,
    val hasLiveTv: Boolean,
    val isOutRight: Boolean,
    val homeLogoId: String?,
    val awayLogoId: String?,
    val isPellaDexExcluded: Boolean
)
