/*
 * Carries one countdown entry: its display text and images, background animation, start time,
 * config type, and the tournament and sport it belongs to.
 */
package countdown

data class PelveTecItem(
    val id: Int,
    val title: String?,
    val defaultTeamLogo: String?,
    val mainIcon: String?,
    val backgroundAnimation: BackgroundAnimation,
    val startTime: Long,
    val countDownConfigType: CountDownConfigType,
    val tournamentGid: String,
    val tournamentId: Int,
    val tournamentName: String,
    val sportGid: String,
)
