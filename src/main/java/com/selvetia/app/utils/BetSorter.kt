/*
 * Helpers that filter, pick and order betting data from the websocket models: stakes, markets,
 * outcome groups, bonuses, championships, tournaments and matches. Most sorters chain the same
 * keys on a stake: order, then stakeTypeId, orderingId, stakeOrderingId and stakeCode, each
 * checked only when all earlier keys tie. Market and group sorters take those keys from the first
 * stake of each element, and they return 1 when either side has none. The championship sorters
 * also look up each sport's order through the SocketDataManager instance. The JvmName annotation
 * makes these functions visible to Java as static methods of MatchListUtils.
 */
@file:JvmName("MatchListUtils")

package com.selvetia.app.utils

import pelladex.PellaDexDetailEntity
import pelladex.PellaDexItemEntity
import app.bonus4.BonusRuleItem
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.MatchDetailMarket
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.model.websocket.data.response.Tournament
import app.market.MatchMarket
import app.markets.MarketType
import app.tournament.list.TournamentListItem
import app.util4.intOrZero

/**
 * Keeps stakes in pairs and orders the pairs by the argument of each pair's first stake, so
 * partners never separate; for example [a(2), b(2), c(1), d(1)] becomes chunks [a,b] and [c,d],
 * and sorting by 2 and 1 gives [c, d, a, b]. With an odd count the last chunk holds one stake, and
 * compareValues ranks a null argument before any non-null one.
 */
fun List<Stake>.sortListsByArgument(): List<Stake> {
    return this.chunked(2)
        .sortedWith(Comparator { chunk1, chunk2 ->
            compareValues(chunk1.firstOrNull()?.argument, chunk2.firstOrNull()?.argument)
        })
        .flatten()
        .toList()
}

/**
 * Sorts by factor, lowest first; sortedWith is stable, so stakes with equal factors keep their
 * input order.
 */
fun List<Stake>.sortStakesByFactor(): List<Stake> {
    return this.sortedWith(Comparator { stake1, stake2 ->
        stake1.factor.compareTo(stake2.factor)
    }).toList()
}

/**
 * Builds a new list of the matches whose isOutRight is false, in their input order; the input list
 * is not changed.
 */
fun removeOutrightMatches(matches: List<Match>): List<Match> =
    mutableListOf<Match>().apply {
        matches.forEach {
            if (!it.isOutRight) {
                add(it)
            }
        }
    }

/**
 * A null receiver gives an empty list instead of null.
 */
fun List<Stake>?.filterLiveStakes(): List<Stake> {
    return this?.filter { it.isLive } ?: emptyList()
}

/**
 * Scans in list order and returns the first stake whose stakeCode is one of the three listed
 * codes, or null when none matches or the list is empty.
 */
fun List<Stake>.findSpecialStake(): Stake? {
    for (stake in this) {
        if (stake.stakeCode == 10001 || stake.stakeCode == 10004 || stake.stakeCode == 10005) {
            return stake
        }
    }
    return null
}

/**
 * Orders groups by the first stake of the first selected item of each group, using the shared key
 * chain.
 */
fun List<PellaDexDetailEntity>.sortOutcomeGroups() = this.sortedWith() { group1, group2 ->
    val outcome1 = group1.getSelectedItems()?.firstOrNull()?.stakeList?.firstOrNull()
    val outcome2 = group2.getSelectedItems()?.firstOrNull()?.stakeList?.firstOrNull()

    // When either group has no such stake, the result is 1 and no key is compared, so the first
    // group of that pair ranks after the second.
    if (outcome1 == null || outcome2 == null) return@sortedWith 1

    // The later keys only break ties; for example orders 1 and 1 with stakeTypeIds 5 and 3 give a
    // positive result, so the second group comes first.
    var comparison = outcome1.order.compareTo(outcome2.order)

    if (comparison == 0) {
        comparison = outcome1.stakeTypeId.compareTo(outcome2.stakeTypeId)
        if (comparison == 0) {
            comparison = outcome1.orderingId.compareTo(outcome2.orderingId)
            if (comparison == 0) {
                comparison = outcome1.stakeOrderingId.compareTo(outcome2.stakeOrderingId)
                if (comparison == 0) {
                    comparison = outcome1.stakeCode.compareTo(outcome2.stakeCode)
                }
            }
        }
    }
    comparison
}.toList()

/**
 * Same key chain as the group sort, applied to the first stake of each item's stakeList.
 */
fun List<PellaDexItemEntity>.sortOutcomes() = this.sortedWith() { outcome1, outcome2 ->
    val stake1 = outcome1.stakeList?.firstOrNull()
    val stake2 = outcome2.stakeList?.firstOrNull()
    if (stake1 == null || stake2 == null) return@sortedWith 1

    var comparison = stake1.order.compareTo(stake2.order)

    if (comparison == 0) {
        comparison = stake1.stakeTypeId.compareTo(stake2.stakeTypeId)
        if (comparison == 0) {
            comparison = stake1.orderingId.compareTo(stake2.orderingId)
            if (comparison == 0) {
                comparison = stake1.stakeOrderingId.compareTo(stake2.stakeOrderingId)
                if (comparison == 0) {
                    comparison = stake1.stakeCode.compareTo(stake2.stakeCode)
                }
            }
        }
    }
    comparison
}.toList()

/**
 * Removes duplicates by equals and drops factors of zero or less. For example, [A(id 0, factor
 * 1.5), B(id 7, factor 2), C(id 9, factor 0)] keeps A and B; since more than one is left, A is
 * dropped for its id 0, giving [B].
 */
fun sortBonuses(bonuses: List<BonusRuleItem>): List<BonusRuleItem> {
    val bonusesWithFactor = bonuses.distinct().filter {
        it.bonusFactor > 0 //remove bonuses with factor zero
    }

    // sortedBy on a Boolean puts non-default bonuses before default ones; if every remaining bonus
    // has id 0, the result is empty.
    if (bonusesWithFactor.size > 1) {
        return bonusesWithFactor.filter { it.id != 0 }  //drop bonuses with id 0 when there are others
            .sortedBy { it.isDefault }
    } else if (bonusesWithFactor.size == 1 && bonusesWithFactor[0].id == 0) {
        return emptyList()
    }
    return bonusesWithFactor
}

/**
 * Ties on order are broken by name, with null read as an empty string; String.compareTo is
 * case-sensitive, so "Zeta" sorts before "alpha".
 */
fun Collection<BaseData>.sortBaseDataByOrder() =
    this.sortedWith() { o1, o2 ->
        var comparison = o1.order.compareTo(o2.order)
        if (comparison == 0) {
            comparison = o1.name.orEmpty().compareTo(o2.name.orEmpty())
        }
        comparison
    }.toList()

/** A copy of these items in the order sortBaseDataByOrder gives, keeping their type. */
@Suppress("UNCHECKED_CAST")
fun <T : BaseData> Collection<T>.sort(): MutableList<T> = (sortBaseDataByOrder() as List<T>).toMutableList()

/*
* Compare markets
* */
fun List<MatchMarket>.sortStakeGroups() = this.sortedWith() { group1, group2 ->
    val stake1 = group1.stakes.firstOrNull()
    val stake2 = group2.stakes.firstOrNull()

    // A group without stakes on either side gives 1, and none of the keys below is compared.
    if (stake1 == null || stake2 == null) return@sortedWith 1

    // A RESULT_OT stake type is compared as type 0, which changes its place only among groups
    // whose order ties.
    val stakeTypeId1 =
        if (stake1.stakeTypeId == MarketType.RESULT_OT.code) 0 else stake1.stakeTypeId
    val stakeTypeId2 =
        if (stake2.stakeTypeId == MarketType.RESULT_OT.code) 0 else stake2.stakeTypeId

    // The chain is order, adjusted stake type, orderingId, stakeOrderingId and stakeCode, then the
    // margin-odd flag as the last tie-break.
    var comparison = stake1.order.compareTo(stake2.order)

    if (comparison == 0) {
        comparison = stakeTypeId1.compareTo(stakeTypeId2)
        if (comparison == 0) {
            comparison = stake1.orderingId.compareTo(stake2.orderingId)
            if (comparison == 0) {
                comparison = stake1.stakeOrderingId.compareTo(stake2.stakeOrderingId)
                if (comparison == 0) {
                    comparison = stake1.stakeCode.compareTo(stake2.stakeCode)
                    if (comparison == 0) {
                        // Only group1's isDuplicatePriority picks the direction. Boolean compares
                        // false before true, so when the flag is set a margin-odd group comes
                        // first; otherwise it comes last.
                        if (group1.isDuplicatePriority) {
                            comparison = group2.isMarginOdd.compareTo(group1.isMarginOdd)
                        } else {
                            comparison = group1.isMarginOdd.compareTo(group2.isMarginOdd)
                        }
                    }
                }
            }
        }
    }
    comparison
}

/**
 * Applies the shared key chain to the stakes themselves, with no missing-stake case.
 */
fun List<Stake>.sortStakesByOrder() = this.sortedWith() { stake1, stake2 ->
    var comparison = stake1.order.compareTo(stake2.order)

    if (comparison == 0) {
        comparison = stake1.stakeTypeId.compareTo(stake2.stakeTypeId)
        if (comparison == 0) {
            comparison = stake1.orderingId.compareTo(stake2.orderingId)
            if (comparison == 0) {
                comparison = stake1.stakeOrderingId.compareTo(stake2.stakeOrderingId)
                if (comparison == 0) {
                    comparison = stake1.stakeCode.compareTo(stake2.stakeCode)
                }
            }
        }
    }
    comparison
}.toList()

/**
 * Markets with no stakes give 1 before any other check. Otherwise the comparison puts market2
 * before market1, so pinned markets (true) come before unpinned ones, and the stake key chain
 * decides the rest.
 */
fun List<MatchDetailMarket>.sortMarkets() = this.sortedWith() { market1, market2 ->
    val stake1 = market1.stakeArray.firstOrNull()
    val stake2 = market2.stakeArray.firstOrNull()

    if (stake1 == null || stake2 == null) return@sortedWith 1

    var comparison = market2.isPin.compareTo(market1.isPin)

    if (comparison == 0) {
        comparison = stake1.order.compareTo(stake2.order)

        if (comparison == 0) {
            comparison = stake1.stakeTypeId.compareTo(stake2.stakeTypeId)
            if (comparison == 0) {
                comparison = stake1.orderingId.compareTo(stake2.orderingId)
                if (comparison == 0) {
                    comparison = stake1.stakeOrderingId.compareTo(stake2.stakeOrderingId)
                    if (comparison == 0) {
                        comparison = stake1.stakeCode.compareTo(stake2.stakeCode)
                    }
                }
            }
        }
    }
    comparison
}.toList()

/**
 * Same as sortMarkets, but after the pin check, markets are grouped by the first stake's matchId
 * before the stake key chain.
 */
fun List<MatchDetailMarket>.sortMarketsByMatch() = this.sortedWith() { market1, market2 ->
    val stake1 = market1.stakeArray.firstOrNull()
    val stake2 = market2.stakeArray.firstOrNull()

    if (stake1 == null || stake2 == null) return@sortedWith 1

    var comparison = market2.isPin.compareTo(market1.isPin)

    if (comparison == 0) {
        comparison = stake1.matchId.compareTo(stake2.matchId)
        if (comparison == 0) {
            comparison = stake1.order.compareTo(stake2.order)
            if (comparison == 0) {
                comparison = stake1.stakeTypeId.compareTo(stake2.stakeTypeId)
                if (comparison == 0) {
                    comparison = stake1.orderingId.compareTo(stake2.orderingId)
                    if (comparison == 0) {
                        comparison = stake1.stakeOrderingId.compareTo(stake2.stakeOrderingId)
                        if (comparison == 0) {
                            comparison = stake1.stakeCode.compareTo(stake2.stakeCode)
                        }
                    }
                }
            }
        }
    }
    comparison
}.toList()

/**
 * The first key is the factor of each market's special stake (see findSpecialStake), lowest first.
 * It only counts when both markets have one; otherwise that step ties and pin, then the stake
 * chain, decide.
 */
fun List<MatchDetailMarket>.sortMarketsByFactor() = this.sortedWith() { market1, market2 ->
    val stake1 = market1.stakeArray.firstOrNull()
    val stake2 = market2.stakeArray.firstOrNull()
    val specialStake1 = market1.stakeArray.findSpecialStake()
    val specialStake2 = market2.stakeArray.findSpecialStake()

    // Both special stakes are looked up before this check, even for pairs that return 1 here.
    if (stake1 == null || stake2 == null) return@sortedWith 1

    var comparison =
        if (specialStake1 == null || specialStake2 == null) 0 else specialStake1.factor.compareTo(
            specialStake2.factor
        )

    if (comparison == 0) {
        comparison = market2.isPin.compareTo(market1.isPin)

        if (comparison == 0) {
            comparison = stake1.order.compareTo(stake2.order)

            if (comparison == 0) {
                comparison = stake1.stakeTypeId.compareTo(stake2.stakeTypeId)
                if (comparison == 0) {
                    comparison = stake1.orderingId.compareTo(stake2.orderingId)
                    if (comparison == 0) {
                        comparison = stake1.stakeOrderingId.compareTo(stake2.stakeOrderingId)
                        if (comparison == 0) {
                            comparison = stake1.stakeCode.compareTo(stake2.stakeCode)
                        }
                    }
                }
            }
        }
    }
    comparison
}.toList()

/**
 * Pinned markets come first. Then the factors of the stakes named "To Score" are compared, lowest
 * first, and a market without one counts as 0.0, so it precedes one at 1.8.
 */
fun List<MatchDetailMarket>.sortMarketsByScore() = this.sortedWith() { market1, market2 ->
    var comparison = market2.isPin.compareTo(market1.isPin)
    if (comparison == 0) {
        val factor1 = market1.stakeArray.firstOrNull { it.name == "To Score" }?.factor ?: 0.0
        val factor2 = market2.stakeArray.firstOrNull { it.name == "To Score" }?.factor ?: 0.0
        comparison = factor1.compareTo(factor2)
    }
    comparison
}.toList()

/**
 * The first stake's sortByOdds flag picks the sort for the whole list; a false or null flag, or an
 * empty list, uses sortStakesByOrder.
 */
fun List<Stake>.sortStakesByOdds() =
    if (firstOrNull()?.sortByOdds == true) {
        sortStakesByFactor()
    } else {
        sortStakesByOrder()
    }

// Championship list sort: sport order, tournament live order, first match order, start date, tournament name
fun List<Championship>.sortChampionships() = this.sortedWith() { championship1, championship2 ->
    val sport1 = SocketDataManager.getInstance().getSportByGId(championship1.sportId ?: "", true)
    // Each comparison does two sport lookups through the SocketDataManager instance, passing an
    // empty string when sportId is null.
    val sport2 = SocketDataManager.getInstance().getSportByGId(championship2.sportId ?: "", true)

    var comparison = sport1?.order.intOrZero().compareTo(sport2?.order.intOrZero())

    if (comparison == 0) {
        val tournament1 = championship1.tournaments?.firstOrNull()
        val tournament2 = championship2.tournaments?.firstOrNull()

        // A championship without a first tournament gives 1 only once sport orders tie; the same
        // holds for a missing first match below.
        if (tournament1 == null || tournament2 == null) return@sortedWith 1

        comparison = tournament1.liveOrder.compareTo(tournament2.liveOrder)
        if (comparison == 0) {
            val match1 = tournament1.matches?.firstOrNull()
            val match2 = tournament2.matches?.firstOrNull()

            if (match1 == null || match2 == null) return@sortedWith 1

            comparison = match1.order.compareTo(match2.order)
            if (comparison == 0) {
                // The start dates of the first matches are compared before falling back to the
                // tournament name.
                comparison = match1.startDate.compareTo(match2.startDate)
                if (comparison == 0) {
                    comparison = tournament1.name.orEmpty().compareTo(tournament2.name.orEmpty())
                }
            }
        }
    }
    comparison
}.toList()

// Championship list sort: sport order, tournament live order, first match order, tournament name
fun List<Championship>.sortChampionshipsByMatch() = this.sortedWith() { championship1, championship2 ->
    val sport1 = SocketDataManager.getInstance().getSportByGId(championship1.sportId ?: "", true)
    // The same keys as sortChampionships, except that start date is skipped, so matches with equal
    // order fall straight through to the tournament name.
    val sport2 = SocketDataManager.getInstance().getSportByGId(championship2.sportId ?: "", true)

    var comparison = sport1?.order.intOrZero().compareTo(sport2?.order.intOrZero())

    if (comparison == 0) {
        val tournament1 = championship1.tournaments?.firstOrNull()
        val tournament2 = championship2.tournaments?.firstOrNull()

        if (tournament1 == null || tournament2 == null) return@sortedWith 1

        comparison = tournament1.liveOrder.compareTo(tournament2.liveOrder)
        if (comparison == 0) {
            val match1 = tournament1.matches?.firstOrNull()
            val match2 = tournament2.matches?.firstOrNull()

            if (match1 == null || match2 == null) return@sortedWith 1

            comparison = match1.order.compareTo(match2.order)
            if (comparison == 0) {
                comparison = tournament1.name.orEmpty().compareTo(tournament2.name.orEmpty())
            }
        }
    }
    comparison
}.toList()

// Tournament list item sort: live order, first match order, start date, tournament name
fun List<TournamentListItem.TournamentItem>.sortTournamentListItems() =
    this.sortedWith() { item1, item2 ->
        val tournament1 = item1.tournament
        val tournament2 = item2.tournament

        // Compares the wrapped tournaments by liveOrder, then by their first matches' order and
        // start date, then by name, with null names read as empty.
        var comparison = tournament1.liveOrder.compareTo(tournament2.liveOrder)
        if (comparison == 0) {
            val match1 = tournament1.matches?.firstOrNull()
            val match2 = tournament2.matches?.firstOrNull()

            if (match1 == null || match2 == null) return@sortedWith 1

            comparison = match1.order.compareTo(match2.order)
            if (comparison == 0) {
                comparison = match1.startDate.compareTo(match2.startDate)
                if (comparison == 0) {
                    comparison = tournament1.name.orEmpty().compareTo(tournament2.name.orEmpty())
                }
            }
        }
        comparison
    }.toList()

// Tournament sort: live order, first match order, start date, name
fun List<Tournament>.sortTournaments() = this.sortedWith() { tournament1, tournament2 ->
    var comparison = tournament1.liveOrder.compareTo(tournament2.liveOrder)
    if (comparison == 0) {
        val match1 = tournament1.matches?.firstOrNull()
        val match2 = tournament2.matches?.firstOrNull()

        // When liveOrder ties and either tournament has no first match, the result is 1.
        if (match1 == null || match2 == null) return@sortedWith 1

        comparison = match1.order.compareTo(match2.order)
        if (comparison == 0) {
            comparison = match1.startDate.compareTo(match2.startDate)
            if (comparison == 0) {
                comparison = tournament1.name.orEmpty().compareTo(tournament2.name.orEmpty())
            }
        }
    }
    comparison
}.toList()

// Match sort: order, live first, start date, id
fun List<Match>.sortMatches() = this.sortedWith() { match1, match2 ->
    var comparison = match1.order.compareTo(match2.order)
    // Matches with equal order are then split by live state, then by start date, and finally by
    // id.
    if (comparison == 0) {
        comparison = match2.isLiveNow.compareTo(match1.isLiveNow) //live matches first
        if (comparison == 0) {
            comparison = match1.startDate.compareTo(match2.startDate)
            if (comparison == 0) {
                comparison = match1.id.compareTo(match2.id)
            }
        }
    }
    comparison
}.toList()

/**
 * The output follows sortedIds: ids with no match are skipped, and matches whose id is not listed
 * are dropped. For example, matches {3, 5} with ids [5, 9, 3] give [5, 3]. A repeated id in
 * sortedIds repeats its match, and if the receiver holds two matches with one id, associateBy
 * keeps the last.
 */
@Suppress("SpellCheckingInspection")
fun List<Match>.sortMatchesByIds(sortedIds: List<Int>): List<Match> {
    val map = this.associateBy { it.id } // Create a map for optimized lookups
    return sortedIds.mapNotNull { id -> map[id] } // Use the map and filter out null values
}
