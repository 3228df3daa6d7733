/*
 * Models one game shown in a lobby widget: its ids, launch URL, display flags and image paths,
 * with per-currency bet limits held in the nested Limit type. Unknown JSON keys are ignored at
 * both levels.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every scalar is nullable with a null default, so a missing key stays distinct from 0 or false
 * and is dropped by NON_NULL on output. Limits instead defaults to an empty list and is always
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetGameResponse(
    @JsonProperty("Id")
    val id: Long? = null,
    @JsonProperty("RgsId")
    val rgsId: Long? = null,
    @JsonProperty("URL")
    val url: String? = null,
    @JsonProperty("Description")
    val description: String? = null,
    @JsonProperty("LobbyCategorySettingId")
    val lobbyCategorySettingId: Long? = null,
    @JsonProperty("OpenInAdvancedView")
    val openInAdvancedView: Boolean? = null,
    @JsonProperty("HasJackpot")
    val hasJackpot: Boolean? = null,
    @JsonProperty("HasDemo")
    val hasDemo: Boolean? = null,
    @JsonProperty("OpenInFrame")
    val openInFrame: Boolean? = null,
    @JsonProperty("LikeCount")
    val likeCount: Int? = null,
    @JsonProperty("BackgroundImage")
    val backgroundImage: String? = null,
    @JsonProperty("StandardImage")
    val standardImage: String? = null,
    @JsonProperty("HorizontalImage")
    val horizontalImage: String? = null,
    @JsonProperty("VerticalImage")
    val verticalImage: String? = null,
    @JsonProperty("IsFromRgsCdn")
    val isFromRgsCdn: Boolean? = null,
    @JsonProperty("Limits")
    val limits: List<Limit> = emptyList(),
) {
    /**
     * Holds one currency's bounds: currencyId is kept as a string, and minLimit and maxLimit are
     * doubles that stay null when their key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Limit(
        @JsonProperty("CurrencyId")
        val currencyId: String? = null,
        @JsonProperty("MinLimit")
        val minLimit: Double? = null,
        @JsonProperty("MaxLimit")
        val maxLimit: Double? = null,
    )
}
