/*
 * Maps a promotion JSON object with PascalCase keys onto camelCase Kotlin properties through
 * Jackson, with the body text, buttons, links and image held in the nested content object. Every
 * value stays as read, so the dates remain raw strings that are never parsed here. The client
 * targeting lists are nullable, so an absent list can be told apart from an empty one; categoryIds
 * and clientLoginState are non-null with declared defaults. Under NON_NULL, serialization drops
 * only null fields, so empty lists and a zero clientLoginState are still written out.
 */
package com.telbelia.universalapi.data.response.promotion

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @JsonIgnoreProperties(ignoreUnknown = true) ensures that the library ignores
 * any "unknown" fields in the JSON that are not defined in this class.
 * @JsonInclude(JsonInclude.Include.NON_NULL) ensures that if a field value is null,
 * then the field will not be included in the JSON serialization
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUPromotionResponse(
    @JsonProperty("NewsDetailsGeneralId")
    val id: Long? = null,

    @JsonProperty("Name")
    val name: String? = null,

    @JsonProperty("UniqueUrlName")
    val uniqueUrlName: String? = null,

    @JsonProperty("BadgeSettingId")
    val badgeSettingsId: Int? = null,

    @JsonProperty("BadgeTypeId")
    val badgeTypeId: Int? = null,

    @JsonProperty("LastUpdateTime")
    val updatedAt: String? = null,

    @JsonProperty("ShowDates")
    val showDates: Boolean? = null,

    @JsonProperty("ShowCategories")
    val showCategories: Boolean? = null,

    @JsonProperty("StartDate")
    val startAt: String? = null,

    @JsonProperty("EndDate")
    val endAt: String? = null,

    @JsonProperty("NewsDetailsContent")
    val content: PromotionContentResponse? = null,

    @JsonProperty("CategoryTypes")
    val categoryIds: List<Long> = emptyList(),

    @JsonProperty("ClientLoginState")
    val clientLoginState: Int = 0,

    @JsonProperty("ClientCategories")
    val clientCategories: List<Int>? = null,

    @JsonProperty("Languages")
    val clientLanguages: List<String>? = null,

    @JsonProperty("Currencies")
    val clientCurrencies: List<String>? = null,

    @JsonProperty("IsoCode")
    val clientCountryCodes: List<String>? = null,

    ) {
    /**
     * The nested content object repeats the outer class's Jackson settings because those
     * annotations apply only to the class they sit on. Every field is nullable, so a partial
     * content object still maps, and any field missing from the JSON stays null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class PromotionContentResponse(
        @JsonProperty("NewsDetailsContentId")
        val id: Int? = null,

        @JsonProperty("Content")
        val content: String? = null,

        @JsonProperty("SeeMoreButton")
        val seeMoreButton: String? = null,

        @JsonProperty("ActionButton")
        val actionButton: String? = null,

        @JsonProperty("RedirectionLink")
        val redirectionLink: String? = null,

        @JsonProperty("AltTags")
        val altTags: String? = null,

        @JsonProperty("Title")
        val title: String? = null,

        @JsonProperty("ShortDescription")
        val shortDescription: String? = null,

        @JsonProperty("ImageUrl")
        val imageUrl: String? = null,

        @JsonProperty("UrlType")
        val urlType: Int? = null,

        @JsonProperty("Url")
        val url: String? = null,

        @JsonProperty("ActionButtonType")
        val actionButtonType: Int? = null,
    )
}
