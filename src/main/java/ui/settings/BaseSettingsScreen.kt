/*
 * Gives settings screens a shared frame: a full-size Scaffold whose top bar is an optional
 * SimpleAppBar. The Scaffold's inner padding goes to the body content.
 */
package ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.appbar.SimpleAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun baseSettingsScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    showTitle: Boolean = true,
    showBackButton: Boolean = true,
    onBack: () -> Unit = {},
    body: @Composable (PaddingValues) -> Unit = {},
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            if (showTitle) {
                SimpleAppBar(
                    title = title ?: "",
                    tint = MaterialTheme.colorScheme.background,
                    canGoBack = showBackButton,
                    onBack = onBack
                )
            }
        }
    ) {
        // The body gets the Scaffold padding and must apply it itself to keep its content out from
        // under the bar.
        body(it)
    }
}
