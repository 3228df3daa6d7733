package account

import app.network.result.Result2
import app.ui.forms.NavigationItem
import com.telbelia.dynamicsapi.data.response.player.register.OneRegisterResponse
import player.account.ConsentApi

/** One-click registration: sends the form's values (and the captcha token) and gives the new account. */
class RegisterUserUseCase(
    private val repository: ConsentApi,
) {
    suspend operator fun invoke(values: List<NavigationItem>, captchaToken: String?): Result<OneClickUser> {
        // Each value is isNew, else iconUrl, else subtitle, as the registration params take them.
        val map = values
            .mapNotNull { item -> (item.isNew ?: item.iconUrl ?: item.subtitle)?.let { item.name to it } }
            .toMap<String, Any?>()
            .toMutableMap()
        if (captchaToken != null) map["Captcha"] = captchaToken
        return when (val result = repository.login(map)) {
            is Result2.Error -> Result.failure(result.error)
            is Result2.Success -> {
                val response = result.data as? OneRegisterResponse
                Result.success(OneClickUser(response?.id ?: 0, response?.userName, response?.password))
            }
        }
    }

    data class OneClickUser(val userId: Int, val userName: String?, val password: String?)
}
