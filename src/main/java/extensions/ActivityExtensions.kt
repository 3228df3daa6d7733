package extensions

import android.app.Activity
import android.content.Context
import app.util4.activity

/**
 * The activity behind the context, or null when the context wraps none.
 */
fun getActivity(context: Context?): Activity? = context.activity
