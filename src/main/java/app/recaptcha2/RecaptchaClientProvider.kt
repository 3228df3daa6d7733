/*
 * Offers one static factory that builds a RecaptchaClient2 from an Android Context.
 */
package app.recaptcha2

import android.content.Context
import com.google.android.gms.internal.recaptchabase.zzl

object RecaptchaClientProvider {

    @JvmStatic
    fun createClient(context: Context): RecaptchaClient2 {
        return zzl(context)
    }
}
