package account

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import kotlinx.coroutines.flow.Flow
import registration.EmailSendRepository

/** Sends the one-click account's credentials to an email: emits true when it was sent. */
class GetConfirmEmailUseCase(
    private val repository: EmailSendRepository,
) {
    operator fun invoke(data: SendEmailResponse): Flow<Boolean> = repository.onEmailSent(data)
}
