package ui.chips

import android.content.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

// Clipboard reads return nothing and writes are ignored.
class AndroidClipboardManager(private val clipboardManager: ClipboardManager) :
    androidx.compose.ui.platform.ClipboardManager {
    /**
     * Compose text fields always see an empty clipboard; the wrapped platform manager is never
     * read.
     */
    override fun getText() = null
    override fun setText(annotatedString: AnnotatedString) = Unit
}
