/*
 * Renders the two-factor setup step where the user sees an account name and a generated key,
 * copies them into an authenticator app, and then confirms with a code. TwoFactorGenerationScreen
 * reads a single uiState from the view model and routes every user action back to it. The Next
 * button opens the verification sheet, the sheet submits the entered code together with the
 * optional sessionKey, and a true value on the model's event flow triggers onVerified.
 * DownloadGoogleAppItem is a private tappable row that the screen wires to either launch the
 * authenticator app or look it up.
 */
package app.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.security.verification.TwoFactorVerificationSheet
import app.ui.loading.LoadingLayout
import app.util4.ObserveAsEvents
import app.util4.isAppEnabled
import app.util4.openStore
import app.util4.tryLaunchApp
import app.format.copyToClipboard
import resources.icons.IconDrawables
import app.resources.DrawableResources
import ui.button.ButtonWithIcon
import buttons.PrimaryButton
import spacer.ColumnSpacer
import dimens.contentSpacing as ContentPadding
import dimens.itemSpacing as IconSpacing
import dimens.screenPadding as ScreenPadding
import dimens.sectionSpacing as SectionPadding
import dimens.itemSpacing as SmallPadding
import dimens.spacingSmall as TextSpacing

/**
 * Apart from remembered values, all displayed state comes from model.uiState, so changing what is
 * shown means changing the view model's state rather than this function. sessionKey is only
 * forwarded to submitVerification and may stay null.
 */
@Composable
fun TwoFactorGenerationScreen(
    modifier: Modifier = Modifier,
    model: TwoFactorGenerationViewModel = hiltViewModel(),
    sessionKey: String? = null,
    onVerified: () -> Unit = {}
) {
    // Until the state flow emits, model.initialState supplies the values, so the first frame
    // already has showLoading, username and generatedKey to read.
    val uiState by model.uiState.collectAsState(model.initialState)
    val context = LocalContext.current
    // Evaluated once and remembered, so the launch-or-store choice in the row below uses the
    // result from when the screen entered composition.
    val isAuthenticatorInstalled = remember { context.isAppEnabled("com.google.android.apps.authenticator2") }

    // Events are one-shot booleans, and false is ignored, so only a successful verification calls
    // onVerified.
    ObserveAsEvents(model.eventFlow) { isVerified ->
        if (isVerified)
            onVerified()
    }
    // While uiState.showLoading is true, LoadingLayout wraps this scrolling content. The
    // verification sheet further down sits outside it.
    LoadingLayout(modifier = modifier.fillMaxSize(), isLoading = uiState.showLoading) {
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = ScreenPadding)) {
            Spacer(modifier = Modifier.height(34.dp))
            Text(
                text = TranslationsPrefService.account.securityText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface)
            )
            Spacer(modifier = Modifier.height(ContentPadding))
            // Both branches use the same package name. tryLaunchApp runs when the remembered check
            // found the app enabled, and openStore runs otherwise.
            DownloadGoogleAppItem(onClick = {
                if (isAuthenticatorInstalled)
                    context.tryLaunchApp("com.google.android.apps.authenticator2")
                else context.openStore("com.google.android.apps.authenticator2")
            })
            Text(
                text = TranslationsPrefService.account.authenticatorPopupText3,
                modifier = Modifier.fillMaxWidth().padding(vertical = SectionPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Text(
                text = TranslationsPrefService.account.accountName,
                modifier = Modifier.padding(vertical = SmallPadding).fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Row(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.Top
            ) {
                // A null username shows as an empty row rather than failing.
                Text(
                    text = uiState.username ?: "",
                    modifier = Modifier.weight(1f).padding(horizontal = ContentPadding, vertical = SmallPadding),
                    style = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onBackground)
                )
                // Copies the same text that is displayed, with the translated field caption as the
                // third argument. A null username becomes an empty string.
                ButtonWithIcon(
                    IconDrawables.drawable(DrawableResources.ic_copy_settings),
                    Modifier,
                    onClick = {
                        copyToClipboard(context, uiState.username ?: "", TranslationsPrefService.account.accountName)
                    }
                )
            }
            Spacer(modifier = Modifier.height(SmallPadding))
            Text(
                text = TranslationsPrefService.account.key,
                modifier = Modifier.padding(vertical = SmallPadding).fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            // heightIn(min = 68.dp) keeps the box open even while the key is still null. For
            // example, a key "ABCDEFGHIJ" displays as "ABCD EFGH IJ". An empty or null key yields
            // an empty string, because chunked returns no groups.
            Row(
                modifier = Modifier.fillMaxSize().heightIn(min = 68.dp).background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.Top
            ) {
                // The key is shown in groups of four characters
                Text(
                    text = (uiState.generatedKey ?: "").chunked(4).joinToString(separator = " "),
                    modifier = Modifier.weight(1f).padding(horizontal = ContentPadding, vertical = SmallPadding),
                    style = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onBackground)
                )
                // The copy action takes the raw generatedKey without the display spaces, so the
                // clipboard holds the key exactly as the model produced it.
                ButtonWithIcon(
                    IconDrawables.drawable(DrawableResources.ic_copy_settings),
                    Modifier,
                    onClick = {
                        copyToClipboard(context, uiState.generatedKey ?: "", TranslationsPrefService.account.key)
                    }
                )
            }
            ColumnSpacer()
            Spacer(modifier = Modifier.height(ContentPadding))
            // The click only asks the model to show the sheet, and no code is checked here.
            // uiState.isEnabledButton is passed through alongside the label.
            PrimaryButton(
                Modifier.fillMaxWidth(),
                TranslationsPrefService.general.nextButton,
                uiState.isEnabledButton,
                onClick = { model.onVerificationSheetToggled(true) }
            )
        }
    }
    // Placed outside LoadingLayout so the sheet is driven only by showVerificationSheet, not by the
    // page's loading flag. The dismiss callback just hides it and leaves the entered code to the
    // model.
    TwoFactorVerificationSheet(
        TranslationsPrefService.general.turnOnButton,
        { model.onVerificationSheetToggled(false) },
        showSheet = uiState.showVerificationSheet,
        showError = uiState.isInvalidVerificationCode,
        onSendCode = { code -> model.submitVerification(code, sessionKey) }
    )
}

/**
 * Row that shows the authenticator icon and two translated lines of text. The caller decides what
 * a tap does.
 */
@Composable
private fun DownloadGoogleAppItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding in the chain, so taps anywhere in the row, padding included,
    // fire onClick. The ripple is bounded by the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(SmallPadding))
            .padding(horizontal = ContentPadding, vertical = SmallPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The light gray tint is fixed regardless of the theme, unlike the text colours, which
        // come from the colour scheme.
        Icon(
            painter = painterResource(DrawableResources.ic_google_auth_app),
            contentDescription = "Google Authenticator app",
            tint = Color.LightGray
        )
        Spacer(modifier = Modifier.width(IconSpacing))
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = TranslationsPrefService.account.securityOptionAuthenticator,
                modifier = Modifier,
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Spacer(modifier = Modifier.height(TextSpacing))
            Text(
                text = TranslationsPrefService.account.authenticatorPopupText6,
                modifier = Modifier,
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.outline)
            )
        }
    }
}
