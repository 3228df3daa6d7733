package app.security.twofactor

import androidx.compose.foundation.layout.m
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService

object SessionTextContent {
    @Composable
    fun drawSessionText() {
        // The text is read from translation prefs each time this runs, so it follows the stored
        // account translations.
        val sessionText = TranslationsPrefService.account.sessionText
        securityText(
            modifier = Modifier
                .m(bottom = AppColors.defaultPadding),
            text = sessionText
        )
    }
}
