package kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import banners.InfoBanner
import com.selvetia.data.enums.Kyc
import com.selvetia.data.prefs.TranslationsPrefService

/** Asks the player to verify with the partner's KYC tool; nothing shows when the partner has none. */
@Composable
fun KycStatusBanner(
    modifier: Modifier = Modifier,
    onKycClick: (Kyc) -> Unit,
) {
    val kyc = Kyc.getKycToolType() ?: return
    InfoBanner(
        text = AnnotatedString(TranslationsPrefService.account.verificationText1),
        modifier = modifier,
        title = TranslationsPrefService.account.verificationForm,
        buttonText = TranslationsPrefService.account.verifyButton,
        showButton = true,
        onButtonClick = { onKycClick(kyc) },
    )
}
