/*
 * Turns a nullable integer code and its progress requirements into a CampaignType, maps each
 * CampaignType to the NavigateAction a tap should trigger, and offers division helpers that return
 * 0 instead of dividing by zero.
 */
package com.selvetia.casino.feature.campaign

import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.ProfileMenuRoute
import com.telbelia.dynamicsapi.data.response.campaign.CampaignProgressRequirementResponse

fun Int?.toCampaignType(points: CampaignProgressRequirementResponse?): CampaignType {
    // A null receiver or any code other than 1 to 4 falls through to Deposit.
    return when (this) {
        2 -> CampaignType.AllGames
        4 -> {
            // Code 4 becomes BetCumulative only when the points list is non-empty; a null response
            // or null points counts as empty and gives Bet.
            if (points?.points.orEmpty().isNotEmpty()) CampaignType.BetCumulative
            else CampaignType.Bet
        }
        1 -> CampaignType.Deposit
        3 -> CampaignType.Verify
        else -> CampaignType.Deposit
    }
}

fun CampaignType.toNavigateAction() : NavigateAction = when(this) {
    CampaignType.AllGames -> NavigateAction.Nothing
    CampaignType.Bet -> NavigateAction.Nothing
    CampaignType.Deposit -> NavigateAction.OpenDeposit()
    CampaignType.Verify -> NavigateAction.OpenProfilePage(ProfileMenuRoute.PersonalData.route)
    CampaignType.BetCumulative -> NavigateAction.Nothing
}

/**
 * A denominator of zero or below gives 0, and the result is clamped to 0..1, so 3.0.safeRatio(2.0)
 * returns 1f.
 */
fun Double.safeRatio(denominator: Double): Float =
    if (denominator <= 0.0) 0f else (this / denominator).coerceIn(0.0, 1.0).toFloat()

/**
 * Only zero is guarded and there is no clamping, so 3.safeRatio(2) returns 1.5f.
 */
fun Int.safeRatio(denominator: Int): Float =
    if (denominator == 0) 0f else (this.toFloat() / denominator.toFloat())
