package app.kyc

import kotlinx.coroutines.flow.Flow

/** Deletes an uploaded KYC document; the flow tells whether it was deleted. */
interface DocumentFlowSource {
    operator fun invoke(deleteId: Long): Flow<Boolean>
}
