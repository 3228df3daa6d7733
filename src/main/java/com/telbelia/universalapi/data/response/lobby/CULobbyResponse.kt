/*
 * Describes one lobby as the JSON payload carries it, so Jackson maps its PascalCase keys onto the
 * camelCase properties and back; a missing key leaves 0, false or null, and Groups becomes a list
 * of nested BannerGroup entries.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read, and on writing only the nullable name,
 * uniqueUrlName and groups can drop out, since the numeric and boolean fields always hold a value
 * and are always emitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CULobbyResponse(
    @JsonProperty("Id")
    val id: Long = 0L,

    @JsonProperty("Name")
    val name: String? = null,

    @JsonProperty("LobbyTypeId")
    val lobbyTypeId: Int = 0,

    @JsonProperty("GridType")
    val gridType: Int = 0,

    @JsonProperty("CategoryIconType")
    val categoryIconType: Int = 0,

    @JsonProperty("GroupIconType")
    val groupIconType: Int = 0,

    @JsonProperty("GroupIconTheme")
    val groupIconTheme: Int = 0,

    @JsonProperty("CategoryView")
    val categoryView: Int = 0,

    @JsonProperty("PreviewType")
    val previewType: Int = 0,

    @JsonProperty("BannerSectionId")
    val bannerSectionId: Int = 0,

    @JsonProperty("UniqueUrlName")
    val uniqueUrlName: String? = null,

    @JsonProperty("ShowCategoriesGameCount")
    val showCategoriesGameCount: Boolean = false,

    @JsonProperty("WebPageId")
    val webPageId: Long = 0L,

    @JsonProperty("Groups")
    val groups: List<BannerGroup>? = null,

    @JsonProperty("LobbyPage")
    val lobbyPage: Int = 0,

    @JsonProperty("ShowCategories")
    val showCategories: Boolean = false,

    @JsonProperty("HasJackpot")
    val hasJackpot: Boolean = false,

    @JsonProperty("HasSelvaBex")
    val hasSelvaBex: Boolean = false,

    @JsonProperty("HasFilters")
    val hasFilters: Boolean = false,

    @JsonProperty("HasMyCasino")
    val hasMyCasino: Boolean = false,

    @JsonProperty("ViewType")
    val viewType: Int = 0

) {
    // Unlike the outer data class, this is a plain class: two groups holding equal values are not
    // equal, and blockIds stays null when its key is missing.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BannerGroup(
        @JsonProperty("BlockIds")
        val blockIds: List<Int>? = null,

        @JsonProperty("BannerId")
        val bannerId: Int = 0,

        @JsonProperty("BannerGroupTypeId")
        val bannerGroupTypeId: Int = 0
    )
}
