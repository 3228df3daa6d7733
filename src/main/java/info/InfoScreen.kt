package info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.supportcontent.SupportContent

/** The contacts screen of the UI components, shown in InfoBottomSheetDialog. */
interface InfoScreen {
    @Composable
    fun InfoContent(
        modifier: Modifier,
        language: String,
        contactAction: () -> Unit,
    )
}

/** Shows the template's support content as the info screen. */
class SupportInfoScreen(private val content: SupportContent) : InfoScreen {
    @Composable
    override fun InfoContent(modifier: Modifier, language: String, contactAction: () -> Unit) =
        content.Render(modifier, language, contactAction)
}
