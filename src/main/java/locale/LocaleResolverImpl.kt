/*
 * Implements LocaleResolver by caching a LocaleCollection built from the platform default
 * LocaleList, and by parsing language tags into Locale objects. Both cache fields are read and
 * written only while holding the lock, so a caller always gets a collection built from the list
 * that is recorded with it.
 */
package locale

import android.os.LocaleList
import android.util.Log
import app.lock.LockProvider
import java.util.Locale

internal class LocaleResolverImpl : LocaleResolver {

    private var cachedLocales: LocaleCollection? = null
    private var lastLocaleList: LocaleList? = null

    private val lock = LockProvider.create()

    // Rebuilds the cached collection only when the platform default list instance changes.
    override fun getLocales(): LocaleCollection {
        // The check uses reference identity, so an equal but newly created list still causes a
        // rebuild.
        val current = LocaleList.getDefault()
        synchronized(lock) {
            val cached = cachedLocales
            // A rebuild happens on the first call, or when the default list is a different
            // instance from the one last seen.
            if (cached == null || current !== lastLocaleList) {
                val locales = LocaleCollection(
                    list = ArrayList<LocaleItem>(current.size()).apply {
                        for (index in 0 until current.size()) {
                            add(
                                element = LocaleItem(
                                    locale = current.get(index)
                                )
                            )
                        }
                    }
                )
                lastLocaleList = current
                cachedLocales = locales
                return locales
            }
            return cached
        }
    }

    // Logs an error when the tag can only be resolved to the undetermined locale.
    override fun resolveLanguageTag(languageTag: String): Locale =
        Locale.forLanguageTag(languageTag).also { locale ->
            if (locale.toLanguageTag() == "und") {
                // The undetermined locale is still returned after logging, so callers get no
                // exception.
                Log.e(tag(), "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
            }
        }
}
