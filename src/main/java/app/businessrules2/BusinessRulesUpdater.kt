/*
 * Forwards a rule key and a force flag straight to the repository's not-show-again setter.
 */
package app.businessrules2

import app.businessrules.BusinessRulesRepository

class BusinessRulesUpdater(
    private val businessRulesRepository: BusinessRulesRepository
) : BusinessRulesUpdateUseCase {
    override suspend fun updateRules(key: String?, force: Boolean) = businessRulesRepository.setNotShowAgain(key, force)
}
