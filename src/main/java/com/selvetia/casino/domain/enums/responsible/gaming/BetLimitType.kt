/*
 * Plain enum naming three bet limit kinds, with no attached data.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

enum class BetLimitType {
    None,
    BetLimit,
    BetNetLossLimit
}
