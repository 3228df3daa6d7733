/*
 * Holds a name and path pair carried in a message's client field list.
 */
package com.telbelia.dynamicsapi.data.response.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys read and written are "fielName" and "fielPath", not the property names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClientField(

	@field:JsonProperty("fielName")
	val fieldName: String? = null,

	@field:JsonProperty("fielPath")
	val fieldPath: String? = null
)
