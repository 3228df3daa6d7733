/*
 * Base for data-bound bottom sheet dialogs that turns a view model's loading flag and error events
 * into a progress view, an optional blur of the sheet container and a message shown over the host
 * activity. observeViewModel registers both observers with the fragment as lifecycle owner.
 * Loading changes go to toggleProgress and, when isBlurEnabled is overridden to true, to
 * applyBlur. Error events go to showError. Nothing here calls observeViewModel, so the observers
 * exist only once a subclass calls it, and subclasses set binding, which onDestroyView unbinds and
 * clears.
 */
package app.base.fragment

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.binding.views.setBackgroundTintColor
import app.theme.ThemeWrapper
import app.theme.withOpacityPercent
import ui.events.EventObserver
import app.util4.captureAsDrawable
import com.google.android.material.R
import com.selvetia.app.base.view.activities.ActivityViewController
import com.selvetia.app.base.view.widgets.ProgressView
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding>: BottomSheetDialogFragment() {

    /**
     * Generated once per instance so that addBlurOverlay and the removal in applyBlur look up the
     * same overlay view.
     */
    private val overlayId = View.generateViewId()

    protected open val isBlurEnabled: Boolean
        get() = false

    /**
     * Created lazily in toggleProgress and dropped after hiding, so each new loading phase builds
     * a fresh view against the current root view.
     */
    private var progressView: ProgressView? = null

    protected var binding: T? = null

    /**
     * Set in onCreate only when the activity implements ActivityViewController, otherwise left
     * null.
     */
    private var hostActivity: ActivityViewController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindHostActivity()
    }

    override fun onDestroyView() {
        // Unbinding and nulling before the view hierarchy is torn down keeps the binding from
        // outliving its views.
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag is the subclass's simple name, so all instances of one subclass share the same
        // tag.
        show(fragmentManager, this.javaClass.simpleName)
    }

    /**
     * Adds at most one overlay per parent, at index 0, beneath the other children; its background
     * is a snapshot of the parent. With apiDependant true the snapshot is tinted with the main
     * color at 95% opacity, or the plain color is used if capture fails; with false and no capture
     * the overlay has no background.
     */
    private fun addBlurOverlay(parent: ViewGroup, apiDependant: Boolean) {
        if (parent.findViewById<View>(overlayId) == null) {
            val overlay = View(context).apply {
                this.id = overlayId
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            }
            val bgColor = ThemeWrapper.sportColors.main.withOpacityPercent(95)
            val capturedBackground = parent.captureAsDrawable()

            if (capturedBackground != null) {
                overlay.background = capturedBackground
                if (apiDependant) {
                    overlay.setBackgroundTintColor(bgColor)
                }
            } else if (apiDependant) {
                overlay.setBackgroundColor(bgColor)
            }
            parent.addView(overlay, 0)
        }
    }

    private fun applyBlur(isLoading: Boolean) {
        // Does nothing when there is no dialog or no Material container view.
        dialog?.findViewById<ViewGroup>(R.id.container)?.let {
            // On API 31 and up the container is blurred by a RenderEffect of radius 45 over an
            // untinted snapshot overlay; older versions only get the tinted overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (isLoading) {
                    addBlurOverlay(it, false)

                    it.setRenderEffect(
                        RenderEffect.createBlurEffect(45f, 45f, Shader.TileMode.CLAMP)
                    )
                } else {
                    it.setRenderEffect(null)

                    val overlay = it.findViewById<View>(overlayId)
                    it.removeView(overlay)
                }
            } else if (isLoading) {
                addBlurOverlay(it, true)
            } else {
                val overlay = it.findViewById<View>(overlayId)
                it.removeView(overlay)
            }
        }
    }

    protected open fun showError(error: ErrorInfo?) {
        error?.let {
            activity?.let { hostActivity ->
                // The shown error is a copy carrying only the fields the message needs
                MessageHelper.showMessage(
                    hostActivity,
                    ErrorInfo.newBuilder()
                        .withDescription(error.description)
                        .withMessage(error.message)
                        .withCode(error.code)
                        .withType(error.type)
                        .withLevel(error.level)
                        .build()
                )
            }
        }
    }

    open fun toggleProgress(isLoading: Boolean) {
        val context = context
        // Does nothing before the view exists or once the fragment has no context; the progress
        // view is attached to the root of the fragment's view.
        if (view != null && context != null) {
            if (progressView == null) {
                progressView = ProgressView(context, view?.rootView as? ViewGroup)
            }

            if (isLoading) {
                progressView?.show()
            } else {
                progressView?.hide()
                // Dropped after hiding so the next loading phase creates a new one.
                progressView = null
            }
        }
    }

    protected open fun observeViewModel(viewModel: BaseViewModel) {
        with(viewModel) {
            // The flag's value is cast to Boolean before it reaches onLoadingChanged.
            processingFlag.observe(this@BaseBottomSheetDialogFragment) { onLoadingChanged(it as Boolean) }
            // Each error event goes through onErrorChanged to showError, which subclasses may
            // override.
            errorEvents.observe(this@BaseBottomSheetDialogFragment, EventObserver<ErrorInfo> { onErrorChanged(it) })
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        toggleProgress(isLoading)

        // Progress is toggled on every change; the blur only follows it when a subclass enables
        // it.
        if (!isBlurEnabled) return

        applyBlur(isLoading)
    }

    private fun onErrorChanged(error: ErrorInfo?) {
        showError(error)
    }

    private fun bindHostActivity() {
        (activity as? ActivityViewController)?.let {
            hostActivity = it
        }
    }
}
