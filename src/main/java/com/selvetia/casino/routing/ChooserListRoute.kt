/*
 * Lists the chooser-list destinations, each pairing a route string with a title read from
 * TranslationsPrefService; findByRoute maps a route string back to its object through values().
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Route strings must stay distinct, because findByRoute takes the first match.
 */
sealed class ChooserListRoute(
    override val route: String,
    val title: String
) : BaseRoute(route) {

    data object Countries : ChooserListRoute("Countries", TranslationsPrefService.registration.country)
    data object Cities : ChooserListRoute("Cities", TranslationsPrefService.registration.city)
    data object Regions : ChooserListRoute("Regions", TranslationsPrefService.general.region)
    data object Currency : ChooserListRoute("Currency", TranslationsPrefService.registration.currency)
    data object Languages : ChooserListRoute("Languages", TranslationsPrefService.registration.language)
    data object Pep : ChooserListRoute("PoliticallyExposedPerson", TranslationsPrefService.registration.pep)
    data object Gender : ChooserListRoute("Gender", TranslationsPrefService.registration.gender)
    data object DepositLimits : ChooserListRoute("DepositLimits", TranslationsPrefService.account.depositLimitSection)
    data object Documents : ChooserListRoute("Documents", TranslationsPrefService.account.documentType)
    /**
     * Same title as Pep, so only the route string tells the two apart.
     */
    data object Person : ChooserListRoute("Person", TranslationsPrefService.registration.pep)
    /**
     * Nationality and Citizenship both reuse the registration country title, like Countries.
     */
    data object Nationality : ChooserListRoute("Nationality", TranslationsPrefService.registration.country)
    data object Citizenship : ChooserListRoute("Citizenship", TranslationsPrefService.registration.country)

    companion object {
        /**
         * Only objects listed here can be found by findByRoute.
         */
        fun values(): Set<ChooserListRoute> = setOf(
            Countries,
            Cities,
            Regions,
            Currency,
            Languages,
            Pep,
            Gender,
            DepositLimits,
            Documents,
            Person,
            Nationality,
            Citizenship
        )

        /**
         * Case-sensitive match, returning null for null or unknown input: "Gender" gives Gender,
         * "gender" gives null.
         */
        fun findByRoute(route: String?) = values().firstOrNull { it.route == route }
    }
}
