/*
 * Describes one lobby game as JSON, which Jackson reads and writes through the constructor
 * parameters and their @JsonProperty keys. A game may carry a list of nested GroupGame entries,
 * and CDLobbyProviderResponse embeds lists of these games. All fields are immutable vals. Dates,
 * image paths, the url and the currency id stay raw strings and are not parsed here.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops every null field from serialized output, and ignoreUnknown lets the input carry
 * keys that match no parameter. The parameters without defaults are id, gameProviderId,
 * likesCount, openInAdvancedView, categoryId, partnerId, hasDemo, isSearchable, isFilterable and
 * showOnLobby. They are non-null and must be passed to construct a game. Every other field
 * defaults to null, so it is left out of the output when absent. This is a plain class, not a data
 * class, so equality is by reference.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
class CDLobbyGameResponse(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("gameProviderId")
    val gameProviderId: Long,

    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("themeIds")
    val themeIds: List<Long>? = null,
    @JsonProperty("maxLimit")
    val maxLimit: Double? = null,
    @JsonProperty("minLimit")
    val minLimit: Double? = null,
    @JsonProperty("maintenanceEndDate")
    val maintenanceEndDate: String? = null,
    @JsonProperty("maintenanceStartDate")
    val maintenanceStartDate: String? = null,
    @JsonProperty("groupGames")
    val groupGames: List<GroupGame>? = null,
    @JsonProperty("priority")
    val priority: Int? = null,
    @JsonProperty("createdDate")
    val createdDate: String? = null,
    @JsonProperty("likesCount")
    val likesCount: Int,
    @JsonProperty("openInAdvancedView")
    val openInAdvancedView: Boolean,
    @JsonProperty("currencyId")
    val currencyId: String? = null,
    @JsonProperty("badgeTypeIds")
    val badgeTypeIds: List<Int>? = null,
    @JsonProperty("code")
    val code: String? = null,
    @JsonProperty("image")
    val image: String? = null,
    @JsonProperty("backgroundImage")
    val backgroundImage: String? = null,
    @JsonProperty("categoryId")
    val categoryId: Long,
    @JsonProperty("partnerId")
    val partnerId: Long,
    @JsonProperty("hasJackpot")
    val hasJackpot: Boolean? = null,
    @JsonProperty("languageIds")
    val languageIds: List<String>? = null,
    @JsonProperty("verticalImage")
    val verticalImage: String? = null,
    @JsonProperty("horizontalImage")
    val horizontalImage: String? = null,
    @JsonProperty("hasDemo")
    val hasDemo: Boolean,
    @JsonProperty("isSearchable")
    val isSearchable: Boolean,
    @JsonProperty("isFilterable")
    val isFilterable: Boolean,
    @JsonProperty("showOnLobby")
    val showOnLobby: Boolean,
    @JsonProperty("maxWin")
    val maxWin: Double? = null,
    @JsonProperty("gameGroupEndDate")
    val gameGroupEndDate: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("contributionPercent")
    val contributionPercent: Double? = null,
) {
    // Links the game to a group by groupId. Its own gameGroupEndDate is separate from the outer
    // field of the same name, and both stay raw strings. It keeps the same NON_NULL and
    // ignoreUnknown rules as the outer class.
    @com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
    @com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
    class GroupGame(
        @JsonProperty("groupId")
        val groupId: Long,
        @JsonProperty("gameGroupEndDate")
        val gameGroupEndDate: String? = null,
    )
}
