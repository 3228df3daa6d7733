/*
 * Builds a verification-code screen in Compose: a scrolling column with an optional back button,
 * image and headings, a code input, a resend countdown and a confirm button. BaseVerifyScreen
 * wraps BaseVerifyContent in a loading layout and gets each edited code back through a callback.
 * It keeps the latest code and whether that code is acceptable, so the confirm button can pass
 * that code to onVerifyClick. BaseVerifyContent picks a free-text field or a fixed-length OTP
 * input by input type, and one boolean state switches it between a countdown and a resend button.
 * CountDownText counts the seconds down while active and reports the end through onFinished; small
 * helpers format the time, pick keyboard types and choose drawables by dark mode.
 */
package verify.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import themeconfig.ThemeConfig
import app.forms.inputs.BaseFormInput
import app.promo.AppColors
import app.resources.R
import app.theme.ThemeWrapper.isDarkMode
import app.timing.pollUntilTimeout
import app.ui.appbar.AppBarBackButton
import buttonkit.TextOutlinedButton
import ui.button.TextButton
import ui.chips.SubTitle
import ui.chips.OtpTextInput
import app.ui.loading.LoadingLayout
import spacer.ColumnSpacer
import app.util4.fillPlaceholders
import app.util4.htmlToPlainText
import app.util4.keyboardState
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Locale
import theme.textPadding

@Composable
public fun BaseVerifyScreen(
    modifier: Modifier = Modifier,
    description: String? = null,
    message: String? = null,
    title: String? = null,
    verifyLabel: String = TranslationsPrefService.general.confirmButton,
    painter: Painter? = null,
    countdownSeconds: Long = 59L,
    verifyEnabled: Boolean = true,
    isLoading: Boolean = false,
    code: String = "",
    showVerify: Boolean = true,
    type: VerificationInputType = VerificationInputType.ALPHA_NUMERIC,
    inputCount: Int = type.inputCountDefault,
    showBack: Boolean = false,
    onCodeChange: (String) -> Unit = { },
    onResendClick: () -> Unit = { },
    onVerifyClick: (String) -> Unit = { },
    onBackClick: () -> Unit = { }
): Unit {
    val keyboardController = LocalSoftwareKeyboardController.current
    LoadingLayout(Modifier.fillMaxSize(), isLoading) {
        Column(Modifier.fillMaxWidth()) {
            if (showBack) {
                AppBarBackButton(Modifier.padding(AppColors.contentPadding), onClick = onBackClick)
            }
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(AppColors.contentPadding)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Starts false and changes only through the content callback, so the confirm
                // button stays disabled until the input first reports an acceptable code.
                var isVerifyEnabled by remember { mutableStateOf(false) }
                // Keyed on code, so a new code from the caller replaces whatever was typed
                // locally.
                var codeState by remember(code) { mutableStateOf(code) }
                // Strips the "{0}" placeholder instead of filling it, so the message reads without
                // the inserted value.
                val verifyMsg = message?.replace("{0}", "")
                BaseVerifyContent(
                    code,
                    modifier,
                    title,
                    description,
                    painter,
                    verifyMsg,
                    type,
                    inputCount,
                    verifyEnabled,
                    countdownSeconds,
                    onResendClick
                ) { newCode, enabled ->
                    isVerifyEnabled = enabled
                    // Keeps the latest typed code here because the confirm click sends codeState,
                    // not the code parameter.
                    codeState = newCode
                    onCodeChange(newCode)
                }
                if (showVerify) {
                    ColumnSpacer()
                    VerifyButton(isVerifyEnabled, Modifier.fillMaxWidth(), verifyLabel) {
                        // Hides the soft keyboard before the verify callback runs.
                        keyboardController?.hide()
                        onVerifyClick(codeState)
                    }
                }
            }
        }
    }
}

@Composable
public fun BaseVerifyContent(
    code: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    painter: Painter? = null,
    message: String? = null,
    type: VerificationInputType = VerificationInputType.ALPHA_NUMERIC,
    inputCount: Int = type.inputCountDefault,
    verifyEnabled: Boolean = true,
    countdownSeconds: Long = 59L,
    onResend: () -> Unit = { },
    onCodeValidated: (String, Boolean) -> Unit = { _, _ -> }
): Unit {
    // Tracks whether the countdown is running. It starts from verifyEnabled and resets when that
    // parameter changes; the countdown end sets it to false and a resend click sets it back to
    // true.
    var verifyEnabled_ by remember(verifyEnabled) { mutableStateOf(verifyEnabled) }
    // Always the negation of verifyEnabled_. Exactly one of the countdown and the resend button is
    // shown at a time.
    val countdownFinished by remember(verifyEnabled_) { derivedStateOf { !verifyEnabled_ } }
    var codeState by remember(code) { mutableStateOf(code) }
    // Remembered per inputCount, so the OTP field length follows the caller's count.
    val inputLength by remember(inputCount) { mutableIntStateOf(inputCount) }
    val focusManager = LocalFocusManager.current
    val isKeyboardOpen by keyboardState()
    // Drop the input focus once the keyboard has been closed.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) {
            focusManager.clearFocus()
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        painter?.let {
            Image(it, description, Modifier.padding(AppColors.contentPadding))
        }

        // The title is a fallback heading, shown only when there is neither a description nor a
        // message.
        if (description.isNullOrEmpty() && message.isNullOrEmpty() && !title.isNullOrEmpty()) {
            SubTitle(
                title,
                Modifier.padding(top = AppColors.contentPadding, bottom = AppColors.bottomPadding).fillMaxWidth()
            )
        }

        // The description also serves as the image's content description above.
        description?.let {
            SubTitle(
                it,
                Modifier.padding(top = AppColors.contentPadding, bottom = AppColors.bottomPadding).fillMaxWidth()
            )
        }

        // The message may carry HTML, so it is reduced to plain text before display.
        message?.let {
            SubTitle(
                htmlToPlainText(it),
                Modifier.padding(top = AppColors.contentPadding, bottom = AppColors.bottomPadding).fillMaxWidth()
            )
        }

        if (type == VerificationInputType.ALPHA_NUMERIC) {
            BaseFormInput(
                codeState,
                Modifier.padding(vertical = AppColors.contentPadding).fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = type.toKeyboardType(), imeAction = ImeAction.Done)
            ) {
                codeState = it
                // Free-text codes count as acceptable at two or more characters, e.g. "A" reports
                // false and "AB" reports true.
                onCodeValidated(it, it.length >= 2)
            }
        } else {
            OtpTextInput(
                codeState,
                Modifier.padding(vertical = AppColors.contentPadding).fillMaxWidth(),
                inputLength,
                keyboardOptions = KeyboardOptions(keyboardType = type.toKeyboardType(), imeAction = ImeAction.Done)
            ) { text, isComplete ->
                codeState = text
                // The OTP field decides completeness itself, and that flag is forwarded unchanged
                // as the acceptance value.
                onCodeValidated(text, isComplete)
            }
        }

        // When the countdown ends, CountDownText leaves composition, so its remembered remaining
        // value is dropped. On the next resend it starts again from countdownSeconds.
        if (!countdownFinished) {
            CountDownText(
                Modifier.padding(vertical = AppColors.contentPadding).fillMaxWidth(),
                countdownSeconds,
                verifyEnabled_
            ) {
                verifyEnabled_ = false
            }
        }

        if (countdownFinished) {
            // A resend asks the caller for a new code, clears the local input and restarts the
            // countdown by setting the running flag back to true.
            TextButton(TranslationsPrefService.account.resendCodeButton) {
                onResend()
                codeState = ""
                verifyEnabled_ = true
            }
        }
    }
}

@Composable
public fun CountDownText(
    modifier: Modifier = Modifier,
    seconds: Long = 59L,
    isActive: Boolean = false,
    onFinished: () -> Unit = { }
): Unit {
    // Initialised once from seconds and not keyed on it. A fresh value comes from this composable
    // being removed and added again, not from a parameter change.
    var remaining by remember { mutableLongStateOf(seconds) }
    // Derived from remaining, so each tick rewrites only the formatted text.
    val displayText by remember { derivedStateOf { formatRemaining(remaining) } }
    Column(
        modifier = modifier.padding(textPadding),
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The resend text's placeholders are filled with an empty string.
        Text(
            TranslationsPrefService.login.resendText1.fillPlaceholders(""),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            displayText,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // Restarts whenever seconds or isActive changes, which cancels any earlier polling. While
    // inactive, nothing counts and remaining keeps its value.
    LaunchedEffect(seconds, isActive) {
        if (isActive) {
            // Each tick value is written into remaining, and onFinished is handed over as the
            // timeout action.
            pollUntilTimeout(1L, seconds, onTick = { remaining = it }, onTimeout = onFinished)
        }
    }
}

/**
 * Splits a count of seconds into minutes and seconds for a mm:ss display.
 */
private fun formatRemaining(seconds: Long): String {
    val minutes: Long
    val secs: Long
    if (BuildConfigApp.isMelBet) {
        minutes = seconds / 60L * 2
        secs = seconds % 60L * 2
    } else {
        // Default branch: 75 seconds gives 1 minute and 15 seconds.
        minutes = seconds / 60L
        secs = seconds % 60L
    }
    // Two-digit zero padding gives "01:15" for 75 seconds. Locale.US keeps the digits ASCII
    // whatever the device locale is.
    return String.format(Locale.US, "%02d:%02d", minutes.toInt(), secs.toInt())
}

@Composable
@NonRestartableComposable
public fun ResendButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
): Unit {
    // An outlined text button with the translated resend label and green content.
    TextOutlinedButton(
        TranslationsPrefService.account.resendCodeButton,
        modifier,
        enabled,
        contentColor = Color.Green,
        onClick = onClick
    )
}

@Composable
@NonRestartableComposable
private fun VerifyButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    label: String = TranslationsPrefService.general.confirmButton,
    onClick: () -> Unit
): Unit {
    // Uses the primary button from the current theme config and forces full width even when the
    // caller passes a narrower modifier.
    ThemeConfig.current().buttons().PrimaryButton(label, modifier.fillMaxWidth(), enabled, null, onClick)
}

public fun getEmailIconRes(): Int {
    // Returns a drawable resource ID chosen by the current dark-mode flag.
    return if (!isDarkMode) R.drawable.ic_verification_email_dark else R.drawable.ic_verification_email_light
}

public fun getMobileIconRes(): Int {
    return if (isDarkMode) R.drawable.ic_verification_mobile_dark else R.drawable.ic_verification_mobile_light
}

/**
 * Maps each input type to a keyboard: numeric gets the number pad, and alpha-numeric gets the text
 * keyboard.
 */
private fun VerificationInputType.toKeyboardType(): KeyboardType {
    return when (this) {
        VerificationInputType.NUMERIC -> KeyboardType.Number
        VerificationInputType.ALPHA_NUMERIC -> KeyboardType.Text
    }
}
