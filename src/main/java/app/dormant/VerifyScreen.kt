/*
 * Renders a code-entry screen with a countdown that, once it runs out, swaps in a resend button,
 * plus a verify button pinned to the bottom. BaseDormantAccountVerifyContent holds the entered
 * code and the isResendVisible flag. That flag drives the countdown in CountDownText and, negated,
 * decides whether ResendButton shows. The countdown's timeout turns the flag off, a resend click
 * turns it back on, and that off-then-on change restarts the timer. formatMinutesSeconds turns the
 * remaining seconds into the mm:ss text shown next to the resend prompt.
 */
package app.dormant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.forms.composeInput
import com.selvetia.app.ui.util.rememberKeyboardState
import app.timing.pollUntilTimeout
import app.util4.fillPlaceholders
import ui.chips.SubTitle
import app.promo.AppColors
import app.form.InputFieldParams
import ui.button.FilledButton
import buttonkit.TextOutlinedButton

/**
 * Base composable for the dormant account code verification screen
 */
@Composable
fun BaseDormantAccountVerifyContent(
    code : String,
    subtitle : String,
    modifier: Modifier = Modifier,
    enabled : Boolean = true,
    seconds : Long = 59L,
    onResend: () -> Unit = {},
    onVerify: (String, Boolean) -> Unit = {code, isValid -> }
) {

    // Holds the latest input and its validity as reported by composeInput; the verify button needs
    // both a true validity and non-empty text.
    var numberCodeText by remember { mutableStateOf("") }
    var isVerificationEnabled by remember { mutableStateOf(false) }
    // Keyed on enabled, so a new enabled value from the caller discards the current flag and
    // starts again from that value; true means the countdown is running.
    var isResendVisible by remember(key1 = enabled) { mutableStateOf(enabled) }
    // Always the opposite of isResendVisible, so the resend button appears only while the
    // countdown is stopped.
    val isVerifyButtonVisible by remember(key1 = isResendVisible) { derivedStateOf { !isResendVisible } }

    var inputText by remember(key1 = code) { mutableStateOf(code) }
    val codeLength = remember {
        if (BuildConfigApp.TWO_STEP_LOGIN) mutableIntStateOf(4) else mutableIntStateOf(6)
    }

    val focusManager = LocalFocusManager.current
    val isNumberCodeValid by rememberKeyboardState()
    // Drops focus whenever the keyboard state turns false
    LaunchedEffect(key1 = isNumberCodeValid) {
        if (!isNumberCodeValid) {
            focusManager.clearFocus()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SubTitle(
                subtitle = subtitle,
                modifier = Modifier
                    .padding(top = AppColors.contentSpacing(), bottom = AppColors.contentSpacing())
                    .fillMaxWidth()
            )
            val codeInput = remember { FormInputType.Number(params = InputFieldParams(hint = "Verification Code")) }
            // Each change overwrites both the text and its validity; the link and terms callbacks
            // are no-ops on this screen.
            composeInput(
                inputType = codeInput,
                modifier = Modifier,
                onValueChanged = { (_, input, isValid) ->
                    numberCodeText = input
                    isVerificationEnabled = isValid

                    inputText = input
                },
                openUrl = { _, _ -> },
                updateTermsCheck = { _, _, _ -> },
            )

            // Passing isResendVisible as enabled ties the timer to the flag; its timeout sets the
            // flag false, which stops the countdown and reveals ResendButton.
            CountDownText(
                modifier = Modifier
                    .padding(vertical = AppColors.contentSpacing())
                    .background(MaterialTheme.colorScheme.background)
                    .height(40.dp),
                seconds = seconds,
                enabled = isResendVisible,
                onResendClick = {
                    isResendVisible = false
                }
            )

            if (isVerifyButtonVisible) {
                // A click notifies the caller, clears the input copy and sets the flag true again;
                // that false-to-true change relaunches the countdown effect.
                ResendButton {
                    onResend()

                    inputText = ""
                    isResendVisible = true
                }
            }
        }

        // Aligned to the bottom of the Box rather than placed in the Column, so it stays pinned
        // below the content; it sends the current text with true as the second argument.
        FilledButton(
            text = TranslationsPrefService.login.verificationButton,
            enabled = isVerificationEnabled && numberCodeText.isNotEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = AppColors.contentSpacing(), vertical = AppColors.bottomSpacing()),
            onClick = {
                onVerify(numberCodeText, true)
            }
        )
    }
}

@Composable
private fun CountDownText(
    modifier: Modifier = Modifier,
    seconds: Long = 59L,
    enabled : Boolean = false,
    onResendClick : () -> Unit = {}
) {
    // Seeded once from seconds and not reset when the timer restarts; afterwards only the tick
    // callback updates it.
    var remainingTime by remember {
        mutableLongStateOf(seconds)
    }
    // Recomputed only when remainingTime changes, so the text is reformatted once per tick.
    val formattedTimer by remember {
        derivedStateOf {
            formatMinutesSeconds(remainingTime)
        }
    }

    val specialTimeMel = 59L * 2

    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.medium)
            .padding(AppColors.innerPadding()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The translated prefix has its placeholders filled with an empty string before display.
        Text(
            text = TranslationsPrefService.login.resendText1.fillPlaceholders(""),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = formattedTimer,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // The poll length comes from the build flag, 118 or 59 seconds, not from the seconds
    // parameter, which only seeds the displayed value.
    val targetSeconds = if (BuildConfigApp.isMelBet) specialTimeMel else 59L

    // Restarts whenever seconds or enabled changes; with enabled false nothing runs, and a key
    // change or leaving composition cancels a poll already in progress.
    LaunchedEffect(key1 = seconds, key2 = enabled) {
        if (enabled) {
            pollUntilTimeout(
                interval = 1,
                timeout = targetSeconds,
                onTick = { remainingSeconds ->
                    remainingTime = remainingSeconds
                },
                onTimeout = {
                    onResendClick()
                }
            )
        }
    }
}

@Composable
private fun ResendButton(
    modifier : Modifier = Modifier,
    enabled : Boolean = true,
    onClick : () -> Unit
) {
    // Thin wrapper that supplies the translated resend label and passes the click straight
    // through.
    TextOutlinedButton(
        modifier = modifier,
        text = TranslationsPrefService.account.resendCodeButton,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Splits a second count into whole minutes and leftover seconds, e.g. 75 gives 1 and 15; under the
 * build flag both parts are doubled before formatting.
 */
private fun formatMinutesSeconds(seconds: Long): String {
    val minutes = if (BuildConfigApp.isMelBet) {
        ((seconds / 60) * 2).toInt()
    } else {
        (seconds / 60).toInt()
    }
    val remainingSeconds = if (BuildConfigApp.isMelBet) {
        ((seconds % 60) * 2).toInt()
    } else {
        (seconds % 60).toInt()
    }

    // %02d pads each part to at least two digits, so 75 seconds shows as "01:15" and 5 seconds as
    // "00:05"; String.format uses the default locale.
    return String.format(
        "%02d:%02d",
        minutes,
        remainingSeconds,
    )
}
