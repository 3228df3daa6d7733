package account

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import kotlinx.coroutines.flow.firstOrNull
import registration.EmailSendRepository

/** Sends the one-click account's credentials to the given email; true when it was sent. */
class GetConfirmEmailUseCase(
    private val repository: EmailSendRepository,
) {
    suspend operator fun invoke(email: String, login: String?, password: String?): Boolean =
        runCatching {
            repository.onEmailSent(
                SendEmailResponse(email = email, credential = "userName: $login password: $password"),
            ).firstOrNull() == true
        }.getOrDefault(false)
}
