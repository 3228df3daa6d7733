/*
 * Jackson-mapped data record holding a person's identification details, with each field's
 * capitalized JSON key set by its @JsonProperty.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading; when writing, a null clientId, snils or inn is left
 * out of the JSON entirely, while the other non-nullable fields are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class IdentifyToSimpleLZalvovikPayload(
    @JsonProperty("PartnerId") val partnerId: String,
    @JsonProperty("ClientId") val clientId: Long?,
    @JsonProperty("FirstName") val firstName: String,
    @JsonProperty("LastName") val lastName: String,
    @JsonProperty("PaternalName") val paternalName : String,
    @JsonProperty("Snils") val snils: String?,
    @JsonProperty("BirthDate") val birthDate: String,
    @JsonProperty("Inn") val inn: String?,
    @JsonProperty("DocumentSeries") val documentSeries: String,
    @JsonProperty("DocumentNumber") val documentNumber: String,
    @JsonProperty("Citizenship") val citizenship: String = "RUB",
    @JsonProperty("IsPublicOfficialPerson") val isPublicOfficialPerson : Boolean = false,
)
