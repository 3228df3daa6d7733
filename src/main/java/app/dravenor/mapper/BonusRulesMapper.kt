package app.dravenor.mapper

import app.mapper.Mapper
import com.selvetia.app.application.betslipnew.datamodels.BonusAllowType
import com.selvetia.app.application.betslipnew.datamodels.BonusAllowedBetType
import com.selvetia.app.application.betslipnew.datamodels.BonusEventType
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchEntity
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchResponse

/**
 * Copies fields as they are, except bonusAbuse, where null becomes false, and the three type ids,
 * which go through fromInt.
 */
class BonusRulesMapper :
    Mapper<UserBonusRulesByBatchResponse, UserBonusRulesByBatchEntity> {
    override fun map(from: UserBonusRulesByBatchResponse): UserBonusRulesByBatchEntity =
        UserBonusRulesByBatchEntity(
            wagering = from.wagering,
            allowedEvents = from.allowedEvents,
            allowedBetTypeID = BonusAllowedBetType.fromInt(from.allowedBetTypeID),
            minNumbOfSelections = from.minNumbOfSelections,
            bonusAbuse = from.bonusAbuse == true,
            bonusEventTypeID = BonusEventType.fromInt(from.bonusEventTypeID),
            isInclude = from.isInclude,
            isSpecialMarketsInclude = from.isSpecialMarketsInclude,
            bonusId = from.bonusId,
            bonusAllowType = BonusAllowType.fromInt(from.bonusAllowType),
            pellaDexBonusRule = from.pellaDexBonusRule,
        )
}
