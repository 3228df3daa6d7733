/*
 * Turns a campaign progress requirement into per-point entities with status, visibility and
 * progress, plus a combined bonus UI type. The two join flags are fixed at construction and decide
 * whether a point counts as joined. A null requirement still yields an entity, with an empty point
 * list and a bonus type resolved from null codes through each `safeValueOf`.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.campaign.CampaignPointEntity
import com.selvetia.casino.domain.entity.campaign.CampaignProgressRequirementEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusFreeGameTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSubTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.selvetia.casino.feature.campaign.safeRatio
import com.telbelia.dynamicsapi.data.response.campaign.CampaignProgressRequirementResponse
import app.campaign.CampaignStatus
import app.util4.doubleOrZero
import app.util4.intOrZero

class CampaignProgressRequirementMapper(
    private val hasPlayerJoined: Boolean?,
    private val hasJoin: Boolean?,
) : Mapper<CampaignProgressRequirementResponse?, CampaignProgressRequirementEntity> {

    override fun map(from: CampaignProgressRequirementResponse?): CampaignProgressRequirementEntity =
        toProgressRequirementEntity(from)

    fun toProgressRequirementEntity(from: CampaignProgressRequirementResponse?): CampaignProgressRequirementEntity {
        val points = from?.points.orEmpty().map { point ->
            val status = CampaignStatus.fromCode(point.status)
            // True when the player has joined, or when `hasJoin` is not true (null counts as not
            // true). For example, hasJoin = true with hasPlayerJoined = null gives false, while
            // hasJoin = null gives true. The value is the same for every point.
            val isJoined = hasPlayerJoined == true || hasJoin != true

            CampaignPointEntity(
                pointAmount = point.pointAmount,
                bonusAmount = point.bonusAmount,
                minEachActionAmount = point.minEachActionAmount,
                minActionCount = point.minActionCount,
                currentAmount = point.currentAmount,
                currentCount = point.currentCount,
                pointStatus = status,
                showProgress = status != CampaignStatus.PENDING && run {
                    // The progress bar shows only when the status is not PENDING, at least one
                    // requirement is missing and the point counts as joined. For example, with
                    // pointAmount = 100, minActionCount = null and a joined player, it shows; with
                    // both requirements set, it never does.
                    val missingAmountRequirement = point.pointAmount == null
                    val missingActionCountRequirement = point.minActionCount == null
                    val hasAnyZeroRequirement = missingAmountRequirement || missingActionCountRequirement
                    hasAnyZeroRequirement && isJoined
                },
                progress = when {
                    // Progress is computed only when exactly one requirement is set: count-only
                    // points use the unclamped `Int.safeRatio`, amount-only points the clamped
                    // `Double.safeRatio`. A null current value is read as 0. Points with both
                    // requirements, or with neither, get 0.
                    point.minActionCount != null && point.pointAmount == null -> {
                        // Example: currentCount null and minActionCount 5 gives safeRatio(0, 5).
                        point.currentCount.intOrZero().safeRatio(point.minActionCount.intOrZero())
                    }

                    point.minActionCount == null && point.pointAmount != null -> {
                        point.currentAmount.doubleOrZero().safeRatio(point.pointAmount.doubleOrZero())
                    }

                    else -> 0f
                },
                spinCount = point.spinCount,
                spinAmount = point.spinAmount
            )
        }

        // Each of the three codes is resolved on its own, and `findTypeByV2` then combines them
        // into one UI type.
        val bonusType = BonusTypeV2.safeValueOf(from?.bonusType)
        val bonusSubType = BonusSubTypeV2.safeValueOf(from?.bonusSubType)
        val freeGameType = BonusFreeGameTypeV2.safeValueOf(from?.freeGameType)

        return CampaignProgressRequirementEntity(
            points = points,
            bonusType = BonusUIType.findTypeByV2(
                type = bonusType,
                subType = bonusSubType,
                freeGameType = freeGameType
            )
        )
    }
}
