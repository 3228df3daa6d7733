package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property hasPrizesHistoryReport Whether a prizes history report is available.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class PromotionSettingsResponse(
    @JsonProperty("hasPrizesHistoryReport")
    val hasPrizesHistoryReport: Boolean = false
)
