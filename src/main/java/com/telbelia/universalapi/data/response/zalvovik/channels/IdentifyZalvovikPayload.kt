/*
 * Carries a person's name parts, birth date and identity document series and number. These are
 * mapped onto capitalized JSON keys through field-targeted annotations.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All six properties are non-null with no defaults, so every value must be supplied. Because none
 * can be null, NON_NULL never drops any of them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class IdentifyZalvovikPayload(

    @field:JsonProperty("FirstName")
    val firstName: String,

    @field:JsonProperty("LastName")
    val lastName: String,

    @field:JsonProperty("PaternalName")
    val paternalName: String,

    @field:JsonProperty("BirthDate")
    val birthDate: String,

    @field:JsonProperty("DocumentSeries")
    val documentSeries: String,

    @field:JsonProperty("DocumentNumber")
    val documentNumber: String
)
