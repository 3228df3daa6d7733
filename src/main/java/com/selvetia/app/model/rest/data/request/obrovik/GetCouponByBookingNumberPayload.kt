package com.selvetia.app.model.rest.data.request.obrovik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * [GetCouponByBookingNumberPayload] : [bookedNumber] : The booking ticket number that system should return coupon details.
 * [langId] : Language identifier.
 * [systemId] : Represents the system identifier.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetCouponByBookingNumberPayload(@field:JsonProperty("bookedNumber") private var bookedNumber: Long? = null,
                                           @field:JsonProperty("langId") private var langId: Int = 0,
                                           @field:JsonProperty("systemId") private var systemId: Int = 3000061)
