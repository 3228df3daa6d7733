/*
 * Builds Crashlytics process-detail records for the running app. getProcessesForUid lists running
 * processes from ActivityManager, keeps those sharing the app's uid and marks the one named like
 * applicationInfo.processName as default. findCurrentProcess picks the entry whose pid matches
 * this process, otherwise falling back to buildProcessInfo with a platform-supplied name. No state
 * is kept between calls.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails as ProcessBuilder

object ProcessDetector {

    /**
     * Wraps buildProcessInfo with isDefault forced to false; the caller supplies every other
     * field.
     */
    fun currentProcess(processName: String, pid: Int, importance: Int) = buildProcessInfo(
        processName = processName,
        pid = pid,
        importance = importance,
        isDefault = false,
    )

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefault: Boolean = false,
    ): ProcessBuilder {
        return ProcessBuilder.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefault)
            .build()
    }

    /**
     * API 33 and above uses Process.myProcessName, API 28 to 32 uses Application.getProcessName
     * with null mapped to an empty string, and older releases get an empty string.
     */
    private fun getProcessName(): String {
        val sdk = Build.VERSION.SDK_INT
        return when {
            sdk >= 33 -> Process.myProcessName()
            sdk >= 28 -> Application.getProcessName() ?: ""
            else -> ""
        }
    }

    fun getProcessesForUid(context: Context): List<ProcessBuilder> {
        val uid = context.applicationInfo.uid
        val defaultProcess = context.applicationInfo.processName

        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
        // A missing service or a null runningAppProcesses both become an empty list, so the result
        // is empty rather than an error.
        val processes = (systemService as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()

        return processes
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                ProcessBuilder.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == defaultProcess)
                    .build()
            }
    }

    fun findCurrentProcess(context: Context): ProcessBuilder {
        val pid = Process.myPid()
        val processMatchingCurrentPid = getProcessesForUid(context).firstOrNull {
            it.pid == pid
        }
        // The fallback keeps the defaults importance 0 and isDefault false.
        return processMatchingCurrentPid ?: buildProcessInfo(
            processName = getProcessName(),
            pid = pid,
        )
    }
}
