/*
 * Refreshes the shared user state. When live data is enabled, it first loads player data into the
 * shared flow. Unless the socket is connected, it then merges freshly fetched user settings into
 * that user and pushes the result to the session state and the partner system settings.
 */
package app.account

import api2.AccountApi as PlayerService
import app.api3.AccountApi
import app.di3.WebSocketClient
import app.mapper.cdToUserShared
import app.util4.longOrZero
import app.wiring.ConstantFlags
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.rest.data.response.account.UserData
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.UserSettings
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.MutableStateFlow

class UserDataLoader(
    private val accountService: AccountApi,
    private val playerService: PlayerService,
    private val userSharedObservable: MutableStateFlow<UserShared?>
) : SuspendRefresher {
    override suspend fun refresh(): UserShared? {
        // Starts from the flow's current value, so there is still a user to return or patch when
        // the player call is skipped, fails or has no body.
        var result = userSharedObservable.value

        if (ConstantFlags.liveFlag) {
            val data = playerService.getPlayerData()
            if (data.isSuccessful) {
                data.body()?.let {
                    result = it.cdToUserShared()
                    // Emitted right away, so collectors see the new player data even when the
                    // socket check below returns early.
                    userSharedObservable.emit(result)
                }
            }
        }
        // With a connected socket, settings are not fetched, and neither the session user data nor
        // the partner settings are touched.
        if (WebSocketClient.getInstance().isConnected)
            return result

        val settings: UserSettings = accountService.getUserSettings().data
        // If no user is known, updated is null, so the flow is set to null and the session
        // receives a blank UserData.
        val updated = result?.copy(userSettings = settings)

        AppSessionState.userData = updated.toUserData(settings)
        userSharedObservable.emit(updated)
        // Only systemSettings is replaced and the other partner settings carry over; a null
        // systemSettings stays null because the safe call skips the mapping.
        Config.updatePartnerSettings(
            Config.partnerSettings.copy(

                systemSettings = Config.partnerSettings
                    .systemSettings?.mapUserSettingsToSystemSettings(settings)
            )
        )

        return result
    }

    /**
     * A null receiver yields a default UserData(); otherwise the profile fields are copied over,
     * with the id passed through longOrZero and then toInt.
     */
    private fun UserShared?.toUserData(userSettings: UserSettings?): UserData =
        this?.run {
            UserData().apply {
                id = this@run.id.longOrZero().toInt()
                username = userName
                firstName = this@run.firstName
                lastName = this@run.lastName
                email = this@run.email
                currencyShortName = this@run.currencyShortName
                fullName = this@run.name
            }
        } ?: UserData()

}
