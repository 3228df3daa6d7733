/*
 * Reads the IsSucceeded flag of a bonus activation reply, which stays false when the field is
 * absent.
 */
package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBonusActivateResponse(@param:JsonProperty("IsSucceeded") val isSucceeded: Boolean = false)
