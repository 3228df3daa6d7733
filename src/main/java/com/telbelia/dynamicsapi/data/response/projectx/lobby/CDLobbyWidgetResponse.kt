/*
 * Describes one lobby widget: its layout hints, its icon, image and background paths, and optional
 * links by id to a jackpot set, a badge and a game group.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only id, priority and contentType are required. contentType and imageGridType are plain Int
 * codes with no mapping here. gameCap and rowCount are nullable Ints with no bounds checked, so
 * zero or negative values pass through unchanged. Every nullable field defaults to null, and
 * NON_NULL leaves it out of the output. A widget built from only the three required values
 * therefore serializes to just those three keys.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
class CDLobbyWidgetResponse(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("jackpotSetId")
    val jackpotSetId: Int? = null,
    @JsonProperty("priority")
    val priority: Int,
    @JsonProperty("badgeId")
    val badgeId: Int? = null,
    @JsonProperty("gameGroupId")
    val gameGroupId: Long? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("translationKey")
    val translationKey: String? = null,
    @JsonProperty("imageGridType")
    val imageGridType: Int? = null,
    @JsonProperty("contentType")
    val contentType: Int,
    @JsonProperty("iconPath")
    val iconPath: String? = null,
    @JsonProperty("desktopBackgroundPath")
    val desktopBackgroundPath: String? = null,
    @JsonProperty("mobileBackgroundPath")
    val mobileBackgroundPath: String? = null,
    @JsonProperty("parallaxMobileBackgroundPath")
    val parallaxMobileBackgroundPath: String? = null,
    @JsonProperty("mobileImagePath")
    val mobileImagePath: String? = null,
    @JsonProperty("isSmall")
    val isSmall: Boolean? = null,
    @JsonProperty("gameCap")
    val gameCap: Int? = null,
    @JsonProperty("rowCount")
    val rowCount: Int? = null,
) {
}
