/*
 * Backs the recover-account step of the dormant-account graph. It shows the recover screen for
 * email-or-mobile verification. When that screen reports the entered text, it navigates to the
 * verification route built from that text and the stored user name. Back dismisses the whole flow.
 */
package app.dormant

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.data.enums.VerificationType

internal class RecoverAccountContent(
    private val userName: String,
    private val controller: NavHostController,
    private val onDismiss: () -> Unit,
) {
        @Composable
        fun content(it: NavBackStackEntry) {
            RecoverAccountScreen(
                modifier = Modifier
                    .fillMaxSize(),
                type = VerificationType.EmailOrMobile,
                userName = userName,
                onNavigateToVerification = { inputText ->
                    navigateToVerification(
                        controller,
                        userName,
                        inputText
                    )
                },
                onBack = onDismiss
            )
        }

        private fun navigateToVerification(
            controller: NavHostController,
            userName: String,
            inputText: String,
        ) {
            controller.navigate("verification/$inputText/$userName")
        }
}
