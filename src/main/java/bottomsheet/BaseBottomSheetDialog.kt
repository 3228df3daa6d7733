package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.promo.AppTheme
import app.util4.createComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog whose content is the Compose view that subclasses supply in
 * ComposeFragmentView, wrapped in AppTheme. Hilt subclasses fill their fields in inject.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    protected open fun inject() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext().createComposeView {
        AppTheme {
            ComposeFragmentView()
        }
    }

    @Composable
    abstract fun ComposeFragmentView()
}
