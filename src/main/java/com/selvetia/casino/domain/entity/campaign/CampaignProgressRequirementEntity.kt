/*
 * Pairs a nullable list of campaign points with a nullable bonus UI type; @Parcelize generates its
 * parcel code.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcelable
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignProgressRequirementEntity(
    val points: List<CampaignPointEntity>?,
    val bonusType: BonusUIType?
): Parcelable
