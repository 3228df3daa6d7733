/*
 * Request body grouping optional deposit, bet, loss and time limits, each split into the same four
 * periods, with no password field. Deposit, bet and loss share FinancialLimit with Double values,
 * while time uses TimeLimit with Int values. Every level drops null fields, so setting only the
 * deposit one-day limit to 50.0 yields {"deposit":{"limit1Day":50.0}}.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SetPromptLimitsRequest(
    @JsonProperty("deposit")
    val deposit: FinancialLimit? = null,

    @JsonProperty("bet")
    val bet: FinancialLimit? = null,

    @JsonProperty("loss")
    val loss: FinancialLimit? = null,

    @JsonProperty("time")
    val time: TimeLimit? = null
) {
    /**
     * Shared by deposit, bet and loss, so a change here changes all three.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class FinancialLimit(
        @JsonProperty("limit1Day")
        val limit1Day: Double? = null,

        @JsonProperty("limit7Days")
        val limit7Days: Double? = null,

        @JsonProperty("limit30Days")
        val limit30Days: Double? = null,

        @JsonProperty("limitAnnual")
        val limitAnnual: Double? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class TimeLimit(
        @JsonProperty("limit1Day")
        val limit1Day: Int? = null,

        @JsonProperty("limit7Days")
        val limit7Days: Int? = null,

        @JsonProperty("limit30Days")
        val limit30Days: Int? = null,

        @JsonProperty("limitAnnual")
        val limitAnnual: Int? = null
    )
}
