/*
 * Top-level bet-slip helpers that pick the bet type (Single, Multi or System) from the selected
 * items and decide which items block each type. They also produce the message shown for a blocked
 * item, check whether another stake fits the configured limits, and build the ladder of selectable
 * odds targets. Each decision reads flags on JalveDorItem together with global Config and
 * FeatureFlags values, and texts come from TranslationsPrefService or AppSessionState. The message
 * builder and the three "disabled" predicates share isNotEligible and many of the same conditions,
 * so a change to one usually needs matching changes in the others. Small view helpers colour odd
 * changes, fade text in and show the goldbet label.
 */
package com.selvetia.app.application.betslipnew.managers

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorErrorType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.JalveDorStakeCountErrorEntity
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.enums.JalveDorCountErrorType
import com.selvetia.app.utils.linkTermsText
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import currency.getCurrencyCode
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.util4.formatDoubleFixed
import app.util4.orZero
import app.util4.parseDoubleOrZero
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Whether the daily tournament window is open now.
 */
fun isTournamentActive(): Boolean = JalvedorTimeUtils.isTournamentActive(null)

/**
 * Whether the daily tournament window is open at this match start time.
 */
fun Long.isTournamentActive(): Boolean = JalvedorTimeUtils.isTournamentActive(this)

fun formatZeroAmount(showCurrencySign: Boolean = true): String {
    return if (showCurrencySign) {
        "0 ${getCurrencyCode()}"
    } else {
        "0"
    }
}

fun getJalveDorErrorMessage(
    jalveDorItem: JalveDorItem,
    betType: JalveDorBetType,
    isMarketFilter: Boolean,
    jalveDorType: JalveDorType,
): String {
    return when {
        jalveDorItem.referenceError != null && betType != JalveDorBetType.Single -> {
            getReferenceErrorMessage(jalveDorItem, betType)
        }

        betType == JalveDorBetType.Single && jalveDorItem.referenceError == JalveDorErrorType.SingleDenied -> {
            AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_ORDINAR_BET")
        }

        isNotEligible(jalveDorItem, isMarketFilter) -> {
            TranslationsPrefService.sportTranslations.jalvedorNotEligible
        }

        // An inactive bet whose match can no longer be found in SocketDataManager gets the
        // stake-inactive text. If the match is still known, the next branch gives the
        // event-inactive text.
        !jalveDorItem.isBetActive && SocketDataManager.getInstance()
            .getMatchById(jalveDorItem.matchId) == null -> {
            TranslationsPrefService.sportTranslations.jalvedorStakeInActive
        }

        !jalveDorItem.isBetActive -> {
            TranslationsPrefService.sportTranslations.jalvedorEventIsInactive
        }

        !jalveDorItem.isStakeActiveCombinedValue -> {
            TranslationsPrefService.sportTranslations.jalvedorEventIsInactive
        }

        else -> {
            // These restriction checks are reached only after every activity and eligibility check
            // has passed. The AUTO_BET checks are tested before the Single restricted-event check,
            // so an auto bet never gets the plain restricted-event text.
            when {
                jalveDorItem.pellaDexItems.isNotEmpty() && jalveDorType == JalveDorType.AUTO_BET -> {
                    TranslationsPrefService.sportTranslations.autobetPellaDexRestricted
                }

                jalveDorType == JalveDorType.AUTO_BET && (jalveDorItem.isRestrictedEvent || jalveDorItem.isOfferMarket) -> {
                    TranslationsPrefService.sportTranslations.autobetCYEventRestricted
                }

                betType == JalveDorBetType.Single && jalveDorItem.isRestrictedEvent -> {
                    TranslationsPrefService.sportTranslations.jalvedorRestrictedEvent
                }

                jalveDorItem.pellaDexItems.isNotEmpty() && !Config.isPellaDexEnabled -> {
                    TranslationsPrefService.sportTranslations.pellaDexRestrictedUser
                }

                else -> ""
            }
        }
    }
}

/**
 * An empty or null list, or a list with one item, gives Single, and so does a same-match
 * combination. System is kept only with three or more items while System is already selected;
 * every other case gives Multi. For example, two items from different matches with System selected
 * resolve to Multi.
 */
fun resolveBetType(
    matches: List<JalveDorItem>?,
    currentSelectedJalveDorBetType: JalveDorBetType,
): JalveDorBetType {
    return if (matches.isNullOrEmpty()) {
        JalveDorBetType.Single
    } else {
        if (matches.size == 1 || isSameMatchCombination(matches, currentSelectedJalveDorBetType)) {
            JalveDorBetType.Single
        } else {
            if (matches.size >= 3 && (currentSelectedJalveDorBetType == JalveDorBetType.System)) {
                JalveDorBetType.System
            } else {
                JalveDorBetType.Multi
            }
        }
    }
}

/**
 * Unlike the two-argument overload, this one keeps Single whenever Single is already selected, and
 * it keeps System only when isSystemAvailable is also true. For example, five items with System
 * selected and isSystemAvailable false resolve to Multi.
 */
fun resolveBetType(
    matches: List<JalveDorItem>?,
    currentSelectedJalveDorBetType: JalveDorBetType,
    isSystemAvailable: Boolean,
): JalveDorBetType {
    return if (matches.isNullOrEmpty()) {
        JalveDorBetType.Single
    } else {
        if (matches.size == 1 || currentSelectedJalveDorBetType == JalveDorBetType.Single) {
            JalveDorBetType.Single
        } else {
            if (matches.size >= 3 && (currentSelectedJalveDorBetType == JalveDorBetType.System) && isSystemAvailable) {
                JalveDorBetType.System
            } else {
                JalveDorBetType.Multi
            }
        }
    }
}

/**
 * The label is only handled when BuildConfigApp.isBetera is true, and for PellaDex the visibility
 * is left unchanged. A null odd, a mixed slip or an offer market hides the label. An odd of 1.5
 * shows the goldbet title, while an odd of exactly 1.0 or lower shows the "can make goldbet" text.
 */
fun TextView.showGoldbetLabel(
    totalBetOdd: Double?,
    isTrdMix: Boolean,
    isOfferMarket: Boolean = false,
    isPellaDex: Boolean = false
) {
    if (!BuildConfigApp.isBetera) return
    if (isPellaDex) {
        return
    } else if (totalBetOdd != null && !isTrdMix && !isOfferMarket) {
        if (totalBetOdd > 1.0) {
            visibility = View.VISIBLE
            text = linkTermsText(
                text = TranslationsPrefService.sportTranslations.goldbetTitle,
                toSpan = resources.getString(R.string.goldbet)
            )
        } else if (totalBetOdd <= 1.0) {
            visibility = View.VISIBLE
            text = linkTermsText(
                text = TranslationsPrefService.sportTranslations.canMakeGoldbet,
                toSpan = resources.getString(R.string.goldbet)
            )
        }
    } else {
        visibility = View.GONE
    }

}

/**
 * The item being added (matchItem) is not counted in the list size, but its factor is included in
 * the odds product. A configured limit of zero or less turns that check off.
 */
fun getStakeCountError(
    jalveDorBetType: JalveDorBetType,
    jalveDorItemList: List<JalveDorItem>,
    matchItem: JalveDorItem?,
): JalveDorStakeCountErrorEntity {
    return when (jalveDorBetType) {
        JalveDorBetType.Multi -> {
            if (Config.talsaVoMaxEventsCount > 0) {
                if (jalveDorItemList.size >= Config.talsaVoMaxEventsCount) {
                    // With a limit of 20 and 20 items already on the slip, a new stake is refused.
                    return JalveDorStakeCountErrorEntity(
                        stakeCanBeAdded = false,
                        jalveDorCountErrorType = JalveDorCountErrorType.MULTI_MAX_COUNT
                    )
                }
            }

            // Compute total odd product
            var oddsProduct = jalveDorItemList.fold(1.0) { acc, item -> acc * item.factor
            }

            // Factors of 2.0 and 3.0 plus a candidate of 2.5 give 15.0. An empty list starts from
            // 1.0, so only the candidate's factor counts.
            matchItem?.let { oddsProduct *= it.factor }

            if (Config.talsaVoMaxTotalOdd > 0 && oddsProduct >= Config.talsaVoMaxTotalOdd) {
                // Reaching the maximum total odd still lets the stake be added; the caller only
                // receives MULTI_MAX_ODD_COUNT as a flag.
                return JalveDorStakeCountErrorEntity(
                    stakeCanBeAdded = true,
                    jalveDorCountErrorType = JalveDorCountErrorType.MULTI_MAX_ODD_COUNT
                )
            }

            JalveDorStakeCountErrorEntity(
                stakeCanBeAdded = true,
                jalveDorCountErrorType = JalveDorCountErrorType.NONE
            )
        }

        JalveDorBetType.Single -> {
            // For Single bets, the count limit applies only when this feature flag is on.
            if (FeatureFlags.isSingleMaxCountEnabled()) {
                if (Config.talsaVoMaxEventsCount > 0) {
                    if (jalveDorItemList.size >= Config.talsaVoMaxEventsCount) {
                        return JalveDorStakeCountErrorEntity(
                            stakeCanBeAdded = false,
                            jalveDorCountErrorType = JalveDorCountErrorType.SINGLE_MAX_COUNT
                        )
                    }
                }
            }

            JalveDorStakeCountErrorEntity(
                stakeCanBeAdded = true,
                jalveDorCountErrorType = JalveDorCountErrorType.NONE
            )
        }

        JalveDorBetType.System -> {
            // System bets have a fixed cap of 16 items rather than a configured one.
            if (jalveDorItemList.size >= 16) {
                return JalveDorStakeCountErrorEntity(
                    stakeCanBeAdded = false,
                    jalveDorCountErrorType = JalveDorCountErrorType.SYSTEM_MAX_COUNT
                )
            }

            JalveDorStakeCountErrorEntity(
                stakeCanBeAdded = true,
                jalveDorCountErrorType = JalveDorCountErrorType.NONE
            )
        }
    }
}

/**
 * Any one true condition disables Single. Because && binds tighter than ||, each && pair forms its
 * own condition. A restricted event blocks Single on its own, whereas for Multi and System it only
 * blocks auto bets.
 */
fun JalveDorItem.isSingleBetDisabled(
    isMarketFilter: Boolean,
    jalveDorType: JalveDorType,
): Boolean =
    this.isRestrictedEvent ||
            !this.isBetActive ||
            !this.isStakeActiveCombinedValue ||
            this.referenceError == JalveDorErrorType.SingleDenied ||
            this.pellaDexItems.isNotEmpty() && jalveDorType == JalveDorType.AUTO_BET ||
            jalveDorType == JalveDorType.AUTO_BET && (this.isRestrictedEvent || this.isOfferMarket) ||
            isNotEligible(this, isMarketFilter) ||
            this.pellaDexItems.isNotEmpty() && !Config.isPellaDexEnabled

/**
 * Multi is blocked by MultiDenied or any pairing-denied error, on top of the shared activity,
 * auto-bet and eligibility checks. PellaDex items also block it when PellaDex is off in Config.
 */
fun isTalsaVoDisabled(
    jalveDorItem: JalveDorItem,
    isMarketFilter: Boolean,
    jalveDorType: JalveDorType,
): Boolean =
    (!jalveDorItem.isBetActive ||
            !jalveDorItem.isStakeActiveCombinedValue ||
            jalveDorItem.referenceError == JalveDorErrorType.MultiDenied ||
            jalveDorItem.referenceError == JalveDorErrorType.PairingDeniedLast ||
            jalveDorItem.referenceError == JalveDorErrorType.PairingDeniedFirst ||
            jalveDorItem.referenceError == JalveDorErrorType.PairingDeniedMiddle ||
            (jalveDorItem.pellaDexItems.isNotEmpty() && jalveDorType == JalveDorType.AUTO_BET) ||
            (jalveDorType == JalveDorType.AUTO_BET && (jalveDorItem.isRestrictedEvent || jalveDorItem.isOfferMarket)) ||
            isNotEligible(jalveDorItem, isMarketFilter)) ||
            jalveDorItem.pellaDexItems.isNotEmpty() && !Config.isPellaDexEnabled

/**
 * This check matches the Multi one except that SystemDenied replaces MultiDenied and there is no
 * Config.isPellaDexEnabled check.
 */
fun isSystemBetDisabled(
    jalveDorItem: JalveDorItem,
    isMarketFilter: Boolean,
    jalveDorType: JalveDorType,
): Boolean =
    !jalveDorItem.isBetActive ||
            !jalveDorItem.isStakeActiveCombinedValue ||
            jalveDorItem.referenceError == JalveDorErrorType.SystemDenied ||
            jalveDorItem.referenceError == JalveDorErrorType.PairingDeniedLast ||
            jalveDorItem.referenceError == JalveDorErrorType.PairingDeniedFirst ||
            jalveDorItem.referenceError == JalveDorErrorType.PairingDeniedMiddle ||
            (jalveDorItem.pellaDexItems.isNotEmpty() && jalveDorType == JalveDorType.AUTO_BET) ||
            (jalveDorType == JalveDorType.AUTO_BET && (jalveDorItem.isRestrictedEvent || jalveDorItem.isOfferMarket)) ||
            isNotEligible(jalveDorItem, isMarketFilter)

/**
 * A string that does not parse counts as zero. For example, "10.5" plus 2.25 gives 12.75,
 * formatted to Config.currencyRounding decimals.
 */
fun addRoundedAmount(existingValue: String, matchItemValue: Double): String {
    return (existingValue.parseDoubleOrZero() + matchItemValue.orZero()).formatDoubleFixed(
        Config.currencyRounding
    )
}

fun getOddChangeColor(
    jalveDorFactor: Double,
    currentFactor: Double,
    isOddChangeIgnored: Boolean,
): Int {
    return when {
        // A stored factor of 0.0 is treated as having no earlier odd, so the default colour is
        // used.
        jalveDorFactor == 0.0 || jalveDorFactor == currentFactor || isOddChangeIgnored -> {
            ThemeWrapper.sportColors.defaultOddColor()
        }

        // With a stored factor of 1.80, a current factor of 1.95 gets the up colour and 1.70 gets
        // the down colour.
        currentFactor > jalveDorFactor -> {
            ThemeWrapper.sportColors.oddUpColor()
        }

        else -> {
            ThemeWrapper.sportColors.oddDownColor()
        }
    }
}

@SuppressLint("Recycle")
fun fadeIn(view: TextView) {
    // The animation always starts from fully transparent, whatever the view's current alpha is,
    // and runs for 700 ms.
    val fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    fade.duration = 700
    fade.start()
}

private fun getReferenceErrorMessage(
    item: JalveDorItem,
    betType: JalveDorBetType,
): String {
    return when {
        // PairingDeniedLast gives the cannot-be-combined text for any bet type. The denied errors
        // below give text only for their own bet type, so SystemDenied on a Multi bet returns "".
        item.referenceError == JalveDorErrorType.PairingDeniedLast -> TranslationsPrefService.sportTranslations.jalvedorSelectedEventsCannotBeCombined
        betType == JalveDorBetType.Multi && item.referenceError == JalveDorErrorType.MultiDenied -> {
            AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_EXPRESS_BET")
        }

        betType == JalveDorBetType.System && item.referenceError == JalveDorErrorType.SystemDenied -> {
            AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_SISTEM_BET")
        }

        else -> ""
    }
}

private fun isNotEligible(jalveDorItem: JalveDorItem, isMarketFilter: Boolean): Boolean {
    // An item counts as not eligible only while the market filter is on and its match is not in
    // the tournament.
    return !jalveDorItem.isMatchInTournament && isMarketFilter
}

fun isSameMatchCombination(
    items: List<JalveDorItem>,
    currentSelectedJalveDorBetType: JalveDorBetType,
): Boolean {
    // More than two items on a single slip count as one combination when none of them is restricted
    if (items.size.orZero() > 2 && currentSelectedJalveDorBetType == JalveDorBetType.Single) {
        if (Config.hasMultiToSingleJalveDor) {
            val hasRestrictedRegularEvent = items.any { it.isRestrictedEvent }
            if (!hasRestrictedRegularEvent) {
                return true
            }
        }
    }

    val firstMatch = items.getOrNull(0)
    val secondMatch = items.getOrNull(1)

    // Each item's effective match id is its parentMatchId when that is non-zero, and its own
    // matchId otherwise. For example, an item with matchId 10 and parent 0 and an item with
    // matchId 55 and parent 10 both resolve to 10.
    val firstMatchId = firstMatch?.takeIf {
        it.parentMatchId == 0
    }?.matchId ?: firstMatch?.parentMatchId

    val secondMatchId = secondMatch?.takeIf {
        it.parentMatchId == 0
    }?.matchId ?: secondMatch?.parentMatchId

    // Apart from the branch above, only exactly two items from the same effective match count as a
    // combination, and only when Config.hasMultiToSingleJalveDor is on.
    return items.size == 2 && firstMatchId == secondMatchId && Config.hasMultiToSingleJalveDor
}


fun findMinAboveThreshold(d: Double, listOfDoubles: List<Double>): Double? {
    // Returns the smallest value at or above d, or null if there is none. For example, d 1.57 with
    // [1.5, 1.55, 1.6] gives 1.6.
    return listOfDoubles
        .filter { it >= d }
        .minOrNull()
}

fun generateOddsSteps(
    start: Double, end: Double, step: Double,
    betType: JalveDorBetType,
): List<BigDecimal> {
    // BigDecimal(Double) keeps the exact binary value of the double, so steps such as 0.01 build
    // up tiny offsets. getOddsSteps removes these by rounding.
    val s = BigDecimal(start)
    val e = BigDecimal(end)
    val st = BigDecimal(step)
    val maxOdd = if (betType == JalveDorBetType.Single) {
        BigDecimal(Config.singleAutoBetMaxTotalOdd)
    } else {
        BigDecimal(Config.talsaVoMaxTotalOdd)
    }
    // The step must be positive for this sequence to end. Both the range end and the bet type's
    // maximum odd are inclusive bounds.
    return generateSequence(s) { it + st }
        .takeWhile { it <= e && it <= maxOdd }
        .toList()
}


fun getOddsSteps(betType: JalveDorBetType): List<Double> {
    val steps = listOf(
        Triple(1.01, 2.0, 0.01),
        Triple(2.0, 4.0, 0.05),
        Triple(4.0, 10.0, 0.10),
        Triple(10.0, 110.0, 1.0),
        Triple(110.0, 300.0, 5.0),
        Triple(310.0, 500.0, 10.0),
        Triple(515.0, 800.0, 15.0),
        Triple(520.0, 1200.0, 20.0)
    )

    // The ranges are joined in the listed order, and each one is cut at the bet type's maximum
    // total odd.
    val result = steps.flatMap { (start, end, step) ->
        generateOddsSteps(start, end, step, betType)
    }.toMutableList()

    val maxSingleBetOdd = if (betType == JalveDorBetType.Single) {
        BigDecimal(Config.singleAutoBetMaxTotalOdd)
    } else {
        BigDecimal(Config.talsaVoMaxTotalOdd)
    }
    // When the maximum is above 1200, the last range cannot reach it, so it is appended. For
    // example, a maximum of 2000 adds 2000 after the 1200 range, while a maximum of 1000 adds
    // nothing.
    val compare = maxSingleBetOdd.compareTo(BigDecimal(1200))
    if (compare > 0) {
        result.add(maxSingleBetOdd)
    }

    // Rounding to two places with HALF_UP turns the binary-exact sums back into plain two-decimal
    // odds.
    return result.map { it.setScale(2, RoundingMode.HALF_UP).toDouble() }
}
