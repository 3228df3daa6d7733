/*
 * Describes one lobby group widget on a web page, with its ids, display settings, login flag,
 * per-language names and optional unique URL, which Jackson maps from capitalized JSON keys.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because defaultName defaults to "" and not null, it is still written when absent from the input;
 * only a null names or lobbyUniqueUrl is dropped on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetWebPageLobbyGroupsResponse (

	@JsonProperty("WebPageLobbyGroupWidgetId")
	val webPageLobbyGroupWidgetId: Int = 0,

	@JsonProperty("Names")
	val names: List<NamesItem?>? = null,

	@JsonProperty("PreviewType")
	val previewType: Int = 0,

	@JsonProperty("Alignment")
	val alignment: Int = 0,

	@JsonProperty("DefaultName")
	val defaultName: String = "",

	@JsonProperty("Id")
	val id: Int = 0,

	@JsonProperty("LobbyGroupSettingId")
	val lobbyGroupSettingId: Long = 0,

	@JsonProperty("IsLoggedIn")
	val isLoggedIn: Boolean = false,

	@JsonProperty("DisplayOption")
	val displayOption: Int = 0,

	@JsonProperty("LobbyUniqueUrl")
	val lobbyUniqueUrl: String? = null,

	@JsonProperty("GroupId")
	val groupId: Long = 0
)
