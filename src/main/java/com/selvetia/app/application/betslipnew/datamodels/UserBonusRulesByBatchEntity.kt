/*
 * Immutable bet-slip holder for one bonus's betting rules, with the bet type, event type and allow
 * type held as enums and a non-null abuse flag.
 */
package com.selvetia.app.application.betslipnew.datamodels

/**
 * Every property has a default, so an empty instance has no wagering or event limits, bet type and
 * event type None, and allow type All.
 */
data class UserBonusRulesByBatchEntity(

    val wagering : WageringModelResponse? = null,

    val allowedEvents: AllowedEventsModelResponse? = null,

    val bonusAllowedBetType: BonusAllowedBetType = BonusAllowedBetType.None,

    val minNumbOfSelections : Int = 0,

    val bonusAbuse : Boolean = false,

    val bonusEventType : BonusEventType = BonusEventType.None,

    val isInclude: Boolean = false,

    val isSpecialMarketsInclude: Boolean? = false,

    val bonusId: Long = 0,

    val allowType: BonusAllowType = BonusAllowType.All,

    val pellaDexBonusRule: PellaDexBonusRuleResponse? = null
    )
