package app.obrovik.repository

import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload
import com.selvetia.app.model.rest.data.response.obroVik.BookStakeResponse
import retrofit2.Response

/**
 * Books the stakes of a bet slip and answers with its booking.
 */
interface BookStakeSource {

    suspend fun bookStake(payload: BookStakePayload): Response<BookStakeResponse>
}
