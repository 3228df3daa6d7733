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
import app.security.verification.verificationSheet
import app.ui.loading.LoadingLayout
import app.util4.ObserveAsEvents
import app.util.BonusFilterSource
import resources.icons.IconDrawables
import app.resources.DrawableResources
import app.ui.button.IconButtonWithIcon
import casino.ui.buttons.PrimaryButton
import app.ui.layout.WeightSpacer
import app.ui.dimens.ContentPadding
import app.ui.dimens.IconSpacing
import app.ui.dimens.ScreenPadding
import app.ui.dimens.SectionPadding
import app.ui.dimens.SmallPadding
import app.ui.dimens.TextSpacing

@Composable
fun TwoFactorGenerationScreen(
    modifier: Modifier = Modifier,
    model: TwoFactorGenerationViewModel = hiltViewModel(),
    sessionKey: String? = null,
    onVerified: () -> Unit = {}
) {
    // initialState is shown until the flow emits its first value, so the fields start from it
    // rather than from blank.
    val uiState by model.uiState.collectAsState(model.initialState)
    val context = LocalContext.current
    // Checked once and kept by remember with no keys, so installing the authenticator while this
    // screen is shown does not switch the tap from the store to the app until the screen leaves
    // composition.
    val isAuthenticatorInstalled = remember { BonusFilterSource.isAppInstalled(context, "com.google.android.apps.authenticator2") }

    // Only a true event leaves the screen; a false result keeps the user here with the sheet state
    // unchanged by this handler.
    ObserveAsEvents(model.eventFlow) { isVerified ->
        if (isVerified)
            onVerified()
    }
    LoadingLayout(modifier = modifier.fillMaxSize(), isLoading = uiState.isLoading) {
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = ScreenPadding)) {
            Spacer(modifier = Modifier.height(34.dp))
            Text(
                text = TranslationsPrefService.account.securityText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.a().copy(color = MaterialTheme.colorScheme.A())
            )
            Spacer(modifier = Modifier.height(ContentPadding))
            // The same package name is used for the install check, for opening the app and for the
            // store page, so all three must change together.
            DownloadGoogleAppItem(onClick = {
                if (isAuthenticatorInstalled)
                    BonusFilterSource.openApp(context, "com.google.android.apps.authenticator2")
                else BonusFilterSource.openStore(context, "com.google.android.apps.authenticator2")
            })
            Text(
                text = TranslationsPrefService.account.authenticatorPopupText3,
                modifier = Modifier.fillMaxWidth().padding(vertical = SectionPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.a().copy(color = MaterialTheme.colorScheme.u())
            )
            Text(
                text = TranslationsPrefService.account.accountName,
                modifier = Modifier.padding(vertical = SmallPadding).fillMaxWidth(),
                style = MaterialTheme.typography.c().copy(color = MaterialTheme.colorScheme.u())
            )
            Row(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.X(), RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.Top
            ) {
                // A null username shows as empty text, and the copy button beside it then copies
                // an empty string.
                Text(
                    text = uiState.username ?: "",
                    modifier = Modifier.weight(1f).padding(horizontal = ContentPadding, vertical = SmallPadding),
                    style = MaterialTheme.typography.m().copy(color = MaterialTheme.colorScheme.u())
                )
                IconButtonWithIcon(
                    IconDrawables.drawable(DrawableResources.ic_copy_settings),
                    Modifier,
                    onClick = {
                        BonusFilterSource.copyToClipboard(context, uiState.username ?: "")
                    }
                )
            }
            Spacer(modifier = Modifier.height(SmallPadding))
            Text(
                text = TranslationsPrefService.account.key,
                modifier = Modifier.padding(vertical = SmallPadding).fillMaxWidth(),
                style = MaterialTheme.typography.c().copy(color = MaterialTheme.colorScheme.u())
            )
            // heightIn keeps the key box at least 68dp tall, even when the key is empty or short.
            Row(
                modifier = Modifier.fillMaxSize().heightIn(min = 68.dp).background(MaterialTheme.colorScheme.X(), RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.Top
            ) {
                // The key is shown in groups of four characters
                Text(
                    text = (uiState.generatedKey ?: "").chunked(4).joinToString(separator = " "),
                    modifier = Modifier.weight(1f).padding(horizontal = ContentPadding, vertical = SmallPadding),
                    style = MaterialTheme.typography.m().copy(color = MaterialTheme.colorScheme.u())
                )
                // The clipboard gets the raw key without the display spaces, so "ABCDEFGHIJ" is
                // shown as "ABCD EFGH IJ" but pasted as "ABCDEFGHIJ". A null key copies an empty
                // string.
                IconButtonWithIcon(
                    IconDrawables.drawable(DrawableResources.ic_copy_settings),
                    Modifier,
                    onClick = {
                        BonusFilterSource.copyToClipboard(context, uiState.generatedKey ?: "")
                    }
                )
            }
            WeightSpacer()
            Spacer(modifier = Modifier.height(ContentPadding))
            // Next only opens the verification sheet; the code is checked later in verifyCode,
            // together with sessionKey, which may be null.
            PrimaryButton(
                Modifier.fillMaxWidth(),
                TranslationsPrefService.general.nextButton,
                uiState.isNextEnabled,
                onClick = { model.setVerificationVisible(true) }
            )
        }
    }
    // Placed outside LoadingLayout so the sheet is driven only by showVerification and
    // isVerifying, not by the page's isLoading. Both dismiss callbacks just hide it and leave the
    // entered code to the model.
    verificationSheet(
        TranslationsPrefService.general.turnOnButton,
        { model.setVerificationVisible(false) },
        isVisible = uiState.showVerification,
        isLoading = uiState.isVerifying,
        onClose = { model.setVerificationVisible(false) },
        onCodeChanged = model::onCodeChanged,
        onComplete = { code -> model.verifyCode(code, sessionKey) }
    )
}

@Composable
private fun DownloadGoogleAppItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the tap area and ripple cover the whole padded row, not
    // just the icon and texts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .background(MaterialTheme.colorScheme.V(), RoundedCornerShape(SmallPadding))
            .padding(horizontal = ContentPadding, vertical = SmallPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableResources.ic_google_auth_app),
            contentDescription = "Google Authenticator app",
            tint = Color.Companion.g()
        )
        Spacer(modifier = Modifier.width(IconSpacing))
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = TranslationsPrefService.account.securityOptionAuthenticator,
                modifier = Modifier,
                style = MaterialTheme.typography.a().copy(color = MaterialTheme.colorScheme.u())
            )
            Spacer(modifier = Modifier.height(TextSpacing))
            Text(
                text = TranslationsPrefService.account.authenticatorPopupText6,
                modifier = Modifier,
                style = MaterialTheme.typography.c().copy(color = MaterialTheme.colorScheme.E())
            )
        }
    }
}
