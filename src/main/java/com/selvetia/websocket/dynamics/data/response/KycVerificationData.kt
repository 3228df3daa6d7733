/*
 * Jackson model holding a single Status value, which is read into a KycStatus.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.selvetia.casino.domain.enums.kyc.KycStatus

/**
 * A payload without Status leaves status null, and extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class KycVerificationData(
    @field:JsonProperty("Status")
    val status: KycStatus? = null
)
