/*
 * Same shape as ActivatePromoCodeRequest, but the code travels under the JSON key "code". Unknown
 * keys are ignored on read.
 */
package com.telbelia.dynamicsapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ActivatePromoCodeV2Request(
    @JsonProperty("code")
    val code: String
)
