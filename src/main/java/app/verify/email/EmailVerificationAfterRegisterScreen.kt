/*
 * Shows the screen reached after registration, which sends a verification link on entry and then
 * alternates between a countdown and a resend button. A local running flag, seeded from
 * isCountdownRunning, drives that swap: the countdown clears the flag when it finishes, and a
 * successful resend sets it again. The view model's state is collected as Compose state. Its
 * loading flag drives the loading layout, and a true verification result calls onVerified. Back
 * and help taps are passed to the caller's lambdas.
 */
package app.verify.email

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.loading.LoadingLayout
import app.ui.appbar.SimpleAppBar
import resources.icons.IconDrawables
import verify.base.ResendButton
import verify.base.getEmailIconRes
import verify.base.CountDownText
import casino.ui.buttons.NeedAHelp
import spacer.ColumnSpacer
import com.selvetia.casino.feature.verify.email.VerifyEmailLinkViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import theme.AppTheme
import app.promo.AppColors
import ui.chips.SubTitle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailVerificationAfterRegisterScreen(
    emailAddress: String,
    modifier: Modifier = Modifier,
    model: VerifyEmailLinkViewModel = viewModel(),
    subtitle: String = TranslationsPrefService.account.verificationCodeSentToEmail,
    isCountdownRunning: Boolean = true,
    countdownSeconds: Long = 59L,
    onNeedHelpClick: () -> Unit = {},
    onVerified: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Holds whether the countdown runs. It is keyed on isCountdownRunning, so a new value from the
    // caller discards the local flag and starts again from that value.
    val countdownRunning = remember(isCountdownRunning) { mutableStateOf(isCountdownRunning) }
    // Resend is ready exactly when the countdown is not running, so only one of CountDownText and
    // ResendButton is composed at a time.
    val isResendReady = remember(countdownRunning.value) {
        derivedStateOf { !countdownRunning.value }
    }
    // Until the view model's flow emits, the screen renders from model.initialState.
    val state by model.uiState.collectAsState(initial = model.initialState)

    // Runs once for each distinct address: the first composition sends a link, and so does any
    // later change of emailAddress. An empty address sends nothing.
    LaunchedEffect(emailAddress) {
        if (emailAddress.isNotEmpty()) {
            model.resendVerificationLink(emailAddress)
        }
    }
    // verificationSuccess is nullable, and only true calls onVerified, while null and false leave
    // the screen in place. The effect reruns only when the value changes.
    LaunchedEffect(state.verificationSuccess) {
        if (state.verificationSuccess == true) {
            onVerified()
        }
    }
    // A successful resend sets the flag back to true, which hides the resend button and shows the
    // countdown again.
    LaunchedEffect(state.resendSuccess) {
        if (state.resendSuccess) {
            countdownRunning.value = true
        }
    }
    // The loading layout is told to show loading whenever state.showLoading is true.
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SimpleAppBar(
                navIcon = IconDrawables.getCloseIcon(),
                onBack = onBackClick
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = AppColors.contentPadding,
                        vertical = AppColors.verticalPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(AppColors.contentPadding, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(getEmailIconRes()),
                    contentDescription = "Verify Email"
                )
                SubTitle(
                    subtitle = subtitle,
                    modifier = Modifier
                        .padding(
                            top = AppColors.contentPadding,
                            bottom = AppColors.verticalPadding
                        )
                        .fillMaxWidth()
                )
                // The countdown is shown until it finishes, then the resend button replaces it
                if (!isResendReady.value) {
                    // With the default countdownSeconds of 59, the timer runs from 59 seconds.
                    // onFinished clears the flag, which flips isResendReady to true.
                    CountDownText(
                        modifier = Modifier.fillMaxWidth(),
                        seconds = countdownSeconds,
                        isActive = countdownRunning.value,
                        onFinished = { countdownRunning.value = false }
                    )
                }
                if (isResendReady.value) {
                    // Calls the same model method as the entry effect, so its resendSuccess result
                    // restarts the countdown through the effect above.
                    ResendButton(
                        onClick = { model.resendVerificationLink(emailAddress) }
                    )
                }
                ColumnSpacer()
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "If you have any issue with registration please contact with support",
                    color = AppTheme.colors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )
                NeedAHelp(
                    onClick = onNeedHelpClick
                )
            }
        }
    }
}
