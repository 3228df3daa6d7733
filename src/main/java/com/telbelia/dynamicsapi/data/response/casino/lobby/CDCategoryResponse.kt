/*
 * Carries one lobby category read from or written to JSON by Jackson; unknown keys are skipped on
 * reading and null properties are left out on writing.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The id and badgeTypeId have no default, so every construction must supply them; all other
 * properties default to null and drop out of written JSON when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDCategoryResponse(

	@JsonProperty("id")
	val id: Long,

	@JsonProperty("badgeTypeId")
	val badgeTypeId: Int,

	@JsonProperty("languageId")
	val languageId: String? = null,

	@JsonProperty("name")
	val name: String? = null,

	@JsonProperty("uniqueUrlName")
	val uniqueUrlName: String? = null,

	@JsonProperty("defaultName")
	val defaultName: String? = null,

	@JsonProperty("priority")
	val priority: Int? = null,

	@JsonProperty("darkImage")
	val darkImage: String? = null,

	@JsonProperty("lightImage")
	val lightImage: String? = null,

	@JsonProperty("favicon")
	val favicon: String? = null,

	@JsonProperty("totalGameCount")
	val totalGameCount: Int? = null
)
