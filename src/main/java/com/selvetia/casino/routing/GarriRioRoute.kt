/*
 * Declares a closed set of menu routes, each an object that pairs a route string with a display
 * title. Each title is read from TranslationsPrefService.account once, when its object is first
 * accessed, and is then kept in the title property. The companion's values() lists the objects,
 * and findByRoute maps a route string back to its object by searching that list.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Overrides route and title from MenuRoute. The title defaults to empty, but every subclass shown
 * passes its own.
 */
sealed class GarriRioRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route, title) {

    /**
     * Reuses ProfileMenuRoute.GarriRio.route, so the profile menu entry and this home route share
     * the same string.
     */
    data object GarriRioHomeRoute : GarriRioRoute(
        ProfileMenuRoute.GarriRio.route,
        TranslationsPrefService.account.garriRioSection
    )
    /**
     * Route strings do not always match object names. For example, EditDepositLimitsRoute uses
     * "EditDepositLimits", while EditSingleBetLimitsRoute keeps the "Route" suffix. Lookups must
     * use the exact string.
     */
    data object EditDepositLimitsRoute: GarriRioRoute("EditDepositLimits", TranslationsPrefService.account.depositLimitSection)
    data object EditBetLimitsRoute: GarriRioRoute("EditBetLimits", TranslationsPrefService.account.betLimitSection)
    data object EditLossLimitsRoute: GarriRioRoute("EditLossLimits", TranslationsPrefService.account.lossLimitSection)
    data object EditSingleBetLimitsRoute : GarriRioRoute(
        "EditSingleBetLimitsRoute",
        TranslationsPrefService.account.singleBet,
    )

    data object LossLimitOptionsScreen : GarriRioRoute(
        "LossLimitOptionsScreen",
        TranslationsPrefService.account.lossLimitSection,
    )

    data object DepositLimitOptionsScreen : GarriRioRoute(
        "DepositLimitOptionsScreen",
        TranslationsPrefService.account.depositLimitSection,
    )

    data object BetLimitOptionsScreen : GarriRioRoute(
        "BetLimitOptionsScreen",
        TranslationsPrefService.account.betLimitSection,
    )

    data object ElroRoRoute: GarriRioRoute("ElroRo", TranslationsPrefService.account.elroRoSection)
    data object AlraDorRoute: GarriRioRoute("AlraDor", TranslationsPrefService.account.alraDorSection)
    data object TimeOutsRoute: GarriRioRoute("TimeOuts", TranslationsPrefService.account.timeOutSection)
    data object AccountClosureRoute: GarriRioRoute("AccountClosure", TranslationsPrefService.account.accountClosureSection)
    data object AccessLimitRoute : GarriRioRoute("AccessLimitRoute", TranslationsPrefService.account.accessLimitSection)
    data object JalvaNor : GarriRioRoute("JalvaNor", TranslationsPrefService.account.nsepSection)
    /**
     * Titles are not unique here: three objects use depositLimitSection and two use
     * rngTimeLimitSection. Only the route string tells these screens apart.
     */
    data object DepositLimitDetailsScreen :
        GarriRioRoute("DepositLimitDetailsScreen", TranslationsPrefService.account.depositLimitSection)
    data object TimeLimitsRoute:
        GarriRioRoute("TimeLimitsRoute", TranslationsPrefService.account.rngTimeLimitSection)
    data object EditTimeLimitsRoute:
        GarriRioRoute("EditTimeLimits", TranslationsPrefService.account.rngTimeLimitSection)

    companion object {
        // This list is kept by hand, so an object left out of it can never be found by
        // findByRoute. Each call builds a new set, and setOf keeps the order in which objects are
        // listed.
        fun values(): Set<GarriRioRoute> = setOf(
            EditSingleBetLimitsRoute,
            GarriRioHomeRoute,
            EditDepositLimitsRoute,
            EditBetLimitsRoute,
            EditLossLimitsRoute,
            LossLimitOptionsScreen,
            DepositLimitOptionsScreen,
            BetLimitOptionsScreen,
            ElroRoRoute,
            AlraDorRoute,
            TimeOutsRoute,
            AccountClosureRoute,
            AccessLimitRoute,
            JalvaNor,
            DepositLimitDetailsScreen,
            TimeLimitsRoute,
            EditTimeLimitsRoute,
        )

        // Scans the set in listed order and returns null when no route string matches. If two
        // objects ever shared a route, the first one listed would win.
        fun findByRoute(route: String) = values().find { it.route == route }
    }
}
