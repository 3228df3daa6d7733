/*
 * Runs a reCAPTCHA execute request as a Play services remote call: accept casts the value from
 * client.D() to RecaptchaService and calls execute with the stored request and an
 * ExecuteResultCallback that wraps the task source, so the result can be reported back through it.
 */
package app.recaptcha

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.tasks.TaskCompletionSource

class ExecuteRequestCall(private val executeRequest: ExecuteRequest) : RemoteCall<RecaptchaClient2, ExecuteResult> {

    override fun accept(client: RecaptchaClient2, taskSource: TaskCompletionSource<ExecuteResult>) {
        val service =
            client.D() as RecaptchaService
        service.execute(
            ExecuteResultCallback(taskSource),
            this.executeRequest,
        )
    }
}
