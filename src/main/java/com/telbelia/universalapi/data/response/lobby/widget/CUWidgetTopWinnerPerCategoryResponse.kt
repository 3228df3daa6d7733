/*
 * Models a top-winners widget that is fixed to one category and split into timeframe tabs. The
 * outer class carries the headline and icon settings, Content names the category, and each
 * Timeframe describes one tab. Unknown keys are ignored, and nulls are omitted on output.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both Boolean switches read as false when their keys are missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetTopWinnerPerCategoryResponse(
    @field:JsonProperty("WidgetStyle") val widgetStyle: Int? = null,
    @field:JsonProperty("IsWidgetHeadlineOn") val isWidgetHeadlineOn: Boolean = false,
    @field:JsonProperty("IsIconOn") val isIconOn: Boolean = false,
    @field:JsonProperty("IconImageUrl") val iconImageUrl: String? = null,
    @field:JsonProperty("HeadlineTranslation") val headlineTranslation: String? = null,
    @field:JsonProperty("Content") val content: Content? = null
){

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Content(
        @field:JsonProperty("CategoryId") val categoryId: Int? = null,
        @field:JsonProperty("Timeframes") val timeframes: List<Timeframe>? = null,
    )

    /**
     * TimeframeId and DigitsAfterPoint are non-nullable and default to 0 when the key is absent.
     * Because of this, a missing id cannot be told apart from an id of 0, and both values are
     * always written even under NON_NULL.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Timeframe(
        @field:JsonProperty("TimeframeId") val timeframeId: Int = 0,
        @field:JsonProperty("TabNameTranslation") val tabNameTranslation: String? = null,
        @field:JsonProperty("DigitsAfterPoint") val digitsAfterPoint: Int =  0,
    )
}
