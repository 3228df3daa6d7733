package util

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat

/** The locales of a configuration as one language tag list ("en-GB,fr-FR"), so that keys differ by locale. */
object LocaleUtils {
    fun localeTag(configuration: Configuration): String = ConfigurationCompat.getLocales(configuration).toLanguageTags()
}
