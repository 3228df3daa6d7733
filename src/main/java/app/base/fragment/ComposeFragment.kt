/*
 * Makes onCreateView return a Compose view that draws the subclass's renderContent inside
 * AppTheme.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.promo.AppTheme
import app.util4.createComposeView

abstract class ComposeFragment : HiltAppFragment() {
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
    abstract override fun renderContent()
}
