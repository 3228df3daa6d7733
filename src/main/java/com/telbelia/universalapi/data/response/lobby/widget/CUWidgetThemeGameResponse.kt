/*
 * Describes the JSON shape of a theme-game lobby widget for Jackson. The outer class holds the
 * widget-wide display switches and texts. Its Contents array is read into GroupItem entries, and
 * each entry carries its own provider images and a list of CUWidgetGameResponse. Every class
 * ignores unknown keys when reading and leaves null properties out when writing, so partial
 * payloads still bind.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetThemeGameResponse(
    @field:JsonProperty("WidgetStyle") val widgetStyle: Int? = null,
    @field:JsonProperty("CardLayout") val cardLayout: Int? = null,
    @field:JsonProperty("ContentPosition") val contentPosition: Int? = null,
    @field:JsonProperty("ThumbnailType") val thumbnailType: Int? = null,
    @field:JsonProperty("RowCount") val rowCount: Int? = null,
    @field:JsonProperty("IsRankingOn") val isRankingOn: Boolean = false,
    @field:JsonProperty("IsViewAllOn") val isViewAllOn: Boolean = false,
    @field:JsonProperty("GameDisplayCount") val gameDisplayCount: Int? = null,
    @field:JsonProperty("IsGamesCountOn") val isGamesCountOn: Boolean = false,
    @field:JsonProperty("ViewAllTranslation") val viewAllTranslation: String? = null,
    @field:JsonProperty("IsWidgetHeadlineOn") val isWidgetHeadlineOn: Boolean = false,
    @field:JsonProperty("HeadlineTranslation") val headlineTranslation: String? = null,
    @field:JsonProperty("IsIconOn") val isIconOn: Boolean = false,
    @field:JsonProperty("IconImageUrl") val iconImageUrl: String? = null,
    @field:JsonProperty("TabSettings") val tabSettings: Int? = null,
    @field:JsonProperty("Contents") val groupItem: List<GroupItem> = emptyList()
) {
    /**
     * These annotations have no use-site target, so Kotlin places them on the constructor
     * parameters rather than on the fields. Keys are matched literally against the payload, so
     * TitleTransalation, TabIcon and Games must keep their exact spelling. Games defaults to an
     * empty list when the key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GroupItem(
        @JsonProperty("ThemeId") val themeId: Long? = null,
        @JsonProperty("CardLayout") val cardLayout: Int? = null,
        @JsonProperty("IsTitleOnCardOn") val isTitleOnCardOn: Boolean? = null,
        @JsonProperty("IsDescriptionOnCardOn") val isDescriptionOnCardOn: Boolean? = null,
        @JsonProperty("IsParallaxOn") val isParallaxOn: Boolean? = null,
        @JsonProperty("MainImageUrl") val mainImageUrl: String? = null,
        @JsonProperty("BackgroundImageUrl") val backgroundImageUrl: String? = null,
        @JsonProperty("IsProviderLogoOn") val isProviderLogoOn: Boolean? = null,
        @JsonProperty("ProviderLogoStyle") val providerLogoStyle: Int? = null,
        @JsonProperty("ProviderImages") val providerImages: List<WidgetProviderImage>? = null,
        @JsonProperty("TabNameTranslation") val tabNameTranslation: String? = null,
        @JsonProperty("TitleTransalation") val titleTranslation: String? = null,
        @JsonProperty("DescriptionTranslation") val descriptionTranslation: String? = null,
        @JsonProperty("GamesCount") val gamesCount: Int? = null,
        @JsonProperty("ViewAllUrl") val viewAllUrl: String? = null,
        @JsonProperty("TabIcon") val tabIconUrl: String? = null,
        @JsonProperty("Games") val games: List<CUWidgetGameResponse>? = emptyList()
    )

    /**
     * This is the provider image entry held in GroupItem.providerImages. All three values are
     * optional and are left out of output when null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetProviderImage(
        @JsonProperty("Type") val type: Int? = null,
        @JsonProperty("ColorType") val colorType: Int? = null,
        @JsonProperty("Url") val url: String? = null
    )

}
