package keyboard

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches an activity's window for the soft keyboard (the IME insets) showing or hiding.
 */
object KeyboardVisibility {

    /**
     * onChange gets each change of the keyboard's visibility, not the state it starts in.
     */
    fun register(activity: Activity, onChange: (Boolean) -> Unit): KeyboardRegistration {
        val root: View = activity.window.decorView
        var isOpen = isKeyboardOpen(root)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val open = isKeyboardOpen(root)
            if (open != isOpen) {
                isOpen = open
                onChange(open)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return KeyboardRegistration { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    private fun isKeyboardOpen(root: View): Boolean =
        ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
