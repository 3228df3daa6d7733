/*
 * Holds the casino lobby's translated labels as Strings bound to JSON keys, and unknown keys are
 * skipped on read. The first nine default to an empty string and the rest to bracketed text, so an
 * absent key in the second group reads as visible marker text instead of nothing.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Lobby {

    @JsonProperty("theme")
    val theme: String = ""

    @JsonProperty("stakeRange")
    val stakeRange: String = ""

    @JsonProperty("allproviders")
    val allproviders: String = ""

    @JsonProperty("lastPlayedGroup")
    val lastPlayedGroup: String = ""

    @JsonProperty("seeAll")
    val seeAll: String = ""

    @JsonProperty("maxLimit")
    val maxLimit: String = ""

    @JsonProperty("minLimit")
    val minLimit: String = ""

    @JsonProperty("top5Providers")
    val top5Providers: String = ""
    @JsonProperty("topRatedByRoundsGroup")
    val topRatedByRoundsGroup: String = ""

    /**
     * Bracketed defaults repeat the JSON key; for example, a response lacking "sorting" leaves
     * this as "[sorting]".
     */
    @JsonProperty("sorting")
    val sorting: String ="[sorting]"

    @JsonProperty("sortingbygroup")
    val sortingbygroup: String = "[sortingbygroup]"

    @JsonProperty("sortingNew")
    val sortingNew: String = "[sortingNew]"

    @JsonProperty("sortingMostPopular")
    val sortingMostPopular: String = "[sortingMostPopular]"

    @JsonProperty("sortingAtoZ")
    val sortingAtoZ: String = "[sortingAtoZ]"

    @JsonProperty("sortingZtoA")
    val sortingZtoA: String = "[sortingZtoA]"

    @JsonProperty("providersText")
    val providersText: String = "[providersText]"

    @JsonProperty("recommendedGames")
    val recommendedGames: String = "[recommendedGames]"

    @JsonProperty("searchPlaceholder")
    val searchPlaceholder: String = "[searchPlaceholder]"
    /**
     * Unlike the others, this fallback is "[Top Games]", not the key "topGames" in brackets, so
     * the text alone does not point back to its key.
     */
    @JsonProperty("topGames")
    val topGames: String = "[Top Games]"

}
