/*
 * Holds the two integer keys of a request for the events of one group, in the form Jackson
 * serializes them.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON names are set per field and do not follow the Kotlin casing: "systemId" is lower camel
 * case while "GroupId" is capitalized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetEventByGroupIdRequest(
    @field:JsonProperty("systemId")
    val systemId: Int,
    @field:JsonProperty("GroupId")
    val groupId: Int,
)
