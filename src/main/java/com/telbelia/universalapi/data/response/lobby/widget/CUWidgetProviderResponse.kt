/*
 * Models the JSON body for a lobby widget that lists game providers. The top level holds the
 * widget's display settings, and Contents nests one WidgetProviderContent per provider, each of
 * which may nest WidgetProviderImage entries. Every class ignores unknown keys when read and drops
 * null properties when written, so extra server fields do not fail parsing and unset options are
 * left out of the output. Keys absent from the input keep the constructor defaults.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Non-null flags and ids default to false and 0L, while style codes stay null when absent, so a
 * caller can tell an unset style from one that was sent. Contents is null, not empty, when the key
 * is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetProviderResponse(

    @field:JsonProperty("LobbyId")
    val lobbyId: Long = 0L,

    @field:JsonProperty("WidgetStyle")
    val widgetStyle: Int? = null,

    @field:JsonProperty("TabSettings")
    val tabSettings: Int? = null,

    @field:JsonProperty("IconType")
    val iconType: Int? = null,

    @field:JsonProperty("LogoStyle")
    val logoStyle: Int? = null,

    @field:JsonProperty("ShowGameCount")
    val showGameCount: Boolean = false,

    @field:JsonProperty("IsWidgetHeadlineOn")
    val isWidgetHeadlineOn: Boolean = false,

    @field:JsonProperty("IsIconOn")
    val isIconOn: Boolean = false,

    @field:JsonProperty("IconImageUrl")
    val iconImageUrl: String? = null,

    @field:JsonProperty("HeadlineTranslation")
    val headlineTranslation: String? = null,

    @field:JsonProperty("Contents")
    val contents: List<WidgetProviderContent>? = null
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetProviderContent (

        @field:JsonProperty("Id")
        val id: Long = 0L,

        @field:JsonProperty("GameProviderId")
        val gameProviderId: Long = 0L,

        @field:JsonProperty("Name")
        val name: String? = null,

        @field:JsonProperty("Image")
        val image: String? = null,

        @field:JsonProperty("GameCount")
        val gameCount: Int? = null,

        @field:JsonProperty("UniqueUrlName")
        val uniqueUrlName: String? = null,

        @field:JsonProperty("BadgeSettingId")
        val badgeSettingId: Int? = null,

        @field:JsonProperty("ProviderImages")
        val providerImages: List<WidgetProviderImage>? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetProviderImage (
        @field:JsonProperty("Type")
        val type: Int? = null,

        @field:JsonProperty("ColorType")
        val colorType: Int? = null,

        @field:JsonProperty("Url")
        val url: String? = null
    )
}
