/*
 * Groups four JackPotItem slots, named clubs, diamonds, hearts and spades, with currency fields
 * and a digit count that sit at the top level rather than in each item.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each slot is null when it is absent. Without a JsonInclude rule, those nulls are still written
 * when the object is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class JackPotsData(@JsonProperty(value = "clubs") val clubs: JackPotItem? = null,
                        @JsonProperty(value = "currency") val currency: String? = null,
                        @JsonProperty(value = "currencySymbol") val currencySymbol: String? = null,
                        @JsonProperty(value = "diamonds") val diamonds: JackPotItem? = null,
                        @JsonProperty(value = "digitsAfterPoint") val digitsAfterPoint: Int = 0,
                        @JsonProperty(value = "hearts") val hearts: JackPotItem? = null,
                        @JsonProperty(value = "spades") val spades: JackPotItem? = null)
