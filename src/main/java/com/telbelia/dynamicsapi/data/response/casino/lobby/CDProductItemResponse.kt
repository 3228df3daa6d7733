/*
 * Describes one game entry of the lobby as Jackson reads it from JSON. It holds flags, images,
 * limits, dates and ids such as gameProviderId, categoryId, themeIds and badgeTypeIds.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only isLiked is a var, so it alone can change after the object is built. The amounts maxWin,
 * minLimit, maxLimit and contributionPercent are nullable, so an absent value stays null rather
 * than becoming 0. In contrast, likesCount, partnerId and categoryId read 0 when missing. Dates
 * stay as raw strings and are never parsed. A null list is omitted on writing, but an empty list
 * is still written, since NON_NULL drops only nulls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDProductItemResponse(

	@field:JsonProperty("isFilterable")
	val isFilterable: Boolean = false,

	@field:JsonProperty("code")
	val code: String? = null,

	@field:JsonProperty("backgroundImage")
	val backgroundImage: String? = null,

	@field:JsonProperty("description")
	val description: String? = null,

	@field:JsonProperty("likesCount")
	val likesCount: Int = 0,

	@field:JsonProperty("maintenanceEndDate")
	val maintenanceEndDate: String? = null,

	@field:JsonProperty("maxWin")
	val maxWin: Double? = null,

	@field:JsonProperty("id")
	val id: Long = 0L,

	@field:JsonProperty("isSearchable")
	val isSearchable: Boolean = false,

	@field:JsonProperty("hasDemo")
	val hasDemo: Boolean = false,

	@field:JsonProperty("horizontalImage")
	val horizontalImage: String? = null,

	@field:JsonProperty("image")
	val image: String? = null,

	@field:JsonProperty("isLiked")
	var isLiked: Boolean = false,

	@field:JsonProperty("languageIds")
	val languageIds: List<String>? = null,

	@field:JsonProperty("gameGroupEndDate")
	val gameGroupEndDate: String? = null,

	@field:JsonProperty("badgeTypeIds")
	val badgeTypeIds: List<Int>? = null,

	@field:JsonProperty("url")
	val url: String? = null,

	@field:JsonProperty("openInAdvancedView")
	val openInAdvancedView: Boolean = false,

	@field:JsonProperty("createdDate")
	val createdDate: String? = null,

	@field:JsonProperty("showOnLobby")
	val showOnLobby: Boolean = false,

	@field:JsonProperty("gameProviderId")
	val gameProviderId: Long = 0L,

	@field:JsonProperty("minLimit")
	val minLimit: Double? = null,

	@field:JsonProperty("maxLimit")
	val maxLimit: Double? = null,

	@field:JsonProperty("themeIds")
	val themeIds: List<Long>? = null,

	@field:JsonProperty("verticalImage")
	val verticalImage: String? = null,

	@field:JsonProperty("maintenanceStartDate")
	val maintenanceStartDate: String? = null,

	@field:JsonProperty("partnerId")
	val partnerId: Int = 0,

	@field:JsonProperty("categoryId")
	val categoryId: Long = 0L,

	@field:JsonProperty("hasJackpot")
	val hasJackpot: Boolean = false,

	@field:JsonProperty("isFavorite")
	val isFavorite: Boolean = false,

	@field:JsonProperty("currencyId")
	val currencyId: String? = null,

	@field:JsonProperty("contributionPercent")
	val contributionPercent: Int? = null
)
