/*
 * Adapts the Activity Result API so a caller can launch any Intent it has already built and get
 * back the raw result code and data.
 */
package casino.activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class PassThroughIntentContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The input is returned unchanged, so any extras or flags the caller set reach the started
     * activity.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)

    companion object
}
