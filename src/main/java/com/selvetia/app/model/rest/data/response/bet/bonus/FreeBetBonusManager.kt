package com.selvetia.app.model.rest.data.response.bet.bonus

import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.Bonus
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchEntity
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.app.model.websocket.data.response.BaseData
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.longOrZero

/**
 * Calculates and returns a list of applicable free bet bonus items for a given bet slip item.
 *
 * The bonus rules are first filtered by allowed bet type, live/prematch status and odds ranges:
 * bet builder rules by [totalOdd], single rules by the item's factor and multi rules by both.
 * Each remaining rule is then checked against its `allowedEvents` (sports, tournaments, events
 * and stake types), using the references that `SocketDataManager` holds for the match.
 *
 * @param jalveDorItem The current bet slip item being analyzed.
 * @param bonusList The user-specific bonus rules.
 * @param bonusIds The available bonuses and their properties.
 * @param betType The type of bet being placed (e.g., Single, Multi).
 * @param totalOdd The total odds for the bet, used for multi-bets and bet builders.
 * @param isPellaDex A flag indicating if this is specifically for a bet builder bet.
 * @return The applicable bonuses, or `null` if there are no rules or none passes the first filter.
 */
fun calculateFreeBetBonusForSingle(
    jalveDorItem: JalveDorItem,
    bonusList: List<UserBonusRulesByBatchEntity>,
    bonusIds: List<Bonus>,
    betType: JalveDorBetType = JalveDorBetType.Single,
    totalOdd: Double = 0.0,
    isPellaDex: Boolean = false,
): List<FreeBetBonusItem>? {

    // Bet builder rules are checked against the combined totalOdd, not the item's own factor. A
    // bet builder counts as a single bet here, so only rules allowing single bets pass. Both odds
    // bounds are inclusive.
    val filterList = if (isPellaDex) {
        bonusList.filter { data ->
            val minOdd = data.pellaDexBonusRule?.minOdd.doubleOrZero()
            val maxOdd = data.pellaDexBonusRule?.maxOdd.doubleOrZero()
            data.bonusAllowedBetType.isSingle() &&
                    data.bonusEventType.isIncludeMatchByType(jalveDorItem.isLive) &&
                    totalOdd >= minOdd &&
                    totalOdd <= maxOdd
        }
    } else if (betType == JalveDorBetType.Single) {
        bonusList.filter { data ->
            val minOdd = data.wagering?.minOdd.doubleOrZero()
            val maxOdd = data.wagering?.maxOdd.doubleOrZero()
            // For example, with factor 2.5 a rule with minOdd 1.5 and maxOdd 3.0 passes, and a
            // rule with maxOdd 2.0 does not.
            data.bonusAllowedBetType.isSingle() &&
                    data.bonusEventType.isIncludeMatchByType(jalveDorItem.isLive) &&
                    jalveDorItem.factor >= minOdd &&
                    jalveDorItem.factor <= maxOdd
        }
    } else {
        // Multi rules need both the slip's totalOdd and this item's own factor inside their
        // ranges. Either one failing drops the rule.
        bonusList.filter { data ->
            val minOdd = data.wagering?.minOdd.doubleOrZero()
            val maxOdd = data.wagering?.maxOdd.doubleOrZero()

            val minTotalOdd = data.wagering?.minTotalOdd.doubleOrZero()
            val maxTotalOdd = data.wagering?.maxTotalOdd.doubleOrZero()

            data.bonusAllowedBetType.isMulti() &&
                    data.bonusEventType.isIncludeMatchByType(jalveDorItem.isLive) &&
                    (totalOdd >= minTotalOdd && totalOdd <= maxTotalOdd) &&
                    (jalveDorItem.factor >= minOdd && jalveDorItem.factor <= maxOdd)
        }
    }

    /**
     * Bonuses can only apply if there are any rules and at least one of them passed the filter above.
     * Each of the filtered rules is then checked against the current bet slip item one by one.
     */
    val freeBetBonusList = if (bonusList.isEmpty() || filterList.isEmpty()) {
        // Null means no rule got past the filter. If rules pass it but all are rejected below, the
        // result is an empty list, not null.
        null
    } else {
        // A positive parentMatchId takes precedence, so references are looked up for the parent
        // match.
        val matchId = if (jalveDorItem.parentMatchId > 0) {
            jalveDorItem.parentMatchId
        } else jalveDorItem.matchId

        filterList.mapNotNull { bonus ->
            val references: TreeReferences? =
                SocketDataManager.getInstance().getReferencesByItemId(matchId)
            val allowedEvents = bonus.allowedEvents
            // A rule with no allowedEvents applies without any sport, tournament, event or stake
            // type check.
            if (allowedEvents == null) {
                bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
            }
            else if (references != null) {
                val sport = references.sport
                val tournament = references.getTournament()
                val match: BaseData? = references.match

                // With `all` set, the lists act as exclusions. Only the first non-empty one is
                // consulted, in the order sport, tournament, event, then stakeTypeIdsForAll. A
                // lookup returning null does not block the bonus; only an explicit false does.
                if (allowedEvents.getAll()) {
                    if (allowedEvents.sportIdsStakeTypeIds.isEmpty()) {
                        // Computed here because the tournament branch below uses it.
                        val tournamentId = tournament?.id.intOrZero()

                        if (allowedEvents.tournamentIdsStakeTypeIds.isEmpty()) {
                            if (allowedEvents.eventIdsStakeTypeIds.isEmpty()) {
                                val stakeTypeIds = allowedEvents.stakeTypeIdsForAll
                                if (stakeTypeIds.isNullOrEmpty()) {
                                    bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                                } else {
                                    // In `all` mode, stakeTypeIdsForAll lists stake types that are
                                    // excluded: a match rejects the bonus.
                                    if (stakeTypeIds.contains(jalveDorItem.stakeTypeId)) {
                                        null
                                    } else {
                                        bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                                    }
                                }
                            } else {
                                // Shadows the outer matchId. This is the match id from the
                                // references, not from the bet slip item.
                                val matchId = match?.id.intOrZero()
                                val isEventExists = allowedEvents.eventById(matchId)
                                val isMarketExists = allowedEvents.eventByIdMarketId(eventId = matchId, marketId = jalveDorItem.stakeTypeId
                                )
                                // Null means unknown, so the bonus is kept unless either lookup
                                // returns false.
                                if (isEventExists != false && isMarketExists != false) {
                                    bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                                } else {
                                    null
                                }
                            }
                        } else {
                            val isTournamentExists =
                                allowedEvents.tournamentById(id = tournamentId)
                            val isMarketExists = allowedEvents.tournamentByIdMarketId(marketId = jalveDorItem.stakeTypeId, tournamentId = tournamentId
                            )
                            if (isTournamentExists != false && isMarketExists != false) {
                                bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                            } else {
                                null
                            }
                        }
                    } else {
                        val sportId = sport?.id.intOrZero()
                        val isSportExists = allowedEvents.sportById(id = sportId)
                        val isMarketExists = allowedEvents.sportByIdMarketId(
                            marketId = jalveDorItem.stakeTypeId, sportId = sportId
                        )
                        if (isSportExists != false && isMarketExists != false) {
                            bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                        } else {
                            null
                        }
                    }
                } else {
                    //if sports include
                    if (allowedEvents.sportIdsStakeTypeIds.isNotEmpty()) {
                        // Without `all`, the lists act as inclusions. The first non-empty one
                        // decides, and checkAndAddIfAllIsFalse needs an explicit true.
                        val sportId = sport?.id.intOrZero()
                        checkAndAddIfAllIsFalse(
                            bonusIds = bonusIds,
                            bonus = bonus,
                            isInclude = allowedEvents.sportById(id = sportId),
                            isMarketInclude = allowedEvents.sportByIdMarketId(
                                marketId = jalveDorItem.stakeTypeId,
                                sportId = sportId
                            )
                        )
                    }
                    //if tournament include
                    else if ((allowedEvents.tournamentIdsStakeTypeIds[tournament?.id.intOrZero().toString()]?.isEmpty() != true ||
                        allowedEvents.tournamentById(id = tournament?.id.intOrZero()) != false) &&
                        allowedEvents.tournamentIdsStakeTypeIds.isNotEmpty()) {
                        // Entered only when the tournament map is non-empty, unless this
                        // tournament's entry is an empty list and tournamentById returns false. In
                        // that case the check falls through to events.
                        val tournamentId = tournament?.id.intOrZero()
                        checkAndAddIfAllIsFalse(
                            bonusIds = bonusIds,
                            bonus = bonus,
                            isInclude = allowedEvents.tournamentById(id = tournamentId),
                            isMarketInclude = allowedEvents.tournamentByIdMarketId(marketId = jalveDorItem.stakeTypeId, tournamentId = tournamentId
                            )
                        )
                    }
                    //if fixture include
                    else if (allowedEvents.eventIdsStakeTypeIds.isNotEmpty()) {
                        val eventId = match?.id.intOrZero()
                        checkAndAddIfAllIsFalse(
                            bonusIds = bonusIds,
                            bonus = bonus,
                            isInclude = allowedEvents.eventById(eventId),
                            isMarketInclude = allowedEvents.eventByIdMarketId(
                                eventId = eventId,
                                marketId = jalveDorItem.stakeTypeId,
                            )
                        )
                    }
                    //if stake type included.
                    else if (allowedEvents.stakeTypeIdsForAll != null) {
                        // Here stakeTypeIdsForAll is an inclusion list, the opposite of `all`
                        // mode. An empty list allows every stake type, and otherwise the item's
                        // stake type must be listed.
                        createBonusV1(
                            isInclude = true,
                            stakeTypeList = allowedEvents.stakeTypeIdsForAll?.toList(),
                            bonus = bonus,
                            jalveDorItem = jalveDorItem,
                            bonusIds = bonusIds
                        )
                    } else {
                        // Without `all` and with nothing listed, the rule does not apply.
                        null
                    }
                }
            } else {
                // A rule that has allowedEvents cannot be checked without references, so it is
                // dropped.
                null
            }
        }
    }

    return freeBetBonusList
}


fun calculateFreeBetBonusForSingleV2(
    jalveDorItem: JalveDorItem,
    bonusList: List<UserBonusRulesByBatchEntity>,
    bonusIds: List<Bonus>,
    betType: JalveDorBetType = JalveDorBetType.Single,
    totalOdd: Double = 0.0,
): List<FreeBetBonusItem>? {

    // Plain items are matched only against normal-bet rules. An item with bet builder sub-items is
    // matched against bet builder rules, across all of its sub-items. That path returns an empty
    // list rather than null.
    return if (jalveDorItem.pellaDexItems.isEmpty()) {
        calculateFreeBetBonusForSingle(
            jalveDorItem = jalveDorItem,
            bonusList = bonusList.filter { it.allowType.isNormalBet() },
            betType = betType,
            totalOdd = totalOdd,
            isPellaDex = false,
            bonusIds = bonusIds
        )
    } else
        calculateFreeBetBonusV1(
            jalveDorItems = jalveDorItem.pellaDexItems,
            bonusList = bonusList.filter { it.allowType.isPellaDex() },
            betType = betType,
            totalOdd = totalOdd,
            isPellaDex = true,
            bonusIds = bonusIds
        )
}

/**
 * Returns only bonuses that every item in jalveDorItems qualifies for. Items sharing a stakeId
 * share one map entry, and the last one processed wins.
 */
fun calculateFreeBetBonusV1(
    jalveDorItems: List<JalveDorItem>,
    bonusList: List<UserBonusRulesByBatchEntity>,
    betType: JalveDorBetType = JalveDorBetType.Single,
    totalOdd: Double = 0.0,
    isPellaDex: Boolean = false,
    bonusIds: List<Bonus>
): List<FreeBetBonusItem> {

    // Create a map for storing the list of applicable bonuses for each bet slip item.
    val bonusMap = mutableMapOf<Any, List<FreeBetBonusItem>?>()

    // Filter the list of bonus rules based on bet builder status and the number of selections.
    val list = if (isPellaDex && betType == JalveDorBetType.Single) {
        // A rule whose builder minNumberOfSelections is 0 is excluded. A rule with no
        // pellaDexBonusRule is not caught by this zero check.
        bonusList.filter { data ->
            val builderBonusRule = data.pellaDexBonusRule
            // Exclude bonus rules where the minimum number of selections is zero.
            if (builderBonusRule?.minNumberOfSelections == 0) {
                false
            } else {
                // Include the rule only if the bet slip size meets the minimum selection requirement.
                jalveDorItems.size >= builderBonusRule?.minNumberOfSelections.intOrZero()
            }
        }
    } else {
        // Otherwise, filter by the minimum number of selections.
        bonusList.filter {
            // For example, with 3 items a rule with minimum 2 passes, while rules with minimum 4
            // or 0 are dropped.
            it.minNumbOfSelections != 0 && jalveDorItems.size >= it.minNumbOfSelections
        }
    }

    // Iterate through each item in the bet slip.
    jalveDorItems.forEach { jalveDorItem ->
        val result = if (jalveDorItem.pellaDexItems.isNotEmpty()) {
            // If the item itself has a nested bet builder, recursively calculate bonuses for its sub-items.
            calculateFreeBetBonusV1(
                jalveDorItems = jalveDorItem.pellaDexItems,
                bonusList = list,
                betType = betType,
                totalOdd = totalOdd,
                isPellaDex = false,
                bonusIds = bonusIds
            )
        } else {
            // Otherwise, calculate bonuses for the single item.
            calculateFreeBetBonusForSingle(
                jalveDorItem = jalveDorItem,
                bonusList = list,
                betType = betType,
                totalOdd = totalOdd,
                isPellaDex = isPellaDex,
                bonusIds = bonusIds
            )
        }
        // Store the result in the map using the item's stakeId as the key.
        bonusMap[jalveDorItem.stakeId] = result
    }

    // If any item has no applicable bonuses, no multi-item bonus can be applied.
    if (bonusMap.values.any { it.isNullOrEmpty() }) {
        // One item with no bonus removes every bonus. An empty jalveDorItems also ends with an
        // empty result, because the intersection below falls back to an empty set.
        return emptyList()
    }

    // Get the sets of bonus IDs for each item.
    val substrings = bonusMap.values.map { bonusList ->
        bonusList?.map { it.bonusId }?.toSet() ?: emptySet()
    }

    // Find the intersection of all bonus ID sets to find bonuses applicable to all items.
    val idsIntersection = substrings.reduceOrNull { result, ids -> result intersect ids }
        ?: emptySet()

    // Filter the bonuses from the map to include only those that are common to all items.
    val result = bonusMap.values.filterNotNull()
        .flatten()
        .filter { bonus -> idsIntersection.contains(bonus.bonusId) }
        .distinctBy { it.bonusId } // Ensure uniqueness based on bonusId.

    // For example, items with bonus ids {1, 2} and {2, 3} intersect to {2}. distinctBy keeps the
    // first occurrence of each id, so the item for 2 comes from the first item's list.
    return result
}

fun calculateFreeBetBonusV2(
    jalveDorItems: List<JalveDorItem>,
    bonusList: List<UserBonusRulesByBatchEntity>,
    betType: JalveDorBetType = JalveDorBetType.Single,
    totalOdd: Double = 0.0,
    bonusIds: List<Bonus>
): List<FreeBetBonusItem> {
    // A single item without bet builder sub-items makes the whole slip use normal-bet rules.
    // Builder rules apply only when every item is a bet builder, and then totalOdd is passed as
    // 0.0.
    return if (jalveDorItems.any { it.pellaDexItems.isEmpty() }) {
        calculateFreeBetBonusV1(
            jalveDorItems = jalveDorItems,
            bonusList = bonusList.filter { it.allowType.isNormalBet() },
            betType = betType,
            totalOdd = totalOdd,
            isPellaDex = false,
            bonusIds = bonusIds
        )
    } else
        calculateFreeBetBonusV1(
            jalveDorItems = jalveDorItems,
            bonusList = bonusList.filter { it.allowType.isPellaDex() },
            betType = betType,
            totalOdd = 0.0,
            isPellaDex = true,
            bonusIds = bonusIds
        )
}

/**
 * The bonus applies when isInclude is true and isMarketInclude is not false, or when isInclude is
 * not true but isMarketInclude is true. A null for both gives no bonus.
 */
private fun checkAndAddIfAllIsFalse(
    bonusIds: List<Bonus>,
    bonus: UserBonusRulesByBatchEntity,
    isInclude: Boolean?,
    isMarketInclude: Boolean?
): FreeBetBonusItem? {
    return when {
        isInclude == true -> {
            if (isMarketInclude == false) {
                null
            } else bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
        }

        isMarketInclude == true -> {
            bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
        }

        else -> {
            null
        }
    }
}

/**
 * Only isInclude == true can produce a bonus. A null stakeTypeList never does, while an empty one
 * allows any stake type.
 */
private fun createBonusV1(
    isInclude: Boolean?,
    stakeTypeList: List<Int>?,
    bonus: UserBonusRulesByBatchEntity,
    jalveDorItem: JalveDorItem,
    bonusIds: List<Bonus>
): FreeBetBonusItem? {
    return when {
        isInclude == true -> {
            when {
                stakeTypeList != null && stakeTypeList.isEmpty() -> {
                    bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                }

                stakeTypeList?.contains(jalveDorItem.stakeTypeId) == true -> {
                    bonus.toBonusItem(bonusBalance = bonusIds.firstOrNull { it.id == bonus.bonusId })
                }

                else -> {
                    null
                }
            }
        }

        else -> {
            null
        }
    }
}

/**
 * The receiver may be null. If no Bonus matches the rule's id, bonusBalance is null and oneTimeBet
 * is false.
 */
fun UserBonusRulesByBatchEntity?.toBonusItem(bonusBalance: Bonus?): FreeBetBonusItem =
    FreeBetBonusItem(
        bonusId = this?.bonusId.longOrZero(),
        amount = bonusBalance?.bonus.doubleOrZero(),
        remainTurnoverCount = this?.wagering?.remainingTurnoverCount.intOrZero(),
        oneTimeBonus = bonusBalance?.oneTimeBet == true,
        expireDate = bonusBalance?.expireDate,
    )
