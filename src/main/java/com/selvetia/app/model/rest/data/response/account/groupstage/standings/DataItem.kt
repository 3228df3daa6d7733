/*
 * Maps one group of a group-stage standings JSON response: its ids, number, name and team rows.
 * Every field is nullable and defaults to null, so an absent key reads as null.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.standings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DataItem(

	@JsonProperty("ChampionshipSubGroupId")
	val championshipSubGroupId: Int? = null,

	@JsonProperty("GroupTeams")
	val groupTeams: List<GroupTeamsItem>? = null,

	@JsonProperty("GroupNumber")
	val groupNumber: Int? = null,

	@JsonProperty("ExternalId")
	val externalId: Int? = null,

	@JsonProperty("GroupId")
	val groupId: Int? = null,

	@JsonProperty("Name")
	val name: String? = null
)
