package ui.supportcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The support (contacts) content of a UI template; onItemClick runs after a contact is opened. */
interface SupportContent {
    @Composable
    fun Render(
        modifier: Modifier,
        languageCode: String,
        onItemClick: () -> Unit,
    )
}
