/*
 * Books a stake through the repository inside a cold flow, so the call runs on collection and the
 * response body is emitted once.
 */
package app.booking

import app.obrovik.repository.BookStakeSource
import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload
import com.selvetia.app.model.rest.data.response.obroVik.BookStakeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BookStakeUseCaseImpl(
    bookStakesNewRepository: BookStakeSource
): StakeApi {
    private val repository = bookStakesNewRepository

    override suspend fun placeStake(payload: BookStakePayload): Flow<BookStakeResponse> =
        flow {
           // A null body completes the flow with no emission.
           repository.bookStake(payload).body()?.run {
                this@flow.emit(this)
            }
        }
}
