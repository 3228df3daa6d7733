/*
 * Receives results from RecaptchaService for an init call: only onInitResult acts, handing the
 * status, the result and the task source to r_2.a, while onExecuteResult has an empty body.
 */
package app.recaptcha

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.tasks.TaskCompletionSource

internal class InitResultCallback(private val taskSource: TaskCompletionSource<InitResult>) :
    RecaptchaCallback() {

    override fun onInitResult(status: Status, result: InitResult?) {
        r_2.a(status, result, taskSource)
    }

    override fun onExecuteResult(status: Status?, result: ExecuteResult?) {}
}
