/*
 * Makes onCreateView return a Compose view that draws the subclass's abstract renderContent inside
 * AppTheme. It also gives subclasses dismissKeyboard, which hides the soft keyboard using the
 * window token of the fragment's current view.
 */
package app.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import app.promo.AppTheme
import app.util4.createComposeView

abstract class ComposeMainFragment: HiltFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The superclass still runs, but its returned view is ignored in favor of the Compose
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        return requireContext().createComposeView {
            AppTheme {
                renderContent()
            }
        }
    }

    @Composable
    abstract fun renderContent()

    protected fun dismissKeyboard() {
        // Does nothing when the fragment has no view.
        view?.let {
            hideKeyboard(it)
        }
    }

    private fun hideKeyboard(v: View) {
        // Only hides the keyboard while the fragment is added, with no hide flags.
        if (isAdded) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                v.windowToken,
                0
            )
        }
    }
}
