package melnoria

import app.navigation3.ActionListener
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import app.promo.AppColors
import formatting.getActivity
import inputs.PasswordInput
import limits.LimitAttentionText
import spacers.ColumnSpacer
import theme.AppTheme
import theme.ThemedText

/**
 * Asks for the password to confirm self-exclusion. The typed text lives only in this composable
 * and is handed to onPasswordSubmit when the confirm button is pressed.
 */
@Composable
internal fun CDElroRoConfirmPassScreen(
    modifier: Modifier = Modifier,
    onPasswordSubmit: (password: String) -> Unit = {}
) {
    // remember keeps the text across recompositions but not across configuration changes such as
    // rotation, which clear the field.
    var passwordText by remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = AppColors.screenPaddingHorizontal,
                vertical = AppColors.screenPaddingVertical,
            ),
    ) {
        ThemedText(
            text = TranslationsPrefService.account.enterYourPassword,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppColors.titlePaddingHorizontal,
                    vertical = AppColors.sectionSpacing,
                ),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )
        PasswordInput(
            value = passwordText,
            modifier = Modifier
                .padding(vertical = AppColors.screenPaddingVertical)
                .fillMaxWidth(),
            title = TranslationsPrefService.login.password,
            onImeGoClicked = {},
            onValueChange = { passwordText = it },
        )
        // The activity is resolved from the composition context so the attention-text tap can be
        // forwarded. If the host activity is not an ActionListener, the tap does nothing.
        val activity = getActivity(LocalContext.current)
        LimitAttentionText(
            text = TranslationsPrefService.account.elroRoText2,
            modifier = Modifier
                .padding(vertical = AppColors.sectionSpacing)
                .fillMaxWidth(),
            attentionText = TranslationsPrefService.account.elroRoAttention,
            onAttentionTextClick =
                {
                    (activity as? ActionListener)?.onActionEvent(it)
                },
        )
        ColumnSpacer()
        AppConfigHolder.current().buttonFactory.PrimaryButton(
            text = TranslationsPrefService.general.confirmButton,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = passwordText.isNotBlank(),
            icon = null,
            onClick =
                {
                    onPasswordSubmit(passwordText)
                },
        )
    }
}
