/*
 * Describes one jackpot widget entry bound from JSON, with its order, provider type, image,
 * redirection URL and translated names beside a default name.
 */
package com.telbelia.universalapi.data.response.jackpot

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

/**
 * As a plain class it gets no generated equals or toString; Names may be null or hold null
 * entries, so readers must check both, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUJackPotsItemResponse(

    @JsonProperty("WebPageJackpotWidgetId")
    val webPageJackpotWidgetId: Int = 0,

    @JsonProperty("OrderId")
    val orderId: Int = 0,

    @JsonProperty("JackpotProviderType")
    val jackpotProviderType: Int = 0,

    @JsonProperty("PngImage")
    val pngImage: String? = null,

    @JsonProperty("Names")
    val names: List<CUNameTranslationResponse?>? = null,

    @JsonProperty("RedirectionUrl")
    val redirectionUrl: String? = null,

    @JsonProperty("DefaultName")
    val defaultName: String? = null,

    @JsonProperty("RelumJackpotSetId")
    val relumJackpotSetId: Int? = null
)
