package documents

import androidx.compose.runtime.Composable
import bottomsheet.BottomSheet
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kycdocument.KycDocumentMainScreen

/**
 * The player's KYC documents in a full-height sheet. The documents screen loads them for the
 * logged-in session itself; languageCode and loginResponse are the session the caller shows it for.
 */
@Composable
fun DocumentsSheet(
    languageCode: String,
    loginResponse: LoginResponse?,
    onDismiss: () -> Unit,
) {
    BottomSheet(showCloseIcon = true, onDismiss = onDismiss) {
        KycDocumentMainScreen(onMenuClick = {}, onBack = onDismiss)
    }
}
