/*
 * Defines composable item bodies for the passkey screen's lazy list as vals of one object, so each
 * lambda is created once and reused wherever it is passed. Text is read from the account
 * translations and spacing from AppColors each time an item composes.
 */
package passkey.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import app.promo.AppColors

// Lazy list item contents of the passkey screen.
object PasskeyScreenSingletons {

    /**
     * Description text uses bodyLarge with only horizontal screen padding, spanning the full
     * width.
     */
    val passkeySectionLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = TranslationsPrefService.account.passkeySectionDescription,
            modifier = Modifier
                .then(Modifier.padding(horizontal = AppColors.screenPadding()))
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Fixed 24dp gap; wrapping it in then adds nothing beyond the height modifier.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.then(Modifier.height(24.dp)))
    }

    /**
     * This label gets no top padding, only side padding and medium bottom padding, in the smaller
     * bodySmall style.
     */
    val activePasskeysLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = TranslationsPrefService.account.activePasskeys,
            modifier = Modifier
                .then(
                    Modifier.padding(
                        start = AppColors.screenPadding(),
                        end = AppColors.screenPadding(),
                        bottom = AppColors.spacingMedium()
                    )
                )
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
