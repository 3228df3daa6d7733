/*
 * Models a game history response as Jackson-mapped JSON: a total, a list of DataItem history rows
 * and a list of game descriptions. Each game description is a nested CDGamesItem, which in turn
 * holds lists of SegmentGamesItem and CDGroupGamesItem entries, so one read fills all levels at
 * once. Every class here repeats the same pair of annotations, so the reading and writing rules
 * hold at each level of nesting.
 */
package com.telbelia.dynamicsapi.data.response.history.game

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys at any level are skipped because each class sets ignoreUnknown. Null lists are left
 * out on writing, but total is always written, as 0 when the key was missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDGameHistoryResponse(

	@field:JsonProperty("total")
	val total: Int = 0,

	@field:JsonProperty("data")
	val data: List<DataItem>? = null,

	@field:JsonProperty("games")
	val games: List<CDGamesItem>? = null
) {
	/**
	 * One game entry. Values that look nested, such as gameLanguages, gameLimits or deviceGames,
	 * are held as plain strings and copied as given, with no parsing. Booleans default to false
	 * and ids to 0 when their keys are missing. For example, a game sent without isActive reads as
	 * inactive, and one without providerId reads as provider 0. Only segmentGames and groupGames
	 * are real lists and are mapped element by element.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	class CDGamesItem(

		@field:JsonProperty("playerLikedGames")
		val playerLikedGames: String? = null,

		@field:JsonProperty("backgroundImage")
		val backgroundImage: String? = null,

		@field:JsonProperty("externalData")
		val externalData: String? = null,

		@field:JsonProperty("segmentGames")
		val segmentGames: List<SegmentGamesItem>? = null,

		@field:JsonProperty("gameViewCategories")
		val gameViewCategories: String? = null,

		@field:JsonProperty("updatedDate")
		val updatedDate: String? = null,

		@field:JsonProperty("isActive")
		val isActive: Boolean = false,

		@field:JsonProperty("gameCategory")
		val gameCategory: String? = null,

		@field:JsonProperty("playerFavoriteGames")
		val playerFavoriteGames: String? = null,

		@field:JsonProperty("volatilityId")
		val volatilityId: Int = 0,

		@field:JsonProperty("provider")
		val provider: String? = null,

		@field:JsonProperty("providerId")
		val providerId: Int = 0,

		@field:JsonProperty("id")
		val id: Long = 0,

		@field:JsonProperty("gameLanguages")
		val gameLanguages: String? = null,

		@field:JsonProperty("gameRTPs")
		val gameRTPs: String? = null,

		@field:JsonProperty("hasDemo")
		val hasDemo: Boolean = false,

		@field:JsonProperty("lineCount")
		val lineCount: Int = 0,

		@field:JsonProperty("horizontalImage")
		val horizontalImage: String? = null,

		@field:JsonProperty("order")
		val order: Int = 0,

		@field:JsonProperty("gameBrandGroup")
		val gameBrandGroup: String? = null,

		@field:JsonProperty("image")
		val image: String? = null,

		@field:JsonProperty("deviceGames")
		val deviceGames: String? = null,

		@field:JsonProperty("aggregatorId")
		val aggregatorId: Int = 0,

		@field:JsonProperty("subCategoryId")
		val subCategoryId: Int = 0,

		@field:JsonProperty("hasFreeSpin")
		val hasFreeSpin: Boolean = false,

		@field:JsonProperty("brandGames")
		val brandGames: String? = null,

		@field:JsonProperty("gameThemes")
		val gameThemes: String? = null,

		@field:JsonProperty("gameLimits")
		val gameLimits: String? = null,

		@field:JsonProperty("createdDate")
		val createdDate: String? = null,

		@field:JsonProperty("name")
		val name: String? = null,

		@field:JsonProperty("gameBrandGroupId")
		val gameBrandGroupId: Int = 0,

		@field:JsonProperty("verticalImage")
		val verticalImage: String? = null,

		@field:JsonProperty("isBranded")
		val isBranded: Boolean = false,

		@field:JsonProperty("gameSubCategory")
		val gameSubCategory: String? = null,

		@field:JsonProperty("device")
		val device: Int = 0,

		@field:JsonProperty("categoryId")
		val categoryId: Int = 0,

		@field:JsonProperty("hasJackpot")
		val hasJackpot: Boolean = false,

		@field:JsonProperty("groupGames")
		val groupGames: List<CDGroupGamesItem>? = null
	)




	/**
	 * Links a game to a group by groupId, with an optional end date kept as an unparsed string. A
	 * null gameGroupEndDate is left out of written JSON, while groupId is always written, as 0 if
	 * it was missing.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	class CDGroupGamesItem(

		@field:JsonProperty("groupId")
		val groupId: Long = 0,

		@field:JsonProperty("gameGroupEndDate")
		val gameGroupEndDate: String? = null
	)


}
