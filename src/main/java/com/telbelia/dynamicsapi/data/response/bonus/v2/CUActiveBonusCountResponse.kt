/*
 * Describes a JSON reply with three bonus counters and one activity flag. Unlike the other
 * responses in this package, its keys are capitalized, as in Count and NewBonusesCount.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property here is a non-null primitive, so NON_NULL inclusion never drops one when
 * serializing. Each count defaults to 0 and the flag defaults to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUActiveBonusCountResponse(

    /**
     * Available bonus count
     */
    @field:JsonProperty("Count")
    val count: Int = 0,

    /**
     * New bonus(es) count
     */
    @field:JsonProperty("NewBonusesCount")
    val newBonusesCount: Int = 0,

    /**
     * Total active bonus(es) count
     */
    @field:JsonProperty("TotalActiveBonusesCount")
    val totalActiveBonusesCount: Int = 0,

    @field:JsonProperty("IsZenleRelActive")
    val isZenleRelActive: Boolean = false,
)
