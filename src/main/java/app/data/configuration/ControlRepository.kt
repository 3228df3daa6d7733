/*
 * Supplies, per screen section, the control descriptions that the app builds its menus and forms
 * from, each fetched for one language code. The return shapes differ. Most form and information
 * sections come back wrapped in a retrofit Response, so callers check the HTTP status and may get
 * a null body. The right menu, nav bar, menu content, one-click registration and featured sections
 * return parsed values directly.
 */
package app.data.configuration

import com.telbelia.dynamicsapi.data.response.control.AccountControlResponse
import com.telbelia.dynamicsapi.data.response.control.ChangePasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ControlTree
import com.telbelia.dynamicsapi.data.response.control.ForgetPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetUsernameControlResponse
import com.telbelia.dynamicsapi.data.response.control.InformationControlResponse
import com.telbelia.dynamicsapi.data.response.control.LoginControlResponse
import com.telbelia.dynamicsapi.data.response.control.MenuContentControlResponse
import com.telbelia.dynamicsapi.data.response.control.MobileNavBarControlResponse
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import com.telbelia.dynamicsapi.data.response.control.RecoverPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.RegistrationControlResponse
import featured.FeaturedProductEntity
import retrofit2.Response

/**
 * The server-driven UI control trees of each screen section, in the given language.
 */
interface ControlRepository {
    /**
     * This is the only directly returned value that is nullable, so callers must handle a missing
     * tree.
     */
    suspend fun getMobileRightMenu(language: String): ControlTree?
    suspend fun getMobileNavBar(language: String): MobileNavBarControlResponse
    /**
     * Callers check isSuccessful and body() before use, as with every method here that returns a
     * Response.
     */
    suspend fun getChangePassword(language: String): Response<ChangePasswordControlResponse>
    suspend fun getInfo(language: String): Response<InformationControlResponse>
    /**
     * One-click registration comes back as a flat list of nested controls, not as a single
     * response object.
     */
    suspend fun getOneClickRegistration(language: String): List<NestedControlsResponse>
    /**
     * The footer uses the same response type as getInfo.
     */
    suspend fun getFooter(language: String): Response<InformationControlResponse>
    suspend fun getForgotUsername(language: String): Response<ForgetUsernameControlResponse>
    /**
     * Returns featured product entities instead of a control response.
     */
    suspend fun getFeaturedMenu(language: String): List<FeaturedProductEntity>
    suspend fun getMenuContent(language: String): MenuContentControlResponse
    suspend fun getRecoverPassword(language: String): Response<RecoverPasswordControlResponse>
    suspend fun getAccount(language: String): Response<AccountControlResponse>
    suspend fun getLoginForm(language: String): Response<LoginControlResponse>
    suspend fun getRegistration(language: String): Response<RegistrationControlResponse>
    /**
     * Uses the same response type as getRecoverPassword, for recovery through a link.
     */
    suspend fun recoverPasswordViaLink(language: String): Response<RecoverPasswordControlResponse>
    suspend fun getForgotPassword(language: String): Response<ForgetPasswordControlResponse>
}
