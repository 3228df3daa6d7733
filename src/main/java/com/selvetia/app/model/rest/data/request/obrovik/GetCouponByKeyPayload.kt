package com.selvetia.app.model.rest.data.request.obrovik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * [betNumber] : Is the Coupon Id which you need to get the data
 * [langId] : Represents the language identifier
 * [systemId] : Represents the system identifier.
 * [languageIsoCode] : Represents language ISO code.
 * [gameType] : Represents the value of Game Type you want to get the data by coupon autorization key.
 * [securityKey] : Represents the security key for specified user during Auth process.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetCouponByKeyPayload(@field:JsonProperty("betnumber") val betNumber: Long,
                                 @field:JsonProperty("langId") val langId: Int,
                                 @field:JsonProperty("systemId") val systemId: Int = 3000061,
                                 @field:JsonProperty("languageIsoCode") val languageIsoCode: String,
                                 @field:JsonProperty("gameType") val gameType: Int,
                                 @field:JsonProperty("securityKey") val securityKey: String)
