/*
 * Builds betting markets from a match's stakes, decides whether a match qualifies for the PellaDex
 * feature, and adds small conversion and image-tinting helpers. getPrimaryStakes picks one market
 * by a fixed fallback order. createStakeItems copies the stake list, filters it, and groups it by
 * stake type into MatchMarket objects, shifting Asian handicap arguments by the live score when
 * configured. Both the availability check and market building read tournament data from the
 * SocketDataManager singleton and flags from Config. createStakeItems changes the shared Stake
 * objects in place: their stakeTypeId, argument and initialArgument.
 */
package app.betting.stake

import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.sortStakeGroups
import com.selvetia.app.utils.sortStakesByOrder
import com.selvetia.data.configs.Config
import config.AppConfigHolder
import androidx.core.graphics.drawable.DrawableCompat
import app.icons.IconType
import app.market.MatchMarket
import app.markets.MarketType
import app.theme.selectedColorStateList
import app.theme.ThemeWrapper
import app.util4.intOrZero
import app.util4.longOrZero
import app.binding.views.setImageTint
import kotlin.math.abs

/**
 * Stake type ids whose markets get a live-score title and score-shifted arguments in
 * createStakeItems, when Asian handicap view is enabled and the match has isHandicapLineAfterGoal
 * set.
 */
@JvmField
val ASIAN_HANDICAP_STAKE_TYPE_IDS = listOf(2, 2532, 312842, 312865, 380056)

/**
 * Returns false for excluded or outright matches, when the config flag is off, when no tournament
 * is found for the match id, or when matchTime is null. Otherwise it is true only while matchTime
 * is below the tournament's period, and live matches use the live period. Example: matchTime 10
 * and period 30 gives true.
 */
fun Match.isPellaDexAvailable(isUserLoggedIn: Boolean): Boolean {
    if(isPellaDexExcluded || isOutRight)
        return false

    if (!isPellaDexEnabledFor(this, isUserLoggedIn)) return false

    val periodTournament = SocketDataManager.getInstance().getTournamentByItemId(id)
    if (periodTournament == null) return false

    val matchTime = matchTime
    matchTime?.let {
        val period = if (isLiveNow) {
            periodTournament.pellaDexLiveActivePeriod
        } else {
            periodTournament.pellaDexActivePeriod
        }
        // This return inside let leaves the whole function, so the final false is reached only
        // when matchTime is null.
        return it < period
    }

    return false
}

/**
 * Chooses one of four Config flags from two inputs: whether the user is logged in and whether the
 * match is live.
 */
private fun isPellaDexEnabledFor(match: Match, isUserLoggedIn: Boolean): Boolean {
    return if (isUserLoggedIn) {
        if (match.isLiveNow)
            Config.isLivePellaDexEnabled
        else
            Config.isPellaDexEnabled
    } else {
        if (match.isLiveNow)
            Config.isPellaDexLiveQuantityInExpressForLogout
        else
            Config.isPellaDexEnabledForLogout
    }
}

/**
 * Behaves like the standard filter: it builds a fresh ArrayList and keeps the source order.
 */
fun <T> Iterable<T>.filterItems(predicate: (T) -> Boolean): List<T> {
    val result = ArrayList<T>()
    for (item in this) {
        if (predicate(item)) {
            result.add(item)
        }
    }
    return result
}

/**
 * Uses the system display metrics rather than a context's, and toInt truncates. Example: at
 * density 1.5, 3 dp gives 4.5, which becomes 4.
 */
fun Number.dpToPxInt(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Number.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Example: 25 gives 1.25, -10 gives 0.9 and 0 gives 1.0.
 */
fun percentToMultiplier(percent: Double): Double {
    return 1 + (percent / 100)
}

// region Create Stakes

fun Match.getPrimaryStakes(): List<Stake> {
    // A null stake list yields an empty result.
    val stakes = stakes ?: return emptyList()
    val stakeToList = stakes.toList()
    val noDuplicatesList = removeDuplicateStakes(stakeToList)

    val stakesGrouped = noDuplicatesList.groupBy { it.stakeTypeId }

    fun getStakesFor(type: MarketType): List<Stake>? {
        return stakesGrouped[type.code]?.takeIf { it.isNotEmpty() }
    }

    fun getMainStakesFor(type: MarketType): List<Stake>? {
        return stakesGrouped[type.code]?.filter { it.isMain == true }
    }

    // getStakesFor returns null for a missing or empty group, so the elvis chain moves on.
    // getMainStakesFor can return an empty list, which is why its branches check orEmpty before
    // being chosen.
    val primaryStakes = getStakesFor(MarketType.RESULT)
        ?: getStakesFor(MarketType.RESULT_OT)
        ?: getStakesFor(MarketType.MATCH_UP)
        ?: when {
            getMainStakesFor(MarketType.TOTAL).orEmpty().isNotEmpty() ->
                getMainStakesFor(MarketType.TOTAL)
            getMainStakesFor(MarketType.HANDICAP).orEmpty().isEmpty().not() ->
                getMainStakesFor(MarketType.HANDICAP)
            else ->
                getStakesFor(MarketType.DOUBLE_CHANCE)
                    ?: getStakesFor(MarketType.EXTRATIME_RESULT)
                    ?: getStakesFor(MarketType.EXTRATIME_DOUBLE_CHANCE)
                    ?: getStakesFor(MarketType.EXTRATIME_TOTAL)
                    ?: getStakesFor(MarketType.EXTRATIME_HANDICAP)
                    ?: emptyList()
        }

    return primaryStakes?.let { it.sortStakesByOrder() }.orEmpty()
}

/**
 * Process and group stakes into markets within a match.
 *
 * @receiver The match containing the stakes to process
 * @param telvaViaData Optional data containing promotion information
 * @return List of processed match markets or null if the match has no stakes
 */
fun Match.createStakeItems(
    telvaViaData: TelvaViaData? = null,
): List<MatchMarket>? {
    // A null or empty stake list skips everything and falls through to return null.
    this.stakes?.takeIf { it.isNotEmpty() }?.let {
        // This copy lets the removals below leave match.stakes unchanged, but the Stake objects
        // inside are the same instances.
        val stakeList: MutableList<Stake> = it.toList().filterNotNull().toMutableList()

        // Handle RESULT_OT market based on sport
        if (this.isCurrentMatchSportIsBasketball) {
            val hasOT =
                stakeList.filter { s -> s.stakeTypeId == MarketType.RESULT_OT.code }
                    .isNotEmpty()
            val hasRegular =
                stakeList.filter { s -> s.stakeTypeId == MarketType.RESULT.code }
                    .isNotEmpty()
            // For basketball, when both result markets exist, only the overtime one is kept.
            if (hasOT && hasRegular) {
                // Remove regular match result data when OT data exists for basketball
                stakeList.removeAll(stakeList.filter { s -> s.stakeTypeId == MarketType.RESULT.code })
            }
        }

        // Negating the type id of negative-id stakes makes groupBy put them in separate groups
        // from positive stakes of the same type. The sign is removed again before markets are
        // built. Example: id -15 with type 7 becomes type -7.
        stakeList.forEach { stake ->
            if (stake.id < 0) {
                stake.stakeTypeId = -abs(stake.stakeTypeId)
            }
        }

        // Keep positive stakes and only those non-positive ones whose positive counterpart exists
        val ids = stakeList.mapNotNull { stake ->
            if (stake.id > 0) {
                stake.id
            } else {
                null
            }
        }.toSet()

        // Keeps every positive id, plus any non-positive id whose absolute value is also present
        // as a positive id. Example: from ids {15, -15, -20}, 15 and -15 stay and -20 is dropped.
        // Id 0 is always dropped, since the set holds only positive ids.
        val noDuplicatesList = stakeList.filter { stake ->
            val absId = kotlin.math.abs(stake.id)
            !(stake.id <= 0 && !ids.contains(absId))
        }

        // TOTAL and HANDICAP markets keep only their main line.
        val filteredList = noDuplicatesList.filter { stake ->
            !((stake.stakeTypeId == MarketType.TOTAL.code || stake.stakeTypeId == MarketType.HANDICAP.code) && stake.isMain != true)
        }

        val stakesGrouped = filteredList.groupBy { stake ->
            stake.stakeTypeId
        }.toList()

        // The tournament id is looked up only when telvaViaData is given. It is 0 otherwise, or
        // when no tournament is found.
        val sportTournament = if (telvaViaData != null) {
            val tournament =
                SocketDataManager.getInstance().getTournamentByItemId(this.id)
            tournament?.id.intOrZero()
        } else 0

        val markets = mutableListOf<MatchMarket>()

        stakesGrouped.forEach { (_, stakeList: List<Stake>) ->
            for (stake in stakeList) {
                stake.apply {
                    // Restores the positive type id on the shared Stake objects, so later
                    // comparisons and promotion lookups use the real type.
                    stakeTypeId = kotlin.math.abs(stakeTypeId)
                }
            }

            val firstStake = stakeList.firstOrNull() ?: return@forEach
            val title = if (Config.isAsianHandicapViewEnabled &&
                firstStake.stakeTypeId in ASIAN_HANDICAP_STAKE_TYPE_IDS &&
                this.isHandicapLineAfterGoal
            ) {
                // Strips every parenthesised part and then appends the score. Example: "Handicap
                // (0)" with a 2:1 score becomes "Handicap (2:1)".
                val stakeTitle = firstStake.stakeTypeName.replace("\\(.*?\\)".toRegex(), "")
                val homeScore = this.homeTeamScore
                val awayScore = this.awayTeamScore
                val liveScore = "($homeScore:$awayScore)"

                // Scores that are not numeric give a difference of 0, which leaves the arguments
                // at their initial values.
                val value = runCatching {
                    homeScore.toInt() - awayScore.toInt()
                }.getOrDefault(0)
                for (item in stakeList) {
                    // The first-seen argument is stored once, so repeated calls shift from that
                    // base instead of piling up. If argument is null here, the !! below throws.
                    if (item.initialArgument == null) {
                        item.initialArgument = item.argument
                    }
                    // Example: initial -0.5 with a 2:1 score gives a difference of 1, so the stake
                    // with ordering id 1 becomes 0.5 and the others become -1.5.
                    item.argument = if (item.stakeOrderingId == 1) {
                        item.initialArgument!! + value
                    } else {
                        item.initialArgument!! - value
                    }
                }

                "$stakeTitle$liveScore"
            } else {
                firstStake.stakeTypeName
            }
            // Read from the match's stakeTypes entry for the same type id, and false when there is
            // no entry.
            val isOneTierMarket =
                this.stakeTypes?.find { it.id == firstStake.stakeTypeId }?.isDuplicatePriority == true

            markets.add(
                MatchMarket(
                    stakes = stakeList.sortStakesByOrder(),
                    stakeTypeName = title,
                    isMarginOdd = firstStake.isMargiStakeOdd,
                    isEnhancedOdds = firstStake.isEnhancedOdd,
                    promotionInfo = if (telvaViaData == null) {
                        // Without telvaViaData, the promotion comes from the match's own stake
                        // type entry.
                        this.stakeTypes?.find { it.id == firstStake.stakeTypeId }?.promotionInfoItem
                    } else {
                        // With telvaViaData, the map value is cast to PromotionInfoResponse, and
                        // this throws if it holds another type.
                        telvaViaData.promotionInfoItem.value?.let { map ->
                            (map as PromotionInfoResponse).getPromotionInfoItem(
                                sportTournament,
                                firstStake.stakeTypeId,
                                this.id,
                                this.homeTeamCompetitorId,
                                this.awayTeamCompetitorId,
                                this.isLiveNow,
                                this.sportId
                            )
                        }
                    },
                    isDuplicatePriority = isOneTierMarket,
                )
            )
        }

        // Only markets with one to three stakes survive, and they are then ordered by
        // sortStakeGroups.
        return (markets.toList()
                .filter { it.stakes.isNotEmpty() && it.stakes.size <= 3 }).sortStakeGroups()
    }
    return null
}

/**
 * Drops nulls, drops positive ids that have a negative twin, and keeps the first stake per id.
 * Example: ids [5, -5, 7, 7] give [-5, 7].
 */
fun removeDuplicateStakes(copyList: List<Stake?>): List<Stake> {
    val ids = copyList.mapNotNull { it?.id }.toSet()
    val filteredList = copyList.filter { stake -> !(stake?.id.longOrZero() > 0 && ids.contains(-stake?.id.longOrZero())) }
    return filteredList.filterNotNull().distinctBy { it.id }
}

// endregion Create Stakes

fun ImageView.tintIconPrimary() {
    // Only the three listed icon types are tinted; any other type keeps its existing tint.
    val iconType = AppConfigHolder.getInstance().iconType
    when (iconType) {
        IconType.Outlined, IconType.Filled, IconType.OutLinedMix -> imageTintList =
            ThemeWrapper.sportColors.textColor.selectedColorStateList()

        else -> {}
    }
}

fun ImageView.tintIconSecondary() {
    val iconType = AppConfigHolder.getInstance().iconType
    when (iconType) {
        IconType.Outlined, IconType.Filled, IconType.OutLinedMix -> imageTintList =
            ThemeWrapper.sportColors.textShade.selectedColorStateList()

        else -> {}
    }
}

/**
 * OutLinedMix clears the tint here instead of applying the accent color.
 */
fun ImageView.tintIconAccent() {
    val iconType = AppConfigHolder.getInstance().iconType
    when (iconType) {
        IconType.Outlined, IconType.Filled -> imageTintList =
            ThemeWrapper.sportColors.accentColor.selectedColorStateList()

        IconType.OutLinedMix -> imageTintList =
            null

        else -> {}
    }
}

/**
 * Tints only Outlined and Filled icons.
 */
fun ImageView.tintIconColor(color: Int) {
    val iconType = AppConfigHolder.getInstance().iconType
    when (iconType) {
        IconType.Outlined, IconType.Filled -> setImageTint(color)
        else -> {}
    }
}

fun ImageView.tintBackgroundColor(color: Int) {
    background?.let { background ->
        val wrappedDrawable = DrawableCompat.wrap(background).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        this.background = wrappedDrawable
    }
}
