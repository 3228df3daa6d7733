package app.data.configuration

import com.telbelia.dynamicsapi.data.response.control.ControlTree
import featured.FeaturedProductEntity

/**
 * The server-driven UI control trees of each screen section, in the given language.
 */
interface ControlRepository {
    suspend fun getMobileRightMenu(language: String): ControlTree?
    suspend fun getMobileNavBar(language: String): ControlTree?
    suspend fun getChangePassword(language: String): ControlTree?
    suspend fun getInfo(language: String): ControlTree?
    suspend fun getOneClickRegistration(language: String): List<ControlTree>
    suspend fun getFooter(language: String): ControlTree?
    suspend fun getForgotUsername(language: String): ControlTree?
    suspend fun getFeaturedMenu(language: String): List<FeaturedProductEntity>
    suspend fun getMenuContent(language: String): ControlTree?
    suspend fun getRecoverPassword(language: String): ControlTree?
    suspend fun getAccount(language: String): ControlTree?
    suspend fun getLoginForm(language: String): ControlTree?
    suspend fun getRegistration(language: String): ControlTree?
    suspend fun recoverPasswordViaLink(language: String): ControlTree
    suspend fun getForgotPassword(language: String): ControlTree?
}
