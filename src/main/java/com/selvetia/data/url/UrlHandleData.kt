/*
 * Bundles optional sport, championship, tournament and match IDs, two flags and a category; every
 * field defaults to null.
 */
package com.selvetia.data.url

data class UrlHandleData(
    val sportId: Int? = null,
    val championshipId: Int? = null,
    val tournamentId: Int? = null,
    val matchId: Int? = null,
    val liveOrPrematch: Boolean? = null,
    val isChatEnabled: Boolean? = null,
    val category: UrlCategory? = null,
)
