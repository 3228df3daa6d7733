/*
 * Holds one lobby category read from JSON and adds a computed check for the catch-all category. As
 * a data class it gets value equality, copy and toString over all fourteen constructor properties.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and nulls are dropped on output. A missing DeviceType reads as 2, while
 * other missing numbers read as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUCategoryResponse(
    @field:JsonProperty("Id") val id: Long = 0,
    @field:JsonProperty("Order") val order: Int = 0,
    @field:JsonProperty("LobbyId") val lobbyId: Int = 0,
    @field:JsonProperty("HasOrder") val hasOrder: Boolean = false,
    @field:JsonProperty("GameProviderId") val gameProviderId: Long = 0,
    @field:JsonProperty("Image") val image: String? = null,
    @field:JsonProperty("GameCount") val gameCount: Int = 0,
    @field:JsonProperty("GroupId") val groupId: Long? = null,
    @field:JsonProperty("BadgeTypeId") val badgeTypeId: Int = 0,
    @field:JsonProperty("Names") val names: List<NamesItem>? = null,
    @field:JsonProperty("UniqueUrlName") val uniqueUrlName: String? = null,
    @field:JsonProperty("DefaultName") val defaultName: String? = null,
    @field:JsonProperty("ImagePngUrl") val imagePngUrl: String? = null,
    @field:JsonProperty("DeviceType") val deviceType: Int = 2
) {
    /**
     * True when either the default name or the URL name equals "all" in any letter case, for
     * example "ALL" or "All". A null name never matches, because Kotlin's nullable equals returns
     * false when only one side is null.
     */
    val isAll: Boolean
        get() = defaultName.equals("all", ignoreCase = true) ||
                uniqueUrlName.equals("all", ignoreCase = true)
}
