/*
 * Holds feature flags and limit settings read from a JSON response with Jackson. Every field is a
 * constructor property with a default, and `hasGarriRio` is the only value derived from them.
 */
package com.selvetia.data.response.app

import com.selvetia.data.deserializer.EnumAlraDorStatusDeserializer
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.response.Document
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Null fields such as `document` or the `LimitSettings` entries are left out when serialized, and
 * unknown JSON keys are ignored rather than failing the read. Every Boolean defaults to false
 * except `enableComposeMessage`, which defaults to true. `alraDorStatus` is read through
 * `EnumAlraDorStatusDeserializer` and defaults to `AlraDorStatus.Disabled`.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Features(
    @field:JsonProperty("elroRo") val elroRo: Boolean = false,
    @field:JsonProperty("depositLimit") val depositLimit: Boolean = false,
    @field:JsonProperty("betLimit") val betLimit: Boolean = false,
    @field:JsonProperty("timeLimit") val timeLimit: Boolean = false,
    @field:JsonProperty("singleBetLimit") val singleBetLimit: Boolean = false,
    @field:JsonProperty("lossLimit") val lossLimit: Boolean = false,
    @field:JsonProperty("sessionLimit") val sessionLimit: Boolean = false,
    @field:JsonProperty("withdrawalLimit") val withdrawalLimit: Boolean = false,
    @field:JsonProperty("accessLimit") val accessLimit: Boolean = false,
    @field:JsonProperty("timeout") val timeout: Boolean = false,
    @field:JsonProperty("accountClosure") val accountClosure: Boolean = false,
    @field:JsonProperty("twoFAForAccountInfo") val twoFAForAccountInfo: Boolean = false,
    @field:JsonProperty("alraDorStatus") @JsonDeserialize(using = EnumAlraDorStatusDeserializer::class) val alraDorStatus: AlraDorStatus = AlraDorStatus.Disabled,
    @field:JsonProperty("alraDorCalculationType") val alraDorCalculationType: Int = 0,
    @field:JsonProperty("document") val document: Document? = null,
    @field:JsonProperty("twoFAForPasswordUpdate") val twoFAForPasswordUpdate: Boolean = false,
    @field:JsonProperty("twoFALogin") val twoFALogin: Boolean = false,
    @field:JsonProperty("enableComposeMessage") val enableComposeMessage: Boolean = true,
    @field:JsonProperty("totalNetBalance") val totalNetBalance: Boolean = false,
    @field:JsonProperty("depositLimitSettings") val depositLimitSettings: LimitSettings? = null,
    @field:JsonProperty("withdrawalLimitSettings") val withdrawalLimitSettings: LimitSettings? = null,
    @field:JsonProperty("betLimitSettings") val betLimitSettings: LimitSettings? = null,
    @field:JsonProperty("lossLimitSettings") val lossLimitSettings: LimitSettings? = null,
    @field:JsonProperty("timeLimitSettings") val timeLimitSettings: LimitSettings? = null,
    @field:JsonProperty("promptOnLogin") val promptOnLogin: PromptOnLogin? = null,
    @field:JsonProperty("showAlraDorLogOutButton") val showAlraDorLogOutButton: Boolean = false,
) {
    // Recomputed from the current flags on each read. Because it is declared in the body rather
    // than the constructor, it takes no part in `equals`, `hashCode`, `copy` or `toString`.
    val hasGarriRio: Boolean
        get() {
            // Only these four flags count: with defaults the result is false, and `betLimit =
            // true` alone gives true, while `lossLimit`, `sessionLimit` or `withdrawalLimit` being
            // true leaves it false.
            return betLimit || depositLimit || timeout || elroRo
        }
}
