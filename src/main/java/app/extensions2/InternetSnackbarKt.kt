/*
 * Shows an indefinite no-internet snackbar with a retry action, using translated texts with
 * English fallbacks when they are empty, and colours from the app theme.
 */
package app.extensions2

import android.view.View
import android.widget.TextView
import app.theme.ThemeWrapper
import com.google.android.material.R
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.snackbar.Snackbar

fun View.showNoInternetSnackbar(onRetry: ((View) -> Unit)?) {
    val errorText = TranslationsPrefService.sportTranslations.checkInternetConnection.ifEmpty { "No Internet Connection" }
    val retryText = TranslationsPrefService.sportTranslations.checkInternetRetryBtn.ifEmpty { "Retry" }
    Snackbar.make(
        /* view = */ this,
        /* text = */ errorText,
        /* duration = */ Snackbar.LENGTH_INDEFINITE
    ).setAction(retryText) { onRetry?.invoke(it) }.apply {
        setActionTextColor(ThemeWrapper.themeColors.primary)
        setBackgroundTint(ThemeWrapper.themeColors.onBackground)

        with(view) {
            setBackgroundColor(ThemeWrapper.themeColors.onBackground)

            // Uses the Material library's internal text view id; a failed lookup keeps the default
            // text colour.
            findViewById<TextView>(R.id.snackbar_text)?.setTextColor(ThemeWrapper.themeColors.background)
        }

    }.show()
}
