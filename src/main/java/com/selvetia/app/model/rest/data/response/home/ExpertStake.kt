/*
 * Jackson reads a stake's StakeTypeId and Id keys; absent keys stay zero.
 */
package com.selvetia.app.model.rest.data.response.home

import com.fasterxml.jackson.annotation.JsonProperty

data class ExpertStake(
    @field:JsonProperty(value = "StakeTypeId")
    val stakeTypeId: Int = 0,
    @field:JsonProperty("Id")
    val stakeId: Long = 0
)
