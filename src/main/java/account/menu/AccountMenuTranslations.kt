/*
 * Serves the account menu use case by handing each translations request straight to the
 * repository, unchanged.
 */
package account.menu

import account.repository.AccountMenuTranslationRepository
import accountmenu.AccountMenuTranslationsUseCase

class AccountMenuTranslations(private val accountMenuTranslationRepository: AccountMenuTranslationRepository) :
    AccountMenuTranslationsUseCase {

    override suspend fun getTranslations() = accountMenuTranslationRepository.getTranslations()
}
