/*
 * Holds two lists of game ids, liked and favorite, which Jackson reads from likedGames and
 * favoriteGames.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing key gives an empty list, not null. The ids are Long, the same type as
 * MostLikedGamesResponse.id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class UserFavLikeItems(
    @field:JsonProperty("likedGames") val likedGames: List<Long> = emptyList(),
    @field:JsonProperty("favoriteGames") val favoriteGames: List<Long> = emptyList(),
)
