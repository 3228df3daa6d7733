/*
 * Lists three states with codes 1 to 3: Used, UnUsed and Rollover.
 */
package com.selvetia.casino.domain.enums.bonuses

enum class ZenleRelType(val type: Int) {
    Used(1),
    UnUsed(2),
    Rollover(3)
}
