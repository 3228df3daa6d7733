package analytics

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Reports the screen on show to Firebase Analytics as a screen_view event.
 */
object ScreenTracker {
    fun track(screenName: String?) {
        // A screen without a name has nothing to report.
        if (screenName.isNullOrEmpty()) return
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
        )
    }
}
