/*
 * Mirrors KycDocumentState ids as a local enum and adds display text, a theme color and grouping
 * flags for the UI. universal() folds these seven states into four KycUniversalStatus values, and
 * findById converts a raw id back, defaulting to Pending.
 */
package com.selvetia.casino.domain.enums.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.promo.getSecondaryColor
import app.promo.getTertiaryColor
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.enums.KycDocumentState
import androidx.compose.material3.MaterialTheme

enum class KycStatus(val id: Int) {
    Pending(KycDocumentState.Pending.id),
    InProcess(KycDocumentState.InProcess.id),
    Approved(KycDocumentState.Approved.id),
    Rejected(KycDocumentState.Rejected.id),
    Verified(KycDocumentState.Verified.id),
    Archived(KycDocumentState.Archived.id),
    Expired(KycDocumentState.Expired.id);

    val text: String
        get() = when (this) {
            Rejected -> TranslationsPrefService.account.rejected
            Pending -> TranslationsPrefService.cashier.pending
            InProcess -> TranslationsPrefService.cashier.inProcess
            Approved -> TranslationsPrefService.cashier.approved
            Verified -> TranslationsPrefService.offers.verified
            Archived -> TranslationsPrefService.account.archived
            Expired -> TranslationsPrefService.account.expired
        }

    val color: Color
        /**
         * Composable getter, so it can only be read inside a composition, where the theme colors
         * are available.
         */
        @Composable get() = when (this) {
            Pending,
            Archived,
            InProcess -> getSecondaryColor()

            Approved,
            Verified -> getTertiaryColor()

            Rejected,
            Expired,
            -> MaterialTheme.colorScheme.error
        }

    /**
     * Archived falls under none of the three flags below: it is neither pending, active nor
     * negative.
     */
    val isPending: Boolean
        get() = this == Pending || this == InProcess

    val isActive: Boolean
        get() = this == Approved || this == Verified

    val isNegative: Boolean
        get() = this == Rejected || this == Expired

    /**
     * Never returns Inactive, InReview or any InProcess value; for example InProcess maps to
     * Uploaded and Archived to Expired.
     */
    fun universal(): KycUniversalStatus = when (this) {
        Rejected -> KycUniversalStatus.Rejected
        Pending, InProcess -> KycUniversalStatus.Uploaded
        Approved, Verified -> KycUniversalStatus.Approved
        Archived, Expired -> KycUniversalStatus.Expired
    }

    companion object {
        @JvmStatic
        fun findById(id: Int): KycStatus {
            // Linear scan of entries; an unknown id yields Pending.
            return KycStatus.entries.find { it.id == id } ?: Pending
        }
    }
}
