package auth.header

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.IconButton
import components.AppComponents

/**
 * The app's top bar with only a back button (and an optional title).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(onBack: () -> Unit, title: String? = null) {
    AppComponents.topBar.Content(
        Modifier,
        null,
        title,
        IconButton.NavigationButton(onClick = onBack),
        null,
        emptyList(),
        null,
    )
}
