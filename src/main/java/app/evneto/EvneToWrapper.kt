/*
 * Adapts the LoadingView interface to EvneToClient, and each callback forwards to one or more
 * client calls. showError opens a connection to the given url, and clearContent registers
 * notification subscriptions. showContent authenticates with the token pair held in the login
 * LiveData, so it only has an effect once that LiveData carries a login value. Retry signals are
 * passed straight through as the client's Flow.
 */
package app.evneto

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.cyvinor.EvneToClient
import app.notification3.Notification
import app.notification3.NotificationType2
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kotlinx.coroutines.flow.Flow

/**
 * Maps LoadingView callbacks onto EvneToClient calls. Credentials come from the current value of
 * the login LiveData.
 */
internal class EvneToWrapper(
    private val userTokenMutableLiveData: MutableLiveData<LoginResponse>,
    private val evneToClient: EvneToClient,
) : LoadingView {

    override fun showError(url: String) {
        evneToClient.connect(url)
    }

    override fun showLoading() {
        evneToClient.showLoading()
    }

    override fun hideLoading() {
        evneToClient.hideLoading()
    }

    override fun getRetrySignal(): Flow<Notification> {
        return evneToClient.getRetrySignal()
    }

    override fun clearContent() {
        // Subscribes to six notification types in a fixed order and logs each under the EvneTo
        // tag. Calling this again issues every subscribeTo call again.
        evneToClient.subscribeTo(NotificationType2.LIMITS_WARNING)
        Log.d("EvneTo", "subscribeTo -> LimitWarning")

        evneToClient.subscribeTo(NotificationType2.BLOCK_UNVERIFIED_REMINDER)
        Log.d("EvneTo", "subscribeTo -> BlockForUnverifiedReminder")

        evneToClient.subscribeTo(NotificationType2.INBOX_NOTIFICATION)
        Log.d("EvneTo", "subscribeTo -> InboxNotification")

        evneToClient.subscribeTo(NotificationType2.BONUS_COUNTS)
        Log.d("EvneTo", "subscribeTo -> BonusCounts")

        evneToClient.subscribeTo(NotificationType2.KYC_VERIFICATION)
        Log.d("EvneTo", "subscribeTo -> KycVerification")

        evneToClient.subscribeTo(NotificationType2.DEPOSIT_SUCCESS)
        Log.d("EvneTo", "subscribeTo -> DepositSuccess")
    }

    override fun showContent() {
        // The LiveData value is read once here. If no login has been posted yet, user is null and
        // both token parts become null.
        val user = userTokenMutableLiveData.value
        val tokenType = user?.tokenType
        val accessToken = user?.accessToken

        // Authentication is skipped when either token part is null or empty, so a missing access
        // token sends nothing to the client.
        if (!tokenType.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            evneToClient.authenticate(tokenType, accessToken)
        }
    }
}
