/*
 * Describes one game entry as Jackson reads it from JSON or writes it back, with each constructor
 * parameter a field bound to the JSON key of the same name. Every parameter has a default, so a
 * key absent from the input leaves false, 0, 0.0 or null in place. Dates such as createdDate and
 * maintenanceStartDate stay plain strings and are not parsed here.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the input are skipped instead of failing the read. Nulls are dropped on output,
 * so a game read without a description is written back with no description key, while zero counts
 * and false flags still appear. Only isLiked and isFavorite are var, so they alone can be changed
 * after the object is built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MostLikedGamesResponse(
    @field:JsonProperty("isFilterable") val isFilterable: Boolean = false,
    @field:JsonProperty("code") val code: String? = null,
    @field:JsonProperty("backgroundImage") val backgroundImage: String? = null,
    @field:JsonProperty("description") val description: String? = null,
    @field:JsonProperty("likesCount") val likesCount: Int = 0,
    @field:JsonProperty("maintenanceEndDate") val maintenanceEndDate: String? = null,
    @field:JsonProperty("maxWin") val maxWin: Double = 0.0,
    @field:JsonProperty("id") val id: Long = 0L,
    @field:JsonProperty("isSearchable") val isSearchable: Boolean = false,
    @field:JsonProperty("currencyId") val currencyId: String? = null,
    @field:JsonProperty("hasDemo") val hasDemo: Boolean = false,
    @field:JsonProperty("horizontalImage") val horizontalImage: String? = null,
    @field:JsonProperty("image") val image: String? = null,
    @field:JsonProperty("isLiked") var isLiked: Boolean = false,
    @field:JsonProperty("languageIds") val languageIds: List<Int>? = null,
    @field:JsonProperty("minLimit") val minLimit: Double = 0.0,
    @field:JsonProperty("gameGroupEndDate") val gameGroupEndDate: String? = null,
    @field:JsonProperty("badgeTypeIds") val badgeTypeIds: List<String>? = null,
    @field:JsonProperty("url") val url: String? = null,
    @field:JsonProperty("openInAdvancedView") val openInAdvancedView: Boolean = false,
    @field:JsonProperty("createdDate") val createdDate: String? = null,
    @field:JsonProperty("showOnLobby") val showOnLobby: Boolean = false,
    @field:JsonProperty("gameProviderId") val gameProviderId: Long = 0L,
    @field:JsonProperty("maxLimit") val maxLimit: Double = 0.0,
    @field:JsonProperty("themeIds") val themeIds: List<String>? = null,
    @field:JsonProperty("verticalImage") val verticalImage: String? = null,
    @field:JsonProperty("maintenanceStartDate") val maintenanceStartDate: String? = null,
    @field:JsonProperty("partnerId") val partnerId: Int = 0,
    @field:JsonProperty("categoryId") val categoryId: Int = 0,
    @field:JsonProperty("hasJackpot") val hasJackpot: Boolean = false,
    @field:JsonProperty("isFavorite") var isFavorite: Boolean = false,
)
