package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.promo.AppTheme
import app.util4.createComposeView
import briravex.BaseBriraVexWebScreen

/**
 * The third partner's sign-in pages (login, registration, password recovery) in a web view. The
 * page hands the player's token back through the web screen's model.
 */
class AuthWebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The url is given directly, or as the string resource that holds it.
        val url = args.getString(KEY_URL) ?: getString(args.getInt(KEY_REDIRECT_RULES))
        return requireContext().createComposeView {
            AppTheme {
                BaseBriraVexWebScreen(
                    urlToOpen = url,
                    appBarTitle = args.getString(KEY_TITLE),
                    showAppbar = args.getString(KEY_TITLE) != null,
                    onBack = { activity?.onBackPressedDispatcher?.onBackPressed() },
                )
            }
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_REDIRECT_RULES = "redirectRules"
        const val KEY_SCREEN_NAME = "screenName"

        fun newInstance(url: String) = AuthWebFragment().apply { arguments = bundleOf(KEY_URL to url) }

        fun newInstanceWithRules(title: String?, redirectRules: Int, screenName: String?) = AuthWebFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_REDIRECT_RULES to redirectRules, KEY_SCREEN_NAME to screenName)
        }
    }
}
