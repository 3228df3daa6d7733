package telvonex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A progress wheel over the screen that the user cannot dismiss; the activity dismisses it.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    /**
     * Shown once: a dialog that is already added is left as it is.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        if (!isAdded) show(fragmentManager, TAG)
    }

    private companion object {
        const val TAG = "LoadingDialog"
    }
}
