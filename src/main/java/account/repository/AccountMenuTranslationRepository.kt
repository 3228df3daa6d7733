package account.repository

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the self-exclusion (ElroRo) filter texts of the account menu translations, as the
 * translation worker saves them on each load; the account menu reads them back.
 */
class AccountMenuTranslationRepository {

    private val elroRoFilters = MutableStateFlow<Pair<String?, String?>?>(null)

    fun saveElroRoFilters(temporary: String?, permanent: String?) {
        elroRoFilters.value = temporary to permanent
    }

    /**
     * The temporary and permanent filters of the last load, or null before any load.
     */
    suspend fun getTranslations(): Pair<String?, String?>? = elroRoFilters.value
}
