package com.selvetia.data.store.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored rather than failing the parse, and null fields are left out when
 * writing. An absent key keeps its default: null for all but evneToUrl, which falls back to the
 * built-in socket address. An explicit JSON null still yields null. maintenanceWssUrl maps to the
 * JSON key maintenanceWss.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Urls(
    @field:JsonProperty("webApiUrl")
    val webApiUrl: String? = null,
    @field:JsonProperty("webApiUT")
    val webApiUT: String? = null,
    @field:JsonProperty("webSocketUrl")
    val webSocketUrl: String? = null,
    @field:JsonProperty("jackpotUrl")
    val jackpotUrl: String? = null,
    @field:JsonProperty("apkDownloadUrl")
    val apkDownloadUrl: String? = null,
    @field:JsonProperty("platformUrl")
    val platformUrl: String? = null,
    @field:JsonProperty("imageUrl")
    val imageUrl: String? = null,
    @field:JsonProperty("rulesUrl")
    val rulesUrl: String? = null,
    @field:JsonProperty("liveScore")
    val liveScore: String? = null,
    @field:JsonProperty("origin")
    val origin: String? = null,
    @field:JsonProperty("originSport")
    val originSport: String? = null,
    @field:JsonProperty("liveTvUrl")
    val liveTvUrl: String? = null,
    @field:JsonProperty("builderUrl")
    val builderUrl: String? = null,
    @field:JsonProperty("maintenanceWss")
    val maintenanceWssUrl: String? = null,
    @field:JsonProperty("campaignUrl")
    val campaignUrl: String? = null,
    @field:JsonProperty("megaBetSocketUrl")
    val megaBetSocketUrl: String? = null,
    @field:JsonProperty("relumUrl")
    val relumUrl: String? = null,
    @field:JsonProperty("evneToUrl")
    val evneToUrl: String? = "wss://websocket.example/websocketcreate",
    @field:JsonProperty("cuSocketUrl")
    val cuSocketUrl: String? = null,
    @field:JsonProperty("paymentUrl")
    val paymentUrl: String? = null,
    @field:JsonProperty("thermsAndConditionUrl")
    val thermsAndConditionUrl: String? = null,
    @field:JsonProperty("supportPageUrl")
    val supportPageUrl: String? = null,
)
