package app.codec

import app.api3.PredictionPromoApi
import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow
import com.selvetia.app.model.rest.data.request.account.worldcup.PredictionPromoStakeChange

/**
 * The predictions' (group stage) repository over the prediction promo calls: read is the
 * leaderboard, skip the conditions, write the groups and their matches, peek the player's saved
 * picks, encodeAll saves the changed picks, decode the standings.
 */
class PredictionPromoCodec(
    private val api: PredictionPromoApi,
    private val userShared: StateFlow<UserShared?>,
) : Codec {

    private val userId: Int
        get() = userShared.value?.id?.toInt() ?: 0

    override suspend fun read(): Any =
        api.getPredictionPromoLeaderboard(AppPreferences.languageId, SYSTEM_ID, userId)

    override suspend fun write(): Any = api.getPredictionPromoGroups(AppPreferences.languageId, SYSTEM_ID)

    override suspend fun skip(): Any = api.getPredictionPromoConditions(AppPreferences.languageId, SYSTEM_ID)

    override suspend fun peek(): Any = api.getPredictionPromoPredictions(userId, SYSTEM_ID)

    @Suppress("UNCHECKED_CAST")
    override suspend fun encodeAll(list: List<*>): Any =
        api.setPredictions(list as List<PredictionPromoStakeChange>, AppPreferences.languageId, SYSTEM_ID, userId)

    override suspend fun decode(): Any = api.getActiveTournamentGroupsWithTeamsAndPoints(SYSTEM_ID, AppPreferences.languageId)

    private companion object {
        /** The partner's system id that the app's other account calls send. */
        const val SYSTEM_ID = 3000061
    }
}
