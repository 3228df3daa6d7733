package debug

import android.app.AlertDialog
import android.content.Context
import android.os.Build

/** The build and device facts a tester reads off after a long press on the logo. */
object DebugInfoDialog {
    fun show(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        AlertDialog.Builder(context)
            .setTitle(context.packageName)
            .setMessage(
                "Version: ${info.versionName} (${info.longVersionCode})\n" +
                    "Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})\n" +
                    "Device: ${Build.MANUFACTURER} ${Build.MODEL}",
            )
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
