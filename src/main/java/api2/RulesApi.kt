/*
 * Loads business rules as a plain list and a popup by alias. Neither call wraps its result in
 * Response, so a non-2xx status throws.
 */
package api2

import com.telbelia.dynamicsapi.data.response.rules.CDGetRulesDataResponseItem
import com.telbelia.dynamicsapi.data.response.rules.CDRulesPopupResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface RulesApi {

    @GET("BusinessRule/GetRules")
    suspend fun getRules(): List<CDGetRulesDataResponseItem>

    @GET("Popup/Get")
    suspend fun getPopup(@Query("alias") name: String): CDRulesPopupResponse

}
