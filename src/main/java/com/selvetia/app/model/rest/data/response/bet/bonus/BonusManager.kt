/*
 * Builds the list of bonuses offered for the current bet slip. calculateBonus reads the slip's
 * bets and the configured bonus items from JalveDorManager2, then rules out slips that get no
 * bonus. For each configured bonus it picks the rule whose selection count range fits the
 * qualifying bets and turns it into a display copy with createBonusRuleItem, which may attach a
 * highlighted motivational message. The list then passes, in this order, through the wallet and
 * free bet filter, the Accumulator merge, the optional None entry and the final filter and sort.
 * Accumulator items are added and changed in place, so those changes land on the objects held in
 * the manager's extraItems.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.jalvedor.balance.BalanceType
import app.theme.ThemeWrapper
import app.util4.fillPlaceholders
import app.util4.formatOptionalDecimals
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Builds the hint about what the next rule needs. It returns null when messages are disabled, when
 * there is no next rule, or for Accumulator, which gets its own text in checkAccumulatorBonus.
 */
fun calculateMotivationalMessage(
    item: NewBonusRuleItem,
    nextRule: NewBettingRule?,
    minFactor: Double,
    betCount: Int,
    currencyShortName: String
): Spannable? {
    if (!Config.isMotivationalMessageEnabled) return null
    if (nextRule != null && item.type != NewSportBonusType.Accumulator) {

        // Only ExpressBonus and CashBack have a template; other types get an empty message, so no
        // span is set and an empty Spannable is returned.
        val motivationalMessage = when (item.type) {
            NewSportBonusType.ExpressBonus -> TranslationsPrefService.sportTranslations.jalvedorExpressBonusText0123
            NewSportBonusType.CashBack -> TranslationsPrefService.sportTranslations.jalvedorCashbackText0123
            else -> ""
        }

        // Selections still missing for the next rule: with nextRule.oddCount 5 and betCount 3 this
        // is "2". betCount is the count after the odds and tournament filters, not the raw slip
        // size.
        val placeholder0 = (nextRule.oddCount - betCount).toString()
        val placeholder1 = item.minBetSum.formatOptionalDecimals() + " " + currencyShortName
        val placeholder2 = minFactor.formatBalance()
        val placeholder3 = (convertToPercent(item, nextRule.oddFactor)).formatOptionalDecimals() + "%"

        // The values are passed in the order 0, 2, 1, 3, so the second value given to
        // fillPlaceholders is the minimum factor and the third is the stake text.
        val message: String =
            motivationalMessage.fillPlaceholders(placeholder0, placeholder2, placeholder1, placeholder3)
        val spannableString = SpannableString(message)

        // Each value is highlighted at its first occurrence only; if two values render to the same
        // text, or a value's text appears earlier in the template, the span lands on that first
        // match.
        if (message.indexOf(placeholder0) > -1) {
            setSpan(spannableString, message.indexOf(placeholder0), placeholder0.length)
        }
        if (message.indexOf(placeholder1) > -1) {
            setSpan(spannableString, message.indexOf(placeholder1), placeholder1.length)
        }
        if (message.indexOf(placeholder2) > -1) {
            setSpan(spannableString, message.indexOf(placeholder2), placeholder2.length)
        }

        if (message.indexOf(placeholder3) > -1) {
            setSpan(spannableString, message.indexOf(placeholder3), placeholder3.length)
        }
        return spannableString

    }
    return null
}

/**
 * The end index is exclusive, so a value of length 2 at index 10 colours indices 10 and 11.
 */
fun setSpan(spannable: Spannable, startIndex: Int, length: Int) {
    spannable.setSpan(
        ForegroundColorSpan(ThemeWrapper.sportColors.highlightColor()),
        startIndex,
        length + startIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * ExpressBonus rules store a multiplier, so 1.1 becomes a bonus of about 10 percent; other types
 * already hold a percentage and pass through unchanged.
 */
private fun convertToPercent(item: NewBonusRuleItem, factor: Double): Double {
    return if (item.type == NewSportBonusType.ExpressBonus) (factor * 100) - 100
    else factor
}

/**
 * Puts the value into the {0} slot when the name has one, otherwise appends it in brackets, so
 * "Cashback" with "5%" gives "Cashback (5%)".
 */
private fun getBonusNameFormatted(bonusName: String, value: String): String {
    return if (bonusName.contains("{0}")) bonusName.fillPlaceholders(value)
    else "$bonusName ($value)"
}

private fun checkAccumulatorBonus(newList: MutableList<NewBonusRuleItem>) {
    val isExist = newList.any { it.type == NewSportBonusType.Accumulator }
    val isExistExpressBonus = newList.any { it.type == NewSportBonusType.ExpressBonus }
    val isExistCachBack = newList.any { it.type == NewSportBonusType.CashBackUltra }
    when {
        // An Accumulator without both ExpressBonus and CashBackUltra has nothing to combine, so it
        // is dropped.
        isExist && (!isExistExpressBonus || !isExistCachBack) -> {
            newList.removeAll { it.type == NewSportBonusType.Accumulator }
        }

        isExist && isExistExpressBonus && isExistCachBack -> {
            newList.firstOrNull { it.type == NewSportBonusType.Accumulator }?.also {
                // The Accumulator carries no multiplier of its own; its value is described by the
                // two share entries below.
                it.bonusFactor = 1.0

                val factorExpressBonus =
                    newList.firstOrNull { it.type == NewSportBonusType.ExpressBonus }
                        ?.bonusFactor ?: 0.0

                // Reads the cashback percentage from the share list that createBonusRuleItem gave
                // the CashBackUltra copy, which holds that rule's oddFactor.
                val factorCashBack =
                    newList.firstOrNull { it.type == NewSportBonusType.CashBackUltra }?.shareBonusList?.firstOrNull()?.factor
                        ?: 0.0

                // The express share is stored as a percentage, so an express factor of 1.08
                // becomes about 8.
                it.shareBonusList = listOf(
                    BonusInfoForShare(
                        bonusType = NewSportBonusType.ExpressBonus,
                        factor = (factorExpressBonus * 100) - 100
                    ),
                    BonusInfoForShare(
                        bonusType = NewSportBonusType.CashBackUltra,
                        factor = factorCashBack
                    )
                )

                it.bonusName = TranslationsPrefService.sportTranslations.jalvedorAccumulatedBonus;

                // The message depends on the Accumulator's first rule; with no rule or a skipped
                // one, any earlier message is cleared.
                val nextBonus = it.rulesData.firstOrNull()

                if (Config.isMotivationalMessageEnabled && nextBonus != null && nextBonus.isSkipped.not()) {
                    val placeHolder0 =
                        "${((factorExpressBonus * 100) - 100).formatOptionalDecimals()}%"

                    val message: String =
                        TranslationsPrefService.sportTranslations.jalvedorAccumulatedText01.fillPlaceholders(
                            placeHolder0,
                            factorCashBack.formatOptionalDecimals()
                        )
                    val spannableString = SpannableString(message)

                    if (message.indexOf(placeHolder0) > -1) {
                        setSpan(spannableString, message.indexOf(placeHolder0), placeHolder0.length)
                    }
                    if (message.indexOf(factorCashBack.formatOptionalDecimals()) > -1) {
                        setSpan(
                            spannableString,
                            message.indexOf(factorCashBack.formatOptionalDecimals()),
                            factorCashBack.formatOptionalDecimals().length
                        )
                    }
                    it.motivationMessage = spannableString
                } else {
                    it.motivationMessage = null
                }
            }
            // Both partners are now represented by the Accumulator entry, so they are removed and
            // not offered separately.
            newList.removeAll { it.type == NewSportBonusType.ExpressBonus }
            newList.removeAll { it.type == NewSportBonusType.CashBackUltra }
        }

    }
}

/**
 * Checks the configured items, not the built list, so None is added only when no configured bonus
 * is default; order 99 places it late in sortBonusList.
 */
fun addNoneIfNeed(items: List<NewBonusRuleItem>, newList: MutableList<NewBonusRuleItem>) {
    // Check if a default item is already present.
    if (!items.any { it.isDefault }) {
        // Add a new item for "None" bonus type.
        newList.add(
            NewBonusRuleItem(
                bonusName = NewSportBonusType.None.bonusName,
                order = 99,
                selectedMarkets = emptyMap()
            )
        )
    }
}

fun sortBonusList(bonuses: List<NewBonusRuleItem>): List<NewBonusRuleItem> {
    // Drops entries without a positive bonusFactor, except None; cashback and cash out copies pass
    // because createBonusRuleItem gives them 1.0.
    val listBonuses = bonuses.toList().filter { it.bonusFactor > 0 || it.type == NewSportBonusType.None }

    if (listBonuses.size > 1) {
        // The second sort is stable, so default items move to the front while each group keeps the
        // ascending order from the first sort.
        return listBonuses.sortedWith { bonus1, bonus2 ->
            bonus1.order.compareTo(bonus2.order)
        }.sortedWith { bonus1, bonus2 ->
            bonus2.isDefault.compareTo(bonus1.isDefault)
        }
    } else if (listBonuses.size == 1 && listBonuses[0].type == NewSportBonusType.None)
        // A lone None means no real bonus applies, so nothing is shown.
        return emptyList()

    return listBonuses
}

private fun createBonusRuleItem(
    item: NewBonusRuleItem,
    indexOfRule: Int,
    filteredBetSize: Int,
    minFactor: Double,
    currencyShortName: String
): NewBonusRuleItem {

    // The following rule, if any, supplies nextFactor and the motivational text; on the last rule
    // both are null.
    val nextBonus = item.rulesData.getOrNull(indexOfRule + 1)

    val factor = item.rulesData[indexOfRule].oddFactor

    val suffix =
        if (item.type == NewSportBonusType.CashBack || item.type == NewSportBonusType.CashBackUltra) "${
            factor.formatOptionalDecimals()
        }%" else "${
            factor.formatOptionalDecimals()
        }"
    val bonusName = getBonusNameFormatted(item.type.bonusName, suffix)
    // Cash out and cashback types get bonusFactor 1.0 so they pass the positive factor filter in
    // sortBonusList; their rule value is kept in shareBonusList.
    val currentItem = item.copy(
        bonusFactor = if (item.type != NewSportBonusType.CashOut && item.type != NewSportBonusType.CashBack
            && item.type != NewSportBonusType.CashBackUltra
        ) factor else 1.0,
        nextFactor = nextBonus?.oddFactor,
        bonusName = bonusName,
        shareBonusList = listOf(BonusInfoForShare(bonusType = item.type, factor = factor))
    )

    val currentRule = item.rulesData.getOrNull(indexOfRule)

    if (currentRule != null && !currentRule.isSkipped) {
        currentItem.motivationMessage =
            calculateMotivationalMessage(item, nextBonus, minFactor, filteredBetSize, currencyShortName)
    }
    return currentItem
}

fun calculateBonus(
    amount: Double,
    currencyShortName: String,
    jalveDorManagerNew: JalveDorManager2
): List<NewBonusRuleItem> {
    val extraData = jalveDorManagerNew.extraItems
    val bets = jalveDorManagerNew.jalveDorItems
    val newList = ArrayList<NewBonusRuleItem>()
    if (extraData.isEmpty()) return emptyList()
    // Bets with boosted odds get no bonus
    if (bets.any { it.boostedPercent != 0 }) {
        return emptyList()
    }
    //Bet have has margin amount
    if (bets.any { it.isMarginStake }) {
        return emptyList()
    }

    if (jalveDorManagerNew.getWalletTypeFlow().value == BalanceType.Tournament) return emptyList()

    val sportBonusItem = extraData.firstOrNull { it.type == NewSportBonusType.TalsaVoOfTheDay }
    // TalsaVoOfTheDay excludes every other bonus, and the amount checks below are skipped for it.
    if (sportBonusItem != null) return extraData.filter { it.type == NewSportBonusType.TalsaVoOfTheDay }

    //if sum more then sum limit
    for (i in extraData) {
        // The outer loop only checks whether any configured bonus is reachable with this stake.
        // The first such item runs the inner pass and returns, so the list is built once, and an
        // empty list comes back only if every minBetSum exceeds amount.
        if (i.minBetSum > amount) continue
        for (y in extraData) {
            // A positive minBetStakeCount replaces minFactor as the lowest odds a selection needs
            // to count toward this bonus.
            val minFactor = if (y.minBetStakeCount > 0) y.minBetStakeCount else y.minFactor
            val filteredBetSize = filterBetListByTournamentId(
                y.tournamentIds,
                bets.filter { it.factor >= minFactor })
            // CashBackUltra applies only when every selection passes both the odds filter and the
            // tournament filter.
            if (y.type == NewSportBonusType.CashBackUltra && filteredBetSize.size != bets.size) continue
            if (y.type == NewSportBonusType.Accumulator) {
                // Accumulator is added as the configured object itself, with no rule or stake
                // check; checkAccumulatorBonus later fills it in or removes it.
                y.bonusFactor = 1.0
                newList.add(
                    element = y
                )
                continue
            }
            if (amount < y.minBetSum) continue
            // Picks the first rule whose half-open range [oddCount, oddNextCount) holds the count:
            // with 4 qualifying bets, a 3..5 rule matches and a 5..8 rule does not.
            var indexOfRule = y.rulesData.indexOfFirst {
                (filteredBetSize.size >= it.oddCount) && (filteredBetSize.size < it.oddNextCount)
            }
            // If no rule's range fits the count of qualifying selections, this bonus is not
            // offered.
            if (indexOfRule == -1) continue

            val newBonusRuleItem =
                createBonusRuleItem(
                    item = y,
                    indexOfRule = indexOfRule,
                    filteredBetSize = filteredBetSize.size,
                    minFactor = minFactor,
                    currencyShortName = currencyShortName
                )
            newList.add(
                element = newBonusRuleItem
            )
        }

        // Check and filter bonuses based on wallet type and free bet selection.
        filterBonusesForWalletAndFreeBet(newList, jalveDorManagerNew)

        // Check if an Accumulator bonus exists and adjust accordingly.
        checkAccumulatorBonus(newList)

        // Add a "None" bonus type if no default item is found.
        addNoneIfNeed(extraData, newList)
        return sortBonusList(newList)
    }
    return emptyList()
}

/**
 * Filters bonuses based on wallet type and free bet selection.
 * If the wallet type is "Bonus", remove all bonuses that are not Express Bonus.
 * If a free bet is selected, remove all bonuses that are not Express Bonus.
 *
 * @param newList The list of bonus rule items.
 * @param jalveDorManagerNew The JalveDorManager containing wallet and free bet selection information.
 */
private fun filterBonusesForWalletAndFreeBet(
    newList: ArrayList<NewBonusRuleItem>,
    jalveDorManagerNew: JalveDorManager2
) {
    // If the wallet type is "Bonus," remove all bonuses that are not Express Bonus.
    if (jalveDorManagerNew.getWalletTypeFlow().value == BalanceType.Bonus) {
        // Runs before checkAccumulatorBonus, so in these cases the Accumulator and CashBackUltra
        // are already gone and no merge happens.
        newList.removeAll { it.type != NewSportBonusType.ExpressBonus }
    }

    // If a free bet is selected, remove all bonuses that are not Express Bonus.
    if (jalveDorManagerNew.freeBetSelection.isChecked) {
        newList.removeAll { it.type != NewSportBonusType.ExpressBonus }
    }
}

fun filterBetListByTournamentId(
    tournamentIds: List<Int>?,
    jalveDorItems: List<JalveDorItem>
): List<JalveDorItem> {
    // No ids, an empty list or a leading -1 means the bonus is not limited by tournament, and
    // every bet counts.
    if (tournamentIds == null || tournamentIds.isEmpty() || tournamentIds.firstOrNull() == -1) return jalveDorItems
    val filteredBetList = ArrayList<JalveDorItem>()
    // Each bet's match is resolved to its tournament through the socket data; bets whose
    // tournament is not found are left out, and input order is kept.
    for (item in jalveDorItems) {
        // Get the tournament ID for the item's match
        val id = SocketDataManager.getInstance()
            .getTournamentByItemId(item.matchId)?.id
        // Check if id is present in tournamentIds list
        if (id != null && tournamentIds.contains(id)) {
            filteredBetList.add(item)
        }
    }
    // Return the filtered list
    return filteredBetList
}
