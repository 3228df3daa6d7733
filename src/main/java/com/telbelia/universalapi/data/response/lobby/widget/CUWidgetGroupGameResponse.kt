/*
 * Describes the JSON shape of a game-group widget for Jackson. Display settings sit at the top
 * level, and a list of GroupItem entries sits under the key Contents. Each entry carries its own
 * card settings, provider images and a list of CUWidgetGameResponse games. Data flows one way,
 * from JSON into immutable vals, and the nested types are reached only through the outer class's
 * list. Unknown keys are ignored on reading, and null values are left out on writing.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetGroupGameResponse(

    @field:JsonProperty("WidgetStyle")
    val widgetStyle: Int? = null,

    @field:JsonProperty("CardLayout")
    val cardLayout: Int? = null,

    @field:JsonProperty("ContentPosition")
    val contentPosition: Int? = null,

    @field:JsonProperty("ThumbnailType")
    val thumbnailType: Int? = null,

    @field:JsonProperty("RowCount")
    val rowCount: Int? = null,

    @field:JsonProperty("IsRankingOn")
    val isRankingOn: Boolean = false,

    @field:JsonProperty("IsViewAllOn")
    val isViewAllOn: Boolean = false,

    @field:JsonProperty("GameDisplayCount")
    val gameDisplayCount: Int? = null,

    @field:JsonProperty("IsGamesCountOn")
    val isGamesCountOn: Boolean = false,

    @field:JsonProperty("ViewAllTranslation")
    val viewAllTranslation: String? = null,

    @field:JsonProperty("IsWidgetHeadlineOn")
    val isWidgetHeadlineOn: Boolean = false,

    @field:JsonProperty("HeadlineTranslation")
    val headlineTranslation: String? = null,

    @field:JsonProperty("IsIconOn")
    val isIconOn: Boolean = false,

    @field:JsonProperty("IconImageUrl")
    val iconImageUrl: String? = null,

    @field:JsonProperty("TabSettings")
    val tabSettings: Int? = null,

    @field:JsonProperty("Contents")
    val groupItem: List<GroupItem> = listOf()
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GroupItem(
        @JsonProperty("LobbyId")
        val lobbyId: Long? = null,

        @JsonProperty("GroupId")
        val groupId: Long? = null,

        @JsonProperty("CardLayout")
        val cardLayout: Int? = null,

        @JsonProperty("IsTitleOnCardOn")
        val isTitleOnCardOn: Boolean? = null,

        @JsonProperty("IsDescriptionOnCardOn")
        val isDescriptionOnCardOn: Boolean? = null,

        @JsonProperty("IsParallaxOn")
        val isParallaxOn: Boolean? = null,

        @JsonProperty("MainImageUrl")
        val mainImageUrl: String? = null,

        @JsonProperty("BackgroundImageUrl")
        val backgroundImageUrl: String? = null,

        @JsonProperty("IsProviderLogoOn")
        val isProviderLogoOn: Boolean? = null,

        @JsonProperty("ProviderLogoStyle")
        val providerLogoStyle: Int? = null,

        @JsonProperty("ProviderImages")
        val providerImages: List<WidgetProviderImage>? = null,

        @JsonProperty("TabNameTranslation")
        val tabNameTranslation: String? = null,

        @JsonProperty("TitleTransalation")
        val titleTranslation: String? = null,

        @JsonProperty("DescriptionTranslation")
        val descriptionTranslation: String? = null,

        @JsonProperty("GamesCount")
        val gamesCount: Int? = null,

        @JsonProperty("ViewAllUrl")
        val viewAllUrl: String? = null,

        @JsonProperty("TabIcon")
        val tabIconUrl: String? = null,

        @JsonProperty("Games")
        val games: List<CUWidgetGameResponse>? = listOf(),

    )

    /**
     * An element of GroupItem.providerImages; type and colorType stay raw integers with no mapping
     * in this class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetProviderImage(
        @JsonProperty("Type")
        val type: Int? = null,

        @JsonProperty("ColorType")
        val colorType: Int? = null,

        @JsonProperty("Url")
        val url: String? = null
    )

}
