/*
 * Receives results from RecaptchaService for an execute call: only onExecuteResult acts, passing
 * the status, the result and the task source to r_2.a, while onInitResult has an empty body.
 */
package app.recaptcha

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.tasks.TaskCompletionSource

internal class ExecuteResultCallback(private val taskSource: TaskCompletionSource<ExecuteResult>) :
    RecaptchaCallback() {

    override fun onInitResult(status: Status?, result: InitResult?) {}

    override fun onExecuteResult(status: Status, result: ExecuteResult?) {
        r_2.a(status, result, taskSource)
    }
}
