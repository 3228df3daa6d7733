/*
 * Renders the code-entry step of account closure as a scrollable column holding a shared
 * verification input and a confirm button. The input reports each entered code and its validity
 * into local state, which enables the button. Pressing the button hands the latest code to
 * onConfirm. The caller hears the verification type on first display and on every resend.
 */
package accountclosure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import casino.ui.buttons.NextButton
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.screenPadding
import app.resources.StringIds
import spacer.ColumnSpacer
import verify.base.BaseVerifyContent

@Composable
fun AccountClosureVerificationScreen(
    otpTimeInSeconds: Long,
    otpCount: Int,
    otpInputType: VerificationInputType,
    modifier: Modifier = Modifier,
    type: VerificationType = VerificationType.None,
    onConfirm: (code: String) -> Unit = {},
    onVerificationTypeChanged: (type: VerificationType) -> Unit = {},
) {
    // Only onCodeValidated writes these two values, and they survive recomposition, so the button
    // stays disabled until the input reports a valid code.
    var isMCodeValid by remember { mutableStateOf(false) }
    var mCode by remember { mutableStateOf("") }

    // Because the key is Unit, this runs once when the screen enters composition and ignores later
    // changes to type.
    LaunchedEffect(Unit) {
        onVerificationTypeChanged(type)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resend calls onVerificationTypeChanged with the same type, so a new code is requested
        // the same way as on first display.
        BaseVerifyContent(
            "",
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(StringIds.verification_subtitle, type.text),
            type = otpInputType,
            inputCount = otpCount,
            verifyEnabled = true,
            countdownSeconds = otpTimeInSeconds,
            onResend = { onVerificationTypeChanged(type) },
            onCodeValidated = { code, isValid ->
                mCode = code
                isMCodeValid = isValid
            }
        )

        ColumnSpacer()
        // Since the button is enabled only while isMCodeValid holds, the click sends a code the
        // input last marked valid.
        NextButton(
            text = TranslationsPrefService.account.accountClosureButton,
            enabled = isMCodeValid,
            onClick = { onConfirm(mCode) }
        )
    }
}
