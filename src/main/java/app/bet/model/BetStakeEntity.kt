/*
 * Holds one selection of a bet (its event, teams, odds factors, scores and live clock) and turns
 * those fields into display text. The score label cuts the half, period and live-time pieces out
 * of scoreInfo. The highlighted score colours tokens found in currentScore through the theme. The
 * time label asks the SocketDataManager singleton for the event's sport to decide whether seconds
 * show, and the var score and clock fields let a live selection be updated in place before its
 * labels are rebuilt.
 */
package app.bet.model

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.betting.model.BetType2
import app.dravenor.model.SelectionResult
import app.theme.ThemeWrapper
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.dravenor.PellaDexStakesResponse
import com.selvetia.data.prefs.TranslationsPrefService

data class BetStakeEntity(
    val argument: Double? = null,
    var awayScore: Int,
    val awayTeam: String?,
    val eventId: Int,
    val parentEventId: Int = 0,
    val events: String = "",
    val eventDate: String,
    val scoreInfo: String? = null,
    var currentScore: String?,
    val factor: Double = 0.0,
    val oldFactor: Double = 0.0,
    var homeScore: Int,
    val homeTeam: String?,
    val stakeCode: Int,
    val stakeTypeId: Int,
    val championshipName: String = "",
    val tournamentName: String = "",
    val stakeName: String = "",
    val stakeTypeName: String = "",
    val sportId: Int = 0,
    val status: SelectionResult = SelectionResult.Pending,
    val hasTelvaVia: Boolean = false,
    val hasGoalAhead: Boolean = false,
    var isLive: Boolean = false,
    val isAdded: Boolean = false,
    val isRemoved: Boolean = false,
    val periodName: String = "",
    var shortNameHalf: String = "",
    var addedTime: Int = 0,
    var matchTime: Int = 0,
    var matchSecond: Int = 0,
    var player1TurnVisible: Boolean = false,
    var player2TurnVisible: Boolean = false,
    val pellaDexStakes: List<PellaDexStakesResponse>? = null,
    val participatedInTelvaVia: Boolean = false,
    val cardType: BetType2 = BetType2.NONE,
    val periodTypeId: Int,
) {
    /**
     * Sport ids whose time label includes seconds, compared with the id of the sport looked up for
     * eventId; a null lookup matches none and gives false.
     */
    private val specialStakeIds = intArrayOf(12, 25, 26, 29, 40, 81)

    private fun isSpecialStake(): Boolean {
        val stake = SocketDataManager.getInstance().getSportByItemId(eventId)
        specialStakeIds.forEach {
            if (it == stake?.id) return true
        }
        return false
    }

    fun buildDisplayText(): String {
        val sb = SpannableStringBuilder()
        val ssb = SpannableStringBuilder()
        sb.append(TranslationsPrefService.sportTranslations.draveNorBetPlaceScore).append(": ") // score

        // scoreInfo is read as one leading character, then the half text, then a bracketed period;
        // for "X1:0 (0:0)" the half becomes "1:0 " and the period "0:0", because the first
        // substring starts at 1 and the period ends at the first ')'.
        val halfAndPeriodIndex = scoreInfo?.indexOf("(") ?: -1
        if (halfAndPeriodIndex != -1) {
            ssb.append(
                scoreInfo?.substring(
                    1,
                    halfAndPeriodIndex
                ) ?: ""
            ).append(" | ") // half
            ssb.append(
                scoreInfo?.substring(
                    halfAndPeriodIndex + 1,
                    scoreInfo.indexOf(")")
                ) ?: ""
            ).append(" | ") // period
        }
        // Live time runs from just after " [" to two characters before the end of scoreInfo.
        val preposeLiveTimeIndex =
            scoreInfo?.indexOf(" [") ?: -1
        if (preposeLiveTimeIndex != -1) ssb.append(
            scoreInfo?.substring(
                preposeLiveTimeIndex + 2,
                scoreInfo.length - 2
            ) ?: ""
        ) // live time
        // When no marker was found, the raw scoreInfo (nothing if null) follows the translated
        // score label.
        if (ssb.isEmpty()) {
            sb.append(scoreInfo.orEmpty())
        } else {
            sb.append(ssb)
        }
        return sb.toString()
    }

    fun getMatchTimeLabel(): String = run {
        // Zero or negative minutes mean there is no clock to show.
        if (matchTime <= 0) return ""

        // Seconds appear only for the listed sports, so 45 minutes and 7 seconds give "45:07";
        // otherwise the label is "45'".
        if (matchSecond > 0 && isSpecialStake()) {
            return String.format("%d:%s", matchTime, formatMatchSecond())
        }

        return String.format("%d'", matchTime)
    }


    private fun formatMatchSecond(): String {
        // Pads one-digit seconds to two digits and writes larger values as they are.
        return if (matchSecond in 1..<10) String.format("0%d", matchSecond) else "$matchSecond"
    }

    // The first score found is coloured differently from the following ones
    fun buildHighlightedScore(): SpannableString {
        // Matches digit:digit tokens that stand as whole words, so "2:1 (1:0, 1:1)" yields three
        // scores and the text "2:1 | 1:0 1:1".
        val scorePattern = "\\b\\d+:\\d+\\b"
        val regex = Regex(scorePattern)

        val matches = regex.findAll(currentScore.orEmpty()).map { it.value }.toList()
        // A null currentScore, or one with no score in it, gives an empty spannable.
        if (matches.isEmpty()) return SpannableString("")

        val firstScore = matches.first()
        val rest = matches.drop(1).joinToString(" ")

        val fullText = if (rest.isNotEmpty()) "$firstScore | $rest" else firstScore
        val spannable = SpannableString(fullText)

        var currentIndex = 0
        for ((index, scoreText) in matches.withIndex()) {
            // Searching from the end of the previous match places repeated scores, such as two
            // "1:0" tokens, at their own positions.
            val start = fullText.indexOf(scoreText, currentIndex)
            if (start == -1) continue
            val end = start + scoreText.length
            currentIndex = end

            val color = if (index == 0) {
                ThemeWrapper.sportColors.scoreColor
            } else {
                ThemeWrapper.sportColors.textShade
            }

            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
