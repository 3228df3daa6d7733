/*
 * Shows a web page in an expanded bottom sheet, set up through fragment arguments that the
 * companion's show writes and onCreate reads back. show adds a new sheet under the class's simple
 * name unless a fragment of this type already holds that tag. While composing, the sheet waits on
 * the injected user token and the view model's login preparation, with a loading layout up until
 * they allow loading, then passes the url built by the view model to the web view. Links tapped in
 * the page become navigation actions; those that do not open a url are passed to the host
 * activity, and the sheet closes.
 */
package com.selvetia.app.application.webview

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.briravex.BriraVexWebViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import app.consent2.AppDialogManager
import javax.inject.Inject
import app.ui.loading.LoadingLayout
import app.navigation3.ActionListener
import app.navigation3.DeepLinkResolver
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState
import com.selvetia.app.base.view.activities.ActivityViewController
import app.snackbar.SnackBarHost
import app.promo.AppTheme
import briravex.WebViewBottomSheetContent

class WebViewBottomSheetDialog : HiltFragment() {

    @Inject
    lateinit var retrofitConfig: RetrofitConfig

    /**
     * Scoped to this fragment, so the built url and login preparation last as long as the sheet.
     */
    private val viewModelHolder by viewModels<BriraVexWebViewModel>()

    @Inject
    lateinit var userTokenLiveData: LiveData<LoginResponse?>

    private var webViewUrl: String? = null
    private var title: String? = null
    private var hideToolbar = false
    private var ignoreLogin = false
    private var ignoreNavActionKey = false
    private var isFirstEnter = false

    /**
     * Each flag reads as false when there are no arguments or the key is absent; the keys must
     * match those written in newInstance. The host activity's loading indicator is cleared here if
     * it is an ActivityViewController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewUrl = arguments?.getString("webViewUrl")
        title = arguments?.getString("title")
        hideToolbar = arguments?.getBoolean("hideToolbar") == true
        ignoreLogin = arguments?.getBoolean("ignoreLogin") == true
        ignoreNavActionKey = arguments?.getBoolean("ignoreNavActionKey") == true
        isFirstEnter = arguments?.getBoolean("isFirstEnter") == true
        (activity as? ActivityViewController)?.setLoading(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException unless the superclass builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Uses the key "is_draggable", unlike the other camel-case keys; with no arguments the
        // sheet stays draggable.
        dialog.behavior.isDraggable = arguments?.getBoolean("is_draggable") ?: true
        return dialog
    }

    @Composable
    override fun ComposeFragmentView() {
        // Dialog state from AppDialogManager, shown through the snackbar host.
        val stateHolderFlow by AppDialogManager.stateHolderFlow
        Scaffold(
            snackbarHost = {
                SnackBarHost(
                    data = stateHolderFlow
                )
            }
        ) { paddingValues ->
            WebViewBottomSheetContent(
                modifier = Modifier.padding(paddingValues),
                url = webViewUrl.orEmpty()
            )
        }

        AppTheme {
            val liveUserToken = userTokenLiveData.observeAsState()
            // The initial null holds until the flow first emits, and only true counts as success
            // below.
            val isLoadingFlow = viewModelHolder.prepareLogin(ignoreLogin).collectAsState(initial = null)
            val buildUrlFlow = viewModelHolder.buildUrl(webViewUrl.orEmpty()).collectAsState()
            // Content may load once login is not required, the user is logged in, or login preparation succeeded
            val isReadyToLoad by remember(
                ignoreLogin,
                liveUserToken.value,
                isLoadingFlow.value
            ) {
                // Example: with ignoreLogin false the sheet is ready at once. With ignoreLogin
                // true, a null token and no emission yet, it waits; a token arriving or the flow
                // emitting true makes it ready.
                derivedStateOf { !ignoreLogin || liveUserToken.value != null || isLoadingFlow.value == true }
            }

            LoadingLayout(
                modifier = Modifier.fillMaxSize(),
                isLoading = isReadyToLoad.not(),
            ) {
                // LoadingContent composes nothing while the built url is still empty, even after
                // the readiness check passes.
                LoadingContent(buildUrlFlow, isReadyToLoad,liveUserToken)
            }
        }
    }

    /**
     * The sheet's web view, composed once the url is built and loading may start. A link that opens
     * a url stays in the sheet; any other action goes to the host activity, unless
     * ignoreNavActionKey is set.
     */
    @Composable
    private fun LoadingContent(url: State<String>, isReadyToLoad: Boolean, userToken: State<LoginResponse?>) {
        // Both conditions must hold; otherwise only the loading layout around it shows.
        if (url.value.isEmpty() || !isReadyToLoad) return
        BriraVexWebView(
            state = rememberBriraVexWebViewState(
                url = url.value,
                languageCode = viewModelHolder.languageCode,
                userTokenData = userToken.value,
                showAppbar = !hideToolbar,
                appBarTitle = title.orEmpty(),
            ),
            modifier = Modifier.fillMaxSize(),
            onNavigate = { link ->
                val action = DeepLinkResolver.resolveNavigation(link, retrofitConfig.referer)
                if (!ignoreNavActionKey && !isOpenUrlAction(link)) {
                    (activity as? ActionListener)?.onActionEvent(action, null, null)
                    dismiss()
                }
                action
            },
            onClose = { dismiss() },
        )
    }

    private fun isOpenUrlAction(link: String): Boolean {
        val referer = if (link.startsWith("http", ignoreCase = true)) "" else retrofitConfig.referer
        val navAction = DeepLinkResolver.resolveNavigation(link, referer)
        return navAction is NavigateAction.OpenUrl ||
                navAction is NavigateAction.OpenUrlExternal
    }

    companion object {

        fun show(
            webViewUrl: String? = null,
            hideToolbar: Boolean = false,
            ignoreLogin: Boolean = false,
            ignoreNavActionKey: Boolean = false,
            isFirstEnter: Boolean = false,
            isDraggable: Boolean = true,
            title: String? = null,
            fragmentManager: FragmentManager
        ) {
            try {
                // If a dialog with the tag exists, the no-op extension returns Unit, which is
                // non-null, so the elvis branch is skipped and nothing new is committed; only a
                // null lookup adds a new sheet.
                fragmentManager.findExistingDialog()
                    ?.reuseExistingDialogIfAvailable()
                    ?: fragmentManager.commitNewDialog(
                        WebViewBottomSheetDialog.newInstance(
                            webViewUrl = webViewUrl.orEmpty(),
                            hideToolbar = hideToolbar,
                            ignoreLogin = ignoreLogin,
                            ignoreNavActionKey = ignoreNavActionKey,
                            isFirstEnter = isFirstEnter,
                            isDraggable = isDraggable,
                            title = title
                        )
                    )
            } catch (e: IllegalStateException) {
                // Covers commit() throwing IllegalStateException, for example after the activity
                // has saved its state; show then returns with no sheet.
                e.logException()
            }
        }

        /**
         * Uses the same tag as commitNewDialog, so the two must stay in step.
         */
        private fun FragmentManager.findExistingDialog(): WebViewBottomSheetDialog? =
            findFragmentByTag(WebViewBottomSheetDialog::class.simpleName) as? WebViewBottomSheetDialog

        // A dialog that is already shown is left as it is.
        private fun WebViewBottomSheetDialog.reuseExistingDialogIfAvailable() {}

        private fun FragmentManager.commitNewDialog(dialog: WebViewBottomSheetDialog) {
            // The dialog is added as a tagged fragment with no container.
            beginTransaction()
                .add(
                    dialog,
                    WebViewBottomSheetDialog::class.simpleName
                )
                .commit()
        }

        private fun newInstance(
            webViewUrl: String,
            hideToolbar: Boolean,
            ignoreLogin: Boolean,
            ignoreNavActionKey: Boolean,
            isFirstEnter: Boolean,
            isDraggable: Boolean,
            title: String?,
        ) =
            WebViewBottomSheetDialog().apply {
                // A null title is stored as null and read back as null in onCreate.
                arguments = bundleOf(
                    "webViewUrl" to webViewUrl,
                    "hideToolbar" to hideToolbar,
                    "ignoreLogin" to ignoreLogin,
                    "ignoreNavActionKey" to ignoreNavActionKey,
                    "isFirstEnter" to isFirstEnter,
                    "is_draggable" to isDraggable,
                    "title" to title,
                )
            }

        private fun IllegalStateException.logException() {
            // Only prints the stack trace; the exception does not reach the caller.
            printStackTrace()
        }
    }
}
