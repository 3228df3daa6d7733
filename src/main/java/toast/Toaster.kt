package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts from any thread, shown on the main thread with the application's context. Nothing
 * shows before init, and an empty message shows nothing.
 */
object Toaster {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun show(message: String?) {
        val appContext = context ?: return
        if (message.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }
}
