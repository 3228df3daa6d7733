/*
 * Describes the JSON shape of a jackpot widget for Jackson: a few header settings plus a list of
 * Content entries, each giving a provider type, an image and a redirection link.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id and the flags are non-nullable with defaults, so NON_NULL always writes them. contents is
 * written as an empty array rather than omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetJackpotResponse(

    @field:JsonProperty("Id")
    val id: Int = 0,

    @field:JsonProperty("IsWidgetHeadlineOn")
    val isWidgetHeadlineOn: Boolean = false,

    @field:JsonProperty("IsIconOn")
    val isIconOn: Boolean = false,

    @field:JsonProperty("IconImageUrl")
    val iconImageUrl: String? = null,

    @field:JsonProperty("HeadlineTranslation")
    val headlineTranslation: String? = null,

    @field:JsonProperty("TabSettings")
    val tabSettings: Int? = null,

    @field:JsonProperty("Contents")
    val contents: List<Content> = listOf()

) {
    /**
     * All four fields are nullable, so any of them may be absent from output, and unknown keys
     * inside an entry are skipped on reading.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Content(
        @field:JsonProperty("JackpotProviderType")
        val jackpotProviderType: Int? = null,

        @field:JsonProperty("RedirectionLink")
        val redirectionLink: String? = null,

        @field:JsonProperty("TabNameTranslation")
        val tabNameTranslation: String? = null,

        @field:JsonProperty("ImageUrl")
        val imageUrl: String? = null
    )
}
