/*
 * Shows a one-time-code entry step that keeps the typed digits and whether they are complete in
 * local state, and hands the code to onConfirm only when the user presses confirm. Requesting a
 * code is left to the caller through onAutoSubmit, which runs on open when the verification data
 * sets its request flag and again on every resend.
 */
package account.verification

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
import app.promo.AppColors
import app.resources.StringIds
import buttons.PrimaryButton
import com.selvetia.casino.domain.entity.migrateduserverification.MigratedAccountSelectedVerificationTypeInfo
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.prefs.TranslationsPrefService
import spacer.ColumnSpacer
import verify.base.BaseVerifyContent

@Composable
fun EnterCodeScreen(
    countdownSeconds: Long,
    inputCount: Int,
    otpInputType: VerificationInputType,
    verificationData: MigratedAccountSelectedVerificationTypeInfo,
    modifier: Modifier = Modifier,
    onConfirm: (String) -> Unit = {},
    onAutoSubmit: (MigratedAccountSelectedVerificationTypeInfo) -> Unit = {}
) {
    // Starts false, so confirm stays disabled until BaseVerifyContent first reports a complete
    // input; both values are remembered and reset only if the screen leaves composition.
    var confirmEnabled by remember { mutableStateOf(false) }
    var code by remember { mutableStateOf("") }

    // Requests the code as soon as the page opens when the verification data asks for it
    LaunchedEffect(verificationData.isRequestVerificationCodeNeedOnPageOpen) {
        // The effect is keyed on the flag, so it runs on first composition and again only when the
        // flag changes; this check stops a false key from sending a request.
        if (verificationData.isRequestVerificationCodeNeedOnPageOpen) {
            onAutoSubmit(verificationData)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppColors.screenPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Code is always passed as empty, so the typed digits live only in the local state filled
        // by onCodeValidated, and resend reuses onAutoSubmit with the same verification data.
        BaseVerifyContent(
            code = "",
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(StringIds.verification_subtitle, verificationData.verificationType.text),
            type = otpInputType,
            inputCount = inputCount,
            verifyEnabled = true,
            countdownSeconds = countdownSeconds,
            onResend = {
                onAutoSubmit(verificationData)
            },
            onCodeValidated = { digits, isComplete ->
                code = digits
                confirmEnabled = isComplete
            }
        )
        ColumnSpacer()

        // The click sends the digits from the last onCodeValidated call, which are complete
        // whenever the button is enabled.
        PrimaryButton(
            text = TranslationsPrefService.general.confirmButton,
            enabled = confirmEnabled,
            onClick = { onConfirm(code) }
        )
    }
}
