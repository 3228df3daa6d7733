/*
 * Draws the account session text, read from the shared translation preferences, as a SecurityText
 * with spacing only below it.
 */
package app.security.twofactor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultSpacing as defaultPadding

object SessionTextContent {
    @Composable
    fun drawSessionText() {
        val sessionText = TranslationsPrefService.account.sessionText
        // The spacing value is defaultSpacing, imported under the name defaultPadding.
        SecurityText(
            modifier = Modifier
                .padding(bottom = defaultPadding),
            text = sessionText
        )
    }
}
