/*
 * Retrofit endpoints that fetch control trees for registration, login, password recovery and
 * change, username recovery, information pages and the featured menu. Each call takes its full URL
 * plus a topSection and a language, and returns a Response, so the caller checks the status before
 * using the body. Most calls also send a login flag "a" and a device "d", with the device
 * defaulting to 2.
 */
package app.network.api

import com.telbelia.dynamicsapi.data.response.control.ChangePasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.FeaturedMenuResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetUsernameControlResponse
import com.telbelia.dynamicsapi.data.response.control.InformationControlResponse
import com.telbelia.dynamicsapi.data.response.control.LoginControlResponse
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import com.telbelia.dynamicsapi.data.response.control.RecoverPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.RegistrationControlResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ControlsService {
    /**
     * "l" defaults to the language argument, so by default the same value is sent as both "ln" and
     * "l". This call returns a list of trees and sends no login flag.
     */
    @GET
    suspend fun getOneRegistrationControlsTree(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String = language,
        @Query("d") device: Int = 2
    ): Response<List<NestedControlsResponse>>

    @GET
    suspend fun getInformationControlsTree(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2
    ): Response<InformationControlResponse>

    @GET
    suspend fun getForgetUsernameControlsTree(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2
    ): Response<ForgetUsernameControlResponse>

    /**
     * No "ln" is sent here; only "l" carries the language. Because isLoggedIn follows the
     * defaulted device parameter, a positional call must pass device first, or else name
     * isLoggedIn.
     */
    @GET
    suspend fun getLoginForms(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<LoginControlResponse>

    @GET
    suspend fun getForgetPasswordControlsTree(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2
    ): Response<ForgetPasswordControlResponse>

    /**
     * Same parameter order as the login forms call: isLoggedIn comes after device, so callers name
     * it or pass device explicitly.
     */
    @GET
    suspend fun getChangePasswordControlsTree(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<ChangePasswordControlResponse>

    /**
     * Sends "w" for widget-based menus instead of the device and login parameters.
     */
    @GET
    suspend fun getFeaturedMenu(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("w") isWidgetBase: Boolean
    ): Response<FeaturedMenuResponse>

    /**
     * Returns the full registration form, unlike the list returned by
     * getOneRegistrationControlsTree. isLoggedIn again follows the defaulted device parameter.
     */
    @GET
    suspend fun getRegistrationControlsTree(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<RegistrationControlResponse>

    /**
     * Sends only topSection and "ln", with no "l", device or login parameters.
     */
    @GET
    suspend fun getRecoverPasswordControls(
        @Url url: String,
        @Query("topSection") section: String,
        @Query("ln") language: String,
    ): Response<RecoverPasswordControlResponse>
}
