/*
 * Chooses which Activity class should handle a notification's deep-link section, given the
 * Activity currently shown. A null result means no Activity is picked.
 */
package app.notification

import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.main.MainActivity
import com.selvetia.data.configs.BuildConfigApp

object ActivityRouter {

    fun resolveActivity(deepLinkSection: String?, currentActivity: Class<*>): Class<*>? {
        // A null or empty section returns null. Any other text must be a decimal integer, because
        // toInt throws otherwise. Codes that match no listed entry fall to else and return null.
        val key = deepLinkSection?.takeIf { it.isNotEmpty() } ?: return null
        return when (NotificationType2.fromCode(key.toInt())) {
            NotificationType2.CasinoProvider -> if (currentActivity == CasinoActivity::class.java) {
                MainActivity::class.java
            } else {
                currentActivity
            }
            NotificationType2.CasinoGame -> if (BuildConfigApp.HAS_LANDING_PAGE) CasinoActivity::class.java else MainActivity::class.java
            NotificationType2.Casino,
            NotificationType2.PromoCodes,
            NotificationType2.CustomPage -> CasinoActivity::class.java
            else -> null
        }
    }
}
