package accountmenu

/** The account menu's self-exclusion filter texts (temporary, permanent), or null before any load. */
interface AccountMenuTranslationsUseCase {
    suspend fun getTranslations(): Pair<String?, String?>?
}
