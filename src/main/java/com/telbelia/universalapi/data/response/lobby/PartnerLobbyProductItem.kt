/*
 * Holds one product entry from a partner lobby response and is read from and written to JSON by
 * Jackson. Each property binds to a fixed JSON key, mostly PascalCase, while contributionPercent
 * keeps its lowercase key.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerLobbyProductItem(

	@field:JsonProperty("CategoryId")
	val categoryId: Long = 0L,

	@field:JsonProperty("Description")
	val description: String? = null,

	@field:JsonProperty("HasDemo")
	val hasDemo: Boolean = false,

	@field:JsonProperty("HasJackpot")
	val hasJackpot: Boolean = false,

	@field:JsonProperty("IsFromRgsCdn")
	val isFromRgsCdn: Boolean = false,

	@field:JsonProperty("Image")
	val image: String? = null,

	@field:JsonProperty("StandardImage")
	val standardImage: String? = null,

	@field:JsonProperty("GameProviderId")
	val gameProviderId: Long = 0L,

	@field:JsonProperty("OpenInAdvancedView")
	val openInAdvancedView: Boolean = false,

	@field:JsonProperty("RgsId")
	val rgsId: Long = 0L,

	@field:JsonProperty("URL")
	val url: String? = null,

	@field:JsonProperty("ExternalData")
	val externalData: String? = null,

	@field:JsonProperty("OpenInFrame")
	val openInFrame: Boolean = false,

	@field:JsonProperty("ShowOnLobby")
	val showOnLobby: Boolean = false,

	@field:JsonProperty("MobileOSType")
	val mobileOSType: Int = 0,

	@field:JsonProperty("ExternalId")
	val externalId: String? = null,

	@field:JsonProperty("Code")
	val code: String? = null,

	@field:JsonProperty("HorizontalImage")
	val horizontalImage: String? = null,

	@field:JsonProperty("DeviceType")
	val deviceType: Int = 0,

	@field:JsonProperty("BackgroundImage")
	val backgroundImage: String? = null,

	@field:JsonProperty("LanguageIds")
	val languageIds: List<String>? = null,

	@field:JsonProperty("LargeImage")
	val largeImage: Any? = null,

	@field:JsonProperty("BadgeTypeIds")
	val badgeTypeIds: List<Int>? = null,

	@field:JsonProperty("Id")
	val id: Long = 0L,

	@field:JsonProperty("VerticalImage")
	val verticalImage: String? = null,

	@field:JsonProperty("CategoryOrder")
	val categoryOrder: String? = null,

	@field:JsonProperty("Limits")
	val limits: List<CULimitsItem>? = null,

	@field:JsonProperty("Tournaments")
	val tournaments: List<Any>? = null,

	@field:JsonProperty("Themes")
	val themes: List<Int>? = null,

	@field:JsonProperty("LikeCount")
	val likeCount: Int = 0,

	@field:JsonProperty("contributionPercent")
	val contributionPercent: Int? = null
)
