/*
 * Describes the two outcomes of a cashback request, pairing each server status code with drawable
 * resources, a translated message, a translated title and a theme color for the UI. Codes are
 * resolved through safeValueOf, which returns null for unknown codes instead of a default.
 */
package com.selvetia.casino.domain.enums.cashback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.promo.getPrimaryColor
import app.resources.DrawableResources
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.MaterialTheme

enum class CashbackRequestStatus(
    val status: Int,
    val iconRes: Int,
    val imageRes: Int,
    val message: String
) {
    Accepted(
        status = 1,
        iconRes = DrawableResources.ic_check,
        imageRes = DrawableResources.ic_success_image,
        message = TranslationsPrefService.offers.instantCashbackSuccessful
    ),
    Rejected(
        status = 2,
        iconRes = DrawableResources.ic_close,
        imageRes = DrawableResources.ic_error_image,
        message = TranslationsPrefService.offers.instantCashbackRejected
    );

    /**
     * Unlike message, which is read once when the enum is first initialized, the title is looked
     * up from the translations on every access.
     */
    val title: String
        get() = when (this) {
            Accepted -> TranslationsPrefService.general.accepted
            Rejected -> TranslationsPrefService.general.rejected
        }

    /**
     * Composable because the Rejected branch reads MaterialTheme.colorScheme, which is only
     * available during composition.
     */
    @Composable
    fun getColor(): Color {
        return when (this) {
            Accepted -> getPrimaryColor()
            Rejected -> MaterialTheme.colorScheme.error
        }
    }

    companion object {
        /**
         * Safely resolves a [CashbackRequestStatus] from a [Int] value.
         * Returns `null` if the given [state] is null or does not match any known enum entry.
         */
        fun safeValueOf(state: Int?): CashbackRequestStatus? {
            return entries.find { it.status == state }
        }
    }
}
