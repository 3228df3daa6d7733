package network.api

import app.http.annotation.o_2
import app.http.annotation.t_2
import app.http.annotation.y_2
import com.telbelia.general.response.restriction.LocationRestrictionResponse

interface LocationRestrictionApi {

    /**
     * Suspends until the response is read into LocationRestrictionResponse, so it must be called
     * from a coroutine.
     */
    @o_2
    suspend fun getLocationRestriction(
        @y_2
        url: String,
        @t_2("loginKey")
        loginKey: String
    ): LocationRestrictionResponse
}
