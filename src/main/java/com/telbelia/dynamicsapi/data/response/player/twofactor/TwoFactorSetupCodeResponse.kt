/*
 * Carries two-factor setup data in a response that extends BaseNewPlatResponse. It ignores unknown
 * JSON fields and omits null ones on output.
 */
package com.telbelia.dynamicsapi.data.response.player.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse

/**
 * Two property names differ from their JSON keys: manualEntryKey maps to generatedKey, and
 * qrCodeSetupImageUrl maps to qrCodeUrl.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TwoFactorSetupCodeResponse(
    @JsonProperty("account") val account: String? = null,
    @JsonProperty("manualEntryKey") val generatedKey: String? = null,
    @JsonProperty("qrCodeSetupImageUrl") val qrCodeUrl: String? = null
) : BaseNewPlatResponse()
