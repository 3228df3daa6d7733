/*
 * Jackson-mapped settings for one document type: integer visibility and default flags for
 * registration and KYC, plus an ordering value.
 */
package com.telbelia.universalapi.data.response.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The flags are Int, not Boolean, so any number in the payload is kept. The key
 * IsDefoultInRegistration is matched exactly as written. Autofill is Any?, so its shape is
 * whatever Jackson builds from untyped JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DocumentSettingsItem(
    @JsonProperty("IsVisibleInRegistration") val isVisibleInRegistration: Int = 0,
    @JsonProperty("Autofill") val autofill: Any? = null,
    @JsonProperty("IsVisibleInKYC") val isVisibleInKYC: Int = 0,
    @JsonProperty("Id") val id: Int? = null,
    @JsonProperty("OrderId") val orderId: Int = 0,
    @JsonProperty("IsDefoultInRegistration") val isDefaultInRegistration: Int = 0,
    @JsonProperty("DocumentTypeId") val documentTypeId: Int? = null,
)
