/*
 * Holds one tournament entry from a JSON lobby response. It binds the capitalised keys
 * TournamentId and Name to Kotlin properties.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TournamentListItem(
	@field:JsonProperty("TournamentId")
	val tournamentId: Int = 0,

	@field:JsonProperty("Name")
	val name: String? = null
)
