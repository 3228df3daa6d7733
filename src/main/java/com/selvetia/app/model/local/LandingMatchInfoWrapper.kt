/*
 * Pairs a websocket Match with optional championship, logo, tournament and sport details; only
 * match and isFavorite lack defaults, so callers must always pass them.
 */
package com.selvetia.app.model.local

import com.selvetia.app.model.websocket.data.response.Match

data class LandingMatchInfoWrapper(
    val match: Match,
    val defaultLanguageId: Int? = null,
    val championshipName: String?=null,
    val logoId: String?=null,
    val countryLogoId:String? = null,
    val tournamentId: Int?=null,
    val sportId:Int? = null,
    val isFavorite:Boolean
)
