/*
 * Maps bet and selection outcomes to theme colours, translated labels and detail rows for display.
 * Bet-level methods take a combined BetStatus, and sometimes a BetState or ApprovalStatus, and
 * resolve it through a when expression to a ThemeWrapper colour or a TranslationsPrefService
 * string. These are read on each call, so theme or language changes show on the next call.
 * Per-selection methods group SelectionResult values, either into BetStatusResult values through
 * the private lists or into DetailZalraVelDto rows. Every when has an else branch, so unlisted
 * statuses fall back to pending, neutral or default styling instead of failing.
 */
package bet.status

import android.content.Context
import app.dravenor.model.ApprovalStatus
import app.dravenor.model.BetState
import app.dravenor.model.BetStatus
import dravenor.BetStatusResult
import app.dravenor.model.SelectionResult
import app.zalravel.DetailZalraVelDto
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import com.selvetia.data.prefs.TranslationsPrefService

object BetStatusHelper {

    /**
     * These groups feed mapToResultStatuses, which checks them top down, so a result placed in two
     * lists would take the mapping of the first one checked.
     */
    private val WON_STATUSES = listOf(SelectionResult.Won, SelectionResult.HandicapWon, SelectionResult.HandicapHalfWon)
    private val LOST_STATUSES = listOf(SelectionResult.Lost)
    private val REJECTED_STATUSES = listOf(SelectionResult.Reject)
    private val RETURN_STATUSES = listOf(SelectionResult.Return)

    /**
     * Returns a colour int for a whole bet; the state and odds check runs first and can override
     * the colour that combinedBetStatus would pick.
     */
    fun getBetResultColor(
        status: BetState,
        combinedBetStatus: BetStatus,
        odds: Double? = null,
        minOdds: Double? = null
    ): Int {
        // A won bet whose odds reach the minimum, or any initial win, takes the return colour
        if (odds != null && minOdds != null && odds >= minOdds && minOdds > 0 && status == BetState.Won || status == BetState.InitialWin) {
            return ThemeWrapper.colors().returned
        }
        // Unlisted statuses reach else and get the pending colour, the same as PENDING and NEW.
        return when (combinedBetStatus) {
            BetStatus.WON -> ThemeWrapper.colors().success
            BetStatus.LOST -> ThemeWrapper.colors().error
            BetStatus.RETURNED -> ThemeWrapper.colors().returned
            BetStatus.CANCELED -> ThemeWrapper.colors().returned
            BetStatus.PENDING -> ThemeWrapper.colors().pending
            BetStatus.NEW -> ThemeWrapper.colors().pending
            BetStatus.CASHED_OUT -> ThemeWrapper.colors().blue
            BetStatus.CASH_BACK -> ThemeWrapper.colors().returned
            else -> ThemeWrapper.colors().pending
        }
    }

    /**
     * Maps each selection result one to one, so the output keeps the input's length and order, and
     * an empty list gives an empty list.
     */
    fun mapToResultStatuses(
        status: BetState? = null,
        statusList: List<SelectionResult>
    ): List<BetStatusResult> {
        return statusList.map { selectionResult ->
            when {
                // The first matching branch wins: HandicapHalfWon counts as WON, HandicapLost and
                // ReturnHalf become INITIAL_RETURN, and HandicapHalfLost matches no branch and
                // becomes PENDING.
                selectionResult in WON_STATUSES -> BetStatusResult.WON
                selectionResult in LOST_STATUSES -> BetStatusResult.LOST
                selectionResult in REJECTED_STATUSES -> BetStatusResult.REJECTED
                selectionResult in RETURN_STATUSES -> BetStatusResult.RETURN
                selectionResult == SelectionResult.ReturnHalf -> BetStatusResult.INITIAL_RETURN
                selectionResult == SelectionResult.HandicapLost -> BetStatusResult.INITIAL_RETURN
                else -> BetStatusResult.PENDING
            }
        }
    }

    fun getBetStatusText(
        betType: BetStatus,
        betStatus: BetState
    ): String {
        // PENDING has no branch of its own and gets the pending label through else, as does any
        // other unlisted type.
        return when (betType) {
            // TelvaVia changes the label only when the bet type is WON.
            BetStatus.WON -> if (betStatus == BetState.TelvaVia) TranslationsPrefService.sportTranslations.telvaViaTitle else TranslationsPrefService.sportTranslations.draveNorBetStatusWon
            BetStatus.LOST -> TranslationsPrefService.sportTranslations.draveNorBetStatusLost
            BetStatus.RETURNED -> TranslationsPrefService.sportTranslations.draveNorBetStatusReturned
            BetStatus.CANCELED -> TranslationsPrefService.sportTranslations.draveNorBetStatusCancelled
            BetStatus.NEW -> TranslationsPrefService.sportTranslations.draveNorBetStatusNew
            BetStatus.CASHED_OUT -> TranslationsPrefService.sportTranslations.draveNorBetStatusCashedOut
            BetStatus.CASH_BACK -> TranslationsPrefService.sportTranslations.draveNorBetStatusCashback
            else -> TranslationsPrefService.sportTranslations.draveNorBetStatusPending
        }
    }

    /**
     * Only PENDING and APPROVED get their own colours; any other ApprovalStatus is shown in the
     * neutral colour.
     */
    fun getBetTypeColor(betType: ApprovalStatus): Int {
        return when (betType) {
            ApprovalStatus.PENDING -> ThemeWrapper.colors().pending
            ApprovalStatus.APPROVED -> ThemeWrapper.colors().success
            else -> ThemeWrapper.colors().neutral
        }
    }

    /**
     * Pairs with getBetTypeColor: any status other than PENDING or APPROVED gets the cancelled
     * label next to the neutral colour.
     */
    fun getBetTypeTitle(betType: ApprovalStatus): String {
        return when (betType) {
            ApprovalStatus.PENDING -> TranslationsPrefService.sportTranslations.draveNorBetStatusPending
            ApprovalStatus.APPROVED -> TranslationsPrefService.sportTranslations.autobetStatusApproved
            else -> TranslationsPrefService.sportTranslations.draveNorBetStatusCancelled
        }
    }

    /**
     * The tint helpers below return colour ints; here LOST and CANCELED dim the text to neutral at
     * 40 percent opacity, and everything else keeps whiteTone3 at full opacity.
     */
    fun getStatusTextTint(status: BetStatus) = when (status) {
        BetStatus.LOST -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        BetStatus.CANCELED -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        else -> ThemeWrapper.colors().whiteTone3
    }

    /**
     * For example, CASH_BACK gets sportTone4, LOST gets the dimmed neutral, and PENDING or NEW get
     * whiteTone3 at 70 percent opacity.
     */
    fun getStatusTint(status: BetStatus) = when (status) {
        BetStatus.WON, BetStatus.RETURNED, BetStatus.CANCELED, BetStatus.CASHED_OUT, BetStatus.CASH_BACK -> ThemeWrapper.colors().sportTone4
        BetStatus.LOST -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        else -> ThemeWrapper.colors().whiteTone3.withOpacityPercent(70)
    }

    /**
     * Unlike getStatusTint, RETURNED and CANCELED are not given sportTone4 here and take the 70
     * percent whiteTone3 fallback instead.
     */
    fun getStatusSecondaryTint(status: BetStatus) = when (status) {
        BetStatus.LOST, BetStatus.WON, BetStatus.CASH_BACK, BetStatus.CASHED_OUT -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        else -> ThemeWrapper.colors().whiteTone3.withOpacityPercent(70)
    }

    /**
     * The split is reversed from the secondary tint: the four listed statuses get the dimmed
     * neutral, while RETURNED, CANCELED, PENDING and NEW get sportTone4.
     */
    fun getStatusBackgroundTint(status: BetStatus) = when (status) {
        BetStatus.WON, BetStatus.LOST, BetStatus.CASHED_OUT, BetStatus.CASH_BACK -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        else -> ThemeWrapper.colors().sportTone4
    }

    /**
     * The flag only matters for statuses not listed below, such as CASH_BACK, where true gives
     * sportTone4_5 and false gives sportTone4.
     */
    fun getStatusTintWithFlag(status: BetStatus, flag: Boolean) = when (status) {
        BetStatus.WON -> ThemeWrapper.colors().sportTone4_5
        BetStatus.LOST -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        BetStatus.RETURNED -> ThemeWrapper.colors().sportTone4_5
        BetStatus.CANCELED -> ThemeWrapper.colors().sportTone4_5
        BetStatus.PENDING -> ThemeWrapper.colors().sportTone4_5
        BetStatus.NEW -> ThemeWrapper.colors().sportTone4_5
        BetStatus.CASHED_OUT -> ThemeWrapper.colors().sportTone4_5
        else -> {
            val colors = ThemeWrapper.colors()
            if (flag) colors.sportTone4_5 else colors.sportTone4
        }
    }

    /**
     * The six listed statuses get the dimmed neutral, and PENDING, NEW and any unlisted status get
     * sportTone4_5.
     */
    fun getStatusDefaultTint(status: BetStatus) = when (status) {
        BetStatus.WON, BetStatus.LOST, BetStatus.RETURNED, BetStatus.CANCELED, BetStatus.CASHED_OUT, BetStatus.CASH_BACK -> ThemeWrapper.colors().neutral.withOpacityPercent(40)
        else -> ThemeWrapper.colors().sportTone4_5
    }

    /**
     * Builds the detail rows for one selection. Most results give a single coloured, labelled row,
     * while the four handicap results give two rows, the second always in the returned colour. An
     * unlisted result falls to else and renders like Pending.
     */
    fun buildStatusItems(status: SelectionResult, context: Context): List<DetailZalraVelDto> {
        // The colour set is fetched once and shared by every row in the list.
        val colors = ThemeWrapper.colors()

        return buildList {
            when (status) {
                SelectionResult.Pending -> {
                    add(
                        DetailZalraVelDto(
                            colors.pending,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusPending
                        )
                    )
                }

                SelectionResult.Won -> {
                    add(
                        DetailZalraVelDto(
                            colors.success,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusWon
                        )
                    )
                }

                SelectionResult.Lost -> {
                    add(
                        DetailZalraVelDto(
                            colors.error,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusLost
                        )
                    )
                }

                SelectionResult.Return -> {
                    add(
                        DetailZalraVelDto(
                            colors.returned,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusReturned
                        )
                    )
                }

                // Two rows are added in this order: the first carries the label, and the second
                // adds only the returned colour.
                SelectionResult.HandicapWon -> {
                    add(
                        DetailZalraVelDto(
                            colors.success,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusWonReturn
                        )
                    )
                    add(
                        DetailZalraVelDto(
                            colors.returned,
                            ""
                        )
                    )
                }

                SelectionResult.HandicapLost -> {
                    add(
                        DetailZalraVelDto(
                            colors.error,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusLostReturn
                        )
                    )
                    add(
                        DetailZalraVelDto(
                            colors.returned,
                            ""
                        )
                    )
                }

                // HandicapHalfLost uses the pending colour, in line with mapToResultStatuses
                // turning it into PENDING.
                SelectionResult.HandicapHalfLost -> {
                    add(
                        DetailZalraVelDto(
                            colors.pending,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusPendingInitialReturn
                        )
                    )
                    add(
                        DetailZalraVelDto(
                            colors.returned,
                            ""
                        )
                    )
                }

                SelectionResult.HandicapHalfWon -> {
                    add(
                        DetailZalraVelDto(
                            colors.success,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusWonInitialReturn
                        )
                    )
                    add(
                        DetailZalraVelDto(
                            colors.returned,
                            ""
                        )
                    )
                }

                // Reject uses mainTone3 here, while getBetResultColor gives cancelled bets the
                // returned colour.
                SelectionResult.Reject -> {
                    add(
                        DetailZalraVelDto(
                            colors.mainTone3,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusCancelled
                        )
                    )
                }

                SelectionResult.ReturnHalf -> {
                    add(
                        DetailZalraVelDto(
                            colors.returned,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusInitialReturn
                        )
                    )
                }

                else -> {
                    add(
                        DetailZalraVelDto(
                            colors.pending,
                            TranslationsPrefService.sportTranslations.draveNorBetStatusPending
                        )
                    )
                }
            }
        }
    }
}
