package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.selvetia.data.deserializer.EnumAlraDorPeriodDeserializer
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * repetitionPeriod has no default, so every construction must supply it. It is read through
 * EnumAlraDorPeriodDeserializer rather than as a plain number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AlraDorLimitRequestModel(
    @JsonProperty("password")
    val password: String? = null,

    @JsonProperty("repetitionPeriod")
    @JsonDeserialize(using = EnumAlraDorPeriodDeserializer::class)
    val repetitionPeriod: Int
)
