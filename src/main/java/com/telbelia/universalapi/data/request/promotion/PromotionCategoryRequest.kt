/*
 * Request for promotion categories whose defaults fill type, clientId, partner and device, so a
 * no-argument call already yields a body.
 */
package com.telbelia.universalapi.data.request.promotion

import com.selvetia.data.configs.BuildConfigApp
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.news.NewsType

/**
 * Type goes out as the Int code of NewsType.PROMOTION; a null token or lang is omitted, but
 * clientId 0 is still sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PromotionCategoryRequest(
    @field:JsonProperty("NewsType")
    val type: Int = NewsType.PROMOTION.getCode(),
    @field:JsonProperty("ClientId")
    val clientId: Long = 0L,
    @field:JsonProperty("PartnerId")
    val partnerId: String = BuildConfigApp.PARTNER_ID_PLAT,
    @field:JsonProperty("Token")
    val token: String? = null,
    @field:JsonProperty("Lang")
    val lang: String? = null,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2,
)
