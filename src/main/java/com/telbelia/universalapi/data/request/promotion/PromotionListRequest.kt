/*
 * Filters a promotion list by news type, language, category ids and country code, with only type
 * and device type always present.
 */
package com.telbelia.universalapi.data.request.promotion

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.news.NewsType

/**
 * An empty categoryTypeIds list is still serialized as []; only null drops that filter from the
 * JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromotionListRequest(
    @field:JsonProperty("Type")
    val type: NewsType = NewsType.PROMOTION,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2,
    @field:JsonProperty("LanguageId")
    val lang: String? = null,
    @field:JsonProperty("PromotionCategoryTypes")
    val categoryTypeIds: List<Long>? = null,
    @field:JsonProperty("IsoCode")
    val countryCode: String? = null,
)
