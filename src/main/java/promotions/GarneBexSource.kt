package promotions

import app.api3.AccountApi
import com.selvetia.app.application.home.garnebex.models.TortaTraTabItem
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The home page's super promotion tabs (AccountService/GetSystemTabs). The request runs when the
 * flow is collected; a refused answer fails the flow with its message.
 */
class GarneBexSource(private val accountApi: AccountApi) {

    fun getPromotions(
        userSystemId: Int,
        languageId: Int,
        countryCode: String,
        includeTalsaVoTab: Boolean
    ): Flow<List<TortaTraTabItem>> = flow {
        val response = accountApi.getTortaTraTabs(userSystemId, languageId, countryCode, includeTalsaVoTab)
        if (!response.isSuccess()) {
            throw APIError(response.getMessage())
        }
        emit(response.getData() ?: emptyList())
    }
}
