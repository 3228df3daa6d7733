/*
 * Wraps the consent API's send-email call in a cold flow that emits true on a successful response
 * and otherwise throws APIError.
 */
package registration

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.account.ConsentApi

class EmailSendRepository(
    private val repository: ConsentApi,
) : EmailSentHandler {

    override fun onEmailSent(data: SendEmailResponse): Flow<Boolean> =
        flow {
            val response = repository.sendEmail(data)
            if (response.isSuccessful) {
                emit(true)
            } else {
                // The message is null when the response has no error body.
                throw APIError(response.errorBody()?.string())
            }
        }
}
