/*
 * Models the reply to accepting terms and conditions, with a status code, a payload, errors and a
 * message.
 */
package com.telbelia.dynamicsapi.data.response.termsandconditions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because data is typed Any, Jackson binds it to generic maps, lists or scalars. message defaults
 * to an empty string, not null, so it is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AcceptTermsAndConditionsResponse(@field:JsonProperty(value = "code") val code: Int = 0,
                                       @field:JsonProperty(value = "data") val data: Any? = null,
                                       @field:JsonProperty(value = "errors") val errors: List<Any> = emptyList(),
                                       @field:JsonProperty(value = "message") val message: String = "")
