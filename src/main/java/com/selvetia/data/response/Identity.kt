package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored rather than failing deserialization, and any flag missing from the
 * payload stays false. NON_NULL never drops these fields on output, since every one is a non-null
 * Boolean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Identity(
     /**
      * Whether this project has enabled [Identity.passport] or/and
      * [Identity.bankCard] or/and [Identity.idCard]
      */
    @field:JsonProperty("enabled")
    val enabled: Boolean = false,
     /**
      * Player has passport ID
      */
    @field:JsonProperty("passport")
    val passport: Boolean = false,
     /**
      * Player has bank card ID
      */
    @field:JsonProperty("bankCard")
    val bankCard: Boolean = false,
     /**
      * Player has ID card ID
      */
    @field:JsonProperty("idCard")
    val idCard: Boolean = false,
     /**
      * Player has a Driving License ID
      */
    @field:JsonProperty("drivingLicense")
    val drivingLicense: Boolean = false,
     /**
      * Whether the unverified status should be displayed in case [Identity] is enabled
      */
    @field:JsonProperty("showUnverifiedIndicator")
    val showUnverifiedIndicator: Boolean = false
)
