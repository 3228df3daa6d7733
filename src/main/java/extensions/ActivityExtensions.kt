package extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.util4.activity

/**
 * The activity behind the context, or null when the context wraps none.
 */
fun getActivity(context: Context?): Activity? = context.activity

/**
 * The fragment activity behind the context, or null when the context wraps none.
 */
fun getFragmentActivity(context: Context?): FragmentActivity? = context.activity as? FragmentActivity
