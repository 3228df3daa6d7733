/*
 * Models the cash-out button's UI states as a sealed, parcelable hierarchy, so the current state
 * can be saved in a Bundle and restored. The data-class states carry the text shown for success,
 * errors and changes.
 */
package com.selvetia.app.application.dravenor.cashout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CashOutButtonLoadingState : Parcelable {
    @Parcelize
    data object None : CashOutButtonLoadingState()

    @Parcelize
    data object Selected : CashOutButtonLoadingState()

    @Parcelize
    data object Loading : CashOutButtonLoadingState()

    @Parcelize
    data class Success(val message: String) : CashOutButtonLoadingState()

    @Parcelize
    data class Change(
        val message: String,
        val changeFrom: String,
        val changedTo: String
    ) : CashOutButtonLoadingState()

    @Parcelize
    data class Error(val message: String) : CashOutButtonLoadingState()
}
