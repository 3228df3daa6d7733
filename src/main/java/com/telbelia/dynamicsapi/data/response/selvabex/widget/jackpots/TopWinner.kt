/*
 * Holds one row of a JackPotItem winner list: the amount, the date and the user.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three values are required and non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TopWinner(@JsonProperty(value = "winAmount") val winAmount: Double,
                @JsonProperty(value = "winDate") val winDate: String,
                @JsonProperty(value = "winUser") val winUser: String)
