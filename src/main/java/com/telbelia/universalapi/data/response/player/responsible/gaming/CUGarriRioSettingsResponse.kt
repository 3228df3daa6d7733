/*
 * Holds a set of boolean switches read from PascalCase JSON keys, which Jackson matches
 * case-sensitively. Most limit kinds come as a pair, an "Is…" flag and an "IsShowOnWeb…" flag with
 * the same suffix, and two of them also have a "Has…Reason" flag.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key that is absent keeps its default of false, so a missing flag cannot be told apart from an
 * explicit false. All sixteen properties are non-null, so NON_NULL drops none of them on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUGarriRioSettingsResponse(
    @JsonProperty("IsElroRo")
    val isElroRo: Boolean = false,
    @JsonProperty("IsTimeOut")
    val isTimeOut: Boolean = false,
    @JsonProperty("IsMultiSignIn")
    val isMultiSignIn: Boolean = false,
    @JsonProperty("IsShowOnWebAlraDor")
    val isShowOnWebAlraDor: Boolean = false,
    @JsonProperty("IsBetLimit")
    val isBetLimit: Boolean = false,
    @JsonProperty("HasElroRoReason")
    val hasElroRoReason: Boolean = false,
    @JsonProperty("IsShowOnWebBetLimit")
    val isShowOnWebBetLimit: Boolean = false,
    @JsonProperty("IsShowOnWebNetLossLimit")
    val isShowOnWebNetLossLimit: Boolean = false,
    @JsonProperty("HasTimeoutReason")
    val hasTimeoutReason: Boolean = false,
    @JsonProperty("IsAlraDor")
    val isAlraDor: Boolean = false,
    @JsonProperty("IsShowOnWebDepositLimit")
    val isShowOnWebDepositLimit: Boolean = false,
    @JsonProperty("IsShowOnWebElroRo")
    val isShowOnWebElroRo: Boolean = false,
    @JsonProperty("IsShowOnWebTimeOut")
    val isShowOnWebTimeOut: Boolean = false,
    @JsonProperty("IsDepositLimit")
    val isDepositLimit: Boolean = false,
    @JsonProperty("IsGarriRio")
    val isGarriRio: Boolean = false,
    @JsonProperty("IsNetLossLimit")
    val isNetLossLimit: Boolean = false,
)
