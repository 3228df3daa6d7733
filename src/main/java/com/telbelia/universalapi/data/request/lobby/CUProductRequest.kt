/*
 * JSON body for a lobby product query, built by Jackson with the wire names in each @JsonProperty;
 * the categories and limit fields are written through their own classes.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.response.lobby.CULimitsItem

/**
 * Unknown fields are ignored on read and nulls are dropped on write, so deviceTypeId (2), page (0)
 * and count (10) are always sent, while each nullable filter appears only when set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUProductRequest(

    @JsonProperty("LobbyId")
    val lobbyId: Long? = null,

    @JsonProperty("GroupId")
    val groupId: Long? = null,

    @JsonProperty("GroupName")
    val groupName: String? = null,

    @JsonProperty("Categories")
    val categories: List<CUCategoriesItemRequest>? = null,

    @JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2,

    @JsonProperty("ThemeIds")
    val themeIds: List<Long>? = null,

    @JsonProperty("TournamentIds")
    val tournamentIds: List<Int>? = null,

    @JsonProperty("Limit")
    val limit: CULimitsItem? = null,

    @JsonProperty("GameName")
    val gameName : String? = null,

    @JsonProperty("GroupType")
    val groupType: Int? = null,

    @JsonProperty("Page")
    val page : Int = 0,

    @JsonProperty("Count")
    val count : Int = 10

)
