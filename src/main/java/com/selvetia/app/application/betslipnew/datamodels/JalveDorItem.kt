package com.selvetia.app.application.betslipnew.datamodels

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import app.betting.model.BetType2
import maxbutton.MaxButtonState
import com.selvetia.app.application.betslipnew.managers.isTournamentActive
import com.selvetia.app.model.rest.data.response.bet.bonus.FreeBetSelectedItem
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.formatCoefficient
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import app.betting.stake.ASIAN_HANDICAP_STAKE_TYPE_IDS
import app.theme.ThemeWrapper
import java.util.Locale

/**
 * Holds one bet slip selection and the text built from it for display. Many properties are var and
 * still take part in the generated equals and hashCode, so changing one changes the item's
 * equality and hash.
 */
data class JalveDorItem(
    /**
     * Stake id.
     */
    val stakeId: Long = -1,

    /**
     * id for match
     */
    val matchId: Int = -1,

    /**
     * id for main match
     */
    val parentMatchId: Int = -1,

    /**
     * id for sport
     */
    val sportId: Int = -1,

    /**
     * Home team score.
     */
    var homeTeamScore: String = "",

    /**
     * Away team score.
     */
    var awayTeamScore: String = "",

    /**
     * home Team name
     */
    var homeTeamName: String = "",

    /**
     * away Team name
     */
    var awayTeamName: String = "",

    /**
     * Match is Live.
     */
    var isLive: Boolean = false,

    /**
     * Stake type id.
     */
    val stakeTypeId: Int = -1,


    /**
     * League Name.
     */
    var leagueName: String? = "",

    /**
     * Bet factor.
     */
    var factor: Double = 0.0,

    /**
     * Event status.
     */
    var eventStatus: String = "",

    /**
     * Is bet active/notActive on event.
     */
    var isBetActive: Boolean = true,

    /**
     * Is stake active on the market.
     */
    var isStakeActive: Boolean = true,

    /**
     * Old factor
     */
    var oldFactor: Double = 0.0,

    /**
     * Old Argument
     */
    var oldArgument: Double = 0.0,

    /**
     * Period name
     */
    val periodName: String? = null,

    /**
     * String representation of stake.
     */
    val stakeName: String? = null,

    /**
     * Double representation of argument.
     */
    var argument: Double? = null,

    /**
     * Double representation of amount.
     */
    var amount: Double? = null,

    /**
     * Starting time of match.
     */
    val startDate: Long = 0,

    /**
     * There is possible bind some error to item and expose on UI.
     */
    val referenceError: JalveDorErrorType? = null,

    /**
     * The JalveDorItems which are content in Bet Builder
     */
    var pellaDexItems: List<JalveDorItem> = ArrayList<JalveDorItem>(),

    /**
     * The variable uses to manage JalveDorItems expanded/collapsed state,
     * in case when JalveDorItems are content in Bet Builder JalveDorItem
     */
    var isExpanded: Boolean = if (BuildConfigApp.isProjectX) true else false,

    /**
     * Bet builder id the item belongs to.
     */
    var pellaDexGuId: String? = null,

    /**
     * String representation of stakeTypeId.
     */
    val stakeTypeName: String,

    /**
     * Is margin stake
     */
    val isMarginStake: Boolean = false,

    /**
     * Is tournament wallet selected
     */
    val isTournamentWalletSelected: Boolean? = null,

    /**
     * Marks the event as restricted.
     */
    var isRestrictedEvent: Boolean = false,

    /**
     * Selected free bet params.
     */
    val freeBetItem: FreeBetSelectedItem = FreeBetSelectedItem(),

    /**
     * Consist percents for boosted card.
     */
    val boostedPercent: Int = 0,

    /**
     * Maximum stake the server allows for this item; 0.0 until a limit arrives.
     */
    val maxBetAmount: Double = 0.0,

    /**
     * Boosted card id.
     */
    val cardId: String? = null,

    /**
     * Boosted card type.
     */
    val cardType: BetType2? = null,

    /**
     * Is boosted card has super type.
     */
    val isSuperBoost: Boolean = false,

    /**
     * Stake code.
     */
    val stakeCode: Int = 1,

    /**
     * Flag that indicates whether the item's factor has changed.
     */
    var hasFactorChange: Boolean = false,

    /**
     * Timestamp indicating when the old factor should be cleared.
     */
    var clearOldFactorAt: Long? = null,

    /**
     * An optional period type ID associated with the item.
     */
    var periodTypeId: Int? = null,

    /**
     * State of the MAX button.
     */
    val maxButtonState: MaxButtonState? = MaxButtonState.MAX,

    /**
     * Whether the previous factor is shown beside the current one.
     */
    val showOldFactor: Boolean = false,

    /**
     * Free-text comments sent with the selection.
     */
    val comments: String? = null,

    /**
     * Whether the selection may be edited in the slip.
     */
    val isEditable: Boolean = true,

    /**
     * Whether the margin badge is shown for the stake.
     */
    val isMarginBadgeEnabled: Boolean = false,

    /**
     * Event order type the stake was added with.
     */
    val eventOrderTypeId: Int? = null,

    ) {

    /**
     * Formats [argument] with [formatCoefficient] as "(argument_value)".
     * If [argument] is null, returns an empty [SpannableStringBuilder].
     * If [oldArgument] != 0.0 and [needShowOldArgument] is true, colors the value and appends
     * [getOldArgumentSpannable].
     */
    private fun getArgument(needShowOldArgument: Boolean = true): SpannableStringBuilder {
        if (argument != null) {
            // Locale.ENGLISH keeps the brackets and the formatted value independent of the device
            // locale. For example, an argument of 2.5 becomes something like "(2.5)".
            val argumentString = String.format(
                Locale.ENGLISH,
                "(%s)",
                formatCoefficient(argument!!, stakeTypeId)
            ).trim()
            val spannable = SpannableStringBuilder(argumentString)

            // A value of 0.0 means no previous argument is recorded, so no colouring and no
            // struck-out old value are shown.
            if (oldArgument != 0.0) { // check is argument change

                if (needShowOldArgument) {

                    // A lower new argument gets the negative colour. An equal or higher one gets
                    // the positive colour.
                    val colorSpan = if (argument!! < oldArgument) {
                        ForegroundColorSpan(
                            ThemeWrapper.sportColors.negative
                        )
                    } else {
                        ForegroundColorSpan(
                            ThemeWrapper.sportColors.positive
                        )
                    }

                    // indexOf of a string in itself is 0, so this span covers the whole bracketed
                    // value.
                    spannable.setSpan(
                        colorSpan,
                        argumentString.indexOf(argumentString),
                        argumentString.indexOf(argumentString) + argumentString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannable.append(" ")
                    spannable.append(getOldArgumentSpannable())
                }
            }
            return spannable
        }
        return SpannableStringBuilder()
    }

    /**
     * Get oldArgument Text represent and style with strike through effect
     */
    private fun getOldArgumentSpannable(): Spannable {
        // This uses the balance format without stakeTypeId, while the current argument uses
        // formatCoefficient.
        val oldArgumentText = BalanceFormatter.formatBalance(oldArgument)
        val spannable = SpannableString(oldArgumentText)

        spannable.setSpan(
            StrikethroughSpan(), 0,
            oldArgumentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ThemeWrapper.sportColors.secondary), 0,
            oldArgumentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Return String "homeTeamName homeTeamScore:awayTeamScore awayTeamName" for live matches,
     * "homeTeamName vs awayTeamName" otherwise
     */
    val fullTeamName: Spannable get() {
        // For a live match with scores 1 and 0 the result is "Home 1:0 Away". If the match is not
        // live and awayTeamName is empty, scoreResult is "" and the text is just "Home ".
        val scoreResult: String = if (isLive) {
            "$homeTeamScore:$awayTeamScore"
        } else if (awayTeamName.length > 0) {
            "vs"
        } else {
            ""
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(homeTeamName)
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(scoreResult)

        // When scoreResult is empty, indexOf returns 0, so the span has zero length and colours
        // nothing.
        spannableStringBuilder.setSpan(
            if (isLive) {
                ForegroundColorSpan(
                    ThemeWrapper.sportColors.liveTeamColor
                )
            } else {
                ForegroundColorSpan(
                    ThemeWrapper.sportColors.teamColor
                )
            },
            spannableStringBuilder.toString().indexOf(scoreResult),
            spannableStringBuilder.toString().indexOf(scoreResult) + scoreResult.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Because the span is EXCLUSIVE_EXCLUSIVE, text appended after it, such as the away name,
        // does not take its colour.
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(awayTeamName)
        return spannableStringBuilder
    }

    // Only 0 falls back to matchId. The default -1 is returned as it is.
    fun getMainMatchId(): Int = if (parentMatchId == 0) {
        matchId
    } else
        parentMatchId

    /**
     * Concatenate and return Spannable from periodName (if parentMatchId != 0)
     *  + stakeTypeName
     *  + (homeTeamScore:awayTeamScore) for asian handicap after goal
     *    : stakeName +
     * (formatted argument)
     */
    fun getStakeTypeFullName(needShowOldArgument: Boolean = true): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.append(
            when {
                // parentMatchId at its default of -1 also passes this check.
                !TextUtils.isEmpty(periodName) && parentMatchId != 0 ->
                    "$periodName - "

                else ->
                    ""
            }
        )

        spannableStringBuilder.append(stakeTypeName)

        if (Config.isAsianHandicapViewEnabled &&
            ASIAN_HANDICAP_STAKE_TYPE_IDS.contains(stakeTypeId) &&
            isHandicapLineAfterGoal()
        ) {
            // For an Asian handicap line after a goal, this shows the current score, for example "
            // (1:0)".
            spannableStringBuilder.append(" ($homeTeamScore:$awayTeamScore)")
        }

        spannableStringBuilder.append(":")

        // The prefix up to and including ":" gets the secondary colour. The stake name colour
        // starts at remain + 1 so that it skips the space appended next.
        val remain = spannableStringBuilder.length

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ThemeWrapper.sportColors.secondary
            ), 0,
            spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(stakeName)

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ThemeWrapper.sportColors.stakeNameColor
            ), remain + 1,
            spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Emptiness depends only on whether argument is null, so the default flag used here does
        // not change the result. The text is then rebuilt with the caller's flag.
        if (getArgument().isNotEmpty()) {
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(
                getArgument(
                    needShowOldArgument
                )
            )
        }

        // Returns an immutable copy, so later edits to the builder cannot affect the result.
        return SpannedString.valueOf(spannableStringBuilder)
    }

    fun isHandicapLineAfterGoal(): Boolean {
        // only these sport ids show the handicap line after a goal
        if (sportId == 1 || sportId == 8392736) {
            // For these sports the result follows isLive. All other sports always return false.
            return isLive
        }
        return false
    }

    /**
     * Determines if the match is in tournament.
     * @return `true` if the match is in tournament, `false` otherwise.
     */
    val isMatchInTournament: Boolean get() = startDate.isTournamentActive()

    /**
     * Returns true if factor == 1.0, false otherwise.
     */
    val isOfferMarket: Boolean get() = factor == 1.0

    /**
     * Checks if the factors of the current instance differ from the old factors.
     *
     * @return `true` if the factors are different, `false` otherwise.
     */
    val isFactorsDifferent: Boolean get() {
        // An oldFactor of 0.0 means no previous factor is recorded, so this returns false even
        // when factor differs.
        return oldFactor != 0.0 && oldFactor != factor
    }

    // A null or empty cardId means the item is not boosted.
    val isBoostedCard: Boolean get() = !cardId.isNullOrEmpty()

    /**
     * Merged stake has isActive field with their pellaDex's isActive
     */
    val isStakeActiveCombinedValue get() = if (pellaDexItems.isNotEmpty()) {
        // When builder items exist, this item's own isStakeActive is ignored. The result is true
        // only if every child is active.
        pellaDexItems.all { it.isStakeActive }
    } else {
        isStakeActive
    }
}
