/*
 * Two independent on/off switches, one for referral bonuses and one for cashback.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain class rather than a data class, so two instances compare equal only when they are the
 * same object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusSettings(
    @field:JsonProperty("referralBonusEnabled")
    val referralBonusEnabled: Boolean = false,
    @field:JsonProperty("cashbackEnabled")
    val cashbackEnabled: Boolean = false,
)
