/*
 * Holds one lobby game group as read from or written to JSON by Jackson, with each field bound to
 * a PascalCase key through its field annotation. Names carries the group's translations and Badge
 * a nested badge object. A key absent from the input keeps the constructor default, so numeric
 * fields become 0, flags false and reference fields null.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

/**
 * Unknown input keys are skipped rather than failing the read, while NON_NULL drops only null
 * values on output. The Int and Boolean fields are never null, so they are always written, even
 * when zero or false. DeviceTypeId defaults to 2, not 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUGameGroupResponse(
    @field:JsonProperty("Id") val id: Long = 0,
    @field:JsonProperty("GroupId") val groupId: Int = 0,
    @field:JsonProperty("LobbyId") val lobbyId: Long = 0,
    @field:JsonProperty("Default") val default: Boolean = false,
    @field:JsonProperty("DefaultName") val defaultName: String? = null,
    @field:JsonProperty("ViewGameCount") val viewGameCount: Int = 0,
    @field:JsonProperty("MaxGameCount") val maxGameCount: Int = 0,
    @field:JsonProperty("ShowOnHome") val showOnHome: Boolean = false,
    @field:JsonProperty("ShowOnNavigation") val showOnNavigation: Boolean = false,
    @field:JsonProperty("ShowAsWidget") val showAsWidget: Boolean = false,
    @field:JsonProperty("IsLoggedIn") val isLoggedIn: Boolean = false,
    @field:JsonProperty("AvailableOnMyCasino") val availableOnMyCasino: Boolean = false,
    @field:JsonProperty("BadgeTypeId") val badgeTypeId: Int = 0,
    @field:JsonProperty("Order") val order: Int = 0,
    @field:JsonProperty("UniqueUrlName") val uniqueUrlName: String? = null,
    @field:JsonProperty("ShowOnLeftBar") val showOnLeftBar: Boolean = false,
    @field:JsonProperty("ShowInGameView") val showInGameView: Boolean = false,
    @field:JsonProperty("ImagePngUrl") val imagePngUrl: String? = null,
    @field:JsonProperty("ImageGifUrl") val imageGifUrl: String? = null,
    @field:JsonProperty("DeviceTypeId") val deviceType: Int = 2,
    @field:JsonProperty("Names") val names: List<CUNameTranslationResponse>? = null,
    @field:JsonProperty("Badge") val badge: CUBadgeResponse? = null,
)
