/*
 * Holds one game group's display settings, bound to and from JSON by Jackson through field
 * annotations, with unknown keys ignored on reading.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Booleans and
 * numbers default to false or 0, so a missing key reads the same as an explicit false or 0;
 * because they are never null, they are always written back. The JSON key default is read into
 * jsonMemberDefault.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDGroupsResponse(

	@field:JsonProperty("availableOnMyCasino")
	val availableOnMyCasino: Boolean = false,

	@field:JsonProperty("badgeTypeId")
	val badgeTypeId: Int = 0,

	@field:JsonProperty("groupId")
	val groupId: Int = 0,

	@field:JsonProperty("languageId")
	val languageId: String? = null,

	@field:JsonProperty("viewGameCount")
	val viewGameCount: Int = 0,

	@field:JsonProperty("showOnHome")
	val showOnHome: Boolean = false,

	@field:JsonProperty("showOnLeftBar")
	val showOnLeftBar: Boolean = false,

	@field:JsonProperty("showInGameView")
	val showInGameView: Boolean = false,

	@field:JsonProperty("default")
	val jsonMemberDefault: Boolean = false,

	@field:JsonProperty("maxGameCount")
	val maxGameCount: Int = 0,

	@field:JsonProperty("uniqueUrlName")
	val uniqueUrlName: String? = null,

	@field:JsonProperty("name")
	val name: String? = null,

	@field:JsonProperty("id")
	val id: Long = 0L,

	@field:JsonProperty("showOnNavigation")
	val showOnNavigation: Boolean = false,

	@field:JsonProperty("defaultName")
	val defaultName: String? = null,

	@field:JsonProperty("iconUrl")
	val iconUrl: String? = null
)
