/*
 * Runs a reCAPTCHA init request as a Play services remote call: accept casts the value from
 * client.D() to RecaptchaService and calls initialize with the stored request and an
 * InitResultCallback that wraps the task source for the reply.
 */
package app.recaptcha

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.tasks.TaskCompletionSource

class InitRequestCall(private val initRequest: InitRequest) : RemoteCall<RecaptchaClient2, InitResult> {

    override fun accept(client: RecaptchaClient2, taskSource: TaskCompletionSource<InitResult>) {
        val service =
            client.D() as RecaptchaService
        service.initialize(
            InitResultCallback(taskSource),
            this.initRequest,
        )
    }
}
