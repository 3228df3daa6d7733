/*
 * Describes a lobby widget banner: its lobby, page and banner ids, whether the headline and icon
 * are shown, and the icon URL and headline text.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The keys sit on constructor parameters rather than fields. Missing ids default to 0 and flags to
 * false, and NON_NULL omits only the two nullable strings on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetBannerResponse(
    @JsonProperty("LobbyId")
    val lobbyId: Long = 0,
    @JsonProperty("IsWidgetHeadlineOn")
    val isWidgetHeadlineOn: Boolean = false,
    @JsonProperty("IsIconOn")
    val isIconOn: Boolean = false,
    @JsonProperty("IconImageUrl")
    val iconImageUrl: String? = null,
    @JsonProperty("HeadlineTranslation")
    val headlineTranslation: String? = null,
    @JsonProperty("BannerId")
    val bannerId: Int = 0,
    @JsonProperty("WebPageId")
    val webPageId: Long = 0,
)
