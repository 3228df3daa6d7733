/*
 * Models the JSON body of a jackpot widget response as a tree of Jackson-bound classes. The root
 * holds currency and layout values, widget display settings, and lists of jackpot, group and
 * redirection entries. Jackson builds each object through its constructor and matches JSON keys by
 * the @JsonProperty names, not the Kotlin names; these differ for the game lists, which are read
 * from the "showGames" key. Several nested types are shared: ColorSettings sits under both
 * WidgetProperties and WidgetStyleSettings, while Template and Game sit under both JackpotItem and
 * GroupItem. Every property is a val, so no reference can be reassigned after construction.
 */
package com.telbelia.dynamicsapi.data.response.projectx.jackpot

import app.lazy.RuntimeAnnotation
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every class here carries the same two annotations. ignoreUnknown lets extra JSON keys pass
 * without an exception. NON_NULL drops only null properties when writing JSON, so a non-null
 * default is still written out even if it was absent in the input, such as a groupType of 0 or a
 * false flag. These are plain classes, not data classes, so equals compares identity and toString
 * shows no field values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RelumJackpotResponse(
    @JsonProperty("currency")
    val currency: String? = null,
    @JsonProperty("currencySymbol")
    val currencySymbol: String? = null,
    @JsonProperty("layoutType")
    val layoutType : Int? = null,
    @JsonProperty("widgetProperties")
    val widgetProperties: WidgetProperties? = null,
    @JsonProperty("jackpots")
    val jackpots: List<JackpotItem>? = null,
    @JsonProperty("groupData")
    val groupData: List<GroupItem>? = null,
    @JsonProperty("redirectionUrls")
    val redirectionUrls: List<RedirectionItem>? = null,
    @JsonProperty("groupType")
    val groupType: Int = 0,

    ) {
    // ----------- JACKPOT DATA -----------

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class JackpotItem(
        @JsonProperty("id")
        val id: Long? = null,
        @JsonProperty("providerId")
        val providerId: Long? = null,
        @JsonProperty("status")
        val status: Int? = null,
        @JsonProperty("jackpotIdentity")
        val jackpotIdentity: String? = null,
        @JsonProperty("order")
        val order: Int? = null,
        @JsonProperty("template")
        val template: Template? = null,
        @JsonProperty("jackpotLevels")
        val jackpotLevels: List<JackpotLevel>? = null,
        @JsonProperty("translation")
        val translation: Translation? = null,
        @JsonProperty("showGames")
        val games: List<Game>? = null,
    )

    /**
     * Template is shared by JackpotItem and GroupItem. Its id is an Int, while the jackpot and
     * game ids elsewhere are Long, so comparing them needs a conversion.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Template(
        @JsonProperty("id")
        val id: Int? = null,
        @JsonProperty("name")
        val name: String? = null,
        @JsonProperty("image")
        val image: String? = null,
    )

    /**
     * Amounts and counts here are non-null with zero defaults, so a level whose JSON lacks
     * potAmount reads as a pot of 0.0 and can't be told apart from a real zero pot. The nullable
     * fields stay null when absent. The id is a String, unlike the Long of JackpotItem.id, and
     * largestWinner and lastWinner share the Winner shape.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class JackpotLevel(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("iconImage")
        val iconImage: String? = null,
        @JsonProperty("languageId")
        val languageId: String? = null,
        @JsonProperty("translation")
        val translation: LevelTranslation? = null,
        @JsonProperty("potAmount")
        val potAmount: Double = 0.0,
        @JsonProperty("largestWinner")
        val largestWinner: Winner? = null,
        @JsonProperty("lastWinner")
        val lastWinner: Winner? = null,
        @JsonProperty("minBetAmount")
        val minBetAmount: Double = 0.0,
        @JsonProperty("totalWonAmount")
        val totalWonAmount: Double = 0.0,
        @JsonProperty("totalWonCount")
        val totalWonCount: Int = 0,
        @JsonProperty("maxWinCount")
        val maxWinCount: Int = 0,
        @JsonProperty("winPeriodDays")
        val winPeriodDays: Int = 0,
    )

    /**
     * LevelTranslation holds only levelName; any other key under a level's translation object is
     * skipped by ignoreUnknown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class LevelTranslation(
        @JsonProperty("levelName")
        val levelName: String? = null,
    )

    /**
     * winDate is kept as the raw JSON string with no date parsing, so any format check or
     * conversion falls to the caller. winAmount reads as 0.0 when absent, and gameId is a nullable
     * Long.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Winner(
        @JsonProperty("playerId")
        val playerId: String? = null,
        @JsonProperty("winDate")
        val winDate: String? = null,
        @JsonProperty("winAmount")
        val winAmount: Double = 0.0,
        @JsonProperty("gameId")
        val gameId: Long? = null,
        @JsonProperty("gameName")
        val gameName: String? = null,
        @JsonProperty("gameImage")
        val gameImage: String? = null,
    )

    /**
     * Every field is a nullable String, including the ones named after amounts, so a value like
     * lastWinAmount arrives as text exactly as sent. The numeric amounts live as Double in
     * JackpotLevel and Winner.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Translation(
        @JsonProperty("jackpotName")
        val jackpotName: String? = null,
        @JsonProperty("largestWinner")
        val largestWinner: String? = null,
        @JsonProperty("lastWinner")
        val lastWinner: String? = null,
        @JsonProperty("lastWinAmount")
        val lastWinAmount: String? = null,
        @JsonProperty("largestWinAmount")
        val largestWinAmount: String? = null,
        @JsonProperty("minimalBetAmount")
        val minimalBetAmount: String? = null,
        @JsonProperty("totalWon")
        val totalWon: String? = null,
        @JsonProperty("numberOfWinners")
        val numberOfWinners: String? = null,
        @JsonProperty("jackpotRules")
        val jackpotRules: String? = null,
        @JsonProperty("notice")
        val notice: String? = null,
    )

    // ----------- WIDGET STYLE SETTINGS -----------

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetProperties(
        @JsonProperty("showSum")
        val showSum: Boolean = false,
        @JsonProperty("showGames")
        val showGames: Boolean = false,
        @JsonProperty("showLevels")
        val showLevels: Boolean = false,
        @JsonProperty("showWinners")
        val showWinners: Boolean = false,
        @JsonProperty("showLevelNames")
        val showLevelNames: Boolean = false,
        @JsonProperty("showLevelIcons")
        val showLevelIcons: Boolean = false,
        @JsonProperty("showLevelStatistics")
        val showLevelStatistics: Boolean = false,
        @JsonProperty("showAmountGame")
        val showAmountGame: Boolean = false,
        @JsonProperty("theme")
        val theme: String? = null,
        @JsonProperty("gamesImageStyle")
        val gamesImageStyle: Int? = null,
        @RuntimeAnnotation
        @JsonProperty("gamesThumbnailType")
        val gamesThumbnailType: Int? = null,
        @JsonProperty("levelLayout")
        val levelLayout: Int? = null,
        @JsonProperty("showJackpotName")
        val showJackpotName: Boolean = false,
        @JsonProperty("showMinBet")
        val showMinBet: Boolean = false,
        @JsonProperty("showLogo")
        val showLogo: Boolean = false,

        @JsonProperty("colorSettingsType")
        val colorSettingsType: Int? = null,

        @JsonProperty("colorMode")
        val colorMode: Int? = null,

        @JsonProperty("borderRadiusType")
        val borderRadiusType: Int? = null,

        @JsonProperty("logoPositionType")
        val logoPositionType: Int? = null,

        @JsonProperty("defaultColorMode")
        val defaultColorMode: Int? = null,
        @JsonProperty("playerInfoType")
        val playerInfoType: Int? = null,
        @JsonProperty("showWidgetTitle")
        val showWidgetTitle: Boolean = false,

        @JsonProperty("showTitleIcon")
        val showTitleIcon: Boolean = false,

        @JsonProperty("showNavigationArrows")
        val showNavigationArrows: Boolean = false,

        @JsonProperty("titleIcon")
        val titleIcon: String? = null,
        @JsonProperty("colorSettings")
        val colorSettings: List<ColorSettings>? = null,
    )

    /**
     * colors is typed List<Any>, so Jackson fills it with whatever each JSON element maps to by
     * default: a String, a number, a LinkedHashMap for an object or an ArrayList for an array.
     * Callers must therefore check the runtime type of each element. colorsObject carries the
     * typed Color form, and a missing type reads as 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class ColorSettings(
        @JsonProperty("type")
        val type: Int = 0,
        @JsonProperty("colors")
        val colors: List<Any>? = null,
        @JsonProperty("colorsObject")
        val colorsObject: List<Color>? = null,
    )

    /**
     * Color pairs a property string with a ColorStyle; neither is checked, so an unrecognised
     * property name deserializes without error.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Color(
        @JsonProperty("property")
        val property: String? = null,
        @JsonProperty("style")
        val style: ColorStyle? = null,
    )

    /**
     * All four fields are optional and independent, so the JSON may give color, stops, both or
     * neither. Nothing here checks that directionDegree lies within any range.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class ColorStyle(
        @JsonProperty("type")
        val type: String? = null,
        @JsonProperty("directionDegree")
        val directionDegree: Int? = null,
        @JsonProperty("stops")
        val stops: List<ColorStop>? = null,
        @JsonProperty("color")
        val color: String? = null,
    )

    /**
     * position and color are both nullable and unvalidated; a stop such as {"position": 50} yields
     * a ColorStop with a null color.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class ColorStop(
        @JsonProperty("position")
        val position: Int? = null,
        @JsonProperty("color")
        val color: String? = null,
    )

    /**
     * In this file WidgetStyleSettings is reached only through GroupItem.styleSettings. It reuses
     * ColorSettings, so a change to ColorSettings affects both this class and
     * WidgetProperties.colorSettings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class WidgetStyleSettings(
        @JsonProperty("logoImage")
        val logoImage: String? = null,
        @JsonProperty("colorSettings")
        val colorSettings: List<ColorSettings>? = null,
    )

    /**
     * As in JackpotItem, games is read from the JSON key "showGames", which holds a list of Game
     * objects here, whereas the same key in WidgetProperties is a Boolean. Renaming the Kotlin
     * property keeps the mapping, but changing the annotation breaks it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GroupItem(
        @JsonProperty("jackpotIdentity")
        val jackpotIdentity: String? = null,
        @JsonProperty("providerId")
        val providerId: Long? = null,
        @JsonProperty("order")
        val order: Int? = null,
        @JsonProperty("showGames")
        val games: List<Game>? = null,
        @JsonProperty("styleSettings")
        val styleSettings: WidgetStyleSettings? = null,
        @JsonProperty("groupLevels")
        val groupLevels: List<JackpotGroupLevel>? = null,
        @JsonProperty("template")
        val template: Template? = null,
    )

    /**
     * viewOrder defaults to 0, so an entry missing it reads the same as one sent with 0.
     * jackpotLevelId is a String, the same type as JackpotLevel.id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class JackpotGroupLevel(
        @JsonProperty("jackpotLevelId")
        val jackpotLevelId: String? = null,
        @JsonProperty("icon")
        val icon: String? = null,
        @JsonProperty("viewOrder")
        val viewOrder: Int = 0,
    )

    /**
     * Every field is nullable, so an entry with no url still deserializes; url is a plain String
     * with no URI parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class RedirectionItem(
        @JsonProperty("setId")
        val setId: Int? = null,
        @JsonProperty("providerId")
        val providerId: Long? = null,
        @JsonProperty("feedId")
        val feedId: String? = null,
        @JsonProperty("url")
        val url: String? = null,
    )

    /**
     * Each property is annotated inline, and hasDemo is the only non-null one, reading as false
     * when absent. jackpotIds holds several Long values beside a single nullable jackpotIdentity
     * string, and both image URLs are kept as plain strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Game(
        @JsonProperty("jackpotIdentity") val jackpotIdentity: String? = null,
        @JsonProperty("jackpotIds") val jackpotIds: List<Long>? = null,
        @JsonProperty("providerId") val providerId: Long? = null,
        @JsonProperty("id") val id: Long? = null,
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("verticalImageUrl") val verticalImageUrl: String? = null,
        @JsonProperty("horizontalImageUrl") val horizontalImageUrl: String? = null,
        @JsonProperty("seoName") val seoName: String? = null,
        @JsonProperty("hasDemo") val hasDemo: Boolean = false
    )
}
