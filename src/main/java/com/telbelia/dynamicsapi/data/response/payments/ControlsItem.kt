/*
 * Describes one control attached to a brand payment method, carrying its own PropertiesItem list
 * and an order value.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isDeposit is a nullable Boolean, so a missing value stays null rather than becoming false. id is
 * a Long while the other numeric fields are Int.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class ControlsItem(
    @JsonProperty("paymentMethodId") val paymentMethodId: Int = 0,
    @JsonProperty("brandId") val brandId: Int = 0,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("type") val type: Int = 0,
    @JsonProperty("isDeposit") val isDeposit: Boolean? = null,
    @JsonProperty("properties") val properties: List<PropertiesItem>? = null,
    @JsonProperty("order") val order: Int = 0
)
