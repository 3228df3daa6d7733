package account.menu

import account.repository.AccountMenuTranslationRepository

class AccountMenuTranslations(private val accountMenuTranslationRepository: AccountMenuTranslationRepository) :
    AppComponent {

    /**
     * Translations come straight from the repository on each call, with no caching here.
     */
    override suspend fun getTranslations() = accountMenuTranslationRepository.getTranslations()
}
