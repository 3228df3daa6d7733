/*
 * Holds the mobile navigation bar labels bound by Jackson. Each default names this class and the
 * key, so an untranslated entry shows which section it belongs to.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MobileNavBar {
    /**
     * The defaults are built when the object is created from the runtime simple name of the class,
     * e.g. "MobileNavBar[casino]". Renaming the class changes every placeholder.
     */
    @JsonProperty("casino")
    val casino: String = "${MobileNavBar::class.java.simpleName}[casino]"

    @JsonProperty("home")
    val home: String = "${MobileNavBar::class.java.simpleName}[home]"

    @JsonProperty("lobbyMain")
    val lobbyMain: String = "${MobileNavBar::class.java.simpleName}[lobbyMain]"

    @JsonProperty("menu")
    val menu: String = "${MobileNavBar::class.java.simpleName}[menu]"

    @JsonProperty("promotions")
    val promotions: String = "${MobileNavBar::class.java.simpleName}[promotions]"

    @JsonProperty("sports")
    val sports: String = "${MobileNavBar::class.java.simpleName}[sports]"

    /**
     * On read, both livecasino and the alias liveCasino bind here. On write, only livecasino is
     * used.
     */
    @JsonAlias("liveCasino")
    @JsonProperty("livecasino")
    val liveCasino: String = "${MobileNavBar::class.java.simpleName}[liveCasino]"

    @JsonProperty("virtualSports")
    val virtualSports: String = "${MobileNavBar::class.java.simpleName}[virtualSports]"
}
