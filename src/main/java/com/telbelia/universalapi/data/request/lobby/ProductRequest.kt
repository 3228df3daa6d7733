/*
 * Product request body that Jackson serializes, sending id as ProductId.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields are non-null, so NON_NULL drops nothing: an unset id is sent as 0, device fields as
 * 2.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductRequest(
    @field:JsonProperty("ProductId")
    val id: Long = 0L,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2,
)
