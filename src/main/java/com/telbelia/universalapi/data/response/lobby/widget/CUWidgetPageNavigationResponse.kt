/*
 * Holds a lobby widget's page-navigation settings as read from JSON: integer view and style codes,
 * translated label strings and a list of game groups nested as GameGroup. Both classes skip
 * unknown JSON keys on read and leave null properties out on write. Every value is a read-only
 * constructor property with a default.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetPageNavigationResponse(
    @field:JsonProperty("HomeButtonView")
    val homeButtonView: Int? = null,
    @field:JsonProperty("HomeButtonViewIcon")
    val homeButtonViewIcon: String? = null,
    @field:JsonProperty("HomeButtonTranslation")
    val homeButtonTranslation: String? = null,
    @field:JsonProperty("ContentGroupsView")
    val contentGroupsView: Int? = null,
    @field:JsonProperty("ProviderDisplaySettingsView")
    val providerDisplaySettingsView: Int? = null,
    @field:JsonProperty("IconType")
    val iconType: Int? = null,
    @field:JsonProperty("LogoStyle")
    val logoStyle: Int? = null,
    @field:JsonProperty("ShowGameCount")
    val showGameCount: Boolean = false,
    @field:JsonProperty("SearchTranslation")
    val searchTranslation: String? = null,
    @field:JsonProperty("FilterTranslation")
    val filterTranslation: String? = null,
    @field:JsonProperty("TypeTranslation")
    val typeTranslation: String? = null,
    @field:JsonProperty("GroupsTranslation")
    val groupsTranslation: String? = null,
    @field:JsonProperty("ProvidersTranslation")
    val providersTranslation: String? = null,
    @field:JsonProperty("ThemesTranslation")
    val themesTranslation: String? = null,
    @field:JsonProperty("StakeRangeTranslation")
    val stakeRangeTranslation: String? = null,
    @field:JsonProperty("MinimumTranslation")
    val minimumTranslation: String? = null,
    @field:JsonProperty("MaximumTranslation")
    val maximumTranslation: String? = null,
    @field:JsonProperty("ClearAllTranslation")
    val clearAllTranslation: String? = null,
    @field:JsonProperty("ShowGamesTranslation")
    val showGamesTranslation: String? = null,
    @field:JsonProperty("Groups")
    val groups: List<GameGroup> = emptyList()
) {
    // One entry of Groups. Because every parameter has a default, Kotlin also emits a no-argument
    // constructor, so a missing key keeps its default. A 0 or false here may therefore mean the
    // key was absent rather than sent.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GameGroup(
        @field:JsonProperty("Id")
        val id: Long = 0,
        @field:JsonProperty("GroupId")
        val groupId: Int = 0,
        @field:JsonProperty("Name")
        val name: String? = null,
        @field:JsonProperty("ShowOnNavigation")
        val showOnNavigation: Boolean = false,
        @field:JsonProperty("IsLoggedIn")
        val isLoggedIn: Boolean = false,
        @field:JsonProperty("BadgeTypeId")
        val badgeTypeId: Int = 0,
        @field:JsonProperty("BadgeSettingId")
        val badgeSettingId: Int = 0,
        @field:JsonProperty("UniqueUrlName")
        val uniqueUrlName: String? = null,
        @field:JsonProperty("ImagePngUrl")
        val imagePngUrl: String? = null
    )
}
