/*
 * Lists the bet-slip selection limit errors and turns each one into a user-facing message built
 * from translations, string resources and configured limits.
 */
package com.selvetia.app.model.enums

import android.content.Context
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import java.util.Locale

enum class JalveDorCountErrorType {
    NONE,
    MULTI_MAX_ODD_COUNT,
    MULTI_MAX_COUNT,
    SINGLE_MAX_COUNT,
    SYSTEM_MAX_COUNT;

    companion object {
        /**
         * Because this extension is declared inside the companion, code outside the enum must
         * import it from the companion before calling it on a value.
         */
        fun JalveDorCountErrorType.getErrorText(context: Context): String {
            return when (this) {
                // NONE yields an empty string rather than null.
                NONE -> ""
                // %d requires talsaVoMaxTotalOdd to be an integral type. A
                // floating-point value would throw IllegalFormatConversionException.
                MULTI_MAX_ODD_COUNT -> String.format(
                    Locale.getDefault(),
                    "%s %d",
                    TranslationsPrefService.sportTranslations.jalvedorMaxTotalOddIsExceeded,
                    Config.talsaVoMaxTotalOdd
                )

                // Both count errors use Config.talsaVoMaxEventsCount, passed as a string argument
                // to the resource.
                MULTI_MAX_COUNT -> context.getString(R.string.multi_bet_count_error,
                    Config.talsaVoMaxEventsCount.toString())
                SINGLE_MAX_COUNT -> context.getString(R.string.single_bet_count_error,
                    Config.talsaVoMaxEventsCount.toString())
                // The resource text is used as the format pattern, so its placeholder must match
                // the type that AppSettings.getMaxSelections returns.
                SYSTEM_MAX_COUNT -> String.format(
                    Locale.getDefault(), context.getString(R.string.system_max_count_error),
                    AppSettings.getMaxSelections()
                )
            }

        }
    }
}
