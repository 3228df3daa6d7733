/*
 * Models a provider-games widget: top-level layout codes, on/off switches and translated labels,
 * then a Contents list of GroupItem entries. Each entry carries card settings, provider images as
 * WidgetProviderImage, a count, a view-all link and its games as CUWidgetGameResponse. Every class
 * ignores unknown keys on read and omits nulls on write.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin names need not match the keys: Contents fills groupItem. The Boolean switches are
 * non-nullable with false defaults, so NON_NULL never drops them. The Int? codes and String?
 * labels are omitted when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetProviderGameResponse(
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
    val groupItem: List<GroupItem> = emptyList(),
) {
    /**
     * This JsonProperty has no use-site target, so Kotlin places it on the constructor parameter,
     * not the field as in the outer class. Keys match letter for letter: TitleTransalation fills
     * titleTranslation and TabIcon fills tabIconUrl, so the payload must carry those exact
     * spellings. The flags here are nullable, and games is nullable despite its empty default, so
     * readers must allow null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GroupItem(
        @JsonProperty("ProviderId")
        val providerId: Long? = null,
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
        val games: List<CUWidgetGameResponse>? = emptyList(),
    )

    /**
     * One provider image: an integer type code, an integer color code and a URL. All three are
     * nullable and are left out of output when null.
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
