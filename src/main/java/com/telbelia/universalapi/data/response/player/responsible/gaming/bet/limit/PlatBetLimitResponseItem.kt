/*
 * Models one entry of the "GarriRioSetting" list. It pairs a limit type with the partner's period
 * flags and two LimitSettings objects, one for the current client limit and one for the next.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field may be null, so callers must check clientLimitSettings and nextClientLimitSettings
 * before reading them. The limitType value stays an unmapped Int.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatBetLimitResponseItem(
    @JsonProperty("PartnerLimitSettings")
    val partnerLimitSettings: PartnerLimitSettings? = null,
    @JsonProperty("Message")
    val message: String? = null,
    @JsonProperty("AllowEdit")
    val allowEdit: Boolean? = null,
    @JsonProperty("ClientLimitSettings")
    val clientLimitSettings: LimitSettings? = null,
    @JsonProperty("NextClientLimitSettings")
    val nextClientLimitSettings: LimitSettings? = null,
    @JsonProperty("LimitType")
    val limitType: Int? = null,
)
