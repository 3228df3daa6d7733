/*
 * Jackson-mapped record of a person's name, document and identifier fields, keyed by capitalized
 * JSON names.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading; since no property here is nullable, the NON_NULL rule
 * never drops a field when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InnZalvovikPayload(
    @JsonProperty("PartnerId") val partnerId: String,
    @JsonProperty("ClientId") val clientId: Int,
    @JsonProperty("FirstName") val firstName: String,
    @JsonProperty("LastName") val lastName: String,
    @JsonProperty("PaternalName") val paternalName : String,
    @JsonProperty("Snils") val snils: String,
    @JsonProperty("DocumentSeries") val documentSeries: String,
    @JsonProperty("DocumentNumber") val documentNumber: String,
)
