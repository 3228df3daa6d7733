/*
 * Lets the user choose how to receive a verification code and turns that choice plus the client
 * identifier into a MigratedAccountSelectedVerificationTypeInfo for onSubmit.
 * ChooseVerificationSrTypeScreen reports each pick into local state, and the button reads that
 * state to decide whether it is enabled. The submitted info always sets the request-on-open flag,
 * which EnterCodeScreen acts on by asking for a code as soon as it opens.
 */
package account.verification

import androidx.compose.foundation.layout.Arrangement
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
import app.promo.AppColors
import com.selvetia.casino.domain.entity.migrateduserverification.MigratedAccountSelectedVerificationTypeInfo
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.capitalize
import app.authentication.base.BaseScreen
import spacer.ColumnSpacer
import themeconfig.ThemeConfig

@Composable
fun VariantChooserScreen(
    isMobileAvailable: Boolean,
    isEmailAvailable: Boolean,
    clientIdentifier: String,
    modifier: Modifier = Modifier,
    onSubmit: (MigratedAccountSelectedVerificationTypeInfo) -> Unit = {}
) {
    BaseScreen(modifier = modifier.padding(AppColors.screenPadding()).fillMaxSize()) {
        // Starts at None whatever preselectedType says, so the button stays disabled until
        // onTypeSelected reports a choice.
        var selectedType by remember { mutableStateOf(VerificationType.None) }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ChooseVerificationSrTypeScreen(
                isMobileNumberConfirmed = isMobileAvailable,
                isEmailEnabled = isEmailAvailable,
                descriptionText = TranslationsPrefService.account.confirmationText,
                modifier = Modifier.fillMaxWidth(),
                preselectedType = VerificationType.MobileNumber,
                onTypeSelected = {
                    selectedType = it
                }
            )
            ColumnSpacer()

            // Arguments are positional here: the capitalized label, the width modifier, then the
            // enabled flag, which is true only once a type other than None is chosen.
            ThemeConfig.current().buttons().PrimaryButton(
                TranslationsPrefService.account.confirmationCodeButton.capitalize(),
                Modifier.fillMaxWidth(),
                selectedType != VerificationType.None,
                null
            ) {
                // The flag is set to true so the code screen requests a code without an extra tap.
                onSubmit(
                    MigratedAccountSelectedVerificationTypeInfo(
                        isRequestVerificationCodeNeedOnPageOpen = true,
                        verificationType = selectedType,
                        clientIdentifier = clientIdentifier
                    )
                )
            }
        }
    }
}
