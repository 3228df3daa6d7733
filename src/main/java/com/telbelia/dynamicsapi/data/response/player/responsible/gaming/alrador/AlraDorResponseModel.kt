/*
 * Holds the AlraDor reply: the selectable periods as AlraDorPeriodItemResponse items, a
 * brand-level period, and the current limit as an AlraDorLimitResponseModel.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador

import com.selvetia.data.deserializer.EnumAlraDorPeriodDeserializer
import com.selvetia.data.enums.CDAlraDorPeriod
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * brandLevelPeriod is read through EnumAlraDorPeriodDeserializer and defaults to None. current
 * defaults to a limit of Hours4, not to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AlraDorResponseModel(
    @field:JsonProperty("alraDorPeriods")
    val alraDorPeriods: List<AlraDorPeriodItemResponse> = emptyList(),
    @field:JsonProperty("brandLevelPeriod")
    @JsonDeserialize(using = EnumAlraDorPeriodDeserializer::class)
    val brandLevelPeriod: CDAlraDorPeriod? = CDAlraDorPeriod.None,
    @field:JsonProperty("current")
    val current: AlraDorLimitResponseModel? = AlraDorLimitResponseModel(CDAlraDorPeriod.Hours4),
)
