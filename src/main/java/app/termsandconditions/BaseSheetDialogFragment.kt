package app.termsandconditions

import androidx.compose.runtime.Composable
import app.dialog.ui.ComposeDialogFragment

/** A dialog fragment whose whole content is the sheet that subclasses compose in ComposeFragmentView. */
abstract class BaseSheetDialogFragment : ComposeDialogFragment() {

    @Composable
    override fun RenderContent() = ComposeFragmentView()

    @Composable
    abstract fun ComposeFragmentView()

    /** Hilt subclasses fill their fields here once attached. */
    protected open fun inject() {}
}
