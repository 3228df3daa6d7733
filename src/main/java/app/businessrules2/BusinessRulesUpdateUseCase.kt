package app.businessrules2

/** Stores whether the popup of the business rule [key] is still shown. */
interface BusinessRulesUpdateUseCase {
    suspend fun updateRules(key: String?, force: Boolean)
}
