package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador

import com.selvetia.data.deserializer.EnumAlraDorPeriodDeserializer
import com.selvetia.data.enums.CDAlraDorPeriod
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Unknown JSON fields are ignored. repetitionPeriod is read through
 * EnumAlraDorPeriodDeserializer, not plain enum handling. updatedDate defaults to an empty
 * string, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AlraDorLimitResponseModel(
    @field:JsonProperty("repetitionPeriod")
    @JsonDeserialize(using = EnumAlraDorPeriodDeserializer::class)
    val repetitionPeriod: CDAlraDorPeriod = CDAlraDorPeriod.None,
    @field:JsonProperty("updatedDate")
    val updatedDate: String? = "",
)
