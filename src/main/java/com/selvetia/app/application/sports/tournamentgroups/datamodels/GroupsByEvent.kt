/*
 * Jackson data holder for one event group; the annotations sit on the backing fields, and each
 * property is non-null with a default of an empty string or 0.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupsByEvent(
    @field:JsonProperty("EnglishName")
    val englishName: String = "",
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("Name")
    val name: String = ""
)
