/*
 * One place record, country or city, as read by Jackson, with ISO codes, parent id, path, order,
 * type, state, language and name.
 */
package com.telbelia.universalapi.data.response.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class it compares by all twelve fields; id defaults to 0 and default to false when
 * their keys are absent, every other field to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CountryAndCityResponse(
    @field:JsonProperty("ParentId")
    val parentId: Int? = null,
    @field:JsonProperty("IsoCode2")
    val isoCode2: String? = null,
    @field:JsonProperty("Path")
    val path: String? = null,
    @field:JsonProperty("Order")
    val order: Int? = null,
    @field:JsonProperty("TypeId")
    val typeId: Int? = null,
    @field:JsonProperty("IsoCode3")
    val isoCode3: String? = null,
    @field:JsonProperty("State")
    val state: Int? = null,
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("CountryCode")
    val countryCode: String? = null,
    @field:JsonProperty("Default")
    val default: Boolean = false,
    @field:JsonProperty("LanguageId")
    val languageId: String? = null,
    @field:JsonProperty("Name")
    val name: String? = null
)
