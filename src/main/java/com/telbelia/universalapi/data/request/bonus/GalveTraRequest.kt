/*
 * Filter and paging request for bonus data: optional bonus type, date range, status and period,
 * plus Page and Top.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Page (1) and Top (100) are non-null and always written, while null filters are dropped; the JSON
 * names annotate constructor parameters rather than fields, unlike sibling classes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GalveTraRequest(
    @JsonProperty("BonusType")
    val bonusType:    Int? = null,
    @JsonProperty("FromDate")
    val fromDate:    String? = null,
    @JsonProperty("ToDate")
    val toDate:    String? = null,
    @JsonProperty("Page")
    val page: Int = 1,
    @JsonProperty("Status")
    val status:    Int? = null,
    @JsonProperty("PeriodId")
    val periodId:  Int? = null,
    @JsonProperty("Top")
    val top: Int = 100,
)
