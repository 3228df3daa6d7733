/*
 * Lets the user pick how an account-closure confirmation code is delivered, by email or SMS, and
 * reports that choice when the primary button is pressed. The choice is held in local remembered
 * state that starts at Email. TypeChooser updates it through onTypeChange, but the caller only
 * learns the value through onTypeSelected when the button is clicked, not on every change.
 */
package accountclosure

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import app.promo.AppColors
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.capitalize
import themeconfig.ThemeConfig
import spacer.ColumnSpacer
import ui.verification.registration.TypeChooser

@Composable
fun AccountClosureChooseTypeScreen(
    modifier: Modifier = Modifier,
    hint: String? = null,
    secondaryHint: String? = null,
    onTypeSelected: (VerificationType) -> Unit = {},
) {
    // Kept across recompositions but reset if the screen leaves composition. Because it starts at
    // Email, the button is enabled on first display.
    var selectedType by remember { mutableStateOf(VerificationType.Email) }
    BaseScreen(
        modifier = modifier.padding(AppColors.contentPadding).fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // hint and secondaryHint are forwarded as the email and SMS hints in that order, so
            // callers must pass them in matching positions. The subtitle is read from
            // translations.
            TypeChooser(
                subTitle = TranslationsPrefService.account.confirmationText,
                selectedType = selectedType,
                modifier = Modifier.fillMaxWidth(),
                emailHint = hint,
                smsHint = secondaryHint,
                onTypeChange = { selectedType = it },
            )

            ColumnSpacer()

            // Disabled only when the selection is VerificationType.None, so any other type,
            // including the initial Email, can be submitted. The click passes the value held at
            // the moment of the tap.
            ThemeConfig.current().buttons().PrimaryButton(
                text = TranslationsPrefService.account.confirmationCodeButton.capitalize(),
                modifier = Modifier.fillMaxWidth(),
                enabled = selectedType != VerificationType.None,
                icon = null,
                onClick = { onTypeSelected(selectedType) },
            )
        }
    }
}
