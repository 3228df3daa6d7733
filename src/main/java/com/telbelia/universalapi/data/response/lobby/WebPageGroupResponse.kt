/*
 * Maps one lobby web page group from JSON using capitalised keys such as
 * WebPageLobbyGroupWidgetId, with nested NamesItem entries. Absent numeric and boolean keys fall
 * back to 0 or false.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped. On output, NON_NULL drops only a null names, defaultName or
 * lobbyUniqueUrl, while the Int and Boolean fields are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class WebPageGroupResponse(

	@field:JsonProperty("WebPageLobbyGroupWidgetId")
	val webPageLobbyGroupWidgetId: Int = 0,

	@field:JsonProperty("Names")
	val names: List<NamesItem>? = null,

	@field:JsonProperty("PreviewType")
	val previewType: Int = 0,

	@field:JsonProperty("Alignment")
	val alignment: Int = 0,

	@field:JsonProperty("DefaultName")
	val defaultName: String? = null,

	@field:JsonProperty("Id")
	val id: Int = 0,

	@field:JsonProperty("LobbyGroupSettingId")
	val lobbyGroupSettingId: Int = 0,

	@field:JsonProperty("IsLoggedIn")
	val isLoggedIn: Boolean = false,

	@field:JsonProperty("DisplayOption")
	val displayOption: Int = 0,

	@field:JsonProperty("LobbyUniqueUrl")
	val lobbyUniqueUrl: String? = null,

	@field:JsonProperty("GroupId")
	val groupId: Int = 0
)
