package extensions

import android.app.Activity
import android.content.Context
import utils.findActivity

/**
 * The activity behind the context, or null when the context wraps none.
 */
fun getActivity(context: Context?): Activity? = context?.findActivity()
