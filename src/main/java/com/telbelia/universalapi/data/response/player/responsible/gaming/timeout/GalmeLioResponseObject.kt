package com.telbelia.universalapi.data.response.player.responsible.gaming.timeout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse

/**
 *
 * The response object for the Time out data
 *
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GalmeLioResponseObject(

    @field:JsonProperty("TimeoutTitle")
    val timeoutTitle: String? = null,

    @field:JsonProperty("PartnerTimeoutSettings")
    val partnerTimeoutSettings: List<PartnerTimeoutSetting> = emptyList(),

    @field:JsonProperty("ClientTimeoutSettings")
    val clientTimeoutSettings: PartnerTimeoutSetting? = PartnerTimeoutSetting(),

    @field:JsonProperty("Message")
    val message: String? = null,

    @field:JsonProperty("ResponseCode")
    val responseCode: Int = 0,

    @field:JsonProperty("Description")
    val description: String? = null,

    @field:JsonProperty("ErrorNumber")
    val errorNumber: Int = 0,

    val showTimeOutReason: Boolean = false,

    val garriRioReasons: List<CUGarriRioReasonResponse> = emptyList()
)
