package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.promo.AppTheme
import app.util4.createComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog whose content is a composable; subclasses supply it through
 * RenderContent, always wrapped in AppTheme.
 */
abstract class ComposeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext().createComposeView {
        AppTheme {
            RenderContent()
        }
    }

    @Composable
    abstract fun RenderContent()
}
