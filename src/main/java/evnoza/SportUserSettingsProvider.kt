package evnoza

import com.selvetia.data.response.user.UserShared

/** The signed-in player's sportsbook settings, loaded with her data. */
interface SportUserSettingsProvider {
    suspend fun getSportUserSettings(): Result<UserShared?>
}
