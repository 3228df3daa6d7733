/*
 * Maps one factor entry from a team's standings row, keyed by Id and Name, with integer F and M
 * values and an NPP list of untyped elements. Every field defaults to null.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.standings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FactorsItem(

	@JsonProperty("F")
	val f: Int? = null,

	@JsonProperty("Id")
	val id: Int? = null,

	@JsonProperty("M")
	val m: Int? = null,

	@JsonProperty("Name")
	val name: String? = null,

	@JsonProperty("NPP")
	val nPP: List<Any>? = null
)
