/*
 * Builds the conditions summary for a group-stage promotion from the server response. It fills an
 * ordered list of sections (edit deadline, minimum prize amount, leaderboard prize fund and, when
 * present, exclusive prize fund), each holding display rows. Two private helpers turn prize-fund
 * entries into rows by choosing text per prize type. Date strings go through formatDateTime for
 * display and through parseUtcToCalendar for the two time-based flags. Translated labels come from
 * TranslationsPrefService and the currency code from CurrencySymbols.
 */
package app.groupstage.mapper

import android.content.Context
import com.selvetia.app.model.rest.data.response.account.groupstage.condition.GroupStageCondition
import com.selvetia.app.model.rest.data.response.account.groupstage.condition.PredictionPrizeFund
import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStagePrizeType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.common.CurrencySymbols
import conditions.GroupStageFundType
import groupstage.Condition
import groupstage.ConditionData
import groupstage.ConditionItem
import java.util.Calendar
import java.util.Locale

/**
 * Converts a [GroupStageCondition] response into a domain [Condition] model.
 */
fun GroupStageCondition.toSummary(context: Context): Condition {

    // The order of the adds below sets the order in which sections appear in the returned
    // Condition.
    val conditionItems: MutableList<ConditionData> = arrayListOf()

    conditionItems.add(
        ConditionData(
            conditionType = GroupStageFundType.EDIT_POSSIBLE_WIN.id,
            title = TranslationsPrefService.sportTranslations.gsEditPossibilityDate,
            conditionItems = listOf(ConditionItem(value = formatDateTime(lastEditedDate)))
        )
    )

    conditionItems.add(
        ConditionData(
            conditionType = GroupStageFundType.MIN_PRIZE_AMOUNT.id,
            title = TranslationsPrefService.sportTranslations.gsMinPrizeAmount,
            conditionItems = listOf(
                ConditionItem(
                    value = context.getString(
                        R.string.currency,
                        minimumPrizeAmount,
                        CurrencySymbols.getCurrencyCode()
                    )
                )
            )
        )
    )

    // The leaderboard section is added even when standardFunds is empty, so it always shows,
    // possibly with no rows.
    val leaderBoardFund = ConditionData(
        conditionType = GroupStageFundType.LEADERBOARD_PRIZE_FUND.id,
        title = TranslationsPrefService.sportTranslations.gsLeaderboardPrizeFund,
        conditionItems = standardFunds.map { toStandardPrizeFund(context, it) },
    )

    val exclusiveFund = ConditionData(
        conditionType = GroupStageFundType.EXCLUSIVE_PRIZE_FUND.id,
        title = TranslationsPrefService.sportTranslations.gsExclusivePrizeFund,
        conditionItems = exclusiveFunds.map { toExclusivePrizeFund(context, predictionCount, it) },
    )

    conditionItems.add(leaderBoardFund)

    // The exclusive section is left out entirely when exclusiveFunds maps to no rows.
    if (exclusiveFund.conditionItems.isNotEmpty()) {
        conditionItems.add(exclusiveFund)
    }

    // One snapshot of now is shared by both flags, so they are judged against the same instant.
    // parseUtcToCalendar creates its own calendar after this one, so a null, empty or unparsable
    // date gives a time not earlier than this snapshot and the flag comes out false.
    val currentCalendar = Calendar.getInstance()

    return Condition(
        startDate = formatDateTime(startDate),
        calculateDate = formatDateTime(calculateDate),
        lastEditDate = formatDateTime(lastEditedDate),
        conditions = conditionItems,
        tournamentStarted = parseUtcToCalendar(startDate) < currentCalendar,
        cantEdit = parseUtcToCalendar(lastEditedDate) < currentCalendar,
    )
}

/**
 * Builds an exclusive-fund row: the label shows progress as predictionCount/acceptablePredictions,
 * e.g. 7 and 10 give "7/10", formatted with Locale.ENGLISH so the digits stay ASCII. The value
 * text depends on the prize type, and unknown types give an empty value.
 */
private fun toExclusivePrizeFund(
    context: Context,
    predictionCount: Int,
    item: PredictionPrizeFund,
): ConditionItem {
    val type: Int = item.prizeType
    val value =
        if (type == GroupStagePrizeType.MaterialGift.type) {
            item.prizeName ?: ""
        } else if (type == GroupStagePrizeType.RealMoney.type) {
            context.getString(
                R.string.currency,
                item.prizeAmount,
                CurrencySymbols.getCurrencyCode()
            )
        } else if (type == GroupStagePrizeType.UserBonus.type) {
            // For a bonus the amount and the translated bonus word are joined by a space, e.g. 50
            // gives "50 " followed by the word.
            item.prizeAmount.toString() + " " + TranslationsPrefService.sportTranslations.bonus
        } else {
            ""
        }

    return ConditionItem(
        label = String.format(
            Locale.ENGLISH,
            "%d/%d",
            predictionCount,
            item.acceptablePredictions
        ),
        value = value
    )
}

/**
 * Builds a standard-fund row: the prize text goes into the label, and only the UserBonus type also
 * fills the value with the translated bonus word.
 */
private fun toStandardPrizeFund(context: Context, item: PredictionPrizeFund): ConditionItem {
    val type: Int = item.prizeType
    var title = ""
    var value = ""

    if (type == GroupStagePrizeType.MaterialGift.type) {
        title = item.prizeName ?: ""
    } else if (type == GroupStagePrizeType.RealMoney.type) {
        title = context.getString(
            R.string.currency,
            item.prizeAmount,
            CurrencySymbols.getCurrencyCode()
        )
    } else if (type == GroupStagePrizeType.UserBonus.type) {
        title = item.prizeAmount.toString()
        value = TranslationsPrefService.sportTranslations.bonus
    }

    // A non-empty prize name takes precedence over the computed title
    val prizeName = item.prizeName
    // A non-empty prize name wins for every type, so a RealMoney fund that has a name shows the
    // name instead of the currency amount, while a bonus keeps its value.
    if (!prizeName.isNullOrEmpty()) {
        title = prizeName
    }

    return ConditionItem(
        label = title,
        value = value
    )
}
