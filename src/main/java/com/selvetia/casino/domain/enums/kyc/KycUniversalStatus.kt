/*
 * Defines a nine-state status with integer codes 1 to 9, plus its display text, color and flags.
 * findById resolves a code, falling back to Uploaded.
 */
package com.selvetia.casino.domain.enums.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.promo.getSecondaryColor
import app.promo.getTertiaryColor
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.MaterialTheme

enum class KycUniversalStatus(val status: Int) {
    Approved(status = 1),
    Rejected(status = 2),
    Uploaded(status = 3),

    Expired(status = 4),

    Inactive(status = 5),

    InReview(status = 6),

    InProcess1(status = 7),

    InProcess2(status = 8),

    InProcess3(status = 9),
    ;

    val text: String
        get() = when (this) {
            Uploaded -> TranslationsPrefService.account.uploaded
            Approved -> TranslationsPrefService.cashier.approved
            Rejected -> TranslationsPrefService.account.rejected
            Expired -> TranslationsPrefService.account.expired
            Inactive -> TranslationsPrefService.account.inactive
            InReview -> TranslationsPrefService.account.inReview
            // The three InProcess entries share one label, so only their codes 7, 8 and 9 tell
            // them apart.
            InProcess1,
            InProcess2,
            InProcess3,
                -> TranslationsPrefService.cashier.inProcess
        }

    val color: Color
        /**
         * Only Uploaded, Approved, Rejected and Expired get a specific color; Inactive, InReview
         * and the InProcess entries fall to onSurface.
         */
        @Composable get() = when (this) {
            Uploaded -> getSecondaryColor()
            Approved -> getTertiaryColor()
            Rejected,
            Expired,
                -> MaterialTheme.colorScheme.error

            else -> MaterialTheme.colorScheme.onSurface
        }

    /**
     * Only Uploaded counts as pending; InReview and the InProcess entries do not.
     */
    val isPending: Boolean
        get() = this == Uploaded

    val isNegative: Boolean
        get() = this == Rejected || this == Expired

    companion object {
        fun findById(status: Int): KycUniversalStatus {
            // Unknown codes, for example 0 or 10, return Uploaded.
            return KycUniversalStatus.entries.firstOrNull {
                it.status == status
            } ?: Uploaded
        }
    }
}
