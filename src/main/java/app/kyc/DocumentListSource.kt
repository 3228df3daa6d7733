/*
 * A cold flow that fetches all KYC items, with an empty filter map, once per collection.
 */
package app.kyc

import kotlinx.coroutines.flow.flow
import kyc.KycRepository

internal class DocumentListSource(
    private val repository: KycRepository,
) : DocumentListQuery {

    override fun invoke() = flow {
        emit(repository.getKycItems(emptyMap()))
    }
}
