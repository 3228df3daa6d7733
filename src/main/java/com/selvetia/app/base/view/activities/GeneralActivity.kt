/*
 * Base activity that shows a progress overlay on the content root or a given container, drives a
 * loading dialog from the view model's ready state, forwards soft-keyboard visibility to an
 * optional listener, and shows error messages. setLoading looks up the content root and passes it
 * to setContainerVisibility, which either shows the ProgressManager overlay there or calls
 * scheduleDecrement. The keyboard observer exists only after a subclass calls
 * registerKeyboardObserver, and onDestroy releases it, drops the listener and hides the overlay.
 */
package com.selvetia.app.base.view.activities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.selvetia.app.application.home.viewmodel.GeneralActivityViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.managers.ProgressManager
import com.selvetia.app.utils.ErrorInfo
import keyboard.KeyboardRegistration
import keyboard.KeyboardVisibility
import listeners.KeyboardVisibilityListener
import telvonex.LoadingDialog

abstract class GeneralActivity : Hilt_GeneralActivity(), ActivityViewController {

    companion object {
        init {
            // This runs once when the class loads, so vector drawables from resources are enabled
            // for every subclass.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        const val MARGIN = 8
    }

    private val viewModel by viewModels<GeneralActivityViewModel>()
    private val overlayManager by lazy { ProgressManager() }
    private var keyboardObserver: KeyboardRegistration? = null

    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null

    private var isVisibilityListenerEnabled = true
    private var loadingDialog: LoadingDialog? = null

    override fun setLoading(show: Boolean) {
        // If the content view cannot be found, the call does nothing.
        val root: ViewGroup = window.decorView.findViewById(android.R.id.content) ?: return
        setContainerVisibility(show, root)
    }

    protected fun registerKeyboardObserver() {
        // Each callback goes through the open onKeyboardVisibilityChanged, so a subclass that
        // overrides it without calling super stops the listener from being notified.
        keyboardObserver = KeyboardVisibility.register(this) { isOpen ->
            onKeyboardVisibilityChanged(isOpen)
        }
    }

    fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener?) {
        keyboardVisibilityListener = listener
    }

    protected open fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        keyboardVisibilityListener?.onVisibilityChanged(isOpen)
        // Only an EditText loses focus when the keyboard closes; any other focused view keeps its
        // focus.
        if (!isOpen) {
            (currentFocus as? EditText)?.clearFocus()
        }
    }

    protected fun setVisibilityListenerEnabled(enabled: Boolean) {
        isVisibilityListenerEnabled = enabled
    }

    fun closeKeyboard(v: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun setAppBarListener(error: ErrorInfo?) {
       // A null error shows nothing.
       error?.let { MessageHelper.showMessage(this@GeneralActivity, it) }
    }

    override fun onDestroy() {
        // The keyboard registration, the listener and the overlay are released before the
        // superclass tears the activity down.
        keyboardObserver?.unregister()
        keyboardObserver = null
        keyboardVisibilityListener = null
        overlayManager.hide()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The view model is refreshed first, and then its ready state is bound to the loading
        // dialog for this activity's lifecycle.
        viewModel.refreshState()
        viewModel.getReadyState().observe(this) { isLoading ->
            updateLoadingState(isLoading)
        }
    }

    override fun setContainerVisibility(show: Boolean, container: ViewGroup) {
        // A container other than the content root hides any current overlay before anything else,
        // whether the call shows or hides.
        if (android.R.id.content != container.id) {
            overlayManager.hide()
        }

        if (show) {
            overlayManager.show(parentView = container)
            return
        }
        // A hide request goes through scheduleDecrement instead of hide.
        overlayManager.scheduleDecrement()
    }

    private fun updateLoadingState(isLoading: Boolean) {
        // True dismisses the dialog and false shows it.
        if (isLoading) {
            dismissLoadingDialog()
        } else {
            showLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        // Nothing is shown while the activity is finishing, and a single dialog instance is
        // created lazily and reused.
        if (!isFinishing) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
            }
            loadingDialog?.showDialog(supportFragmentManager)
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
            // Pending fragment transactions run now, so the dismissal is applied before the
            // reference is cleared and before a later show creates a new dialog.
            supportFragmentManager.executePendingTransactions()
            loadingDialog = null
        }
    }
}
