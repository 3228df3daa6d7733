/*
 * Asks the user to re-enter their password before an action goes ahead, showing a title, a
 * password field, an attention text with links and a confirm button. The typed password lives only
 * in local remembered state. It is handed to onPasswordSubmit when confirm is pressed. Links in
 * the attention text reach the hosting activity only if it implements ActionListener.
 */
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
import themeconfig.ThemeConfig
import app.promo.AppColors
import app.util4.activity
import app.forms.inputs.PasswordInput
import garririo.components.LimitAttentionText
import spacer.ColumnSpacer
import androidx.compose.material3.MaterialTheme as AppTheme
import androidx.compose.material3.Text as ThemedText
import dimens.sectionSpacing

@Composable
internal fun CDElroRoConfirmPassScreen(
    modifier: Modifier = Modifier,
    onPasswordSubmit: (password: String) -> Unit = {}
) {
    // The value survives recomposition but not leaving the composition. It starts empty, so the
    // confirm button starts disabled.
    var passwordText by remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = AppColors.horizontalPadding,
                vertical = AppColors.verticalPadding,
            ),
    ) {
        ThemedText(
            text = TranslationsPrefService.account.enterYourPassword,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppColors.horizontalPadding,
                    vertical = sectionSpacing,
                ),
            color = AppTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )
        // onImeAction does nothing, so the keyboard action never submits; only the button does.
        PasswordInput(
            text = passwordText,
            modifier = Modifier
                .padding(vertical = AppColors.verticalPadding)
                .fillMaxWidth(),
            label = TranslationsPrefService.login.password,
            onImeAction = {},
            onValueChange = { passwordText = it },
        )
        // LocalContext can only be read during composition, so the activity is captured here for
        // the click lambda below.
        val activity = LocalContext.current.activity
        // A link click turns the link into an action through the activity's resolveAction and
        // dispatches it with onActionEvent. If the activity is not an ActionListener, the click is
        // ignored.
        LimitAttentionText(
            text = TranslationsPrefService.account.elroRoText2,
            modifier = Modifier
                .padding(vertical = sectionSpacing)
                .fillMaxWidth(),
            attentionTitle = TranslationsPrefService.account.elroRoAttention,
            onLinkClick =
                { link ->
                    (activity as? ActionListener)?.let { it.onActionEvent(it.resolveAction(link, null, null), null, null) }
                },
        )
        ColumnSpacer()
        // Enabled only when the password has a non-whitespace character, so three spaces keep it
        // disabled. The text is submitted as typed, without trimming.
        ThemeConfig.buttons().PrimaryButton(
            text = TranslationsPrefService.general.confirmButton,
            modifier = Modifier.fillMaxWidth(),
            enabled = passwordText.isNotBlank(),
            icon = null,
            onClick =
                {
                    onPasswordSubmit(passwordText)
                },
        )
    }
}
