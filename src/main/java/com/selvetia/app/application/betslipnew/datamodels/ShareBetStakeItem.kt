/*
 * Models one selection of a shared bet as a data class holding match, market, odds, result and
 * promotion details, with further selections of the same type nested in pellaDexItems. Its one
 * computed property turns the team names into display text with a coloured score or "vs" between
 * them, picking the colour by live state.
 */
package com.selvetia.app.application.betslipnew.datamodels

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import app.dravenor.model.SelectionResult
import app.betting.model.BetType2
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem
import app.theme.ThemeWrapper

/**
 * Numeric ids default to -1 and stakeTypeName has no default, so callers must always pass it.
 */
data class ShareBetStakeItem(
    val stakeId: Long = -1,
    val matchId: Int = -1,
    val parentMatchId: Int = -1,
    val sportId: Int = -1,

    var homeTeamScore: String = "",
    var awayTeamScore: String = "",
    var homeTeamName: String = "",
    var awayTeamName: String = "",
    var isLive: Boolean = false,
    val stakeTypeId: Int = -1,
    var stakeType: SpannedString? = null,
    var factor: Double = 0.0,
    var eventStatus: String = "",
    var oldFactor: Double = 0.0,
    var amount: Double? = null,
    val startDate: String = "",
    var pellaDexItems: MutableList<ShareBetStakeItem> = arrayListOf(),
    val stakeTypeName: String,
    val isMarginStake: Boolean = false,
    val status: SelectionResult = SelectionResult.None,
    val cardId: String? = null,
    val leagueName: String? = "",
    val cardType: BetType2 = BetType2.NONE,
    val isSuperBoost: Boolean = false,
    var promotionInfoItem: PromotionInfoItem? = null,
    val showError: Boolean = false
) {
    /**
     * Live example: "A", "1", "2", "B" gives "A 1:2 B" with "1:2" coloured; upcoming gives "A vs
     * B". When not live and awayTeamName is empty, score stays empty and the span covers nothing.
     */
    val fullTeamName: Spannable get() {
        val colorSpan: ForegroundColorSpan
        var score = ""
        if (isLive) {
            colorSpan = ForegroundColorSpan(ThemeWrapper.sportColors.liveScoreColor())
            score = "${homeTeamScore}:${awayTeamScore}"
        } else {
            colorSpan = ForegroundColorSpan(ThemeWrapper.sportColors.upcomingColor())
            if (awayTeamName.isNotEmpty()) {
                score = "vs"
            }
        }
        val spannable = SpannableStringBuilder().apply {
            append(homeTeamName)
            append(" ")
            append(score)
            // The span is set before the away name is appended, so indexOf searches only the home
            // name and score.
            setSpan(
                /* what = */ colorSpan,
                /* start = */ this.toString().indexOf(score),
                /* end = */ this.toString().indexOf(score) + score.length,
                /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(" ")
            append(awayTeamName)
        }
        return spannable
    }

}
