/*
 * Base fragment for dialogs whose content is drawn with Compose. onCreate chooses a dark or light
 * frameless dialog style from the current theme mode before any view exists. onCreateView then
 * returns a Compose view that wraps the subclass's RenderContent in AppTheme, so subclasses supply
 * only that composable.
 */
package app.dialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.promo.AppTheme
import app.resources.StyleIds
import app.util4.createComposeView
import app.theme.ThemeWrapper

abstract class ComposeDialogFragment : HiltFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId = if (ThemeWrapper.isDarkMode) {
            StyleIds.MaterialDarkDialogStyle
        } else {
            StyleIds.MaterialLightDialogStyle
        }

        // The style is set in onCreate, before the view is created.
        setStyle(STYLE_NO_FRAME, themeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return requireContext().createComposeView {
            AppTheme {
                RenderContent()
            }
        }
    }

    @Composable
    abstract fun RenderContent()
}
