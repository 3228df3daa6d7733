/*
 * Forwards the given data to the BookCallFlow's selriTia call and returns its result unchanged.
 */
package account

import app.bookcall.BookCallFlow
import app.contact.SelriTiaData

class SelriTiaUseCase(
    private val selriTiaRepository: BookCallFlow,
) : VerificationResultHandler {

    override suspend fun selriTia(data: SelriTiaData) =
        selriTiaRepository.selriTia(data)
}
