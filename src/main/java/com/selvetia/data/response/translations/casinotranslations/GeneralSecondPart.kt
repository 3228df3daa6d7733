/*
 * Holds one group of translated casino text, with one String for each JSON key, and Jackson fills
 * it when a translations response is read. Each property is bound to its key by @JsonProperty, so
 * the Kotlin name can change without changing the wire format. Keys the class does not declare are
 * ignored instead of failing the read. Any key missing from the JSON leaves that property at its
 * empty-string default.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL matters only when writing: a null property is left out of the output, while empty
 * strings are still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class GeneralSecondPart {
    @JsonProperty("language")
    val language: String = ""

    @JsonProperty("live")
    val live: String = ""

    @JsonProperty("lobby")
    val lobby: String = ""

    @JsonProperty("minutes")
    val minutes: String = ""

    @JsonProperty("more")
    val more: String = ""

    @JsonProperty("statistics")
    val statistics: String = ""

    @JsonProperty("status")
    val status: String = ""

    @JsonProperty("tournaments")
    val tournaments: String = ""

    @JsonProperty("logout")
    val logout: String = ""

    @JsonProperty("me")
    val me: String = ""

    @JsonProperty("none")
    val none: String = ""

    @JsonProperty("min")
    val min: String = ""

    @JsonProperty("sec")
    val sec: String = ""

    @JsonProperty("seconds")
    val seconds: String = ""

    @JsonProperty("sicbo")
    val sicbo: String = ""

    @JsonProperty("sports")
    val sports: String = ""

    @JsonProperty("to")
    val to: String = ""

    @JsonProperty("tag")
    val tag: String = ""

    @JsonProperty("tournament")
    val tournament: String = ""

    @JsonProperty("range")
    val range: String = ""

    @JsonProperty("other")
    val other: String = ""

    /**
     * Input may name this key either "pep" or "pepOptions" through the alias, but output always
     * writes it as "pep".
     */
    @JsonProperty("pep")
    @JsonAlias("pepOptions")
    val pep: String = ""

    @JsonProperty("password")
    val password: String = ""

    @JsonProperty("penalty")
    val penalty: String = ""

    @JsonProperty("pending")
    val pending: String = ""

    @JsonProperty("mobileNumber")
    val mobileNumber: String = ""

    @JsonProperty("month")
    val month: String = ""

    @JsonProperty("verificationCode")
    val verificationCode: String = ""

    @JsonProperty("newPassword")
    val newPassword: String = ""

    @JsonProperty("okButton")
    val okButton: String = ""

    @JsonProperty("or")
    val or: String = ""

    @JsonProperty("search")
    val search: String = ""

    @JsonProperty("showButton")
    val showButton: String = ""

    @JsonProperty("withdrawals")
    val withdrawals: String = ""

    @JsonProperty("withdrawal")
    val withdrawal: String = ""

    @JsonProperty("type")
    val type: String = ""

    @JsonProperty("year")
    val year: String = ""

    /**
     * From here the fields follow the same pattern without blank lines, and each still defaults to
     * an empty string, so a reader cannot tell a missing key from a translation that is
     * deliberately empty.
     */
    @JsonProperty("transactions")
    val transactions: String = ""
    @JsonProperty("providers")
    val providers: String = ""
    @JsonProperty("rollover")
    val rollover: String = ""
    @JsonProperty("used")
    val used: String = ""
    @JsonProperty("unused")
    val unused: String = ""
    @JsonProperty("lastName")
    val lastName :String = ""
    @JsonProperty("middleName")
    val middleName :String = ""
    @JsonProperty("userName")
    val userName :String = ""
    @JsonProperty("promoCode")
    val promoCode :String = ""
    @JsonProperty("promotions")
    val promotions :String = ""
    @JsonProperty("selvaBex")
    val selvaBex :String = ""
    @JsonProperty("zipCode")
    val zipCode :String = ""

}
