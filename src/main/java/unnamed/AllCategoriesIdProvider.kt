package unnamed

import com.selvetia.data.prefs.TranslationsPrefService

/** The "all categories" entry that heads the filter lists: the name it is shown and matched by. */
object AllCategoriesIdProvider {
    fun get(): String = TranslationsPrefService.general.all
}
