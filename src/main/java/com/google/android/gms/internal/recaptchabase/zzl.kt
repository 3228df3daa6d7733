/*
 * Implements RecaptchaClient by wrapping each init or execute request in a call object, tagging it
 * with a feature and a numeric code, and passing the built result to m, which yields the returned
 * Task. The companion builds the shared API descriptor that the constructor hands to its
 * superclass.
 */
package com.google.android.gms.internal.recaptchabase

import android.content.Context
import com.google.android.gms.common.api.d_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.tasks.Task
import app.recaptcha.ExecuteRequestCall
import app.recaptcha.InitRequestCall
import recaptcha.RecaptchaGmsClient
import recaptchaapi.RecaptchaClient
import app.recaptcha2.RecaptchaFeatures

class zzl(context: Context) :
    d_2<com.google.android.gms.common.api.a_2.d_2.a_3>(context, m, com.google.android.gms.common.api.a_2.d_2.j, d_2.a_2.c),
    RecaptchaClient {

    companion object {
        /**
         * k is the a_2 factory and l is typed to RecaptchaGmsClient; both are bound into m under
         * the name RecaptchaBase.API once, when the companion initializes.
         */
        private val k = a_2()

        private val l = com.google.android.gms.common.api.a_2.g_2<RecaptchaGmsClient>()

        private val m = com.google.android.gms.common.api.a_2(
            "RecaptchaBase.API",
            k,
            l)

        const val n = 0
    }

    override fun init(initRequest: InitRequest): Task<*> {
        // Each request kind has its own feature constant and code, 34001 here and 34002 for
        // execute, and the request is wrapped as given.
        return m(q_2.a().d(RecaptchaFeatures.INIT_FEATURE)
            .b(InitRequestCall(initRequest))
            .e(34001)
            .a())
    }

    override fun execute(executeRequest: ExecuteRequest): Task<*> {
        return m(q_2.a()
            .d(RecaptchaFeatures.EXECUTE_FEATURE)
            .b(ExecuteRequestCall(executeRequest))
            .e(34002)
            .a())
    }
}
