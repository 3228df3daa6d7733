/*
 * Models a time limit reply with one TimeLimit for each period (day, 7 days, 30 days and annual)
 * plus a calendar-base flag. Each TimeLimit splits into Current, Pending and Operator entries.
 * These hold an integer playLimit and date strings rather than the monetary amounts used by the
 * financial limit classes. Only Current and Pending carry requestPlayerApproval, and Operator
 * leaves it out.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As in the financial reply, the JSON key limitAnnual maps to the property limit1Year.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDTimeLimitsResponse(
    @field:JsonProperty("limit1Day") val limit1Day: TimeLimit? = null,
    @field:JsonProperty("limit7Days") val limit7Days: TimeLimit? = null,
    @field:JsonProperty("limit30Days") val limit30Days: TimeLimit? = null,
    @field:JsonProperty("limitAnnual") val limit1Year: TimeLimit? = null,
    @field:JsonProperty("isCalendarBase") val isCalendarBase: Boolean? = null
) {

    /**
     * TimeLimit has no class-level Jackson annotations, unlike the other classes here, so its
     * handling of unknown keys and null output follows the mapper's own settings.
     */
    class TimeLimit(
        @field:JsonProperty("current") val current: Current? = null,
        @field:JsonProperty("pending") val pending: Pending? = null,
        @field:JsonProperty("operator") val operator: Operator? = null,
        @field:JsonProperty("pendingApplyDate") val pendingApplyDate: String? = null
    )

    /**
     * requestPlayerApproval defaults to false and is never null, so NON_NULL keeps it in output.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Current(
        @field:JsonProperty("playLimit") val playLimit: Int? = null,
        @field:JsonProperty("repetitionDate") val repetitionDate: String? = null,
        @field:JsonProperty("updatedDate") val updatedDate: String? = null,
        @field:JsonProperty("requestPlayerApproval") val requestPlayerApproval: Boolean = false
    )

    /**
     * Has the same fields as Current, while the apply date for the pending change sits on the
     * enclosing TimeLimit.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Pending(
        @field:JsonProperty("playLimit") val playLimit: Int? = null,
        @field:JsonProperty("repetitionDate") val repetitionDate: String? = null,
        @field:JsonProperty("updatedDate") val updatedDate: String? = null,
        @field:JsonProperty("requestPlayerApproval") val requestPlayerApproval: Boolean = false
    )

    /**
     * Has no approval flag, so each field here can be left out of output when it is null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Operator(
        @field:JsonProperty("playLimit") val playLimit: Int? = null,
        @field:JsonProperty("repetitionDate") val repetitionDate: String? = null,
        @field:JsonProperty("updatedDate") val updatedDate: String? = null
    )
}
