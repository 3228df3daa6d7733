package extensions

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The NavController of the nav host this view sits in, or null when it has none yet (the
 * navigation library throws IllegalStateException then).
 */
fun View.findNavControllerOrNull(): NavController? = try {
    Navigation.findNavController(this)
} catch (e: IllegalStateException) {
    null
}
