/*
 * Wraps one repository document fetch in a cold flow, emitting its result per collection.
 */
package account

import app.data.configuration.DocumentRepository
import kotlinx.coroutines.flow.flow

class PlatDocumentProvider(
    private val platDocumentRepository: DocumentRepository
) : BonusDetailsSource {
    override fun invoke() = flow {
        emit(platDocumentRepository.getDocument())
    }
}
