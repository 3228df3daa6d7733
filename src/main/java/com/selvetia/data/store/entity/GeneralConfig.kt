/*
 * Holds a configuration object read from and written to JSON by Jackson, with each Kotlin property
 * bound to a JSON key through its field-level JsonProperty annotation. When a key is absent from
 * the input, the property keeps the default written here. Only showNotificationHistory is a var
 * and can change after parsing; every other property is a val.
 */
package com.selvetia.data.store.entity

import com.selvetia.data.response.app.LiveChat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the whole read, and null properties are left
 * out when the object is written. Properties with non-null defaults are still written: false flags
 * and zero numbers always appear in the output. Several Kotlin names differ from their JSON keys,
 * for example "isF2FTransfer" maps to isFriendToFriend and "shareBet" to isShareBet. Renaming a
 * property leaves the wire format as it is, but editing an annotation string changes it.
 * isForceUpdate and isChequeRedact default to true, unlike the other flags. So the input
 * {"version":3} yields version 3, minVersion 0, isForceUpdate true and isFriendToFriend false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GeneralConfig (

    @field:JsonProperty("urls")
    val urls: Urls? = null,

    @field:JsonProperty("languages")
    val languagesItems: List<LanguagesItem>? = null,

    @field:JsonProperty("casinoBottomNavItems")
    val cdCasinoBottomNavItems: List<CDCasinoBottomNavItem>? = null,

    @field:JsonProperty("partnerName")
    val partnerName: String? = null,

    @field:JsonProperty("version")
    val version: Int = 0,

    @field:JsonProperty("minVersion")
    val minVersion: Int = 0,

    @field:JsonProperty("isForceUpdate")
    val isForceUpdate: Boolean = true,

    @field:JsonProperty("defaultCountry")
    val defaultCountry: Int = 0,

    @field:JsonProperty("minAge")
    val minAge: Int = 0,

    @field:JsonProperty("supportCallNumber")
    val supportCallNumber: String? = null,

    @field:JsonProperty("secondarySupportCallNumber")
    val secondarySupportCallNumber: String? = null,

    @field:JsonProperty("isChequeRedact")
    val isChequeRedact: Boolean = true,

    @field:JsonProperty("isF2FTransfer")
    val isFriendToFriend: Boolean = false,

    @field:JsonProperty("isKickAndWin")
    val isKickAndWin: Boolean = false,

    @field:JsonProperty("isGroupStagePromo")
    val isGroupStagePromo: Boolean = false,

    @field:JsonProperty("isAcceptHigherOddsChanges")
    val isAcceptHigherOddsChanges: Boolean = false,

    @field:JsonProperty("licenceNumber")
    val licenceNumber: String? = null,

    @field:JsonProperty("groupId")
    val groupId: String? = null,

    @field:JsonProperty("betGeneratorEventCount")
    val betGeneratorEventCount: Int = 0,

    @field:JsonProperty("liveChat")
    val liveChat: LiveChat? = null,

    @field:JsonProperty("shareBet")
    val isShareBet: Boolean = false,

    @field:JsonProperty("shareJalveDor")
    val isShareJalveDor: Boolean = false,

    @field:JsonProperty("sportnRoll")
    val isSportNRoll: Boolean = false,

    @field:JsonProperty("isAllowAttachDocuments")
    val isAllowAttachDocuments: Boolean = false,

    @field:JsonProperty("isIdentification")
    val isIdentification: Boolean = false,

    @field:JsonProperty("showGoToCasinoBtn")
    val isShowGoToCasinoBtn: Boolean = false,

    @field:JsonProperty("hasMultiToSingleJalvedor")
    private val hasMultiToSingleJalvedor: Boolean = false,

    @field:JsonProperty("isLeagueAndEventCountdown")
    val isLeagueAndEventCountdown: Boolean = false,

    @field:JsonProperty("showNotificationHistory")
    var showNotificationHistory: Boolean = false,

    @field:JsonProperty("showJackPot")
    val isShowJackPot: Boolean = false,

    @field:JsonProperty("hasCallBack")
    val hasCallBack: Boolean = false,

    @field:JsonProperty("isMultiSignIn")
    val isMultiSignIn: Boolean= false,

    @field:JsonProperty("hasMyMission")
    val hasMyMission: Boolean= false,

    @field:JsonProperty("restrictedCountries")
    val restrictedCountries: List<String>? = null,

    @field:JsonProperty("allowedCountries")
    val allowedCountries: List<String>? = null,

)
