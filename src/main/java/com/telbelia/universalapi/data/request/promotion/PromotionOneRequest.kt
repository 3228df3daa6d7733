/*
 * Asks for a single promotion by its id, sent as NewsDetailsGeneralId, with the same type and
 * device defaults as PromotionListRequest.
 */
package com.telbelia.universalapi.data.request.promotion

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.news.NewsType

/**
 * promotionId has no default, so every caller must supply it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromotionOneRequest(
    @field:JsonProperty("NewsDetailsGeneralId")
    val promotionId: Long,
    @field:JsonProperty("Type")
    val type: NewsType = NewsType.PROMOTION,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2,
    @field:JsonProperty("LanguageId")
    val lang: String? = null,
)
