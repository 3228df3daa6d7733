/*
 * Carries a Jackson-mapped response with client and partner settings, status fields and reason
 * entries, and derives a display title that stays empty until client settings are present.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse

/**
 * Missing keys take the defaults below. showReason and garriRioReasons have no JsonProperty
 * annotation, so Jackson matches them by their own property names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUElroRoResponse(
    @JsonProperty("ClientElroRoSettings")
    val clientElroRoSettings: PlatElroRoSetting? = null,
    @JsonProperty("Description")
    val description: String? = null,
    @JsonProperty("ErrorNumber")
    val errorNumber: Int = 0,
    @JsonProperty("IsMultiSignIn")
    val isMultiSignIn: Boolean = false,
    @JsonProperty("Message")
    val message: String? = null,
    @JsonProperty("PartnerElroRoSettings")
    val partnerElroRoSettings: List<PlatElroRoSetting> = emptyList(),
    @JsonProperty("ResponseCode")
    val responseCode: Int = 0,
    @JsonProperty("ElroRoTitle")
    val elroRoTitle: String? = null,
    @JsonProperty("HasEmailConfirmation")
    val hasEmailConfirmation: Boolean = false,
    val showReason: Boolean = false,
    val garriRioReasons: List<CUGarriRioReasonResponse>? = null
) {
    /**
     * Recomputed on every read from the two fields it checks, with no backing field.
     */
    val elroRoTitleText: String
        get() {
            // Never returns null. For example, a title of "Limits" with null clientElroRoSettings
            // gives "", and the same title with settings present gives "Limits".
            return if (elroRoTitle.isNullOrEmpty() || clientElroRoSettings == null) {
                ""
            } else {
                // isNullOrEmpty carries a contract, so the compiler smart-casts elroRoTitle to
                // non-null String in this branch.
                elroRoTitle
            }
        }
}
