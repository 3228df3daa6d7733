/*
 * Holds a nullable financial limit item together with nullable integer limitation and period type
 * codes.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.response.user.FinancialLimitEntity

class DepositPredifinedLimitEntity(
    val limitItem: FinancialLimitEntity.LimitItem?,
    val limitationType: Int?,
    val periodType: Int?,
)
