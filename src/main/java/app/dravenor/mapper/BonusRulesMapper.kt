/*
 * Converts a bonus rules response into its entity by copying most fields unchanged. Three numeric
 * IDs become enum values through each enum's fromInt, and the nullable abuse flag becomes a plain
 * Boolean.
 */
package app.dravenor.mapper

import app.mapper.Mapper
import com.selvetia.app.application.betslipnew.datamodels.BonusAllowType
import com.selvetia.app.application.betslipnew.datamodels.BonusAllowedBetType
import com.selvetia.app.application.betslipnew.datamodels.BonusEventType
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchEntity
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchResponse

class BonusRulesMapper :
    Mapper<UserBonusRulesByBatchResponse, UserBonusRulesByBatchEntity> {
    override fun map(from: UserBonusRulesByBatchResponse): UserBonusRulesByBatchEntity =
        UserBonusRulesByBatchEntity(
            wagering = from.wagering,
            allowedEvents = from.allowedEvents,
            bonusAllowedBetType = BonusAllowedBetType.fromInt(from.allowedBetTypeID),
            minNumbOfSelections = from.minNumbOfSelections,
            bonusAbuse = from.bonusAbuse == true,
            bonusEventType = BonusEventType.fromInt(from.bonusEventTypeID),
            isInclude = from.isInclude,
            isSpecialMarketsInclude = from.isSpecialMarketsInclude,
            bonusId = from.bonusId,
            allowType = BonusAllowType.fromInt(from.bonusAllowType),
            pellaDexBonusRule = from.pellaDexBonusRule,
        )
}
