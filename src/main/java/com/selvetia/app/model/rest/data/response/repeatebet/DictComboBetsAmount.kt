/*
 * Holds one untyped, nullable field with no JSON key name.
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Every field defaults to null, so an object with no matching keys still reads without error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DictComboBetsAmount(
    val any: Any? = null,
)
