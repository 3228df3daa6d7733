/*
 * Describes one bonus campaign entry as decoded from JSON, with its status and type codes,
 * wagering and turnover amounts, free spin counts, banner links, time window and flags such as
 * cancelability and cashout. Entries of this type arrive through the entries list of
 * BonusCampaignResponse, and attachedBonusId and attachedCampaignId carry ids of an attached bonus
 * and campaign. Status, types and device settings stay as raw integer codes, and the start, end
 * and activation times stay as unparsed strings, so any meaning or date handling falls to the
 * caller.
 */
package com.telbelia.dynamicsapi.data.response.bonus.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys the server adds later are skipped rather than failing the read. Non-null properties default
 * to 0 or false, so a missing count, id or flag cannot be told apart from a real zero or false.
 * Nullable ones default to null, and NON_NULL drops them on output, while 0 and false are still
 * written. deviceTypes, a single Int, and deviceType, a list of Int, are separate JSON keys with
 * different shapes, so both may be set at once. The explicit names keep keys like isAbuse and
 * isCashoutAllowed spelled as in the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusCampaignItem(
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("cancelBonusWhenWithdrawal") val cancelBonusWhenWithdrawal: Boolean = false,
    @JsonProperty("maxWageringOdd") val maxWageringOdd: Double? = null,
    @JsonProperty("numberOfFreeSpins") val numberOfFreeSpins: Int? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("status") val status: Int = 0,
    @JsonProperty("bonusType") val bonusType: Int = 0,
    @JsonProperty("expressOddType") val expressOddType: Int? = null,
    @JsonProperty("maxExpressOddType") val maxExpressOddType: Int? = null,
    @JsonProperty("sportAllowedBetType") val sportAllowedBetType: Int? = null,
    @JsonProperty("productType") val productType: Int = 0,
    @JsonProperty("canBeActivated") val canBeActivated: Boolean = false,
    @JsonProperty("mobileBannerUrl") val mobileBannerUrl: String? = null,
    @JsonProperty("isAbuse") val isAbuse: Boolean = false,
    @JsonProperty("playedTurnoverAmount") val playedTurnoverAmount: Double? = null,
    @JsonProperty("bonusAmount") val bonusAmount: Double? = null,
    @JsonProperty("minWageringOdd") val minWageringOdd: Double? = null,
    @JsonProperty("remainTurnoverAmount") val remainTurnoverAmount: Double? = null,
    @JsonProperty("isOneTimeBet") val isOneTimeBet: Boolean = false,
    @JsonProperty("minNumberOfSelections") val minNumberOfSelections: Int? = null,
    @JsonProperty("winAmount") val winAmount: Int? = null,
    @JsonProperty("redeemedAmount") val redeemedAmount: Double? = null,
    @JsonProperty("remainFreeSpinCount") val remainFreeSpinCount: Int? = null,
    @JsonProperty("bonusStartTime") val bonusStartTime: String? = null,
    @JsonProperty("bonusEndTime") val bonusEndTime: String? = null,
    @JsonProperty("activationEndTime") val activationEndTime: String? = null,
    @JsonProperty("isPlayThroughRequired") val isPlayThroughRequired: Boolean = false,
    @JsonProperty("bonusCampaignId") val bonusCampaignId: Long = 0,
    @JsonProperty("activateAfterVerificationOnly") val activateAfterVerificationOnly: Boolean = false,
    @JsonProperty("isCashoutAllowed") val isCashoutAllowed: Boolean = false,
    @JsonProperty("remainBonusAmount") val remainBonusAmount: Double? = null,
    @JsonProperty("deviceTypes") val deviceTypes: Int? = null,
    @JsonProperty("wageringTurnoverAmount") val wageringTurnoverAmount: Double? = null,
    @JsonProperty("wageringTurnoverFactor") val wageringTurnoverFactor: Int? = null,
    @JsonProperty("maxRedeemAmount") val maxRedeemAmount: Double? = null,
    @JsonProperty("maxTransferAmount") val maxTransferAmount: Double? = null,
    @JsonProperty("periodInHours") val periodInHours: Int? = null,
    @JsonProperty("cancelableByPlayer") val cancelableByPlayer: Boolean = false,
    @JsonProperty("desktopBannerUrl") val desktopBannerUrl: String? = null,
    @JsonProperty("deviceType") val deviceType: List<Int>? = null,
    @JsonProperty("hasPause") val hasPause: Boolean = false,
    @JsonProperty("playthroughAmount") val playthroughAmount: Double? = null,
    @JsonProperty("playThroughCount") val playThroughCount: Int? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("bonusGamesCount") val bonusGamesCount: Int = 0,
    @JsonProperty("isForAllGames") val isForAllGames: Boolean = false,
    @JsonProperty("remainAmount") val remainAmount: Double? = null,
    @JsonProperty("minBetAmount") val minBetAmount: Double? = null,
    @JsonProperty("attachedBonusId") val attachedBonusId: Int? = null,
    @JsonProperty("attachedCampaignId") val attachedCampaignId: Int? = null,
    @JsonProperty("usedFreeSpinCount") val usedFreeSpinCount: Int? = null,
    @JsonProperty("currency") val currency: String? = null,
)
