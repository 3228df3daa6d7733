/*
 * Declares a Retrofit service in which each suspend function sends one GET and has the converter
 * deserialize the body into a screen-specific response type. All but one call the same
 * controls-tree path with the same core query keys, so what comes back depends on the query
 * values, chiefly topSection. Methods that return Response<T> give the caller the HTTP status and
 * error body. Methods that return T directly throw Retrofit's HttpException on a non-2xx reply.
 * Calls share no state and need no order.
 */
package api2

import com.telbelia.dynamicsapi.data.response.control.AccountControlResponse
import com.telbelia.dynamicsapi.data.response.control.ChangePasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.FeaturedMenuResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetUsernameControlResponse
import com.telbelia.dynamicsapi.data.response.control.HeaderControlResponse
import com.telbelia.dynamicsapi.data.response.control.InformationControlResponse
import com.telbelia.dynamicsapi.data.response.control.LoginControlResponse
import com.telbelia.dynamicsapi.data.response.control.MenuContentControlResponse
import com.telbelia.dynamicsapi.data.response.control.MobileNavBarControlResponse
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import com.telbelia.dynamicsapi.data.response.control.RecoverPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.RegistrationControlResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ControlsApi {

    /**
     * device and platform default to 2 and are sent on every call that doesn't override them.
     * Retrofit skips a null query parameter and repeats the key for each list element, so ssGroup
     * = listOf(3, 5) yields ss=3&ss=5. The bare return type means a failing status surfaces as an
     * exception rather than a value.
     */
    @GET("UICustomization/GetControlsTree")
    suspend fun getMainMenuControlTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
        @Query("ss") ssGroup: List<Int>? = null,
        @Query("ps") psGroup: List<Int>? = null,
    ): MenuContentControlResponse


    /**
     * Wrapping the result in Response lets the caller check isSuccessful and read the error body
     * before calling body(), which is null on a failed reply.
     */
    @GET("UICustomization/GetControlsTree")
    suspend fun getInformationControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<InformationControlResponse>

    @GET("UICustomization/GetControlsTree")
    suspend fun getRecoverPasswordControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<RecoverPasswordControlResponse>

    @GET("UICustomization/GetControlsTree")
    suspend fun getAccountControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<AccountControlResponse>

    /**
     * Uses a separate path that takes only l, a and d, with no topSection, ln or p. It maps a
     * top-level JSON array to a list, and a non-2xx status throws.
     */
    @GET("UICustomization/OneClickRegistration")
    suspend fun getOneRegistrationControlsTree(
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
    ): List<NestedControlsResponse>

    @GET("UICustomization/GetControlsTree")
    suspend fun getRegistrationControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<RegistrationControlResponse>

    /**
     * Here section is an Int where the other methods take a String. Retrofit writes either as the
     * same query text, so 5 and "5" both send topSection=5.
     */
    @GET("UICustomization/GetControlsTree")
    suspend fun getHeader(
        @Query("topSection") section: Int,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): HeaderControlResponse

    /**
     * Kotlin evaluates the timestamp and v defaults at each call, so two calls a moment apart send
     * different values, such as 1000 and then 1005. Together with the no-cache header, this keeps
     * a URL-keyed cache from returning an earlier tree.
     */
    @GET("UICustomization/GetControlsTree")
    @Headers("Cache-Control: no-cache")
    suspend fun getMobileNavMenuControlTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis(),
        @Query("v") v: Long = System.currentTimeMillis(),
    ): MobileNavBarControlResponse

    @GET("UICustomization/GetControlsTree")
    suspend fun getChangePasswordControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<ChangePasswordControlResponse>

    @GET("UICustomization/GetControlsTree")
    suspend fun getLoginForms(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<LoginControlResponse>

    /**
     * w defaults to false, so w=false is sent unless a caller passes true.
     */
    @GET("UICustomization/GetControlsTree")
    suspend fun getFeaturedProductsControlTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
        @Query("w") isWidgetBase: Boolean = false,
    ): Response<FeaturedMenuResponse>

    @GET("UICustomization/GetControlsTree")
    suspend fun getForgetUsernameControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<ForgetUsernameControlResponse>

    /**
     * Differs from getForgetUsernameControlsTree only in the type the body is read into, since
     * both send identical query keys.
     */
    @GET("UICustomization/GetControlsTree")
    suspend fun getForgetPasswordControlsTree(
        @Query("topSection") section: String,
        @Query("ln") language: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): Response<ForgetPasswordControlResponse>

}
