/*
 * Loads and updates the signed-in player's profile through either the account API or the client
 * API, chosen once by BuildConfigApp.IS_NEW_PLAT. getPlayer keeps the mapped PlayerEntity in
 * memory and returns it until forceUpdate is set. A successful updateProfile clears it so the next
 * read refetches. setDate edits only that in-memory copy.
 */
package app.data.configuration

import api2.AccountApi
import app.mapper.cdToUserProfile
import app.mapper.cuToUserProfile
import app.network.result.Result2
import app.schedule.PlayerEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.APIError

class PlayerRepositoryImpl(
    private val cdPlayerService: AccountApi,
    private val cuClientService: app.api2.ClientApi,
    private val sharedPrefs: SharedPrefs,
): PlayerRepository {

    /**
     * Only a successful getPlayer fills this; a successful updateProfile drops it, so the next
     * getPlayer reads the changes.
     */
    private var cachedPlayerData: PlayerEntity? = null;

    /**
     * Read once per instance, so both methods of one repository always hit the same back end.
     */
    private val isNewPlat = BuildConfigApp.IS_NEW_PLAT

    /**
     * Does nothing when no player has been loaded yet, and the date is not sent to any server.
     */
    override fun setDate(date: String){
        cachedPlayerData?.acceptedAgreementDate = date
    }

    override suspend fun updateProfile(map: Map<String, Any?>): Result2<Boolean> {
        if (!isNewPlat)
        {
            val response = cuClientService.changeClientProfile(map)
            return if (response.isSuccess()) {
                cachedPlayerData = null
                Result2.Success(true)
            } else{
                Result2.Error(APIError(response.getError()))
            }
        }else{
            // The account API takes a HashMap, so the map is copied; the response may be null,
            // which counts as an error.
            val response = cdPlayerService.editProfile(HashMap(map))
            return if (response?.isSuccessful == true) {
                cachedPlayerData = null
                Result2.Success(true)
            } else {
                // The error message is the raw error body text and may be null.
                Result2.Error(APIError(response?.errorBody()?.string()))
            }
        }
    }

    override suspend fun getPlayer(forceUpdate: Boolean): PlayerEntity? {
        if(cachedPlayerData != null && !forceUpdate)
            return cachedPlayerData
        else{
            if(!isNewPlat){
                val response = cuClientService.getProfile()
                // An unsuccessful legacy response falls through to the final return null.
                if (response.isSuccess()) {
                   val data = response.data
                   if(data != null){
                       val userProfile = data.cuToUserProfile()
                       cachedPlayerData = userProfile
                       return userProfile
                   }
                        else{
                            return null
                        }
               }
            }else{
                val response = cdPlayerService.getPlayerData()
                if(response.isSuccessful){
                    val data = response.body()
                    if(data != null){
                        val cachedPlayer = data.cdToUserProfile()
                        // Only the new-platform path stores the player's cityId in SharedPrefs.
                        sharedPrefs.cityId = cachedPlayer.cityId
                        cachedPlayerData = cachedPlayer
                        return cachedPlayer
                    }
                }
            }

            // On any failure the existing cache is left as it was, even when forceUpdate was
            // requested.
            return null
        }
    }

}
