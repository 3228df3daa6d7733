/*
 * Declares the Retrofit calls for the prediction promo: sending a user's predictions and reading
 * the leaderboard, conditions, groups, standings and stored predictions, plus one cash-out details
 * call. Every path hangs off the same AccountService prefix held in a private companion. All calls
 * except getCashoutDetails pass language, partner or user identifiers as query parameters, and all
 * except the standings call wrap their result in ResponseData.
 */
package app.api3

import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailResponse
import com.selvetia.app.model.rest.data.request.account.worldcup.PredictionPromoStakeChange
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.groupstage.condition.GroupStageCondition
import com.selvetia.app.model.rest.data.response.account.groupstage.group.GroupStageGroupResponse
import com.selvetia.app.model.rest.data.response.account.groupstage.leaderboard.GroupStageLeaderBoard
import com.selvetia.app.model.rest.data.response.account.groupstage.standings.StandingsNewResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PredictionPromoApi
{
     // ACCOUNT SERVICE

     private companion object
     {
          // Paths are relative to the base URL, e.g. GET_PREDICTION_PROMO_CONDITIONS resolves to
          // AccountService/GetPredictionPromoConditions.
          const val ACCOUNT_SERVICE = "AccountService"
          const val SET_PREDICTION_PROMO_P_REDICTIONS = "$ACCOUNT_SERVICE/SetPredictionPromoPredictions"
          const val GET_PREDICTION_PROMO_LEADERBOARD = "$ACCOUNT_SERVICE/GetPredictionPromoLeaderboard"
          const val GET_PREDICTION_PROMO_ACTIVE_TOURNAMENT_GROUPS_WITH_TEAMS_AND_POINTS = "$ACCOUNT_SERVICE/GetPredictionPromoActiveTournamentGroupsWithTeamsAndPoints"
          const val GET_PREDICTION_PROMO_CONDITIONS = "$ACCOUNT_SERVICE/GetPredictionPromoConditions"
          const val GET_CASHOUT_DETAILS = "$ACCOUNT_SERVICE/GetCashoutDetails"
          const val GET_PREDICTION_PROMO_GROUP = "$ACCOUNT_SERVICE/GetPredictionPromoGroup"
          const val GET_PREDICTION_PROMO_PREDICTIONS = "$ACCOUNT_SERVICE/GetPredictionPromoPredictions"
     }

     // The predictions go in the request body while the three ids go in the query string; the
     // Kotlin parameter partnerId is sent under the key userSystemId.
     @POST(SET_PREDICTION_PROMO_P_REDICTIONS)
     suspend fun setPredictions(
          @Body predictions: List<PredictionPromoStakeChange>,
          @Query("languageId") langId: Int,
          @Query("userSystemId") partnerId: Int,
          @Query("userId") userId: Int
     ): ResponseData<Boolean>

     // Uses the same three query keys as setPredictions, but as a GET with no body.
     @GET(GET_PREDICTION_PROMO_LEADERBOARD)
     suspend fun getPredictionPromoLeaderboard(
          @Query("languageId") langId: Int,
          @Query("userSystemId") userSystemId: Int,
          @Query("userId") userId: Int
     ): ResponseData<GroupStageLeaderBoard>

     // Returns StandingsNewResponse without the ResponseData wrapper, and takes userSystemId
     // before languageId, the reverse of the order in getPredictionPromoConditions and
     // getPredictionPromoGroups, so positional callers must not swap them.
     @GET(GET_PREDICTION_PROMO_ACTIVE_TOURNAMENT_GROUPS_WITH_TEAMS_AND_POINTS)
     suspend fun getActiveTournamentGroupsWithTeamsAndPoints(
          @Query("userSystemId") userSystemId: Int,
          @Query("languageId") langId: Int
     ): StandingsNewResponse

     @GET(GET_PREDICTION_PROMO_CONDITIONS)
     suspend fun getPredictionPromoConditions(
          @Query("languageId") langId: Int,
          @Query("userSystemId") userSystemId: Int
     ): ResponseData<GroupStageCondition>

     // The only call in this interface that sends a body and no query parameters.
     @POST(GET_CASHOUT_DETAILS)
     suspend fun getCashoutDetails(@Body cashOutDetailRequest: CashOutDetailRequest): ResponseData<CashOutDetailResponse>

     @GET(GET_PREDICTION_PROMO_GROUP)
     suspend fun getPredictionPromoGroups(
          @Query("languageId") langId: Int,
          @Query("userSystemId") userSystemId: Int
     ): ResponseData<List<GroupStageGroupResponse>>

     // The predictions come back as a nullable LongArray, so callers must handle a null result as
     // well as an empty array.
     @GET(GET_PREDICTION_PROMO_PREDICTIONS)
     suspend fun getPredictionPromoPredictions(
          @Query("userId") userId: Int,
          @Query("userSystemId") userSystemId: Int
     ): ResponseData<LongArray?>
}
