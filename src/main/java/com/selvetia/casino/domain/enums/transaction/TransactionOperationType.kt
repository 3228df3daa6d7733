/*
 * Pairs each balance-correction operation with its numeric server code and a string resource id;
 * findType turns a nullable code back into an entry.
 */
package com.selvetia.casino.domain.enums.transaction

import app.resources.StringIds

enum class TransactionOperationType(val type: Int) {
    GeneralCorrectionDecrease(1057),
    GeneralCorrectionIncrease(1010),
    CashbackCorrectionDecrease(1052),
    CashbackCorrectionIncrease(1001),
    CommissionCorrectionDecrease(1053),
    CommissionCorrectionIncrease(1003),
    PrizeCorrectionDecrease(1054),
    PrizeCorrectionIncrease(1005);

    /**
     * Gives a resource id rather than text, so the caller resolves it; the exhaustive when forces
     * a branch for every new entry.
     */
    val textResId: Int
        get() = when (this) {
            GeneralCorrectionDecrease -> StringIds.transaction_operation_type_general_correction_decrease
            GeneralCorrectionIncrease -> StringIds.transaction_operation_type_general_correction_increase
            CashbackCorrectionDecrease -> StringIds.transaction_operation_type_cashback_correction_decrease
            CashbackCorrectionIncrease -> StringIds.transaction_operation_type_cashback_correction_increase
            CommissionCorrectionDecrease -> StringIds.transaction_operation_type_commission_correction_decrease
            CommissionCorrectionIncrease -> StringIds.transaction_operation_type_commission_correction_increase
            PrizeCorrectionDecrease -> StringIds.transaction_operation_type_prize_correction_decrease
            PrizeCorrectionIncrease -> StringIds.transaction_operation_type_prize_correction_increase
        }

    companion object {
        fun findType(type: Int?): TransactionOperationType? {
            // Linear scan of entries; a null code or an unknown one such as 1000 yields null,
            // because the null check fails for every entry.
            return entries.firstOrNull { type != null && it.type == type }
        }
    }
}
