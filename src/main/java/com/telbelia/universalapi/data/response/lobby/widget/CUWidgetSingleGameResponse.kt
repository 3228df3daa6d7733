/*
 * Models the JSON for a single-game lobby widget. The top level holds layout, thumbnail, headline,
 * icon and tab settings, and its Contents array becomes groupItem, a list of GroupItem entries.
 * Each entry carries card options, images, translated texts, provider images and a nested game
 * object. Each class ignores unknown keys on read and leaves null properties out on write.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * groupItem defaults to an empty list rather than null, so a missing Contents key yields no items
 * and the list can be iterated without a null check.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetSingleGameResponse (
    @field:JsonProperty("WidgetStyle")
    val widgetStyle: Int? = null,

    @field:JsonProperty("CardLayout")
    val cardLayout: Int? = null,

    @field:JsonProperty("ContentPosition")
    val contentPosition: Int? = null,

    @field:JsonProperty("ThumbnailType")
    val thumbnailType: Int? = null,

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
    val groupItem: List<GroupItem> = emptyList()
){
    /**
     * Unlike the outer class, these annotations target constructor parameters, so keys bind as
     * Jackson builds the object through the constructor. Every property is nullable, so each
     * setting is null when its key is absent. The Games key maps to a single game object, and the
     * title text is read from the key spelled TitleTransalation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GroupItem(
        @param:JsonProperty("LobbyId")
        val lobbyId: Long? = null,

        @param:JsonProperty("CardLayout")
        val cardLayout: Int? = null,

        @param:JsonProperty("DeviceType")
        val deviceType: Int? = null,

        @param:JsonProperty("IsTitleOnCardOn")
        val isTitleOnCardOn: Boolean? = null,

        @param:JsonProperty("IsDescriptionOnCardOn")
        val isDescriptionOnCardOn: Boolean? = null,

        @param:JsonProperty("IsParallaxOn")
        val isParallaxOn: Boolean? = null,

        @param:JsonProperty("MainImageUrl")
        val mainImageUrl: String? = null,

        @param:JsonProperty("BackgroundImageUrl")
        val backgroundImageUrl: String? = null,

        @param:JsonProperty("IsProviderLogoOn")
        val isProviderLogoOn: Boolean? = null,

        @param:JsonProperty("ProviderLogoStyle")
        val providerLogoStyle: Int? = null,

        @param:JsonProperty("ProviderImages")
        val providerImages: List<WidgetProviderImage>? = null,

        @param:JsonProperty("TabNameTranslation")
        val tabNameTranslation: String? = null,

        @param:JsonProperty("TitleTransalation")
        val titleTranslation: String? = null,

        @param:JsonProperty("DescriptionTranslation")
        val descriptionTranslation: String? = null,

        @param:JsonProperty("Games")
        val game: CUWidgetGameResponse? = null
    )

    /**
     * Has the same shape as the provider widget's image type but is a separate class, so the two
     * cannot stand in for each other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetProviderImage(
        @param:JsonProperty("Type")
        val type: Int? = null,
        @param:JsonProperty("ColorType")
        val colorType: Int? = null,
        @param:JsonProperty("Url")
        val url: String? = null
    )

}
