/*
 * Declares a call that takes a possibly missing mobile number and code and answers with a flow of
 * Boolean results.
 */
package app.verification

import kotlinx.coroutines.flow.Flow

interface VerifyMobileUseCase {
    operator fun invoke(mobile: String?, code: String?): Flow<Boolean>
}
