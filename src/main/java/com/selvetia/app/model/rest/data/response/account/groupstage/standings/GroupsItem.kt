/*
 * Maps the same group JSON keys as DataItem, but as a plain class in which the four Int ids
 * default to 0 rather than null.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.standings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GroupsItem{

	@JsonProperty("ChampionshipSubGroupId")
	var championshipSubGroupId: Int = 0
		/**
		 * The setter is private, so outside code can read but not reassign; the annotation sits on
		 * the backing field, which Jackson can write by reflection.
		 */
		private set

	@JsonProperty("ExternalId")
	var externalId: Int = 0
		private set

	@JsonProperty("GroupId")
	var groupId: Int = 0
		private set

	@JsonProperty("GroupNumber")
	var groupNumber: Int = 0
		private set

	@JsonProperty("GroupTeams")
	var groupTeams: List<GroupTeamsItem>? = null
		private set

	@JsonProperty("Name")
	var name: String? = null
		private set
}
