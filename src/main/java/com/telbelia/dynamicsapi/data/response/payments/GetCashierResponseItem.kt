/*
 * Holds one cashier category from CashierResponse.categories, grouping its BrandPaymentMethodsItem
 * list with an id, siteId and order.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * brandPaymentMethods defaults to null, not an empty list, so callers must handle a category whose
 * JSON lacked that field.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class GetCashierResponseItem(
    @JsonProperty("brandPaymentMethods") val brandPaymentMethods: List<BrandPaymentMethodsItem>? = null,
    @JsonProperty("translationKey") val translationKey: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("siteId") val siteId: Int = 0,
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("order") val order: Int = 0
)
