/*
 * Returns a Context whose resources use the requested language; a null or empty language returns
 * the given context unchanged.
 */
package app.format

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object ContextLocaleHelper {

    @JvmStatic
    fun wrapContext(context: Context, language: String?): Context {
        return if (language.isNullOrEmpty()) context else createLocalizedContext(context, language)
    }

    private fun createLocalizedContext(context: Context, language: String): Context {
        val locale = Locale(language)
        val localeList = LocaleList(locale)
        // Also changes the process-wide defaults, so later default-locale formatting follows this
        // language.
        Locale.setDefault(locale)
        LocaleList.setDefault(localeList)
        // Copies the current configuration so that only the locales differ.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocales(localeList)
        return context.createConfigurationContext(configuration)
    }
}
