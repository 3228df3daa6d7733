package network.api

import app.http.annotation.a_2
import app.http.annotation.i_2
import app.http.annotation.o_2
import app.http.annotation.y_2
import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumCommonResponse
import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumJackpotAmountsResponse
import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumJackpotResponse

interface JackpotApi {

    /**
     * The caller supplies the full address and the token; the token is passed through as given.
     */
    @o_2
    suspend fun getJackpot(
        @y_2 url: String,
        @i_2("Authorization") token: String,
        @a_2 requestBody: Map<String, Int>,
    ): RelumCommonResponse<RelumJackpotResponse>

    /**
     * The result is a list, while getJackpot returns a single RelumJackpotResponse.
     */
    @o_2
    suspend fun getJackpotAmounts(
        @y_2 url: String,
        @i_2("Authorization") token: String,
        @a_2 identifiers: Map<String, Array<String>>,
    ): RelumCommonResponse<List<RelumJackpotAmountsResponse>>
}
